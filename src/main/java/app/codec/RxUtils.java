package app.codec;

import mainthread.MainThreadScheduler;
import reactive.RxSingle;
import reactive.RxSingleSource;
import schedulers.RxSchedulers;

public class RxUtils {
    /**
     * Upstream work runs in the background, and results arrive on the main thread where UI may be
     * touched.
     */
    public static <T> RxSingle<T> applySchedulers(RxSingleSource<T> upstream) {
        return upstream.subscribeOn(RxSchedulers.background())
                .observeOn(MainThreadScheduler.mainThread());
    }
}
