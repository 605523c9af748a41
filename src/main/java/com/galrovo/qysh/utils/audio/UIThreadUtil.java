/*
 * Runs callbacks on the Android main thread through one Handler bound to the main Looper. Code
 * already on the main thread runs inline, code on other threads is posted, and the delayed variant
 * always posts.
 */
package com.galrovo.qysh.utils.audio;

import android.os.Handler;
import android.os.Looper;

public class UIThreadUtil {
    public static Handler sHandler = new Handler(Looper.getMainLooper());

    /**
     * Posts even when called on the main thread, so the action never runs before this method
     * returns.
     */
    public static void ensureRunOnMainThreadDelay(OnMainAction action, long milesc) {
        sHandler.postDelayed(() -> action.action(), milesc);
    }

    public static void ensureRunOnMainThread(OnMainAction action) {
        // Off the main thread the action is posted and any exception it throws is swallowed; on
        // the main thread it runs inline and exceptions reach the caller.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        action.action();
                    } catch (Exception e) {

                    }
                }
            });
        } else {
            action.action();
        }

    }


    public interface OnMainAction {
        void action();
    }
}
