/*
 * Retrofit converter factory built around one Gson instance. Responses go to
 * CustomGsonResponseBodyConverter along with the Gson adapter for the target type. Request bodies
 * are serialized by the matching adapter into JSON bytes. The constructor is private, so create(),
 * which uses a default Gson, is the only way to get an instance.
 */
package com.galrovo.qysh.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class CustomGsonConverterFactory extends Converter.Factory {

    /**
     * This content type, JSON in UTF-8, is attached to every request body this factory produces.
     */
    private static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    private final Gson gson;

    private CustomGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static CustomGsonConverterFactory create() {
        return new CustomGsonConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new CustomGsonResponseBodyConverter<>(gson, gson.getAdapter(TypeToken.get(type)));
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // The cast lets the adapter accept the Object that convert receives; the adapter is looked
        // up from the parameter type, so the value matches it.
        final TypeAdapter<Object> adapter = (TypeAdapter<Object>) gson.getAdapter(TypeToken.get(type));
        return new Converter<Object, RequestBody>() {
            @Override
            public RequestBody convert(Object value) throws IOException {
                Buffer buffer = new Buffer();
                // The UTF-8 writer encodes text in the same charset that MEDIA_TYPE declares.
                JsonWriter writer = gson.newJsonWriter(new OutputStreamWriter(buffer.outputStream(), Charset.forName("UTF-8")));
                adapter.write(writer, value);
                // Closing flushes the characters held in the OutputStreamWriter into the Buffer;
                // reading before that could produce an incomplete body.
                writer.close();
                // The entire buffer is read out as a ByteString and becomes the body content.
                return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
            }
        };
    }
}
