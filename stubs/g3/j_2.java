// Stand-in for the Google Mobile Ads SDK (not served here): the full-screen ad callback: a() dismissed,
// b(error) failed to show, c() impression, d() shown.
package g3;

public abstract class j_2 {
    public void a() {
    }

    public void b(a_2 adError) {
    }

    public void c() {
    }

    public void d() {
    }
}
