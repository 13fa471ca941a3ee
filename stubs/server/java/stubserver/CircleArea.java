package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Endpoints of circle posts, snapshot reports, the Me tab, settings, messages.
 * <p>
 * Operator data (stubs/server/data/circle.json, under "circle"): "moments" (posts already in the
 * circle: author, text, place, picture and video URLs, time), "banners" (circle banners by type),
 * "cases" (reports the operator keeps, with the department's answer; linkNumber is the citizen's
 * phone), "notices" (notices by category). Posts, likes, comments, reports, feedback and the
 * personal messages they give rise to are kept here for the run.
 * <p>
 * Error codes: 401 (not signed in), 1001 (parameter missing or bad), 1701 (no such post),
 * 1702 (a picture or video id that was not uploaded by the user), 1801 (no such report),
 * 1802 (report type unknown).
 */
public class CircleArea implements Area {

    /** Report types of the app (rqstType): 咨询, 建议, 投诉, 举报, 求助, 表扬. */
    static final Set<Integer> CASE_TYPES = new HashSet<Integer>(java.util.Arrays.asList(10, 15, 20, 25, 30, 35));
    static final int MAX_FEEDBACK = 200;
    static final int MAX_COMMENT = 200;

    private State st;
    private final List<Post> posts = new ArrayList<Post>();
    private final List<JsonObject> cases = new ArrayList<JsonObject>();
    private final Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();
    private final Map<String, String> fileOwners = new LinkedHashMap<String, String>();
    private final List<Message> messages = new ArrayList<Message>();
    private final List<JsonObject> feedbacks = new ArrayList<JsonObject>();
    /** Notices each user has had listed (read). */
    private final Map<String, Set<String>> noticesRead = new LinkedHashMap<String, Set<String>>();
    private boolean seeded;

    /** One circle post. */
    static final class Post {
        String id;
        String userId;
        String nickname;
        String profileIcon;
        String description;
        String address;
        double latitude;
        double longitude;
        String createTime;
        List<String> pictures = new ArrayList<String>();
        List<String> videos = new ArrayList<String>();
        /** userId → [userName, time], in the order the likes came. */
        Map<String, String[]> likes = new LinkedHashMap<String, String[]>();
        /** [userName, content], newest first. */
        List<String[]> comments = new ArrayList<String[]>();
    }

    /** One personal message. */
    static final class Message {
        String userId;
        String title;
        String content;
        String sentTime;
        boolean read;
    }

    @Override
    public void register(StubServer s, State state) {
        this.st = state;
        s.route("GET", "moments/list", this::momentsList);
        s.route("GET", "moments/bannerByType", this::banners);
        s.route("POST", "moments/addAppraise", this::appraise);
        s.route("POST", "moments/addComments", this::comment);
        s.route("POST", "moments/addNearLife", this::addPost);
        s.route("POST", "system/uploadFile", this::uploadFile);
        s.route("GET", "system/file/*", this::file);
        s.route("POST", "caseInfo/addXtCaseInfo", this::addCase);
        s.route("GET", "caseInfo/getSquareXtCaseInfo", this::squareCases);
        s.route("GET", "caseInfo/getMyXtCaseInfo", this::myCases);
        s.route("GET", "caseInfo/getXtCaseInfoByCaseSerial", this::caseDetail);
        s.route("GET", "user/getUserInviteInfo", this::inviteInfo);
        s.route("POST", "user/addUserFeedBack", this::feedback);
        s.route("POST", "user/newsPage", this::notices);
        s.route("POST", "user/messagePage", this::personalMessages);
        s.route("GET", "rrb-web/user/messagePage", this::messageCount);
    }

    // ---- circle posts

    /** ?pageNum&pageSize&description: posts whose text holds the search words, newest first. */
    Object momentsList(Req r) {
        seed();
        State.User me = st.userByToken(r.token());
        int pageNum = positive(r.intParam("pageNum"));
        int pageSize = positive(r.intParam("pageSize"));
        String search = r.text("description");
        List<Post> hits = new ArrayList<Post>();
        for (int i = posts.size() - 1; i >= 0; i--) {
            Post p = posts.get(i);
            if (search == null || p.description.contains(search)) {
                hits.add(p);
            }
        }
        JsonArray list = new JsonArray();
        for (Post p : page(hits, pageNum, pageSize)) {
            list.add(postJson(r, p, me));
        }
        JsonObject o = new JsonObject();
        o.addProperty("totalPage", (hits.size() + pageSize - 1) / pageSize);
        o.add("dataList", list);
        return Reply.ok(o);
    }

    /** ?type: the circle banners of that type. */
    Object banners(Req r) {
        String type = r.text("type");
        JsonArray list = new JsonArray();
        for (JsonObject b : data("banners")) {
            if (type == null || type.equals(str(b, "type"))) {
                JsonObject o = new JsonObject();
                o.addProperty("imagesUrl", str(b, "imagesUrl"));
                list.add(o);
            }
        }
        return Reply.ok(list);
    }

    /** {lifeId, isAppraise}: likes (true) or takes back the like (false); one like per user. */
    Object appraise(Req r) {
        State.User u = signedIn(r);
        Post p = post(r.text("lifeId"));
        String flag = r.text("isAppraise");
        if (flag == null) {
            throw Reply.refuse(1001, "请求参数不完整");
        }
        if (Boolean.parseBoolean(flag)) {
            if (!p.likes.containsKey(u.userId)) {
                p.likes.put(u.userId, new String[]{u.nickname, st.timestamp()});
            }
        } else {
            p.likes.remove(u.userId);
        }
        JsonObject o = new JsonObject();
        o.addProperty("appraiseCount", p.likes.size());
        o.addProperty("isAppraise", p.likes.containsKey(u.userId) ? 1 : 0);
        return Reply.ok(o);
    }

    /** {lifeId, content}: a comment under the post; the post's author is told of it. */
    Object comment(Req r) {
        State.User u = signedIn(r);
        Post p = post(r.text("lifeId"));
        String content = r.text("content");
        if (content == null) {
            throw Reply.refuse(1001, "请输入评论");
        }
        if (content.length() > MAX_COMMENT) {
            throw Reply.refuse(1001, "评论不能超过" + MAX_COMMENT + "字");
        }
        p.comments.add(0, new String[]{u.nickname, content});
        if (p.userId != null && !p.userId.equals(u.userId)) {
            message(p.userId, "新的评论", u.nickname + " 评论了您的动态：" + content);
        }
        JsonObject o = new JsonObject();
        o.addProperty("commentCount", p.comments.size());
        return Reply.ok(o);
    }

    /**
     * {description, address, latitude, longitude, picIds ("id1, id2"), videoIds, deadline}: a new
     * post of the signed-in user. Pictures are images the user uploaded; a video post has its
     * cover in picIds.
     */
    Object addPost(Req r) {
        seed();
        State.User u = signedIn(r);
        String description = r.text("description");
        if (description == null) {
            throw Reply.refuse(1001, "请输入发布信息");
        }
        List<String> pics = ids(r.text("picIds"));
        List<String> videos = ids(r.text("videoIds"));
        if (pics.isEmpty() && videos.isEmpty()) {
            throw Reply.refuse(1001, "请选择上传图片");
        }
        Post p = new Post();
        for (String id : pics) {
            State.Image img = st.image(id);
            if (img == null || !u.userId.equals(img.ownerUserId)) {
                throw Reply.refuse(1702, "图片不存在，请重新上传");
            }
            p.pictures.add(r.baseUrl() + "system/image/" + id);
        }
        for (String id : videos) {
            if (!files.containsKey(id) || !u.userId.equals(fileOwners.get(id))) {
                throw Reply.refuse(1702, "视频不存在，请重新上传");
            }
            p.videos.add(r.baseUrl() + "system/file/" + id);
        }
        p.id = "life" + st.nextId();
        p.userId = u.userId;
        p.nickname = u.nickname;
        p.profileIcon = u.profileIcon;
        p.description = description;
        p.address = r.text("address");
        p.latitude = number(r.text("latitude"));
        p.longitude = number(r.text("longitude"));
        p.createTime = st.timestamp();
        posts.add(p);
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        return Reply.ok(o);
    }

    /** Multipart {fileCategory, files}: keeps each file (a video) and answers [{id}]. */
    Object uploadFile(Req r) {
        State.User u = signedIn(r);
        JsonArray list = new JsonArray();
        for (Req.Part part : r.parts) {
            if (part.filename == null) {
                continue;
            }
            if (part.data.length == 0) {
                throw Reply.refuse(1001, "文件为空");
            }
            String id = "file" + st.nextId();
            files.put(id, part.data);
            fileOwners.put(id, u.userId);
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            list.add(o);
        }
        if (list.size() == 0) {
            throw Reply.refuse(1001, "请选择文件");
        }
        return Reply.ok(list);
    }

    /** GET system/file/{id}: the uploaded bytes. */
    Object file(Req r) {
        byte[] b = files.get(r.tail);
        if (b == null) {
            return new Reply.Raw(404, "text/plain;charset=UTF-8", "no such file".getBytes(StandardCharsets.UTF_8));
        }
        return new Reply.Raw(200, "video/mp4", b);
    }

    // ---- snapshot reports

    /**
     * XtCaseInfoBean: a new report of the signed-in user with its type, title (5+ characters),
     * text (10+), place and pictures (uploaded image ids, or the pictures themselves in fileStr),
     * and isPublic (1 public, 0 not), which the detail returns.
     */
    Object addCase(Req r) {
        seed();
        State.User u = signedIn(r);
        Integer type = r.intParam("rqstType");
        String title = r.text("rqstTitle");
        String content = r.text("rqstContent");
        String address = r.text("rqstAddress");
        if (type == null || title == null || content == null || address == null) {
            throw Reply.refuse(1001, "请求参数不完整");
        }
        if (!CASE_TYPES.contains(type)) {
            throw Reply.refuse(1802, "事件类型不正确");
        }
        if (title.length() < 5 || content.length() < 10) {
            throw Reply.refuse(1001, "标题不少于5字，描述不少于10字");
        }
        JsonArray pics = new JsonArray();
        JsonElement ids = r.json.get("pictures");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement e : ids.getAsJsonArray()) {
                State.Image img = st.image(e.getAsString());
                if (img == null || !u.userId.equals(img.ownerUserId)) {
                    throw Reply.refuse(1702, "图片不存在，请重新上传");
                }
                pics.add(pic(r.baseUrl() + "system/image/" + img.id));
            }
        }
        if (pics.size() == 0) {
            throw Reply.refuse(1001, "请选择图片");
        }
        JsonObject c = new JsonObject();
        c.addProperty("caseSerial", "SSP" + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date(st.now())) + st.nextId());
        c.addProperty("rqstType", type);
        c.addProperty("rqstTitle", title);
        c.addProperty("rqstContent", content);
        c.addProperty("rqstAddress", address);
        c.addProperty("rqstAreaCode", r.text("rqstAreaCode"));
        c.addProperty("rqstAreaTwo", r.text("rqstAreaTwo"));
        c.addProperty("rqstPerson", r.text("rqstPerson") == null ? u.nickname : r.text("rqstPerson"));
        c.addProperty("linkNumber", u.phone);
        c.addProperty("isPublic", r.intParam("isPublic"));
        c.addProperty("createTime", st.timestamp());
        c.add("picList", pics);
        cases.add(c);
        message(u.userId, "随手拍已受理", "您反映的“" + title + "”已受理，单号" + str(c, "caseSerial") + "。");
        return Reply.ok();
    }

    /** ?pageNum&pageSize&rqstType (blank: every type): the public square, newest first. */
    Object squareCases(Req r) {
        seed();
        return caseList(r, casesOf(null, r.text("rqstType")));
    }

    /** ?pageNum&pageSize&infoType (a type code; blank: all) with the token: the user's reports. */
    Object myCases(Req r) {
        seed();
        State.User u = signedIn(r);
        return caseList(r, casesOf(u.phone, r.text("infoType")));
    }

    /** ?caseSerial: one report with the department's answer so far. */
    Object caseDetail(Req r) {
        seed();
        String serial = r.text("caseSerial");
        for (JsonObject c : cases) {
            if (str(c, "caseSerial").equals(serial)) {
                JsonObject o = c.deepCopy();
                o.remove("linkNumber");
                return Reply.ok(o);
            }
        }
        throw Reply.refuse(1801, "该事件不存在");
    }

    // ---- Me: invitations, feedback, messages

    /** With the token: how many registered with the user as inviter, and how many of them are certified. */
    Object inviteInfo(Req r) {
        State.User u = signedIn(r);
        int invited = 0;
        int certified = 0;
        for (State.User other : st.users()) {
            if (u.phone.equals(other.invitedPhone)) {
                invited++;
                if (other.idCertifyStatus == 1) {
                    certified++;
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("appUserId", u.userId);
        o.addProperty("inviterNum", invited);
        o.addProperty("ableManNum", certified);
        return Reply.ok(o);
    }

    /** {content, areaId, userId} with the token: keeps the feedback and confirms it by a message. */
    Object feedback(Req r) {
        State.User u = signedIn(r);
        String content = r.text("content");
        if (content == null) {
            throw Reply.refuse(1001, "请填写反馈原因");
        }
        if (content.length() > MAX_FEEDBACK) {
            throw Reply.refuse(1001, "反馈内容不能超过" + MAX_FEEDBACK + "字");
        }
        JsonObject f = new JsonObject();
        f.addProperty("userId", u.userId);
        f.addProperty("areaId", r.text("areaId"));
        f.addProperty("content", content);
        f.addProperty("createTime", st.timestamp());
        feedbacks.add(f);
        message(u.userId, "意见反馈已收到", "感谢您的反馈：" + content);
        return Reply.ok();
    }

    /** {pageNum, pageSize, category}: notices of the category, newest first; listed ones count as read. */
    Object notices(Req r) {
        State.User u = st.userByToken(r.token());
        String category = r.text("category");
        List<JsonObject> hits = new ArrayList<JsonObject>();
        for (JsonObject n : data("notices")) {
            if (category == null || category.equals(str(n, "category"))) {
                hits.add(n);
            }
        }
        hits.sort((a, b) -> str(b, "sentTime").compareTo(str(a, "sentTime")));
        JsonArray list = new JsonArray();
        for (JsonObject n : page(hits, positive(r.intParam("pageNum")), positive(r.intParam("pageSize")))) {
            list.add(item(str(n, "title"), str(n, "content"), str(n, "sentTime"), 1));
            if (u != null) {
                noticesRead.computeIfAbsent(u.userId, k -> new HashSet<String>()).add(str(n, "id"));
            }
        }
        JsonObject o = new JsonObject();
        o.add("data", list);
        return Reply.ok(o);
    }

    /** {pageNum, pageSize} with the token: the user's messages, newest first; listed ones become read. */
    Object personalMessages(Req r) {
        State.User u = signedIn(r);
        List<Message> mine = new ArrayList<Message>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (messages.get(i).userId.equals(u.userId)) {
                mine.add(messages.get(i));
            }
        }
        JsonArray list = new JsonArray();
        for (Message m : page(mine, positive(r.intParam("pageNum")), positive(r.intParam("pageSize")))) {
            list.add(item(m.title, m.content, m.sentTime, 2));
            m.read = true;
        }
        JsonObject o = new JsonObject();
        o.add("data", list);
        return Reply.ok(o);
    }

    /** ?querytype (0 notices, 1 personal)&isread (0 unread, 1 read) with the token: {count}. */
    Object messageCount(Req r) {
        State.User u = signedIn(r);
        Integer type = r.intParam("querytype");
        Integer read = r.intParam("isread");
        if (type == null || read == null) {
            throw Reply.refuse(1001, "请求参数不完整");
        }
        int count = 0;
        if (type == 0) {
            Set<String> seen = noticesRead.get(u.userId);
            for (JsonObject n : data("notices")) {
                boolean isRead = seen != null && seen.contains(str(n, "id"));
                if (isRead == (read == 1)) {
                    count++;
                }
            }
        } else {
            for (Message m : messages) {
                if (m.userId.equals(u.userId) && m.read == (read == 1)) {
                    count++;
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("count", count);
        return Reply.ok(o);
    }

    // ---- helpers

    /** Loads the operator's posts and reports once (posts and reports then grow in this run). */
    private void seed() {
        if (seeded) {
            return;
        }
        seeded = true;
        for (JsonObject m : data("moments")) {
            Post p = new Post();
            p.id = str(m, "id");
            p.nickname = str(m, "nickname");
            p.profileIcon = str(m, "profileIcon");
            p.description = str(m, "description");
            p.address = str(m, "address");
            p.latitude = number(str(m, "latitude"));
            p.longitude = number(str(m, "longitude"));
            p.createTime = str(m, "createTime");
            p.pictures.addAll(strings(m, "pictures"));
            p.videos.addAll(strings(m, "videos"));
            posts.add(p);
        }
        posts.sort((a, b) -> a.createTime.compareTo(b.createTime));
        for (JsonObject c : data("cases")) {
            JsonObject copy = c.deepCopy();
            JsonArray pics = new JsonArray();
            for (String path : strings(c, "pictures")) {
                pics.add(pic(path));
            }
            copy.remove("pictures");
            copy.add("picList", pics);
            cases.add(copy);
        }
        cases.sort((a, b) -> str(a, "createTime").compareTo(str(b, "createTime")));
    }

    private JsonObject postJson(Req r, Post p, State.User me) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("isAppraise", me != null && p.likes.containsKey(me.userId) ? 1 : 0);
        o.addProperty("appraiseCount", p.likes.size());
        JsonArray likers = new JsonArray();
        for (Map.Entry<String, String[]> e : p.likes.entrySet()) {
            JsonObject l = new JsonObject();
            l.addProperty("userId", e.getKey());
            l.addProperty("userName", e.getValue()[0]);
            l.addProperty("occurTime", e.getValue()[1]);
            likers.add(l);
        }
        o.add("appraiseUserList", likers);
        JsonArray comments = new JsonArray();
        for (String[] c : p.comments) {
            JsonObject co = new JsonObject();
            co.addProperty("userName", c[0]);
            co.addProperty("content", c[1]);
            comments.add(co);
        }
        o.add("commentList", comments);
        State.User author = st.userById(p.userId);
        o.addProperty("profileIcon", author != null ? author.profileIcon : p.profileIcon);
        o.addProperty("demanderNickname", author != null ? author.nickname : p.nickname);
        o.addProperty("address", p.address);
        o.addProperty("description", p.description);
        o.addProperty("latitude", p.latitude);
        o.addProperty("longitude", p.longitude);
        JsonArray pics = new JsonArray();
        p.pictures.forEach(pics::add);
        o.add("pictureList", pics);
        JsonArray videos = new JsonArray();
        p.videos.forEach(videos::add);
        o.add("videoList", videos);
        o.addProperty("createTime", p.createTime);
        return o;
    }

    private Post post(String id) {
        seed();
        for (Post p : posts) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        throw Reply.refuse(1701, "该动态不存在");
    }

    /** Reports of a phone (null: everyone's) and of a type code (blank: every type), newest first. */
    private List<JsonObject> casesOf(String phone, String type) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (int i = cases.size() - 1; i >= 0; i--) {
            JsonObject c = cases.get(i);
            if ((phone == null || phone.equals(str(c, "linkNumber"))) && (type == null || type.equals(str(c, "rqstType")))) {
                out.add(c);
            }
        }
        return out;
    }

    private Object caseList(Req r, List<JsonObject> hits) {
        int pageSize = positive(r.intParam("pageSize"));
        JsonArray list = new JsonArray();
        for (JsonObject c : page(hits, positive(r.intParam("pageNum")), pageSize)) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"caseSerial", "rqstTitle", "createTime", "rqstAddress"}) {
                o.addProperty(k, str(c, k));
            }
            o.addProperty("rqstType", c.get("rqstType").getAsInt());
            o.add("picList", c.get("picList"));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("totalPage", (hits.size() + pageSize - 1) / pageSize);
        o.add("dataList", list);
        return Reply.ok(o);
    }

    private void message(String userId, String title, String content) {
        Message m = new Message();
        m.userId = userId;
        m.title = title;
        m.content = content;
        m.sentTime = st.timestamp();
        messages.add(m);
    }

    private static JsonObject item(String title, String content, String time, int itemType) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("content", content);
        o.addProperty("sentTime", time);
        o.addProperty("itemType", itemType);
        return o;
    }

    private static JsonObject pic(String path) {
        JsonObject o = new JsonObject();
        o.addProperty("path", path);
        return o;
    }

    private State.User signedIn(Req r) {
        State.User u = st.userByToken(r.token());
        if (u == null) {
            throw Reply.refuse(401, "登录已失效，请重新登录");
        }
        return u;
    }

    private static int positive(Integer v) {
        if (v == null || v < 1) {
            throw Reply.refuse(1001, "请求参数不完整");
        }
        return v;
    }

    private static <T> List<T> page(List<T> all, int pageNum, int pageSize) {
        int from = Math.min(all.size(), (pageNum - 1) * pageSize);
        return all.subList(from, Math.min(all.size(), from + pageSize));
    }

    /** "12, 34" → [12, 34]. */
    private static List<String> ids(String s) {
        List<String> out = new ArrayList<String>();
        if (s != null) {
            for (String id : s.split(",")) {
                if (!id.trim().isEmpty()) {
                    out.add(id.trim());
                }
            }
        }
        return out;
    }

    private static double number(String s) {
        try {
            return s == null || s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw Reply.refuse(1001, "位置不正确");
        }
    }

    private List<JsonObject> data(String key) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        JsonElement circle = st.data("circle");
        JsonElement e = circle != null && circle.isJsonObject() ? circle.getAsJsonObject().get(key) : null;
        if (e != null && e.isJsonArray()) {
            for (JsonElement i : e.getAsJsonArray()) {
                out.add(i.getAsJsonObject());
            }
        }
        return out;
    }

    private static List<String> strings(JsonObject o, String k) {
        List<String> out = new ArrayList<String>();
        JsonElement e = o.get(k);
        if (e != null && e.isJsonArray()) {
            for (JsonElement i : e.getAsJsonArray()) {
                out.add(i.getAsString());
            }
        }
        return out;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
