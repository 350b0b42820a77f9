// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): the legacy native ad options.
package l1;

public class d_2 {
}
