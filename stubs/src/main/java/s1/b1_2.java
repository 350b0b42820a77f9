// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): a holder of a value
// set after it is handed on.
package s1;

public class b1_2 {
    private Object value;

    public Object a() {
        return value;
    }

    public void b(Object value) {
        this.value = value;
    }
}
