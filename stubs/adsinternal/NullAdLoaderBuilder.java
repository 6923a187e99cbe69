// Stand-in for the Google Mobile Ads SDK (not served here): the builder of the fallback loader.
package adsinternal;

public class NullAdLoaderBuilder {
}
