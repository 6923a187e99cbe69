// Stand-in for the Google Mobile Ads SDK (not served here): hands a loaded app-open ad to its load callback.
package l4;

public class hf {
    public final i3.a_2.a_3 callback;
    public final String adUnitId;

    public hf(i3.a_2.a_3 callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }
}
