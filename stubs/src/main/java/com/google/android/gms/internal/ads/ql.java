// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): the connection to the
// ad cache service.
package com.google.android.gms.internal.ads;

public class ql {
    private final il service;

    public ql(il service) {
        this.service = service;
    }

    /** Closes the connection. */
    public static void e(ql connection) {
        connection.service.closed = true;
    }
}
