// Stand-in for the Google Mobile Ads SDK (not served here): the request configuration (two int settings, a
// String setting, the test device ids).
package g3;

import java.util.List;

public class n_2 {
    public final int a;
    public final int b;
    public final String c;
    public final List<String> d;

    public n_2(int a, int b, String c, List<String> d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
