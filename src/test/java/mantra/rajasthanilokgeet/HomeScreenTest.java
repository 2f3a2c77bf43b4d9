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
    static final String NO_INTERNET = "Sorry Internet Connection is not Avilible :) Please, try again latter..!!";

    static SQLiteDatabase openCopy(homeScreen home) {
        return SQLiteDatabase.openDatabase(home.getDatabasePath("lokgeet.sqlite").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    @Test
    public void startCopiesTheDatabaseOnlyOnFirstRun() {
        homeScreen home = Screens.home();
        SQLiteDatabase copy = openCopy(home);
        assertEquals(5, DatabaseUtils.queryNumEntries(copy, "raj_lokgeet"));
        copy.delete("raj_lokgeet", "id = ?", new String[] {"5"});
        copy.close();

        homeScreen again = Screens.home();
        copy = openCopy(again);
        assertEquals(4, DatabaseUtils.queryNumEntries(copy, "raj_lokgeet"));
        copy.close();
    }

    @Test
    public void rateUsOpensTheStoreOnlyOnline() {
        homeScreen home = Screens.home();
        home.findViewById(R.id.btnrateus).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=mantra.rajasthanilokgeet", store.getDataString());

        Screens.offline();
        home.findViewById(R.id.btnrateus).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(NO_INTERNET, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreAppsSearchesThePublisherOnlyOnline() {
        homeScreen home = Screens.home();
        home.findViewById(R.id.img_btnmoreapp).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://search?q=pub:Mantra+App", store.getDataString());

        Screens.offline();
        home.findViewById(R.id.img_btnmoreapp).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(NO_INTERNET, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backClosesTheApp() {
        homeScreen home = Screens.home();
        home.onBackPressed();
        assertTrue(home.isFinishing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
