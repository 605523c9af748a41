/*
 * Base RxJava subscriber for network calls that shows a non-cancelable loading dialog from onStart
 * and dismisses it on the first onNext, on completion or on error. Errors go to ApiErrorHelper
 * unless isShowException is false. Both flags default to true, and the constructors only set them
 * and the context.
 */
package com.galrovo.qysh.net;

import android.content.Context;

import com.galrovo.qysh.R;
import com.galrovo.qysh.dialog.LoadDialog;
import com.galrovo.qysh.utils.NetworkUtils;

import rx.Subscriber;

public class BaseSubscriber<T> extends Subscriber<T> {

    public LoadDialog mDialog;
    public boolean isShowDialog = true;
    public boolean isShowException = true;
    public Context mContext;

    public BaseSubscriber() {
    }

    public BaseSubscriber(Context context) {
        this.mContext = context;
    }

    public BaseSubscriber(Context context, boolean isShowDialog) {
        this.mContext = context;
        this.isShowDialog = isShowDialog;
    }

    /**
     * The (boolean, Context) order tells this overload apart from (Context, boolean), which sets
     * isShowDialog instead.
     */
    public BaseSubscriber(boolean isShowException, Context context) {
        this.mContext = context;
        this.isShowException = isShowException;
    }

    public BaseSubscriber(Context context, boolean isShowDialog, boolean isShowException) {
        this.mContext = context;
        this.isShowDialog = isShowDialog;
        this.isShowException = isShowException;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Offline, an ApiException with code 11 goes to this subscriber's own onError, and the
        // method returns before any dialog is created.
        if (!NetworkUtils.isConnected(mContext)) {
            onError(new ApiException(11, mContext.getString(R.string.network_connection_error)));
            return;
        }
        if (isShowDialog) {
            if (mDialog == null) {
                mDialog = new LoadDialog(mContext);
            }
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
            // show() can throw when the context's window is gone, such as a finished activity; the
            // error is printed rather than allowed to break the subscription.
            try {
                if (isShowDialog && !mDialog.isShowing()) {
                    mDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCompleted() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Error feedback runs before the dialog is dismissed, and is skipped entirely when
        // isShowException is false.
        if (isShowException) {
            ApiErrorHelper.handleCommonError(mContext, e);
        }
        if (mDialog != null && mDialog.isShowing()) {
            try {
                mDialog.dismiss();
            } catch (Exception ex) {
                ex.getMessage();
            }
        }
    }

    @Override
    public void onNext(T t) {
        // Closing on the first item means a stream with several items hides the dialog after the
        // first one.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
