/*
 * Checks two pieces of the HTTP layer: the query string and body that HttpUtils.postBytesWithQuery
 * sends to a local MockWebServer, and the HMAC-SHA1 bytes that HmacSha1Signature returns for a
 * fixed key and message. The first test reads back the single recorded request and checks its
 * path, content type and body.
 */
package com.selrarel.speech_eval_sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.selrarel.speech_eval_sdk.auth.HmacSha1Signature;

import java.io.IOException;
import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Test;

public class HttpUtilsTest {

    @Test
    public void queryDropsEmptyEntriesAndKeepsOrder() throws Exception {
        MockWebServer server = new MockWebServer();
        // The response is queued before the post, so the asynchronous call gets "ok" and the
        // callback can close it.
        server.enqueue(new MockResponse().setBody("ok"));
        server.start();
        try {
            Map<String, String> query = new LinkedHashMap<>();
            query.put("a", "1");
            // An entry with an empty value must not show up in the query at all.
            query.put("empty", "");
            query.put("b", "2");
            HttpUtils.postBytesWithQuery(server.url("/upload").toString(), query, null, new byte[]{1, 2, 3}, new Callback() {
                @Override public void onFailure(Call call, IOException e) { }
                @Override public void onResponse(Call call, Response response) { response.close(); }
            });
            // The post runs asynchronously through the callback, so this waits up to 10 seconds; a
            // null result fails on the next line.
            RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
            // "a" comes before "b" because LinkedHashMap keeps insertion order, and the empty
            // entry is gone.
            assertEquals("/upload?a=1&b=2", request.getPath());
            assertEquals("application/octet-stream", request.getHeader("Content-Type"));
            assertArrayEquals(new byte[]{1, 2, 3}, request.getBody().readByteArray());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void hmacSha1MatchesTheStandardVector() {
        byte[] mac = HmacSha1Signature.calculateRFC2104HMAC("The quick brown fox jumps over the lazy dog", "key");
        // Signum 1 reads the bytes as unsigned, and "%040x" pads to 40 hex digits (20 bytes), so
        // leading zero bytes still count.
        assertEquals("de7c9b85b8b78aa6bc8a7a36f70a90701c9db4d9", String.format("%040x", new BigInteger(1, mac)));
    }
}
