// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): a handler of messages from the JS engine.
package com.google.android.gms.internal.ads;

import java.util.Map;

public interface lx {
    void a(Object obj, Map map);
}
