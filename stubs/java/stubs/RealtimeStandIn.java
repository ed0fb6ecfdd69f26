/*
 * Stand-in for the Pusher realtime service: a WebSocket server on 127.0.0.1 speaking the Pusher
 * protocol (v7) as com.pusher:pusher-java-client 2.4.4 uses it. Clients connect to /app/<key>;
 * they get pusher:connection_established, pusher:ping is answered with pusher:pong, private-
 * channel subscriptions must carry "<key>:<hex HMAC-SHA256(secret, socket_id:channel)>" (as
 * ApiStandIn's auth endpoint signs them) and are answered with
 * pusher_internal:subscription_succeeded, or pusher:error when the signature is wrong.
 * trigger() sends an event to every socket subscribed to the channel; data travels as a string.
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public final class RealtimeStandIn extends WebSocketServer {
    private final Gson gson = new Gson();
    private final String key, secret;
    private final Map<WebSocket, Set<String>> subscriptions = new ConcurrentHashMap<>();
    private final AtomicLong sockets = new AtomicLong();
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception startError;

    /** port 0 = any free port. Call startAndWait() (or start()) before use. */
    public RealtimeStandIn(int port, String key, String secret) {
        super(new InetSocketAddress("127.0.0.1", port));
        this.key = key;
        this.secret = secret;
        setReuseAddr(true);
    }

    /** Starts the server and returns once it listens. */
    public RealtimeStandIn startAndWait() throws Exception {
        start();
        if (!started.await(10, TimeUnit.SECONDS) || startError != null) throw new IllegalStateException("realtime stand-in did not start", startError);
        return this;
    }

    /** Sends event with data (a JSON string) to every socket subscribed to channel; returns how many. */
    public int trigger(String channel, String event, String data) {
        String frame = frame(event, channel, data);
        int n = 0;
        for (Map.Entry<WebSocket, Set<String>> e : subscriptions.entrySet())
            if (e.getValue().contains(channel) && e.getKey().isOpen()) { e.getKey().send(frame); n++; }
        return n;
    }

    /** How many sockets are subscribed to channel. */
    public int subscribers(String channel) {
        int n = 0;
        for (Set<String> s : subscriptions.values()) n += s.contains(channel) ? 1 : 0;
        return n;
    }

    @Override public void onStart() { started.countDown(); }

    @Override public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String path = handshake.getResourceDescriptor();
        if (!path.equals("/app/" + key) && !path.startsWith("/app/" + key + "?")) {
            conn.send(frame("pusher:error", null, error(4001, "App key not in this app")));
            conn.close(4001, "App key not in this app");
            return;
        }
        String socketId = sockets.incrementAndGet() + "." + ThreadLocalRandom.current().nextInt(1, 1_000_000_000);
        conn.setAttachment(socketId);
        subscriptions.put(conn, ConcurrentHashMap.newKeySet());
        JsonObject data = new JsonObject();
        data.addProperty("socket_id", socketId);
        data.addProperty("activity_timeout", 120);
        conn.send(frame("pusher:connection_established", null, gson.toJson(data)));
    }

    @Override public void onMessage(WebSocket conn, String message) {
        JsonObject msg = JsonParser.parseString(message).getAsJsonObject();
        String event = msg.has("event") ? msg.get("event").getAsString() : "";
        JsonElement d = msg.get("data");
        JsonObject data = new JsonObject();
        try {
            data = d.isJsonPrimitive() ? JsonParser.parseString(d.getAsString()).getAsJsonObject() : d.getAsJsonObject();
        } catch (RuntimeException noData) { /* ping and others may carry no data */ }
        String channel = data.has("channel") ? data.get("channel").getAsString() : null;
        Set<String> subs = subscriptions.get(conn);
        if (subs == null) return;
        if (event.equals("pusher:ping")) conn.send(frame("pusher:pong", null, "{}"));
        else if (event.equals("pusher:unsubscribe") && channel != null) subs.remove(channel);
        else if (event.equals("pusher:subscribe") && channel != null) {
            String auth = data.has("auth") ? data.get("auth").getAsString() : "";
            boolean signed = !channel.startsWith("private-") && !channel.startsWith("presence-")
                    || auth.equals(key + ":" + ApiStandIn.sign(secret, conn.getAttachment() + ":" + channel));
            if (!signed) { conn.send(frame("pusher:error", channel, error(null, "Invalid signature for channel " + channel))); return; }
            subs.add(channel);
            conn.send(frame("pusher_internal:subscription_succeeded", channel, "{}"));
        }
    }

    @Override public void onClose(WebSocket conn, int code, String reason, boolean remote) { subscriptions.remove(conn); }

    @Override public void onError(WebSocket conn, Exception ex) {
        if (conn == null) { startError = ex; started.countDown(); }
    }

    private String frame(String event, String channel, String data) {
        JsonObject f = new JsonObject();
        f.addProperty("event", event);
        if (channel != null) f.addProperty("channel", channel);
        f.addProperty("data", data);
        return gson.toJson(f);
    }

    private String error(Integer code, String message) {
        JsonObject e = new JsonObject();
        if (code != null) e.addProperty("code", code);
        e.addProperty("message", message);
        return gson.toJson(e);
    }
}
