// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): the client of the ad
// cache service.
package com.google.android.gms.internal.ads;

public class gl {
    private final il service;
    private final boolean current;

    public gl(il service, boolean current) {
        this.service = service;
        this.current = current;
    }

    public il k0() {
        return service;
    }

    /** Whether the service takes the current form of the lookup. */
    public boolean j0() {
        return current;
    }
}
