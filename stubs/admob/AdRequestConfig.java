// Stand-in for the Google Mobile Ads SDK (not served here): the request a banner loads with.
package admob;

public class AdRequestConfig {
    public AdRequestConfig(Builder builder) {
    }

    public static class Builder {
    }
}
