// Stand-in for the app's config server (not to be had here): answers from a JSON data file
// (config.json beside this file) on the JDK's HttpServer.
package configserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class ConfigServer {
    private final HttpServer server;
    private final JsonObject data;

    /** Serves data (configs by key, policy pages by umengid, pages by name) on port, 0 for a free one. */
    public ConfigServer(int port, String json) throws IOException {
        data = JsonParser.parseString(json).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        JsonObject answer = new JsonObject();
        if (path.equals("/api/queryConfigByKey")) {
            JsonElement entry = find("configs", form.get("key"));
            if (entry != null) {
                answer = entry.getAsJsonObject().deepCopy();
            }
            answer.addProperty("code", entry == null ? 404 : 200);
        } else if (path.equals("/api/getPolicyInfo")) {
            JsonElement page = find("policies", form.get("umengid"));
            answer.addProperty("code", page == null ? 404 : 200);
            if (page != null) {
                JsonObject obj = new JsonObject();
                obj.add("pageUrl", page);
                answer.add("obj", obj);
            }
        } else {
            JsonElement page = path.startsWith("/m/") ? find("pages", path.substring(3)) : null;
            reply(exchange, page == null ? 404 : 200, "text/html", page == null ? "" : page.getAsString());
            return;
        }
        reply(exchange, 200, "application/json", answer.toString());
    }

    private JsonElement find(String section, String name) {
        JsonObject entries = data.getAsJsonObject(section);
        return entries == null || name == null ? null : entries.get(name);
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void reply(HttpExchange exchange, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
