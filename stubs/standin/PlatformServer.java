/*
 * Stand-in for the platform's HTTP API (a host: the server RetrofitService's paths belong to). A
 * plain HTTP server on 127.0.0.1 (JDK's com.sun.net.httpserver, a free port unless one is asked
 * for) that answers each "METHOD path" from a JSON data file the run supplies, in the envelope
 * HttpResult reads ({"errCode":0,"message":"success","data":...}), and keeps what the app posts
 * or puts. The app is pointed at baseUrl() through its own setting:
 * RetrofitServiceHelper.getInstance().saveBaseUrlType(1, server.baseUrl()).
 *
 * Data file:
 *   { "routes": {
 *       "GET auth/v1/sendSms":                         { "data": null },
 *       "POST auth/v1/app/loginByMobile":              { "data": { "token": "t1" } },
 *       "GET sensorDevice/v1/mobile/sensorDevices/{sn}": { "data": { ... } },
 *       "PUT mobile/v1/mobile/devices/{sn}/deployInfo": { "data": null,
 *                       "mergeInto": "GET sensorDevice/v1/mobile/sensorDevices/{sn}" },
 *       "POST ticket/v1/internalTickets":              { "data": null,
 *                       "appendTo": "GET ticket/v1/internalTickets" },
 *       "GET auth/v1/lslogout":                        { "status": 401, "errCode": 401, "message": "..." },
 *       "GET files/logo.png":                          { "file": "logo.png", "contentType": "image/png" } } }
 * A path segment "{name}" matches any one segment; the route with the most literal segments wins.
 * "status" (default 200), "errCode" (default 0) and "message" shape the answer; "file" (relative
 * to the data file), "base64" or "text" answer with raw content instead. "mergeInto" merges the
 * request's JSON body into the named route's data object (or into the object at the dot path
 * "mergeAt" inside it, e.g. "deployment"), "appendTo" adds it to the named route's data.list (and
 * total), so later GETs show the change; "{name}" in the target takes the value the
 * request's path had there. "${baseUrl}" in any string of the data is replaced by baseUrl().
 * An unknown route answers 404 in the same envelope. Every request is recorded (requests(), or
 * GET /__standin/requests).
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PlatformServer {

    /**
     * One request as the server received it.
     */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final String authorization;
        /**
         * The parsed JSON body, a JSON string of the raw text for other bodies, or JsonNull.
         */
        public final JsonElement body;

        Request(String method, String path, Map<String, String> query, String authorization, JsonElement body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.authorization = authorization;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + query + " " + body;
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer server;
    private final ExecutorService executor;
    private final File baseDir;
    private final Map<String, JsonObject> routes = new LinkedHashMap<>();
    private final List<Request> requests = new ArrayList<>();
    private final String baseUrl;

    private PlatformServer(JsonObject data, File baseDir, int port) throws IOException {
        this.baseDir = baseDir;
        JsonObject routeData = data.has("routes") ? data.getAsJsonObject("routes") : new JsonObject();
        for (Map.Entry<String, JsonElement> entry : routeData.entrySet()) {
            routes.put(normalizeKey(entry.getKey()), entry.getValue().getAsJsonObject());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "platform-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * Serves the routes of a data file; port 0 takes a free port.
     */
    public static PlatformServer start(File dataFile, int port) throws IOException {
        String text = new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8);
        return new PlatformServer(JsonParser.parseString(text).getAsJsonObject(),
                dataFile.getAbsoluteFile().getParentFile(), port);
    }

    public static PlatformServer start(File dataFile) throws IOException {
        return start(dataFile, 0);
    }

    /**
     * Serves routes given as JSON text; "file" answers are looked up relative to baseDir.
     */
    public static PlatformServer start(String json, File baseDir, int port) throws IOException {
        return new PlatformServer(JsonParser.parseString(json).getAsJsonObject(), baseDir, port);
    }

    /**
     * "http://127.0.0.1:PORT/", ready for RetrofitServiceHelper.saveBaseUrlType(1, ...).
     */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public synchronized List<Request> requests() {
        return Collections.unmodifiableList(new ArrayList<>(requests));
    }

    /**
     * The requests made to one route, e.g. requests("POST", "auth/v1/app/loginByMobile").
     */
    public synchronized List<Request> requests(String method, String path) {
        List<Request> matching = new ArrayList<>();
        String wanted = trimSlashes(path);
        for (Request request : requests) {
            if (request.method.equalsIgnoreCase(method) && request.path.equals(wanted)) {
                matching.add(request);
            }
        }
        return matching;
    }

    /**
     * The current data a route answers with (after merges and appends), or null if no such route.
     */
    public synchronized JsonElement data(String routeKey) {
        JsonObject spec = routes.get(normalizeKey(routeKey));
        return spec == null || !spec.has("data") ? null : spec.get("data").deepCopy();
    }

    /**
     * Adds or replaces a route while running.
     */
    public synchronized void put(String routeKey, JsonObject spec) {
        routes.put(normalizeKey(routeKey), spec.deepCopy());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod().toUpperCase();
            String path = trimSlashes(exchange.getRequestURI().getRawPath());
            path = URLDecoder.decode(path, "UTF-8");
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            byte[] bodyBytes = readAll(exchange.getRequestBody());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            JsonElement body = parseBody(bodyBytes, contentType);
            Request request = new Request(method, path, query,
                    exchange.getRequestHeaders().getFirst("Authorization"), body);
            if (method.equals("GET") && path.equals("__standin/requests")) {
                send(exchange, 200, "application/json", GSON.toJson(requests()).getBytes(StandardCharsets.UTF_8));
                return;
            }
            answer(exchange, request);
        } catch (RuntimeException e) {
            send(exchange, 500, "application/json", envelope(500, "stand-in error: " + e, JsonNull.INSTANCE));
        } finally {
            exchange.close();
        }
    }

    private void answer(HttpExchange exchange, Request request) throws IOException {
        JsonObject spec;
        String routeKey;
        Map<String, String> pathValues = new LinkedHashMap<>();
        synchronized (this) {
            requests.add(request);
            routeKey = match(request.method, request.path, pathValues);
            spec = routeKey == null ? null : routes.get(routeKey);
            if (spec != null) {
                if (spec.has("mergeInto")) {
                    mergeInto(fill(spec.get("mergeInto").getAsString(), pathValues),
                            spec.has("mergeAt") ? spec.get("mergeAt").getAsString() : null, request.body);
                }
                if (spec.has("appendTo")) {
                    appendTo(fill(spec.get("appendTo").getAsString(), pathValues), request.body);
                }
                spec = spec.deepCopy();
            }
        }
        if (spec == null) {
            send(exchange, 404, "application/json",
                    envelope(404, "no data for " + request.method + " " + request.path, JsonNull.INSTANCE));
            return;
        }
        int status = spec.has("status") ? spec.get("status").getAsInt() : 200;
        String contentType = spec.has("contentType") ? spec.get("contentType").getAsString() : null;
        if (spec.has("file")) {
            byte[] bytes = Files.readAllBytes(new File(baseDir, spec.get("file").getAsString()).toPath());
            send(exchange, status, contentType == null ? "application/octet-stream" : contentType, bytes);
        } else if (spec.has("base64")) {
            send(exchange, status, contentType == null ? "application/octet-stream" : contentType,
                    Base64.getDecoder().decode(spec.get("base64").getAsString()));
        } else if (spec.has("text")) {
            send(exchange, status, contentType == null ? "text/plain; charset=utf-8" : contentType,
                    withBaseUrl(spec.get("text").getAsString()).getBytes(StandardCharsets.UTF_8));
        } else {
            int errCode = spec.has("errCode") ? spec.get("errCode").getAsInt() : 0;
            String message = spec.has("message") ? spec.get("message").getAsString() : (errCode == 0 ? "success" : "error");
            JsonElement data = spec.has("data") ? resolve(spec.get("data")) : JsonNull.INSTANCE;
            send(exchange, status, "application/json", envelope(errCode, message, data));
        }
    }

    /**
     * The most specific route for the request; fills pathValues with the "{name}" segments.
     */
    private String match(String method, String path, Map<String, String> pathValues) {
        String[] segments = path.isEmpty() ? new String[0] : path.split("/");
        String best = null;
        int bestScore = -1;
        Map<String, String> bestValues = null;
        for (String key : routes.keySet()) {
            int space = key.indexOf(' ');
            if (!key.substring(0, space).equals(method)) {
                continue;
            }
            String pattern = key.substring(space + 1);
            String[] parts = pattern.isEmpty() ? new String[0] : pattern.split("/");
            if (parts.length != segments.length) {
                continue;
            }
            Map<String, String> values = new LinkedHashMap<>();
            int score = 0;
            boolean matches = true;
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{") && parts[i].endsWith("}")) {
                    values.put(parts[i].substring(1, parts[i].length() - 1), segments[i]);
                } else if (parts[i].equals(segments[i])) {
                    score++;
                } else {
                    matches = false;
                    break;
                }
            }
            if (matches && score > bestScore) {
                best = key;
                bestScore = score;
                bestValues = values;
            }
        }
        if (bestValues != null) {
            pathValues.putAll(bestValues);
        }
        return best;
    }

    /**
     * The route a change goes to: the exact one if it exists, else a copy of the template route
     * that answers it, kept under the exact key from now on.
     */
    private JsonObject targetRoute(String targetKey) {
        String key = normalizeKey(targetKey);
        JsonObject exact = routes.get(key);
        if (exact != null) {
            return exact;
        }
        int space = key.indexOf(' ');
        String template = match(key.substring(0, space), key.substring(space + 1), new LinkedHashMap<>());
        JsonObject copy = template == null ? new JsonObject() : routes.get(template).deepCopy();
        routes.put(key, copy);
        return copy;
    }

    private void mergeInto(String targetKey, String mergeAt, JsonElement body) {
        if (body == null || !body.isJsonObject()) {
            return;
        }
        JsonObject route = targetRoute(targetKey);
        JsonObject target = child(route, "data");
        if (mergeAt != null) {
            for (String name : mergeAt.split("\\.")) {
                target = child(target, name);
            }
        }
        for (Map.Entry<String, JsonElement> entry : body.getAsJsonObject().entrySet()) {
            target.add(entry.getKey(), entry.getValue().deepCopy());
        }
    }

    /**
     * The object under name, made (replacing any non-object value) when missing.
     */
    private static JsonObject child(JsonObject parent, String name) {
        JsonElement element = parent.get(name);
        if (element == null || !element.isJsonObject()) {
            element = new JsonObject();
            parent.add(name, element);
        }
        return element.getAsJsonObject();
    }

    private void appendTo(String targetKey, JsonElement body) {
        if (body == null || body.isJsonNull()) {
            return;
        }
        JsonObject page = child(targetRoute(targetKey), "data");
        JsonArray list = page.has("list") && page.get("list").isJsonArray() ? page.getAsJsonArray("list") : new JsonArray();
        list.add(body.deepCopy());
        page.add("list", list);
        page.addProperty("total", list.size());
    }

    private static String fill(String key, Map<String, String> pathValues) {
        String filled = key;
        for (Map.Entry<String, String> entry : pathValues.entrySet()) {
            filled = filled.replace("{" + entry.getKey() + "}", entry.getValue());
        }
        return filled;
    }

    private JsonElement resolve(JsonElement element) {
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            return new JsonPrimitive(withBaseUrl(element.getAsString()));
        }
        if (element.isJsonArray()) {
            JsonArray array = new JsonArray();
            for (JsonElement item : element.getAsJsonArray()) {
                array.add(resolve(item));
            }
            return array;
        }
        if (element.isJsonObject()) {
            JsonObject object = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                object.add(entry.getKey(), resolve(entry.getValue()));
            }
            return object;
        }
        return element;
    }

    private String withBaseUrl(String text) {
        return text.replace("${baseUrl}", baseUrl);
    }

    private static byte[] envelope(int errCode, String message, JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("errCode", errCode);
        envelope.addProperty("message", message);
        envelope.add("data", data);
        return GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream output = exchange.getResponseBody()) {
                output.write(bytes);
            }
        }
    }

    private static JsonElement parseBody(byte[] bytes, String contentType) {
        if (bytes.length == 0) {
            return JsonNull.INSTANCE;
        }
        if (contentType != null && contentType.startsWith("multipart/")) {
            JsonObject upload = new JsonObject();
            upload.addProperty("multipart", true);
            upload.addProperty("size", bytes.length);
            return upload;
        }
        String text = new String(bytes, StandardCharsets.UTF_8);
        try {
            return JsonParser.parseString(text);
        } catch (JsonParseException e) {
            return new JsonPrimitive(text);
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) throws IOException {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            String name = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), "UTF-8");
            String value = equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), "UTF-8");
            query.merge(name, value, (a, b) -> a + "," + b);
        }
        return query;
    }

    private static byte[] readAll(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = input.read(buffer)) != -1) {
            output.write(buffer, 0, count);
        }
        return output.toByteArray();
    }

    private static String normalizeKey(String key) {
        String trimmed = key.trim();
        int space = trimmed.indexOf(' ');
        if (space < 0) {
            throw new IllegalArgumentException("route key must be \"METHOD path\": " + key);
        }
        return trimmed.substring(0, space).toUpperCase() + " " + trimSlashes(trimmed.substring(space + 1).trim());
    }

    private static String trimSlashes(String path) {
        String trimmed = path;
        while (trimmed.startsWith("/")) {
            trimmed = trimmed.substring(1);
        }
        while (trimmed.endsWith("/")) {
            trimmed = trimmed.substring(0, trimmed.length() - 1);
        }
        return trimmed;
    }

    /**
     * java standin.PlatformServer DATA_FILE [PORT]: serves until stopped, printing the base URL.
     */
    public static void main(String[] args) throws IOException, InterruptedException {
        if (args.length < 1) {
            System.err.println("usage: PlatformServer DATA_FILE [PORT]");
            System.exit(2);
        }
        PlatformServer platformServer = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println(platformServer.baseUrl());
        Thread.currentThread().join();
    }
}
