package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Endpoints of needs / help requests, odd jobs, skills, all under civicaffairs/.
 * <p>
 * Help requests ("tasks") are posted, edited, accepted, rated, revoked and deleted by users; the
 * stand-in keeps them here, with favourites, odd-job likes and users' skills. Operator data (data
 * file needs.json): "needsScenes" (businesses and their scenes), "needsQuickScenes" (scene ids of
 * the quick grid per usageType), "oddTypes", "oddStaff" (workers), "abilityProfessions" (skills).
 * <p>
 * Task status, as the app's lists show it: 0 open, 1 accepted, 2 completed (the poster rated the
 * helper), 3 revoked, 5 expired (open past its deadline). A deleted task is gone from every list.
 */
public class NeedsArea implements Area {

    static final int OPEN = 0, ACCEPTED = 1, COMPLETED = 2, REVOKED = 3, EXPIRED = 5;
    /** The scene id ForHelpActivity sends when none was chosen (the general "all-purpose" scene). */
    static final String DEFAULT_SCENE = "7dc3dbd8f02611e6b47400163e024dd2";

    /** One help request. */
    static class Task {
        String id;
        String taskNo;
        String demanderId;
        String sceneId;
        String description;
        double reward;
        String deadline;
        String address;
        double latitude;
        double longitude;
        String contactName;
        String contactPhone;
        List<String> pictures = new ArrayList<String>();
        int status;
        String supplierId;
        String createTime;
        boolean deleted;
        /** userId → evaluation texts (the first, then appended ones). */
        Map<String, List<String>> evaluations = new HashMap<String, List<String>>();
        String completedTime;
    }

    /** One skill a user added. */
    static class UserAbility {
        String id;
        String userId;
        String abilityId;
        int abType;
        /** 0 under review, 1 approved. */
        int status;
        String certDate;
        List<String> certPics = new ArrayList<String>();
    }

    private State st;
    private final Map<String, Task> tasks = new HashMap<String, Task>();
    private final List<Task> taskOrder = new ArrayList<Task>();
    private final Map<String, LinkedHashSet<String>> favourites = new HashMap<String, LinkedHashSet<String>>();
    private final Map<String, Set<String>> likes = new HashMap<String, Set<String>>();
    private final List<UserAbility> abilities = new ArrayList<UserAbility>();

    @Override
    public void register(StubServer s, State state) {
        this.st = state;
        s.route("GET", "civicaffairs/listPage", this::listPage);
        s.route("GET", "civicaffairs/postSceneConfig/getInfo", this::postSceneConfig);
        s.route("POST", "civicaffairs/updateFavorite", this::updateFavorite);
        s.route("GET", "civicaffairs/myfavorite", this::myFavorite);
        s.route("GET", "civicaffairs/getTaskDetail", this::taskDetail);
        s.route("POST", "civicaffairs/accept", this::accept);
        s.route("POST", "civicaffairs/evaluate", this::evaluate);
        s.route("GET", "civicaffairs/demands/scenes/all", this::scenesAll);
        s.route("GET", "civicaffairs/demands/find", this::scenesFind);
        s.route("POST", "civicaffairs/demands/requirement", this::requirement);
        s.route("POST", "civicaffairs/demands/modifyTask", this::modifyTask);
        s.route("GET", "civicaffairs/demands", this::myDemands);
        s.route("POST", "civicaffairs/demands/revoke", this::revoke);
        s.route("POST", "civicaffairs/demands/deleteTask", this::deleteTask);
        s.route("GET", "civicaffairs/suppliers", this::mySupplies);
        s.route("GET", "civicaffairs/odd-type/page", this::oddTypes);
        s.route("GET", "civicaffairs/odd-staff/page", r -> oddStaff(r, null));
        s.route("GET", "civicaffairs/odd-staff/list", r -> oddStaff(r, r.text("typeId")));
        s.route("GET", "civicaffairs/odd-staff/detail", this::oddStaffDetail);
        s.route("POST", "civicaffairs/odd-staff/like", this::oddStaffLike);
        s.route("GET", "civicaffairs/odd-description/page", this::oddDescriptions);
        s.route("GET", "civicaffairs/ability/getProfessionAndAbility", this::professions);
        s.route("GET", "civicaffairs/ability/getUserAbilityList", this::userAbilities);
        s.route("POST", "civicaffairs/ability/addUserAbility", this::addUserAbility);
        s.route("POST", "civicaffairs/ability/uploadCertify", this::uploadCertify);
        s.route("GET", "civicaffairs/ability/deleteUserAbility", this::deleteUserAbility);
    }

    // ---- browsing, favourites

    /** ?keyword&latitude&longitude&pageNum&pageSize: open requests, nearest first. */
    Object listPage(Req r) {
        State.User u = st.userByToken(r.token());
        int[] page = paging(r);
        String kw = r.text("keyword");
        double lat = number(r.text("latitude")), lon = number(r.text("longitude"));
        List<Task> open = new ArrayList<Task>();
        for (Task t : taskOrder) {
            if (!t.deleted && status(t) == OPEN && (kw == null || matches(t, kw))) {
                open.add(t);
            }
        }
        open.sort(Comparator.comparingDouble(t -> distance(lat, lon, t)));
        JsonArray list = new JsonArray();
        for (Task t : slice(open, page)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", t.id);
            o.addProperty("sceneName", sceneName(t.sceneId));
            o.addProperty("sceneIcon", sceneIcon(t.sceneId));
            o.addProperty("latitude", t.latitude);
            o.addProperty("longitude", t.longitude);
            o.addProperty("isFavorite", u != null && favs(u).contains(t.id));
            o.addProperty("deadline", t.deadline);
            o.addProperty("taskAddress", t.address);
            o.addProperty("taskDescription", t.description);
            o.addProperty("distance", Math.round(distance(lat, lon, t)));
            o.addProperty("reward", t.reward);
            o.addProperty("taskType", 0);
            State.User d = st.userById(t.demanderId);
            o.addProperty("userImage", d == null ? null : d.profileIcon);
            list.add(o);
        }
        return Reply.ok(pageOf(list, open.size(), page));
    }

    /** ?appId&areaId&usageType: the quick scenes of NeedFragment's grid. */
    Object postSceneConfig(Req r) {
        String usage = r.text("usageType");
        JsonElement q = st.data("needsQuickScenes");
        JsonArray ids = q != null && q.isJsonObject() && usage != null && q.getAsJsonObject().has(usage)
                ? q.getAsJsonObject().getAsJsonArray(usage) : new JsonArray();
        JsonArray list = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject sc = scene(id.getAsString());
            if (sc != null) {
                JsonObject o = new JsonObject();
                o.addProperty("id", id.getAsString());
                o.addProperty("sceneicon", str(sc, "icon"));
                o.addProperty("scenename", str(sc, "scenename"));
                list.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.add("contentList", list);
        return Reply.ok(o);
    }

    /** {favoritecancelled (0 add, 1 remove), taskid}. */
    Object updateFavorite(Req r) {
        State.User u = signedIn(r);
        Integer cancel = r.intParam("favoritecancelled");
        Task t = task(r.text("taskid"));
        if (cancel == null || (cancel != 0 && cancel != 1)) {
            throw Reply.refuse(1001, "请求参数不完整");
        }
        Set<String> f = favs(u);
        if (cancel == 0) {
            if (!f.add(t.id)) {
                throw Reply.refuse(3101, "已收藏该求助");
            }
        } else if (!f.remove(t.id)) {
            throw Reply.refuse(3102, "未收藏该求助");
        }
        return Reply.ok();
    }

    /** ?pageNum&pageSize: my favourite requests, the latest first. */
    Object myFavorite(Req r) {
        State.User u = signedIn(r);
        int[] page = paging(r);
        List<Task> mine = new ArrayList<Task>();
        for (String id : favs(u)) {
            Task t = tasks.get(id);
            if (t != null && !t.deleted) {
                mine.add(0, t);
            }
        }
        JsonArray list = new JsonArray();
        for (Task t : slice(mine, page)) {
            JsonObject o = new JsonObject();
            o.addProperty("taskid", t.id);
            o.addProperty("favoritecancelled", 0);
            o.addProperty("reward", money(t.reward));
            o.addProperty("sceneName", sceneName(t.sceneId));
            o.addProperty("deadline", t.deadline);
            o.addProperty("status", status(t));
            o.addProperty("address", t.address);
            o.addProperty("description", t.description);
            State.User d = st.userById(t.demanderId);
            o.addProperty("userimage", d == null ? null : d.profileIcon);
            list.add(o);
        }
        return Reply.ok(pageOf(list, mine.size(), page));
    }

    // ---- one request: detail, accept, rate

    /** ?taskId: the request as OrderDetailsActivity shows it. */
    Object taskDetail(Req r) {
        State.User u = signedIn(r);
        return Reply.ok(detail(r, task(r.text("taskId")), u));
    }

    /** {taskId}: the caller becomes the helper of an open request of someone else. */
    Object accept(Req r) {
        State.User u = signedIn(r);
        Task t = task(r.text("taskId"));
        if (t.demanderId.equals(u.userId)) {
            throw Reply.refuse(3201, "不能接自己发布的求助");
        }
        switch (status(t)) {
            case OPEN:
                break;
            case EXPIRED:
                throw Reply.refuse(3203, "该求助已过期");
            case REVOKED:
                throw Reply.refuse(3204, "该求助已撤销");
            default:
                throw Reply.refuse(3202, u.userId.equals(t.supplierId) ? "您已接过该求助" : "该求助已被他人接单");
        }
        t.status = ACCEPTED;
        t.supplierId = u.userId;
        return Reply.ok(detail(r, t, u));
    }

    /**
     * {content, isAppend, taskId}: the poster or the helper of an accepted request rates the
     * other; isAppend 0 is one's first rating (the poster's completes the request), 1 adds to it.
     */
    Object evaluate(Req r) {
        State.User u = signedIn(r);
        Task t = task(r.text("taskId"));
        String content = r.text("content");
        Integer append = r.intParam("isAppend");
        if (content == null || append == null) {
            throw Reply.refuse(1001, "请求参数不完整");
        }
        if (content.length() < 10 || content.length() > 500) {
            throw Reply.refuse(3301, "评价长度须为10-500字");
        }
        if (!u.userId.equals(t.demanderId) && !u.userId.equals(t.supplierId)) {
            throw Reply.refuse(3302, "只有求助双方可以评价");
        }
        int s = status(t);
        if (s != ACCEPTED && s != COMPLETED) {
            throw Reply.refuse(3303, "该求助还没有人接单");
        }
        List<String> mine = t.evaluations.get(u.userId);
        if (append == 0) {
            if (mine != null) {
                throw Reply.refuse(3304, "您已评价过，可追加评价");
            }
            mine = new ArrayList<String>();
            t.evaluations.put(u.userId, mine);
            if (u.userId.equals(t.demanderId)) {
                t.status = COMPLETED;
                t.completedTime = st.timestamp();
            }
        } else if (mine == null) {
            throw Reply.refuse(3305, "请先评价");
        }
        mine.add(content);
        return Reply.ok();
    }

    // ---- posting and my requests

    /** The businesses and their scenes (FastReleaseActivity). */
    Object scenesAll(Req r) {
        JsonObject o = new JsonObject();
        o.add("data", businesses());
        return Reply.ok(o);
    }

    /** ?appId&sceneName: the scenes whose name holds the text. */
    Object scenesFind(Req r) {
        String name = r.text("sceneName");
        JsonArray list = new JsonArray();
        for (JsonElement b : businesses()) {
            for (JsonElement sc : b.getAsJsonObject().getAsJsonArray("bscenes")) {
                JsonObject s = sc.getAsJsonObject();
                if (name == null || str(s, "scenename").contains(name)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", str(s, "id"));
                    o.addProperty("icon", str(s, "icon"));
                    o.addProperty("scenename", str(s, "scenename"));
                    list.add(o);
                }
            }
        }
        JsonObject o = new JsonObject();
        o.add("data", list);
        return Reply.ok(o);
    }

    /** RequirementBean: a new open request of the caller. */
    Object requirement(Req r) {
        State.User u = signedIn(r);
        sameUser(r, u);
        Task t = new Task();
        fill(r, t, r.text("username"), r.text("deadline") != null ? r.text("deadline") : r.text("closeTime"));
        t.id = st.nextId();
        t.taskNo = "RW" + st.timestamp().replaceAll("\\D", "").substring(0, 8) + t.id;
        t.demanderId = u.userId;
        t.status = OPEN;
        t.createTime = st.timestamp();
        tasks.put(t.id, t);
        taskOrder.add(t);
        JsonObject o = new JsonObject();
        o.addProperty("taskId", t.id);
        return Reply.ok(o);
    }

    /** ModifyTaskBean: edits an open or expired request of the caller (an expired one opens again). */
    Object modifyTask(Req r) {
        State.User u = signedIn(r);
        sameUser(r, u);
        Task t = own(u, r.text("taskId"));
        int s = status(t);
        if (s != OPEN && s != EXPIRED) {
            throw Reply.refuse(3401, s == ACCEPTED || s == COMPLETED ? "已有人接单，不能修改" : "该求助已撤销，不能修改");
        }
        Task edited = new Task();
        fill(r, edited, r.text("nickName"), r.text("deadline"));
        t.sceneId = edited.sceneId;
        t.description = edited.description;
        t.reward = edited.reward;
        t.deadline = edited.deadline;
        t.address = edited.address;
        t.latitude = edited.latitude;
        t.longitude = edited.longitude;
        t.contactName = edited.contactName;
        t.contactPhone = edited.contactPhone;
        if (r.json.has("pictureList")) {
            t.pictures = edited.pictures;
        }
        t.status = OPEN;
        return Reply.ok();
    }

    /** ?pageNum&pageSize&status: my posted requests of a tab (0 open or expired, 1 accepted, 2 completed). */
    Object myDemands(Req r) {
        State.User u = signedIn(r);
        int[] page = paging(r);
        Integer tab = r.intParam("status");
        List<Task> mine = new ArrayList<Task>();
        for (int i = taskOrder.size() - 1; i >= 0; i--) {
            Task t = taskOrder.get(i);
            int s = status(t);
            if (!t.deleted && t.demanderId.equals(u.userId) && inTab(s, tab)) {
                mine.add(t);
            }
        }
        JsonArray list = new JsonArray();
        for (Task t : slice(mine, page)) {
            JsonObject o = rowOf(t);
            o.addProperty("demanderNickName", t.contactName);
            o.addProperty("demanderPhone", t.contactPhone);
            o.addProperty("sceneId", t.sceneId);
            JsonArray pics = new JsonArray();
            for (String id : t.pictures) {
                JsonObject p = new JsonObject();
                p.addProperty("id", id);
                p.addProperty("path", imageUrl(r, id));
                pics.add(p);
            }
            o.add("picList", pics);
            list.add(o);
        }
        return Reply.ok(pageOf(list, mine.size(), page));
    }

    /** {taskId}: takes back an open request nobody has accepted. */
    Object revoke(Req r) {
        State.User u = signedIn(r);
        Task t = own(u, r.text("taskId"));
        int s = status(t);
        if (s == ACCEPTED || s == COMPLETED) {
            throw Reply.refuse(3501, "已有人接单，不能撤销");
        }
        if (s == REVOKED) {
            throw Reply.refuse(3502, "该求助已撤销");
        }
        t.status = REVOKED;
        return Reply.ok();
    }

    /** {taskId}: deletes a request that is over (expired, revoked or completed). */
    Object deleteTask(Req r) {
        State.User u = signedIn(r);
        Task t = own(u, r.text("taskId"));
        int s = status(t);
        if (s == OPEN || s == ACCEPTED) {
            throw Reply.refuse(3601, "进行中的求助不能删除");
        }
        t.deleted = true;
        return Reply.ok();
    }

    /** ?pageNum&pageSize&status: the requests I accepted (1 in progress, 2 completed). */
    Object mySupplies(Req r) {
        State.User u = signedIn(r);
        int[] page = paging(r);
        Integer tab = r.intParam("status");
        List<Task> mine = new ArrayList<Task>();
        for (int i = taskOrder.size() - 1; i >= 0; i--) {
            Task t = taskOrder.get(i);
            if (!t.deleted && u.userId.equals(t.supplierId) && (tab == null || status(t) == tab)) {
                mine.add(t);
            }
        }
        JsonArray list = new JsonArray();
        for (Task t : slice(mine, page)) {
            JsonObject o = rowOf(t);
            o.addProperty("sceneId", t.sceneId);
            // the number the helper calls: the contact phone the poster gave
            o.addProperty("supplierPhone", t.contactPhone);
            list.add(o);
        }
        return Reply.ok(pageOf(list, mine.size(), page));
    }

    // ---- odd-job workers

    Object oddTypes(Req r) {
        JsonObject o = new JsonObject();
        o.add("dataList", array("oddTypes"));
        return Reply.ok(o);
    }

    /** ?typeId&pageNum&pageSize (typeId only for odd-staff/list): workers, most liked first. */
    Object oddStaff(Req r, String typeId) {
        State.User u = st.userByToken(r.token());
        int[] page = paging(r);
        if (r.path.endsWith("odd-staff/list") && typeId == null) {
            throw Reply.refuse(1001, "请选择工种");
        }
        List<JsonObject> staff = new ArrayList<JsonObject>();
        for (JsonElement e : array("oddStaff")) {
            JsonObject w = e.getAsJsonObject();
            if (typeId == null || typeId.equals(str(w, "typeId"))) {
                staff.add(w);
            }
        }
        staff.sort(Comparator.comparingInt((JsonObject w) -> -heat(w)));
        JsonArray list = new JsonArray();
        for (JsonObject w : slice(staff, page)) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "name", "phone", "headPortrait", "description"}) {
                o.addProperty(k, str(w, k));
            }
            o.addProperty("heat", heat(w));
            o.addProperty("likeStatus", liked(u, str(w, "id")) ? 0 : 1);
            list.add(o);
        }
        return Reply.ok(pageOf(list, staff.size(), page));
    }

    /** ?id: one worker. likeStatus 0 = liked by the caller, 1 = not. */
    Object oddStaffDetail(Req r) {
        State.User u = st.userByToken(r.token());
        JsonObject w = staff(r.text("id"));
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "userId", "name", "phone", "headPortrait", "description", "servicePhoto", "servicePrice"}) {
            o.addProperty(k, str(w, k));
        }
        o.addProperty("heat", heat(w));
        o.addProperty("isPlatformAuth", w.has("isPlatformAuth") ? w.get("isPlatformAuth").getAsInt() : 1);
        o.addProperty("likeStatus", liked(u, str(w, "id")) ? 0 : 1);
        return Reply.ok(o);
    }

    /** {staffId, type}: type 0 likes the worker, 1 takes the like back. */
    Object oddStaffLike(Req r) {
        State.User u = signedIn(r);
        JsonObject w = staff(r.text("staffId"));
        Integer type = r.intParam("type");
        if (type == null || (type != 0 && type != 1)) {
            throw Reply.refuse(1001, "请求参数不完整");
        }
        Set<String> who = likes.computeIfAbsent(str(w, "id"), k -> new HashSet<String>());
        if (type == 0 && !who.add(u.userId)) {
            throw Reply.refuse(3701, "您已点过赞");
        }
        if (type == 1 && !who.remove(u.userId)) {
            throw Reply.refuse(3702, "您还没有点赞");
        }
        return Reply.ok();
    }

    /** ?supplier&pageNum&pageSize: the requests a worker (by user id) completed as a helper. */
    Object oddDescriptions(Req r) {
        String supplier = r.text("supplier");
        int[] page = paging(r);
        List<Task> done = new ArrayList<Task>();
        for (int i = taskOrder.size() - 1; i >= 0; i--) {
            Task t = taskOrder.get(i);
            if (supplier != null && supplier.equals(t.supplierId) && status(t) == COMPLETED) {
                done.add(t);
            }
        }
        JsonArray list = new JsonArray();
        for (Task t : slice(done, page)) {
            JsonObject o = new JsonObject();
            o.addProperty("createTime", t.completedTime);
            o.addProperty("taskNo", t.taskNo);
            list.add(o);
        }
        return Reply.ok(pageOf(list, done.size(), page));
    }

    // ---- skills

    /** ?requireCertification (1 / 0): the professions and their skills of that kind. */
    Object professions(Req r) {
        signedIn(r);
        String req = r.text("requireCertification");
        JsonArray out = new JsonArray();
        for (JsonElement e : array("abilityProfessions")) {
            JsonObject p = e.getAsJsonObject();
            JsonArray skills = new JsonArray();
            for (JsonElement a : p.getAsJsonArray("abilities")) {
                JsonObject ab = a.getAsJsonObject();
                if (req == null || req.equals(str(ab, "requireCertification"))) {
                    skills.add(ab);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("professionName", str(p, "professionName"));
            o.add("babilityRespList", skills);
            out.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("dataList", out);
        return Reply.ok(o);
    }

    Object userAbilities(Req r) {
        State.User u = signedIn(r);
        JsonArray list = new JsonArray();
        for (UserAbility a : abilities) {
            if (a.userId.equals(u.userId)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", a.id);
                o.addProperty("abType", a.abType);
                o.addProperty("abilityName", str(ability(a.abilityId), "abilityName"));
                o.addProperty("status", a.status);
                list.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.add("dataList", list);
        return Reply.ok(o);
    }

    /**
     * {abType, poraId}: adds a skill; abType 1 for one without certificate (approved at once), 0
     * for one that needs it (under review until checked).
     */
    Object addUserAbility(Req r) {
        State.User u = signedIn(r);
        JsonObject ab = ability(r.text("poraId"));
        Integer abType = r.intParam("abType");
        if (abType == null) {
            throw Reply.refuse(1001, "请求参数不完整");
        }
        boolean needsCert = "1".equals(str(ab, "requireCertification"));
        if (needsCert != (abType == 0)) {
            throw Reply.refuse(3801, needsCert ? "该技能需要上传认证资料" : "该技能无需认证");
        }
        if (userAbility(u, str(ab, "id")) != null) {
            throw Reply.refuse(3802, "该技能已添加");
        }
        UserAbility a = new UserAbility();
        a.id = st.nextId();
        a.userId = u.userId;
        a.abilityId = str(ab, "id");
        a.abType = abType;
        a.status = needsCert ? 0 : 1;
        abilities.add(a);
        return Reply.ok();
    }

    /** {abilityId, certIficationDate, certPicList}: the certificate of an added skill. */
    Object uploadCertify(Req r) {
        State.User u = signedIn(r);
        UserAbility a = userAbility(u, r.text("abilityId"));
        if (a == null || a.abType != 0) {
            throw Reply.refuse(3803, "请先添加需认证的技能");
        }
        String date = r.text("certIficationDate");
        if (date == null || !date.matches("\\d{4}")) {
            throw Reply.refuse(3804, "请输入正确的年份");
        }
        List<String> pics = new ArrayList<String>();
        JsonElement pl = r.json.get("certPicList");
        if (pl != null && pl.isJsonArray()) {
            for (JsonElement p : pl.getAsJsonArray()) {
                if (st.image(p.getAsString()) == null) {
                    throw Reply.refuse(1402, "图片不存在，请重新上传");
                }
                pics.add(p.getAsString());
            }
        }
        if (pics.isEmpty()) {
            throw Reply.refuse(3805, "请上传证书照片");
        }
        a.certDate = date;
        a.certPics = pics;
        a.status = 0;
        return Reply.ok();
    }

    /** ?id: removes one of my skills. */
    Object deleteUserAbility(Req r) {
        State.User u = signedIn(r);
        String id = r.text("id");
        for (UserAbility a : abilities) {
            if (a.id.equals(id) && a.userId.equals(u.userId)) {
                abilities.remove(a);
                return Reply.ok();
            }
        }
        throw Reply.refuse(3806, "技能不存在");
    }

    // ---- helpers

    private State.User signedIn(Req r) {
        State.User u = st.userByToken(r.token());
        if (u == null) {
            throw Reply.refuse(401, "登录已失效，请重新登录");
        }
        return u;
    }

    private static void sameUser(Req r, State.User u) {
        String id = r.text("userId");
        if (id != null && !id.equals(u.userId)) {
            throw Reply.refuse(1004, "无权操作其他用户");
        }
    }

    /** The task status now: an open request past its deadline is expired. */
    private int status(Task t) {
        if (t.status == OPEN && millis(t.deadline) < st.now()) {
            return EXPIRED;
        }
        return t.status;
    }

    private static boolean inTab(int status, Integer tab) {
        if (tab == null) {
            return true;
        }
        return tab == OPEN ? status == OPEN || status == EXPIRED : status == tab;
    }

    private Task task(String id) {
        Task t = id == null ? null : tasks.get(id);
        if (t == null || t.deleted) {
            throw Reply.refuse(3001, "求助不存在");
        }
        return t;
    }

    private Task own(State.User u, String id) {
        Task t = task(id);
        if (!t.demanderId.equals(u.userId)) {
            throw Reply.refuse(1004, "无权操作其他用户的求助");
        }
        return t;
    }

    /** The checks a new or edited request must pass (as the app's form checks them, and more). */
    private void fill(Req r, Task t, String name, String deadline) {
        t.sceneId = r.text("sceneId");
        t.description = r.text("remark");
        t.address = r.text("userAddress");
        t.contactPhone = r.text("userPhone");
        t.contactName = name;
        if (t.sceneId == null || scene(t.sceneId) == null) {
            throw Reply.refuse(3002, "请选择求助类型");
        }
        if (name == null || t.contactPhone == null || t.address == null || t.description == null || deadline == null) {
            throw Reply.refuse(1001, "请求参数不完整");
        }
        if (!AccountArea.isPhone(t.contactPhone)) {
            throw Reply.refuse(1002, "手机号格式不正确");
        }
        if (t.description.length() < 10 || t.description.length() > 500) {
            throw Reply.refuse(3003, "求助内容长度须为10-500字");
        }
        t.reward = number(r.text("reward"));
        if (!(t.reward > 0)) {
            throw Reply.refuse(3004, "请填入酬金");
        }
        long when = millis(deadline);
        if (when == Long.MIN_VALUE) {
            throw Reply.refuse(3005, "截止时间格式不正确");
        }
        if (when < st.now()) {
            throw Reply.refuse(3006, "截止时间不能早于当前时间");
        }
        t.deadline = deadline;
        t.latitude = number(r.text("latitude"));
        t.longitude = number(r.text("longitude"));
        JsonElement pl = r.json.get("pictureList");
        if (pl != null && pl.isJsonArray()) {
            for (JsonElement p : pl.getAsJsonArray()) {
                if (st.image(p.getAsString()) == null) {
                    throw Reply.refuse(1402, "图片不存在，请重新上传");
                }
                t.pictures.add(p.getAsString());
            }
        }
    }

    private JsonObject detail(Req r, Task t, State.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("taskId", t.id);
        o.addProperty("taskNo", t.taskNo);
        o.addProperty("content", t.description);
        o.addProperty("deadline", t.deadline);
        o.addProperty("distance", 0);
        o.addProperty("phone", t.contactPhone);
        JsonArray pics = new JsonArray();
        for (String id : t.pictures) {
            pics.add(imageUrl(r, id));
        }
        o.add("pictures", pics);
        o.addProperty("reward", t.reward);
        o.addProperty("sceneName", sceneName(t.sceneId));
        o.addProperty("userAddress", t.address);
        o.addProperty("beans", 0);
        o.addProperty("isFavorite", favs(u).contains(t.id));
        return o;
    }

    /** The fields my-task rows share (DemandsBean, DemandsTypeBean, SuppliersBean). */
    private JsonObject rowOf(Task t) {
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("taskNo", t.taskNo);
        o.addProperty("address", t.address);
        o.addProperty("closeTime", t.deadline);
        o.addProperty("demander", t.contactName);
        o.addProperty("description", t.description);
        o.addProperty("reward", t.reward);
        o.addProperty("sceneName", sceneName(t.sceneId));
        o.addProperty("sceneimage", sceneIcon(t.sceneId));
        o.addProperty("status", status(t));
        return o;
    }

    private Set<String> favs(State.User u) {
        return u == null ? new LinkedHashSet<String>() : favourites.computeIfAbsent(u.userId, k -> new LinkedHashSet<String>());
    }

    private boolean liked(State.User u, String staffId) {
        return u != null && likes.containsKey(staffId) && likes.get(staffId).contains(u.userId);
    }

    private int heat(JsonObject w) {
        int base = w.has("heat") ? w.get("heat").getAsInt() : 0;
        Set<String> who = likes.get(str(w, "id"));
        return base + (who == null ? 0 : who.size());
    }

    private JsonObject staff(String id) {
        for (JsonElement e : array("oddStaff")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw Reply.refuse(3700, "师傅不存在");
    }

    private JsonObject ability(String id) {
        for (JsonElement p : array("abilityProfessions")) {
            for (JsonElement a : p.getAsJsonObject().getAsJsonArray("abilities")) {
                if (str(a.getAsJsonObject(), "id").equals(id)) {
                    return a.getAsJsonObject();
                }
            }
        }
        throw Reply.refuse(3800, "技能不存在");
    }

    private UserAbility userAbility(State.User u, String abilityId) {
        for (UserAbility a : abilities) {
            if (a.userId.equals(u.userId) && a.abilityId.equals(abilityId)) {
                return a;
            }
        }
        return null;
    }

    private JsonArray businesses() {
        return array("needsScenes");
    }

    private JsonObject scene(String id) {
        for (JsonElement b : businesses()) {
            for (JsonElement sc : b.getAsJsonObject().getAsJsonArray("bscenes")) {
                if (str(sc.getAsJsonObject(), "id").equals(id)) {
                    return sc.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private String sceneName(String id) {
        JsonObject s = scene(id);
        return s == null ? null : str(s, "scenename");
    }

    private String sceneIcon(String id) {
        JsonObject s = scene(id);
        return s == null ? null : str(s, "icon");
    }

    private boolean matches(Task t, String kw) {
        String name = sceneName(t.sceneId);
        return t.description.contains(kw) || t.address.contains(kw) || (name != null && name.contains(kw));
    }

    private JsonArray array(String key) {
        JsonElement e = st.data(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** pageNum (from 1) and pageSize (1-100, default 10). */
    private static int[] paging(Req r) {
        String n = r.text("pageNum"), s = r.text("pageSize");
        int num, size;
        try {
            num = n == null ? 1 : Integer.parseInt(n);
            size = s == null ? 10 : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            throw Reply.refuse(1001, "分页参数不正确");
        }
        if (num < 1 || size < 1 || size > 200) {
            throw Reply.refuse(1001, "分页参数不正确");
        }
        return new int[]{num, size};
    }

    private static <T> List<T> slice(List<T> all, int[] page) {
        int from = (page[0] - 1) * page[1];
        if (from >= all.size()) {
            return Collections.emptyList();
        }
        return all.subList(from, Math.min(all.size(), from + page[1]));
    }

    private static JsonObject pageOf(JsonArray list, int total, int[] page) {
        JsonObject o = new JsonObject();
        o.addProperty("pageNum", page[0]);
        o.addProperty("totalPage", (total + page[1] - 1) / page[1]);
        o.addProperty("total", total);
        o.add("dataList", list);
        return o;
    }

    private static double number(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(double d) {
        return String.format(Locale.ROOT, "%.2f", d);
    }

    /** "yyyy-MM-dd HH:mm:ss" as epoch millis; Long.MIN_VALUE when it does not parse. */
    private static long millis(String s) {
        if (s == null) {
            return Long.MIN_VALUE;
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        f.setLenient(false);
        try {
            return f.parse(s).getTime();
        } catch (ParseException e) {
            return Long.MIN_VALUE;
        }
    }

    /** Metres between the point and the request (0 when no point was given). */
    private static double distance(double lat, double lon, Task t) {
        if (lat == 0 && lon == 0) {
            return 0;
        }
        double r = 6371000, p1 = Math.toRadians(lat), p2 = Math.toRadians(t.latitude);
        double dp = p2 - p1, dl = Math.toRadians(t.longitude - lon);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    private static String imageUrl(Req r, String id) {
        return r.baseUrl() + "system/image/" + id;
    }
}
