// Stand-in for the Google Mobile Ads SDK: a request carries nothing, since no ad server is reachable.
package com.google.android.gms.ads;

public class AdRequest {
}
