/*
 * Opens the song screen from a list row through Screens and checks what it shows, how prev and
 * next walk the five records, the pressed button images, sharing and the back press. Row n of the
 * list opens record n+1, so shows compares the counter, the title from IndexScreenTest.TITLES and
 * the body.
 */
package mantra.rajasthanilokgeet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 6 to 9: a song, prev and next, share, and the back press. */
@RunWith(RobolectricTestRunner.class)
public class DescScreenTest {

    static String text(descScreen song, int id) {
        return ((TextView) song.findViewById(id)).getText().toString();
    }

    /**
     * Reads the resource id the ImageView's drawable was created from, through Robolectric's
     * shadow, so the pressed and normal images can be told apart.
     */
    static int image(descScreen song, int id) {
        return shadowOf(((ImageView) song.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Takes column 1 of lokgeet_desc from the screen's own db, so the expected body is never
     * written out in the test.
     */
    static String body(descScreen song, int recordId) {
        return song.db.lokgeet_desc(recordId)[1];
    }

    static void shows(descScreen song, int recordId) {
        assertEquals(String.valueOf(recordId), text(song, R.id.idcount));
        // recordId is 1-based, so its title is TITLES[recordId - 1].
        assertEquals(IndexScreenTest.TITLES[recordId - 1], text(song, R.id.desc_heading));
        assertEquals(body(song, recordId), text(song, R.id.desc_desctxt));
    }

    @Test
    public void rowOpensTheNextRecordWithNumberAndTotal() {
        // Row 2 opens record 3 of 5, shown as "3", "/" and "5".
        descScreen song = Screens.song(2).get();
        shows(song, 3);
        assertEquals("/", text(song, R.id.idslash));
        assertEquals("5", text(song, R.id.idtotcount));
    }

    /**
     * From row {@code row}, {@code step} goes one record on to {@code end}; pressed again there it
     * toasts and is disabled with its pressed image, and {@code back} goes one record back and
     * enables it again.
     */
    static void stopsAtTheEnd(int row, int end, int step, int pressed, int normal, int back, int afterBack) {
        descScreen song = Screens.song(row).get();
        song.findViewById(step).performClick();
        shows(song, end);
        // A second press at the end stays on the same record, toasts and disables the button,
        // leaving its pressed image.
        song.findViewById(step).performClick();
        shows(song, end);
        assertEquals("More Record Not Available", ShadowToast.getTextOfLatestToast());
        assertFalse(song.findViewById(step).isEnabled());
        assertEquals(pressed, image(song, step));

        // One step the other way must re-enable the button and restore its normal image.
        song.findViewById(back).performClick();
        shows(song, afterBack);
        assertTrue(song.findViewById(step).isEnabled());
        assertEquals(normal, image(song, step));
    }

    @Test
    public void nextStopsAtTheLastRecord() {
        // Row 3 is record 4; next reaches 5, the last, and prev then returns to 4.
        stopsAtTheEnd(3, 5, R.id.desc_next, R.drawable.btnnexthov, R.drawable.btnnext, R.id.desc_prev, 4);
    }

    @Test
    public void previousStopsAtTheFirstRecord() {
        // Row 1 is record 2; prev reaches 1, and next then returns to 2.
        stopsAtTheEnd(1, 1, R.id.desc_prev, R.drawable.btnprevhov, R.drawable.btnprev, R.id.desc_next, 2);
    }

    @Test
    public void pressingSwapsTheButtonImage() {
        descScreen song = Screens.song(2).get();
        int[][] buttons = {{R.id.desc_next, R.drawable.btnnexthov, R.drawable.btnnext}, {R.id.desc_prev, R.drawable.btnprevhov, R.drawable.btnprev}};
        for (int[] b : buttons) {
            // A raw down then up touch event, not a click, is what swaps between the pressed and
            // the normal image.
            song.findViewById(b[0]).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            assertEquals(b[1], image(song, b[0]));
            song.findViewById(b[0]).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
            assertEquals(b[2], image(song, b[0]));
        }
    }

    @Test
    public void shareSendsTheSongOnlyOnline() {
        descScreen song = Screens.song(0).get();
        song.findViewById(R.id.desc_share).performClick();
        Intent share = shadowOf(song).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Rajasthani Lokgeet", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text is two newlines, record 1's body and the app name appended with no space
        // between.
        assertEquals("\n\n" + body(song, 1) + "-Rajasthani Lokgeet", share.getStringExtra(Intent.EXTRA_TEXT));

        // The same screen is reused; only the network state changes, so the second press must
        // toast instead of sharing.
        Screens.offline();
        song.findViewById(R.id.desc_share).performClick();
        assertNull(shadowOf(song).getNextStartedActivity());
        assertEquals("Check Your Internet Connection....", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backWithNoAdOpensTheListAtOnce() {
        descScreen song = Screens.song(0).get();
        // No interstitial ever loads, so back goes straight to the list with Page set to prerana
        // instead of waiting for an ad to close.
        song.onBackPressed();
        Intent list = shadowOf(song).getNextStartedActivity();
        assertEquals(indexScreen.class.getName(), list.getComponent().getClassName());
        assertEquals("prerana", list.getStringExtra("Page"));
        assertTrue(song.isFinishing());
    }
}
