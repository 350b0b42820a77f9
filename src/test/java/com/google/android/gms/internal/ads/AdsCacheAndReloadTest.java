/*
 * Two checks. In the first, a cache read run through a chain of runnables into a future yields the
 * entry's bytes, or fails with an IOException or a RemoteException. In the second, a reload
 * handler given two requests counts one reload and stays mapped under "/requestReload". read
 * registers an entry for a new request when one is given, runs the chain once and returns the
 * future; failure returns what that future failed with.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.RemoteException;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsCacheAndReloadTest {

    @Test
    public void cacheReadGivesTheContentsOrTheFailure() throws Exception {
        il service = new il();
        // An entry of three bytes with length 3L, read into a 4-byte array, gives a count of 3 and
        // "abc", and the service is not marked closed.
        sl response = (sl) read(service, new zzawb("abc".getBytes(), true, 3L, false, false)).get();
        byte[] contents = new byte[4];
        assertEquals(3, response.a.read(contents));
        assertEquals("abc", new String(contents, 0, 3));
        assertFalse(service.closed);

        // An empty entry fails with IOException and leaves service.closed true; no entry at all
        // fails with RemoteException.
        assertTrue(failure(service, new zzawb(new byte[0], true, 0L, false, false)) instanceof IOException);
        assertTrue(service.closed);
        assertTrue(failure(service, null) instanceof RemoteException);
        assertEquals("No entry contents.", failure(new il(), null).getMessage());
    }

    @Test
    public void reloadRequestStartsOneReloadAndStaysRegistered() {
        d10 engine = new d10();
        xz host = new xz();
        s1.b1_2 holder = new s1.b1_2();
        o00 handler = new o00(engine, new gf(), host, holder);
        holder.b(handler);

        // Two calls but one reload, as asserted below.
        handler.a(null, new HashMap<>());
        handler.a(null, new HashMap<>());

        assertEquals(1, engine.reloads);
        assertSame(handler, host.handlers.get("/requestReload"));
    }

    private static le0 read(il service, zzawb entry) {
        zzawe request = new zzawe();
        if (entry != null) {
            service.entries.put(request, entry);
        }
        le0 future = new le0();
        new ll(new ol(new ql(service)), new gl(service, true), request, future).run();
        return future;
    }

    /**
     * Unwraps the ExecutionException that get throws and returns its cause.
     */
    private static Throwable failure(il service, zzawb entry) throws InterruptedException {
        try {
            read(service, entry).get();
            // Reached only when the future completed normally, which fails the test.
            throw new AssertionError("completed");
        } catch (ExecutionException e) {
            return e.getCause();
        }
    }
}
