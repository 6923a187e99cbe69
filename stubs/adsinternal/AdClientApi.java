// Stand-in for the Google Mobile Ads SDK (not served here): the client api the loaders are created with.
package adsinternal;

public class AdClientApi {
}
