// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): a future completed by
// whoever computes its result.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

public class le0 extends CompletableFuture<Object> {
    public boolean c(Object value) {
        return complete(value);
    }

    public boolean e(Throwable error) {
        return completeExceptionally(error);
    }
}
