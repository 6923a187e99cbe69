// Stand-in for the Google Mobile Ads SDK (not served here): the fallback loader used when building a loader failed; it loads nothing.
package adsinternal;

public class NullAdLoader implements AdLoaderDelegate {
    public NullAdLoader(NullAdLoaderBuilder builder) {
    }

    @Override
    public void loadAd(AdRequestParcel request) {
    }
}
