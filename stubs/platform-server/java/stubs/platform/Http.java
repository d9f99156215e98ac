// Stand-in for the classroom platform server (not the real one): request/reply plumbing shared by
// the endpoint groups (query, header and form params, JSON and multipart bodies, the {code,msg,data}
// envelope).
package stubs.platform;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

final class Http {
    private Http() {
    }

    static final Gson GSON = new Gson();

    /** One endpoint: reads the request, answers a Reply or throws ApiError. */
    interface Handler {
        Reply handle(Req req) throws Exception;
    }

    /** Thrown by handlers to answer {code, msg} with a non-zero code. */
    static final class ApiError extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final class Reply {
        final int status;
        final String contentType;
        final byte[] bytes;

        Reply(int status, String contentType, byte[] bytes) {
            this.status = status;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        static Reply envelope(int status, int code, String msg, Object data) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", code);
            m.put("msg", msg == null ? "" : msg);
            if (data != null) m.put("data", data);
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(m).getBytes(StandardCharsets.UTF_8));
        }

        static Reply ok(Object data) {
            return envelope(200, 0, "操作成功", data);
        }

        static Reply ok(String msg, Object data) {
            return envelope(200, 0, msg, data);
        }

        static Reply fail(int code, String msg) {
            return envelope(200, code, msg, null);
        }

        static Reply raw(String contentType, byte[] bytes) {
            return new Reply(200, contentType, bytes);
        }
    }

    /** One part of a multipart/form-data body. */
    static final class Part {
        final String name, filename, contentType;
        final byte[] data;

        Part(String name, String filename, String contentType, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    static final class Req {
        final String method;
        /** Path without leading slashes, e.g. "usercenter/api/v1/security/login". */
        final String path;
        final Map<String, String> query;
        final HttpExchange exchange;
        final byte[] body;
        private Map<String, Part> parts;
        private Map<String, String> form;
        private JsonObject json;

        Req(HttpExchange ex) throws IOException {
            exchange = ex;
            method = ex.getRequestMethod();
            String p = ex.getRequestURI().getPath();
            while (p.startsWith("/")) p = p.substring(1);
            path = p.trim();
            query = decodeForm(ex.getRequestURI().getRawQuery());
            body = ex.getRequestBody().readAllBytes();
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String contentType() {
            String ct = header("Content-Type");
            return ct == null ? "" : ct.toLowerCase();
        }

        /** A named parameter: query first, then url-encoded form field, then multipart text part. */
        String param(String name) {
            if (query.containsKey(name)) return query.get(name);
            if (contentType().startsWith("application/x-www-form-urlencoded")) {
                if (form == null) form = decodeForm(new String(body, StandardCharsets.UTF_8));
                return form.get(name);
            }
            Part part = parts().get(name);
            return part != null && part.filename == null ? part.text() : null;
        }

        /** The token as query param, header or form field; null when absent. */
        String token() {
            String t = param("token");
            if (t == null || t.isEmpty()) t = header("token");
            return t;
        }

        /** The body as a JSON object (empty object when the body is not one). */
        JsonObject json() {
            if (json == null) {
                try {
                    JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                    json = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                } catch (RuntimeException e) {
                    json = new JsonObject();
                }
            }
            return json;
        }

        /** A string field of the JSON body, or null. */
        String jsonString(String name) {
            JsonElement e = json().get(name);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        Map<String, Part> parts() {
            if (parts == null) parts = parseMultipart(contentType(), header("Content-Type"), body);
            return parts;
        }
    }

    static Map<String, String> decodeForm(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            m.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /** Splits a multipart/form-data body into its parts, keyed by field name (first wins). */
    static Map<String, Part> parseMultipart(String lowerCt, String ct, byte[] body) {
        Map<String, Part> out = new LinkedHashMap<>();
        if (!lowerCt.startsWith("multipart/form-data")) return out;
        int b = lowerCt.indexOf("boundary=");
        if (b < 0) return out;
        String boundary = ct.substring(b + 9).split(";")[0].trim();
        if (boundary.startsWith("\"")) boundary = boundary.substring(1, boundary.length() - 1);
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            start += 2; // CRLF after the delimiter
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0) break;
            int next = indexOf(body, delim, headersEnd + 4);
            if (next < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] data = java.util.Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, next - 2));
            String name = null, filename = null, partCt = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attr(line, "name");
                    filename = attr(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    partCt = line.substring(13).trim();
                }
            }
            if (name != null) out.putIfAbsent(name, new Part(name, filename, partCt, data));
            pos = next;
        }
        return out;
    }

    private static String attr(String header, String key) {
        for (String piece : header.split(";")) {
            piece = piece.trim();
            if (piece.startsWith(key + "=")) {
                String v = piece.substring(key.length() + 1);
                return v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2 ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
