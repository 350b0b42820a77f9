// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): an ad error.
package i1;

public class a_2 {
}
