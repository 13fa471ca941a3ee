package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * The reply shapes the app's beans parse:
 * <ul>
 * <li>com.zallatix.wmxt.model.Result / ResultArray / ResultDataList:
 * {"errcode":0,"errtext":"...","data":...} ({@link #ok}, {@link #result}, {@link #refuse});</li>
 * <li>com.zallatix.wmxt.api.HttpResponse: {"code":200,"message":"...","data":...} ({@link #http});</li>
 * <li>the older part's com.zallatix.bean.BaseResponseBean and its subclasses: errcode and errtext
 * beside the subclass's own fields at the top level ({@link #nrb}).</li>
 * </ul>
 */
public final class Reply {

    public static final String OK_TEXT = "操作成功";

    /** Writes replies; nulls are left out (the beans start their fields as null or 0). */
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Reply() {
    }

    /** Result with errcode 0 and the given data (null leaves "data" out). */
    public static JsonObject ok(Object data) {
        return result(0, OK_TEXT, data);
    }

    public static JsonObject ok() {
        return result(0, OK_TEXT, null);
    }

    public static JsonObject result(int errcode, String errtext, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", errcode);
        o.addProperty("errtext", errtext);
        if (data != null) {
            o.add("data", tree(data));
        }
        return o;
    }

    /** A Result refusal ({"errcode":code,"errtext":text}) to throw from a handler. */
    public static Refusal refuse(int errcode, String errtext) {
        return new Refusal(result(errcode, errtext, null));
    }

    /** The HttpResponse shape: {"code":..,"message":..,"data":..}. */
    public static JsonObject http(int code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (data != null) {
            o.add("data", tree(data));
        }
        return o;
    }

    /**
     * The older part's shape: the fields of {@code fields} (an object or a JsonObject; may be null)
     * at the top level, plus errcode and errtext.
     */
    public static JsonObject nrb(int errcode, String errtext, Object fields) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", errcode);
        o.addProperty("errtext", errtext);
        if (fields != null) {
            JsonElement t = tree(fields);
            if (t.isJsonObject()) {
                for (java.util.Map.Entry<String, JsonElement> e : t.getAsJsonObject().entrySet()) {
                    o.add(e.getKey(), e.getValue());
                }
            }
        }
        return o;
    }

    public static JsonElement tree(Object data) {
        return data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data);
    }

    /** A reply refused by a rule; the server writes {@link #reply} with HTTP 200. */
    public static final class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;

        public final Object reply;

        public Refusal(Object reply) {
            super(String.valueOf(reply), null, false, false);
            this.reply = reply;
        }
    }

    /** Bytes written as they are (images, HTML). */
    public static final class Raw {
        public final int status;
        public final String contentType;
        public final byte[] bytes;

        public Raw(int status, String contentType, byte[] bytes) {
            this.status = status;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        public static Raw html(String html) {
            return new Raw(200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }
}
