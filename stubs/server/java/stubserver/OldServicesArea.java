package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Endpoints of the older part's web tab, snapshot reports, the live list (its live platform's
 * sign-in and spaces, the replays), TV on demand with its comments, the mayor hotline's case list
 * and the housing-fund login. Operator data (live spaces, replays, TV channels and
 * their programmes, snapshot types) comes from the
 * "oldServices" object of the data files; fund accounts are the fund centre's ("gjj" accounts).
 * <p>
 * Reply shapes: pat/TV endpoints {code, message, body}; the hotline {custom, status}; the fund
 * login the BaseResponseBean shape (errcode 323: account or password wrong).
 */
public class OldServicesArea implements Area {

    /** The older hotline's base (the mayor scene's extrainfo). */
    static final String HOTLINE = "mayor/xtcaseInfo/";
    static final Map<String, String> CASE_TYPES = new LinkedHashMap<>();

    static {
        CASE_TYPES.put("10", "咨询");
        CASE_TYPES.put("15", "建议");
        CASE_TYPES.put("20", "投诉");
        CASE_TYPES.put("25", "举报");
        CASE_TYPES.put("30", "求助");
        CASE_TYPES.put("35", "表扬");
    }

    private State st;
    /** Snapshot reports (pats) by id, in the order posted. */
    private final Map<String, JsonObject> pats = new LinkedHashMap<>();
    /** pat id (a snapshot's id or a TV channel's cid) → its comments, oldest first. */
    private final Map<String, List<JsonObject>> comments = new HashMap<>();
    /** Hotline cases, in the order filed. */
    private final List<JsonObject> cases = new ArrayList<>();

    @Override
    public void register(StubServer s, State state) {
        this.st = state;
        // web tab and snapshot reports
        s.route("GET", "NRBService/mobile/wmxt/thumbup/page", this::thumbupPage);
        s.route("POST", "wenmingxt/api/wmxt/pat/type", this::patTypes);
        s.route("POST", "wenmingxt/api/wmxt/pat", this::addPat);
        // TV on demand and comments
        s.route("POST", "NRBService/mobile/wmxt/tv/channels", this::channels);
        s.route("GET", "NRBService/mobile/wmxt/tv/programs", this::programs);
        s.route("POST", "wenmingxt/api/wmxt/pat/comment", this::addComment);
        s.route("POST", "portal/api/pat/comment", this::addComment);
        s.route("POST", "wenmingxt/api/wmxt/pat/comment/*", this::commentList);
        s.route("GET", "portal/api/pat/*", this::patDetail);
        s.route("GET", "NRBService/mobile/profile/getusersinfobyids", this::usersInfo);
        // live list: the profile the live sign-in starts from, the live platform (the server
        // list's com.uwan.nrb.model.po) and the replays (com.wmxt.news.livepb)
        s.route("GET", "service/mobile/profile/info", this::liveProfile);
        s.route("POST", "service/mobile/xiantao/login", this::liveLogin);
        s.route("GET", "service/mobile/xiantao/homeSpaceList", this::liveSpaces);
        s.route("GET", "NRBService/mobile/wmxt/news/livepb", this::livePlaybacks);
        // mayor hotline
        s.route("POST", HOTLINE + "addCaseInfo", this::addCase);
        s.route("POST", HOTLINE + "getCaseInfoList", this::caseList);
        s.route("POST", HOTLINE + "getCaseInfoDetail", this::caseDetail);
        // housing fund
        s.route("GET", "wenmingxt/api/wmxt/gjj/login", this::gjjLogin);
    }

    // ---- helpers

    private JsonObject oldServices() {
        JsonElement e = st.data("oldServices");
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private JsonArray list(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** {code, message, body} of the pat and TV endpoints. */
    private static JsonObject pat(int code, String message, JsonElement body) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (body != null) {
            o.add("body", body);
        }
        return o;
    }

    private static Reply.Refusal patRefusal(int code, String message) {
        return new Reply.Refusal(pat(code, message, null));
    }

    private State.User userOf(String userId) {
        State.User u = userId == null ? null : st.userById(userId);
        if (u == null) {
            throw patRefusal(401, "请先登录");
        }
        return u;
    }

    // ---- web tab and snapshots

    /** The web tab's page: the snapshots posted, newest first. */
    Object thumbupPage(Req r) {
        StringBuilder sb = new StringBuilder("<h1>随手拍</h1><ul>");
        List<JsonObject> all = new ArrayList<>(pats.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            sb.append("<li>").append(str(all.get(i), "title")).append("</li>");
        }
        return Reply.Raw.html("<html><head><meta charset=\"utf-8\"></head><body>" + sb + "</ul></body></html>");
    }

    /** The report types (PhotoTypeResponseBean). */
    Object patTypes(Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "200");
        o.addProperty("message", Reply.OK_TEXT);
        o.add("body", list(oldServices(), "patTypes"));
        return o;
    }

    /**
     * {type, title, content, userId} with images ("imgs") and/or a video ("video"): a snapshot
     * report of a known user, with a title, a description and at least one file.
     */
    Object addPat(Req r) {
        State.User u = userOf(r.text("userId"));
        String title = r.text("title");
        String content = r.text("content");
        int files = 0;
        for (Req.Part p : r.parts) {
            if (p.filename != null && p.data.length > 0) {
                files++;
            }
        }
        JsonObject o = new JsonObject();
        if (title == null || content == null || files == 0) {
            o.addProperty("code", "400");
            o.addProperty("message", "标题、描述和图片或视频不能为空");
            return o;
        }
        JsonObject p = new JsonObject();
        String id = "pat" + st.nextId();
        p.addProperty("id", id);
        p.addProperty("userId", u.userId);
        p.addProperty("type", r.text("type") == null ? "1" : r.text("type"));
        p.addProperty("title", title);
        p.addProperty("content", content);
        p.addProperty("files", files);
        p.addProperty("createTime", st.timestamp());
        pats.put(id, p);
        o.addProperty("code", "200");
        o.addProperty("message", "上传成功");
        JsonObject d = new JsonObject();
        d.addProperty("id", id);
        o.add("data", d);
        return o;
    }

    // ---- TV on demand and comments

    private JsonObject channel(String cid) {
        for (JsonElement e : list(oldServices(), "channels")) {
            if (cid.equals(str(e.getAsJsonObject(), "cid"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The channel list, as a config entry whose value is the channels' JSON text (RSTVProgram). */
    Object channels(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(oldServices(), "channels")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.remove("programs");
            c.addProperty("url", r.scheme + "://" + r.host + "/NRBService/mobile/wmxt/tv/programs?cid=" + str(c, "cid"));
            out.add(c);
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("configname", r.text("configname") == null ? "" : r.text("configname"));
        entry.addProperty("value", out.toString());
        JsonArray data = new JsonArray();
        data.add(entry);
        JsonObject o = new JsonObject();
        o.add("data", data);
        return Reply.nrb(0, Reply.OK_TEXT, o);
    }

    /** {cid}: the channel's programmes to play back (a bare list of {title, videourl, pic}). */
    Object programs(Req r) {
        JsonObject c = channel(String.valueOf(r.text("cid")));
        return c == null ? new JsonArray() : list(c, "programs");
    }

    private boolean knownPat(String id) {
        return id != null && (pats.containsKey(id) || channel(id) != null);
    }

    /** {userId, patId, content}: a comment of a known user on a snapshot or a channel. */
    Object addComment(Req r) {
        State.User u = userOf(r.text("userId"));
        String patId = r.text("patId");
        String content = r.text("content");
        if (!knownPat(patId)) {
            throw patRefusal(404, "内容不存在");
        }
        if (content == null) {
            throw patRefusal(400, "评论内容不能为空");
        }
        JsonObject c = new JsonObject();
        c.addProperty("commentUserId", u.userId);
        c.addProperty("content", content);
        c.addProperty("comment_Time", st.timestamp());
        comments.computeIfAbsent(patId, k -> new ArrayList<>()).add(c);
        return pat(200, "评论成功", null);
    }

    /** {pageNum, pageSize}: the comments of a pat, newest first. */
    Object commentList(Req r) {
        if (!knownPat(r.tail)) {
            throw patRefusal(404, "内容不存在");
        }
        int size = r.intParam("pageSize") == null ? 10 : r.intParam("pageSize");
        int page = r.intParam("pageNum") == null ? 1 : r.intParam("pageNum");
        List<JsonObject> all = comments.getOrDefault(r.tail, new ArrayList<>());
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            items.add(all.get(all.size() - 1 - i));
        }
        JsonObject body = new JsonObject();
        body.add("list", items);
        body.addProperty("total", all.size());
        return pat(200, Reply.OK_TEXT, body);
    }

    /** A pat with its number of comments (RSLiveCommentDetail). */
    Object patDetail(Req r) {
        if (!knownPat(r.tail)) {
            throw patRefusal(404, "内容不存在");
        }
        JsonObject p = new JsonObject();
        p.addProperty("id", r.tail);
        p.addProperty("commentNum", comments.getOrDefault(r.tail, new ArrayList<>()).size());
        JsonObject body = new JsonObject();
        body.add("pat", p);
        return pat(200, Reply.OK_TEXT, body);
    }

    /** {userids}: the avatars of the users named (comma separated). */
    Object usersInfo(Req r) {
        JsonArray out = new JsonArray();
        String ids = r.text("userids");
        if (ids != null) {
            for (String id : ids.split(",")) {
                State.User u = st.userById(id.trim());
                if (u != null) {
                    JsonObject o = new JsonObject();
                    o.addProperty("userid", u.userId);
                    o.addProperty("nickname", u.nickname);
                    o.addProperty("imgUrl", u.profileIcon == null ? "" : u.profileIcon);
                    out.add(o);
                }
            }
        }
        JsonObject f = new JsonObject();
        f.add("data", out);
        return Reply.nrb(0, Reply.OK_TEXT, f);
    }

    // ---- live list

    /** How long a live-platform token lasts. */
    static final long LIVE_TOKEN_TTL = 2 * 60 * 60 * 1000L;

    /** A live-platform sign-in: whose, and when. */
    private static final class LiveLogin {
        final String userId;
        final long at;

        LiveLogin(String userId, long at) {
            this.userId = userId;
            this.at = at;
        }
    }

    /** live-platform token → its sign-in. */
    private final Map<String, LiveLogin> liveLogins = new HashMap<>();

    /** {code, msg, resp} of the live platform; 20000 is success. */
    private static JsonObject live(int code, String msg, JsonElement resp) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (resp != null) {
            o.add("resp", resp);
        }
        return o;
    }

    /** The caller's profile (ResponseUserInfo) by its AccessToken. */
    Object liveProfile(Req r) {
        State.User u = OldArea.caller(st, r);
        JsonObject d = new JsonObject();
        d.addProperty("id", u.userId);
        d.addProperty("regphone", u.phone);
        d.addProperty("nickname", u.nickname);
        d.addProperty("sex", u.sex == null ? "" : u.sex);
        d.addProperty("imgUrl", u.profileIcon == null ? "" : u.profileIcon);
        JsonObject f = new JsonObject();
        f.add("data", d);
        return Reply.nrb(0, Reply.OK_TEXT, f);
    }

    /**
     * {token (the app's), loginId, userName, userHead, sex}: a live-platform token for the user
     * the app's token names, when loginId is that user's phone.
     */
    Object liveLogin(Req r) {
        State.User u = r.text("token") == null ? null : st.userByToken(r.text("token"));
        if (u == null || !u.phone.equals(r.text("loginId"))) {
            return live(40100, "用户未登录", null);
        }
        String token = "live" + st.nextId();
        liveLogins.put(token, new LiveLogin(u.userId, st.now()));
        JsonObject info = new JsonObject();
        info.addProperty("userToken", token);
        info.addProperty("loginId", u.phone);
        info.addProperty("userName", r.text("userName") == null ? u.nickname : r.text("userName"));
        JsonObject resp = new JsonObject();
        resp.add("userInfo", info);
        return live(20000, Reply.OK_TEXT, resp);
    }

    /**
     * {token, pageIndex (from 1), pageSize}: a page of the operator's live spaces (LiveListVO);
     * a space off the air has no livePage. A token older than LIVE_TOKEN_TTL is refused.
     */
    Object liveSpaces(Req r) {
        LiveLogin l = r.text("token") == null ? null : liveLogins.get(r.text("token"));
        if (l == null) {
            return live(40100, "用户未登录", null);
        }
        if (st.now() - l.at > LIVE_TOKEN_TTL) {
            return live(40101, "直播登录已过期，请重新进入", null);
        }
        int size = r.intParam("pageSize") == null ? 20 : r.intParam("pageSize");
        int page = r.intParam("pageIndex") == null ? 1 : r.intParam("pageIndex");
        JsonArray all = list(oldServices(), "liveSpaces");
        JsonArray spaces = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            spaces.add(all.get(i));
        }
        JsonObject resp = new JsonObject();
        resp.add("spaceList", spaces);
        return live(20000, Reply.OK_TEXT, resp);
    }

    /** {pageSize, pageNum (from 1)}: a page of the replays (ResponseGetMainNewsBean). */
    Object livePlaybacks(Req r) {
        int size = r.intParam("pageSize") == null ? 10 : r.intParam("pageSize");
        int page = r.intParam("pageNum") == null ? 1 : r.intParam("pageNum");
        JsonArray all = list(oldServices(), "livePlaybacks");
        JsonArray body = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            body.add(all.get(i));
        }
        JsonObject f = new JsonObject();
        f.addProperty("currentPage", page);
        f.addProperty("totalPage", Math.max(1, (all.size() + size - 1) / size));
        f.add("body", body);
        return Reply.nrb(0, Reply.OK_TEXT, f);
    }

    // ---- mayor hotline

    private static JsonObject hotline(String code, String text, JsonElement custom) {
        JsonObject o = new JsonObject();
        if (custom != null) {
            o.add("custom", custom);
        }
        JsonObject s = new JsonObject();
        s.addProperty("code", code);
        s.addProperty("text", text);
        o.add("status", s);
        return o;
    }

    private static Reply.Raw httpError(int status, String text) {
        return new Reply.Raw(status, "application/json;charset=UTF-8",
                Reply.GSON.toJson(hotline(String.valueOf(status), text, null)).getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** The JSON the hotline screens send: {"token":..., "params":{...}} (a field or the body). */
    private static JsonObject envelope(Req r) {
        String text = r.param("params") != null && r.json.size() == 0 ? r.param("params") : r.body;
        try {
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static JsonObject params(JsonObject env) {
        JsonElement p = env.get("params");
        return p != null && p.isJsonObject() ? p.getAsJsonObject() : new JsonObject();
    }

    /**
     * The case a signed-in user files (CheckInReqActivity, the same fields as the program's
     * hotline takes): every field is needed (HTTP 400 otherwise); a type not in CASE_TYPES is a
     * consultation, as the app's list shows it.
     */
    Object addCase(Req r) {
        JsonObject env = envelope(r);
        State.User u = st.userByToken(str(env, "token"));
        if (u == null) {
            return httpError(401, "登录已失效，请重新登录");
        }
        JsonObject p = params(env);
        String[] required = {"rqstType", "rqstTitle", "rqstContent", "rqstPerson", "rqstAreaCode", "rqstAreaTwo",
                "rqstAddress", "linkNumber", "isPublic"};
        for (String k : required) {
            if (str(p, k).trim().isEmpty()) {
                return httpError(400, "请填写完整信息: " + k);
            }
        }
        JsonObject c = p.deepCopy();
        String id = st.nextId();
        c.addProperty("caseGuid", id);
        c.addProperty("serialNum", "HT" + id + st.now());
        c.addProperty("userId", u.userId);
        c.addProperty("rqstTime", st.timestamp());
        c.addProperty("caseStatus", "1");
        c.addProperty("infoType", "1");
        cases.add(c);
        JsonObject custom = new JsonObject();
        custom.addProperty("serialNum", str(c, "serialNum"));
        return hotline("200", Reply.OK_TEXT, custom);
    }

    private boolean visible(JsonObject c, State.User u) {
        return "1".equals(str(c, "isPublic")) || u != null && u.userId.equals(str(c, "userId"));
    }

    /**
     * {token, params:{rqstTitle, pageSize, currentPageIndex (from 0)}}: the public cases and the
     * caller's own, newest first, whose title holds rqstTitle.
     */
    Object caseList(Req r) {
        JsonObject env = envelope(r);
        State.User u = st.userByToken(str(env, "token"));
        JsonObject p = params(env);
        String words = str(p, "rqstTitle");
        int size = str(p, "pageSize").isEmpty() ? 10 : Integer.parseInt(str(p, "pageSize"));
        int page = str(p, "currentPageIndex").isEmpty() ? 0 : Integer.parseInt(str(p, "currentPageIndex"));
        List<JsonObject> hits = new ArrayList<>();
        for (int i = cases.size() - 1; i >= 0; i--) {
            JsonObject c = cases.get(i);
            if (visible(c, u) && str(c, "rqstTitle").contains(words)) {
                hits.add(c);
            }
        }
        JsonArray items = new JsonArray();
        String[] fields = {"caseGuid", "caseStatus", "infoType", "rqstContent", "rqstSource", "rqstTime", "rqstTitle",
                "rqstType", "serialNum"};
        for (int i = page * size; i < Math.min(hits.size(), (page + 1) * size); i++) {
            JsonObject o = new JsonObject();
            for (String f : fields) {
                o.addProperty(f, str(hits.get(i), f));
            }
            o.addProperty("labelText", "");
            items.add(o);
        }
        JsonObject custom = new JsonObject();
        custom.add("infoList", items);
        return hotline("200", Reply.OK_TEXT, custom);
    }

    /** {token, params:{caseSerial}}: a case the caller may see, with its answer when it has one. */
    Object caseDetail(Req r) {
        JsonObject env = envelope(r);
        State.User u = st.userByToken(str(env, "token"));
        String serial = str(params(env), "caseSerial");
        for (JsonObject c : cases) {
            if (serial.equals(str(c, "serialNum")) && visible(c, u)) {
                JsonObject d = new JsonObject();
                for (String f : new String[]{"caseGuid", "infoType", "serialNum", "rqstTime", "rqstPerson",
                        "rqstContent", "rqstTitle", "answerContent", "answerOu", "answerTime"}) {
                    d.addProperty(f, str(c, f));
                }
                d.addProperty("accordType", CASE_TYPES.getOrDefault(str(c, "rqstType"), "咨询"));
                d.addProperty("finishSparetime", "");
                return hotline("200", Reply.OK_TEXT, d);
            }
        }
        return httpError(404, "诉求不存在");
    }

    // ---- housing fund

    /**
     * {phoneno (the fund account or ID card number), verifycode (its password)}: the account's
     * summary (ResponseGjjLoginBean) when the password is right.
     */
    Object gjjLogin(Req r) {
        String account = r.text("phoneno");
        String password = r.text("verifycode");
        JsonElement g = st.data("gjj");
        JsonObject a = null;
        if (g != null && g.isJsonObject() && account != null) {
            for (JsonElement e : list(g.getAsJsonObject(), "accounts")) {
                JsonObject o = e.getAsJsonObject();
                if (account.equals(str(o, "accnum")) || account.equals(str(o, "certinum"))) {
                    a = o;
                }
            }
        }
        if (a == null || !a.has("password") || !str(a, "password").equals(password)) {
            throw new Reply.Refusal(Reply.nrb(323, "公积金账号或密码错误", null));
        }
        JsonObject f = new JsonObject();
        f.addProperty("workerName", str(a, "accname"));
        f.addProperty("dataOfDate", st.timestamp().substring(0, 10));
        f.addProperty("gjjAccount", str(a, "accnum"));
        f.addProperty("payEmployer", str(a, "unitaccname"));
        f.addProperty("employerAccount", str(a, "unitaccnum"));
        f.addProperty("accountState", "01".equals(str(a, "indiaccstate")) ? "正常" : "封存");
        f.addProperty("payBase", str(a, "basenum"));
        f.addProperty("monthPay", new java.math.BigDecimal(str(a, "indipayamt"))
                .add(new java.math.BigDecimal(str(a, "unitpayamt"))).toPlainString());
        f.addProperty("balance", str(a, "grzhye"));
        f.addProperty("lastMonthPay", st.timestamp().substring(0, 7));
        return Reply.nrb(0, Reply.OK_TEXT, f);
    }
}
