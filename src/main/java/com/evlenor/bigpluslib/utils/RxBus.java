/*
 * Pushes every posted object into one serialized PublishSubject. toObservable filters that stream
 * by class, so a subscriber receives only events of that type or its subtypes that are posted
 * after it subscribes. instance, getInstance and getDefault all return the same bus.
 */
package com.evlenor.bigpluslib.utils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/** App-wide event bus: post an object, subscribers of its class receive it. */
public class RxBus {
    public static final RxBus instance = new RxBus();
    /**
     * toSerialized lets post be called from several threads without breaking the subject's
     * one-call-at-a-time contract.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus getInstance() {
        return instance;
    }

    public static RxBus getDefault() {
        return instance;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }
}
