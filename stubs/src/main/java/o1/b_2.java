// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): the initialization status.
package o1;

public class b_2 {
}
