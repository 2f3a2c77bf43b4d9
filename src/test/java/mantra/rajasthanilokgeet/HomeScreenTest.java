/*
 * Checks the home screen: the first start copies the shipped database, the rate and more-apps
 * buttons open store links only when online, and back closes the app without opening another
 * screen. openCopy opens the copied file read-write so a test can change it and see whether a
 * later start overwrites it.
 */
package mantra.rajasthanilokgeet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1, 3, 4 and 5: the home screen, its database copy, its store links and its back press. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * Compared exactly with the app's toast, so it must keep its wording and spelling as they
     * stand.
     */
    static final String NO_INTERNET = "Sorry Internet Connection is not Avilible :) Please, try again latter..!!";

    static SQLiteDatabase openCopy(homeScreen home) {
        return SQLiteDatabase.openDatabase(home.getDatabasePath("lokgeet.sqlite").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    @Test
    public void startCopiesTheDatabaseOnlyOnFirstRun() {
        homeScreen home = Screens.home();
        SQLiteDatabase copy = openCopy(home);
        assertEquals(5, DatabaseUtils.queryNumEntries(copy, "raj_lokgeet"));
        // Deleting record 5 marks the copy: a second start that copied again would bring the count
        // back to 5, so 4 proves the file was kept.
        copy.delete("raj_lokgeet", "id = ?", new String[] {"5"});
        copy.close();

        homeScreen again = Screens.home();
        copy = openCopy(again);
        assertEquals(4, DatabaseUtils.queryNumEntries(copy, "raj_lokgeet"));
        copy.close();
    }

    /** Online the button opens {@code uri} in the store; offline it shows the toast instead. */
    static void opensTheStoreOnlyOnline(int button, String uri) {
        homeScreen home = Screens.home();
        home.findViewById(button).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(uri, store.getDataString());

        // The same home activity is reused and only the network changes, so the second click must
        // toast instead of starting the store.
        Screens.offline();
        home.findViewById(button).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(NO_INTERNET, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateUsOpensTheStoreOnlyOnline() {
        opensTheStoreOnlyOnline(R.id.btnrateus, "market://details?id=mantra.rajasthanilokgeet");
    }

    @Test
    public void moreAppsSearchesThePublisherOnlyOnline() {
        opensTheStoreOnlyOnline(R.id.img_btnmoreapp, "market://search?q=pub:Mantra+App");
    }

    @Test
    public void backClosesTheApp() {
        homeScreen home = Screens.home();
        home.onBackPressed();
        assertTrue(home.isFinishing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
