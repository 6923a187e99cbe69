// Stand-in for the Google Mobile Ads SDK (not served here): wraps an admob.AdListener for the loader builder.
package adsinternal;

import admob.AdListener;

public class AdListenerStub {
    public final AdListener listener;

    public AdListenerStub(AdListener listener) {
        this.listener = listener;
    }
}
