/*
 * Plants an older database under the app's file name, with one row and version 3, then starts the
 * app and checks that the file now holds the asset copy at version 4 with every title. The version
 * and the row count prove the swap only because the planted file differs from the asset copy on
 * both.
 */
package mantra.rajasthanilokgeet;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** Job 11: an older database on the device is replaced by the shipped copy. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseUpgradeTest {

    @Test
    public void olderDatabaseIsReplacedByTheAssetCopy() {
        Context app = RuntimeEnvironment.getApplication();
        File file = app.getDatabasePath("lokgeet.sqlite");
        // mkdirs is needed because the databases folder does not exist before the app first opens
        // a database.
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE raj_lokgeet (id INTEGER PRIMARY KEY, title TEXT, desc TEXT)");
        old.execSQL("INSERT INTO raj_lokgeet (id, title, desc) VALUES (1, ?, ?)", new Object[] {"old", "old"});
        old.setVersion(3);
        old.close();

        Screens.list();

        SQLiteDatabase now = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(4, now.getVersion());
        assertEquals(IndexScreenTest.TITLES.length, DatabaseUtils.queryNumEntries(now, "raj_lokgeet"));
        now.close();
    }
}
