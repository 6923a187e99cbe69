// Stand-in for the Google Mobile Ads SDK (not served here): the error a failed ad load reports; message is its message.
package admob;

public class LoadAdError {
    public final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
