// Stand-in for the Google Mobile Ads SDK (not served here): the flags; i3 tells whether initialization is available.
package l4;

import android.content.Context;

public class io {
    public static final do_<Boolean> i3 = new do_<>(Boolean.TRUE);

    public static void a(Context context) {
    }
}
