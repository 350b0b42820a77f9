/*
 * Handler that holds the monitor returned by d10.f(engine) and logs the update request. When
 * d10.a(engine) is 0, it sets that value to 2 through d10.h and calls engine.d(null). Whatever
 * that value is, it then registers handlerHolder's handler on host under "/requestReload".
 */
package com.google.android.gms.internal.ads;

import java.util.Map;

final class o00 implements lx {

    final d10 c;

    final xz a;

    final s1.b1_2 b;

    o00(d10 engine, gf gf, xz host, s1.b1_2 handlerHolder) {
        this.c = engine;
        this.a = host;
        this.b = handlerHolder;
    }

    @Override
    public final void a(Object obj, Map map) {
        final d10 engine = this.c;
        xz host = this.a;
        final s1.b1_2 handlerHolder = this.b;
        synchronized (d10.f(engine)) {
            sd0.f("JS Engine is requesting an update");
            if (d10.a(engine) == 0) {
                sd0.f("Starting reload.");
                d10.h(engine, 2);
                engine.d(null);
            }
            host.Z("/requestReload", (lx) handlerHolder.a());
        }
    }
}
