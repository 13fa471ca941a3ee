package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The stand-in for the app's backend. It listens on 127.0.0.1:443 (HTTPS) and 127.0.0.1:80
 * (HTTP); the app's hosts are pointed at 127.0.0.1 by a hosts file, so its URLs stay as written.
 * <p>
 * Routes are matched on the request path, whatever the host: first the whole path, then the path
 * after one of the app's base prefixes ({@link #BASES}). A route whose path ends in "/*" matches
 * everything under it ({@link Req#tail} holds the rest). An area registers e.g.
 * {@code server.route("POST", "user/login", handler)}; a path that two bases would share is
 * registered with its base, e.g. "NRBService/mobile/system/imageupload".
 * <p>
 * The HTTPS key comes from the JKS keystore named by the system property stub.keystore (default
 * target/stub-keystore.jks), password stub.keystore.password (default changeit). Operator data
 * comes from the JSON file named by stub.data, if set, or from {@link #loadData(Path)}.
 */
public class StubServer {

    /**
     * Path prefixes of the app's bases, longest match first; "" is the root, the base of
     * https://yq.service.example/ and https://zls.service.example/.
     * <ul>
     * <li>rrb-open-app-zhxt/: https://cluster.service.example/rrb-open-app-zhxt/ (ApiService, HttpClient ZHXT)</li>
     * <li>NRBService/mobile/: https://www.service.example/NRBService/mobile/ and the other hosts of the older part</li>
     * <li>service/mobile/: https://service.example/service/mobile/ (older part, live TV)</li>
     * <li>open-app/: https://cluster.example/open-app/ (share link)</li>
     * </ul>
     */
    public static final List<String> BASES = Arrays.asList(
            "rrb-open-app-zhxt/", "NRBService/mobile/", "service/mobile/", "open-app/", "");

    /** The areas every server registers; add new areas here. */
    static List<Area> areas() {
        return Arrays.<Area>asList(new AccountArea(), new HomeArea(), new NeedsArea(), new BusArea(), new CardArea(),
                new GjjArea(), new HealthArea(), new BillsArea(), new FinanceArea(), new CircleArea(), new OldArea(), new OldServicesArea(), new OldMeArea(),
                new CampusArea(), new WeatherArea(), new PlaceArea(), new RouteArea(), new LocalLifeArea(), new WeChatArea(), new ImageArea());
    }

    private final State state;
    private final Map<String, Handler> exact = new HashMap<String, Handler>();
    private final Map<String, Handler> prefixed = new LinkedHashMap<String, Handler>();
    private HttpServer http;
    private HttpsServer https;
    private ExecutorService pool;

    /** A server with a new State, with the data file of -Dstub.data when that is set. */
    public StubServer() throws IOException {
        this(new State());
    }

    public StubServer(State state) throws IOException {
        this.state = state;
        String dataFile = System.getProperty("stub.data");
        if (dataFile != null && !dataFile.trim().isEmpty()) {
            state.loadData(Paths.get(dataFile.trim()));
        }
        for (Area a : areas()) {
            a.register(this, state);
        }
    }

    public State state() {
        return state;
    }

    /** Replaces the operator data with the given JSON file. */
    public StubServer loadData(Path file) throws IOException {
        state.loadData(file);
        return this;
    }

    /**
     * Registers a handler for a method ("GET", "POST", ... or "*" for any) and a path: relative to
     * any base (e.g. "user/login"), or with its base; ending in "/*" for everything under it.
     */
    public void route(String method, String path, Handler handler) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        Map<String, Handler> table = p.endsWith("/*") ? prefixed : exact;
        String key = method.toUpperCase(Locale.ROOT) + " " + (p.endsWith("/*") ? p.substring(0, p.length() - 1) : p);
        if (table.containsKey(key)) {
            throw new IllegalStateException("route registered twice: " + key);
        }
        table.put(key, handler);
    }

    /** Listens on 127.0.0.1:443 (HTTPS) and 127.0.0.1:80 (HTTP). */
    public void start() throws IOException {
        start(443, 80);
    }

    /**
     * Listens on 127.0.0.1 at the given ports; 0 takes a free port (see {@link #httpsPort()},
     * {@link #httpPort()}), a negative port leaves that listener out.
     */
    public synchronized void start(int httpsPort, int httpPort) throws IOException {
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        // -Dstub.ip picks another loopback address, so that two runs on one machine keep apart
        InetAddress lo = InetAddress.getByName(System.getProperty("stub.ip", "127.0.0.1"));
        HttpHandler h = this::serve;
        if (httpsPort >= 0) {
            https = HttpsServer.create(new InetSocketAddress(lo, httpsPort), 50);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            https.createContext("/", h);
            https.setExecutor(pool);
            https.start();
        }
        if (httpPort >= 0) {
            http = HttpServer.create(new InetSocketAddress(lo, httpPort), 50);
            http.createContext("/", h);
            http.setExecutor(pool);
            http.start();
        }
    }

    public synchronized void stop() {
        if (https != null) {
            https.stop(0);
            https = null;
        }
        if (http != null) {
            http.stop(0);
            http = null;
        }
        if (pool != null) {
            pool.shutdownNow();
            pool = null;
        }
    }

    public int httpsPort() {
        return https == null ? -1 : https.getAddress().getPort();
    }

    public int httpPort() {
        return http == null ? -1 : http.getAddress().getPort();
    }

    private static SSLContext sslContext() throws IOException {
        String file = System.getProperty("stub.keystore", "target/stub-keystore.jks");
        char[] pass = System.getProperty("stub.keystore.password", "changeit").toCharArray();
        Path path = Paths.get(file);
        if (!Files.isRegularFile(path)) {
            throw new IOException("stub server: no keystore at " + path.toAbsolutePath()
                    + " (set -Dstub.keystore, or start with a negative HTTPS port)");
        }
        try (InputStream in = new FileInputStream(path.toFile())) {
            KeyStore ks = KeyStore.getInstance("JKS");
            ks.load(in, pass);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pass);
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            return ctx;
        } catch (GeneralSecurityException e) {
            throw new IOException("stub server: bad keystore " + path, e);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String path = ex.getRequestURI().getPath();
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            byte[] body = readAll(ex.getRequestBody());
            Object reply;
            Object[] found = match(ex, method, path, body);
            if (found == null) {
                System.err.println("stub server: no route for " + method + " /" + path);
                JsonObject o = Reply.result(404, "no stub route: " + method + " /" + path, null);
                write(ex, 404, "application/json;charset=UTF-8", Reply.GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Handler handler = (Handler) found[0];
            Req req = (Req) found[1];
            try {
                synchronized (state) {
                    reply = handler.handle(req);
                }
            } catch (Reply.Refusal r) {
                reply = r.reply;
            }
            if (reply instanceof Reply.Raw) {
                Reply.Raw raw = (Reply.Raw) reply;
                write(ex, raw.status, raw.contentType, raw.bytes);
            } else {
                write(ex, 200, "application/json;charset=UTF-8", Reply.GSON.toJson(Reply.tree(reply)).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            System.err.println("stub server: " + ex.getRequestMethod() + " " + ex.getRequestURI() + " failed");
            e.printStackTrace();
            JsonObject o = Reply.result(500, "stub server error: " + e, null);
            write(ex, 500, "application/json;charset=UTF-8", Reply.GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** The handler of the first route that matches, with its request; null if none. */
    private Object[] match(HttpExchange ex, String method, String path, byte[] body) {
        for (String base : BASES) {
            if (!path.startsWith(base)) {
                continue;
            }
            String rest = path.substring(base.length());
            Handler h = exact.get(method + " " + rest);
            if (h == null) {
                h = exact.get("* " + rest);
            }
            if (h != null) {
                return new Object[]{h, request(ex, method, path, base, "", body)};
            }
        }
        for (String base : BASES) {
            if (!path.startsWith(base)) {
                continue;
            }
            String rest = path.substring(base.length());
            Handler best = null;
            String bestPrefix = null;
            for (Map.Entry<String, Handler> e : prefixed.entrySet()) {
                String key = e.getKey();
                String m = key.substring(0, key.indexOf(' '));
                String p = key.substring(key.indexOf(' ') + 1);
                if ((m.equals(method) || m.equals("*")) && rest.startsWith(p)
                        && (bestPrefix == null || p.length() > bestPrefix.length())) {
                    best = e.getValue();
                    bestPrefix = p;
                }
            }
            if (best != null) {
                return new Object[]{best, request(ex, method, path, base, rest.substring(bestPrefix.length()), body)};
            }
        }
        return null;
    }

    private static Req request(HttpExchange ex, String method, String path, String base, String tail,
                               byte[] body) {
        Map<String, String> headers = new HashMap<String, String>();
        Headers hs = ex.getRequestHeaders();
        for (Map.Entry<String, List<String>> e : hs.entrySet()) {
            if (!e.getValue().isEmpty()) {
                headers.put(e.getKey().toLowerCase(Locale.ROOT), e.getValue().get(0));
            }
        }
        String host = headers.get("host");
        if (host == null) {
            host = "127.0.0.1:" + ex.getLocalAddress().getPort();
        }
        return new Req(method, path, base, tail, ex instanceof HttpsExchange ? "https" : "http", host,
                ex.getRemoteAddress().getAddress().getHostAddress(), ex.getRequestURI().getRawQuery(),
                headers, body);
    }

    private static void write(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
