// Stand-in for the Google Mobile Ads SDK (not served here): the orientation setting of an app-open load.
package l4;

public class jk {
    public final int orientation;

    public jk(int orientation) {
        this.orientation = orientation;
    }
}
