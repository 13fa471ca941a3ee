package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Endpoints of the older part's NRBService/mobile API, registered with their base
 * "NRBService/mobile/", and the URLs that the server list (wmxt/servers/list) hands out for news
 * and search. Replies are in the BaseResponseBean shape (Reply.nrb): errcode, errtext and the
 * bean's own fields at the top level. The caller is known by the AccessToken header (a token of
 * State); users are State's users, their beans and credit points State.User.bean / credit.
 * Operator data (server list, app titles, version, scenes, news, gifts, pick-up sites, the
 * config entries) comes from the "old" object of the data files.
 * <p>
 * Error codes: 401 token not live, 320 no such user, 323 wrong password, 324 wrong password too
 * often (a verify code is then needed), 322 verify code asked for too often, 330 wrong or expired
 * verify code, 331 phone already registered, 340 not enough beans, 341 bad amount, 342 no such
 * receiver, 350 demand or order already accepted / own demand or order, 351 demand revoked or past its deadline,
 * 352 demand of another user, 353 demand not in a state for this evaluation, 360 gift order QR
 * not valid, 361 order already collected, 343 daily beans already taken today.
 */
public class OldArea implements Area {

    static final String B = "NRBService/mobile/";
    /** Wrong passwords in a row after which a verify code is needed. */
    static final int MAX_FAILURES = 3;

    private State st;
    /**
     * userId → ids of the scenes the user keeps on the home grid (demands/scenes/add, delete); a
     * user's grid starts as the operator's "homeScenes" (a campus account's as "campusScenes").
     */
    private final Map<String, List<String>> fixedScenes = new HashMap<>();
    /** gift orders by id. */
    private final Map<String, JsonObject> giftOrders = new LinkedHashMap<>();
    /** userId → registration id of the push device. */
    final Map<String, String> devices = new HashMap<>();

    @Override
    public void register(StubServer s, State state) {
        this.st = state;
        // the visitor account that LoginAty signs in with (StaticVarible.defaultPhone/defaultPassword)
        JsonObject visitor = old().has("visitor") ? old().getAsJsonObject("visitor") : null;
        if (visitor != null && byPhone(visitor.get("phone").getAsString()) == null) {
            st.addUser(visitor.get("phone").getAsString(), visitor.get("password").getAsString(), "429004", "游客");
        }
        // start-up
        s.route("GET", B + "wmxt/servers/list", this::serversList);
        s.route("GET", B + "wmxt/appversion", this::appVersion);
        s.route("GET", B + "/system/apptitles", this::appTitles);
        s.route("POST", B + "personal/registerdevice", this::registerDevice);
        // account
        s.route("POST", B + "wmxt/login", this::login);
        s.route("POST", B + "system/verifycode", this::verifyCode);
        s.route("POST", B + "campus/checkSocialAccount", this::checkSocialAccount);
        s.route("POST", B + "wmxt/bindingAccount", this::bindingAccount);
        s.route("GET", B + "wmxt/departments/list", this::departments);
        s.route("GET", B + "system/getinviter", this::inviter);
        s.route("GET", B + "system/getarea", this::areaAt);
        s.route("POST", B + "wmxt/register", this::register);
        s.route("POST", B + "personal/updatepassword", this::resetPassword);
        s.route("POST", B + "personal/modifypassword", this::modifyPassword);
        s.route("POST", B + "personal/modifyphone", this::modifyPhone);
        s.route("GET", B + "profile/info", this::profile);
        s.route("GET", B + "profile/centerinfo", this::profile);
        // home
        s.route("GET", B + "demands/scenes/all", this::scenesAll);
        s.route("GET", B + "demands/scenes/fixedlist", this::scenesFixed);
        s.route("GET", B + "demands/scenes/detail", this::sceneDetail);
        s.route("POST", B + "demands/scenes/add", this::sceneAdd);
        s.route("POST", B + "demands/scenes/delete", this::sceneDelete);
        s.route("GET", B + "demands/advertisings", this::advertisings);
        s.route("GET", B + "control/count", this::unreadCount);
        s.route("GET", B + "wmxt/news/topcollection", this::newsTop);
        s.route("GET", B + "wmxt/news/searchlist", this::newsSearch);
        s.route("GET", B + "wmxt/news/searchtop", this::newsSearchTop);
        s.route("GET", B + "wmxt/news/page", this::newsPage);
        s.route("POST", B + "settings/sconfig/query", this::config);
        // help marketplace
        s.route("POST", B + "demands/requirement/release", this::releaseDemand);
        s.route("POST", B + "demands/requirement/modify", this::modifyDemand);
        s.route("GET", B + "supplies/list", this::supplyList);
        s.route("GET", B + "supplies/detail", this::supplyDetail);
        s.route("POST", B + "supplies/accept", this::acceptDemand);
        s.route("GET", B + "history/demands", this::myDemands);
        s.route("GET", B + "history/helpslist", this::myHelps);
        s.route("POST", B + "history/demands/revoke", this::revokeDemand);
        s.route("POST", B + "history/demands/deletetask", this::deleteDemand);
        s.route("GET", B + "history/demands/originevaluate", this::evaluationOptions);
        s.route("POST", B + "history/demands/evaluate", this::evaluateDemand);
        // beans and credit points
        s.route("POST", B + "assets/beansee", this::beanSee);
        s.route("POST", B + "assets/beanflow", this::beanFlow);
        s.route("POST", B + "assets/beangive", this::beanGive);
        s.route("POST", B + "assets/beandaily", this::beanDaily);
        s.route("POST", B + "assets/creditflow", this::creditFlow);
        // gifts (the home scan checks an order)
        s.route("POST", B + "wmxt/gifts/orders/updatestatus", this::updateOrderStatus);
        s.route("GET", B + "wmxt/gifts/list", this::giftList);
        s.route("GET", B + "wmxt/gifts/hottest", this::giftHottest);
        s.route("GET", B + "wmxt/gifts/sites/list", this::siteList);
        s.route("POST", B + "wmxt/gifts/orders/create", this::createGiftOrder);
        s.route("POST", B + "wmxt/gifts/orders/list", this::giftOrderList);
        s.route("GET", B + "wmxt/gifts/orders/*", this::giftOrderDetail);
        s.route("GET", B + "wmxt/gifts/*", this::giftDetail);
        // errand shopping
        s.route("GET", B + "blb/categorys", this::blbCategories);
        s.route("GET", B + "blb/goods", this::blbGoods);
        s.route("GET", B + "blb/shops", this::blbShops);
        s.route("POST", B + "blb/orders", this::blbPlaceOrder);
        s.route("GET", B + "blb/orders", this::blbOrderList);
        s.route("GET", B + "blb/orders/*", this::blbOrderDetail);
        s.route("POST", B + "blb/orders/*", this::blbAcceptOrder);
    }

    // ---- helpers

    private JsonObject old() {
        JsonElement e = st.data("old");
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private JsonArray list(String key) {
        JsonElement e = old().get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private String str(String key, String def) {
        JsonElement e = old().get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : def;
    }

    static JsonObject ok(Object fields) {
        return Reply.nrb(0, Reply.OK_TEXT, fields);
    }

    static JsonObject data(Object data) {
        JsonObject o = new JsonObject();
        o.add("data", Reply.tree(data));
        return ok(o);
    }

    static Reply.Refusal refuse(int code, String text) {
        return new Reply.Refusal(Reply.nrb(code, text, null));
    }

    /** The caller of a request that needs a live token (401 otherwise). */
    private State.User caller(Req r) {
        return caller(st, r);
    }

    /** The caller of a request to the older part's base that needs a live token (401 otherwise). */
    static State.User caller(State st, Req r) {
        String t = r.token();
        State.User u = t == null ? null : st.userByToken(t);
        if (u == null) {
            throw refuse(401, "登录已失效，请重新登录");
        }
        return u;
    }

    /** phone → userId of accounts moved to a new phone (personal/modifyphone). */
    private final Map<String, String> movedPhones = new HashMap<>();

    /** The user whose phone this is now (State keeps users under their first phone). */
    State.User byPhone(String phone) {
        State.User u = st.userByPhone(phone);
        if (u != null && phone.equals(u.phone)) {
            return u;
        }
        String id = movedPhones.get(phone);
        return id == null ? null : st.userById(id);
    }

    /** A parameter the request must carry (1001 otherwise). */
    static String need(Req r, String name) {
        String v = r.text(name);
        if (v == null) {
            throw refuse(1001, "请求参数不完整");
        }
        return v;
    }

    private static JsonObject loginData(State.User u, String token) {
        JsonObject d = new JsonObject();
        d.addProperty("userid", u.userId);
        d.addProperty("tokenid", token);
        d.addProperty("usertype", "0");
        d.addProperty("usagetype", u.usageType);
        return d;
    }

    private JsonObject find(JsonArray a, String field, String value) {
        for (JsonElement e : a) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    // ---- start-up

    /** The service addresses of the older part (operator data "servers": id, address, extrainfo). */
    Object serversList(Req r) {
        JsonObject inner = new JsonObject();
        inner.add("data", list("servers"));
        return data(inner);
    }

    Object appVersion(Req r) {
        JsonObject v = old().has("appversion") ? old().getAsJsonObject("appversion") : new JsonObject();
        return data(v);
    }

    Object appTitles(Req r) {
        return data(list("apptitles"));
    }

    Object registerDevice(Req r) {
        State.User u = caller(r);
        devices.put(u.userId, need(r, "registrationID"));
        return ok(null);
    }

    // ---- account

    /** {phone, password, verifycode}: after MAX_FAILURES wrong passwords a verify code is needed. */
    Object login(Req r) {
        String phone = need(r, "phone");
        String password = r.text("password");
        State.User u = byPhone(phone);
        if (u == null) {
            throw refuse(320, "该手机号未注册");
        }
        if (u.loginFailures >= MAX_FAILURES) {
            String code = r.text("verifycode");
            if (code == null || st.useSmsCode(phone, code) != State.CodeCheck.OK) {
                throw refuse(324, "密码错误次数过多，请输入验证码");
            }
        }
        if (password == null || !password.equals(u.password)) {
            u.loginFailures++;
            if (u.loginFailures >= MAX_FAILURES) {
                throw refuse(324, "密码错误次数过多，请输入验证码");
            }
            throw refuse(323, "密码错误");
        }
        u.loginFailures = 0;
        return data(loginData(u, st.issueToken(u)));
    }

    /**
     * {phone, codetype}: 0 register or bind, 1 login, 2 reset password (the phone must be
     * registered), 3 change phone (the new phone must be free). One code a minute per phone.
     */
    Object verifyCode(Req r) {
        String phone = need(r, "phone");
        int type = r.intParam("codetype") == null ? 0 : r.intParam("codetype");
        if ((type == 1 || type == 2) && byPhone(phone) == null) {
            throw refuse(320, "该手机号未注册");
        }
        if (type == 3 && byPhone(phone) != null) {
            throw refuse(331, "该手机号已注册");
        }
        State.Sms last = st.lastSms(phone);
        if (last != null && st.now() - last.issuedAt < State.SMS_RESEND_MILLIS) {
            throw refuse(322, "验证码发送过于频繁，请稍后再试");
        }
        st.issueSmsCode(phone, type);
        return ok(null);
    }

    /** The inviter of this device: none is known to the stand-in (empty data). */
    Object inviter(Req r) {
        return data(new JsonObject());
    }

    /** {longitude, latitude}: the operator's area nearest to the point ("areas"). */
    Object areaAt(Req r) {
        double lng = Double.parseDouble(need(r, "longitude"));
        double lat = Double.parseDouble(need(r, "latitude"));
        JsonObject best = null;
        double bestD = Double.MAX_VALUE;
        for (JsonElement e : list("areas")) {
            JsonObject a = e.getAsJsonObject();
            String level = a.get("atype").getAsString();
            if (!"2".equals(level) && !"3".equals(level)) {
                continue; // a city, not a province or a street
            }
            double dx = a.get("pivotlongitude").getAsDouble() - lng;
            double dy = a.get("pivotlatitude").getAsDouble() - lat;
            if (dx * dx + dy * dy < bestD) {
                bestD = dx * dx + dy * dy;
                best = a;
            }
        }
        JsonArray out = new JsonArray();
        if (best != null) {
            out.add(best);
        }
        return data(out);
    }

    private void checkCode(String phone, String code) {
        if (code == null || st.useSmsCode(phone, code) != State.CodeCheck.OK) {
            throw refuse(330, "验证码错误或已过期");
        }
    }

    private static int socialType(String type) {
        return "qq".equals(type) || "0".equals(type) ? 1 : 2;
    }

    /** {type, thirdAccount}: "000000" when the account has no phone bound yet. */
    Object checkSocialAccount(Req r) {
        String account = need(r, "thirdAccount");
        State.User u = st.userByThirdAccount(socialType(r.text("type")), account);
        JsonObject d = new JsonObject();
        if (u == null) {
            d.addProperty("result", "000000");
            d.addProperty("message", "未绑定手机号");
        } else {
            d = signedInSocial(u);
        }
        return data(d);
    }

    /** The "whole" answer: the account has a phone and is signed in (userid, tokenid, userInfo). */
    private JsonObject signedInSocial(State.User u) {
        JsonObject d = new JsonObject();
        d.addProperty("result", "whole");
        d.addProperty("userid", u.userId);
        d.addProperty("tokenid", st.issueToken(u));
        JsonObject info = new JsonObject();
        info.addProperty("regphone", u.phone);
        info.addProperty("nickname", u.nickname);
        info.addProperty("usertype", "0");
        info.addProperty("usagetype", u.usageType);
        d.add("userInfo", info);
        return d;
    }

    /** {type, thirdAccount, nickname, phone, verifycode, areaid}: binds (and registers) the phone. */
    Object bindingAccount(Req r) {
        String phone = need(r, "phone");
        String account = need(r, "thirdAccount");
        checkCode(phone, r.text("verifycode"));
        State.User u = byPhone(phone);
        if (u == null) {
            String area = r.text("areaid") == null ? "429004" : r.text("areaid");
            String nick = r.text("nickname") == null ? "用户" + phone.substring(phone.length() - 4) : r.text("nickname");
            u = st.addUser(phone, null, area, nick);
        }
        st.bindThirdAccount(socialType(r.text("type")), account, u);
        return data(signedInSocial(u));
    }

    Object departments(Req r) {
        JsonObject inner = new JsonObject();
        inner.add("data", list("departments"));
        return data(inner);
    }

    /** {phone, verifycode, password, username, areaid, departmentid, invitedphone}. */
    Object register(Req r) {
        String phone = need(r, "phone");
        String password = need(r, "password");
        if (byPhone(phone) != null) {
            throw refuse(331, "该手机号已注册");
        }
        checkCode(phone, r.text("verifycode"));
        String area = r.text("areaid") == null ? "429004" : r.text("areaid");
        String nick = r.text("username") == null ? "用户" + phone.substring(phone.length() - 4) : r.text("username");
        State.User u = st.addUser(phone, password, area, nick);
        u.invitedPhone = r.text("invitedphone");
        return data(loginData(u, st.issueToken(u)));
    }

    /** {phone, verifycode, password}: a forgotten password set anew by SMS code. */
    Object resetPassword(Req r) {
        String phone = need(r, "phone");
        String password = need(r, "password");
        State.User u = byPhone(phone);
        if (u == null) {
            throw refuse(320, "该手机号未注册");
        }
        checkCode(phone, r.text("verifycode"));
        u.password = password;
        u.loginFailures = 0;
        st.revokeTokens(u);
        return data(loginData(u, st.issueToken(u)));
    }

    /** {phone, oldpassword, password} of the signed-in user. */
    Object modifyPassword(Req r) {
        State.User u = caller(r);
        String password = need(r, "password");
        if (!String.valueOf(r.text("oldpassword")).equals(u.password)) {
            throw refuse(323, "原密码错误");
        }
        u.password = password;
        return ok(null);
    }

    /** {phone (the new one), verifycode, password}: moves the account to a new phone. */
    Object modifyPhone(Req r) {
        State.User u = caller(r);
        String phone = need(r, "phone");
        if (!String.valueOf(r.text("password")).equals(u.password)) {
            throw refuse(323, "密码错误");
        }
        if (byPhone(phone) != null) {
            throw refuse(331, "该手机号已注册");
        }
        checkCode(phone, r.text("verifycode"));
        u.phone = phone;
        movedPhones.put(phone, u.userId);
        return ok(null);
    }

    Object profile(Req r) {
        State.User u = caller(r);
        JsonObject d = new JsonObject();
        d.addProperty("id", u.userId);
        d.addProperty("regphone", u.phone);
        d.addProperty("nickname", u.nickname);
        d.addProperty("sex", u.sex == null ? "" : u.sex);
        d.addProperty("birthdate", u.birth == null ? "" : u.birth);
        d.addProperty("areaid", u.areaId);
        d.addProperty("realname", u.realName == null ? "" : u.realName);
        d.addProperty("profileicon", u.profileIcon == null ? "" : u.profileIcon);
        d.addProperty("bean", String.valueOf(u.bean));
        d.addProperty("credit", String.valueOf(u.credit));
        d.addProperty("usertype", "0");
        d.addProperty("idCertifyStatus", String.valueOf(u.idCertifyStatus));
        String day = checkins.get(u.userId);
        d.addProperty("checkinTime", day == null ? "" : day);
        d.addProperty("checkinStatus", day != null && day.equals(today()) ? 1 : 0);
        return data(d);
    }

    // ---- home

    /** Every scene the operator offers (ScenseInfo of ResponseScenseListBean). */
    Object scenesAll(Req r) {
        return data(list("scenes"));
    }

    /**
     * The ids of the scenes on the user's home grid, in order: a campus account's (usage type "1")
     * starts as the operator's "campusScenes", whose entries are ids of "scenes" or campus modules
     * (scenetype "module") of their own; any other account's as "homeScenes".
     */
    private List<String> grid(State.User u) {
        return fixedScenes.computeIfAbsent(u.userId, k -> {
            List<String> l = new ArrayList<>();
            list("1".equals(u.usageType) ? "campusScenes" : "homeScenes").forEach(e ->
                    l.add(e.isJsonObject() ? e.getAsJsonObject().get("sceneid").getAsString() : e.getAsString()));
            return l;
        });
    }

    /** A scene of "scenes" or a campus module of "campusScenes" (null when neither has it). */
    private JsonObject scene(String sceneId) {
        JsonObject s = find(list("scenes"), "sceneid", sceneId);
        if (s == null) {
            JsonArray modules = new JsonArray();
            list("campusScenes").forEach(e -> {
                if (e.isJsonObject()) modules.add(e);
            });
            s = find(modules, "sceneid", sceneId);
        }
        return s;
    }

    /** The scenes the user keeps on the home grid, in order. */
    Object scenesFixed(Req r) {
        State.User u = caller(r);
        JsonArray out = new JsonArray();
        int order = 0;
        for (String sceneId : grid(u)) {
            JsonObject s = scene(sceneId);
            if (s == null) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", u.userId + "-" + sceneId);
            o.addProperty("sceneid", sceneId);
            o.add("scenename", s.get("scenename"));
            o.add("scenedescription", s.get("scenedescription"));
            o.add("sceneicon", s.get("sceneicon"));
            o.addProperty("screenorder", order++);
            o.add("scenetype", s.get("scenetype"));
            o.add("extrainfo", s.get("extrainfo"));
            out.add(o);
        }
        return data(out);
    }

    /** {sceneid}: a scene as ResponseScenseDetailBean has it, under data.scene. */
    Object sceneDetail(Req r) {
        JsonObject s = find(list("scenes"), "sceneid", need(r, "sceneid"));
        if (s == null) {
            throw refuse(404, "场景不存在");
        }
        JsonObject scene = new JsonObject();
        scene.add("id", s.get("sceneid"));
        scene.add("businessid", s.get("businessid"));
        scene.add("scenename", s.get("scenename"));
        scene.add("icon", s.get("sceneicon"));
        scene.add("description", s.get("scenedescription"));
        JsonObject out = new JsonObject();
        out.add("scene", scene);
        return data(out);
    }

    /** {sceneid, userid, screenorder}: keeps a scene on the user's home grid. */
    Object sceneAdd(Req r) {
        State.User u = caller(r);
        String id = need(r, "sceneid");
        if (find(list("scenes"), "sceneid", id) == null) {
            throw refuse(404, "场景不存在");
        }
        List<String> l = grid(u);
        if (!l.contains(id)) {
            l.add(id);
        }
        return ok(null);
    }

    /** {id} (as fixedlist gives it): takes a scene off the user's home grid. */
    Object sceneDelete(Req r) {
        State.User u = caller(r);
        String id = need(r, "id");
        List<String> l = grid(u);
        l.remove(id.startsWith(u.userId + "-") ? id.substring(u.userId.length() + 1) : id);
        return ok(null);
    }

    /** {areaid, place}: the ads of one place, in adorder. */
    Object advertisings(Req r) {
        String place = need(r, "place");
        String area = r.text("areaid");
        JsonArray out = new JsonArray();
        for (JsonElement e : list("advertisings")) {
            JsonObject o = e.getAsJsonObject();
            if (place.equals(o.get("place").getAsString())
                    && (area == null || !o.has("areaid") || area.equals(o.get("areaid").getAsString()))) {
                out.add(o);
            }
        }
        return data(out);
    }

    /** The number of unread messages of the caller. */
    Object unreadCount(Req r) {
        State.User u = caller(r);
        int n = 0;
        for (JsonElement e : list("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (!readMessages.contains(u.userId + "/" + m.get("id").getAsString())) {
                n++;
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("count", n);
        return data(d);
    }

    final java.util.Set<String> readMessages = new java.util.HashSet<>();

    private JsonArray news() {
        return list("news");
    }

    /** {newscount}: the first news of each channel, grouped by channel. */
    Object newsTop(Req r) {
        int count = r.intParam("newscount") == null ? 6 : r.intParam("newscount");
        Map<String, JsonObject> channels = new LinkedHashMap<>();
        for (JsonElement e : news()) {
            JsonObject n = e.getAsJsonObject();
            String cid = n.get("channelid").getAsString();
            JsonObject c = channels.computeIfAbsent(cid, k -> {
                JsonObject o = new JsonObject();
                o.addProperty("id", k);
                o.addProperty("code", k);
                o.add("name", n.get("channelname"));
                // the channel's page, which the home's 更多 opens
                o.addProperty("url", r.scheme + "://" + r.host + "/" + B + "wmxt/news/page?channel=" + k);
                o.add("news", new JsonArray());
                return o;
            });
            JsonArray items = c.getAsJsonArray("news");
            if (items.size() < count) {
                items.add(n);
            }
        }
        JsonArray cs = new JsonArray();
        channels.values().forEach(cs::add);
        JsonObject body = new JsonObject();
        body.addProperty("totalPage", 1);
        body.addProperty("currentPage", 1);
        body.add("channels", cs);
        JsonObject o = new JsonObject();
        o.add("body", body);
        return ok(o);
    }

    /** {channel}: the web page of a news channel (a news scene's extrainfo), its titles linked. */
    Object newsPage(Req r) {
        String channel = need(r, "channel");
        StringBuilder sb = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><ul>");
        for (JsonElement e : news()) {
            JsonObject n = e.getAsJsonObject();
            if (channel.equals(n.get("channelid").getAsString())) {
                sb.append("<li><a href=\"").append(n.get("detailsUrl").getAsString()).append("\">")
                        .append(n.get("title").getAsString()).append("</a></li>");
            }
        }
        return Reply.Raw.html(sb.append("</ul></body></html>").toString());
    }

    /** {words, pageNum, pageSize}: news whose title holds the words. */
    Object newsSearch(Req r) {
        String words = r.text("words") == null ? "" : Req.decode(r.text("words"));
        int size = r.intParam("pageSize") == null ? 10 : r.intParam("pageSize");
        int page = r.intParam("pageNum") == null ? 1 : r.intParam("pageNum");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : news()) {
            if (e.getAsJsonObject().get("title").getAsString().contains(words)) {
                hits.add(e.getAsJsonObject());
            }
        }
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(hits.size(), page * size); i++) {
            items.add(hits.get(i));
        }
        JsonObject body = new JsonObject();
        body.add("news", items);
        body.addProperty("currentPage", page);
        body.addProperty("totalPage", Math.max(1, (hits.size() + size - 1) / size));
        JsonObject o = new JsonObject();
        o.add("body", body);
        return ok(o);
    }

    /** {pageSize}: the top searched news. */
    Object newsSearchTop(Req r) {
        int size = r.intParam("pageSize") == null ? 5 : r.intParam("pageSize");
        JsonArray items = new JsonArray();
        for (JsonElement e : news()) {
            if (items.size() < size && e.getAsJsonObject().has("top")) {
                items.add(e);
            }
        }
        JsonObject body = new JsonObject();
        body.add("news", items);
        JsonObject o = new JsonObject();
        o.add("body", body);
        return ok(o);
    }

    /** {configname}: the operator's config entries ("sconfig": name → value text). */
    Object config(Req r) {
        String name = need(r, "configname");
        JsonObject c = old().has("sconfig") ? old().getAsJsonObject("sconfig") : new JsonObject();
        JsonArray out = new JsonArray();
        if (c.has(name)) {
            JsonObject o = new JsonObject();
            o.addProperty("configname", name);
            JsonElement v = c.get(name);
            o.addProperty("value", v.isJsonPrimitive() ? v.getAsString() : v.toString());
            out.add(o);
        }
        return data(out);
    }

    // ---- help marketplace

    /** Demands released (demands/requirement/release) by task id, in the order released. */
    private final Map<String, JsonObject> demands = new LinkedHashMap<>();

    private void fillDemand(JsonObject d, Req r) {
        for (String k : new String[]{"sceneid", "remark", "useraddress", "userphone", "username", "reward", "deadline",
                "longitude", "latitude"}) {
            if (r.text(k) != null) {
                d.addProperty(k, r.text(k));
            }
        }
    }

    /** {sceneid, remark, useraddress, userphone, reward, deadline, ...}: a demand of the caller. */
    Object releaseDemand(Req r) {
        State.User u = caller(r);
        JsonObject s = find(list("scenes"), "sceneid", need(r, "sceneid"));
        if (s == null) {
            throw refuse(404, "场景不存在");
        }
        JsonObject d = new JsonObject();
        String id = st.nextId();
        d.addProperty("taskid", id);
        d.addProperty("userid", u.userId);
        d.addProperty("createtime", st.timestamp());
        fillDemand(d, r);
        demands.put(id, d);
        JsonObject out = new JsonObject();
        out.addProperty("taskid", id);
        return data(out);
    }

    /** ?taskid: the caller changes a demand of their own not yet accepted. */
    Object modifyDemand(Req r) {
        State.User u = caller(r);
        JsonObject d = demands.get(need(r, "taskid"));
        if (d == null || !d.get("userid").getAsString().equals(u.userId) || d.has("deleted")) {
            throw refuse(404, "需求不存在");
        }
        if (d.has("accepter")) {
            throw refuse(350, "该需求已被接单");
        }
        if (d.has("revoked")) {
            throw refuse(351, "该需求已撤销");
        }
        fillDemand(d, r);
        JsonObject out = new JsonObject();
        out.addProperty("taskid", d.get("taskid").getAsString());
        return data(out);
    }

    /** Metres from the caller's position (longitude/latitude of the request) to the demand. */
    static double metres(JsonObject d, Req r) {
        if (!d.has("longitude") || r.param("longitude") == null) {
            return 0;
        }
        return Math.round(km(dbl(r, "longitude"), dbl(r, "latitude"),
                d.get("longitude").getAsDouble(), d.get("latitude").getAsDouble()) * 1000);
    }

    private JsonObject demandView(JsonObject d) {
        JsonObject s = find(list("scenes"), "sceneid", d.get("sceneid").getAsString());
        State.User owner = st.userById(d.get("userid").getAsString());
        JsonObject v = new JsonObject();
        v.add("id", d.get("taskid"));
        v.add("sceneid", d.get("sceneid"));
        v.add("scenename", s.get("scenename"));
        v.add("sceneicon", s.get("sceneicon"));
        v.add("userid", d.get("userid"));
        v.addProperty("demander", owner.nickname);
        v.addProperty("nickname", owner.nickname);
        v.addProperty("taskdescription", d.has("remark") ? d.get("remark").getAsString() : "");
        v.addProperty("taskaddress", d.has("useraddress") ? d.get("useraddress").getAsString() : "");
        v.addProperty("reward", d.has("reward") ? d.get("reward").getAsString() : "0");
        v.addProperty("deadline", deadlineText(d));
        v.add("createtime", d.get("createtime"));
        v.addProperty("tasktype", "0");
        v.addProperty("longitude", d.has("longitude") ? d.get("longitude").getAsDouble() : 0);
        v.addProperty("latitude", d.has("latitude") ? d.get("latitude").getAsDouble() : 0);
        return v;
    }

    /** {currentpage, pagesize}: the demands and campus orders others released that nobody has accepted yet. */
    Object supplyList(Req r) {
        State.User u = caller(r);
        int size = r.intParam("pagesize") == null ? 10 : r.intParam("pagesize");
        int page = r.intParam("currentpage") == null ? 1 : r.intParam("currentpage");
        List<JsonObject> open = new ArrayList<>();
        for (JsonObject d : demands.values()) {
            if ("0".equals(stage(d)) && !d.get("userid").getAsString().equals(u.userId)) {
                JsonObject v = demandView(d);
                v.addProperty("distance", metres(d, r));
                open.add(v);
            }
        }
        open.addAll(CampusArea.openOrders(st, u, r));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(open.size(), page * size); i++) {
            items.add(open.get(i));
        }
        return data(items);
    }

    /** A demand's deadline (ms, as ForHelpAty sends it) in the "yyyy-MM-dd HH:mm:ss" form the app reads; "" without one. */
    private static String deadlineText(JsonObject d) {
        long deadline = d.has("deadline") ? (long) d.get("deadline").getAsDouble() : 0;
        return deadline == 0 ? "" : new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(deadline));
    }

    private JsonObject detailView(JsonObject d, boolean withPhone) {
        JsonObject v = new JsonObject();
        v.add("taskid", d.get("taskid"));
        v.addProperty("content", d.has("remark") ? d.get("remark").getAsString() : "");
        v.addProperty("reward", d.has("reward") ? d.get("reward").getAsString() : "0");
        v.addProperty("beans", "0");
        v.addProperty("deadline", deadlineText(d));
        v.addProperty("useraddress", d.has("useraddress") ? d.get("useraddress").getAsString() : "");
        State.User owner = st.userById(d.get("userid").getAsString());
        v.addProperty("phone", withPhone ? (d.has("userphone") ? d.get("userphone").getAsString() : owner.phone) : "");
        v.addProperty("longitude", d.has("longitude") ? d.get("longitude").getAsString() : "");
        v.addProperty("latitude", d.has("latitude") ? d.get("latitude").getAsString() : "");
        return v;
    }

    /** The demand named by {taskid} (404 when there is none). */
    private JsonObject demand(Req r) {
        JsonObject d = demands.get(need(r, "taskid"));
        if (d == null) {
            throw refuse(404, "需求不存在");
        }
        return d;
    }

    /** {taskid}: a demand; its phone only for its owner and its accepter. */
    Object supplyDetail(Req r) {
        State.User u = caller(r);
        JsonObject d = demand(r);
        boolean party = d.get("userid").getAsString().equals(u.userId)
                || d.has("accepter") && d.get("accepter").getAsString().equals(u.userId);
        JsonObject v = detailView(d, party);
        v.addProperty("distance", metres(d, r));
        return data(v);
    }

    /** {taskid}: the caller takes a demand; a demand is accepted once, never by its owner (350). */
    Object acceptDemand(Req r) {
        State.User u = caller(r);
        JsonObject d = demand(r);
        if (d.get("userid").getAsString().equals(u.userId)) {
            throw refuse(350, "不能接自己发布的需求");
        }
        if (d.has("accepter")) {
            throw refuse(350, "该需求已被接单");
        }
        if (d.has("revoked") || d.has("deleted")) {
            throw refuse(351, "该需求已撤销");
        }
        if ("5".equals(stage(d))) {
            throw refuse(351, "该需求已过期");
        }
        d.addProperty("accepter", u.userId);
        d.addProperty("accepttime", st.timestamp());
        return data(detailView(d, true));
    }

    /** A demand as the task lists show it (ResponseHistoryTaskBean.HistoryTaskInfo). */
    private JsonObject historyView(JsonObject d) {
        JsonObject s = find(list("scenes"), "sceneid", d.get("sceneid").getAsString());
        State.User owner = st.userById(d.get("userid").getAsString());
        JsonObject v = new JsonObject();
        v.add("id", d.get("taskid"));
        v.add("taskno", d.get("taskid"));
        v.add("sceneid", d.get("sceneid"));
        v.add("sceneName", s.get("scenename"));
        v.addProperty("reward", d.has("reward") ? d.get("reward").getAsString() : "0");
        v.addProperty("address", d.has("useraddress") ? d.get("useraddress").getAsString() : "");
        v.addProperty("longitude", d.has("longitude") ? d.get("longitude").getAsString() : "0");
        v.addProperty("latitude", d.has("latitude") ? d.get("latitude").getAsString() : "0");
        v.addProperty("deadline", deadlineText(d));
        v.addProperty("status", stage(d));
        v.addProperty("description", d.has("remark") ? d.get("remark").getAsString() : "");
        // the evaluations: demander* the demander's of the helper, supplier* the helper's of the
        // demander; an option id, "0" for none yet
        for (String side : new String[]{"demander", "supplier"}) {
            v.addProperty(side + "eval", d.has(side + "eval") ? d.get(side + "eval").getAsString() : "0");
            v.addProperty(side + "score", d.has(side + "score") ? d.get(side + "score").getAsInt() : 0);
            v.addProperty(side + "remark", d.has(side + "remark") ? d.get(side + "remark").getAsString() : "");
        }
        if (d.has("append")) {
            v.add("appendEvaluation", d.get("append"));
        }
        v.addProperty("demander", owner.userId);
        v.addProperty("demanderName", owner.nickname);
        v.addProperty("demanderNickName", owner.nickname);
        v.addProperty("demanderphone", d.has("userphone") ? d.get("userphone").getAsString() : owner.phone);
        if (d.has("accepter")) {
            State.User helper = st.userById(d.get("accepter").getAsString());
            v.addProperty("supplier", helper.userId);
            v.addProperty("supplierName", helper.nickname);
            v.addProperty("supplierNickName", helper.nickname);
            v.addProperty("supplierphone", helper.phone);
        }
        v.addProperty("tasktype", 0);
        return v;
    }

    /** One page (current_page, page_size) of the demands picked by the filter, newest first. */
    private Object historyPage(Req r, java.util.function.Predicate<JsonObject> keep) {
        int size = r.intParam("page_size") == null ? 10 : r.intParam("page_size");
        int page = r.intParam("current_page") == null ? 1 : r.intParam("current_page");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject d : demands.values()) {
            if (keep.test(d)) {
                mine.add(0, historyView(d));
            }
        }
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
            items.add(mine.get(i));
        }
        return data(items);
    }

    /**
     * Where a demand stands: "0" waiting for a helper, "5" waiting past its deadline, "1" taken,
     * "2" finished (the demander has evaluated the helper), "revoked" or "deleted".
     */
    private String stage(JsonObject d) {
        if (d.has("deleted")) {
            return "deleted";
        }
        if (d.has("revoked")) {
            return "revoked";
        }
        if (d.has("accepter")) {
            return d.has("demandereval") ? "2" : "1";
        }
        long deadline = d.has("deadline") ? (long) d.get("deadline").getAsDouble() : 0;
        return deadline != 0 && deadline < st.now() ? "5" : "0";
    }

    /** {status}: the caller's demands; 0 waiting for a helper (past the deadline too), 1 taken, 2 finished. */
    Object myDemands(Req r) {
        State.User u = caller(r);
        String status = r.text("status") == null ? "0" : r.text("status");
        return historyPage(r, d -> d.get("userid").getAsString().equals(u.userId)
                && (stage(d).equals(status) || "0".equals(status) && "5".equals(stage(d))));
    }

    /** {status}: the demands the caller took; 1 under way, 2 finished. */
    Object myHelps(Req r) {
        State.User u = caller(r);
        String status = r.text("status") == null ? "1" : r.text("status");
        return historyPage(r, d -> stage(d).equals(status) && d.has("accepter")
                && d.get("accepter").getAsString().equals(u.userId));
    }

    /** A demand of the caller's own, by the named parameter (404 unknown or deleted, 352 another's). */
    private JsonObject ownDemand(Req r, State.User u, String param) {
        JsonObject d = demands.get(need(r, param));
        if (d == null || d.has("deleted")) {
            throw refuse(404, "需求不存在");
        }
        if (!d.get("userid").getAsString().equals(u.userId)) {
            throw refuse(352, "只能操作自己发布的需求");
        }
        return d;
    }

    /** {id}: the demander withdraws a demand nobody has taken; it leaves every list. */
    Object revokeDemand(Req r) {
        State.User u = caller(r);
        JsonObject d = ownDemand(r, u, "id");
        if (d.has("revoked")) {
            throw refuse(351, "该需求已撤销");
        }
        if (d.has("accepter")) {
            throw refuse(350, "该需求已被接单，无法撤销");
        }
        d.addProperty("revoked", st.timestamp());
        return ok(null);
    }

    /** {taskid}: the demander deletes a demand nobody is helping with (waiting, expired or revoked). */
    Object deleteDemand(Req r) {
        State.User u = caller(r);
        JsonObject d = ownDemand(r, u, "taskid");
        if ("1".equals(stage(d))) {
            throw refuse(350, "该需求正在帮助中，无法删除");
        }
        d.addProperty("deleted", st.timestamp());
        return ok(null);
    }

    /** The evaluation options (operator data "evaluations"), those of ?evaltype or all. */
    Object evaluationOptions(Req r) {
        String type = r.text("evaltype");
        JsonArray out = new JsonArray();
        for (JsonElement e : list("evaluations")) {
            if (type == null || type.equals(e.getAsJsonObject().get("evaltype").getAsString())) {
                out.add(e);
            }
        }
        return data(out);
    }

    /**
     * {taskid, value (an option id), content, isappend}: the demander evaluates the helper of a
     * taken demand, which finishes it (options of evaltype 0), and may add to that once (isappend
     * 1, evaltype 2); the helper evaluates the demander once, while helping or after (evaltype 1).
     */
    Object evaluateDemand(Req r) {
        State.User u = caller(r);
        JsonObject d = demands.get(need(r, "taskid"));
        if (d == null || d.has("deleted")) {
            throw refuse(404, "需求不存在");
        }
        boolean demander = d.get("userid").getAsString().equals(u.userId);
        boolean helper = d.has("accepter") && d.get("accepter").getAsString().equals(u.userId);
        if (!demander && !helper) {
            throw refuse(352, "只能评价自己参与的任务");
        }
        boolean append = "1".equals(r.text("isappend"));
        String stage = stage(d);
        int evaltype;
        if (helper) {
            if (append || d.has("suppliereval")) {
                throw refuse(353, "您已评价过该任务");
            }
            evaltype = 1;
        } else if (append) {
            if (!"2".equals(stage) || d.has("append")) {
                throw refuse(353, d.has("append") ? "您已追加过评价" : "任务完成后才能追加评价");
            }
            evaltype = 2;
        } else {
            if (!"1".equals(stage)) {
                throw refuse(353, "2".equals(stage) ? "您已评价过该任务" : "任务尚未被接单，无法评价");
            }
            evaltype = 0;
        }
        JsonObject option = null;
        for (JsonElement e : list("evaluations")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("id").getAsString().equals(r.text("value")) && o.get("evaltype").getAsInt() == evaltype) {
                option = o;
            }
        }
        if (option == null) {
            throw refuse(1001, "请选择评价");
        }
        String remark = r.text("content") == null ? "" : r.text("content");
        if (evaltype == 2) {
            JsonObject a = new JsonObject();
            a.addProperty("eval", option.get("id").getAsString());
            a.addProperty("score", option.get("value").getAsString());
            a.addProperty("remark", remark);
            d.add("append", a);
        } else {
            String side = evaltype == 0 ? "demander" : "supplier";
            d.addProperty(side + "eval", option.get("id").getAsString());
            d.addProperty(side + "score", option.get("value").getAsInt());
            d.addProperty(side + "remark", remark);
        }
        return ok(null);
    }

    // ---- beans

    /** userId → bean flow entries (ResponseBeansDetailBean.BeansDeatilInfo), newest first. */
    private final Map<String, List<JsonObject>> beanFlows = new HashMap<>();

    private void flow(State.User u, int change, String type, String text) {
        JsonObject f = new JsonObject();
        f.addProperty("tradeno", "BT" + st.nextId());
        f.addProperty("changevalue", String.valueOf(change));
        f.addProperty("occurtime", st.timestamp());
        f.addProperty("operationtype", type);
        f.addProperty("description", text);
        f.addProperty("isdeleted", "0");
        beanFlows.computeIfAbsent(u.userId, k -> new ArrayList<>()).add(0, f);
    }

    /** The caller's bean and credit totals, with what came in and went out. */
    Object beanSee(Req r) {
        State.User u = caller(r);
        int in = 0;
        int out = 0;
        for (JsonObject f : beanFlows.getOrDefault(u.userId, new ArrayList<>())) {
            int c = f.get("changevalue").getAsInt();
            if (c > 0) in += c; else out -= c;
        }
        JsonObject d = new JsonObject();
        d.addProperty("beantotal", String.valueOf(u.bean));
        d.addProperty("beanincome", String.valueOf(in));
        d.addProperty("beanexpend", String.valueOf(out));
        d.addProperty("credittotal", String.valueOf(u.credit));
        d.addProperty("creditincome", String.valueOf(u.credit));
        d.addProperty("creditexpend", "0");
        return data(d);
    }

    /** {addtype (1 income, 2 expense, else all), currentPage, pageSize}: the caller's bean flow. */
    Object beanFlow(Req r) {
        State.User u = caller(r);
        return flowPage(r, beanFlows.getOrDefault(u.userId, new ArrayList<>()),
                f -> f.get("changevalue").getAsInt() >= 0, f -> f.get("changevalue").getAsInt() <= 0);
    }

    /**
     * One page (currentPage, pageSize) of a flow, as {data: [...]}: addtype 1 keeps the entries
     * that count as income, 2 those that count as expense, anything else all of them.
     */
    private Object flowPage(Req r, List<JsonObject> flow, Predicate<JsonObject> income, Predicate<JsonObject> expense) {
        int type = r.intParam("addtype") == null ? 0 : r.intParam("addtype");
        int size = r.intParam("pageSize") == null ? 10 : r.intParam("pageSize");
        int page = r.intParam("currentPage") == null ? 1 : r.intParam("currentPage");
        List<JsonObject> sel = new ArrayList<>();
        for (JsonObject f : flow) {
            if (type == 1 && !income.test(f) || type == 2 && !expense.test(f)) continue;
            sel.add(f);
        }
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(sel.size(), page * size); i++) items.add(sel.get(i));
        JsonObject inner = new JsonObject();
        inner.add("data", items);
        return data(inner);
    }

    /**
     * {receiver (phone or user id), bean, passwd (the login password)}: moves beans to another
     * user; never more than the giver holds.
     */
    Object beanGive(Req r) {
        State.User u = caller(r);
        String to = need(r, "receiver");
        State.User rec = byPhone(to) != null ? byPhone(to) : st.userById(to);
        int n;
        try {
            n = Integer.parseInt(need(r, "bean"));
        } catch (NumberFormatException e) {
            throw refuse(341, "赠送数量不正确");
        }
        if (n <= 0) {
            throw refuse(341, "赠送数量不正确");
        }
        if (!String.valueOf(r.text("passwd")).equals(u.password)) {
            throw refuse(323, "密码错误");
        }
        if (rec == null || rec == u) {
            throw refuse(342, "赠送对象不存在");
        }
        if (n > u.bean) {
            throw refuse(340, "文明豆余额不足");
        }
        u.bean -= n;
        rec.bean += n;
        flow(u, -n, "give", "赠送给" + rec.nickname);
        flow(rec, n, "receive", "来自" + u.nickname + "的赠送");
        return ok(null);
    }

    /** userId → the day (yyyy-MM-dd) the user last took the daily beans (assets/beandaily). */
    private final Map<String, String> checkins = new HashMap<>();
    /** userId → the user's credit point changes, newest first. */
    private final Map<String, List<JsonObject>> creditFlows = new HashMap<>();

    private String today() {
        return st.timestamp().substring(0, 10);
    }

    private int number(String key, int def) {
        JsonElement e = old().get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsInt() : def;
    }

    /**
     * The daily sign-in: once a day per user, the operator's "dailyBeans" beans and "dailyCredit"
     * credit points (343 when already taken today); replies the day.
     */
    Object beanDaily(Req r) {
        State.User u = caller(r);
        String day = today();
        if (day.equals(checkins.get(u.userId))) {
            throw refuse(343, "今天已经签到过了");
        }
        checkins.put(u.userId, day);
        int beans = number("dailyBeans", 5);
        int credit = number("dailyCredit", 0);
        u.bean += beans;
        flow(u, beans, "checkin", "每日签到");
        if (credit > 0) {
            u.credit += credit;
            JsonObject f = new JsonObject();
            f.addProperty("id", "CF" + st.nextId());
            f.addProperty("desc", "每日签到");
            f.addProperty("taskno", "");
            f.addProperty("otherpartyid", "");
            f.addProperty("otherpartytype", 0);
            f.addProperty("occurtime", st.timestamp());
            f.addProperty("changevalue", credit);
            f.addProperty("operationtype", 0);
            f.addProperty("isdeleted", "0");
            creditFlows.computeIfAbsent(u.userId, k -> new ArrayList<>()).add(0, f);
        }
        JsonObject d = new JsonObject();
        d.addProperty("date", day);
        return data(d);
    }

    /** {addtype (1 income, 2 expense), currentPage, pageSize}: the caller's credit point flow, newest first. */
    Object creditFlow(Req r) {
        State.User u = caller(r);
        return flowPage(r, creditFlows.getOrDefault(u.userId, new ArrayList<>()),
                f -> f.get("operationtype").getAsInt() == 0, f -> f.get("operationtype").getAsInt() != 0);
    }

    // ---- gift orders

    /** The QR rule (AES key) of gift orders, as sconfig wmxtQREncodeRule gives it to the app. */
    String qrRule() {
        JsonObject c = old().has("sconfig") ? old().getAsJsonObject("sconfig") : new JsonObject();
        return c.has("wmxtQREncodeRule") ? c.get("wmxtQREncodeRule").getAsString() : "";
    }

    /** A gift order placed (used by gifts/orders/create and by tests of the scan). */
    JsonObject addGiftOrder(State.User u, JsonObject gift, String siteId, int count) {
        JsonObject o = new JsonObject();
        String id = st.nextId();
        o.addProperty("id", id);
        o.addProperty("userid", u.userId);
        o.add("giftid", gift.get("id"));
        o.add("giftname", gift.get("name"));
        o.addProperty("count", count);
        o.addProperty("pointid", siteId);
        o.addProperty("salt", Long.toHexString(Double.doubleToLongBits(Math.random())));
        o.addProperty("status", 0);
        o.addProperty("createtime", st.timestamp());
        giftOrders.put(id, o);
        return o;
    }

    /**
     * {crumb}: the scanned order QR, AES/ECB-encrypted JSON {userid, orderid, siteid, salt,
     * occurtime} under the QR rule. A valid, not yet collected order becomes collected (status 1).
     */
    Object updateOrderStatus(Req r) {
        caller(r);
        String crumb = need(r, "crumb");
        JsonObject q;
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(qrRule().getBytes(StandardCharsets.UTF_8), "AES"));
            String plain = new String(c.doFinal(Base64.getMimeDecoder().decode(crumb)), StandardCharsets.UTF_8);
            q = com.google.gson.JsonParser.parseString(plain).getAsJsonObject();
        } catch (Exception e) {
            throw orderRefusal(360, "二维码无效");
        }
        JsonObject order = giftOrders.get(q.get("orderid").getAsString());
        if (order == null || !order.get("userid").getAsString().equals(q.get("userid").getAsString())
                || !order.get("salt").getAsString().equals(q.get("salt").getAsString())) {
            throw orderRefusal(360, "二维码无效");
        }
        if (order.get("status").getAsInt() != 0) {
            throw orderRefusal(361, "该订单已领取");
        }
        order.addProperty("status", 1);
        order.addProperty("collecttime", st.timestamp());
        JsonObject f = new JsonObject();
        f.addProperty("errCode", 0);
        f.addProperty("errText", Reply.OK_TEXT);
        JsonObject d = new JsonObject();
        d.addProperty("orderid", order.get("id").getAsString());
        f.add("data", d);
        return ok(f);
    }

    private static Reply.Refusal orderRefusal(int code, String text) {
        JsonObject f = new JsonObject();
        f.addProperty("errCode", code);
        f.addProperty("errText", text);
        return new Reply.Refusal(Reply.nrb(code, text, f));
    }

    JsonObject giftOrder(String id) {
        return giftOrders.get(id);
    }

    /** Gifts left: the operator's quantity less what orders hold. */
    private int reserved(String giftId) {
        int n = 0;
        for (JsonObject o : giftOrders.values()) {
            if (o.get("giftid").getAsString().equals(giftId)) {
                n += o.get("count").getAsInt();
            }
        }
        return n;
    }

    private JsonObject giftItem(JsonObject g) {
        JsonObject o = g.deepCopy();
        o.addProperty("reservedquantity", reserved(g.get("id").getAsString()));
        return o;
    }

    /** {currentPage, pageSize}: the gifts, paged (ResponseGiftListlBean: data and body). */
    Object giftList(Req r) {
        int size = r.intParam("pageSize") == null ? 10 : r.intParam("pageSize");
        int page = r.intParam("currentPage") == null ? 1 : r.intParam("currentPage");
        JsonArray all = list("gifts");
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            items.add(giftItem(all.get(i).getAsJsonObject()));
        }
        JsonObject f = new JsonObject();
        f.add("data", items);
        f.add("body", items);
        f.addProperty("currentPage", page);
        f.addProperty("pageSize", size);
        f.addProperty("totalPage", Math.max(1, (all.size() + size - 1) / size));
        return ok(f);
    }

    /** {count}: the gifts most ordered. */
    Object giftHottest(Req r) {
        int count = r.intParam("count") == null ? 4 : r.intParam("count");
        List<JsonObject> all = new ArrayList<>();
        list("gifts").forEach(e -> all.add(giftItem(e.getAsJsonObject())));
        all.sort((a, b) -> b.get("reservedquantity").getAsInt() - a.get("reservedquantity").getAsInt());
        JsonArray items = new JsonArray();
        all.stream().limit(count).forEach(items::add);
        JsonObject f = new JsonObject();
        f.add("data", items);
        f.add("body", items);
        return ok(f);
    }

    Object giftDetail(Req r) {
        JsonObject g = find(list("gifts"), "id", r.tail);
        if (g == null) {
            throw refuse(404, "礼品不存在");
        }
        return ok(giftItem(g));
    }

    /** {giftId}: the pick-up sites that hold the gift. */
    Object siteList(Req r) {
        String gift = need(r, "giftId");
        JsonArray out = new JsonArray();
        for (JsonElement e : list("sites")) {
            JsonObject site = e.getAsJsonObject();
            for (JsonElement g : site.getAsJsonArray("gifts")) {
                if (g.getAsString().equals(gift)) {
                    JsonObject o = site.deepCopy();
                    o.remove("gifts");
                    out.add(o);
                }
            }
        }
        JsonObject f = new JsonObject();
        f.add("data", out);
        f.addProperty("currentPage", 1);
        f.addProperty("totalPage", 1);
        return ok(f);
    }

    /**
     * {giftid, quantity, pointid}: beans are taken from the caller (not more than the balance,
     * nor more gifts than are left); the order waits for pick-up with a salt for its QR code.
     */
    Object createGiftOrder(Req r) {
        State.User u = caller(r);
        JsonObject g = find(list("gifts"), "id", need(r, "giftid"));
        int qty = r.intParam("quantity") == null ? 1 : r.intParam("quantity");
        String site = need(r, "pointid");
        if (g == null || qty < 1) {
            throw refuse(404, "礼品不存在");
        }
        int cost = g.get("beans").getAsInt() * qty;
        if (reserved(g.get("id").getAsString()) + qty > g.get("quantity").getAsInt()) {
            throw refuse(343, "礼品库存不足");
        }
        if (cost > u.bean) {
            throw refuse(340, "豆子余额不足");
        }
        u.bean -= cost;
        flow(u, -cost, "exchange", "兑换" + g.get("name").getAsString());
        JsonObject o = addGiftOrder(u, g, site, qty);
        o.addProperty("beans", cost);
        JsonObject f = new JsonObject();
        f.add("salt", o.get("salt"));
        f.addProperty("spentbeans", cost);
        f.addProperty("totalbeans", u.bean);
        f.addProperty("tradeid", o.get("id").getAsString());
        f.addProperty("errCode", 0);
        return ok(f);
    }

    private JsonObject orderView(JsonObject o) {
        JsonObject v = new JsonObject();
        v.add("id", o.get("id"));
        v.addProperty("orderno", "GO" + o.get("id").getAsString());
        v.add("pointid", o.get("pointid"));
        JsonObject site = find(list("sites"), "id", o.get("pointid").getAsString());
        v.addProperty("pointName", site == null ? "" : site.get("name").getAsString());
        v.add("giftid", o.get("giftid"));
        v.add("giftName", o.get("giftname"));
        JsonObject gift = find(list("gifts"), "id", o.get("giftid").getAsString());
        v.add("picurls", gift == null || !gift.has("picurl") ? new JsonArray() : gift.get("picurl"));
        v.addProperty("quantity", o.get("count").getAsString());
        v.addProperty("beans", o.has("beans") ? o.get("beans").getAsString() : "0");
        v.add("userid", o.get("userid"));
        v.add("status", o.get("status"));
        v.add("createTime", o.get("createtime"));
        v.addProperty("receivedTime", o.has("collecttime") ? o.get("collecttime").getAsString() : "");
        v.add("salt", o.get("salt"));
        return v;
    }

    /** The caller's gift orders, newest first. */
    Object giftOrderList(Req r) {
        State.User u = caller(r);
        JsonArray out = new JsonArray();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : giftOrders.values()) {
            if (o.get("userid").getAsString().equals(u.userId)) {
                mine.add(0, o);
            }
        }
        mine.forEach(o -> out.add(orderView(o)));
        JsonObject f = new JsonObject();
        f.add("data", out);
        f.addProperty("currentPage", 1);
        f.addProperty("totalPage", 1);
        f.addProperty("totalItems", out.size());
        return ok(f);
    }

    Object giftOrderDetail(Req r) {
        State.User u = caller(r);
        JsonObject o = giftOrders.get(r.tail);
        if (o == null || !o.get("userid").getAsString().equals(u.userId)) {
            throw refuse(404, "订单不存在");
        }
        JsonObject v = orderView(o);
        v.addProperty("nickname", u.nickname);
        v.addProperty("regphone", u.phone);
        JsonObject f = new JsonObject();
        f.add("data", v);
        return ok(f);
    }

    // ---- errand shopping (blb): the operator's shops, categories and goods ("blbShops",
    // "blbCategories", "blbGoods"); orders placed by users, taken by one runner.

    /** errand orders by id. */
    private final Map<String, JsonObject> blbOrders = new LinkedHashMap<>();

    private static double km(double lng1, double lat1, double lng2, double lat2) {
        double dx = (lng1 - lng2) * 111.32 * Math.cos(Math.toRadians((lat1 + lat2) / 2));
        double dy = (lat1 - lat2) * 110.57;
        return Math.sqrt(dx * dx + dy * dy);
    }

    private static double dbl(Req r, String name) {
        String v = r.param(name);
        try {
            return v == null ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static <T> JsonArray page(List<T> all, Integer page, Integer size) {
        int p = page == null || page < 1 ? 1 : page;
        int n = size == null || size < 1 ? 10 : size;
        JsonArray out = new JsonArray();
        for (int i = (p - 1) * n; i < Math.min(all.size(), p * n); i++) {
            out.add(Reply.tree(all.get(i)));
        }
        return out;
    }

    /** The categories that goods of the operator's shops are in. */
    Object blbCategories(Req r) {
        return data(list("blbCategories"));
    }

    /** {areaid, categoryid, name, currentPage, pageSize}: goods of the shops in the area or under it, by name. */
    Object blbGoods(Req r) {
        String area = r.param("areaid");
        String cat = r.param("categoryid");
        String name = r.param("name");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : list("blbGoods")) {
            JsonObject g = e.getAsJsonObject();
            JsonObject shop = find(list("blbShops"), "shopid", g.get("shopid").getAsString());
            if (shop == null || area != null && !area.isEmpty() && !within(shop.get("areaid").getAsString(), area)) continue;
            if (cat != null && !cat.isEmpty() && !cat.equals(g.get("categoryid").getAsString())) continue;
            if (name != null && !name.isEmpty() && !g.get("name").getAsString().contains(name)) continue;
            JsonObject o = g.deepCopy();
            JsonObject c = find(list("blbCategories"), "id", g.get("categoryid").getAsString());
            o.addProperty("categoryname", c == null ? "" : c.get("name").getAsString());
            found.add(o);
        }
        found.sort((a, b) -> a.get("name").getAsString().compareTo(b.get("name").getAsString()));
        JsonObject d = new JsonObject();
        d.add("data", page(found, r.intParam("currentPage"), r.intParam("pageSize")));
        d.addProperty("totalItems", found.size());
        return data(d);
    }

    /** Whether the area is the given one or lies under it (the parentid chain of the "areas"). */
    private boolean within(String area, String ancestor) {
        for (int depth = 0; area != null && depth < 10; depth++) {
            if (area.equals(ancestor)) {
                return true;
            }
            JsonObject a = find(list("areas"), "id", area);
            area = a == null ? null : a.get("parentid").getAsString();
        }
        return false;
    }

    /** {longitude, latitude, currentpage, pagesize}: the shops, nearest first. */
    Object blbShops(Req r) {
        double lng = dbl(r, "longitude");
        double lat = dbl(r, "latitude");
        List<JsonObject> shops = new ArrayList<>();
        for (JsonElement e : list("blbShops")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            double d = km(lng, lat, o.get("longitude").getAsDouble(), o.get("latitude").getAsDouble());
            o.addProperty("shopdistance", Math.round(d * 1000));
            o.addProperty("distsqr", String.valueOf(d * d));
            shops.add(o);
        }
        shops.sort((a, b) -> Double.compare(a.get("shopdistance").getAsDouble(), b.get("shopdistance").getAsDouble()));
        return data(page(shops, r.intParam("currentpage"), r.intParam("pagesize")));
    }

    /**
     * {username, userphone, useraddress, remark, longitude, latitude, deadline, orderinfo[goodsid,
     * goodsamount]}: the caller orders goods to be fetched; the price is the goods' prices times
     * the amounts (404 unknown goods, 341 bad amount or no goods).
     */
    Object blbPlaceOrder(Req r) {
        State.User u = caller(r);
        JsonObject b = r.json == null ? new JsonObject() : r.json;
        JsonArray lines = b.has("orderinfo") && b.get("orderinfo").isJsonArray() ? b.getAsJsonArray("orderinfo") : new JsonArray();
        if (lines.size() == 0) {
            throw refuse(341, "请选择商品");
        }
        JsonArray items = new JsonArray();
        double total = 0;
        for (JsonElement e : lines) {
            JsonObject l = e.getAsJsonObject();
            JsonObject g = l.has("goodsid") ? find(list("blbGoods"), "id", l.get("goodsid").getAsString()) : null;
            if (g == null) {
                throw refuse(404, "商品不存在");
            }
            int n = l.has("goodsamount") ? l.get("goodsamount").getAsInt() : 0;
            if (n < 1) {
                throw refuse(341, "商品数量有误");
            }
            JsonObject it = new JsonObject();
            it.addProperty("orderitemid", st.nextId());
            it.add("goodsid", g.get("id"));
            it.add("goodsname", g.get("name"));
            it.add("goodsprice", g.get("price"));
            it.addProperty("goodsamount", n);
            JsonArray pics = g.getAsJsonArray("picturelist");
            it.addProperty("goodsimageurl", pics != null && pics.size() > 0 ? pics.get(0).getAsString() : "");
            items.add(it);
            total += g.get("price").getAsDouble() * n;
        }
        String id = st.nextId();
        for (JsonElement it : items) {
            it.getAsJsonObject().addProperty("orderid", id);
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("userid", u.userId);
        for (String f : new String[] {"username", "userphone", "useraddress", "remark", "deadline"}) {
            o.addProperty(f, b.has(f) && !b.get(f).isJsonNull() ? b.get(f).getAsString() : "");
        }
        o.addProperty("longitude", b.has("longitude") ? b.get("longitude").getAsDouble() : 0);
        o.addProperty("latitude", b.has("latitude") ? b.get("latitude").getAsDouble() : 0);
        o.addProperty("totalprice", Math.round(total * 100) / 100.0);
        o.add("items", items);
        o.addProperty("createtime", st.timestamp());
        blbOrders.put(id, o);
        JsonObject out = new JsonObject();
        out.addProperty("taskid", id);
        return data(out);
    }

    /** {longitude, latitude, currentpage, pagesize}: errand and campus orders nobody has taken yet, nearest first. */
    Object blbOrderList(Req r) {
        State.User u = caller(r);
        double lng = dbl(r, "longitude");
        double lat = dbl(r, "latitude");
        List<JsonObject> open = new ArrayList<>();
        for (JsonObject o : blbOrders.values()) {
            if (o.has("accepter")) continue;
            JsonObject v = orderRow(st, o, "1", o.get("totalprice").getAsString());
            v.addProperty("sceneid", "blb");
            v.addProperty("scenename", "便利邦");
            double d = km(lng, lat, o.get("longitude").getAsDouble(), o.get("latitude").getAsDouble());
            v.addProperty("distance", Math.round(d * 1000));
            v.addProperty("distsqr", d * d);
            open.add(v);
        }
        open.addAll(CampusArea.openOrders(st, u, r));
        open.sort((a, b) -> Double.compare(a.get("distance").getAsDouble(), b.get("distance").getAsDouble()));
        return data(page(open, r.intParam("currentpage"), r.intParam("pagesize")));
    }

    /**
     * An order as the help and order lists show it (ResponseToHelp.ToHelpInfo): the fields an
     * errand order and a campus order share; the caller adds its scene and distance.
     */
    static JsonObject orderRow(State st, JsonObject o, String tasktype, String reward) {
        State.User owner = st.userById(o.get("userid").getAsString());
        JsonObject v = new JsonObject();
        v.add("id", o.get("id"));
        v.addProperty("tasktype", tasktype);
        v.add("userid", o.get("userid"));
        v.addProperty("demander", owner.nickname);
        v.addProperty("nickname", owner.nickname);
        v.add("taskdescription", o.get("remark"));
        v.add("taskaddress", o.get("useraddress"));
        v.addProperty("reward", reward);
        v.add("deadline", o.get("deadline"));
        v.add("createtime", o.get("createtime"));
        v.add("longitude", o.get("longitude"));
        v.add("latitude", o.get("latitude"));
        return v;
    }

    private JsonObject blbOrder(Req r, String id) {
        JsonObject o = blbOrders.get(id);
        if (o == null) {
            throw refuse(404, "订单不存在");
        }
        return o;
    }

    /** An order with its goods; its phone only for its owner and its runner. */
    Object blbOrderDetail(Req r) {
        State.User u = caller(r);
        JsonObject o = blbOrder(r, r.tail);
        boolean party = o.get("userid").getAsString().equals(u.userId)
                || o.has("accepter") && o.get("accepter").getAsString().equals(u.userId);
        JsonObject v = new JsonObject();
        v.add("taskid", o.get("id"));
        v.add("nickname", o.get("username"));
        v.addProperty("phone", party ? o.get("userphone").getAsString() : "");
        v.add("content", o.get("remark"));
        v.addProperty("reward", o.get("totalprice").getAsString());
        v.addProperty("beans", "0");
        v.add("deadline", o.get("deadline"));
        v.addProperty("longitude", o.get("longitude").getAsString());
        v.addProperty("latitude", o.get("latitude").getAsString());
        v.add("useraddress", o.get("useraddress"));
        v.add("totalprice", o.get("totalprice"));
        v.add("orderinfo", o.get("items"));
        v.add("cp_orderinfo", new JsonArray());
        return data(v);
    }

    /**
     * {id}/accept: the caller takes an errand or campus order, once, never their own (350, which
     * ToOrderDetailAty shows; it shows nothing for 1111).
     */
    Object blbAcceptOrder(Req r) {
        State.User u = caller(r);
        if (!r.tail.endsWith("/accept")) {
            throw refuse(404, "订单不存在");
        }
        String id = r.tail.substring(0, r.tail.length() - "/accept".length());
        JsonObject o = st.campusOrders.containsKey(id) ? st.campusOrders.get(id) : blbOrder(r, id);
        if (o.get("userid").getAsString().equals(u.userId)) {
            throw refuse(350, "不能接自己的订单");
        }
        if (o.has("accepter")) {
            throw refuse(350, "该订单已被接单");
        }
        o.addProperty("accepter", u.userId);
        o.addProperty("accepttime", st.timestamp());
        return data(new JsonObject());
    }
}
