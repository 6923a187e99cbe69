// Stand-in for the Google Mobile Ads SDK (not served here): a flag and its value.
package adsinternal;

public class AdsFlag<T> {
    public final T value;

    public AdsFlag(T value) {
        this.value = value;
    }
}
