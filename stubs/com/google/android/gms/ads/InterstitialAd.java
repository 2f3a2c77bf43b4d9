// Stand-in for the ad service's full-screen ad (not the real SDK): no ad ever loads, so
// isLoaded() is false and show() has nothing to show; it calls no listener by itself.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    /**
     * Always false here, unlike the real ad once one has loaded.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public AdListener getAdListener() {
        return adListener;
    }
}
