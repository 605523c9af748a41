package com.galrovo.qysh.utils;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * The app's event bus: post any object, and subscribers of its type receive it.
 */
public class RxBus {

    private static final RxBusSubject INSTANCE = new RxBusSubject();

    public static RxBusSubject getInstance() {
        return INSTANCE;
    }

    public static class RxBusSubject {
        private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

        public void post(Object event) {
            bus.onNext(event);
        }

        public <T> Observable<T> toObservable(Class<T> eventType) {
            return bus.ofType(eventType);
        }
    }
}
