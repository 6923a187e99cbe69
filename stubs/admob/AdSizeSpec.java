// Stand-in for the Google Mobile Ads SDK (not served here): a banner size in dp.
package admob;

public class AdSizeSpec {
    public static final AdSizeSpec INVALID = new AdSizeSpec(0, 0);

    public final int width;
    public final int height;
    public boolean adaptive;

    public AdSizeSpec(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
