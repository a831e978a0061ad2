// Stand-in for the Google Mobile Ads SDK: an adaptive banner size, for a banner that shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    /**
     * Ignores width; the real SDK derives the banner height from it.
     */
    public static AdSize getCurrentOrientationBannerAdSizeWithWidth(Context context, int width) {
        return new AdSize();
    }
}
