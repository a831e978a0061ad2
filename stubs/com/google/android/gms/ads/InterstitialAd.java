// Stand-in for the Google Mobile Ads SDK: with no ad server reachable, an interstitial never loads.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    /** Its onAdClosed never comes, since no ad is ever shown. */
    public void setAdListener(AdListener listener) {
    }

    /** Nothing loaded, so there is nothing to show. */
    public void show() {
    }
}
