/*
 * Wraps one shared OkHttp client for asynchronous requests and adds a few Android network checks.
 * Each post or get helper builds a request with a form, multipart, JSON or raw-byte body and
 * optional headers, then hands it to client.newCall(...).enqueue. Results therefore come back only
 * through the OkHttp Callback, on OkHttp's own thread, and never as a return value. The client's
 * TLS setup comes from createSocketFactory and getTrustManager, which both run during static
 * initialization. The Context-based checks read the package's requested permissions and the
 * ConnectivityManager state, and they do not use the client.
 */
package com.selrarel.speech_eval_sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.io.File;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class HttpUtils {
    /**
     * Built once when the class loads, so the 15-second read, write and connect limits apply to
     * every request made through these helpers. The trust manager array is fetched a second time
     * here and its first element is cast to X509TrustManager. Class loading fails with
     * ClassCastException if the platform's first default trust manager is of another kind.
     */
    public static final OkHttpClient client = new OkHttpClient.Builder()
            .readTimeout(15, TimeUnit.SECONDS)//设置读取超时时间
            .writeTimeout(15, TimeUnit.SECONDS)//设置写的超时时间
            .connectTimeout(15, TimeUnit.SECONDS)//设置连接超时时间
            .sslSocketFactory(createSocketFactory(), (X509TrustManager) getTrustManager()[0])
            .build();

    public static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    public static final MediaType TEXT = MediaType.get("text/plain");
    /**
     * Body type for the raw bytes sent by postBytes and postBytesWithQuery.
     */
    public static final MediaType OCTET_STREAM = MediaType.get("application/octet-stream");

    // 创建使用系统默认证书校验的安全套接字工厂，用于https请求
    public static SSLSocketFactory createSocketFactory() {
        // Any failure, such as an unavailable protocol or a failing init, is rethrown unchecked.
        // Because client calls this method during static initialization, such a failure surfaces
        // as a class initialization error. Passing null key managers means no client certificate
        // is presented, while the default trust managers decide which server certificates are
        // accepted.
        try {
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, getTrustManager(), new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void doPost(String url, Map<String, String> params, Map<String, String> headers, Callback callback) {
        FormBody.Builder builder = new FormBody.Builder();
        // Entries with null values are left out of the form, so {a=null, b=1} produces the body
        // b=1.
        for (String key : params.keySet()) {
            String value = params.get(key);
            if (value != null) {
                builder.add(key, value);
            }
        }
        // headers goes straight to Headers.of, so it must be non-null here, unlike in postJson and
        // postBytesWithQuery, which check for null first.
        Request request = new Request.Builder().url(url)
                .headers(Headers.of(headers))
                .post(builder.build()).build();

        client.newCall(request).enqueue(callback);
    }

    /**
     * Builds the same URL-encoded form as doPost but returns the unbuilt builder, so the caller
     * can add headers, build the request and choose how to execute it.
     */
    public static Request.Builder getPostRequest(String url, Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        for (String key : params.keySet()) {
            String value = params.get(key);
            if (value != null) {
                builder.add(key, value);
            }
        }
        return new Request.Builder().url(url).post(builder.build());
    }

    // 系统默认的证书校验
    public static TrustManager[] getTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Initialising with a null KeyStore makes the factory use the platform's default
            // trusted certificates. Both createSocketFactory and the client field take their trust
            // managers from this array.
            factory.init((KeyStore) null);
            return factory.getTrustManagers();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 判断用户是否把网络权限打开了,如果打开了返回true
     *
     * @param context 上下文
     * @return 是否打开网络权限
     */
    public static boolean hasInternetPermission(Context context) {
        try {
            String currentPKName = context.getApplicationContext().getPackageName();
            // Only checks whether INTERNET is listed among the permissions the package requests in
            // its manifest, not whether it is currently granted. A failed package lookup, or a
            // package that requests no permissions, gives false.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(currentPKName, PackageManager.GET_PERMISSIONS);
            String[] persimmions = packageInfo.requestedPermissions;
            if (persimmions != null) {
                for (String persimmion : persimmions) {
                    if ("android.permission.INTERNET".equals(persimmion)) {
                        return true;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 检测网络是否可用
     *
     * @param context 上下文
     * @return 网络是否可用
     */
    public static boolean isConnectedToInternet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which counts as not
        // connected. Otherwise the network must be both available and connected.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork == null) return false;
        return activeNetwork.isAvailable() && activeNetwork.isConnected();
    }

    // JSON字符串post请求接口
    public static void postJson(String url, String json, HashMap<String, String> headers, Callback callback) {
        RequestBody body = RequestBody.create(JSON, json);
        Request.Builder builder = new Request.Builder()
                .url(url)
                .post(body);
        // Headers are optional here. Without them the request carries only OkHttp's defaults plus
        // the JSON content type taken from the body.
        if (headers != null) {
            builder = builder.headers(Headers.of(headers));
        }
        Request request = builder.build();
        client.newCall(request).enqueue(callback);
    }

    /**
     * 通过OkHttp使用 POST请求一段输入流
     *
     * @param url      请求的服务端地址
     * @param params   参数
     * @param headers  Headers
     * @param paramKey 音频流传递的参数Key
     * @param fileName 上传的音频文件名称
     * @param buffer   音频流数据
     * @param callback OkHttp的Callback
     */
    public static void postMultipartAudio(String url, Map<String, String> params, Map<String, String> headers, String paramKey, String fileName, byte[] buffer, Callback callback) {
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        for (String key : params.keySet()) {
            String value = params.get(key);
            if (value != null) {
                multipartBodyBuilder.addFormDataPart(key, value);
            }
        }
        multipartBodyBuilder.addFormDataPart(paramKey, fileName, RequestBody.create(MediaType.parse("audio/*"), buffer));
        RequestBody body = multipartBodyBuilder.build();
        Request request = new Request.Builder()
                .url(url)
                .headers(Headers.of(headers))
                .post(body)
                .build();
        client.newCall(request).enqueue(callback);
    }

    /**
     * Post一个文件
     *
     * @param url      文件的服务端地址
     * @param params   其他的请求参数
     * @param file     待上传的文件
     * @param type     上传文件的MIME类型
     * @param callback OkHttp的Callback
     */
    public static void postFile(String url, Map<String, String> params, File file, MediaType type, Callback callback) {
        MultipartBody.Builder requestBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (String key : params.keySet()) {
                String value = params.get(key);
                if (value != null) {
                    requestBuilder.addFormDataPart(key, value);
                }
            }
        }
        RequestBody body = RequestBody.create(type, file);
        // The file part always uses the field name "file" and the file's own name. params may be
        // null, and this method sets no custom headers.
        requestBuilder.addFormDataPart("file", file.getName(), body);
        Request.Builder requestBuilder2 = new Request.Builder()
                .url(url)
                .post(requestBuilder.build());
        client.newCall(requestBuilder2.build()).enqueue(callback);
    }

    /**
     * 以Post传递一串bytes
     *
     * @param url      请求的服务端地址
     * @param params   参数
     * @param array    待发送的数据
     * @param callback OkHttp的Callback
     */
    public static void postBytes(String url, Map<String, String> params, byte[] array, Callback callback) {
        // Same as postBytesWithQuery with no custom headers, so params become URL query
        // parameters, not form fields.
        postBytesWithQuery(url, params, null, array, callback);
    }

    /**
     * 以Post传递一串bytes
     * 增加对query参数的支持
     *
     * @param url      请求的服务端地址
     * @param query   参数
     * @param headers Header参数
     * @param array    待发送的数据
     * @param callback OkHttp的Callback
     */
    public static void postBytesWithQuery(String url, Map<String, String> query, Map<String, String> headers, byte[] array, Callback callback) {
        // Query entries are appended to the URL as key=value pairs joined by &, exactly as given
        // and without encoding. Entries with an empty or null key or value are left out. For
        // example, a url u with {a=1, b=2} becomes u?a=1&b=2, with the map's iteration order
        // deciding the pair order.
        if (query != null && !query.isEmpty()) {
            url += "?";
            StringBuilder stringBuilder = new StringBuilder(url);
            int entryIndex = 0;
            for (Map.Entry<String, String> entry : query.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    if (0 != entryIndex) {
                        stringBuilder.append("&");
                    }
                    stringBuilder.append(key);
                    stringBuilder.append("=");
                    stringBuilder.append(value);
                }
                entryIndex++;
            }
            url = stringBuilder.toString();
        }
        RequestBody body = RequestBody.create(OCTET_STREAM, array);
        Request.Builder builder = new Request.Builder()
                .url(url)
                .post(body);
        if (null != headers) {
            builder = builder.headers(Headers.of(headers));
        }
        Request request = builder.build();
        client.newCall(request).enqueue(callback);
    }

    /**
     * http get with Headers
     * @param headers Headers
     */
    public static void getWithHeaders(String url, Map<String, String> headers, Callback callback) {
        // headers goes to Headers.of without a null check.
        Request.Builder builder = new Request.Builder().url(url).headers(Headers.of(headers)).get();
        client.newCall(builder.build()).enqueue(callback);
    }

    /**
     * 判断网络是否为WIFI
     *
     * @param context Application Context
     * @return 网络是否为WIFI
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getNetworkInfo(TYPE_WIFI) can return null on devices without Wi-Fi, which counts as not
        // connected. The Wi-Fi network must be both available and connected, whether or not it is
        // the active network.
        NetworkInfo wifiNetworkInfo = connectivityManager
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if(wifiNetworkInfo == null) return false;
        return wifiNetworkInfo.isAvailable() && wifiNetworkInfo.isConnected();
    }
}
