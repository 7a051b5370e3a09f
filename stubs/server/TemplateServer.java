// Stand-in for the template API server, used so the app runs here: it serves
// get-templates, get-cat-templates and /media/ files from stubs/data on loopback.
package server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;

public final class TemplateServer {
    public static final int DEFAULT_PORT = 18765;
    private static final Map<Integer, TemplateServer> RUNNING = new HashMap<>();
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;

    private TemplateServer(HttpServer http, ExecutorService pool) { this.http = http; this.pool = pool; }

    /** Starts a server on 127.0.0.1:port, or returns the one this JVM already runs there. */
    public static synchronized TemplateServer start(int port) throws IOException {
        TemplateServer running = RUNNING.get(port);
        if (running != null) return running;
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        ExecutorService pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "template-server"); t.setDaemon(true); return t; });
        TemplateServer server = new TemplateServer(http, pool);
        http.createContext("/", server::handle);
        http.setExecutor(pool);
        http.start();
        RUNNING.put(server.getPort(), server);
        return server;
    }

    public void stop() {
        synchronized (TemplateServer.class) { RUNNING.remove(getPort(), this); }
        http.stop(0);
        pool.shutdownNow();
    }

    public int getPort() { return http.getAddress().getPort(); }

    public String getBaseUrl() { return "http://localhost:" + getPort() + "/"; }

    public static void main(String[] args) throws Exception {
        TemplateServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Template server running at " + server.getBaseUrl());
        Thread.currentThread().join(); // keep serving until the process is killed
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            if (!"GET".equals(ex.getRequestMethod()) && !"HEAD".equals(ex.getRequestMethod())) {
                send(ex, 405, "text/plain", "method not allowed".getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/get-templates")) {
                JsonObject db = load(), data = new JsonObject();
                data.add("categories", db.getAsJsonArray("categories"));
                data.add("templates", sorted(db.getAsJsonArray("templates"), q.get("sort_by"), null));
                json(ex, true, "ok", data);
            } else if (path.equals("/get-cat-templates")) {
                JsonObject db = load(), data = new JsonObject();
                String catId = q.get("cat_id");
                Integer id = findCategory(db.getAsJsonArray("categories"), catId);
                JsonArray templates = id == null ? new JsonArray() : sorted(db.getAsJsonArray("templates"), q.get("sort_by"), id);
                if (templates.size() > 0) {
                    // A category without templates gets no list, which the app shows as "no data".
                    data.add("templates", templates);
                }
                json(ex, id != null, id != null ? "ok" : catId == null ? "cat_id is required" : "unknown category: " + catId, data);
            } else if (path.startsWith("/media/")) {
                String name = path.substring("/media/".length());
                Path file = Paths.get(System.getProperty("templates.media", "stubs/data/media")).resolve(name.isEmpty() ? "." : name);
                if (name.isEmpty() || name.contains("/") || name.contains("\\") || name.contains("..") || !Files.isRegularFile(file)) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    String type = name.endsWith(".png") ? "image/png" : name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
                    send(ex, 200, type, Files.readAllBytes(file));
                }
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            JsonObject body = new JsonObject();
            body.addProperty("status", false);
            body.addProperty("message", "server error: " + e);
            send(ex, 500, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static JsonObject load() throws IOException {
        try (Reader r = Files.newBufferedReader(Paths.get(System.getProperty("templates.data", "stubs/data/templates.json")), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    private static Integer findCategory(JsonArray categories, String catId) {
        if (catId == null || !catId.trim().matches("-?\\d{1,9}")) return null;
        int id = Integer.parseInt(catId.trim());
        for (JsonElement c : categories) if (c.getAsJsonObject().get("id").getAsInt() == id) return id;
        return null;
    }

    /** Templates of one category (or all when catId is null): popular = views desc, latest = created desc, else file order. */
    private static JsonArray sorted(JsonArray templates, String sortBy, Integer catId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement t : templates) {
            JsonObject o = t.getAsJsonObject();
            if (catId == null || (o.has("cat_id") && o.get("cat_id").getAsInt() == catId)) list.add(o);
        }
        if ("popular".equals(sortBy)) {
            list.sort(Comparator.comparingLong((JsonObject o) -> o.has("views") ? o.get("views").getAsLong() : 0L).reversed());
        } else if ("latest".equals(sortBy)) {
            list.sort(Comparator.comparing((JsonObject o) -> o.has("created") ? o.get("created").getAsString() : "").reversed());
        }
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            q.putIfAbsent(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return q;
    }

    private static void json(HttpExchange ex, boolean status, String message, JsonObject data) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("message", message);
        body.add("data", data);
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(code, head ? -1 : body.length);
        if (!head) try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }
}
