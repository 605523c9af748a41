/*
 * Retrofit converter that reads the whole body as text, checks the envelope code through
 * BaseObjectModel, and only then deserializes the same text into T with the supplied adapter.
 * Codes 0 and -2 pass. Any other code becomes an ApiException carrying the server's msg, and an
 * empty body becomes code -3.
 */
package com.galrovo.qysh.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.galrovo.qysh.bean.base.BaseObjectModel;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;

public class CustomGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public final Gson mGson;
    public final TypeAdapter<T> adapter;

    public CustomGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.mGson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        String response = value.string();
        BaseObjectModel baseModel = mGson.fromJson(response, BaseObjectModel.class);
        if (baseModel == null) {
            throw new ApiException(-3, "数据解析失败");
        }
        int code = Integer.valueOf(baseModel.code);

        if (code != 0 && code != -2) {
            value.close();
            throw new ApiException(Integer.valueOf(baseModel.code), baseModel.msg);
        }
        MediaType contentType = value.contentType();
        Charset charset = contentType != null ? contentType.charset(UTF_8) : UTF_8;
        // string() has already consumed the body, so the saved text is re-encoded into a stream
        // for the adapter, using the Content-Type charset or UTF-8.
        ByteArrayInputStream byteCream = new ByteArrayInputStream(response.getBytes(charset));
        InputStreamReader isr = new InputStreamReader(byteCream, charset);

        JsonReader jsonReader = mGson.newJsonReader(isr);
        try {
            return adapter.read(jsonReader);
        } finally {
            value.close();
        }

    }
}
