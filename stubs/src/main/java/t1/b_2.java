// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): the interstitial load callback.
package t1;

import i1.m_2;

public abstract class b_2 {
    public void a(m_2 loadAdError) {
    }

    public void b(a_2 ad) {
    }
}
