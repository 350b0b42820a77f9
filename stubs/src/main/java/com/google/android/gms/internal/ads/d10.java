// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): the JS engine. Status
// 0 is idle and 2 a reload under way; d starts loading a new engine.
package com.google.android.gms.internal.ads;

public class d10 {
    private final Object lock = new Object();
    private int status;
    int reloads;

    public static Object f(d10 engine) {
        return engine.lock;
    }

    public static int a(d10 engine) {
        return engine.status;
    }

    public static void h(d10 engine, int status) {
        engine.status = status;
    }

    public void d(Object previous) {
        reloads++;
    }
}
