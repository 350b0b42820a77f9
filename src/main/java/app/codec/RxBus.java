/*
 * Process-wide event bus over one PublishSubject: post pushes any object to all current
 * subscribers, and observe filters that stream by class.
 */
package app.codec;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxBus {

    private static volatile RxBus instance;

    private final PublishSubject<Object> subject = PublishSubject.create();

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }


    public void post(Object event) {
        // A PublishSubject keeps no history, so only subscribers present at the time of this call
        // receive the event.
        subject.onNext(event);
    }

    public <T> Observable<T> observe(Class<T> eventType) {
        // ofType also passes instances of subclasses, cast to the requested type.
        return subject.ofType(eventType);
    }
}
