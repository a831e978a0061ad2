// Stand-in for the Google Mobile Ads SDK: a banner request, carrying nothing since no ad server
// is reachable.
package com.google.android.gms.ads.doubleclick;

public final class PublisherAdRequest {
    public static final class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
