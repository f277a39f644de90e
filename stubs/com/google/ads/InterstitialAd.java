// Stand-in for the ad SDK's interstitial: a plain placeholder, not the ad service. No network.
package com.google.ads;

import android.app.Activity;

public class InterstitialAd implements Ad {

    private AdListener adListener;

    /**
     * Both arguments are ignored here; the SDK's ad uses them.
     */
    public InterstitialAd(Activity activity, String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Every request is received at once: the listener hears of it. */
    public void loadAd(AdRequest adRequest) {
        if (adListener != null) {
            adListener.onReceiveAd(this);
        }
    }

    /** There is no ad to show. */
    public void show() {
    }
}
