// Stand-in for the Google Mobile Ads SDK (not served here): the form of an AdRequest that loaders take.
package adsinternal;

public class AdRequestParcel {
    public final AdRequest request;

    public AdRequestParcel(AdRequest request) {
        this.request = request;
    }
}
