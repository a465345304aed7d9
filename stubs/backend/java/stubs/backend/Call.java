// Stand-in for the app's backend: one request as a route sees it (query, JSON body, signed-in user).
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.math.BigDecimal;
import java.util.Map;

public class Call {
    public final String method;
    public final String path;
    public final Map<String, String> query;
    public final JsonObject body;
    public final Headers headers;
    public final String ip;
    /** The token's account, or null when the request carries no known token. */
    public final Account user;
    public final Session session;

    Call(String method, String path, Map<String, String> query, JsonObject body, Headers headers, String ip,
         Account user, Session session) {
        this.method = method;
        this.path = path;
        this.query = query;
        this.body = body;
        this.headers = headers;
        this.ip = ip;
        this.user = user;
        this.session = session;
    }

    /** Query parameter, or null. */
    public String q(String name) {
        String v = query.get(name);
        return v == null || v.isEmpty() ? null : v;
    }

    public int qInt(String name, int def) {
        String v = q(name);
        if (v == null) return def;
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw ApiError.bad("参数错误: " + name);
        }
    }

    /** Body field as a string (numbers included), or null. */
    public String s(String name) {
        JsonElement e = body.get(name);
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) return e.getAsString();
        return e.toString();
    }

    /** Body field that must be present and non-empty. */
    public String need(String name) {
        String v = s(name);
        if (v == null || v.trim().isEmpty()) throw ApiError.bad("缺少参数: " + name);
        return v.trim();
    }

    public int i(String name, int def) {
        String v = s(name);
        if (v == null || v.isEmpty()) return def;
        try {
            return new BigDecimal(v).intValueExact();
        } catch (RuntimeException e) {
            throw ApiError.bad("参数错误: " + name);
        }
    }

    /** Body field as a positive amount of money. */
    public BigDecimal money(String name) {
        String v = need(name);
        BigDecimal m;
        try {
            m = new BigDecimal(v);
        } catch (NumberFormatException e) {
            throw ApiError.bad("金额格式错误");
        }
        if (m.signum() <= 0) throw ApiError.bad("金额必须大于0");
        return m;
    }

    public String header(String name) {
        return headers.getFirst(name);
    }
}
