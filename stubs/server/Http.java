package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.LockSupport;

/**
 * Stand-in server plumbing: a request, a reply, an HTTP error, a handler, small JSON builders and
 * DRF-style paging ({count, next, previous, results} with absolute next/previous URLs).
 */
public final class Http {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private Http() {
    }

    /** One route's code; a null reply passes the request on to the next route of that method and path. */
    public interface Handler {
        Reply handle(Req r) throws Exception;
    }

    /** Ends a request with a status and a {"detail": ...} body. */
    public static class HttpError extends RuntimeException {
        public final int status;

        public HttpError(int status, String detail) {
            super(detail);
            this.status = status;
        }
    }

    public static HttpError notFound() {
        return new HttpError(404, "Not found.");
    }

    /** An incoming request; path params are filled by the router. */
    public static class Req {
        public final String method;
        /** Path as sent, e.g. "/v1.2/genres/". */
        public final String rawPath;
        /** Path without the trailing slash, e.g. "/v1.2/genres". */
        public final String path;
        public final Map<String, String> query;
        public final Headers headers;
        public final byte[] body;
        /** "http://" + the Host header: the origin absolute URLs in replies are built from. */
        public final String base;
        public final Map<String, String> params = new LinkedHashMap<String, String>();
        /** The account of the request's Bearer token, or null. */
        public Accounts.Account user;

        Req(String method, String rawPath, String rawQuery, Headers headers, byte[] body, String base) {
            this.method = method;
            this.rawPath = rawPath;
            String p = rawPath;
            while (p.length() > 1 && p.endsWith("/")) p = p.substring(0, p.length() - 1);
            this.path = p;
            this.query = parseQuery(rawQuery);
            this.headers = headers;
            this.body = body;
            this.base = base;
        }

        public String param(String name) {
            return params.get(name);
        }

        public String q(String name) {
            return query.get(name);
        }

        public int qInt(String name, int def) {
            String v = query.get(name);
            if (v == null || v.isEmpty()) return def;
            try {
                return Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw "page".equals(name) ? new HttpError(404, "Invalid page.") : new HttpError(400, "A valid integer is required.");
            }
        }

        /** The body as a JSON object (an empty object when there is no body). */
        public JsonObject json() {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) return new JsonObject();
            try {
                JsonElement e = JsonParser.parseString(text);
                if (e.isJsonObject()) return e.getAsJsonObject();
            } catch (RuntimeException ignored) {
            }
            throw new HttpError(400, "JSON parse error.");
        }

        /** This request's URL with the query parameter {@code name} set to {@code value}. */
        public String urlWith(String name, String value) {
            Map<String, String> q = new LinkedHashMap<String, String>(query);
            q.put(name, value);
            StringBuilder sb = new StringBuilder(base).append(rawPath);
            char sep = '?';
            for (Map.Entry<String, String> e : q.entrySet()) {
                sb.append(sep).append(enc(e.getKey())).append('=').append(enc(e.getValue()));
                sep = '&';
            }
            return sb.toString();
        }
    }

    /** A reply: status, content type and bytes. */
    public static class Reply {
        public final int status;
        public final String type;
        public final byte[] body;
        /** Seconds the body's sending is spread over (0: at once). */
        public int seconds;

        public Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        /** Writes the body and closes the stream; over its seconds, a tenth of a second's share at a time. */
        void send(OutputStream out) throws IOException {
            int step = seconds > 0 ? (body.length + seconds * 10 - 1) / (seconds * 10) : body.length;
            for (int i = 0; i < body.length; i += step) {
                if (i > 0) LockSupport.parkNanos(100_000_000L);
                out.write(body, i, Math.min(step, body.length - i));
                out.flush();
            }
            out.close();
        }

        public static Reply json(int status, JsonElement e) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
        }

        public static Reply ok(JsonElement e) {
            return json(200, e);
        }

        public static Reply empty(int status) {
            return new Reply(status, null, new byte[0]);
        }
    }

    // ---- JSON builders ----

    /** An object from key, value pairs; values may be JsonElement, String, Number, Boolean, a collection or null. */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    public static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object x : items) a.add(el(x));
        return a;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) return arr((Collection<?>) v);
        if (v instanceof int[]) {
            JsonArray a = new JsonArray();
            for (int x : (int[]) v) a.add(new JsonPrimitive(x));
            return a;
        }
        throw new IllegalArgumentException("not JSON: " + v.getClass());
    }

    /**
     * One page of {@code all}: {count, next, previous, page_size, results}. The page is the query's
     * "page" (1-based), its size the query's "size" or "page_size", else {@code defaultSize}.
     * A page past the end is a 404, as the real paginator does.
     */
    public static JsonObject page(Req r, List<? extends JsonElement> all, int defaultSize) {
        int size = r.qInt("size", r.qInt("page_size", defaultSize));
        if (size <= 0) size = defaultSize;
        int page = r.qInt("page", 1);
        int pages = Math.max(1, (all.size() + size - 1) / size);
        if (page < 1 || page > pages) throw new HttpError(404, "Invalid page.");
        int from = (page - 1) * size;
        List<? extends JsonElement> slice = all.subList(from, Math.min(all.size(), from + size));
        return obj("count", all.size(),
                "next", page < pages ? r.urlWith("page", String.valueOf(page + 1)) : null,
                "previous", page > 1 ? r.urlWith("page", String.valueOf(page - 1)) : null,
                "page_size", size,
                "results", slice);
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<String, String>();
        if (raw == null) return q;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            q.put(dec(eq < 0 ? part : part.substring(0, eq)), eq < 0 ? "" : dec(part.substring(eq + 1)));
        }
        return q;
    }

    static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
