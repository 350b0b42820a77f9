// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): its log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class sd0 {
    public static void e(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void f(String message) {
        Log.d("Ads", message);
    }
}
