// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): a custom-format native ad.
package l1;

public class e_2 {
}
