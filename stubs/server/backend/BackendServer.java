// Stand-in for the app's backend: a small JDK HTTP server for development and tests, not the real server.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Owns the HTTP server and a routing table (method + path pattern with {param} segments -> handler).
 * Endpoint groups register their routes in the constructor, e.g. {@link AccountApi#register}.
 * State lives in {@link Store}, seeded from /backend/seed.json.
 */
public class BackendServer {
    static {
        System.setProperty("java.awt.headless", "true");
    }

    /** A route handler; returns a JSON-able object (Map, list...) or a {@link Call.Raw}. */
    public interface Handler {
        Object handle(Call c) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.handler = handler;
        }
    }

    final Store store;
    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;

    BackendServer(Store store) {
        this.store = store;
        AccountApi.register(this);
        QueueApi.register(this);
        NewsApi.register(this);
        MeApi.register(this);
        ApplyApi.register(this);
        HomeApi.register(this);
        BrowseApi.register(this);
        SearchApi.register(this);
        PartyApi.register(this);
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static BackendServer start(int port) {
        BackendServer s = new BackendServer(Store.fromSeed());
        try {
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind port " + port, e);
        }
        s.http.createContext("/", s::dispatch);
        s.http.start();
        return s;
    }

    /** Base URL with a trailing slash, e.g. http://127.0.0.1:8080/ */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Port from system property djybwcx.server (a URL), default 8080; keeps running. */
    public static void main(String[] args) {
        int port = 8080;
        String prop = System.getProperty("djybwcx.server");
        if (prop != null && !prop.isEmpty()) {
            int p = URI.create(prop).getPort();
            if (p > 0) port = p;
        }
        BackendServer s = start(port);
        System.out.println("Backend stand-in on " + s.url());
    }

    /** Adds a route; pattern is relative to the root, e.g. "api/code/send/{type}/{captcha}/{phone}". */
    public void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    // ---- state helpers for tests ----

    /** The text drawn into the captcha named by that imgCode key (null once used or unknown). */
    public String captchaText(String imgCodeKey) {
        return store.captchas.get(imgCodeKey);
    }

    /** The last SMS code sent to that phone, or null. */
    public String lastSms(String phone) {
        return store.lastSms.get(phone);
    }

    /** A copy of the stored account found by mobile, account or ID card, or null. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> account(String phoneOrAccount) {
        Store.User u = store.find(phoneOrAccount);
        return u == null ? null : gson.fromJson(gson.toJson(u), Map.class);
    }

    public boolean exists(String phoneOrAccount) {
        return store.find(phoneOrAccount) != null;
    }

    public boolean passwordMatches(String phoneOrAccount, String plainPassword) {
        Store.User u = store.find(phoneOrAccount);
        return u != null && plainPassword.equals(u.password);
    }

    // ---- dispatch ----

    private void dispatch(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String[] segs = (path.startsWith("/") ? path.substring(1) : path).split("/");
            Object result = null;
            Call call = null;
            for (Route r : routes) {
                Map<String, String> params = match(r, ex.getRequestMethod(), segs);
                if (params != null) {
                    call = new Call(ex, params, store);
                    result = r.handler.handle(call);
                    break;
                }
            }
            if (call == null) {
                send(ex, 404, "application/json; charset=utf-8", json(Call.answer("404", "未找到", null)));
            } else if (result instanceof Call.Raw) {
                Call.Raw raw = (Call.Raw) result;
                send(ex, 200, raw.contentType, raw.bytes);
            } else {
                send(ex, 200, "application/json; charset=utf-8", json(result));
            }
        } catch (Call.Unauthorized e) {
            send(ex, 401, "application/json; charset=utf-8", json(Call.answer("401", "请重新登录", null)));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", json(Call.answer("500", String.valueOf(e), null)));
        } finally {
            ex.close();
        }
    }

    private static Map<String, String> match(Route r, String method, String[] segs) {
        if (!r.method.equalsIgnoreCase(method) || r.parts.length != segs.length) return null;
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < segs.length; i++) {
            String p = r.parts[i];
            if (p.startsWith("{") && p.endsWith("}")) {
                if (segs[i].isEmpty()) return null;
                params.put(p.substring(1, p.length() - 1), segs[i]);
            } else if (!p.equals(segs[i])) {
                return null;
            }
        }
        return params;
    }

    private byte[] json(Object o) {
        return gson.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
