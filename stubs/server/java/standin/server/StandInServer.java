// Stand-in for the app's own REST server (NetServvice's paths), which can't be had here: an HTTPS
// server on 127.0.0.1 keeping its state in memory, seeded from the data files in stubs/server/seed/.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInServer {

    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A file's bytes, sent as they are (audio, images, uploads). */
    public static class Raw {
        final byte[] bytes;
        final String type;

        public Raw(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    /** A handler's answer that is not the usual success envelope. */
    public static class Reply {
        final int status;
        final JsonElement body;

        public Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    public static class Req {
        public String method, path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public JsonElement json = JsonNull.INSTANCE;
        public String token;
        public JsonObject user;

        public String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        public int i(String name, int def) {
            try {
                return Integer.parseInt(p(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    public static final String API = "/api/";

    public JsonObject db;
    public final List<String> log = Collections.synchronizedList(new ArrayList<String>());
    public final Map<String, String> tokens = Collections.synchronizedMap(new HashMap<String, String>());
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final List<String> publicPaths = new ArrayList<>();
    private HttpsServer http;

    public StandInServer() throws Exception {
        reseed();
        Routes.install(this);
    }

    /** Back to the seeded state: the data files' records, no tokens, an empty log. */
    public synchronized void reseed() throws Exception {
        JsonObject all = new JsonObject();
        File[] seeds = new File(System.getProperty("standin.seed", "stubs/server/seed")).listFiles();
        java.util.Arrays.sort(seeds);
        for (File seed : seeds) {
            // "{base}" in the data stands for this server's address (its port is chosen at start).
            String text = new String(java.nio.file.Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8)
                    .replace("{base}", http == null ? "" : baseUrl());
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                all.add(e.getKey(), e.getValue());
            }
        }
        db = all;
        tokens.clear();
        log.clear();
    }

    public static StandInServer start(int port) throws Exception {
        StandInServer s = new StandInServer();
        s.listen(port);
        s.reseed();
        return s;
    }

    /** The requests logged since the last call. */
    public List<String> drain() {
        synchronized (log) {
            List<String> out = new ArrayList<>(log);
            log.clear();
            return out;
        }
    }

    public void on(String path, Handler h) {
        routes.put(path, h);
    }

    /** Paths that answer without a login token (the app calls them before logging in). */
    public void open(String... paths) {
        Collections.addAll(publicPaths, paths);
    }

    public void listen(int port) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        char[] pw = "changeit".toCharArray();
        try (InputStream in = new FileInputStream(System.getProperty("test.tls.keystore", "target/tls/server.p12"))) {
            ks.load(in, pw);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        http = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setHttpsConfigurator(new HttpsConfigurator(ssl));
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    /** What NetWorkClient.reset takes: host, port and the API's path. */
    public String apiHost() {
        return "127.0.0.1:" + http.getAddress().getPort() + "/api";
    }

    public String baseUrl() {
        return "https://" + apiHost() + "/";
    }

    public static JsonObject ok(Object data) {
        JsonObject o = envelope("0", "操作成功", true);
        o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o;
    }

    public static Reply fail(String code, String msg) {
        return new Reply(200, envelope(code, msg, false));
    }

    public static Reply status(int status, String msg) {
        return new Reply(status, envelope(String.valueOf(status), msg, false));
    }

    private static JsonObject envelope(String code, String msg, boolean status) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("status", status);
        return o;
    }

    public JsonObject userByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : find(db.getAsJsonArray("students"), "id", id);
    }

    public static JsonObject find(JsonArray arr, String key, String value) {
        for (JsonElement e : arr) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private void serve(HttpExchange ex) {
        int code = 200;
        JsonElement body;
        try {
            Req req = parse(ex);
            log.add(req.method + " " + req.path + " " + req.params);
            Handler h = routes.get(req.path);
            for (Map.Entry<String, Handler> e : routes.entrySet()) {
                if (h == null && e.getKey().endsWith("/") && req.path.startsWith(e.getKey())) {
                    h = e.getValue();
                }
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            req.token = auth;
            req.user = userByToken(auth);
            if (h == null) {
                Reply r = status(404, "no such path: " + req.path);
                code = r.status;
                body = r.body;
            } else if (req.user == null && !publicPaths.contains(req.path)
                    && publicPaths.stream().noneMatch(p -> p.endsWith("/") && req.path.startsWith(p))) {
                code = 401;
                body = envelope("401", "unauthorized", false);
            } else {
                Object out = h.handle(req);
                if (out instanceof Raw) {
                    ex.getResponseHeaders().set("Content-Type", ((Raw) out).type);
                    ex.sendResponseHeaders(200, ((Raw) out).bytes.length);
                    try (OutputStream os = ex.getResponseBody()) {
                        os.write(((Raw) out).bytes);
                    }
                    return;
                }
                if (out instanceof Reply) {
                    code = ((Reply) out).status;
                    body = ((Reply) out).body;
                } else if (out instanceof JsonObject && ((JsonObject) out).has("code")) {
                    body = (JsonObject) out;
                } else {
                    body = ok(out);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            body = envelope("500", String.valueOf(e), false);
        }
        try {
            byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(code, bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static Req parse(HttpExchange ex) throws Exception {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        r.path = path.startsWith(API) ? path.substring(API.length()) : path.substring(1);
        form(ex.getRequestURI().getRawQuery(), r.params);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        try (InputStream in = ex.getRequestBody()) {
            while ((n = in.read(buf)) > 0) {
                bos.write(buf, 0, n);
            }
        }
        byte[] raw = bos.toByteArray();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/json") && raw.length > 0) {
            r.json = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            form(new String(raw, StandardCharsets.UTF_8), r.params);
        } else if (type.startsWith("multipart/")) {
            multipart(raw, type.substring(type.indexOf("boundary=") + 9), r);
        }
        return r;
    }

    private static void form(String s, Map<String, String> into) throws Exception {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
        }
    }

    private static void multipart(byte[] raw, String boundary, Req r) {
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String data = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            int ni = head.indexOf("name=\"");
            if (ni < 0) {
                continue;
            }
            String name = head.substring(ni + 6, head.indexOf('"', ni + 6));
            byte[] bytes = data.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) {
                r.files.put(name + "#" + r.files.size(), bytes);
            } else {
                r.params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }
}
