// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): the callbacks of a full-screen ad; each does nothing unless overridden.
package i1;

public abstract class l_2 {
    /** The ad was clicked. */
    public void a() {
    }

    /** The ad was dismissed. */
    public void b() {
    }

    /** The ad failed to show. */
    public void c(a_2 adError) {
    }

    /** The ad was shown. */
    public void e() {
    }
}
