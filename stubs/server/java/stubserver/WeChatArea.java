package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * A plain stand-in of WeChat's sign-in service (api.weixin.qq.com, in stubs/server/hosts), which
 * the app's wxapi.WXEntryActivity asks once WeChat has handed it the user's code:
 * sns/oauth2/access_token turns the code into an access token and the WeChat user's openid;
 * sns/userinfo gives the user of a live token. Replies are in WeChat's shape: the fields alone, or
 * {errcode, errmsg} on an error. The app's own third-party login then goes to its backend
 * stand-in (AccountArea) with the openid, as for QQ.
 * <p>
 * A code is issued for one WeChat user, and the stand-in reads that user from it: the part of the
 * code before its last '-' ("wxuser1-1" and "wxuser1-2" are two sign-ins of the WeChat user
 * "wxuser1"). As in WeChat, the openid belongs to the user and the app (appid), whatever the code.
 * <p>
 * Rules: a code is good once; a token lives 7200 s and answers only for its own openid.
 * Error codes: 41002 appid missing, 41004 secret missing, 40002 grant_type not
 * authorization_code, 40029 code missing or naming no user, 40163 code already used, 40001 token
 * not live, 40003 openid not the token's.
 */
public class WeChatArea implements Area {

    static final long TOKEN_TTL_SECONDS = 7200;

    private State st;
    private final Set<String> usedCodes = new HashSet<>();
    /** access token → {openid, expiresAt (ms of State's clock)}. */
    private final Map<String, JsonObject> tokens = new HashMap<>();

    @Override
    public void register(StubServer s, State state) {
        this.st = state;
        s.route("GET", "sns/oauth2/access_token", this::accessToken);
        s.route("GET", "sns/userinfo", this::userInfo);
    }

    private static JsonObject error(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", code);
        o.addProperty("errmsg", msg);
        return o;
    }

    /** ?appid&secret&code&grant_type=authorization_code: the token and openid of the code. */
    Object accessToken(Req r) {
        String appid = r.text("appid");
        String code = r.text("code");
        if (appid == null) {
            return error(41002, "appid missing");
        }
        if (r.text("secret") == null) {
            return error(41004, "appsecret missing");
        }
        if (!"authorization_code".equals(r.text("grant_type"))) {
            return error(40002, "invalid grant_type");
        }
        if (code == null || code.lastIndexOf('-') < 1) {
            return error(40029, "invalid code");
        }
        if (!usedCodes.add(code)) {
            return error(40163, "code been used");
        }
        String user = code.substring(0, code.lastIndexOf('-'));
        String openid = "o" + BusArea.sha256(appid + ":" + user).substring(0, 27);
        String token = BusArea.sha256("token:" + code + ":" + st.now());
        JsonObject t = new JsonObject();
        t.addProperty("openid", openid);
        t.addProperty("expiresAt", st.now() + TOKEN_TTL_SECONDS * 1000);
        tokens.put(token, t);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        o.addProperty("expires_in", TOKEN_TTL_SECONDS);
        o.addProperty("refresh_token", BusArea.sha256("refresh:" + token));
        o.addProperty("openid", openid);
        o.addProperty("scope", "snsapi_userinfo");
        return o;
    }

    /** ?access_token&openid: the WeChat user of a live token. */
    Object userInfo(Req r) {
        JsonObject t = tokens.get(String.valueOf(r.text("access_token")));
        if (t == null || t.get("expiresAt").getAsLong() < st.now()) {
            return error(40001, "invalid credential, access_token is invalid or not latest");
        }
        String openid = t.get("openid").getAsString();
        if (!openid.equals(r.text("openid"))) {
            return error(40003, "invalid openid");
        }
        JsonObject o = new JsonObject();
        o.addProperty("openid", openid);
        o.addProperty("nickname", "微信用户" + openid.substring(openid.length() - 4));
        o.addProperty("sex", 0);
        o.addProperty("province", "");
        o.addProperty("city", "");
        o.addProperty("country", "");
        o.addProperty("headimgurl", "");
        o.add("privilege", new JsonArray());
        return o;
    }
}
