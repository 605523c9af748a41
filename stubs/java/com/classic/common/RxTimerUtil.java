// Stand-in for RxTimerUtil (com.classic.common): repeating timer on RxJava 1, ticking on the main thread until cancelled.
package com.classic.common;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class RxTimerUtil {
    private Subscription subscription;

    public interface IRxNext {
        void doNext(long number);
    }

    public void interval(long milliseconds, final IRxNext next) {
        subscription = Observable.interval(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long number) {
                        if (next != null) {
                            next.doNext(number);
                        }
                    }
                });
    }

    public void cancel() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
