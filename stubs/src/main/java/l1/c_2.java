// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): a native ad image.
package l1;

public class c_2 {
}
