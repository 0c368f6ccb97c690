/* Stand-in for Google Mobile Ads (not served here): an ad service that is not rebuilt; no ad ever loads. */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    /** The anchored adaptive banner size for a width in dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // The size carries no dimensions; the library computes them from the width.
        return new AdSize();
    }
}
