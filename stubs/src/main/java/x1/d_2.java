// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): the native ad options.
package x1;

public class d_2 {
}
