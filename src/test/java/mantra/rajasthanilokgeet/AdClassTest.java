/*
 * Checks how AdClass behaves on the list and song screens, each reached through Screens as a user
 * would. The banner's listener is private to AdView, so bannerListener reads it by reflection, and
 * bar reads the RelativeLayout params of ads.view. The ad classes here never call their listeners,
 * so each test fires onAdFailedToLoad, onAdClosed or onAdLoaded by hand.
 */
package mantra.rajasthanilokgeet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** Job 10, and job 9's wait for the interstitial: the ads as the list and song screens use them. */
@RunWith(RobolectricTestRunner.class)
public class AdClassTest {

    /**
     * Gives null when no listener has been set or AdClass has cleared it.
     */
    static AdListener bannerListener(AdClass ads) {
        return ReflectionHelpers.getField(ads.adView, "adListener");
    }

    static RelativeLayout.LayoutParams bar(AdClass ads) {
        return (RelativeLayout.LayoutParams) ads.view.getLayoutParams();
    }

    @Test
    public void onlineShowsTheBannerAboveItsBarAndCollapsesItOnFailure() {
        AdClass ads = Screens.list().adClass;
        assertEquals(View.VISIBLE, ads.adView.getVisibility());
        // Online, the bar's height is 2 scaled by the screen density and cast to int: 2 pixels at
        // density 1.0, 3 at 1.5.
        assertEquals((int) (2 * ads.activity.getResources().getDisplayMetrics().density), bar(ads).height);
        assertEquals(R.id.adsbar, bar(ads).getRules()[RelativeLayout.ABOVE]);
        assertNotNull(ads.interstitial.getAdListener());

        // Error code 3 only triggers the failure path, which must shrink the bar to zero, pin it
        // to the parent's bottom, hide the banner and drop its listener.
        bannerListener(ads).onAdFailedToLoad(3);
        assertEquals(0, bar(ads).height);
        assertEquals(RelativeLayout.TRUE, bar(ads).getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(View.GONE, ads.adView.getVisibility());
        assertNull(bannerListener(ads));
    }

    @Test
    public void offlineLeavesTheAdsWithoutListeners() {
        Screens.list();
        Screens.offline();
        // Every screen on the way to the song is built offline, so its AdClass gets no banner
        // listener and no interstitial.
        AdClass ads = Screens.song(0).get().adClass;
        assertNull(bannerListener(ads));
        assertNull(ads.interstitial);
        assertEquals(View.GONE, ads.adView.getVisibility());
    }

    @Test
    public void closingTheInterstitialOpensOnlyAStoredIntent() {
        descScreen song = Screens.song(0).get();
        AdListener listener = song.adClass.interstitial.getAdListener();
        // With no stored intent a close starts nothing; once intent is set, the same close starts
        // it and finishes the song screen.
        listener.onAdClosed();
        assertNull(shadowOf(song).getNextStartedActivity());
        assertFalse(song.isFinishing());

        song.adClass.intent = new Intent(song, indexScreen.class).putExtra("Page", "prerana");
        listener.onAdClosed();
        assertEquals(indexScreen.class.getName(), shadowOf(song).getNextStartedActivity().getComponent().getClassName());
        assertTrue(song.isFinishing());
    }

    @Test
    public void destroyAndDetachClearTheListeners() {
        ActivityController<descScreen> controller = Screens.song(0);
        AdClass ads = controller.get().adClass;
        // ads is taken before the teardown so it can still be inspected after destroy.
        controller.pause().stop().destroy();
        assertNull(bannerListener(ads));
        assertNull(ads.interstitial.getAdListener());
    }

    @Test
    public void automaticInterstitialWaitsForItsAdAndCanBeRequestedAgain() {
        AdClass ads = Screens.song(0).get().adClass;
        ads.displayInterstitialAdAuto();
        ads.interstitial.getAdListener().onAdLoaded();
        ads.requestNewInterstitial();
        assertNotNull(ads.interstitial.getAdListener());
    }
}
