// Stand-in for the Google Mobile Ads SDK (not served here): the ad size of an app-open ad.
package l4;

public class ek {
    public static ek m() {
        return new ek();
    }
}
