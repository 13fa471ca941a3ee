package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Predicate;

/**
 * Endpoints of the credit platform, all under https://yq.service.example/financial/ and
 * answered in the HttpResponse shape. The caller is the finance user named by the loginuserid
 * header; financial/appUser/getUserDetail finds that user by phone.
 * <p>
 * Operator data (data file "finance"): users (phone, id, type 2 = enterprise with companyId,
 * type 3 = institution with bankId), companies, banks, specialAreas, products (manageProductType
 * "1" loan, "2" guarantee), dyn (picker lists by type), institutionTypes, enterpriseTypes, areas,
 * themes, news. State kept here: certified companies, needs, applications and their flow,
 * dockings, messages, account-opening pool, visit registrations and uploaded files.
 */
public class FinanceArea implements Area {

    /** Application states, as the tracking tabs filter them. */
    public static final int PENDING = 1, ACCEPTED = 2, CREDITED = 5, LOANED = 7, FAILED = 6;
    static final Map<Integer, String> STATE_TEXT = new LinkedHashMap<>();

    static {
        STATE_TEXT.put(PENDING, "待受理");
        STATE_TEXT.put(ACCEPTED, "已受理");
        STATE_TEXT.put(CREDITED, "已授信");
        STATE_TEXT.put(LOANED, "已放款");
        STATE_TEXT.put(FAILED, "申请失败");
    }

    private static final Map<State, FinanceArea> BY_STATE = new WeakHashMap<>();

    private State state;
    private Map<String, JsonObject> companies;
    private final List<JsonObject> needs = new ArrayList<>();
    private final List<JsonObject> applications = new ArrayList<>();
    private final List<JsonObject> dockings = new ArrayList<>();
    private final List<JsonObject> messages = new ArrayList<>();
    private final List<JsonObject> pool = new ArrayList<>();
    private final List<JsonObject> visits = new ArrayList<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private int seq = 500;

    /** The area of a server's state (the bank's back office: used where the app has no screen). */
    public static FinanceArea of(State state) {
        synchronized (BY_STATE) {
            return BY_STATE.get(state);
        }
    }

    @Override
    public void register(StubServer server, State state) {
        this.state = state;
        synchronized (BY_STATE) {
            BY_STATE.put(state, this);
        }
        String f = "financial/";
        server.route("POST", f + "appUser/getUserDetail", this::userDetail);
        server.route("POST", f + "enterprise/account/basic/info", this::companyInfo);
        // home
        server.route("GET", f + "product/recommend", r -> ok(map(products(p -> p.has("recommend") && p.get("recommend").getAsBoolean()), this::productRow)));
        server.route("GET", f + "/banklogo/findAllof", this::bankLogos);
        server.route("GET", f + "banklogo/findAllof", this::bankLogos);
        server.route("POST", f + "business/selectBusinessTopFive", this::topNews);
        server.route("POST", f + "business/selAllRegulations", this::newsPage);
        server.route("POST", f + "business/selectByPrimaryKey", this::newsDetail);
        server.route("POST", f + "financialUserInfo/financingDocking", this::notices);
        server.route("GET", f + "productSpecialArea/list", this::specialAreas);
        server.route("POST", f + "productSpecialArea/list", this::specialAreas);
        // products
        server.route("POST", f + "product/search", this::productSearch);
        server.route("POST", f + "guaranteeProducts/search", this::guaranteeSearch);
        // a product of either kind: product/search lists both (manageProductType 1 loan, 2 guarantee)
        server.route("POST", f + "product/selectByIdDetails", r -> detail(r, null));
        server.route("POST", f + "guaranteeProducts/selectGuaranteeProductsManageDetail", r -> detail(r, "2"));
        server.route("POST", f + "sysDynamic/queryAll", r -> ok(list("dyn", r.text("type"))));
        server.route("POST", f + "sysDynamic/queryInstitutionType", r -> ok(list("institutionTypes", r.text("institutionType"))));
        server.route("POST", f + "enterprise/account/product/canApply", this::canApply);
        // needs and applications (enterprise)
        server.route("POST", f + "enterprise/account/needs/add", this::addNeed);
        server.route("POST", f + "enterprise/account/needs/list", this::needList);
        server.route("POST", f + "enterprise/account/needs/get", this::needGet);
        server.route("POST", f + "enterprise/account/needs/update", this::needUpdate);
        server.route("POST", f + "enterprise/account/getFinancialuser", this::institutions);
        server.route("POST", f + "enterprise/account/getFinancialProduct", this::institutionProducts);
        server.route("POST", f + "enterprise/account/needs/match", this::match);
        server.route("POST", f + "enterprise/account/product/apply", this::applyFromNeed);
        server.route("POST", f + "enterprise/account/apply/list", r -> applyList(r, "1"));
        server.route("POST", f + "enterprise/apply/guarantees", r -> applyList(r, "2"));
        server.route("POST", f + "enterprise/account/apply/detail", this::applyDetail);
        server.route("POST", f + "enterprise/apply/guarantee", this::guaranteeApplyDetail);
        server.route("POST", f + "enterprise/account/loan/list", r -> records(r, false, LOANED));
        server.route("POST", f + "enterprise/account/credit/extension/list", r -> records(r, false, CREDITED));
        // institution side
        server.route("POST", f + "product/searchNeeds", this::openNeeds);
        server.route("POST", f + "product/viewNeed", this::viewNeed);
        server.route("POST", f + "product/productByNeedId", this::productsForNeed);
        server.route("POST", f + "product/dockingNeed", this::dock);
        server.route("POST", f + "enterprise/account/needs/auditAll", this::auditAll);
        server.route("POST", f + "bankBusiness/makeRightRecord", r -> records(r, true, LOANED));
        server.route("POST", f + "bankBusiness/loanRightRecord", r -> records(r, true, CREDITED));
        // certification and account opening
        server.route("POST", f + "enterprise/account/user/auth", this::certify);
        server.route("POST", f + "enterprise/account/upload/file", this::upload);
        server.route("GET", f + "file/*", this::file);
        server.route("POST", f + "companyInformation/getEnterpriseType", r -> {
            user(r);
            return ok(data("enterpriseTypes"));
        });
        server.route("POST", f + "product/queryProvinceAndCityIdEdit", r -> {
            user(r);
            JsonObject o = new JsonObject();
            o.add("zonedict", data("areas"));
            return ok(o);
        });
        server.route("POST", f + "enterprise/account/saveOpening", this::saveOpening);
        server.route("POST", f + "companyOpenPool/queryAll", this::poolList);
        server.route("POST", f + "companyOpenPool/toDock", this::invite);
        server.route("POST", f + "companyOpenPool/detail", this::inviteDetail);
        server.route("POST", f + "companyOpenPool/confirm", this::confirmInvite);
        // visits
        server.route("POST", f + "institution/visit/list", this::visitList);
        server.route("POST", f + "institution/visit/detail", this::visitDetail);
        server.route("POST", f + "institution/visit/createOrUpdate", this::saveVisit);
        server.route("POST", f + "institution/visit/upload", this::visitUpload);
        server.route("POST", f + "institution/visit/delete", this::visitDelete);
        server.route("POST", f + "theme/findThemesByType", r -> {
            user(r);
            return ok(list("themes", r.text("type")));
        });
        // messages
        server.route("POST", f + "enterprise/account/message/list", r -> messageList(r, "loan"));
        server.route("POST", f + "enterprise/message/list", r -> messageList(r, "guarantee"));
    }

    // ---- replies and data

    /** Writes nulls: screens that read the reply with org.json ask for "data" even when it is null. */
    private static final com.google.gson.Gson NULLS = new com.google.gson.GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    static Reply.Raw http(int code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data == null ? com.google.gson.JsonNull.INSTANCE : Reply.tree(data));
        return new Reply.Raw(200, "application/json;charset=UTF-8", NULLS.toJson(o).getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    static Reply.Raw ok(Object data) {
        return http(200, "操作成功", data);
    }

    static Reply.Refusal fail(int code, String message) {
        return new Reply.Refusal(http(code, message, null));
    }

    private JsonObject finance() {
        JsonElement e = state.data("finance");
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private JsonArray data(String key) {
        JsonElement e = finance().get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** A named list inside a data object (e.g. dyn.guarantyStyle). */
    private JsonArray list(String key, String name) {
        JsonElement e = finance().get(key);
        if (e == null || !e.isJsonObject() || name == null || !e.getAsJsonObject().has(name)) {
            return new JsonArray();
        }
        return e.getAsJsonObject().getAsJsonArray(name);
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v == null) continue;
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : Reply.tree(v));
        }
        return o;
    }

    private static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            if (src.has(k) && !src.get(k).isJsonNull()) o.add(k, src.get(k));
        }
        return o;
    }

    private static JsonArray map(List<JsonObject> in, java.util.function.Function<JsonObject, JsonObject> f) {
        JsonArray a = new JsonArray();
        for (JsonObject o : in) a.add(f.apply(o));
        return a;
    }

    private static JsonObject find(Iterable<JsonElement> in, String key, String value) {
        for (JsonElement e : in) {
            if (value != null && value.equals(s(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject findIn(List<JsonObject> in, String key, String value) {
        for (JsonObject o : in) {
            if (value != null && value.equals(s(o, key))) return o;
        }
        return null;
    }

    /** One page {pages, total, pageNum, pageSize, list}. */
    private static JsonObject page(Req r, JsonArray all) {
        int num = r.intParam("pageNum") == null ? 1 : Math.max(1, r.intParam("pageNum"));
        int size = r.intParam("pageSize") == null ? 10 : Math.max(1, r.intParam("pageSize"));
        JsonArray list = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(all.size(), num * size); i++) list.add(all.get(i));
        return obj("pages", (all.size() + size - 1) / size, "total", all.size(), "pageNum", num, "pageSize", size, "list", list);
    }

    private String nextId() {
        return String.valueOf(++seq);
    }

    private String today() {
        return state.timestamp().substring(0, 10);
    }

    // ---- users and companies

    /** The finance user of the loginuserid header; 402 (module login lost) when unknown. */
    private JsonObject user(Req r) {
        JsonObject u = find(data("users"), "id", r.header("loginuserid"));
        if (u == null) throw fail(402, "登录失效");
        return u;
    }

    private boolean isInstitution(JsonObject u) {
        return "3".equals(s(u, "type"));
    }

    private JsonObject institutionUser(Req r) {
        JsonObject u = user(r);
        if (!isInstitution(u)) throw fail(403, "仅金融机构可操作");
        return u;
    }

    private Map<String, JsonObject> companies() {
        if (companies == null) {
            companies = new LinkedHashMap<>();
            for (JsonElement e : data("companies")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                companies.put(s(c, "id"), c);
            }
        }
        return companies;
    }

    /** The company of an enterprise user: its data entry, or the one its certification made. */
    private JsonObject companyOf(JsonObject u) {
        JsonObject c = companies().get(s(u, "companyId"));
        if (c == null) {
            for (JsonObject x : companies().values()) {
                if (s(u, "phone").equals(s(x, "registerPhone"))) return x;
            }
        }
        return c;
    }

    /** The caller's company, checked against the companyId the screen sends. */
    private JsonObject myCompany(Req r) {
        JsonObject c = companyOf(user(r));
        if (c == null) throw fail(500, "请先完成企业认证");
        return c;
    }

    private Object userDetail(Req r) {
        JsonObject u = find(data("users"), "phone", r.text("registerPhone"));
        if (u == null) throw fail(500, "未开通征信平台账号，请联系管理员");
        return ok(pick(u, "id", "type"));
    }

    private Object companyInfo(Req r) {
        JsonObject c = companyOf(user(r));
        return ok(c == null ? null : pick(c, "id", "companyName", "basicAccount", "dateUpdated", "registerPhone",
                "unifiedSocialCreditCode", "enterpriseNature", "contactName", "contactPhone", "contactPosition"));
    }

    // ---- banks, products, news

    private JsonObject bank(String id) {
        return find(data("banks"), "id", id);
    }

    private List<JsonObject> products(Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data("products")) {
            if (p.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private JsonObject product(String id) {
        return find(data("products"), "id", id);
    }

    private String dynValue(String type, String id) {
        JsonObject d = find(list("dyn", type), "id", id);
        return d == null ? id : s(d, "value");
    }

    /** A product as the list and detail beans read it, with its institution's name and logo. */
    private JsonObject productRow(JsonObject p) {
        JsonObject o = pick(p, "id", "bankId", "productName", "productIntroduce", "productTrait", "forTheCustomer",
                "applicationCondition", "submitMaterial", "supportArea", "contactPerson", "contactPhone",
                "loanLimitStr", "lengthOfMaturityStr", "paymentMethodStr", "rateValueStr");
        o.addProperty("guarantyStyleValue", dynValue("guarantyStyle", s(p, "guarantyStyle")));
        JsonObject b = bank(s(p, "bankId"));
        if (b != null) {
            o.addProperty("financialInstitutionsName", s(b, "financialInstitutionsName"));
            o.addProperty("logoFilePath", s(b, "logo"));
        }
        return o;
    }

    private Object bankLogos(Req r) {
        JsonArray a = new JsonArray();
        for (JsonElement e : data("banks")) {
            a.add(obj("institution", s(e.getAsJsonObject(), "financialInstitutionsName"), "url", s(e.getAsJsonObject(), "logo")));
        }
        return ok(a);
    }

    private List<JsonObject> news(String infoType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data("news")) {
            if (infoType == null || infoType.equals(s(e.getAsJsonObject(), "infoType"))) out.add(e.getAsJsonObject());
        }
        out.sort((a, b) -> s(b, "issueTime").compareTo(s(a, "issueTime")));
        return out;
    }

    private Object topNews(Req r) {
        List<JsonObject> all = news(r.text("infoType"));
        int n = r.intParam("number") == null ? 5 : r.intParam("number");
        return ok(map(all.subList(0, Math.min(n, all.size())), x -> pick(x, "id", "title", "issueTime", "infoType", "topImage")));
    }

    private Object newsPage(Req r) {
        return ok(page(r, map(news(r.text("infoType")), x -> pick(x, "id", "title", "issueTime", "topImage"))));
    }

    private Object newsDetail(Req r) {
        JsonObject n = find(data("news"), "id", r.text("id"));
        if (n == null) throw fail(500, "资讯不存在");
        return ok(pick(n, "id", "title", "infoType", "issueTime", "infoContent", "sourceUrl", "topImage"));
    }

    private Object specialAreas(Req r) {
        String status = r.query.get("status");
        JsonArray a = new JsonArray();
        for (JsonElement e : data("specialAreas")) {
            if (status == null || status.equals(s(e.getAsJsonObject(), "status"))) a.add(e);
        }
        return ok(a);
    }

    /** Loan (or, with manageProductType 2, guarantee) products by the list's filters. */
    private Object productSearch(Req r) {
        String type = r.text("manageProductType");
        String key = r.text("searchKey");
        List<JsonObject> found = products(p -> (type == null || type.equals(s(p, "manageProductType")))
                && eq(r, p, "productSpecialAreaId", "specialAreaId") && eq(r, p, "guarantyStyle", "guarantyStyle")
                && eq(r, p, "loanLimit", "loanLimit") && eq(r, p, "lengthOfMaturity", "lengthOfMaturity")
                && (r.text("financialInstitutionsType") == null || r.text("financialInstitutionsType")
                .equals(s(bank(s(p, "bankId")), "financialInstitutionsType")))
                && (key == null || s(p, "productName").contains(key)
                || s(bank(s(p, "bankId")), "financialInstitutionsName").contains(key)));
        return ok(page(r, map(found, this::productRow)));
    }

    private static boolean eq(Req r, JsonObject p, String param, String field) {
        String v = r.text(param);
        return v == null || v.equals(s(p, field));
    }

    private Object guaranteeSearch(Req r) {
        String key = r.text("searchKey");
        List<JsonObject> found = products(p -> "2".equals(s(p, "manageProductType"))
                && eq(r, p, "guarantyStyle", "guarantyStyle") && eq(r, p, "loanLimit", "loanLimit")
                && eq(r, p, "lengthOfMaturity", "lengthOfMaturity")
                && (key == null || s(p, "productName").contains(key)));
        return ok(page(r, map(found, this::productRow)));
    }

    /** A product's detail; type: the manageProductType the endpoint serves, or null for any. */
    private Object detail(Req r, String type) {
        user(r);
        JsonObject p = product(r.text("id"));
        if (p == null || type != null && !type.equals(s(p, "manageProductType"))) throw fail(500, "产品不存在或已下架");
        return ok(productRow(p));
    }

    // ---- applying

    private JsonObject openApplication(String companyId, String productId) {
        for (JsonObject a : applications) {
            int st = a.get("status").getAsInt();
            if (companyId.equals(s(a, "companyId")) && productId.equals(s(a, "productId")) && st != FAILED && st != LOANED) {
                return a;
            }
        }
        return null;
    }

    private Object canApply(Req r) {
        JsonObject u = user(r);
        if (isInstitution(u)) throw fail(500, "金融机构不能申请产品");
        JsonObject c = myCompany(r);
        if (product(r.text("productId")) == null) throw fail(500, "产品不存在或已下架");
        boolean applying = openApplication(s(c, "id"), r.text("productId")) != null;
        return http(200, applying ? "您已申请该产品，请等待机构受理" : "可以申请", applying ? "1" : "0");
    }

    private JsonObject newApplication(JsonObject c, JsonObject p, JsonObject fields) {
        if (openApplication(s(c, "id"), s(p, "id")) != null) throw fail(500, "您已申请该产品，请等待机构受理");
        JsonObject a = pick(fields, "financingProjectName", "financingMoney", "financingTimeLimit", "financingPurpose",
                "guarantyStyle", "contactPerson", "contactPhone", "remark", "needId");
        a.addProperty("id", nextId());
        a.addProperty("companyId", s(c, "id"));
        a.addProperty("productId", s(p, "id"));
        a.addProperty("status", PENDING);
        a.addProperty("dateCreated", state.timestamp());
        a.add("flow", new JsonArray());
        applications.add(0, a);
        flow(a, "提交申请，等待" + s(bank(s(p, "bankId")), "financialInstitutionsName") + "受理");
        message(s(c, "id"), kind(p), "申请提醒", "您已申请“" + s(p, "productName") + "”，请等待机构受理");
        return a;
    }

    private static String kind(JsonObject p) {
        return "2".equals(s(p, "manageProductType")) ? "guarantee" : "loan";
    }

    private void flow(JsonObject a, String text) {
        a.getAsJsonArray("flow").add(obj("auditContent", text, "auditTime", state.timestamp(), "type", a.get("status").getAsInt()));
    }

    private void message(String companyId, String kind, String type, String content) {
        messages.add(0, obj("companyId", companyId, "kind", kind, "messageType", type, "messageContent", content,
                "dateCreated", state.timestamp()));
    }

    /**
     * needs/add: with "id" (a product) it is an application for that product (ApplyLoadsActivity);
     * otherwise a new financing need (PostDemandActivity), published when issueFlag is 1.
     */
    private Object addNeed(Req r) {
        JsonObject u = user(r);
        if (isInstitution(u)) throw fail(500, "金融机构不能发布需求");
        JsonObject c = myCompany(r);
        for (String k : new String[]{"financingMoney", "financingTimeLimit", "contactPerson", "contactPhone"}) {
            if (r.text(k) == null) throw fail(500, "请完善融资信息");
        }
        if (r.text("id") != null) {
            JsonObject p = product(r.text("id"));
            if (p == null) throw fail(500, "产品不存在或已下架");
            newApplication(c, p, r.json);
            return ok(null);
        }
        JsonObject n = pick(r.json, "financingProjectName", "financingMoney", "financingTimeLimit", "guarantyStyle",
                "financingPurpose", "contactPerson", "contactPhone", "bankId", "bankProductId", "remark", "projectCase");
        n.addProperty("id", nextId());
        n.addProperty("companyId", s(c, "id"));
        n.addProperty("issueFlag", "1".equals(r.text("issueFlag")) ? 1 : 2);
        n.addProperty("dateCreated", state.timestamp());
        needs.add(0, n);
        return ok(null);
    }

    private JsonObject myNeed(Req r, String id) {
        JsonObject c = myCompany(r);
        JsonObject n = findIn(needs, "id", id);
        if (n == null || n.has("deleted") || !s(c, "id").equals(s(n, "companyId"))) throw fail(500, "需求不存在");
        return n;
    }

    private Object needList(Req r) {
        JsonObject c = myCompany(r);
        int flag = r.intParam("issueFlag") == null ? 1 : r.intParam("issueFlag");
        JsonArray a = new JsonArray();
        for (JsonObject n : needs) {
            if (n.has("deleted") || !s(c, "id").equals(s(n, "companyId")) || n.get("issueFlag").getAsInt() != flag) continue;
            JsonObject o = pick(n, "id", "financingProjectName", "dateCreated", "issueFlag", "contactPerson", "contactPhone");
            o.addProperty("financingMoney", dynValue("loanLimit", s(n, "financingMoney")));
            o.addProperty("financingTimeLimit", dynValue("lengthOfMaturity", s(n, "financingTimeLimit")));
            o.addProperty("guarantyStyleValue", dynValue("guarantyStyle", s(n, "guarantyStyle")));
            o.addProperty("financingPurposeValue", dynValue("financingPurpose", s(n, "financingPurpose")));
            JsonObject docked = findIn(dockings, "needId", s(n, "id"));
            String productId = docked != null ? s(docked, "productId") : s(n, "bankProductId");
            if (product(productId) != null) {
                o.addProperty("productName", s(product(productId), "productName"));
                o.addProperty("bankName", s(bank(s(product(productId), "bankId")), "financialInstitutionsName"));
            }
            a.add(o);
        }
        return ok(page(r, a));
    }

    private Object needGet(Req r) {
        return ok(myNeed(r, r.text("id")));
    }

    /** needs/update: delete (deleteFlag 1), publish or withdraw (issueFlag alone), or an edit. */
    private Object needUpdate(Req r) {
        JsonObject n = myNeed(r, r.text("id"));
        if (findIn(dockings, "needId", s(n, "id")) != null) throw fail(500, "需求已对接，不能修改");
        if ("1".equals(r.text("deleteFlag"))) {
            n.addProperty("deleted", true);
            return ok(null);
        }
        for (String k : new String[]{"financingProjectName", "financingMoney", "financingTimeLimit", "guarantyStyle",
                "financingPurpose", "contactPerson", "contactPhone", "bankId", "bankProductId"}) {
            if (r.json.has(k) && !r.json.get(k).isJsonNull()) n.add(k, r.json.get(k));
        }
        if (r.text("issueFlag") != null) n.addProperty("issueFlag", "1".equals(r.text("issueFlag")) ? 1 : 2);
        n.addProperty("dateUpdated", state.timestamp());
        return ok(null);
    }

    private Object institutions(Req r) {
        user(r);
        JsonArray a = new JsonArray();
        for (JsonElement e : data("banks")) {
            JsonObject b = e.getAsJsonObject();
            a.add(obj("id", s(b, "id"), "financialInstitutionsName", s(b, "financialInstitutionsName"),
                    "financialInstitutionsType", s(b, "financialInstitutionsType")));
        }
        return ok(a);
    }

    private Object institutionProducts(Req r) {
        user(r);
        String bankId = r.text("bankId");
        return ok(map(products(p -> bankId != null && bankId.equals(s(p, "bankId"))), p -> pick(p, "id", "bankId", "productName")));
    }

    /** Products that fit the need: the same guarantee style and amount band. */
    private Object match(Req r) {
        JsonObject n = myNeed(r, r.text("id"));
        List<JsonObject> found = products(p -> "1".equals(s(p, "manageProductType"))
                && s(p, "guarantyStyle").equals(s(n, "guarantyStyle")) && s(p, "loanLimit").equals(s(n, "financingMoney")));
        return ok(page(r, map(found, p -> {
            JsonObject o = pick(productRow(p), "id", "financialInstitutionsName", "productName", "loanLimit");
            o.addProperty("loanLimit", s(p, "loanLimitStr"));
            o.addProperty("lengthOfMaturity", s(p, "lengthOfMaturityStr"));
            o.addProperty("guarantyStyle", dynValue("guarantyStyle", s(p, "guarantyStyle")));
            return o;
        })));
    }

    private Object applyFromNeed(Req r) {
        JsonObject n = myNeed(r, r.text("needId"));
        JsonObject p = product(r.text("productId"));
        if (p == null) throw fail(500, "产品不存在或已下架");
        JsonObject fields = n.deepCopy();
        fields.addProperty("financingMoney", dynValue("loanLimit", s(n, "financingMoney")));
        fields.addProperty("financingTimeLimit", dynValue("lengthOfMaturity", s(n, "financingTimeLimit")));
        fields.addProperty("needId", s(n, "id"));
        newApplication(myCompany(r), p, fields);
        return ok(null);
    }

    private List<JsonObject> myApplications(Req r, String type, Integer status) {
        JsonObject c = myCompany(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : applications) {
            if (s(c, "id").equals(s(a, "companyId")) && type.equals(s(product(s(a, "productId")), "manageProductType"))
                    && (status == null || status == a.get("status").getAsInt())) {
                out.add(a);
            }
        }
        return out;
    }

    private Object applyList(Req r, String type) {
        Integer status = r.intParam("status");
        List<JsonObject> mine = myApplications(r, type, status);
        JsonArray rows = new JsonArray();
        for (JsonObject a : mine) {
            JsonObject p = product(s(a, "productId"));
            String bankName = s(bank(s(p, "bankId")), "financialInstitutionsName");
            String state = STATE_TEXT.get(a.get("status").getAsInt());
            if ("1".equals(type)) {
                rows.add(obj("applyId", a.get("id").getAsInt(), "financingMoney", s(a, "financingMoney"), "productName",
                        s(p, "productName"), "financialInstitutionsName", bankName, "dateCreated", s(a, "dateCreated"),
                        "bankFeedback", state));
            } else {
                rows.add(obj("id", s(a, "id"), "auditnote", state, "money", s(a, "financingMoney"), "productname",
                        s(p, "productName"), "institutionsname", bankName, "createtime", s(a, "dateCreated")));
            }
        }
        return ok(page(r, rows));
    }

    private JsonObject myApplication(Req r, String id) {
        JsonObject u = user(r);
        JsonObject a = findIn(applications, "id", id);
        boolean mine = a != null && (isInstitution(u) ? s(u, "bankId").equals(s(product(s(a, "productId")), "bankId"))
                : companyOf(u) != null && s(companyOf(u), "id").equals(s(a, "companyId")));
        if (!mine) throw fail(500, "申请不存在");
        return a;
    }

    private Object applyDetail(Req r) {
        JsonObject a = myApplication(r, r.text("id"));
        JsonObject p = product(s(a, "productId"));
        JsonObject needs = pick(a, "financingProjectName", "financingMoney", "financingTimeLimit", "financingPurpose",
                "remark", "contactPerson", "contactPhone");
        needs.addProperty("guarantyStyle", dynValue("guarantyStyle", s(a, "guarantyStyle")));
        JsonObject product = pick(productRow(p), "productName", "loanLimitStr", "supportArea", "productIntroduce",
                "forTheCustomer", "productTrait", "applicationCondition", "submitMaterial");
        product.addProperty("loanLimit", s(p, "loanLimitStr"));
        product.addProperty("lengthOfMaturity", s(p, "lengthOfMaturityStr"));
        product.addProperty("guarantyStyle", dynValue("guarantyStyle", s(p, "guarantyStyle")));
        product.addProperty("paymentMethod", s(p, "paymentMethodStr"));
        return ok(obj("apply", obj("bankFeedback", STATE_TEXT.get(a.get("status").getAsInt())), "flow", a.get("flow"),
                "needs", needs, "product", product));
    }

    private Object guaranteeApplyDetail(Req r) {
        JsonObject a = myApplication(r, r.query.get("id"));
        JsonObject p = product(s(a, "productId"));
        JsonObject c = companies().get(s(a, "companyId"));
        JsonArray audit = new JsonArray();
        for (JsonElement f : a.getAsJsonArray("flow")) {
            audit.add(obj("note", s(f.getAsJsonObject(), "auditContent"), "createtime", s(f.getAsJsonObject(), "auditTime")));
        }
        return ok(obj("apply", obj("id", s(a, "id"), "money", s(a, "financingMoney"), "months", s(a, "financingTimeLimit"),
                        "createTime", s(a, "dateCreated"), "auditNote", STATE_TEXT.get(a.get("status").getAsInt()),
                        "companyName", s(c, "companyName"), "loanPurpose", s(a, "financingPurpose"),
                        "contactPerson", s(a, "contactPerson"), "contactPhone", s(a, "contactPhone"), "productName", s(p, "productName")),
                "guaranteeProduct", pick(p, "productName", "productIntroduce", "productTrait", "applicationCondition",
                        "forTheCustomer", "submitMaterial", "contactPerson", "contactPhone", "supportArea"),
                "company", c == null ? null : pick(c, "id", "companyName", "registerPhone", "unifiedSocialCreditCode"),
                "audit", audit));
    }

    /** Loan (status 7) or credit (status 5) records: the enterprise's own, or an institution's. */
    private Object records(Req r, boolean institution, int status) {
        JsonObject u = institution ? institutionUser(r) : user(r);
        JsonObject c = institution ? null : myCompany(r);
        JsonArray rows = new JsonArray();
        for (JsonObject a : applications) {
            JsonObject p = product(s(a, "productId"));
            if (a.get("status").getAsInt() != status) continue;
            if (institution ? !s(u, "bankId").equals(s(p, "bankId")) : !s(c, "id").equals(s(a, "companyId"))) continue;
            String bankName = s(bank(s(p, "bankId")), "financialInstitutionsName");
            rows.add(obj("companyName", s(companies().get(s(a, "companyId")), "companyName"), "orgnaizationOfLine", bankName,
                    "financialInstitutionsName", bankName, "contractNumber", "HT" + s(a, "id"), "contractMoney", s(a, "financingMoney"),
                    "contractTime", s(a, "dateUpdated"), "contractStartTime", s(a, "dateUpdated"),
                    "extendTimeLimitString", s(a, "financingTimeLimit"), status == LOANED ? "makeLoansState" : "loanRightState", 1,
                    "companyFeedback", 0));
        }
        return ok(page(r, rows));
    }

    /**
     * The bank's back office moves an application on (there is no screen for it in the app): the
     * flow, the tracking lists and the enterprise's messages follow.
     */
    public void setApplicationStatus(String applicationId, int status) {
        synchronized (state) {
            JsonObject a = findIn(applications, "id", applicationId);
            a.addProperty("status", status);
            a.addProperty("dateUpdated", today());
            JsonObject p = product(s(a, "productId"));
            flow(a, s(bank(s(p, "bankId")), "financialInstitutionsName") + STATE_TEXT.get(status));
            message(s(a, "companyId"), kind(p), "审核通知", "您申请的“" + s(p, "productName") + "”" + STATE_TEXT.get(status));
        }
    }

    /** The ids of the applications, newest first. */
    public List<String> applicationIds() {
        synchronized (state) {
            List<String> ids = new ArrayList<>();
            for (JsonObject a : applications) ids.add(s(a, "id"));
            return ids;
        }
    }

    // ---- institution side

    /** Published needs that no institution has docked yet. */
    private Object openNeeds(Req r) {
        institutionUser(r);
        JsonArray rows = new JsonArray();
        for (JsonObject n : needs) {
            if (n.has("deleted") || n.get("issueFlag").getAsInt() != 1 || findIn(dockings, "needId", s(n, "id")) != null) continue;
            rows.add(needRow(n));
        }
        return ok(page(r, rows));
    }

    private JsonObject needRow(JsonObject n) {
        JsonObject o = pick(n, "id", "financingProjectName", "remark", "projectCase", "contactPerson", "contactPhone");
        o.addProperty("companyName", s(companies().get(s(n, "companyId")), "companyName"));
        o.addProperty("financingMoney", dynValue("loanLimit", s(n, "financingMoney")));
        o.addProperty("financingTimeLimit", dynValue("lengthOfMaturity", s(n, "financingTimeLimit")));
        o.addProperty("guarantyStyle", dynValue("guarantyStyle", s(n, "guarantyStyle")));
        o.addProperty("financingPurpose", dynValue("financingPurpose", s(n, "financingPurpose")));
        o.addProperty("applyDate", s(n, "dateCreated"));
        return o;
    }

    private JsonObject openNeed(String id) {
        JsonObject n = findIn(needs, "id", id);
        if (n == null || n.has("deleted") || n.get("issueFlag").getAsInt() != 1) throw fail(500, "需求不存在或已撤回");
        return n;
    }

    private Object viewNeed(Req r) {
        institutionUser(r);
        JsonObject n = openNeed(r.text("id"));
        n.addProperty("views", n.has("views") ? n.get("views").getAsInt() + 1 : 1);
        return ok(null);
    }

    private Object productsForNeed(Req r) {
        JsonObject u = institutionUser(r);
        openNeed(r.text("id"));
        return ok(map(products(p -> s(u, "bankId").equals(s(p, "bankId"))), p -> pick(p, "id", "productName")));
    }

    private Object dock(Req r) {
        JsonObject u = institutionUser(r);
        JsonObject n = openNeed(r.text("needId"));
        JsonObject p = product(r.text("productId"));
        if (p == null || !s(u, "bankId").equals(s(p, "bankId"))) throw fail(500, "请选择本机构的金融产品");
        if (findIn(dockings, "needId", s(n, "id")) != null) throw fail(500, "该需求已被其他机构对接");
        String bankName = s(bank(s(u, "bankId")), "financialInstitutionsName");
        dockings.add(0, obj("needId", s(n, "id"), "productId", s(p, "id"), "bankId", s(u, "bankId"), "time", state.timestamp()));
        String company = s(companies().get(s(n, "companyId")), "companyName");
        message(s(n, "companyId"), "loan", "对接通知", bankName + "已对接您的需求“" + s(n, "financingProjectName") + "”，推荐产品：" + s(p, "productName"));
        return http(200, "对接成功", company);
    }

    /** Applications to the institution's products (auditStatus filters by state). */
    private Object auditAll(Req r) {
        JsonObject u = institutionUser(r);
        Integer st = r.intParam("auditStatus");
        JsonArray rows = new JsonArray();
        for (JsonObject a : applications) {
            JsonObject p = product(s(a, "productId"));
            if (!s(u, "bankId").equals(s(p, "bankId")) || st != null && st != a.get("status").getAsInt()) continue;
            JsonObject o = pick(a, "id", "financingProjectName", "financingMoney", "financingTimeLimit", "financingPurpose",
                    "remark", "contactPerson", "contactPhone");
            o.addProperty("companyName", s(companies().get(s(a, "companyId")), "companyName"));
            o.addProperty("applyDate", s(a, "dateCreated"));
            o.addProperty("productName", s(p, "productName"));
            o.addProperty("financialInstitutionsName", s(bank(s(p, "bankId")), "financialInstitutionsName"));
            o.addProperty("bankFeedback", STATE_TEXT.get(a.get("status").getAsInt()));
            o.addProperty("guarantyStyle", dynValue("guarantyStyle", s(a, "guarantyStyle")));
            rows.add(o);
        }
        return ok(page(r, rows));
    }

    /** Docking results of the institution (the home's notice marquee); an enterprise sees its own. */
    private Object notices(Req r) {
        JsonObject u = user(r);
        JsonObject c = isInstitution(u) ? null : companyOf(u);
        JsonArray a = new JsonArray();
        for (JsonObject d : dockings) {
            JsonObject n = findIn(needs, "id", s(d, "needId"));
            if (isInstitution(u) ? !s(u, "bankId").equals(s(d, "bankId")) : c == null || !s(c, "id").equals(s(n, "companyId"))) continue;
            a.add(obj("companyName", s(companies().get(s(n, "companyId")), "companyName"),
                    "result", "与" + s(bank(s(d, "bankId")), "financialInstitutionsName") + "对接成功", "audittime", s(d, "time")));
        }
        return ok(a);
    }

    // ---- certification and account opening

    private Object certify(Req r) {
        JsonObject u = user(r);
        if (isInstitution(u)) throw fail(500, "金融机构无需企业认证");
        String code = r.text("creditCode");
        if (code == null || code.length() != 18) throw fail(500, "统一社会信用代码应为18位");
        if (r.text("companyName") == null) throw fail(500, "请输入企业名称");
        for (JsonObject other : companies().values()) {
            if (code.equals(s(other, "unifiedSocialCreditCode")) && !s(u, "phone").equals(s(other, "registerPhone"))) {
                throw fail(500, "该企业已被其他账号认证");
            }
        }
        JsonObject c = companyOf(u);
        if (c == null) {
            c = obj("id", "c" + nextId(), "registerPhone", s(u, "phone"));
            companies().put(s(c, "id"), c);
        }
        for (String k : new String[]{"companyName", "basicAccount", "contactName", "contactPhone", "contactPosition",
                "enterpriseType", "registerAddress", "legalRepresentativeName", "unifiedSocialCreditCodeFilePath",
                "authorizationFilePath"}) {
            if (r.text(k) != null) c.addProperty(k, r.text(k));
        }
        c.addProperty("unifiedSocialCreditCode", code);
        c.addProperty("attestationState", "1");
        c.addProperty("dateUpdated", state.timestamp());
        return ok(null);
    }

    private Object upload(Req r) {
        user(r);
        Req.Part part = null;
        for (Req.Part p : r.parts) {
            if (p.filename != null) part = p;
        }
        if (part == null || part.data.length == 0) throw fail(500, "请选择文件");
        String name = part.filename.contains(".") ? part.filename.substring(part.filename.lastIndexOf('.')) : ".jpg";
        String path = "financial/file/" + nextId() + name;
        files.put(path, part.data);
        return http(200, "上传成功", path);
    }

    private Object file(Req r) {
        byte[] b = files.get("financial/file/" + r.tail);
        if (b == null) return new Reply.Raw(404, "text/plain", new byte[0]);
        return new Reply.Raw(200, r.tail.endsWith(".png") ? "image/png" : "image/jpeg", b);
    }

    private Object saveOpening(Req r) {
        JsonObject u = user(r);
        if (isInstitution(u)) throw fail(500, "金融机构不能申请开户");
        JsonObject c = myCompany(r);
        if (r.text("openingBankPerson") == null || r.text("openingBankTel") == null) throw fail(500, "请填写申请人信息");
        for (JsonObject e : pool) {
            if (s(c, "id").equals(s(e, "companyId")) && (s(e, "status") == null || "2".equals(s(e, "status")))) {
                throw fail(500, "已有开户申请在处理中");
            }
        }
        JsonObject e = obj("id", nextId(), "companyId", s(c, "id"), "openingBankPerson", r.text("openingBankPerson"),
                "openingBankTel", r.text("openingBankTel"), "dateCreated", state.timestamp());
        pool.add(0, e);
        return ok(obj("account", pick(e, "id", "openingBankPerson", "openingBankTel")));
    }

    /** An enterprise sees its own requests; an institution the open ones and those it invited. */
    private Object poolList(Req r) {
        JsonObject u = user(r);
        JsonObject c = isInstitution(u) ? null : myCompany(r);
        JsonArray rows = new JsonArray();
        for (JsonObject e : pool) {
            boolean show = c != null ? s(c, "id").equals(s(e, "companyId"))
                    : s(e, "status") == null || s(u, "bankId").equals(s(e, "bankId"));
            if (!show) continue;
            JsonObject o = pick(e, "id", "openingBankPerson", "openingBankTel", "dateCreated", "status");
            o.addProperty("companyName", s(companies().get(s(e, "companyId")), "companyName"));
            rows.add(o);
        }
        return ok(page(r, rows));
    }

    private Object invite(Req r) {
        JsonObject u = institutionUser(r);
        JsonObject e = findIn(pool, "id", r.text("openPoolId"));
        if (e == null) throw fail(500, "开户申请不存在");
        if (s(e, "status") != null) throw fail(500, "该企业已被引荐");
        for (String k : new String[]{"openingBank", "openingTime", "openingAddress", "openingSalesmanOne", "openingTel"}) {
            if (r.text(k) == null) throw fail(500, "请完善开户信息");
            e.addProperty(k, r.text(k));
        }
        e.addProperty("bankId", s(u, "bankId"));
        e.addProperty("status", "2");
        message(s(e, "companyId"), "loan", "开户邀请", r.text("openingBank") + "邀请您于" + r.text("openingTime") + "开设基本户");
        return ok(true);
    }

    private JsonObject myInvite(Req r) {
        JsonObject c = myCompany(r);
        JsonObject e = findIn(pool, "id", r.text("id"));
        if (e == null || !s(c, "id").equals(s(e, "companyId")) || s(e, "bankId") == null) throw fail(500, "邀请不存在");
        return e;
    }

    private Object inviteDetail(Req r) {
        JsonObject e = myInvite(r);
        JsonObject o = pick(e, "id", "openingBank", "openingTime", "openingAddress", "openingSalesmanOne", "openingTel");
        o.addProperty("name", s(bank(s(e, "bankId")), "financialInstitutionsName"));
        return ok(o);
    }

    /** The enterprise accepts (3) or refuses (4) an invitation still waiting (2). */
    private Object confirmInvite(Req r) {
        JsonObject e = myInvite(r);
        String status = r.text("status");
        if (!"3".equals(status) && !"4".equals(status)) throw fail(500, "操作无效");
        if (!"2".equals(s(e, "status"))) throw fail(500, "邀请已处理");
        e.addProperty("status", status);
        if ("3".equals(status)) {
            companies().get(s(e, "companyId")).addProperty("basicAccount", s(e, "openingBank"));
            companies().get(s(e, "companyId")).addProperty("dateUpdated", state.timestamp());
        }
        return ok(Integer.valueOf(status));
    }

    // ---- visits

    private List<JsonObject> myVisits(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : visits) {
            if (s(u, "id").equals(s(v, "createBy"))) out.add(v);
        }
        return out;
    }

    private JsonObject myVisit(Req r, String id) {
        JsonObject v = findIn(myVisits(institutionUser(r)), "id", id);
        if (v == null) throw fail(500, "走访登记不存在");
        return v;
    }

    private Object visitList(Req r) {
        JsonObject u = institutionUser(r);
        JsonArray rows = new JsonArray();
        for (JsonObject v : myVisits(u)) {
            JsonObject o = v.deepCopy();
            o.remove("attachments");
            o.remove("enterpriseLocations");
            o.remove("dateRange");
            rows.add(o);
        }
        return ok(page(r, rows));
    }

    private Object visitDetail(Req r) {
        JsonObject v = myVisit(r, r.text("id"));
        JsonObject d = v.deepCopy();
        d.remove("attachments");
        d.remove("dateRange");
        return ok(obj("detail", d, "list", v.getAsJsonArray("attachments")));
    }

    private static final String[] VISIT_REQUIRED = {"visitTheme", "dateVisitedStart", "dateVisitedEnd", "companyName",
            "code", "industryName", "enterpriseScale", "masterDept", "enterpriseContact", "enterpriseContactPhone",
            "bankVisited", "bankVisitedPerson", "bankVisitedDate"};

    /** Creates a visit (no id) or updates one of the institution's own. */
    private Object saveVisit(Req r) {
        JsonObject u = institutionUser(r);
        for (String k : VISIT_REQUIRED) {
            if (r.text(k) == null) throw fail(500, "请完善走访信息");
        }
        if (r.text("dateVisitedEnd").compareTo(r.text("dateVisitedStart")) < 0) throw fail(500, "走访结束时间不能早于开始时间");
        JsonObject v = r.text("id") == null ? null : myVisit(r, r.text("id"));
        if (v == null) {
            v = obj("id", Integer.valueOf(nextId()), "createBy", s(u, "id"), "dateCreated", state.timestamp(), "attachments", new JsonArray());
            visits.add(0, v);
        }
        for (Map.Entry<String, JsonElement> e : r.json.entrySet()) {
            if (!e.getKey().equals("id") && !e.getKey().equals("createBy") && !e.getValue().isJsonNull()) v.add(e.getKey(), e.getValue());
        }
        JsonObject theme = find(list("themes", "企业培育"), "id", r.text("themeId"));
        if (theme != null) v.addProperty("themeName", s(theme, "themeName"));
        v.addProperty("dateUpdated", state.timestamp());
        return ok(null);
    }

    /** Attaches uploaded files to a visit: one record, or (as UpImageActivity sends them) an array of records. */
    private Object visitUpload(Req r) {
        List<JsonObject> records = new ArrayList<>();
        if (r.jsonBody != null && r.jsonBody.isJsonArray()) {
            for (JsonElement e : r.jsonBody.getAsJsonArray()) records.add(e.getAsJsonObject());
        } else {
            records.add(r.json);
        }
        if (records.isEmpty()) throw fail(500, "请选择图片");
        List<JsonObject[]> adds = new ArrayList<>();
        for (JsonObject rec : records) {
            JsonObject v = myVisit(r, s(rec, "visitId"));
            String path = s(rec, "attachmentPath");
            if (path == null || !files.containsKey(path)) throw fail(500, "请选择图片");
            adds.add(new JsonObject[]{v, obj("id", nextId(), "visitId", v.get("id").getAsInt(),
                    "attachmentPath", path, "attachmentName", s(rec, "attachmentName"))});
        }
        for (JsonObject[] a : adds) a[0].getAsJsonArray("attachments").add(a[1]);
        return ok(null);
    }

    private Object visitDelete(Req r) {
        JsonObject u = institutionUser(r);
        for (JsonObject v : myVisits(u)) {
            JsonArray att = v.getAsJsonArray("attachments");
            for (int i = 0; i < att.size(); i++) {
                if (r.text("id") != null && r.text("id").equals(s(att.get(i).getAsJsonObject(), "id"))) {
                    att.remove(i);
                    return ok(null);
                }
            }
        }
        throw fail(500, "图片不存在");
    }

    // ---- messages

    private Object messageList(Req r, String kind) {
        JsonObject c = myCompany(r);
        JsonArray rows = new JsonArray();
        for (JsonObject m : messages) {
            if (s(c, "id").equals(s(m, "companyId")) && kind.equals(s(m, "kind"))) {
                rows.add(pick(m, "messageType", "messageContent", "dateCreated"));
            }
        }
        return ok(page(r, rows));
    }
}
