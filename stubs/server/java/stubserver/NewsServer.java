// Stand-in for the app's news server (all its API hosts, the member centre, the YWHZ API and the file/OSS hosts) on a local port.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The news server on 127.0.0.1. Start it with {@code NewsServer.start(0)} (0 = a free port), point the app at
 * {@link #baseUrl()} through the system property {@code newsreader.server}, and stop it with {@link #stop()}.
 * Every path is looked up with its leading "/api" taken off, so "https://any.host/api/getArticle?..." and
 * "/getArticle" reach the same endpoint.
 */
public class NewsServer {

    /** One family of endpoints. */
    interface Api {
        /** The endpoints served, as paths without "/api"; a path ending in "/" serves everything below it. */
        String[] paths();

        /** Returns a JsonElement (sent as JSON), a {@link Raw} body, or null for 404. */
        Object handle(String endpoint, Req req) throws Exception;
    }

    /** A non-JSON body. */
    static class Raw {
        final String type;
        final byte[] data;
        /** Headers sent with the body (e.g. the ETag of an uploaded part). */
        final Map<String, List<String>> headers = new HashMap<>();

        Raw(String type, byte[] data) {
            this.type = type;
            this.data = data;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final String baseUrl;
    private final Store store;
    private final Map<String, Api> routes = new HashMap<>();

    private NewsServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        store = new Store(baseUrl);
        Api[] apis = {new StartApi(store), new NewsApi(store), new CommentApi(store), new MemberApi(store),
                new AskTopicApi(store), new SubscribeApi(store), new TipOffApi(store), new YwhzApi(store),
                new FileApi(store)};
        for (Api api : apis) {
            for (String p : api.paths()) {
                routes.put(p, api);
            }
        }
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "news-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
    }

    /** Starts the server on the given port of 127.0.0.1; 0 takes a free port. */
    public static NewsServer start(int port) throws IOException {
        NewsServer server = new NewsServer(port);
        server.http.start();
        return server;
    }

    /** "http://127.0.0.1:PORT/", the value for the system property newsreader.server. */
    public String baseUrl() {
        return baseUrl;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The store behind the server: what was seeded and what the app has posted. */
    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req req = new Req(ex);
            String endpoint = req.path.startsWith("/api/") ? req.path.substring(4) : req.path;
            Api api = routes.get(endpoint);
            if (api == null) {
                for (String p = endpoint; p.lastIndexOf('/') > 0 && api == null; ) {
                    p = p.substring(0, p.lastIndexOf('/'));
                    api = routes.get(p + "/");
                }
            }
            Object out = api == null ? null : api.handle(endpoint, req);
            if (out == null) {
                send(ex, 404, "application/json;charset=UTF-8",
                        ("{\"success\":false,\"msg\":\"没有这个接口: " + req.path + "\"}").getBytes(StandardCharsets.UTF_8));
            } else if (out instanceof Raw) {
                ex.getResponseHeaders().putAll(((Raw) out).headers);
                send(ex, 200, ((Raw) out).type, ((Raw) out).data);
            } else {
                send(ex, 200, "application/json;charset=UTF-8",
                        GSON.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=UTF-8",
                    ("{\"success\":false,\"msg\":\"服务器错误\"}").getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        // putAll keeps the names as written ("Content-Type", "ETag"), which the OSS client looks up; set() sends "Content-type"
        ex.getResponseHeaders().putAll(Collections.singletonMap("Content-Type", Collections.singletonList(type)));
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }
}
