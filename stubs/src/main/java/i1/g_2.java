// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): an ad size.
package i1;

public class g_2 {
}
