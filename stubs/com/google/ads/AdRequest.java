// Stand-in for the ad SDK's AdRequest: a plain placeholder, not the ad service. No network.
package com.google.ads;

public class AdRequest {
    /**
     * Empty here; the SDK's enum has error codes.
     */
    public enum ErrorCode {
    }
}
