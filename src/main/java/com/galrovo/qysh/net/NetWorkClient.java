/*
 * Builds and caches one Retrofit service in static fields. The first getInstance call creates an
 * OkHttp client with a Set-Cookie reading interceptor and a header-adding interceptor. It then
 * builds a Retrofit instance with the custom Gson converter, the RxJava call adapter and the
 * scalars converter. The cached service is reused until release or reset clears it. reset also
 * swaps the host, so the next getInstance builds against the new base URL.
 */
package com.galrovo.qysh.net;

import android.Manifest;
import android.text.TextUtils;

import com.galrovo.qysh.application.MyApplication;
import com.galrovo.qysh.utils.CommonUtils;
import com.galrovo.qysh.utils.PhoneInfoUtils;
import com.galrovo.qysh.utils.UserManager;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class NetWorkClient {

    /**
     * Applied in minutes by the builder calls below, so 3 gives three-minute connect, read and
     * write timeouts; it is read only when the client is built.
     */
    public static int TIME_OUT = 3;

    public static String IP = "school.example/api";

    public static OkHttpClient okHttpClient;
    public static Retrofit mRetrofit;
    public static NetServvice netServvice;

    public static String getBaseUrl() {

        // The trailing slash is needed because Retrofit rejects a base URL whose path does not end
        // in a slash.
        return "https://" + IP + "/";
    }

    public static NetServvice getInstance() {
        // Only the service field is checked, so after release the client, the Retrofit instance
        // and the service are all rebuilt, picking up the current IP and TIME_OUT.
        if (netServvice == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(new GetCookiesInterceptor())
                    .addInterceptor(new Interceptor() {
                        @Override
                        public okhttp3.Response intercept(Chain chain) throws IOException {
                            // Headers are computed on each request, so a login or logout after the
                            // client is built applies to the next call. Authorization carries the
                            // access token when login data exists and a fixed Basic value
                            // otherwise. Device carries the device id only when isFirst is true
                            // and READ_PHONE_STATE is granted, else an empty string.
                            Request request = chain.request().newBuilder()
                                    .header("Authorization",
                                            UserManager.getIns().getLoginData() == null ? "Basic CLIENT_CREDENTIALS_PLACEHOLDER" : UserManager.getIns().getLoginData().getAccess_token())
                                    .header("JPushDevice", !TextUtils.isEmpty(MyApplication.getInstance().getRegistrationId()) ? MyApplication.getInstance().getRegistrationId():"")
                                    .header("Device", UserManager.getIns().isFirst() && CommonUtils.permissionCheck(MyApplication.getInstance().getBaseContext(), Manifest.permission.READ_PHONE_STATE) ? PhoneInfoUtils.getDeviceId(MyApplication.getInstance().getBaseContext()) : "")
                                    .header("DeviceModel", PhoneInfoUtils.getPhoneName())
                                    .header("VersionCode", PhoneInfoUtils.getVersionName(MyApplication.getInstance().getBaseContext()))
                                    .header("DeviceType", "0")
                                    .header("AppType", "STUDENT")
                                    .build();
                            return chain.proceed(request);
                        }
                    })
                    .writeTimeout(TIME_OUT, TimeUnit.MINUTES)
                    .readTimeout(TIME_OUT, TimeUnit.MINUTES)
                    .connectTimeout(TIME_OUT, TimeUnit.MINUTES)
                    .build();
            // Retrofit asks converter factories in the order they were added, so the custom Gson
            // factory is tried first and the scalars factory only for types it declines.
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    .client(okHttpClient)
                    .addConverterFactory(CustomGsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build();
            netServvice = mRetrofit.create(NetServvice.class);
        }
        return netServvice;
    }

    public static void release() {
        netServvice = null;
    }

    /**
     * A null or empty string is ignored, keeping both the current host and the cached service.
     */
    public static void reset(String ipStr) {
        if (!TextUtils.isEmpty(ipStr)) {
            IP = ipStr;
            release();
        }
    }

    /**
     * Reads the Set-Cookie headers of each response after it arrives and joins their name=value
     * parts into a local buffer; the response itself is returned unchanged.
     */
    public static class GetCookiesInterceptor implements Interceptor {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            okhttp3.Response originalResponse = chain.proceed(chain.request());
            if (!originalResponse.headers("Set-Cookie").isEmpty()) {
                StringBuffer cookieBuffer = new StringBuffer();
                Observable.from(originalResponse.headers("Set-Cookie"))
                        .map(new Func1<String, String>() {
                            @Override
                            public String call(String s) {
                                // Keeps only the part before the first semicolon, so a header such
                                // as sid=abc; Path=/ is reduced to sid=abc and appended as
                                // sid=abc; to the buffer.
                                String[] cookieArray = s.split(";");
                                return cookieArray[0];
                            }
                        })
                        .subscribe(new Action1<String>() {
                            @Override
                            public void call(String s) {
                                cookieBuffer.append(s).append(";");
                            }
                        });

            }
            return originalResponse;
        }
    }
}
