package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One request as a handler sees it. The body is read as JSON when it is JSON (content type or a
 * leading { or [), as form fields when form-encoded, as parts when multipart.
 */
public final class Req {

    public final String method;
    /** The request path without the leading slash, decoded, e.g. "rrb-open-app-zhxt/user/login". */
    public final String path;
    /** The base prefix the route matched under ("rrb-open-app-zhxt/", "NRBService/mobile/", ... or ""). */
    public final String base;
    /** For a route registered as "a/b/*": what follows "a/b/" in the path; otherwise "". */
    public final String tail;
    /** "http" or "https", as the request came in. */
    public final String scheme;
    /** The Host header (host[:port]). */
    public final String host;
    /** The caller's IP address. */
    public final String remoteIp;
    public final Map<String, String> query;
    /** Header names in lower case; the first value of each. */
    public final Map<String, String> headers;
    public final byte[] bodyBytes;
    public final String body;
    /** The parsed JSON body, or null when the body is not JSON. */
    public final JsonElement jsonBody;
    /** The JSON body when it is an object, otherwise an empty object (never null). */
    public final JsonObject json;
    /** Form-encoded body fields (empty when the body is not a form). */
    public final Map<String, String> form;
    public final List<Part> parts;

    Req(String method, String path, String base, String tail, String scheme, String host,
        String remoteIp, String rawQuery, Map<String, String> headers, byte[] bodyBytes) {
        this.method = method;
        this.path = path;
        this.base = base;
        this.tail = tail;
        this.scheme = scheme;
        this.host = host;
        this.remoteIp = remoteIp;
        this.query = Collections.unmodifiableMap(parseForm(rawQuery));
        this.headers = Collections.unmodifiableMap(headers);
        this.bodyBytes = bodyBytes;
        this.body = new String(bodyBytes, StandardCharsets.UTF_8);
        String ct = header("content-type");
        String ctl = ct == null ? "" : ct.toLowerCase(Locale.ROOT);
        String trimmed = body.trim();
        JsonElement parsed = null;
        if (ctl.contains("json") || trimmed.startsWith("{") || trimmed.startsWith("[")) {
            try {
                parsed = trimmed.isEmpty() ? null : JsonParser.parseString(trimmed);
            } catch (RuntimeException e) {
                parsed = null;
            }
        }
        this.jsonBody = parsed;
        this.json = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        this.form = Collections.unmodifiableMap(ctl.startsWith("application/x-www-form-urlencoded")
                ? parseForm(body) : new LinkedHashMap<String, String>());
        this.parts = Collections.unmodifiableList(ctl.startsWith("multipart/")
                ? Part.parse(ct, bodyBytes) : new ArrayList<Part>());
    }

    public String header(String name) {
        return headers.get(name.toLowerCase(Locale.ROOT));
    }

    /** The AccessToken header, or null when it is absent or blank. */
    public String token() {
        String t = header("AccessToken");
        return t == null || t.trim().isEmpty() ? null : t.trim();
    }

    /**
     * A named value from the JSON body (a primitive, as text), else a form field, else a text
     * part, else the query; null when none has it (JSON null counts as absent).
     */
    public String param(String name) {
        JsonElement e = json.get(name);
        if (e != null && !e.isJsonNull()) {
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        if (form.containsKey(name)) {
            return form.get(name);
        }
        Part p = part(name);
        if (p != null && p.filename == null) {
            return p.text();
        }
        return query.get(name);
    }

    /** param(name), with null for blank values and surrounding spaces removed. */
    public String text(String name) {
        String v = param(name);
        if (v == null) {
            return null;
        }
        v = v.trim();
        return v.isEmpty() ? null : v;
    }

    public Integer intParam(String name) {
        String v = text(name);
        if (v == null) {
            return null;
        }
        try {
            return Integer.valueOf(v);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public Part part(String name) {
        for (Part p : parts) {
            if (name.equals(p.name)) {
                return p;
            }
        }
        return null;
    }

    /** The URL of this server for the base the route matched, e.g. "https://host/rrb-open-app-zhxt/". */
    public String baseUrl() {
        return scheme + "://" + host + "/" + base;
    }

    static Map<String, String> parseForm(String s) {
        Map<String, String> m = new LinkedHashMap<String, String>();
        if (s == null || s.isEmpty()) {
            return m;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int i = pair.indexOf('=');
            String k = decode(i < 0 ? pair : pair.substring(0, i));
            String v = i < 0 ? "" : decode(pair.substring(i + 1));
            if (!m.containsKey(k)) {
                m.put(k, v);
            }
        }
        return m;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    /** One part of a multipart body. */
    public static final class Part {
        public final String name;
        /** null for a text field. */
        public final String filename;
        public final String contentType;
        public final byte[] data;

        Part(String name, String filename, String contentType, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }

        public String text() {
            return new String(data, StandardCharsets.UTF_8);
        }

        static List<Part> parse(String contentType, byte[] body) {
            List<Part> out = new ArrayList<Part>();
            String boundary = null;
            for (String s : contentType.split(";")) {
                s = s.trim();
                if (s.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                    boundary = s.substring(9).replace("\"", "");
                }
            }
            if (boundary == null) {
                return out;
            }
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                    break;
                }
                start += 2; // CRLF after the boundary
                int next = indexOf(body, delim, start);
                if (next < 0) {
                    break;
                }
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headerEnd < 0 || headerEnd > next) {
                    break;
                }
                String headerText = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                String name = null;
                String filename = null;
                String type = null;
                for (String line : headerText.split("\r\n")) {
                    String lower = line.toLowerCase(Locale.ROOT);
                    if (lower.startsWith("content-disposition:")) {
                        name = attribute(line, "name");
                        filename = attribute(line, "filename");
                    } else if (lower.startsWith("content-type:")) {
                        type = line.substring(13).trim();
                    }
                }
                int dataStart = headerEnd + 4;
                int dataEnd = next - 2; // CRLF before the next boundary
                byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
                System.arraycopy(body, dataStart, data, 0, data.length);
                out.add(new Part(name, filename, type, data));
                pos = next;
            }
            return out;
        }

        private static String attribute(String line, String attr) {
            for (String s : line.split(";")) {
                s = s.trim();
                if (s.startsWith(attr + "=")) {
                    String v = s.substring(attr.length() + 1);
                    if (v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2) {
                        v = v.substring(1, v.length() - 1);
                    }
                    return v;
                }
            }
            return null;
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) {
                    if (hay[i + j] != needle[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }
}
