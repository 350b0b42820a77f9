// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): a cache response, the
// entry's stream and details.
package com.google.android.gms.internal.ads;

import java.io.InputStream;

public class sl {
    public final InputStream a;
    public final boolean b;
    public final long c;
    public final boolean d;
    public final boolean e;

    private sl(InputStream stream, boolean downloaded, long length, boolean hit, boolean preloaded) {
        this.a = stream;
        this.b = downloaded;
        this.c = length;
        this.d = hit;
        this.e = preloaded;
    }

    public static sl b(InputStream stream, boolean downloaded, long length, boolean hit, boolean preloaded) {
        return new sl(stream, downloaded, length, hit, preloaded);
    }
}
