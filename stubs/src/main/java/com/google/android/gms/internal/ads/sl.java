// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): a cache response, the
// entry's stream.
package com.google.android.gms.internal.ads;

import java.io.InputStream;

public class sl {
    public final InputStream a;

    private sl(InputStream stream) {
        this.a = stream;
    }

    public static sl b(InputStream stream, boolean downloaded, long length, boolean hit, boolean preloaded) {
        return new sl(stream);
    }
}
