// Stand-in for the Google Mobile Ads SDK (not served here): the ad size of an app-open ad.
package adsinternal;

public class AdSizeParcel {
    public static AdSizeParcel appOpen() {
        return new AdSizeParcel();
    }
}
