// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): a cache reader holding
// its connection to the ad cache service.
package com.google.android.gms.internal.ads;

public class ol {
    public final ql o;

    public ol(ql connection) {
        this.o = connection;
    }
}
