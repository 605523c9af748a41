/*
 * OkHttp interceptor that passes every response through unchanged and, for status codes other than
 * 200 and 202, posts user feedback to the main thread. A 401 goes through ApiErrorHelper as an
 * ApiException, a 426 toasts a wrong-credentials message, and any other code toasts the
 * service-unavailable text.
 */
package com.galrovo.qysh.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.galrovo.qysh.R;
import com.galrovo.qysh.application.MyApplication;
import com.galrovo.qysh.utils.ToastUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class mAuthenticatorInterceptor implements Interceptor {
    public static final int HTTP_CODE_ACCEPT = 202;
    /**
     * Used for the toasts and for the error helper call, both run later on the main thread.
     */
    public Context context;

    public mAuthenticatorInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // 提示需在主线程显示，不能阻塞网络线程
        Handler mainHandler = new Handler(Looper.getMainLooper());
        if (response.code() == 401) {
            Log.e("heepErrorCode", "intercept: " + response.code());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ApiErrorHelper.handleCommonError(context, new ApiException(401, "token过期"));
                }
            });
        } else if (response.code() == 426) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.init(context).show("手机号或密码或验证码错误");
                }
            });
        } else if (response.code() != 200 && response.code() != HTTP_CODE_ACCEPT) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.init(context).show(MyApplication.getInstance().getBaseContext().getString(R.string.service_temporarily_unavailable));
                }
            });
        }
        // The response is returned in every branch, so callers still receive the failing status
        // while the feedback runs separately.
        return response;
    }
}
