package mantra.rajasthanilokgeet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 12: every online check agrees, for each network state. */
@RunWith(RobolectricTestRunner.class)
public class OnlineCheckTest {

    @Test
    public void onlineWhenMobileOrWifiIsConnected() {
        descScreen desc = Screens.song(0).get();
        indexScreen index = Screens.list();
        AdClass ads = new AdClass(desc);
        CommanClass comman = new CommanClass(index);

        boolean[][] states = {{true, false, true}, {false, true, true}, {true, true, true}, {false, false, false}};
        for (boolean[] s : states) {
            Screens.network(s[0], s[1]);
            String state = "mobile " + s[0] + ", wifi " + s[1];
            assertEquals(state, s[2], comman.isOnline());
            assertEquals(state, s[2], CommanClass.isOnline(desc));
            assertEquals(state, s[2], ads.isOnline());
            assertEquals(state, s[2], desc.isOnline());
            assertEquals(state, s[2], index.isOnline());
        }

        // With no network info at all the query throws, which counts as offline.
        shadowOf(Screens.connectivity()).clearAllNetworks();
        assertEquals(false, comman.isOnline());
        assertEquals(false, CommanClass.isOnline(desc));
        assertEquals(false, ads.isOnline());
        assertEquals(false, desc.isOnline());
        assertEquals(false, index.isOnline());
    }
}
