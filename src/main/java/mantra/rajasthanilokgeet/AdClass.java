/*
 * Runs a banner ad and an interstitial ad for one Activity and moves the screen's layout and
 * navigation around them. For the banner, displayBannerAd starts loading, a failed load collapses
 * the spacer view and hides the banner, and visibleBanner gives the spacer a 2dp height above the
 * adsbar view. For the interstitial, loadInterstitialAd creates and loads it, then
 * displayInterstitial(Intent) stores the target screen and shows the ad, and closing the ad
 * launches that screen. displayInterstitialAdAuto instead shows the ad as soon as it loads. The
 * lifecycle methods only touch objects that exist, and resume and pause also require a connection.
 */
package mantra.rajasthanilokgeet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdClass {

    Activity activity;
    InterstitialAd interstitial;
    AdView adView;
    AdRequest adRequest;
    Intent intent = null;
    View view;
    int height;

    public AdClass(Activity activity) {
        this.activity = activity;
        // Spacer height is 2dp converted to pixels and truncated by the cast, for example 6 px at
        // density 3.0.
        height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, this.activity.getResources().getDisplayMetrics());
    }

    /**
     * Banner methods need this constructor, since visibleBanner and displayBannerAd dereference
     * adView and view.
     */
    public AdClass(Activity activity, AdView adView, View view) {
        this.activity = activity;
        this.adView = adView;
        this.view = view;
        height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, this.activity.getResources().getDisplayMetrics());
    }

    /**
     * Removing the listeners stops later ad callbacks from reaching this activity.
     */
    public void setNullAds() {
        if (null != adView)
            adView.setAdListener(null);
        if (null != interstitial)
            interstitial.setAdListener(null);
    }

    public void visibleBanner() {
        adView.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        // The spacer spans the width and sits directly above the view with id adsbar.
        p.addRule(RelativeLayout.ABOVE, R.id.adsbar);
        view.setLayoutParams(p);
    }

    public void loadInterstitialAd() {
        adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("263928F5DE3BE8B06B0EE4791B1F3484").build();
        // Create the interstitial.
        interstitial = new InterstitialAd(activity);
        interstitial.setAdUnitId(activity.getString(R.string.adsId_interstitial));
        interstitial.loadAd(adRequest);
        // Begin loading your interstitial.
        interstitial.loadAd(new AdRequest.Builder().build());
        // Closing the ad navigates only after displayInterstitial(Intent) has set intent, so a
        // close with no intent leaves the activity open.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                if (intent != null) {
                    getNewActivity();
                    // Finishing after the start keeps this screen off the back stack.
                    activity.finish();
                }
            }
        });
    }

    public void displayInterstitialAdAuto() {
        adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("263928F5DE3BE8B06B0EE4791B1F3484").build();
        // Create the interstitial.
        interstitial = new InterstitialAd(activity);
        interstitial.setAdUnitId(activity.getString(R.string.adsId_interstitial));
        // Begin loading your interstitial.
        interstitial.loadAd(adRequest);
        interstitial.loadAd(new AdRequest.Builder().build());
        // The ad is shown the moment loading completes, with no user action needed.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                displayInterstitial();
            }
        });
    }

    public void displayBannerAd() {
        adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("263928F5DE3BE8B06B0EE4791B1F3484").build();
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // On failure the spacer drops to zero height at the parent's bottom, the banner is
                // hidden, and its listener is removed so no further callbacks arrive.
                RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 0);
                p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                view.setLayoutParams(p);
                adView.setVisibility(View.GONE);
                adView.setAdListener(null);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.loadAd(adRequest);
                adView.setVisibility(View.VISIBLE);
                view.getId();
            }
        });
    }


    /**
     * One of the two interstitial load methods must run first, because interstitial is
     * dereferenced without a check.
     */
    public void requestNewInterstitial() {
        interstitial.loadAd(new AdRequest.Builder().addTestDevice("263928F5DE3BE8B06B0EE4791B1F3484").build());
    }

    /**
     * With a loaded ad, navigation waits for the close listener set in loadInterstitialAd.
     * Otherwise it happens at once.
     */
    public void displayInterstitial(final Intent i) {
        intent = i;
        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
        } else { //no Ad
            // No ad is ready, so the user goes straight to the target and this activity ends.
            activity.startActivity(intent);
            activity.finish();
        }
    }

    public void getNewActivity() {
        activity.startActivity(intent);
    }

    public void displayInterstitial() {
        // Nothing happens if the ad has not finished loading. interstitial must already exist.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    public void onResumeBanner() {
        // Pause and resume run only while online; offline they do nothing. Destroy and detach
        // release the ads either way.
        if (isOnline() && null != adView)
            adView.resume();
    }

    public void onPauseBanner() {
        if (isOnline() && null != adView)
            adView.pause();
    }

    public void onDestroyBanner() {
        if (null != adView)
            adView.destroy();
    }

    /**
     * Like onPauseInterstitial, this only reads the current listener and leaves the ad unchanged.
     */
    public void onResumeInterstitial() {
        if (isOnline() && null != interstitial)
            interstitial.getAdListener();
    }

    public void onPauseInterstitial() {
        if (isOnline() && null != interstitial)
            interstitial.getAdListener();
    }

    public void onDestroyInterstitial() {
        if (null != interstitial)
            interstitial.setAdListener(null);
    }

    public void onDetachedInterstitial() {
        if (null != interstitial)
            interstitial.setAdListener(null);
    }

    public void onDetachedBanner() {
        if (null != adView)
            adView.setAdListener(null);
    }

    /**
     * The auto-show listener is dropped only while online, so offline a pending ad can still show
     * when it loads.
     */
    public void onPauseInterstitialAuto() {
        if (isOnline() && null != interstitial)
            interstitial.setAdListener(null);
    }

    /**
     * Returns true when either the mobile or the Wi-Fi network reports CONNECTED. Any exception,
     * such as from an unsupported network type, yields false.
     */
    public boolean isOnline() {
        boolean online = false;
        try {
            ConnectivityManager conMgr = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED
                    || conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED)
                online = true;
        } catch (Exception e) {  e.printStackTrace(); }
        return online;
    }
}
