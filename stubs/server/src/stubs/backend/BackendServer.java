/*
 * Stand-in for the app's backend (not part of the app): a small HTTP server on this machine's
 * loopback that serves the app's ApiService paths, so that the app can run under Robolectric.
 * Path = the Retrofit method's own name (POST or GET /getDeviceInfo, ...); each answer is the app's
 * BaseServerResponse shape {"data": ..., "error": {"code", "message"}, "statusCode": ...}.
 * The state and the answers live in Backend; this class does the HTTP part and the session cookie.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

public final class BackendServer implements AutoCloseable {

    /** Name of the session cookie; the app's CookieCaptureInterceptor keeps "name=value". */
    public static final String COOKIE = "MHEMSSESSION";

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private volatile Backend backend;

    private BackendServer(HttpServer http, Backend backend) {
        this.http = http;
        this.backend = backend;
    }

    /** Starts on a free loopback port with the shipped seed. */
    public static BackendServer start() throws IOException {
        return start(0);
    }

    private static BackendServer shared;

    private static String lastTest;

    /**
     * One server per class loader (a Robolectric sandbox keeps the app's RetrofitObject, which
     * reads the base URL once): started on first use, and the system property mhems.baseUrl points
     * the app at it. Call it before the app first touches the network. Each test (named by
     * TestStarts) starts from the seed again, so no test sees what another one sent, and as a new
     * app process: without the session cookie a former test's app kept in RetrofitObject, and
     * without the Application that lifecycle's AndroidViewModelFactory kept from it.
     */
    public static synchronized BackendServer shared() {
        if (shared == null) {
            try {
                shared = start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        String test = System.getProperty("stubs.test");
        if (test != null && !test.equals(lastTest)) {
            if (lastTest != null) {
                shared.backend = new Backend(Backend.loadSeed());
                com.brisazo.ambulanceapp.business.networking.RetrofitObject.extraHeaders = null;
                try {
                    java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
                    factory.setAccessible(true);
                    factory.set(null, null);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
            lastTest = test;
        }
        System.setProperty("mhems.baseUrl", shared.baseUrl());
        return shared;
    }

    public static BackendServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer server = new BackendServer(http, new Backend(Backend.loadSeed()));
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        Backend.log("listening on " + server.baseUrl());
        return server;
    }

    /** Base URL for the app's Retrofit (the system property mhems.baseUrl), with its trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The state, for tests: devices registered, OTPs issued, requests kept. */
    public Backend backend() {
        return backend;
    }

    @Override
    public void close() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            byte[] file = backend.files.get(path.substring(1));
            if (file != null) { // an uploaded file, served back as it came
                Backend.log("GET " + path + " -> " + file.length + " bytes");
                exchange.sendResponseHeaders(200, file.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(file);
                }
                return;
            }
            JsonObject params = params(exchange);
            String sessionId = cookie(exchange.getRequestHeaders().getFirst("Cookie"));
            Backend.Session session = backend.session(sessionId);
            if (session == null) {
                session = backend.newSession();
                exchange.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + session.id + "; Path=/; HttpOnly");
            }
            int httpCode = 200;
            JsonObject reply = new JsonObject();
            try {
                JsonElement data = backend.call(name, params, session);
                reply.add("data", data);
                reply.add("error", null);
                reply.addProperty("statusCode", 200);
            } catch (Backend.Failure failure) {
                // The app reads a server error from the body of a 2xx reply (errorViewModel);
                // an unknown path is an HTTP 404, a fault of this server an HTTP 500.
                if (failure.code == 404 || failure.code == 500) httpCode = failure.code;
                JsonObject error = new JsonObject();
                error.addProperty("code", failure.code);
                error.addProperty("message", failure.getMessage());
                reply.add("data", null);
                reply.add("error", error);
                reply.addProperty("statusCode", failure.code);
            }
            Backend.log(exchange.getRequestMethod() + " /" + name + " -> " + reply.get("statusCode"));
            byte[] body = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(httpCode, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } catch (RuntimeException e) {
            Backend.log("failed: " + e);
            throw e;
        }
    }

    /** Query parameters, then the body: a JSON object, a form, or multipart fields and files. */
    private static JsonObject params(HttpExchange exchange) throws IOException {
        JsonObject params = new JsonObject();
        addForm(params, exchange.getRequestURI().getRawQuery());
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/")) {
            Multipart.read(body, type, params);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            addForm(params, text);
        } else if (!text.isEmpty()) {
            JsonElement json = JsonParser.parseString(text);
            if (json.isJsonObject()) {
                json.getAsJsonObject().entrySet().forEach(e -> params.add(e.getKey(), e.getValue()));
            } else {
                params.add("body", json);
            }
        }
        return params;
    }

    private static void addForm(JsonObject params, String form) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.addProperty(key, value);
        }
    }

    private static String cookie(String header) {
        if (header == null) return null;
        for (String part : header.split(";")) {
            String p = part.trim();
            if (p.startsWith(COOKIE + "=")) return p.substring(COOKIE.length() + 1);
        }
        return null;
    }
}
