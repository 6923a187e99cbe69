// Stand-in for the Google Mobile Ads SDK (not served here): the orientation setting of an app-open load.
package adsinternal;

public class AppOpenOrientation {
    public final int orientation;

    public AppOpenOrientation(int orientation) {
        this.orientation = orientation;
    }
}
