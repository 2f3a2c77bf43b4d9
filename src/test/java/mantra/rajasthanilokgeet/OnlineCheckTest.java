/*
 * Builds every class that has an isOnline check, then sets mobile and wifi through all four
 * combinations and asserts that all five checks agree, online when either network is connected.
 */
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
        // AdClass and CommanClass are built directly on the two screens so their own checks can be
        // called as well.
        AdClass ads = new AdClass(desc);
        CommanClass comman = new CommanClass(index);

        // Each row holds mobile, wifi and the expected answer.
        boolean[][] states = {{true, false, true}, {false, true, true}, {true, true, true}, {false, false, false}};
        for (boolean[] s : states) {
            Screens.network(s[0], s[1]);
            allSay("mobile " + s[0] + ", wifi " + s[1], s[2], comman, ads, desc, index);
        }

        // With no network info at all the query throws, which counts as offline.
        shadowOf(Screens.connectivity()).clearAllNetworks();
        allSay("no network info", false, comman, ads, desc, index);
    }

    /**
     * state is the assertion message, so a failure names the network case that broke.
     */
    static void allSay(String state, boolean online, CommanClass comman, AdClass ads, descScreen desc, indexScreen index) {
        assertEquals(state, online, comman.isOnline());
        assertEquals(state, online, CommanClass.isOnline(desc));
        assertEquals(state, online, ads.isOnline());
        assertEquals(state, online, desc.isOnline());
        assertEquals(state, online, index.isOnline());
    }
}
