// Stand-in for the Google Mobile Ads SDK (not served here): holds the client api.
package adsinternal;

public class AdClientRegistry {
    public static final AdClientRegistry instance = new AdClientRegistry();

    public final AdClientApi api = new AdClientApi();
}
