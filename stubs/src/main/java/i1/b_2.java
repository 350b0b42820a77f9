// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): an ad format.
package i1;

public class b_2 {
}
