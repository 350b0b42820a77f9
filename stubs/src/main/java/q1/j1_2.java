// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): the video controller interface.
package q1;

public interface j1_2 {
}
