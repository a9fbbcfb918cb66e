/*
 * Answers every path through one context whose handler is synchronized, so requests, the account
 * maps and lastCode never interleave; a handler exception is sent back as a 500 with the exception
 * text. handle routes by exact path or pattern and sends wallpapers with their tag ids swapped for
 * tag objects. It pages category and tag lists by page_size and hands the remaining /api/v2/ paths
 * to account, whose error objects carry the status to send. start must run before any request,
 * since it loads data with the local base URL written into file paths and empties all in-memory
 * state.
 */
package backend;

// Stands in for the wallpaper backend (remote config, validate, home, tags, categories, products,
// related, report, fonts and labels, how-to, accounts with e-mail codes). It serves on 127.0.0.1
// the JSON the app's handlers parse, computed from data.json beside it; file paths in the data
// ("/files/...") are answered as URLs on this server. Accounts, codes and tokens live in memory;
// the last code sent to an address is readable through lastCode(email), as a mailbox would be.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BackendServer {
    private static HttpServer server;
    private static JSONObject data;
    private static final Random random = new Random();
    // Bodies of the reports received, newest last.
    public static final List<String> reports = new ArrayList<>();
    // email -> {id, email, password, verified}; ref -> {email, code, access_token}; token -> email.
    private static final Map<String, JSONObject> accounts = new HashMap<>();
    private static final Map<String, JSONObject> codes = new HashMap<>();
    private static final Map<String, String> tokens = new HashMap<>();
    private static final Map<String, String> mailbox = new HashMap<>();
    private static int lastId;

    /** Starts on 127.0.0.1 (port 0 = a free port) and returns the base URL, e.g. http://127.0.0.1:PORT. */
    public static synchronized String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            data = new JSONObject(new String(read("data.json"), StandardCharsets.UTF_8).replace("\"/files/", "\"" + base + "/files/"));
        } catch (JSONException e) {
            throw new IOException(e);
        }
        reports.clear();
        accounts.clear();
        codes.clear();
        tokens.clear();
        mailbox.clear();
        server.createContext("/", exchange -> {
            try {
                handle(exchange, base);
            } catch (Exception e) {
                e.printStackTrace();
                answer(exchange, 500, "{\"message\":\"" + e + "\"}", "application/json");
            }
        });
        server.start();
        return base;
    }

    // Not synchronized: stopping waits for the request in hand, whose handler takes the lock.
    public static void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The last e-mail code sent to this address, or null. */
    public static synchronized String lastCode(String email) {
        return mailbox.get(email);
    }

    /** The data the answers are made from; a test may change it (the alert, for one). */
    public static JSONObject data() {
        return data;
    }

    // A file beside this class: from the class path, else from the source tree.
    private static byte[] read(String name) throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream(name);
        try (InputStream stream = in != null ? in : new FileInputStream("stubs/backend/" + name)) {
            return stream.readAllBytes();
        }
    }

    private static void answer(HttpExchange exchange, int code, String body, String type) throws IOException {
        answer(exchange, code, body.getBytes(StandardCharsets.UTF_8), type);
    }

    private static void answer(HttpExchange exchange, int code, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static synchronized void handle(HttpExchange exchange, String base) throws Exception {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        int page = query != null && query.startsWith("page=") ? Integer.parseInt(query.substring(5)) : 1;
        String[] parts = path.split("/");
        JSONObject body = exchange.getRequestMethod().equals("POST")
                ? new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)) : null;
        if (path.startsWith("/files/")) {
            String type = path.endsWith(".png") ? "image/png" : path.endsWith(".jpg") ? "image/jpeg"
                    : path.endsWith(".ttf") ? "font/ttf" : "video/mp4";
            answer(exchange, 200, read("files/" + path.substring(7)), type);
            return;
        }
        JSONObject reply;
        if (path.equals("/configs.json")) {
            reply = new JSONObject().put("host", base);
        } else if (path.equals("/api/v2/check/validate")) {
            reply = new JSONObject().put("data", data.getJSONObject("alert"));
        } else if (path.equals("/api/wallpaper/v3/home")) {
            JSONArray sections = new JSONArray();
            for (JSONObject section : list(data.getJSONArray("sections"))) {
                JSONArray items = new JSONArray();
                for (int i = 0; i < section.getJSONArray("products").length(); i++) {
                    items.put(wallpaper(find("wallpapers", section.getJSONArray("products").getString(i))));
                }
                sections.put(new JSONObject().put("type", section.getString("type")).put("title", section.getString("title")).put("data", items));
            }
            reply = new JSONObject().put("hot_product", wallpaper(find("wallpapers", data.getString("hot_product")))).put("sections", sections);
        } else if (path.equals("/api/wallpaper/v3/tag/hot")) {
            JSONArray tags = new JSONArray();
            for (int i = 0; i < data.getJSONArray("hot_tags").length(); i++) {
                tags.put(find("tags", data.getJSONArray("hot_tags").getString(i)));
            }
            reply = new JSONObject().put("title", data.getString("hot_tag_title")).put("data", tags);
        } else if (path.equals("/api/wallpaper/v3/category")) {
            reply = new JSONObject().put("data", data.getJSONArray("categories"));
        } else if (path.matches("/api/wallpaper/v3/(category|tag)/[^/]+/product")) {
            boolean byCategory = parts[4].equals("category");
            JSONObject owner = find(byCategory ? "categories" : "tags", parts[5]);
            if (owner == null) {
                answer(exchange, 404, "{\"message\":\"not found\"}", "application/json");
                return;
            }
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject w : list(data.getJSONArray("wallpapers"))) {
                if (byCategory ? w.getString("category_id").equals(parts[5]) : hasTag(w, parts[5])) {
                    items.add(wallpaper(w));
                }
            }
            int size = data.getInt("page_size");
            JSONArray pageItems = new JSONArray(items.subList(Math.min((page - 1) * size, items.size()), Math.min(page * size, items.size())));
            JSONObject meta = new JSONObject().put("current_page", page).put("last_page", Math.max(1, (items.size() + size - 1) / size));
            reply = new JSONObject().put(byCategory ? "category" : "tag", owner)
                    .put("data", new JSONObject().put("data", pageItems).put("meta", meta));
        } else if (path.matches("/api/wallpaper/v3/product/[^/]+/related")) {
            JSONObject product = find("wallpapers", parts[5]);
            if (product == null) {
                answer(exchange, 404, "{\"message\":\"not found\"}", "application/json");
                return;
            }
            JSONArray related = new JSONArray();
            for (JSONObject w : list(data.getJSONArray("wallpapers"))) {
                if (w != product && w.getString("category_id").equals(product.getString("category_id"))) {
                    related.put(wallpaper(w));
                }
            }
            reply = new JSONObject().put("data", new JSONObject().put("title", product.getString("title"))
                    .put("product", wallpaper(product)).put("data", related));
        } else if (path.equals("/api/wallpaper/v3/report")) {
            reports.add(body.toString());
            reply = new JSONObject().put("message", "ok");
        } else if (path.equals("/api/wallpaper/v3/fonts_labels")) {
            reply = new JSONObject().put("fonts", data.getJSONArray("fonts")).put("labels", data.getJSONArray("labels"));
        } else if (path.equals("/api/wallpaper/v3/howto")) {
            reply = new JSONObject().put("howto", data.getString("howto"));
        } else if (path.startsWith("/api/v2/")) {
            reply = account(path.substring(8), body, exchange.getRequestHeaders().getFirst("Authorization"));
            if (reply.has("message")) {
                answer(exchange, reply.getInt("status"), reply.toString(), "application/json");
                return;
            }
        } else {
            answer(exchange, 404, "{\"message\":\"not found\"}", "application/json");
            return;
        }
        answer(exchange, 200, reply.toString(), "application/json");
    }

    // The account endpoints; a wrong input gives {"status": code, "message": text}.
    private static JSONObject account(String action, JSONObject body, String authorization) throws JSONException {
        String email = body.optString("email");
        JSONObject account = accounts.get(email);
        switch (action) {
            case "signup":
                String password = body.optString("password");
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || password.length() < 6 || !password.equals(body.optString("confirm_password"))) {
                    return error(400, "invalid input");
                }
                if (account != null && account.getBoolean("verified")) {
                    return error(409, "email already registered");
                }
                accounts.put(email, new JSONObject().put("id", String.valueOf(++lastId)).put("email", email).put("password", password).put("verified", false));
                return emailCode(email);
            case "login":
                if (account == null || !body.optString("password").equals(account.optString("password", null))) {
                    return error(401, "wrong email or password");
                }
                return account.getBoolean("verified") ? member(account) : emailCode(email);
            case "verify_email_code":
                JSONObject sent = codes.get(body.optString("ref"));
                if (sent == null || !sent.getString("code").equals(body.optString("code"))) {
                    return error(401, "wrong code");
                }
                codes.remove(body.optString("ref"));
                return member(accounts.get(sent.getString("email")).put("verified", true));
            case "resend_email_code":
                for (Map.Entry<String, JSONObject> entry : codes.entrySet()) {
                    if (entry.getValue().getString("access_token").equals(body.optString("access_token"))) {
                        codes.remove(entry.getKey());
                        return emailCode(entry.getValue().getString("email"));
                    }
                }
                return error(401, "unknown access token");
            case "forgot_password":
                return account == null ? error(404, "unknown email") : emailCode(email);
            case "change_password":
                String owner = authorization == null ? null : tokens.get(authorization.replace("Bearer ", ""));
                String newPassword = body.optString("password");
                if (owner == null) {
                    return error(401, "not signed in");
                }
                if (newPassword.length() < 6 || !newPassword.equals(body.optString("confirm_password"))) {
                    return error(400, "invalid password");
                }
                return member(accounts.get(owner).put("password", newPassword));
            case "device/login":
                if (email.isEmpty()) {
                    return error(400, "invalid input");
                }
                if (account == null) {
                    account = new JSONObject().put("id", String.valueOf(++lastId)).put("email", email).put("verified", true);
                    accounts.put(email, account);
                }
                return member(account);
            default:
                return error(404, "not found");
        }
    }

    private static JSONObject error(int status, String message) throws JSONException {
        return new JSONObject().put("status", status).put("message", message);
    }

    // Sends a new code to the address (the mailbox) and answers its ref and access token.
    private static JSONObject emailCode(String email) throws JSONException {
        String ref = Integer.toString(1296 + random.nextInt(45360), 36).toUpperCase();
        String code = String.format("%06d", random.nextInt(1000000));
        JSONObject sent = new JSONObject().put("email", email).put("code", code).put("access_token", UUID.randomUUID().toString());
        codes.put(ref, sent);
        mailbox.put(email, code);
        return new JSONObject().put("data", new JSONObject().put("email_code",
                new JSONObject().put("ref", ref).put("access_token", sent.getString("access_token"))));
    }

    // A signed-in answer with a new token.
    private static JSONObject member(JSONObject account) throws JSONException {
        String token = UUID.randomUUID().toString();
        tokens.put(token, account.getString("email"));
        JSONObject member = new JSONObject().put("id", account.getString("id")).put("email", account.getString("email"))
                .put("email_verified", account.getBoolean("verified"));
        return new JSONObject().put("data", new JSONObject().put("member", member).put("token", token));
    }

    private static List<JSONObject> list(JSONArray array) throws JSONException {
        List<JSONObject> items = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            items.add(array.getJSONObject(i));
        }
        return items;
    }

    private static JSONObject find(String key, String id) throws JSONException {
        for (JSONObject item : list(data.getJSONArray(key))) {
            if (item.getString("id").equals(id)) {
                return item;
            }
        }
        return null;
    }

    private static boolean hasTag(JSONObject wallpaper, String tagId) throws JSONException {
        return wallpaper.getJSONArray("tags").toString().contains("\"" + tagId + "\"");
    }

    // A wallpaper as the app reads it: its tag ids become tag objects.
    private static JSONObject wallpaper(JSONObject w) throws JSONException {
        JSONObject copy = new JSONObject(w.toString());
        JSONArray tags = new JSONArray();
        for (int i = 0; i < w.getJSONArray("tags").length(); i++) {
            tags.put(find("tags", w.getJSONArray("tags").getString(i)));
        }
        return copy.put("tags", tags);
    }
}
