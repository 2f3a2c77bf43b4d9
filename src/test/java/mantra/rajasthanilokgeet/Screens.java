/*
 * Drives the app the way a user would: home starts from the launch intent, list clicks home's
 * lokgeet button, song taps a list row, and each step follows the intent the previous screen
 * started, so every screen gets the extras the app itself sends. network and offline set the
 * mobile and wifi state on the shared ConnectivityManager.
 */
package mantra.rajasthanilokgeet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Test helper: walks the app from its launcher screen as a user would, and sets the network. */
final class Screens {
    /** Starts the manifest's MAIN/LAUNCHER activity, which must be the home screen. */
    static homeScreen home() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(homeScreen.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(homeScreen.class, launch).setup().get();
    }

    /** Starts the activity that {@code from} asked for last, checking that it is {@code type}. */
    static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the queue, so each started activity can
        // be followed only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs create, start, post-create, resume and visible, so the screen is fully laid
        // out before it is returned.
        return Robolectric.buildActivity(type, intent).setup();
    }

    static indexScreen list() {
        homeScreen home = home();
        home.findViewById(R.id.btnlokgeet).performClick();
        return follow(home, indexScreen.class).get();
    }

    static ActivityController<descScreen> song(int row) {
        indexScreen list = list();
        ListView rows = list.findViewById(R.id.listview_list);
        // getChildAt needs the list laid out, which setup in follow has done, and row must be one
        // of its visible children.
        rows.performItemClick(rows.getChildAt(row), row, 0);
        return follow(list, descScreen.class);
    }

    static void network(boolean mobile, boolean wifi) {
        shadowOf(connectivity()).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info(ConnectivityManager.TYPE_MOBILE, mobile));
        shadowOf(connectivity()).setNetworkInfo(ConnectivityManager.TYPE_WIFI, info(ConnectivityManager.TYPE_WIFI, wifi));
    }

    static void offline() {
        network(false, false);
    }

    static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private static NetworkInfo info(int type, boolean connected) {
        // The detailed and the plain state both follow connected and availability is always true,
        // so only the connected flag differs between cases.
        return ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }
}
