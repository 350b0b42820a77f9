// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): the ad cache service.
// It holds its entries in memory; once its connection is closed, calls fail as on a dead binder.
package com.google.android.gms.internal.ads;

import android.os.DeadObjectException;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

public class il {
    final Map<zzawe, zzawb> entries = new HashMap<>();
    boolean closed;

    /** Looks up the entry for a request; a request with none gets an entry without contents. */
    public zzawb y5(zzawe request) throws RemoteException {
        if (closed) {
            throw new DeadObjectException();
        }
        zzawb entry = entries.get(request);
        return entry != null ? entry : new zzawb(null, false, 0L, false, false);
    }

    /** The older form of the same lookup. */
    public zzawb m3(zzawe request) throws RemoteException {
        return y5(request);
    }
}
