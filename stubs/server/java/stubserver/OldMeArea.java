package stubserver;

import static stubserver.OldArea.data;
import static stubserver.OldArea.need;
import static stubserver.OldArea.ok;
import static stubserver.OldArea.refuse;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Endpoints of the older part's nearby life, campus, skills, messages and profile screens,
 * under the older part's base "NRBService/mobile/". Replies are in the BaseResponseBean shape
 * (Reply.nrb); the caller is known by the AccessToken header. Operator data (notices to every
 * user, area news, what known ID card photos show) comes from the "oldMe" object of the data files;
 * the area list (system/arealist) reads the "old" object's areas.
 * <p>
 * Error codes: 401 token not live, 1001 parameters missing, 370 nickname not valid, 371 feedback
 * empty or too long, 372 no such message, 322 not enough beans to post, 380 life post incomplete,
 * 381 no such life post, 382 not the poster, 383 already liked / not liked, 384 no such ability,
 * 385 ability already added, 386 certificate pictures missing, 387 picture not an image, 388 ID
 * number not valid or not of the given sex, 389 already certified or under review.
 */
public class OldMeArea implements Area {

    static final String B = "NRBService/mobile/";
    static final int MAX_NICKNAME = 16;
    static final int MAX_FEEDBACK = 500;

    private State st;
    /** userId → the messages sent to that user alone (e.g. the receipt of a feedback), oldest first. */
    private final Map<String, List<JsonObject>> ownMessages = new HashMap<>();
    /** Feedback received, in order. */
    final List<JsonObject> feedback = new ArrayList<>();

    @Override
    public void register(StubServer s, State state) {
        this.st = state;
        // nearby life
        s.route("POST", B + "nearlife/params", this::lifeParams);
        s.route("POST", B + "nearlife/listlife", this::listLife);
        s.route("POST", B + "campus/listlife", this::campusLife);
        s.route("POST", B + "nearlife/createlife", this::createLife);
        s.route("POST", B + "campus/createlife", this::createLife);
        s.route("POST", B + "nearlife/modifylife", this::modifyLife);
        s.route("POST", B + "nearlife/createcomments", this::createComment);
        s.route("POST", B + "appraise/addAppraise", this::appraise);
        // skills
        s.route("GET", B + "abilities/abilities", this::userAbilities);
        s.route("GET", B + "abilities/professionlist", this::professions);
        s.route("POST", B + "abilities/abilityadd", this::addAbility);
        s.route("POST", B + "system/imageupload", this::imageUpload);
        s.route("POST", B + "ocr/idscan", this::idScan);
        s.route("POST", B + "abilities/idcertify", this::idCertify);
        s.route("GET", B + "system/arealist", this::areaList);
        // messages
        s.route("POST", B + "control/messages", this::messages);
        s.route("POST", B + "control/news", this::news);
        s.route("POST", B + "control/messages/modify", this::readMessage);
        s.route("POST", B + "control/news/modify", this::readNews);
        // profile, settings, feedback, sharing
        s.route("PUT", B + "profile/updateinfo", this::updateInfo);
        s.route("GET", B + "profile/invitationinfo", this::invitationInfo);
        s.route("POST", B + "settings/feedback/add", this::addFeedback);
    }

    // ---- helpers

    private JsonObject oldMe() {
        JsonElement e = st.data("oldMe");
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private JsonArray list(String key) {
        JsonElement e = oldMe().get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private State.User caller(Req r) {
        return OldArea.caller(st, r);
    }

    /** One page ({currentPage from 1, pageSize}) of a list, newest first. */
    private static JsonArray page(Req r, List<JsonObject> newestFirst) {
        int size = r.intParam("pageSize") == null ? 10 : Math.max(1, r.intParam("pageSize"));
        int page = r.intParam("currentPage") == null ? 1 : Math.max(1, r.intParam("currentPage"));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(newestFirst.size(), page * size); i++) {
            out.add(newestFirst.get(i));
        }
        return out;
    }

    /** The nested list shape of ResponseMsgDetailBean: {"data":{"data":[...]}}. */
    private static JsonObject nested(JsonArray items) {
        JsonObject inner = new JsonObject();
        inner.add("data", items);
        return data(inner);
    }

    // ---- nearby life

    /** Life posts (nearlife/createlife) in the order posted; "appraisers" and "comments" are kept with them. */
    private final List<JsonObject> lives = new ArrayList<>();

    private int requireBeans() {
        JsonElement e = oldMe().get("lifeRequireBeans");
        return e == null ? 0 : e.getAsInt();
    }

    /** {longitude, latitude}: the post types, the caller's phone and beans, and what a post costs. */
    Object lifeParams(Req r) {
        State.User u = caller(r);
        JsonObject d = new JsonObject();
        d.add("typelist", list("lifeTypes"));
        d.addProperty("userphone", u.phone);
        d.addProperty("userbeans", String.valueOf(u.bean));
        d.addProperty("requirebeans", String.valueOf(requireBeans()));
        return data(d);
    }

    private boolean knownType(String type) {
        for (JsonElement e : list("lifeTypes")) {
            if (type.equals(str(e.getAsJsonObject(), "name")) || type.equals(str(e.getAsJsonObject(), "id"))) {
                return true;
            }
        }
        return false;
    }

    /** Kilometres between two points (equirectangular; enough within a city). */
    static double km(double lng1, double lat1, double lng2, double lat2) {
        double x = Math.toRadians(lng2 - lng1) * Math.cos(Math.toRadians((lat1 + lat2) / 2));
        double y = Math.toRadians(lat2 - lat1);
        return Math.sqrt(x * x + y * y) * 6371;
    }

    /** A post as NearLifeInfo shows it to this user. */
    private JsonObject lifeView(JsonObject l, State.User u, double lng, double lat) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"id", "address", "title", "longitude", "latitude", "deadline", "createtime",
                "description", "demanderphone", "type", "picids"}) {
            o.addProperty(f, str(l, f));
        }
        // in metres, as the list shows it
        o.addProperty("demanderdistance", (float) (1000 * km(lng, lat, Double.parseDouble(str(l, "longitude")),
                Double.parseDouble(str(l, "latitude")))));
        JsonArray appraisers = l.getAsJsonArray("appraisers");
        o.addProperty("appraisecount", appraisers.size());
        o.addProperty("isappraise", appraisers.contains(new com.google.gson.JsonPrimitive(u.userId)) ? 1 : 0);
        State.User poster = st.userById(str(l, "userid"));
        o.addProperty("demanderimage", poster == null || poster.profileIcon == null ? "" : poster.profileIcon);
        o.add("picturelist", new JsonArray());
        o.add("commentlist", l.getAsJsonArray("comments").deepCopy());
        return o;
    }

    private static double num(Req r, String name) {
        try {
            return Double.parseDouble(String.valueOf(r.text(name)));
        } catch (NumberFormatException e) {
            throw refuse(1001, "请求参数不完整");
        }
    }

    /**
     * {longitude, latitude, currentPage, pageSize, type, title}: the live posts (deadline not past)
     * within the operator's radius ("lifeRadiusKm"), of the type and holding the words when given,
     * newest first.
     */
    Object listLife(Req r) {
        State.User u = caller(r);
        double lng = num(r, "longitude");
        double lat = num(r, "latitude");
        String type = r.text("type");
        String words = r.text("title");
        JsonElement radius = oldMe().get("lifeRadiusKm");
        double maxKm = radius == null ? 10 : radius.getAsDouble();
        String today = st.timestamp().substring(0, 10);
        List<JsonObject> hits = new ArrayList<>();
        for (int i = lives.size() - 1; i >= 0; i--) {
            JsonObject l = lives.get(i);
            if (!str(l, "schoolid").isEmpty()
                    || !str(l, "deadline").isEmpty() && str(l, "deadline").compareTo(today) < 0
                    || type != null && !type.equals(str(l, "type"))
                    || words != null && !str(l, "title").contains(words) && !str(l, "description").contains(words)
                    || km(lng, lat, Double.parseDouble(str(l, "longitude")), Double.parseDouble(str(l, "latitude"))) > maxKm) {
                continue;
            }
            hits.add(lifeView(l, u, lng, lat));
        }
        return nested(page(r, hits));
    }

    /** {schoolid, currentPage, pageSize}: the posts of a school, newest first. */
    Object campusLife(Req r) {
        State.User u = caller(r);
        String school = need(r, "schoolid");
        List<JsonObject> hits = new ArrayList<>();
        for (int i = lives.size() - 1; i >= 0; i--) {
            JsonObject l = lives.get(i);
            if (school.equals(str(l, "schoolid"))) {
                hits.add(lifeView(l, u, Double.parseDouble(str(l, "longitude")), Double.parseDouble(str(l, "latitude"))));
            }
        }
        return nested(page(r, hits));
    }

    private void fillLife(JsonObject l, Req r) {
        for (String f : new String[]{"type", "title", "description", "address", "demanderphone", "picids", "deadline",
                "longitude", "latitude"}) {
            String v = r.text(f);
            if (v != null) {
                l.addProperty(f, v);
            }
        }
        for (String f : new String[]{"type", "title", "description", "address", "longitude", "latitude"}) {
            if (str(l, f).isEmpty()) {
                throw refuse(380, "请填写完整信息");
            }
        }
        if (!knownType(str(l, "type"))) {
            throw refuse(380, "请选择类型");
        }
    }

    /**
     * {type, title, description, address, longitude, latitude, demanderphone, picids, deadline,
     * schoolid}: a post of the caller, who pays the operator's price in beans (322 when short);
     * replies the post's id and the beans used.
     */
    Object createLife(Req r) {
        State.User u = caller(r);
        JsonObject l = new JsonObject();
        l.addProperty("schoolid", r.path.contains("campus/") ? String.valueOf(need(r, "schoolid")) : "");
        fillLife(l, r);
        int cost = requireBeans();
        if (u.bean < cost) {
            throw refuse(322, "文明豆余额不足");
        }
        u.bean -= cost;
        l.addProperty("id", "life" + st.nextId());
        l.addProperty("userid", u.userId);
        l.addProperty("createtime", st.timestamp());
        l.add("appraisers", new JsonArray());
        l.add("comments", new JsonArray());
        lives.add(l);
        JsonObject d = new JsonObject();
        d.addProperty("id", str(l, "id"));
        d.addProperty("usedbeans", String.valueOf(cost));
        return data(d);
    }

    private JsonObject life(String id) {
        for (JsonObject l : lives) {
            if (str(l, "id").equals(id)) {
                return l;
            }
        }
        throw refuse(381, "该信息不存在");
    }

    /** {id, and the fields to change}: the poster edits their own post. */
    Object modifyLife(Req r) {
        State.User u = caller(r);
        JsonObject l = life(need(r, "id"));
        if (!u.userId.equals(str(l, "userid"))) {
            throw refuse(382, "只能修改自己发布的信息");
        }
        JsonObject copy = l.deepCopy();
        fillLife(copy, r);
        for (java.util.Map.Entry<String, JsonElement> e : copy.entrySet()) {
            l.add(e.getKey(), e.getValue());
        }
        return ok(null);
    }

    /** {lifeid, content}: the caller's comment on a post. */
    Object createComment(Req r) {
        State.User u = caller(r);
        JsonObject l = life(need(r, "lifeid"));
        String content = r.text("content");
        if (content == null) {
            throw refuse(1001, "评论内容不能为空");
        }
        JsonObject c = new JsonObject();
        c.addProperty("lifeid", str(l, "id"));
        c.addProperty("userid", u.userId);
        c.addProperty("username", u.nickname);
        c.addProperty("content", content);
        l.getAsJsonArray("comments").add(c);
        return ok(null);
    }

    /** {userid, lifeid, isAppraise}: the caller likes a post once, or takes the like back. */
    Object appraise(Req r) {
        State.User u = caller(r);
        JsonObject l = life(need(r, "lifeid"));
        boolean on = Boolean.parseBoolean(r.text("isAppraise"));
        JsonArray a = l.getAsJsonArray("appraisers");
        com.google.gson.JsonPrimitive me = new com.google.gson.JsonPrimitive(u.userId);
        if (on == a.contains(me)) {
            throw refuse(383, on ? "已点赞" : "尚未点赞");
        }
        if (on) {
            a.add(me);
        } else {
            a.remove(me);
        }
        return ok(null);
    }

    // ---- skills

    /** userId → the abilities the user has added (UARBAbilityItemBean), oldest first. */
    private final Map<String, List<JsonObject>> abilities = new HashMap<>();

    /** {userid}: the caller's abilities. */
    Object userAbilities(Req r) {
        State.User u = caller(r);
        JsonArray out = new JsonArray();
        for (JsonObject a : abilities.getOrDefault(u.userId, new ArrayList<>())) {
            out.add(a.deepCopy());
        }
        return data(out);
    }

    /** The operator's professions, each with its abilities ("professions" of the data files). */
    private JsonObject professionOf(String abilityId) {
        for (JsonElement p : list("professions")) {
            for (JsonElement a : p.getAsJsonObject().getAsJsonArray("abilityList")) {
                if (abilityId.equals(str(a.getAsJsonObject(), "id"))) {
                    return p.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private JsonObject added(State.User u, String abilityId) {
        for (JsonObject a : abilities.getOrDefault(u.userId, new ArrayList<>())) {
            if (abilityId.equals(str(a, "abilityid"))) {
                return a;
            }
        }
        return null;
    }

    /** {userid, expand}: the professions and their abilities, marked with what the caller has added. */
    Object professions(Req r) {
        State.User u = caller(r);
        JsonArray out = new JsonArray();
        for (JsonElement e : list("professions")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            for (JsonElement a : p.getAsJsonArray("abilityList")) {
                JsonObject mine = added(u, str(a.getAsJsonObject(), "id"));
                a.getAsJsonObject().addProperty("hasAdded", mine == null ? 0 : 1);
                a.getAsJsonObject().addProperty("status", mine == null ? 0 : mine.get("status").getAsInt());
            }
            out.add(p);
        }
        return data(out);
    }

    /**
     * {userid, abilityid, picids, certifyyear}: the caller adds an ability once; one that needs
     * certification (requirecertification 1) needs its certificate pictures and waits for review
     * (status 0), any other is approved at once (status 1).
     */
    Object addAbility(Req r) {
        State.User u = caller(r);
        String id = need(r, "abilityid");
        JsonObject p = professionOf(id);
        if (p == null) {
            throw refuse(384, "该能力不存在");
        }
        if (added(u, id) != null) {
            throw refuse(385, "此能力已添加！");
        }
        JsonObject a = null;
        for (JsonElement e : p.getAsJsonArray("abilityList")) {
            if (id.equals(str(e.getAsJsonObject(), "id"))) {
                a = e.getAsJsonObject();
            }
        }
        int rc = a.get("requirecertification").getAsInt();
        JsonElement pics = r.json.get("picids");
        if (rc == 1 && (pics == null || !pics.isJsonArray() || pics.getAsJsonArray().size() == 0)) {
            throw refuse(386, "请上传资质证书");
        }
        JsonObject mine = new JsonObject();
        mine.addProperty("profissionid", str(p, "id"));
        mine.addProperty("profissionname", str(p, "name"));
        mine.addProperty("profissioninfo", str(p, "description"));
        mine.addProperty("abilityid", id);
        mine.addProperty("abilityname", str(a, "name"));
        mine.addProperty("abilityinfo", str(a, "description"));
        mine.addProperty("requirecertification", rc);
        mine.addProperty("status", rc == 1 ? 0 : 1);
        abilities.computeIfAbsent(u.userId, k -> new ArrayList<>()).add(mine);
        return ok(null);
    }

    // ---- pictures and person certification

    /**
     * {filename, filetype, filecategory, content (base64)}: keeps the caller's picture (387 when it
     * is no image); replies its file id and URL.
     */
    Object imageUpload(Req r) {
        State.User u = caller(r);
        byte[] bytes;
        try {
            bytes = java.util.Base64.getMimeDecoder().decode(need(r, "content"));
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        String type = AccountArea.imageType(bytes);
        if (type == null) {
            throw refuse(387, "图片格式不正确");
        }
        State.Image img = st.putImage(u.userId, r.text("filename"), r.text("filecategory"), type, bytes);
        JsonObject d = new JsonObject();
        d.addProperty("fileid", img.id);
        d.addProperty("fileurl", r.baseUrl() + "system/image/" + img.id);
        return data(d);
    }

    /**
     * {filename, filetype, filecategory, content (base64)}: keeps the caller's photo of an ID card
     * like imageupload and replies what the operator's "idScans" entry with the photo's SHA-256
     * says the card shows (name, sex, idnumber); a photo it does not know shows nothing, and the
     * app has the user type them.
     */
    Object idScan(Req r) {
        JsonObject d = ((JsonObject) imageUpload(r)).getAsJsonObject("data");
        State.Image img = st.image(d.get("fileid").getAsString());
        String hash = CardArea.sha256(img.bytes);
        for (String k : new String[]{"name", "sex", "idnumber", "address"}) {
            d.addProperty(k, "");
        }
        for (JsonElement e : list("idScans")) {
            JsonObject known = e.getAsJsonObject();
            if (hash.equalsIgnoreCase(str(known, "sha256"))) {
                for (String k : new String[]{"name", "sex", "idnumber", "address"}) {
                    d.addProperty(k, str(known, k));
                }
            }
        }
        return data(d);
    }

    /**
     * {realname, idcard, sex (M/F), areaid, idpic1..3}: the caller applies for person
     * certification with the ID card's back (idpic2) uploaded by the caller; the application is
     * then under review (idCertifyStatus 0). Replies the application's id.
     */
    Object idCertify(Req r) {
        State.User u = caller(r);
        String name = need(r, "realname");
        String idCard = need(r, "idcard").toUpperCase(java.util.Locale.ROOT);
        String sex = need(r, "sex");
        need(r, "areaid");
        State.Image back = st.image(r.text("idpic2"));
        if (back == null || !u.userId.equals(back.ownerUserId)) {
            throw refuse(386, "请上传身份证正面照");
        }
        if (!AccountArea.validIdCard(idCard) || !sex.equals((idCard.charAt(16) - '0') % 2 == 1 ? "M" : "F")) {
            throw refuse(388, "身份证号码与性别不符");
        }
        if (u.idCertifyStatus == 0 || u.idCertifyStatus == 1) {
            throw refuse(389, u.idCertifyStatus == 1 ? "您已完成实名认证" : "您的实名认证正在审核中");
        }
        u.realName = name;
        u.idCard = idCard;
        u.idPic = back.id;
        u.sex = sex;
        u.idCertifyStatus = 0;
        JsonObject d = new JsonObject();
        d.addProperty("certifyid", "IC" + st.nextId());
        return data(d);
    }

    /** {parentid}: the areas under that area (100000: the provinces), from the "old" areas. */
    Object areaList(Req r) {
        String parent = need(r, "parentid");
        JsonArray out = new JsonArray();
        JsonElement areas = st.data("old") == null ? null : st.data("old").getAsJsonObject().get("areas");
        for (JsonElement e : areas == null ? new JsonArray() : areas.getAsJsonArray()) {
            if (parent.equals(str(e.getAsJsonObject(), "parentid"))) {
                out.add(e);
            }
        }
        return data(out);
    }

    // ---- messages

    /** The notices to every user and the caller's own messages, each with its read mark. */
    private List<JsonObject> messagesOf(State.User u) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : list("messages")) {
            all.add(e.getAsJsonObject().deepCopy());
        }
        all.addAll(ownMessages.getOrDefault(u.userId, new ArrayList<>()));
        all.sort((a, b) -> str(b, "senttime").compareTo(str(a, "senttime")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : all) {
            JsonObject c = m.deepCopy();
            c.addProperty("isread", st.read.contains(u.userId + "/" + str(m, "id")) ? 1 : 0);
            c.addProperty("posttime", str(m, "senttime"));
            out.add(c);
        }
        return out;
    }

    /** {userid, currentPage, pageSize}: the caller's messages, newest first. */
    Object messages(Req r) {
        return nested(page(r, messagesOf(caller(r))));
    }

    /** The news of the caller's area (or of every area when the item names none), newest first. */
    private List<JsonObject> newsOf(State.User u, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(key)) {
            JsonObject n = e.getAsJsonObject();
            String area = str(n, "areaid");
            if (area.isEmpty() || area.equals(u.areaId)) {
                JsonObject c = n.deepCopy();
                c.remove("areaid");
                c.addProperty("isread", st.read.contains(u.userId + "/news/" + str(n, "id")) ? 1 : 0);
                out.add(c);
            }
        }
        out.sort((a, b) -> str(b, "posttime").compareTo(str(a, "posttime")));
        return out;
    }

    Object news(Req r) {
        return nested(page(r, newsOf(caller(r), "news")));
    }

    /** {userid, id}: marks one of the caller's messages read. */
    Object readMessage(Req r) {
        State.User u = caller(r);
        String id = need(r, "id");
        for (JsonObject m : messagesOf(u)) {
            if (id.equals(str(m, "id"))) {
                st.read.add(u.userId + "/" + id);
                return ok(null);
            }
        }
        throw refuse(372, "消息不存在");
    }

    /** {userid, id}: marks a news item of the caller's area read. */
    Object readNews(Req r) {
        State.User u = caller(r);
        String id = need(r, "id");
        for (String key : new String[]{"news", "campusNews"}) {
            for (JsonObject n : newsOf(u, key)) {
                if (id.equals(str(n, "id"))) {
                    st.read.add(u.userId + "/news/" + id);
                    return ok(null);
                }
            }
        }
        throw refuse(372, "消息不存在");
    }

    /** A message to one user (category "system"). */
    void send(State.User u, String title, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("id", "m" + st.nextId());
        m.addProperty("category", "system");
        m.addProperty("title", title);
        m.addProperty("content", content);
        m.addProperty("senttime", st.timestamp());
        m.addProperty("mediaurls", "");
        m.addProperty("icon", "");
        ownMessages.computeIfAbsent(u.userId, k -> new ArrayList<>()).add(m);
    }

    // ---- profile, settings, feedback, sharing

    /**
     * {id, type, nickname | profileicon}: the caller changes their own nickname (1–16 characters)
     * or avatar (an image they uploaded, by its id).
     */
    Object updateInfo(Req r) {
        State.User u = caller(r);
        String id = r.text("id");
        if (id != null && !id.equals(u.userId)) {
            throw refuse(401, "登录已失效，请重新登录");
        }
        String nickname = r.param("nickname");
        String icon = r.text("profileicon");
        if (nickname == null && icon == null) {
            throw refuse(1001, "请求参数不完整");
        }
        if (nickname != null) {
            String n = nickname.trim();
            if (n.isEmpty() || n.codePointCount(0, n.length()) > MAX_NICKNAME) {
                throw refuse(370, "昵称须为1到" + MAX_NICKNAME + "个字");
            }
            u.nickname = n;
        }
        if (icon != null) {
            State.Image img = st.image(icon);
            if (img == null || !u.userId.equals(img.ownerUserId)) {
                throw refuse(1001, "头像图片不存在");
            }
            u.profileIcon = icon;
        }
        return ok(null);
    }

    /** The users the caller invited (registered with the caller's phone as inviter), and how many are certified. */
    Object invitationInfo(Req r) {
        State.User u = caller(r);
        int registered = 0;
        int verified = 0;
        for (State.User x : st.users()) {
            if (x.invitedPhone != null && x.invitedPhone.equals(u.phone)) {
                registered++;
                if (x.idCertifyStatus == 2) {
                    verified++;
                }
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("registerCount", registered);
        d.addProperty("verifyCount", verified);
        return data(d);
    }

    /** {userid, areaid, content}: feedback of the caller; its receipt arrives as a message. */
    Object addFeedback(Req r) {
        State.User u = caller(r);
        String areaId = need(r, "areaid");
        String content = r.text("content");
        if (content == null || content.length() > MAX_FEEDBACK) {
            throw refuse(371, "反馈内容须为1到" + MAX_FEEDBACK + "个字");
        }
        JsonObject f = new JsonObject();
        f.addProperty("id", "f" + st.nextId());
        f.addProperty("userid", u.userId);
        f.addProperty("areaid", areaId);
        f.addProperty("content", content);
        f.addProperty("createtime", st.timestamp());
        feedback.add(f);
        send(u, "意见反馈已收到", "您的反馈“" + (content.length() > 20 ? content.substring(0, 20) + "…" : content)
                + "”已收到，我们会尽快处理。");
        return ok(null);
    }
}
