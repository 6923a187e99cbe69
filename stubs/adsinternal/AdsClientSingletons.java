// Stand-in for the Google Mobile Ads SDK (not served here): reads a flag's value
// (AdsClientSingletons.instance.flagValues.get(flag)).
package adsinternal;

public class AdsClientSingletons {
    public static final AdsClientSingletons instance = new AdsClientSingletons();

    public final FlagValues flagValues = new FlagValues();

    public static class FlagValues {
        public <T> T get(AdsFlag<T> flag) {
            return flag.value;
        }
    }
}
