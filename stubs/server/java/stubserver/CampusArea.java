package stubserver;

import static stubserver.OldArea.data;
import static stubserver.OldArea.need;
import static stubserver.OldArea.ok;
import static stubserver.OldArea.refuse;
import static stubserver.OldMeArea.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Endpoints of the older part's campus food ordering and school info, under the older
 * part's base "NRBService/mobile/". Replies are in the BaseResponseBean shape (Reply.nrb); the
 * caller is known by the AccessToken header. Operator data (schools, store types, stores, menus)
 * comes from the "campus" object of the data files; the campus notices are the "campusNews" of the
 * "oldMe" object, where control/news/modify (OldMeArea) marks them read.
 * <p>
 * Error codes: 401 token not live, 1001 parameters missing, 390 no such school, 391 no such store,
 * 392 nothing chosen / a quantity below one, 393 a dish not on the store's menu, 394 goods of more
 * than one store, 395 reward not a positive amount, 322 not enough beans for the reward, 404 no
 * such order. Orders are kept in State.campusOrders: the help and order lists (OldArea) offer the
 * open ones to runners, and a runner takes one with blb/orders/{id}/accept.
 */
public class CampusArea implements Area {

    static final String B = "NRBService/mobile/";

    private State st;
    /** userId → the user's school info (the fields of ResponseGetSchoolInfoBean.SchoolsInfo). */
    private final Map<String, JsonObject> schoolInfo = new HashMap<>();

    @Override
    public void register(StubServer s, State state) {
        st = state;
        s.route("POST", B + "campus/getSchoolListByGeography", this::schoolsHere);
        s.route("POST", B + "campus/getUserSchoolInfo", this::getSchoolInfo);
        s.route("POST", B + "campus/modifySchoolInfo", this::modifySchoolInfo);
        s.route("POST", B + "campus/updateUserSchoolInfo", this::updateSchoolInfo);
        s.route("POST", B + "campus/news", this::news);
        s.route("GET", B + "campus/food/stores/*", this::stores);
        s.route("GET", B + "campus/food/menus/*", this::menus);
        s.route("POST", B + "campus/food/orders/", this::placeOrder);
        s.route("GET", B + "campus/food/orders/*", this::orderDetail);
    }

    // ---- helpers

    private JsonObject campus() {
        JsonElement e = st.data("campus");
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private JsonArray list(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private JsonObject find(JsonArray a, String field, String value) {
        for (JsonElement e : a) {
            JsonObject o = e.getAsJsonObject();
            if (value != null && value.equals(str(o, field))) {
                return o;
            }
        }
        return null;
    }

    private State.User caller(Req r) {
        return OldArea.caller(st, r);
    }

    // ---- school info

    /**
     * {userId, longitude, latitude}: the campuses whose area (the box shapgeregions south,
     * shaperegione east, shapereginn north, shaperegionw west) holds the point, as data.campusList.
     */
    Object schoolsHere(Req r) {
        caller(r);
        double lng;
        double lat;
        try {
            lng = Double.parseDouble(need(r, "longitude"));
            lat = Double.parseDouble(need(r, "latitude"));
        } catch (NumberFormatException e) {
            throw refuse(1001, "请求参数不完整");
        }
        JsonArray here = new JsonArray();
        for (JsonElement e : list(campus(), "schools")) {
            JsonObject s = e.getAsJsonObject();
            if (s.has("shapgeregions") && lat >= s.get("shapgeregions").getAsDouble() && lat <= s.get("shapereginn").getAsDouble()
                    && lng >= s.get("shaperegionw").getAsDouble() && lng <= s.get("shaperegione").getAsDouble()) {
                here.add(s);
            }
        }
        JsonObject out = new JsonObject();
        out.add("campusList", here);
        return data(out);
    }

    /** The caller's school info; every field "" until a school is chosen. */
    private JsonObject infoOf(State.User u) {
        return schoolInfo.computeIfAbsent(u.userId, k -> {
            JsonObject i = new JsonObject();
            for (String f : new String[]{"schoolId", "schoolName", "province", "city", "region", "college",
                    "profession", "sclass", "curschoolid", "curschoolname"}) {
                i.addProperty(f, "");
            }
            return i;
        });
    }

    /** {userid}: the caller's school, class and current campus. */
    Object getSchoolInfo(Req r) {
        return data(infoOf(caller(r)));
    }

    /**
     * {userid, curschoolid}: the campus the caller is at now. The first campus chosen is also the
     * caller's own school (with its place, and its name as the college).
     */
    Object modifySchoolInfo(Req r) {
        State.User u = caller(r);
        JsonObject school = find(list(campus(), "schools"), "id", need(r, "curschoolid"));
        if (school == null) {
            throw refuse(390, "学校不存在");
        }
        JsonObject i = infoOf(u);
        i.addProperty("curschoolid", str(school, "id"));
        i.addProperty("curschoolname", str(school, "name"));
        if (str(i, "schoolId").isEmpty()) {
            i.addProperty("schoolId", str(school, "id"));
            i.addProperty("schoolName", str(school, "name"));
            i.addProperty("college", str(school, "name"));
            for (String f : new String[]{"province", "city", "region"}) {
                i.addProperty(f, str(school, f));
            }
        }
        return ok(null);
    }

    /** {userid, college, profession, sclass}: the caller's college, profession and class, all three given. */
    Object updateSchoolInfo(Req r) {
        State.User u = caller(r);
        String college = need(r, "college");
        String profession = need(r, "profession");
        String sclass = need(r, "sclass");
        JsonObject i = infoOf(u);
        i.addProperty("college", college);
        i.addProperty("profession", profession);
        i.addProperty("sclass", sclass);
        return ok(null);
    }

    /**
     * {userid, currentPage, pageSize}: the notices of the caller's current campus (and those for
     * every campus), newest first, in ResponseMsgDetailBean's nested shape, each with the read mark
     * control/news/modify (OldMeArea) keeps in State.read.
     */
    Object news(Req r) {
        State.User u = caller(r);
        String school = str(infoOf(u), "curschoolid");
        List<JsonObject> hits = new ArrayList<>();
        JsonElement oldMe = st.data("oldMe");
        JsonArray all = oldMe != null && oldMe.isJsonObject() ? list(oldMe.getAsJsonObject(), "campusNews") : new JsonArray();
        for (JsonElement e : all) {
            JsonObject n = e.getAsJsonObject();
            String newsSchool = str(n, "schoolid");
            if (newsSchool.isEmpty() || !school.isEmpty() && newsSchool.equals(school)) {
                JsonObject c = n.deepCopy();
                c.remove("schoolid");
                c.addProperty("isread", st.read.contains(u.userId + "/news/" + str(n, "id")) ? 1 : 0);
                hits.add(c);
            }
        }
        hits.sort((a, b) -> str(b, "posttime").compareTo(str(a, "posttime")));
        int size = r.intParam("pageSize") == null ? 10 : Math.max(1, r.intParam("pageSize"));
        int page = r.intParam("currentPage") == null ? 1 : Math.max(1, r.intParam("currentPage"));
        JsonArray out = new JsonArray();
        for (int k = (page - 1) * size; k < Math.min(hits.size(), page * size); k++) {
            out.add(hits.get(k));
        }
        JsonObject inner = new JsonObject();
        inner.add("data", out);
        return data(inner);
    }

    // ---- food ordering

    /** {schoolid} (path): the campus's stores, one group per store type (ResponseCampusFoodMenusData). */
    Object stores(Req r) {
        caller(r);
        String school = r.tail;
        if (find(list(campus(), "schools"), "id", school) == null) {
            throw refuse(390, "学校不存在");
        }
        JsonArray groups = new JsonArray();
        for (JsonElement te : list(campus(), "storeTypes")) {
            JsonObject type = te.getAsJsonObject();
            JsonArray stores = new JsonArray();
            for (JsonElement se : list(campus(), "stores")) {
                JsonObject s = se.getAsJsonObject();
                if (school.equals(str(s, "campusId")) && str(type, "id").equals(str(s, "storeTypeId"))) {
                    JsonObject v = s.deepCopy();
                    v.addProperty("storeTypeName", str(type, "storeTypeName"));
                    v.addProperty("storeTypeDescription", str(type, "description"));
                    stores.add(v);
                }
            }
            if (stores.size() > 0) {
                JsonObject g = new JsonObject();
                g.add("id", type.get("id"));
                g.add("storeTypeName", type.get("storeTypeName"));
                g.add("description", type.get("description"));
                g.add("cp_store_list", stores);
                groups.add(g);
            }
        }
        return data(groups);
    }

    private JsonObject store(String id) {
        JsonObject s = find(list(campus(), "stores"), "id", id);
        if (s == null) {
            throw refuse(391, "商家不存在");
        }
        return s;
    }

    /** {storeid} (path): the store's dishes (ResponseCampusFoods.Foods). */
    Object menus(Req r) {
        caller(r);
        String storeId = str(store(r.tail), "id");
        JsonArray out = new JsonArray();
        for (JsonElement e : list(campus(), "foods")) {
            if (storeId.equals(str(e.getAsJsonObject(), "storeId"))) {
                out.add(e);
            }
        }
        return data(out);
    }

    /**
     * {orderinfo: [{goodsId, goodsAmount}], reward, username, userphone, useraddress, deadline,
     * remark, longitude, latitude}: a food order from one store. The dishes are priced from the
     * store's menu (paid to the store on delivery; itemPrice is the unit price, which the order's
     * detail multiplies by the amount); the runner's reward is paid now in beans,
     * rounded up to a whole bean (322 when the caller has fewer). Replies the order's id as taskid.
     */
    Object placeOrder(Req r) {
        State.User u = caller(r);
        JsonObject b = r.json == null ? new JsonObject() : r.json;
        JsonArray lines = b.has("orderinfo") && b.get("orderinfo").isJsonArray() ? b.getAsJsonArray("orderinfo") : new JsonArray();
        if (lines.size() == 0) {
            throw refuse(392, "请选择商品");
        }
        JsonArray items = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        String storeId = null;
        for (JsonElement e : lines) {
            JsonObject l = e.getAsJsonObject();
            JsonObject food = find(list(campus(), "foods"), "id", str(l, "goodsId"));
            if (food == null) {
                throw refuse(393, "商品不存在");
            }
            if (storeId != null && !storeId.equals(str(food, "storeId"))) {
                throw refuse(394, "一次只能在一家商家下单");
            }
            storeId = str(food, "storeId");
            int n = l.has("goodsAmount") ? l.get("goodsAmount").getAsInt() : 0;
            if (n < 1) {
                throw refuse(392, "商品数量有误");
            }
            BigDecimal price = new BigDecimal(str(food, "price"));
            BigDecimal sum = price.multiply(BigDecimal.valueOf(n));
            JsonObject it = new JsonObject();
            it.add("goodsId", food.get("id"));
            it.add("goodsName", food.get("goodsName"));
            it.addProperty("price", price);
            it.addProperty("goodsAmount", n);
            it.addProperty("itemPrice", price);
            it.add("imgUrl", food.get("imgUrl"));
            items.add(it);
            total = total.add(sum);
        }
        BigDecimal reward;
        try {
            reward = new BigDecimal(need(r, "reward"));
        } catch (NumberFormatException e) {
            throw refuse(395, "酬劳金额有误");
        }
        if (reward.signum() <= 0) {
            throw refuse(395, "酬劳金额有误");
        }
        int beans = reward.setScale(0, RoundingMode.CEILING).intValueExact();
        if (u.bean < beans) {
            throw refuse(322, "文明豆余额不足");
        }
        u.bean -= beans;
        String id = st.nextId();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("userid", u.userId);
        o.addProperty("storeId", storeId);
        for (String f : new String[]{"username", "userphone", "useraddress", "remark", "deadline"}) {
            o.addProperty(f, str(b, f));
        }
        o.addProperty("longitude", b.has("longitude") ? b.get("longitude").getAsDouble() : 0);
        o.addProperty("latitude", b.has("latitude") ? b.get("latitude").getAsDouble() : 0);
        o.add("items", items);
        o.addProperty("totalprice", total);
        o.addProperty("reward", reward);
        o.addProperty("beans", beans);
        o.addProperty("createtime", st.timestamp());
        st.campusOrders.put(id, o);
        JsonObject out = new JsonObject();
        out.addProperty("taskid", id);
        return data(out);
    }

    /**
     * The campus orders nobody has taken yet, but the runner's own, as the help and order lists
     * show them (ResponseToHelp.ToHelpInfo, tasktype "2"), distance in metres from the request's
     * longitude/latitude.
     */
    static List<JsonObject> openOrders(State st, State.User runner, Req r) {
        JsonElement c = st.data("campus");
        JsonArray stores = c != null && c.isJsonObject() && c.getAsJsonObject().has("stores")
                ? c.getAsJsonObject().getAsJsonArray("stores") : new JsonArray();
        List<JsonObject> open = new ArrayList<>();
        for (JsonObject o : st.campusOrders.values()) {
            if (o.has("accepter") || o.get("userid").getAsString().equals(runner.userId)) {
                continue;
            }
            JsonObject v = OldArea.orderRow(st, o, "2", str(o, "reward"));
            v.add("sceneid", o.get("storeId"));
            for (JsonElement e : stores) {
                if (str(o, "storeId").equals(str(e.getAsJsonObject(), "id"))) {
                    v.add("scenename", e.getAsJsonObject().get("storeName"));
                }
            }
            v.addProperty("distance", OldArea.metres(o, r));
            open.add(v);
        }
        return open;
    }

    /**
     * {userid}/{orderid} (path): a campus order with its dishes (ResponseToOrderDetailBean); the
     * customer's name and phone only for the customer and the runner who took it. The app reads
     * the reply whatever its errcode: without data it says "订单信息有误！".
     */
    Object orderDetail(Req r) {
        State.User u = caller(r);
        JsonObject o = st.campusOrders.get(r.tail.substring(r.tail.lastIndexOf('/') + 1));
        if (o == null) {
            throw refuse(404, "订单不存在");
        }
        boolean party = str(o, "userid").equals(u.userId) || str(o, "accepter").equals(u.userId);
        JsonObject v = new JsonObject();
        v.add("taskid", o.get("id"));
        v.addProperty("nickname", party ? str(o, "username") : "");
        v.addProperty("phone", party ? str(o, "userphone") : "");
        v.add("content", o.get("remark"));
        v.addProperty("reward", str(o, "reward"));
        v.addProperty("beans", "0");
        v.add("deadline", o.get("deadline"));
        v.addProperty("longitude", str(o, "longitude"));
        v.addProperty("latitude", str(o, "latitude"));
        v.add("useraddress", o.get("useraddress"));
        v.add("totalprice", o.get("totalprice"));
        v.add("cp_orderinfo", o.get("items"));
        return data(v);
    }
}
