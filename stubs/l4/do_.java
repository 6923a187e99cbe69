// Stand-in for the Google Mobile Ads SDK (not served here): a flag and its value.
package l4;

public class do_<T> {
    public final T value;

    public do_(T value) {
        this.value = value;
    }
}
