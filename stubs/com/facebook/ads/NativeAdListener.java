// Stand-in for Facebook Audience Network (not served here): listens to a native ad.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
