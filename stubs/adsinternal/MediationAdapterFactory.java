// Stand-in for the Google Mobile Ads SDK (not served here): the mediation adapter factory handed to the loaders.
package adsinternal;

public class MediationAdapterFactory {
}
