// Stand-in for the Google Mobile Ads SDK (not served here): reads a flag's value (vk.d.c.a(flag)).
package l4;

public class vk {
    public static final vk d = new vk();

    public final Flags c = new Flags();

    public static class Flags {
        public <T> T a(do_<T> flag) {
            return flag.value;
        }
    }
}
