// Stand-in for the ad SDK's banner view: a plain placeholder, not the ad service. No network.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows a solid placeholder banner in place of an ad. */
    public void loadAd(AdRequest adRequest) {
        setBackgroundColor(0xFF1E88E5);
    }
}
