/*
 * Runnable that fetches a cache entry from a remote service and settles the le0 future. It calls
 * y5 or m3 depending on client.j0(). When entry.p() is true, it completes the future through c
 * with sl.b's result, built from an nl stream over entry.m() plus four entry fields. Otherwise,
 * and on IOException or RemoteException, the future fails through e and ql.e(instance.o) is
 * called.
 */
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import java.io.IOException;
import java.io.PushbackInputStream;

public final class ll implements Runnable {
    public final ol m;
    public final gl n;
    public final zzawe o;
    public final le0 p;

    public ll(ol instance, gl client, zzawe request, le0 resultSettableFuture) {
        this.m = instance;
        this.n = client;
        this.o = request;
        this.p = resultSettableFuture;
    }

    @Override
    public final void run() {
        ol instance = this.m;
        gl client = this.n;
        zzawe request = this.o;
        le0 resultSettableFuture = this.p;
        try {
            il service = client.k0();
            zzawb entry;
            if (client.j0()) {
                entry = service.y5(request);
            } else {
                entry = service.m3(request);
            }
            if (entry.p()) {
                PushbackInputStream stream = new nl(instance, entry.m(), 1);
                // Probe one byte to make sure the cached contents are readable.
                int read = stream.read();
                if (read == -1) {
                    throw new IOException("Unable to read from cache.");
                }
                // Pushes the probed byte back, so whoever reads the stream from the future still
                // begins at its first byte.
                stream.unread(read);
                resultSettableFuture.c(sl.b(stream, entry.o(), entry.r(), entry.i(), entry.q()));
            } else {
                resultSettableFuture.e(new RuntimeException("No entry contents."));
                ql.e(instance.o);
            }
        } catch (IOException | RemoteException e) {
            sd0.e("Unable to obtain a cache service instance.", e);
            resultSettableFuture.e(e);
            ql.e(instance.o);
        }
    }
}
