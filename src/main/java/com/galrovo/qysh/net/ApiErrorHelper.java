/*
 * Turns a failed request's Throwable into user feedback. It posts a REQUEST_FAILED event on the
 * RxBus, then picks a toast by exception type and HTTP code. A 401 clears stored login data and
 * user info and opens the login screen, at most once per two seconds, tracked in a static
 * timestamp shared by all callers. Subscribers call it from onError, and the interceptor posts
 * calls to it on the main thread.
 */
package com.galrovo.qysh.net;

import android.content.Context;
import android.content.Intent;

import com.galrovo.qysh.R;
import com.galrovo.qysh.ui.activity.login.LoginActivity;
import com.galrovo.qysh.utils.MyActivityManager;
import com.galrovo.qysh.utils.NetworkUtils;
import com.galrovo.qysh.utils.RxBus;
import com.galrovo.qysh.utils.ToastUtils;
import com.galrovo.qysh.utils.UserManager;

import java.io.IOException;

import retrofit2.adapter.rxjava.HttpException;

public class ApiErrorHelper {

    /**
     * 上次401回调时间
     */
    public static long lastUnauthorizedTime;

    /**
     * 统一异常处理逻辑
     */
    public static void handleCommonError(Context context, Throwable throwable) {
        // Posted before any branching, so subscribers to this event hear every failure, including
        // ones that end without a toast.
        RxBus.getInstance().post("REQUEST_FAILED");
        if (throwable instanceof HttpException) {
            HttpException exception = (HttpException) throwable;
            if (exception.code() == 426) {
                ToastUtils.init(context).show("手机号或密码或验证码错误");
            } else if (exception.code() == 401) {
                // Debounces bursts of 401s: with failures at 1000 ms and 1500 ms only the first
                // acts, and one at 3100 ms acts again. The timestamp starts at 0, so the first 401
                // always passes.
                if (System.currentTimeMillis() - lastUnauthorizedTime > 2000) {
                    lastUnauthorizedTime = System.currentTimeMillis();//判断HTTP401时间
                    // On the login screen itself only the timestamp changes; no toast or redirect
                    // follows.
                    if (!MyActivityManager.getCurrentActivity().equals("com.galrovo.qysh.ui.activity.login.LoginActivity")) {
                        ToastUtils.init(context).show("登录已过期，请重新登录");
                        UserManager.getIns().clearLoginData();
                        UserManager.getIns().clearUserInfo();
                        context.startActivity(new Intent(context, LoginActivity.class));
                        MyActivityManager.finishAllActivity();
                    }
                }

            } else {
                ToastUtils.init(context).show(context.getString(R.string.service_temporarily_unavailable));
            }
        } else if (throwable instanceof IOException) {
            // Tells a missing connection apart from a connection that exists but whose request
            // still failed with an I/O error.
            if (!NetworkUtils.isConnected(context)) {
                ToastUtils.init(context).show(context.getString(R.string.network_connection_error));
            } else {
                ToastUtils.init(context).show(context.getString(R.string.connection_fail));
            }
        } else if (throwable instanceof ApiException) {
            ToastUtils.init(context).show(throwable.getMessage());
        } else if (throwable.getMessage() != null && !throwable.getMessage().equals(context.getString(R.string.data_parsing_failed))) {
            ToastUtils.init(context).show(throwable.getMessage());
        }
    }
}
