// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): an ad request and its builder.
package i1;

public class f_2 {

    public static class a_2 {
        public f_2 c() {
            return new f_2();
        }
    }
}
