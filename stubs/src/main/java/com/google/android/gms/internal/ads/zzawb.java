// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): an ad cache entry,
// its contents (null when it has none) and the details kept with them.
package com.google.android.gms.internal.ads;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class zzawb {
    private final byte[] contents;
    private final boolean downloaded;
    private final long length;
    private final boolean hit;
    private final boolean preloaded;

    public zzawb(byte[] contents, boolean downloaded, long length, boolean hit, boolean preloaded) {
        this.contents = contents;
        this.downloaded = downloaded;
        this.length = length;
        this.hit = hit;
        this.preloaded = preloaded;
    }

    public boolean p() {
        return contents != null;
    }

    public InputStream m() {
        return new ByteArrayInputStream(contents);
    }

    public boolean o() {
        return downloaded;
    }

    public long r() {
        return length;
    }

    public boolean i() {
        return hit;
    }

    public boolean q() {
        return preloaded;
    }
}
