// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): an ad load error.
package i1;

public class m_2 extends a_2 {
}
