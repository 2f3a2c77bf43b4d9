/*
 * Checks the song list: home's lokgeet button opens it with Page ALLRING and finishes, the header
 * and every row use the screen's hindi typeface, a tap opens that song with the total count, and
 * back returns home. TITLES is the expected title order and is shared with the other tests.
 */
package mantra.rajasthanilokgeet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 2: the song list, its rows, a tap on a row and its back press. */
@RunWith(RobolectricTestRunner.class)
public class IndexScreenTest {
    /**
     * Index n holds record n+1's title; DescScreenTest and DatabaseUpgradeTest also use its
     * length, 5, as the record count.
     */
    static final String[] TITLES = {"मरुधर री माटी", "सावण री बरखा", "ऊँट री सवारी", "पणिहारी री बात", "दीवाळी रो दीयो"};

    @Test
    public void homeOpensTheNumberedListOfEveryTitle() {
        homeScreen home = Screens.home();
        home.findViewById(R.id.btnlokgeet).performClick();
        // peek leaves the intent queued, so Screens.follow can still take it afterwards.
        Intent opened = shadowOf(home).peekNextStartedActivity();
        assertEquals("ALLRING", opened.getStringExtra("Page"));
        assertTrue(home.isFinishing());
        indexScreen list = Screens.follow(home, indexScreen.class).get();

        TextView header = list.findViewById(R.id.txttop);
        assertEquals("लोक गीत", header.getText().toString());
        assertSame(list.hindi, header.getTypeface());
        ListView rows = list.findViewById(R.id.listview_list);
        assertEquals(TITLES.length, rows.getAdapter().getCount());
        for (int n = 0; n < TITLES.length; n++) {
            // getView with a null convertView builds each row fresh, so all five rows are checked
            // whether or not the ListView has laid them out.
            View row = rows.getAdapter().getView(n, null, rows);
            assertEquals((n + 1) + ".", ((TextView) row.findViewById(R.id.txt_id)).getText().toString());
            TextView title = row.findViewById(R.id.txt_title);
            assertEquals(TITLES[n], title.getText().toString());
            assertSame(list.hindi, title.getTypeface());
        }
    }

    @Test
    public void tappingRowOpensThatSongWithTheTotal() {
        indexScreen list = Screens.list();
        ListView rows = list.findViewById(R.id.listview_list);
        rows.performItemClick(rows.getChildAt(3), 3, 0);
        Intent song = shadowOf(list).getNextStartedActivity();
        assertEquals(descScreen.class.getName(), song.getComponent().getClassName());
        // LIS_POS carries the 0-based row, 3, not the record number; the song screen shows that
        // row as record 4.
        assertEquals(3, song.getIntExtra("LIS_POS", -1));
        assertEquals(TITLES.length, song.getIntExtra("COUNT_ARRAY", -1));
        assertTrue(list.isFinishing());
    }

    @Test
    public void backOpensHome() {
        indexScreen list = Screens.list();
        list.onBackPressed();
        assertEquals(homeScreen.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertTrue(list.isFinishing());
    }
}
