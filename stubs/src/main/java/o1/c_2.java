// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): the initialization-complete listener.
package o1;

public interface c_2 {
    void a(b_2 status);
}
