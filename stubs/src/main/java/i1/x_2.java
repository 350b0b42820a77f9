// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): a video controller.
package i1;

public class x_2 {
}
