// Stand-in for the ad SDK's AdListener: a plain placeholder, not the ad service. No network.
package com.google.ads;

public interface AdListener {
    /**
     * Only this callback, unlike the SDK's listener, which has failure and screen callbacks too.
     */
    void onReceiveAd(Ad ad);
}
