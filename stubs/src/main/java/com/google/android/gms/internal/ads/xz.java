// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): the host that routes
// the JS engine's messages to the handler registered for each path.
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public class xz {
    final Map<String, lx> handlers = new HashMap<>();

    public void Z(String path, lx handler) {
        handlers.put(path, handler);
    }
}
