/*
 * Starts the stand-ins for the app's two outside services together: ApiStandIn (REST API and the
 * Pusher auth endpoint) and RealtimeStandIn (Pusher WebSocket), sharing one app key and secret;
 * every order or driver change in the API state is pushed over the realtime side.
 * Run: java stubs.StandIns [apiPort wsPort dataPath]  (defaults 0 0 stubs/data.json; 0 = free port)
 */
package stubs;

public final class StandIns implements AutoCloseable {
    public static final String KEY = "stub-app-key", SECRET = "stub-app-secret";

    public final ApiStandIn api;
    public final RealtimeStandIn realtime;

    public StandIns(int apiPort, int wsPort, String dataPath) throws Exception {
        realtime = new RealtimeStandIn(wsPort, KEY, SECRET).startAndWait();
        api = new ApiStandIn(apiPort, dataPath, KEY, SECRET);
        api.setListener(realtime::trigger);
    }

    /** Both on free ports, state from stubs/data.json under the working directory. */
    public StandIns() throws Exception { this(0, 0, null); }

    public String apiBaseUrl() { return api.baseUrl(); }
    public String authUrl() { return api.authUrl(); }
    public int wsPort() { return realtime.getPort(); }
    public String key() { return KEY; }

    @Override public void close() throws Exception {
        api.stop();
        realtime.stop(1000);
    }

    public static void main(String[] args) throws Exception {
        StandIns s = new StandIns(args.length > 0 ? Integer.parseInt(args[0]) : 0,
                args.length > 1 ? Integer.parseInt(args[1]) : 0, args.length > 2 ? args[2] : null);
        System.out.println("apiBaseUrl=" + s.apiBaseUrl());
        System.out.println("authUrl=" + s.authUrl());
        System.out.println("wsHost=127.0.0.1 wsPort=" + s.wsPort());
        System.out.println("key=" + s.key());
        System.out.flush();
        Thread.currentThread().join();
    }
}
