// Stand-in for the app's backend (placeholder hosts such as www.backend.example), used by tests
// and the start command. Dispatches on method + path (patterns may hold {name} segments), parses
// the request and turns handler results or HttpError into JSON replies. The Host header is
// ignored, so requests for any host are served.
package stubs.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Router implements HttpHandler {

    /** A handler returns the JSON body (sent with status 200) or throws HttpError. */
    public interface Handler { Object handle(Req req) throws Exception; }

    /** A handler that runs without the store's lock (it reads other endpoints itself, e.g. computed figures). */
    public interface Unlocked extends Handler { }

    /** Thrown by handlers to answer {"success":false,"error":message} with the given status. */
    public static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final int status;
        public HttpError(int status, String message) { super(message); this.status = status; }
    }

    /** One parsed request. body is the JSON object body (empty map when absent or not JSON). */
    public static final class Req {
        public final String method, path;
        public final Map<String, String> query, params = new LinkedHashMap<>();
        public final Map<String, Object> body;
        public final byte[] raw;
        public final HttpExchange exchange;
        private final Store store;

        Req(HttpExchange ex, byte[] raw, Store store) {
            this.exchange = ex;
            this.method = ex.getRequestMethod().toUpperCase();
            this.path = ex.getRequestURI().getPath();
            this.query = parseQuery(ex.getRequestURI().getRawQuery());
            this.raw = raw;
            this.store = store;
            Map<String, Object> b = new LinkedHashMap<>();
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                Object parsed;
                try { parsed = Json.parse(text); } catch (IllegalArgumentException e) { throw new HttpError(400, e.getMessage()); }
                @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) parsed;
                b = m;
            } else if (!text.isEmpty() && !text.startsWith("[")
                    && String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).contains("x-www-form-urlencoded")) {
                b.putAll(parseQuery(text));
            }
            this.body = b;
        }

        /** Trimmed string field of the body ("" when absent or null). */
        public String str(String key) {
            Object v = body.get(key);
            return v == null ? "" : String.valueOf(v).trim();
        }

        public String header(String name) { return exchange.getRequestHeaders().getFirst(name); }

        /** The bearer token sent, or null. */
        public String token() {
            String h = header("Authorization");
            return h != null && h.regionMatches(true, 0, "Bearer ", 0, 7) ? h.substring(7).trim() : null;
        }

        /** The logged-in user for the bearer token, or null. */
        public Store.User user() { return store.userByToken(token()); }

        /**
         * Answers with the events as a stream of server-sent events ("data: {json}" each) and returns null: the
         * reply is complete, and the router's own JSON write after it fails on the sent headers and is dropped.
         */
        public Object sse(List<Map<String, Object>> events) throws IOException {
            exchange.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
            exchange.sendResponseHeaders(200, 0);
            try (OutputStream os = exchange.getResponseBody()) {
                for (Map<String, Object> e : events) {
                    os.write(("data: " + Json.write(e) + "\n\n").getBytes(StandardCharsets.UTF_8));
                    os.flush();
                }
            }
            return null;
        }

        /** The logged-in user; answers 401 when the token is missing or unknown. */
        public Store.User requireUser() {
            Store.User u = user();
            if (u == null) throw new HttpError(401, "未登录或登录已过期");
            return u;
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;
        Route(String method, String pattern, Handler h) { this.method = method; this.parts = pattern.split("/"); this.handler = h; }
    }

    private final List<Route> routes = new ArrayList<>();
    private final Store store;

    public Router(Store store) { this.store = store; }

    /** Registers a handler, e.g. on("GET", "/api/clients/{id}", this::getClient). */
    public Router on(String method, String pattern, Handler h) {
        routes.add(new Route(method.toUpperCase(), pattern, h));
        return this;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object result;
        try (ex) {
            try {
                Req req = new Req(ex, ex.getRequestBody().readAllBytes(), store);
                store.requestLog.add(req.method + " " + ex.getRequestURI());
                Route route = match(req);
                if (route.handler instanceof Unlocked) result = route.handler.handle(req);
                else synchronized (store) { result = route.handler.handle(req); }
            } catch (HttpError e) {
                status = e.status;
                result = Json.obj("success", false, "error", e.getMessage());
            } catch (Exception e) {
                status = 500;
                result = Json.obj("success", false, "error", "服务器内部错误: " + e);
            }
            // A byte[] result is sent as it is (the handler sets its Content-Type), anything else as JSON.
            byte[] out = result instanceof byte[] ? (byte[]) result : Json.write(result).getBytes(StandardCharsets.UTF_8);
            if (!(result instanceof byte[])) ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, out.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        }
    }

    private Route match(Req req) {
        String[] parts = req.path.replaceAll("/+$", "").split("/");
        boolean pathKnown = false;
        for (Route r : routes) {
            if (r.parts.length != parts.length) continue;
            Map<String, String> params = new LinkedHashMap<>();
            boolean ok = true;
            for (int k = 0; k < parts.length && ok; k++) {
                String p = r.parts[k];
                if (p.startsWith("{") && p.endsWith("}")) params.put(p.substring(1, p.length() - 1), decode(parts[k]));
                else ok = p.equals(parts[k]);
            }
            if (!ok) continue;
            pathKnown = true;
            if (r.method.equals(req.method)) {
                req.params.putAll(params);
                return r;
            }
        }
        if (pathKnown) throw new HttpError(405, "Method not allowed: " + req.method + " " + req.path);
        throw new HttpError(404, "请求的资源不存在: " + req.method + " " + req.path);
    }

    static Map<String, String> parseQuery(String q) {
        Map<String, String> m = new LinkedHashMap<>();
        if (q == null || q.isEmpty()) return m;
        for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) m.put(decode(pair), "");
            else m.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
        return m;
    }

    private static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }
}
