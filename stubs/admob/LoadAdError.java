// Stand-in for the Google Mobile Ads SDK (not served here): the error a failed ad load reports; b is its message.
package admob;

public class LoadAdError {
    public final String b;

    public LoadAdError(String message) {
        this.b = message;
    }

    @Override
    public String toString() {
        return b;
    }
}
