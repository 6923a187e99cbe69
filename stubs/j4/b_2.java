// Stand-in for the Google Mobile Ads SDK (not served here): wraps an object to hand it on.
package j4;

public class b_2<T> {
    public final T value;

    public b_2(T value) {
        this.value = value;
    }
}
