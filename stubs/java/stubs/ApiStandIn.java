/*
 * Stand-in for the store-owner REST API (the app's ApiService, base path /v1/store-owner-api/)
 * and for the Pusher private-channel auth endpoint, which cannot be reached from here.
 * State is loaded from stubs/data.json and kept in memory; every answer is computed from it.
 * Replies are {"status","errNum","msg","data"} as BaseRequest and its subclasses read them; 0/1
 * flags (is_open, locked_notifications) are answered as JSON booleans, as the DTOs declare.
 * Choices: get-meal-orders = the store's current (undelivered) orders, get-store-owner-orders =
 * its past (delivered) orders; an order's total is sum(price * quantity) of its meals.
 * assigned-meal-order flags a current order as assigned and get-number-of-assigned-meal-orders
 * counts those flags; get-driver ignores vehicle_type. get-meals-in-order and get-driver also
 * accept past orders; the other order calls act on current orders only.
 * Test hooks: placeOrder/assignDriver (also POST /stub/place-order {store_id, meal_ids="1,2"}
 * and /stub/assign-driver {order_id, driver_id}), setFailing (API answers HTTP 500), and a
 * Listener told of each new order (new-order) and driver assignment or removal (get-driver).
 */
package stubs;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.io.IOException;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ApiStandIn {
    public static final String BASE_PATH = "/v1/store-owner-api/";
    public static final String STORE_CHANNEL = "private-meal_orders_store.", ORDER_CHANNEL = "private-meal_order.";
    public static final int PAGE_SIZE = 10;

    /** Told of each state change the realtime side announces. */
    public interface Listener { void announce(String channel, String event, String data); }

    private final Gson gson = new Gson();
    private final JsonObject state;
    private final String key, secret;
    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "api-stand-in"); t.setDaemon(true); return t; });
    private volatile boolean failing;
    private volatile Listener listener = (c, e, d) -> { };

    /** port 0 = any free port; dataPath null = stubs/data.json under the working directory. */
    public ApiStandIn(int port, String dataPath, String key, String secret) throws IOException {
        try (Reader r = Files.newBufferedReader(Paths.get(dataPath == null ? "stubs/data.json" : dataPath))) {
            state = JsonParser.parseReader(r).getAsJsonObject();
        }
        this.key = key;
        this.secret = secret;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        server.start();
    }

    public int port() { return server.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port() + BASE_PATH; }
    public String authUrl() { return "http://127.0.0.1:" + port() + "/stub/pusher/auth"; }
    public void setListener(Listener l) { listener = l == null ? (c, e, d) -> { } : l; }
    /** While true every API call answers HTTP 500 (the /stub/ endpoints keep working). */
    public void setFailing(boolean f) { failing = f; }
    public void stop() { server.stop(0); pool.shutdownNow(); }

    /** The FCM token that the owner's last login sent, or null for no such owner. */
    public String fcmToken(String phoneNumber) {
        synchronized (state) {
            for (JsonObject o : list(state, "store_owners"))
                if (o.get("phone_number").getAsString().equals(phoneNumber)) return o.get("fcm_token").getAsString();
        }
        return null;
    }

    /** Acts as a customer: a new current order of the given catalogue meals (repeats add quantity;
     *  none = the first available meal). Announces new-order; returns the order id. */
    public int placeOrder(int storeId, int... mealIds) {
        int id;
        synchronized (state) {
            JsonObject store = null;
            for (JsonObject o : list(state, "store_owners"))
                if (o.getAsJsonObject("store").get("id").getAsInt() == storeId) store = o.getAsJsonObject("store");
            if (store == null) throw new IllegalArgumentException("no store " + storeId);
            if (mealIds.length == 0)
                for (JsonObject m : list(store, "meals")) if (mealIds.length == 0 && m.get("status").getAsInt() == 1) mealIds = new int[]{m.get("id").getAsInt()};
            JsonArray meals = new JsonArray();
            for (int mealId : mealIds) {
                JsonObject meal = find(store.getAsJsonArray("meals"), mealId), line = find(meals, mealId);
                if (meal == null) throw new IllegalArgumentException("no meal " + mealId + " in store " + storeId);
                if (line != null) { line.addProperty("quantity", line.get("quantity").getAsInt() + 1); continue; }
                line = meal.deepCopy();
                line.addProperty("quantity", 1);
                meals.add(line);
            }
            id = 0;
            for (JsonObject o : list(state, "store_owners"))
                for (String k : List.of("current_orders", "past_orders"))
                    for (JsonObject order : list(o.getAsJsonObject("store"), k)) id = Math.max(id, order.get("id").getAsInt());
            JsonObject order = new JsonObject();
            order.addProperty("id", ++id);
            order.addProperty("date_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            order.add("driver_id", JsonNull.INSTANCE);
            order.addProperty("assigned", 0);
            order.add("meals", meals);
            store.getAsJsonArray("current_orders").add(order);
        }
        listener.announce(STORE_CHANNEL + storeId, "new-order", message(String.valueOf(id)));
        return id;
    }

    /** Acts as the dispatcher: gives a current order a driver and announces get-driver. */
    public boolean assignDriver(int orderId, int driverId) {
        JsonObject driver;
        synchronized (state) {
            driver = find(state.getAsJsonArray("drivers"), driverId);
            JsonObject order = null;
            for (JsonObject o : list(state, "store_owners")) {
                JsonObject found = find(o.getAsJsonObject("store").getAsJsonArray("current_orders"), orderId);
                if (found != null) order = found;
            }
            if (driver == null || order == null) return false;
            order.addProperty("driver_id", driverId);
        }
        listener.announce(ORDER_CHANNEL + orderId, "get-driver", message(gson.toJson(driver)));
        return true;
    }

    /** Hex HMAC-SHA256 of text, as Pusher signs private channel subscriptions. */
    public static String sign(String secret, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), token = ex.getRequestHeaders().getFirst("api-token");
        Map<String, String> f = form(ex.getRequestURI().getRawQuery());
        f.putAll(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        int code = 200;
        JsonObject body;
        try {
            if (path.startsWith(BASE_PATH) && failing) { code = 500; body = error("E500", "stand-in set to fail"); }
            else if (path.startsWith(BASE_PATH)) synchronized (state) { body = answer(path.substring(BASE_PATH.length()), f, token); }
            else if (path.equals("/stub/pusher/auth")) {
                String auth = authorize(token, f.get("socket_id"), f.get("channel_name"));
                if (auth == null) { code = 403; body = error("E403", "forbidden channel"); }
                else { body = new JsonObject(); body.addProperty("auth", auth); }
            } else if (path.equals("/stub/place-order")) {
                String ids = f.getOrDefault("meal_ids", "").trim();
                int[] mealIds = ids.isEmpty() ? new int[0] : Arrays.stream(ids.split(",")).mapToInt(s -> Integer.parseInt(s.trim())).toArray();
                body = ok(new JsonPrimitive(placeOrder(num(f, "store_id"), mealIds)));
            } else if (path.equals("/stub/assign-driver")) {
                body = assignDriver(num(f, "order_id"), num(f, "driver_id")) ? ok(null) : error("E003", "no such order or driver");
            } else { code = 404; body = error("E404", "no such endpoint"); }
        } catch (IllegalArgumentException e) {
            code = path.startsWith(BASE_PATH) ? 200 : 400;
            body = error("E004", e.getMessage());
        }
        byte[] out;
        synchronized (state) { out = gson.toJson(body).getBytes(StandardCharsets.UTF_8); }
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /** The Pusher auth signature, or null when the token is unknown or the channel is not the owner's. */
    private String authorize(String token, String socketId, String channel) {
        if (socketId == null || channel == null) return null;
        synchronized (state) {
            JsonObject owner = ownerByToken(token);
            if (owner == null) return null;
            JsonObject store = owner.getAsJsonObject("store");
            boolean mine = channel.equals(STORE_CHANNEL + store.get("id").getAsInt());
            if (channel.startsWith(ORDER_CHANNEL)) {
                try { mine = order(store, Integer.parseInt(channel.substring(ORDER_CHANNEL.length())), true) != null; }
                catch (NumberFormatException e) { mine = false; }
            }
            return mine ? key + ":" + sign(secret, socketId + ":" + channel) : null;
        }
    }

    private JsonObject answer(String name, Map<String, String> f, String token) {
        if (name.equals("app-version")) return ok(state.get("app_version"));
        if (name.equals("login")) {
            for (JsonObject o : list(state, "store_owners")) {
                if (!o.get("phone_number").getAsString().equals(f.get("phone_number")) || !o.get("password").getAsString().equals(f.get("password"))) continue;
                o.addProperty("fcm_token", f.getOrDefault("fcm_token", ""));
                if (o.get("api_token").isJsonNull()) o.addProperty("api_token", "token-" + o.get("id").getAsInt() + "-" + Long.toHexString(new SecureRandom().nextLong()));
                return ok(ownerDto(o));
            }
            return error("E001", "wrong phone number or password");
        }
        JsonObject owner = ownerByToken(token);
        if (owner == null) return error("E002", "unknown api-token");
        JsonObject store = owner.getAsJsonObject("store");
        switch (name) {
            case "profile": return ok(ownerDto(owner));
            case "logout": owner.add("api_token", JsonNull.INSTANCE); return ok(null);
            case "change-store-state": store.addProperty("is_open", num(f, "is_open") != 0 ? 1 : 0); return ok(null);
            case "locked-notifications": owner.addProperty("locked_notifications", num(f, "locked_notifications") != 0 ? 1 : 0); return ok(null);
            case "get-meal-orders": return ok(orderDtos(store, "current_orders"));
            case "get-store-owner-orders": return ok(orderDtos(store, "past_orders"));
            case "get-bills": return ok(store.get("bills"));
            case "get-number-of-assigned-meal-orders": {
                int n = 0;
                for (JsonObject o : list(store, "current_orders")) n += o.get("assigned").getAsInt() != 0 ? 1 : 0;
                return ok(new JsonPrimitive(n));
            }
            case "change-meal-status": {
                JsonObject meal = find(store.getAsJsonArray("meals"), num(f, "meal_id"));
                if (meal == null) return error("E003", "no such meal");
                meal.addProperty("status", num(f, "status"));
                return ok(null);
            }
            case "get-meals-by-status": {
                int status = num(f, "status"), page = Math.max(1, f.containsKey("page") ? num(f, "page") : 1);
                String q = f.getOrDefault("name", "").trim().toLowerCase(Locale.ROOT);
                JsonArray hits = new JsonArray(), pageOut = new JsonArray();
                for (JsonObject m : list(store, "meals"))
                    if (m.get("status").getAsInt() == status && m.get("name").getAsString().toLowerCase(Locale.ROOT).contains(q)) hits.add(m);
                for (int i = (page - 1) * PAGE_SIZE; i < Math.min(hits.size(), page * PAGE_SIZE); i++) pageOut.add(hits.get(i));
                return ok(pageOut);
            }
            default: break;
        }
        int orderId = num(f, "meal_order_id");
        JsonObject order = order(store, orderId, name.equals("get-meals-in-order") || name.equals("get-driver"));
        if (order == null) return error("E003", "no such order");
        switch (name) {
            case "get-meals-in-order": return ok(order.get("meals"));
            case "get-driver": {
                JsonObject driver = order.get("driver_id").isJsonNull() ? null : find(state.getAsJsonArray("drivers"), order.get("driver_id").getAsInt());
                return driver == null ? error("E005", "no driver assigned yet") : ok(driver);
            }
            case "change-meal-order": {
                JsonObject meal = find(order.getAsJsonArray("meals"), num(f, "meal_id"));
                if (meal == null) return error("E003", "no such meal in order");
                order.getAsJsonArray("meals").remove(meal);
                return ok(null);
            }
            case "invalidate-meal-order": store.getAsJsonArray("current_orders").remove(order); return ok(null);
            case "assigned-meal-order": order.addProperty("assigned", 1); return ok(null);
            case "meal-order-has-been-delivered":
                store.getAsJsonArray("current_orders").remove(order);
                store.getAsJsonArray("past_orders").add(order);
                return ok(null);
            case "report-of-delay-driver":
                if (order.get("driver_id").isJsonNull()) return error("E005", "no driver assigned");
                order.add("driver_id", JsonNull.INSTANCE);
                listener.announce(ORDER_CHANNEL + orderId, "get-driver", message("null"));
                return ok(null);
            default: return error("E404", "no such endpoint");
        }
    }

    private JsonObject ownerByToken(String token) {
        for (JsonObject o : list(state, "store_owners"))
            if (token != null && !o.get("api_token").isJsonNull() && o.get("api_token").getAsString().equals(token)) return o;
        return null;
    }

    private static JsonObject order(JsonObject store, int id, boolean pastToo) {
        JsonObject o = find(store.getAsJsonArray("current_orders"), id);
        return o == null && pastToo ? find(store.getAsJsonArray("past_orders"), id) : o;
    }

    private static JsonObject ownerDto(JsonObject o) {
        JsonObject dto = new JsonObject(), s = o.getAsJsonObject("store"), store = new JsonObject();
        for (String k : List.of("id", "api_token", "name", "surname", "phone_number", "image_path")) dto.add(k, o.get(k));
        dto.addProperty("locked_notifications", o.get("locked_notifications").getAsInt() != 0);
        dto.add("store_id", s.get("id"));
        for (String k : List.of("id", "name", "image_path", "current_unpaid_debts")) store.add(k, s.get(k));
        store.addProperty("is_open", s.get("is_open").getAsInt() != 0);
        dto.add("store", store);
        return dto;
    }

    private static JsonArray orderDtos(JsonObject store, String which) {
        JsonArray out = new JsonArray();
        for (JsonObject o : list(store, which)) {
            double total = 0;
            for (JsonObject m : list(o, "meals")) total += m.get("price").getAsDouble() * m.get("quantity").getAsInt();
            JsonObject dto = new JsonObject();
            dto.add("id", o.get("id"));
            dto.addProperty("total", Math.round(total * 100) / 100.0);
            dto.add("date_time", o.get("date_time"));
            out.add(dto);
        }
        return out;
    }

    private static List<JsonObject> list(JsonObject parent, String k) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : parent.getAsJsonArray(k)) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonObject find(JsonArray items, int id) {
        for (JsonElement e : items) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    private static int num(Map<String, String> f, String k) {
        try { return Integer.parseInt(f.get(k).trim()); }
        catch (RuntimeException e) { throw new IllegalArgumentException("missing or bad " + k); }
    }

    private static Map<String, String> form(String s) {
        Map<String, String> out = new HashMap<>();
        if (s != null) for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            out.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    private String message(String text) {
        JsonObject m = new JsonObject();
        m.addProperty("message", text);
        return gson.toJson(m);
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject r = error("S000", "");
        r.addProperty("status", true);
        if (data != null) r.add("data", data);
        return r;
    }

    private static JsonObject error(String errNum, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("status", false);
        r.addProperty("errNum", errNum);
        r.addProperty("msg", msg);
        return r;
    }
}
