package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static server.Http.obj;

/**
 * The stand-in back end: JDK's HTTP server on 127.0.0.1 serving the app's REST paths (Volley's
 * absolute /v1.2, /v1.3 paths and Retrofit's paths on the same origin, with or without a trailing
 * slash), generated media under /media/, and the report WebSocket on a second port. State is in
 * memory; the catalogue comes from the data file (see {@link Catalogue}). Every request is logged in
 * one line to stderr and kept for {@link #requestLog()}.
 */
public final class StandInServer {

    /** Port for {@link #main} when no argument is given; 0 means any free port. */
    public static final String PORT_PROPERTY = "ritmo.server.port";

    private final List<Route> routes = new ArrayList<Route>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<String>());
    private final Accounts accounts = new Accounts();
    private final Catalogue catalogue;
    private HttpServer http;
    private ExecutorService pool;
    private ReportSocketServer reports;

    private volatile String configVersion = System.getenv("UPDATE_VERSION");
    private volatile String updateStatus = System.getenv().getOrDefault("UPDATE_STATUS", "");
    private volatile String subscriptionMethod = System.getenv().getOrDefault("SUBSCRIPTION_METHOD", "web");
    private volatile boolean reportEnabled = true;

    private static final class Route {
        final String method;
        final String[] parts;
        final Http.Handler handler;

        Route(String method, String pattern, Http.Handler handler) {
            this.method = method;
            this.parts = split(pattern);
            this.handler = handler;
        }
    }

    private StandInServer(Catalogue catalogue) {
        this.catalogue = catalogue;
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) with the catalogue from the data file. */
    private static StandInServer shared;

    /** One server for the whole JVM (the app's runs and tests share it), started on first use. */
    public static synchronized StandInServer shared(int port) {
        if (shared == null) {
            shared = start(port);
        }
        return shared;
    }

    public static StandInServer start(int port) {
        StandInServer s = new StandInServer(Catalogue.load());
        s.route("GET", "/configs/android/{app_version}", s::config);
        new CatalogueApi(s.catalogue).register(s);
        new BrowseApi(s.catalogue).register(s);
        new PlaylistApi(s.catalogue).register(s);
        new AuthApi(s.accounts).register(s);
        new DownloadApi(s.catalogue).register(s);
        new PaymentApi(s.catalogue).register(s);
        new ProfileApi(s.accounts, s.catalogue).register(s);
        new SubscriptionApi(s.accounts).register(s);
        new PlaybackApi(s.catalogue).register(s);
        new PushApi().register(s);
        Media.register(s);
        try {
            s.reports = new ReportSocketServer();
            s.reports.startAndWait();
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            s.stop();
            throw new UncheckedIOException(e);
        }
        s.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-http");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::handle);
        s.http.start();
        System.err.println("[stand-in] listening on " + s.url() + ", report socket " + s.wsUrl());
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:<port>" */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** The report WebSocket's URL, served as ws.ws_address by the config. */
    public String wsUrl() {
        return "ws://127.0.0.1:" + reports.getPort();
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
        try {
            if (reports != null) reports.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    // ---- test hooks ----

    /**
     * The version the config offers and its update_status ("mandatory", "optional" or ""). A null
     * version (the default) offers the version the app asks with, so no update. The start takes
     * them from the UPDATE_VERSION and UPDATE_STATUS environment variables.
     */
    public void setConfig(String version, String updateStatus) {
        this.configVersion = version;
        this.updateStatus = updateStatus == null ? "" : updateStatus;
    }

    /** The config's subscription_method ("in_app" switches the flow; by default the SUBSCRIPTION_METHOD environment variable, else "web"). */
    public void setSubscriptionMethod(String method) {
        this.subscriptionMethod = method;
    }

    /** The config's ws.is_enable (true by default: the app reports its listening to the report socket). */
    public void setReportEnabled(boolean enabled) {
        this.reportEnabled = enabled;
    }

    /** Every request so far, one "METHOD path?query STATUS" line each. */
    public List<String> requestLog() {
        synchronized (log) {
            return new ArrayList<String>(log);
        }
    }

    public void clearRequestLog() {
        log.clear();
    }

    /** The text frames the report socket got. */
    public List<String> reportMessages() {
        return reports.messages();
    }

    public Accounts accounts() {
        return accounts;
    }

    // ---- routing ----

    /** Adds a route; a pattern segment "{name}" matches any one segment. */
    public void route(String method, String pattern, Http.Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    private static String[] split(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p.split("/", -1);
    }

    private Http.Reply dispatch(Http.Req r) throws Exception {
        String[] parts = split(r.path);
        boolean pathKnown = false;
        for (Route route : routes) {
            if (route.parts.length != parts.length) continue;
            boolean ok = true;
            for (int i = 0; i < parts.length && ok; i++) {
                String p = route.parts[i];
                ok = p.startsWith("{") ? !parts[i].isEmpty() : p.equals(parts[i]);
            }
            if (!ok) continue;
            pathKnown = true;
            if (!route.method.equals(r.method)) continue;
            r.params.clear();
            for (int i = 0; i < parts.length; i++) {
                String p = route.parts[i];
                if (p.startsWith("{")) r.params.put(p.substring(1, p.length() - 1), parts[i]);
            }
            Http.Reply reply = route.handler.handle(r);
            if (reply != null) return reply;
        }
        if (pathKnown) throw new Http.HttpError(405, "Method \"" + r.method + "\" not allowed.");
        throw Http.notFound();
    }

    private void handle(HttpExchange ex) throws IOException {
        long t0 = System.currentTimeMillis();
        String line = ex.getRequestMethod() + " " + ex.getRequestURI().getRawPath()
                + (ex.getRequestURI().getRawQuery() != null ? "?" + ex.getRequestURI().getRawQuery() : "");
        Http.Reply reply;
        try {
            String host = ex.getRequestHeaders().getFirst("Host");
            Http.Req r = new Http.Req(ex.getRequestMethod(), ex.getRequestURI().getPath(), ex.getRequestURI().getRawQuery(),
                    ex.getRequestHeaders(), readAll(ex.getRequestBody()), "http://" + (host != null ? host : "127.0.0.1:" + port()));
            r.user = accounts.userOf(r);
            reply = dispatch(r);
        } catch (Http.HttpError e) {
            reply = Http.Reply.json(e.status, obj("detail", e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            reply = Http.Reply.json(500, obj("detail", String.valueOf(e)));
        }
        try {
            if (reply.type != null) ex.getResponseHeaders().set("Content-Type", reply.type);
            boolean noBody = reply.body.length == 0 || "HEAD".equals(ex.getRequestMethod());
            ex.sendResponseHeaders(reply.status, noBody ? -1 : reply.body.length);
            if (!noBody) reply.send(ex.getResponseBody());
        } finally {
            ex.close();
            log.add(line + " " + reply.status);
            System.err.println("[stand-in] " + line + " " + reply.status + " " + (System.currentTimeMillis() - t0) + "ms");
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        return buf.toByteArray();
    }

    // ---- config ----

    /** UpdateModel. */
    private Http.Reply config(Http.Req r) {
        String version = configVersion != null ? configVersion : r.param("app_version");
        boolean update = !updateStatus.isEmpty();
        return Http.Reply.ok(obj(
                "version", obj("version", version, "update_status", updateStatus,
                        "description", update ? "\u0646\u0633\u062e\u0647\u200c\u06cc \u062a\u0627\u0632\u0647\u200c\u06cc \u0628\u0631\u0646\u0627\u0645\u0647 \u0622\u0645\u0627\u062f\u0647 \u0627\u0633\u062a." : "",
                        "app_type", obj("name_en", "Android", "name_fa", "\u0627\u0646\u062f\u0631\u0648\u06cc\u062f"),
                        "market_list", Collections.singletonList(obj("url", r.base + "/media/app/update.apk",
                                "name_en", "Direct download", "name_fa", "\u062f\u0627\u0646\u0644\u0648\u062f \u0645\u0633\u062a\u0642\u06cc\u0645"))),
                "ws", obj("interval", 5, "is_enable", reportEnabled, "ws_address", wsUrl()),
                "subscription_method", subscriptionMethod));
    }

    /** Starts the server on the port from the first argument or -Dritmo.server.port (default any) and prints its URL. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger(PORT_PROPERTY, 0);
        final StandInServer s = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println(s.url());
    }
}
