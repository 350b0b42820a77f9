// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): only what the app calls.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /** Initializes the ads service; nothing needs starting here, so it reports at once. */
    public static void a(Context context, o1.c_2 listener) {
        listener.a(new o1.b_2());
    }
}
