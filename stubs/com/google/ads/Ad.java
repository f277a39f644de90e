// Stand-in for the ad SDK's Ad type: a plain placeholder, not the ad service. No network.
package com.google.ads;

public interface Ad {
}
