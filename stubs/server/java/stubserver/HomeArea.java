package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Endpoints of home, dashboard, news, search, web pages, app version, and the operator's
 * plain pages that the app opens by a fixed URL ({@link #OPERATOR_PAGES}).
 * <p>
 * Operator data (stubs/server/data/home.json): "scenes" (dashboard items: sceneid, name, icon,
 * extrainfo, the "places" they show on — toolbar, quick, benefit, recommended or a zone's place —
 * and the folder "categoryid" they belong to), "categories" (folders), "zones", "adverts" (by area
 * and place), "news" (by channel), "extServices", "releases" (app builds, each from its
 * releaseTime on). Lists are filtered, ordered and paged here from that data and the request.
 * <p>
 * Error codes: 401 (not signed in), 1001 (parameter missing or bad), 1404 (no such folder),
 * 1405 (the ID card is not the signed-in user's).
 */
public class HomeArea implements Area {

    static final String DEFAULT_AREA = "429004";
    /** Where the H5 pages and the news list of this stand-in are served. */
    static final String H5 = "https://www.app-site.example/h5/";
    static final String NEWS_H5 = "https://news.example/h5/news/";

    /**
     * The operator's pages that the app opens by a fixed URL, whatever their host: path → title. The
     * agreements and privacy pages of the consent dialogs and settings, the toolbar's 投票评选 (the
     * root of settings.city-portal.example), 失物招领, NFC help, the water pages, 联系我们, the
     * snapshot guide, the bean rules, the download page, the video page and 数字专项's page.
     */
    private static final String[][] OPERATOR_PAGES = {
            {"docs/nhkh.html", "农商银行电子账户服务协议"}, {"wmxt/nhkh.html", "农商银行电子账户服务协议"},
            {"docs/nhqy.html", "农商银行授权支付协议"}, {"wmxt/nhqy.html", "农商银行授权支付协议"},
            {"docs/smcc.html", "乘车协议"}, {"wmxt/smcc.html", "乘车协议"},
            {"docs/wmxtagreement.html", "用户协议"}, {"wmxt/wmxtagreement.html", "用户协议"}, {"agreement.html", "用户协议"},
            {"docs/zhxtysxy.html", "隐私政策"}, {"docs/zhxtysxy1.html", "隐私政策"},
            {"ZHXT/zhxtysxy.html", "隐私政策"}, {"ZHXT/zhxtysxy1.html", "隐私政策"},
            {"wmxt/zdjffwxy.html", "自动缴费协议"}, {"", "投票评选"}, {"lostandFount/index.html", "失物招领"},
            {"nfc/nfcjilu.html", "Nfc使用说明"}, {"wmxt/zwbm/cqpsgwcx/index.html", "城区排水管网查询"},
            {"wmxt/zwbm/zlsyywdcx/index.html", "营业网点"}, {"xt-zlsbz/index.html", "自来水报装"},
            {"zykf/index.html", "联系我们"}, {"suiShouPai/index.html", "随手拍攻略"}, {"beansComment/", "信豆规则"},
            {"download/index.html", "应用下载"}, {"wmxt/download/index.html", "用户指南"},
            {"portal/mobile/generalVideo.html", "视频播放"}, {"szxt/index.html", "数字专项"}};

    private State st;
    /** Tickets handed to the gas hall and gyzc pages: ticket → user id (and the ID card for gyzc). */
    private final Map<String, String[]> tickets = new HashMap<String, String[]>();
    /** Hotline cases received. */
    private final List<JsonObject> cases = new ArrayList<JsonObject>();

    @Override
    public void register(StubServer s, State state) {
        this.st = state;
        s.route("GET", "home/firstPage", this::firstPage);
        s.route("GET", "home/firstPageNews", this::firstPageNews);
        s.route("GET", "home/extService/page", this::extServices);
        s.route("GET", "home/search", this::search);
        s.route("POST", "news/hotList", this::hotList);
        s.route("GET", "home/moreFixedList", this::moreFixedList);
        s.route("GET", "home/getFixedListByCategory", this::fixedListByCategory);
        s.route("GET", "advert/getAdvBannerItemList", this::adverts);
        s.route("GET", "home/appVersion", this::appVersion);
        s.route("GET", "app/*", this::appFile);
        s.route("GET", "gas/getGasBusinessHallUrl", this::gasHall);
        s.route("GET", "gyzc/gyzc", this::gyzc);
        s.route("GET", "h5/*", this::page);
        // the party-building login page that DJLoginActivity opens
        s.route("GET", "third/pda/login.jsp", this::partyLogin);
        // the hotline base the dashboard's com.mayor.wmxt item names (its extrainfo "url")
        s.route("POST", "hotline/xtcaseInfo/addCaseInfo", this::addCase);
        for (String[] page : OPERATOR_PAGES) {
            s.route("GET", page[0], r -> Reply.Raw.html("<html><head><meta charset=\"utf-8\"><title>" + page[1]
                    + "</title></head><body><h1>" + page[1] + "</h1><p>" + r.host + "/" + r.path + "</p></body></html>"));
        }
    }

    // ---- dashboard

    /** Banners of the user's area, the toolbar, quick buttons, benefits, zones and headlines. */
    Object firstPage(Req r) {
        String area = areaOf(r);
        JsonObject o = new JsonObject();
        o.add("advBanner", banners(area, "home.top"));
        o.add("bottomAdvBanner", banners(area, "home.center"));
        JsonObject front = new JsonObject();
        front.add("quickButton", scenesAt("quick"));
        front.add("toolBarButton", scenesAt("toolbar"));
        front.add("benefitIcon", scenesAt("benefit"));
        JsonArray zones = new JsonArray();
        for (JsonObject z : objects("zones")) {
            JsonObject zone = new JsonObject();
            zone.addProperty("name", str(z, "name"));
            zone.add("dataList", scenesAt(str(z, "place")));
            zones.add(zone);
        }
        front.add("specialtyZone", zones);
        JsonObject channel = new JsonObject();
        channel.addProperty("url", NEWS_H5 + "list.html?channelId=headline");
        JsonArray heads = new JsonArray();
        for (JsonObject n : newsSorted(null)) {
            if (n.has("headline") && n.get("headline").getAsBoolean() && heads.size() < 6) {
                JsonObject h = new JsonObject();
                h.addProperty("title", str(n, "title"));
                JsonObject attr = new JsonObject();
                attr.addProperty("icon", str(n, "titleImg"));
                h.addProperty("contentAttr", attr.toString());
                h.addProperty("detailsUrl", detailsUrl(n));
                heads.add(h);
            }
        }
        channel.add("news", heads);
        JsonObject heat = new JsonObject();
        heat.add("channel", channel);
        front.add("heatLine", heat);
        o.add("frontPageContentResp", front);
        return Reply.ok(o);
    }

    /** One page (1-based) of a channel's news, newest first. */
    Object firstPageNews(Req r) {
        String channel = r.text("channelId");
        Integer pageNum = r.intParam("pageNum");
        Integer pageSize = r.intParam("pageSize");
        if (channel == null || pageNum == null || pageSize == null || pageNum < 1 || pageSize < 1) {
            throw Reply.refuse(1001, "请求参数不完整");
        }
        List<JsonObject> all = newsSorted(channel);
        JsonObject ch = new JsonObject();
        ch.addProperty("channelId", channel);
        ch.add("contentRespList", newsItems(page(all, pageNum, pageSize)));
        JsonArray list = new JsonArray();
        list.add(ch);
        JsonObject o = new JsonObject();
        o.addProperty("totalPage", (all.size() + pageSize - 1) / pageSize);
        o.addProperty("total", all.size());
        o.add("dataList", list);
        return Reply.ok(o);
    }

    Object extServices(Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject e : objects("extServices")) {
            list.add(e.deepCopy());
        }
        JsonObject o = new JsonObject();
        o.add("dataList", list);
        return Reply.ok(o);
    }

    /** News whose title holds the key word, newest first, paged. */
    Object search(Req r) {
        String key = r.text("keyWord");
        Integer pageNum = r.intParam("pageNum");
        Integer pageSize = r.intParam("pageSize");
        if (key == null || pageNum == null || pageSize == null || pageNum < 1 || pageSize < 1) {
            throw Reply.refuse(1001, "请输入搜索内容");
        }
        List<JsonObject> hits = new ArrayList<JsonObject>();
        for (JsonObject n : newsSorted(null)) {
            if (str(n, "title").contains(key)) {
                hits.add(n);
            }
        }
        JsonObject o = new JsonObject();
        o.add("searchNewsList", newsItems(page(hits, pageNum, pageSize)));
        o.addProperty("total", hits.size());
        return Reply.ok(o);
    }

    /** The search page's "hot" list: the most read news, {"body":{"news":[...]}}. */
    Object hotList(Req r) {
        Integer size = r.intParam("pageSize");
        List<JsonObject> all = newsSorted(null);
        all.sort(Comparator.comparingInt((JsonObject n) -> n.get("views").getAsInt()).reversed());
        JsonArray news = new JsonArray();
        for (JsonObject n : page(all, 1, size == null || size < 1 ? 5 : size)) {
            JsonObject i = new JsonObject();
            i.addProperty("title", str(n, "title"));
            i.addProperty("titleimg", str(n, "titleImg"));
            i.addProperty("detailsUrl", detailsUrl(n));
            news.add(i);
        }
        JsonObject body = new JsonObject();
        body.add("news", news);
        JsonObject o = new JsonObject();
        o.add("body", body);
        return o;
    }

    /** Recommended items and every folder with its items. */
    Object moreFixedList(Req r) {
        JsonObject rec = new JsonObject();
        rec.addProperty("categoryName", "推荐应用");
        rec.add("dashboardInfoList", scenesAt("recommended"));
        JsonArray cats = new JsonArray();
        for (JsonObject c : objects("categories")) {
            JsonObject cat = new JsonObject();
            cat.addProperty("categoryName", str(c, "categoryName"));
            cat.add("dashboardInfoList", scenesIn(str(c, "categoryid")));
            cats.add(cat);
        }
        JsonObject o = new JsonObject();
        o.add("recommendedModuleCategory", rec);
        o.add("moreModuleCategoryList", cats);
        return Reply.ok(o);
    }

    Object fixedListByCategory(Req r) {
        String id = r.text("categoryId");
        if (id == null) {
            throw Reply.refuse(1001, "请求参数不完整");
        }
        for (JsonObject c : objects("categories")) {
            if (id.equals(str(c, "categoryid"))) {
                JsonObject o = new JsonObject();
                o.addProperty("description", str(c, "description"));
                o.addProperty("placeid", str(c, "placeid"));
                o.add("dashboardInfoList", scenesIn(id));
                return Reply.ok(o);
            }
        }
        throw Reply.refuse(1404, "该分类不存在");
    }

    /** Adverts of an area and place (ResultDataList: data is the list itself). */
    Object adverts(Req r) {
        String area = r.text("areaId");
        String place = r.text("place");
        if (area == null || place == null) {
            throw Reply.refuse(1001, "请求参数不完整");
        }
        JsonArray list = new JsonArray();
        for (JsonObject a : objects("adverts")) {
            if (area.equals(str(a, "areaId")) && place.equals(str(a, "place"))) {
                JsonObject i = new JsonObject();
                i.addProperty("path", str(a, "path"));
                i.addProperty("link", str(a, "link"));
                i.addProperty("notes", str(a, "notes"));
                list.add(i);
            }
        }
        return Reply.ok(list);
    }

    // ---- app version and the download

    /** The newest build of the type that is released by now; appVersion "0" when none is. */
    Object appVersion(Req r) {
        String type = r.text("type");
        if (type == null) {
            throw Reply.refuse(1001, "请求参数不完整");
        }
        JsonObject best = null;
        for (JsonObject rel : objects("releases")) {
            if (type.equals(str(rel, "type")) && time(str(rel, "releaseTime")) <= st.now()
                    && (best == null || compareVersions(str(rel, "appVersion"), str(best, "appVersion")) > 0)) {
                best = rel;
            }
        }
        JsonObject o = new JsonObject();
        if (best == null) {
            o.addProperty("appVersion", "0");
            return Reply.ok(o);
        }
        o.addProperty("appVersion", str(best, "appVersion"));
        o.addProperty("appUrl", str(best, "appUrl"));
        JsonObject info = new JsonObject();
        info.addProperty("mandatoryUpgrade", str(best, "mandatoryUpgrade"));
        info.addProperty("content", str(best, "content"));
        o.addProperty("versionInfo", info.toString());
        return Reply.ok(o);
    }

    /**
     * The build file of a released version (https://images.vendor.example/app/NAME): an archive
     * naming the build's package; 404 for a file no release lists.
     */
    Object appFile(Req r) throws IOException {
        for (JsonObject rel : objects("releases")) {
            String url = str(rel, "appUrl");
            if (url.endsWith("/app/" + r.tail) && time(str(rel, "releaseTime")) <= st.now()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                    zip.putNextEntry(new ZipEntry("META-INF/build.txt"));
                    zip.write(("package=" + str(rel, "package") + "\nversion=" + str(rel, "appVersion") + "\n")
                            .getBytes(StandardCharsets.UTF_8));
                    zip.closeEntry();
                }
                return new Reply.Raw(200, "application/vnd.android.package-archive", bytes.toByteArray());
            }
        }
        return new Reply.Raw(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }

    // ---- gas hall and gyzc

    /** The gas bill hall's address with a ticket for the signed-in user. */
    Object gasHall(Req r) {
        State.User u = signedIn(r);
        String ticket = "gas" + st.nextId();
        tickets.put(ticket, new String[]{u.userId, null});
        JsonObject o = new JsonObject();
        o.addProperty("jumpUrl", H5 + "gas/hall.html?ticket=" + ticket);
        return Reply.ok(o);
    }

    /**
     * {idCard, phone}: a ticket the gyzc page is opened with. idCard "0" is a user not certified;
     * any other must be the signed-in user's certified ID card, and phone the user's.
     */
    Object gyzc(Req r) {
        State.User u = signedIn(r);
        String idCard = r.text("idCard");
        String phone = r.text("phone");
        if (idCard == null || phone == null) {
            throw Reply.refuse(1001, "请求参数不完整");
        }
        if (!phone.equals(u.phone) || (!"0".equals(idCard) && (u.idCertifyStatus != 1 || !idCard.equals(u.idCard)))) {
            throw Reply.refuse(1405, "身份信息不符");
        }
        String ticket = "gy" + st.nextId();
        tickets.put(ticket, new String[]{u.userId, "0".equals(idCard) ? null : idCard});
        return Reply.ok(ticket);
    }

    // ---- mayor hotline

    /**
     * The older CheckInReqActivity's report: a multipart field "params" holding
     * {"token":..., "params":{rqstType, rqstTitle, rqstContent, rqstPerson, rqstAreaCode,
     * rqstAreaTwo, rqstAddress, linkNumber, isPublic, rqstSource}}. A case with a field missing is
     * refused with HTTP 400; a kept case gets a serial number.
     */
    Object addCase(Req r) {
        JsonObject p;
        try {
            p = com.google.gson.JsonParser.parseString(r.param("params")).getAsJsonObject().getAsJsonObject("params");
        } catch (RuntimeException e) {
            p = null;
        }
        String[] required = {"rqstType", "rqstTitle", "rqstContent", "rqstPerson", "rqstAreaCode", "rqstAreaTwo",
                "rqstAddress", "linkNumber", "isPublic"};
        for (String k : required) {
            if (p == null || str(p, k).trim().isEmpty()) {
                return new Reply.Raw(400, "application/json;charset=UTF-8",
                        Reply.GSON.toJson(Reply.result(1001, "请填写完整信息: " + k, null)).getBytes(StandardCharsets.UTF_8));
            }
        }
        JsonObject c = p.deepCopy();
        c.addProperty("caseSerial", "XT" + st.nextId());
        c.addProperty("createTime", st.timestamp());
        c.addProperty("state", "待受理");
        cases.add(c);
        JsonObject o = new JsonObject();
        o.addProperty("caseSerial", str(c, "caseSerial"));
        return Reply.nrb(0, Reply.OK_TEXT, o);
    }

    // ---- H5 pages

    /** The pages the dashboard, weather, gas hall and gyzc items open (h5/...). */
    Object page(Req r) {
        String p = r.tail;
        String body;
        if (p.startsWith("news/detail.html")) {
            JsonObject n = newsById(r.text("contentid"));
            if (n == null) {
                return new Reply.Raw(404, "text/html;charset=UTF-8", "<h1>404</h1>".getBytes(StandardCharsets.UTF_8));
            }
            body = "<h1>" + str(n, "title") + "</h1><p>" + str(n, "postDate") + "</p>";
        } else if (p.startsWith("news/list.html")) {
            StringBuilder sb = new StringBuilder("<ul>");
            for (JsonObject n : newsSorted(r.text("channelId"))) {
                sb.append("<li><a href=\"").append(detailsUrl(n)).append("\">").append(str(n, "title")).append("</a></li>");
            }
            body = sb.append("</ul>").toString();
        } else if (p.startsWith("gas/hall.html") || p.startsWith("gyzc/")) {
            String[] t = tickets.get(r.text(p.startsWith("gas") ? "ticket" : "t"));
            State.User u = t == null ? null : st.userById(t[0]);
            if (u == null) {
                return new Reply.Raw(403, "text/html;charset=UTF-8", "<h1>链接已失效</h1>".getBytes(StandardCharsets.UTF_8));
            }
            body = p.startsWith("gas") ? "<h1>燃气营业厅</h1><p>" + u.phone + "</p>"
                    : "<h1>工号归属</h1><p>" + (t[1] == null ? "未认证用户" : t[1]) + "</p>";
        } else {
            body = "<h1>" + p + "</h1><script>if(window.jsObj){}</script>";
        }
        return Reply.Raw.html("<html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>");
    }

    /** The party-building sign-in page (a plain page of the stand-in, like the h5 pages). */
    Object partyLogin(Req r) {
        return Reply.Raw.html("<html><head><meta charset=\"utf-8\"><title>智慧党建</title></head><body>"
                + "<h1>智慧党建 党员登录</h1><form><input name=\"username\" placeholder=\"党员账号\">"
                + "<input name=\"password\" type=\"password\" placeholder=\"密码\"><button>登录</button></form></body></html>");
    }

    // ---- helpers

    private State.User signedIn(Req r) {
        State.User u = st.userByToken(r.token());
        if (u == null) {
            throw Reply.refuse(401, "登录已失效，请重新登录");
        }
        return u;
    }

    private String areaOf(Req r) {
        State.User u = st.userByToken(r.token());
        return u == null || u.areaId == null ? DEFAULT_AREA : u.areaId;
    }

    private JsonArray banners(String area, String place) {
        JsonArray list = new JsonArray();
        for (JsonObject a : objects("adverts")) {
            if (area.equals(str(a, "areaId")) && place.equals(str(a, "place"))) {
                JsonObject b = new JsonObject();
                b.addProperty("path", str(a, "path"));
                b.addProperty("link", str(a, "link"));
                list.add(b);
            }
        }
        return list;
    }

    /** Items shown on a place, in screen order. */
    private JsonArray scenesAt(String place) {
        List<JsonObject> hits = new ArrayList<JsonObject>();
        for (JsonObject s : objects("scenes")) {
            JsonElement places = s.get("places");
            if (places != null && places.isJsonArray()) {
                for (JsonElement p : places.getAsJsonArray()) {
                    if (p.getAsString().equals(place)) {
                        hits.add(s);
                    }
                }
            }
        }
        return sceneItems(hits);
    }

    /** Items of a folder, in screen order. */
    private JsonArray scenesIn(String categoryid) {
        List<JsonObject> hits = new ArrayList<JsonObject>();
        for (JsonObject s : objects("scenes")) {
            if (categoryid.equals(str(s, "categoryid"))) {
                hits.add(s);
            }
        }
        return sceneItems(hits);
    }

    private static JsonArray sceneItems(List<JsonObject> scenes) {
        scenes.sort(Comparator.comparingInt(s -> s.has("screenorder") ? s.get("screenorder").getAsInt() : 0));
        JsonArray out = new JsonArray();
        for (JsonObject s : scenes) {
            JsonObject i = new JsonObject();
            i.addProperty("id", str(s, "id"));
            i.addProperty("sceneid", str(s, "sceneid"));
            i.addProperty("scenename", str(s, "scenename"));
            i.addProperty("sceneicon", str(s, "sceneicon"));
            i.addProperty("scenetype", str(s, "sceneid"));
            if (s.has("scenedescription")) {
                JsonElement d = s.get("scenedescription");
                i.addProperty("scenedescription", d.isJsonPrimitive() ? d.getAsString() : d.toString());
            }
            JsonElement x = s.get("extrainfo");
            i.addProperty("extrainfo", x == null ? "" : x.isJsonPrimitive() ? x.getAsString() : x.toString());
            i.addProperty("screenorder", s.has("screenorder") ? s.get("screenorder").getAsInt() : 0);
            out.add(i);
        }
        return out;
    }

    /** News of a channel (all channels for null), newest first. */
    private List<JsonObject> newsSorted(String channel) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject n : objects("news")) {
            if (channel == null || channel.equals(str(n, "channelId"))) {
                out.add(n);
            }
        }
        out.sort(Comparator.comparing((JsonObject n) -> str(n, "postDate")).reversed());
        return out;
    }

    private JsonObject newsById(String id) {
        for (JsonObject n : objects("news")) {
            if (str(n, "contentId").equals(id)) {
                return n;
            }
        }
        return null;
    }

    private static JsonArray newsItems(List<JsonObject> news) {
        JsonArray out = new JsonArray();
        for (JsonObject n : news) {
            JsonObject i = new JsonObject();
            for (String k : new String[]{"channelId", "contentId", "title", "titleImg", "postDate"}) {
                i.addProperty(k, str(n, k));
            }
            i.addProperty("detailsUrl", detailsUrl(n));
            for (String k : new String[]{"views", "shareNum", "ups"}) {
                i.addProperty(k, n.has(k) ? n.get(k).getAsInt() : 0);
            }
            out.add(i);
        }
        return out;
    }

    private static String detailsUrl(JsonObject n) {
        return NEWS_H5 + "detail.html?contentid=" + str(n, "contentId");
    }

    private static <T> List<T> page(List<T> all, int pageNum, int pageSize) {
        int from = Math.min(all.size(), (pageNum - 1) * pageSize);
        return new ArrayList<T>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    private List<JsonObject> objects(String key) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        JsonElement home = st.data("home");
        JsonElement e = home != null && home.isJsonObject() ? home.getAsJsonObject().get(key) : null;
        if (e != null && e.isJsonArray()) {
            for (JsonElement i : e.getAsJsonArray()) {
                out.add(i.getAsJsonObject());
            }
        }
        return out;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static long time(String s) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(s).getTime();
        } catch (ParseException e) {
            return Long.MAX_VALUE;
        }
    }

    /** Dotted versions compared number by number ("3.10.0" is newer than "3.9.2"). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }
}
