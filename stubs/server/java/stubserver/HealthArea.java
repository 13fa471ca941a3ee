package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Endpoints of hospital appointments, patients, health records, under the app's base,
 * all with the AccessToken.
 * <p>
 * Operator data (stubs/server/data/health.json, "health"): "hospitals" (by area, each with its
 * "offices" and their "doctors"; a doctor's "schedule" lists the daily slots — regitimetype,
 * regitime and the number of patients "num" — offered on each of the next seven days), "orgs"
 * (health organisations) and "records" (by ID number: the basic archive and its lists, the
 * diabetes and hypertension follow-ups and the check-ups). Bound health cards and appointments
 * are state of this area.
 * <p>
 * Rules: a slot takes as many appointments as its "num" (an unpaid or paid one holds its place
 * until it is cancelled); a patient books a slot once; appointments are for today and the next
 * six days; only a pending (0, unpaid) appointment is cancelled and only a paid (1) one refunded;
 * a card is bound once per user with an SMS code sent to its phone; health records are shown only
 * for a bound card's ID number. Order status: 0 unpaid, 1 booked (paid), 2 failed, 3 cancelled.
 * <p>
 * Error codes: 401, 1001 (parameters), 1104/1105 (SMS code), 5401 (no such hospital, office,
 * doctor or slot), 5402 (slot full), 5403 (already booked), 5404 (date outside the plan), 5405
 * (patient not bound), 5406 (ID number invalid), 5407 (card already bound), 5501 (no such
 * appointment), 5502 (cannot be cancelled or refunded in its state), 5601 (records of an unbound
 * ID number).
 */
public class HealthArea implements Area {

    static final String DAY = "yyyy-MM-dd";

    /** A bound health card. */
    static class Card {
        String healthId;
        String userId;
        String username;
        String usersex;
        String birthday;
        String cardno;
        String usertel;
        String socialId;
        String qr;
    }

    /** An appointment. */
    static class Order {
        String kid;
        String userId;
        String healthId;
        String status;
        String orgcode;
        String officecode;
        String doccode;
        String regidate;
        String regitime;
        JsonObject slot;
        String prepayId;
    }

    private State st;
    private final Map<String, Card> cards = new LinkedHashMap<String, Card>();
    private final List<Order> orders = new ArrayList<Order>();

    @Override
    public void register(StubServer s, State state) {
        this.st = state;
        s.route("POST", "hospital/hospitalInfo", this::hospitals);
        s.route("POST", "hospital/officeInfo", this::offices);
        s.route("POST", "hospital/findDoctor", this::doctors);
        s.route("POST", "hospital/findDoctorPlan", this::plan);
        s.route("POST", "hospital/regAppointments", this::book);
        s.route("GET", "hospital/orderInfoPager", this::myOrders);
        s.route("POST", "hospital/cancelOrRefundAppointments", this::cancel);
        s.route("GET", "hospital/getBindingHealthCardList", this::cardList);
        s.route("POST", "hospital/bindingHealthCard", this::bind);
        s.route("GET", "hospital/getBindingHealthCardDetail", this::cardDetail);
        s.route("POST", "hospital/unbindingHealthCard", this::unbind);
        s.route("GET", "hospital/healthRecord", r -> record(r, "archive"));
        s.route("GET", "hospital/diabetesFollowUpVisit", r -> record(r, "diabetesFollowUpVisitVoList"));
        s.route("GET", "hospital/hypertensionFollowUpVisit", r -> record(r, "hypertensionFollowUpVisitVoList"));
        s.route("GET", "hospital/healthCheckUp", r -> record(r, "healthyCheckUpVos"));
        s.route("GET", "hospital/getOrg", this::orgs);
    }

    // ---- hospitals, offices, doctors, plans

    Object hospitals(Req r) {
        signedIn(r);
        String area = r.text("areacode");
        JsonArray list = new JsonArray();
        for (JsonObject h : list(health(), "hospitals")) {
            if (area == null || area.equals(str(h, "areacode"))) {
                list.add(pick(h, "orgcode", "orgname", "orggrade", "address", "orgurl"));
            }
        }
        return resp(list);
    }

    Object offices(Req r) {
        signedIn(r);
        JsonArray list = new JsonArray();
        for (JsonObject o : list(hospital(r.text("hospitalcode")), "offices")) {
            list.add(pick(o, "officecode", "officename"));
        }
        return resp(list);
    }

    Object doctors(Req r) {
        signedIn(r);
        JsonArray list = new JsonArray();
        for (JsonObject d : list(office(hospital(r.text("hospitalcode")), r.text("officecode")), "doctors")) {
            list.add(pick(d, "doccode", "docname", "docjobname", "docjobtype", "price"));
        }
        return resp(list);
    }

    /** {resp: {yyyy-MM-dd: [slots]}} for today and the next six days, with the places left. */
    Object plan(Req r) {
        signedIn(r);
        JsonObject h = hospital(r.text("hospitalcode"));
        JsonObject o = office(h, r.text("officecode"));
        JsonObject d = doctor(o, r.text("doccode"));
        JsonObject days = new JsonObject();
        for (String day : planDays()) {
            JsonArray slots = new JsonArray();
            for (JsonObject s : list(d, "schedule")) {
                slots.add(slot(h, o, d, s, day));
            }
            days.add(day, slots);
        }
        JsonObject out = new JsonObject();
        out.add("resp", days);
        return Reply.ok(out);
    }

    /** Books a slot for a bound patient; the order is unpaid (0) and answers the WeChat prepay. */
    Object book(Req r) {
        State.User u = signedIn(r);
        Card c = cards.get(r.text("healthId"));
        if (c == null || !c.userId.equals(u.userId)) {
            throw Reply.refuse(5405, "请选择已绑定的就诊人");
        }
        JsonObject h = hospital(r.text("hospitalCode"));
        JsonObject o = office(h, r.text("officeCode"));
        JsonObject d = doctor(o, r.text("docCode"));
        String day = r.text("registerDate");
        if (day == null || !planDays().contains(day)) {
            throw Reply.refuse(5404, "只能预约今天起7天内的号源");
        }
        JsonObject sched = null;
        for (JsonObject s : list(d, "schedule")) {
            if (str(s, "regitime").equals(r.text("registerTime"))) {
                sched = s;
            }
        }
        if (sched == null) {
            throw Reply.refuse(5401, "该时段不出诊");
        }
        for (Order x : orders) {
            if (holds(x) && x.healthId.equals(c.healthId) && x.doccode.equals(str(d, "doccode"))
                    && x.regidate.equals(day) && x.regitime.equals(str(sched, "regitime"))) {
                throw Reply.refuse(5403, "该就诊人已预约此时段");
            }
        }
        JsonObject slot = slot(h, o, d, sched, day);
        if (slot.get("remnum").getAsInt() <= 0) {
            throw Reply.refuse(5402, "该时段号源已满，请选择其他时段");
        }
        Order x = new Order();
        x.kid = "GH" + st.nextId();
        x.userId = u.userId;
        x.healthId = c.healthId;
        x.status = "0";
        x.orgcode = str(h, "orgcode");
        x.officecode = str(o, "officecode");
        x.doccode = str(d, "doccode");
        x.regidate = day;
        x.regitime = str(sched, "regitime");
        x.slot = slot;
        // The prepay ID is made up here from a random UUID with a "wx" prefix, and no WeChat Pay
        // order is created; with WeChat Pay itself the prepay ID is returned by its unified order
        // API.
        x.prepayId = "wx" + UUID.randomUUID().toString().replace("-", "");
        orders.add(x);
        JsonObject pay = new JsonObject();
        pay.addProperty("appId", "WX_APP_ID_PLACEHOLDER");
        pay.addProperty("partnerId", "WX_PARTNER_ID_PLACEHOLDER");
        pay.addProperty("prePayId", x.prepayId);
        pay.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        pay.addProperty("timeStamp", String.valueOf(st.now() / 1000));
        // This sign is the hex of Java's String.hashCode over the prepay ID and kid, with an
        // "MD5-" prefix, so it is not an MD5 digest; WeChat Pay signs the sorted payment
        // parameters with the merchant key, so a client that checks this sign against WeChat's
        // rule will not get a match.
        pay.addProperty("sign", "MD5-" + Integer.toHexString((x.prepayId + x.kid).hashCode()));
        pay.addProperty("kid", x.kid);
        return Reply.ok(pay);
    }

    /** The user's appointments (of one patient if healthId is given), newest first, paged. */
    Object myOrders(Req r) {
        State.User u = signedIn(r);
        String healthId = r.text("healthId");
        int page = Math.max(1, r.intParam("pageNum") == null ? 1 : r.intParam("pageNum"));
        int size = Math.max(1, r.intParam("pageSize") == null ? 10 : r.intParam("pageSize"));
        List<Order> mine = new ArrayList<Order>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order x = orders.get(i);
            if (x.userId.equals(u.userId) && (healthId == null || healthId.equals(x.healthId))) {
                mine.add(x);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
            Order x = mine.get(i);
            Card c = cards.get(x.healthId);
            JsonObject o = new JsonObject();
            o.addProperty("kid", x.kid);
            o.addProperty("orderstatus", x.status);
            o.addProperty("username", c == null ? "" : c.username);
            for (String k : new String[]{"orgname", "officename", "docname", "regidate", "regitime", "price"}) {
                o.addProperty(k, str(x.slot, k));
            }
            if ("1".equals(x.status)) {
                o.addProperty("rcptUrl", r.baseUrl() + "hospital/receipt/" + x.kid);
            }
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("respList", list);
        out.addProperty("total", mine.size());
        return Reply.ok(out);
    }

    /** type 0 cancels an unpaid appointment, type 1 refunds a paid one; either ends cancelled (3). */
    Object cancel(Req r) {
        State.User u = signedIn(r);
        String kid = r.text("kid");
        Integer type = r.intParam("type");
        Order x = null;
        for (Order o : orders) {
            if (o.kid.equals(kid) && o.userId.equals(u.userId)) {
                x = o;
            }
        }
        if (x == null) {
            throw Reply.refuse(5501, "预约记录不存在");
        }
        if (type == null || (type != 0 && type != 1)) {
            throw Reply.refuse(1001, "请求参数不完整");
        }
        if ("3".equals(x.status)) {
            throw Reply.refuse(5502, "该预约已取消");
        }
        String need = type == 0 ? "0" : "1";
        if (!need.equals(x.status)) {
            throw Reply.refuse(5502, type == 0 ? "该预约已缴费，请申请退款" : "该预约未缴费，无需退款");
        }
        x.status = "3";
        return Reply.ok();
    }

    // ---- health cards

    Object cardList(Req r) {
        State.User u = signedIn(r);
        JsonArray list = new JsonArray();
        for (Card c : cards.values()) {
            if (c.userId.equals(u.userId)) {
                JsonObject user = new JsonObject();
                user.addProperty("username", c.username);
                user.addProperty("usertel", c.usertel);
                user.addProperty("cardno", c.cardno);
                JsonObject o = new JsonObject();
                o.addProperty("healthid", c.healthId);
                o.add("user", user);
                list.add(o);
            }
        }
        JsonObject out = new JsonObject();
        out.add("healthCardInfoList", list);
        return Reply.ok(out);
    }

    /** {birthday, cardno, cardtype, smscode, username, usersex (1/2), usertel}: binds a card after the SMS code. */
    Object bind(Req r) {
        State.User u = signedIn(r);
        String name = r.text("username");
        String cardno = r.text("cardno");
        String tel = r.text("usertel");
        String code = r.text("smscode");
        String sex = r.text("usersex");
        if (name == null || cardno == null || tel == null || code == null || r.text("birthday") == null) {
            throw Reply.refuse(1001, "请求参数不完整");
        }
        cardno = cardno.toUpperCase(Locale.ROOT);
        if (!AccountArea.validIdCard(cardno)) {
            throw Reply.refuse(5406, "身份证号码不正确");
        }
        if (!"1".equals(sex) && !"2".equals(sex)) {
            throw Reply.refuse(1001, "请选择性别");
        }
        for (Card c : cards.values()) {
            if (c.userId.equals(u.userId) && c.cardno.equals(cardno)) {
                throw Reply.refuse(5407, "该就诊人已绑定");
            }
        }
        switch (st.useSmsCode(tel, code)) {
            case OK:
                break;
            case EXPIRED:
                throw Reply.refuse(1105, "验证码已过期，请重新获取");
            default:
                throw Reply.refuse(1104, "验证码错误");
        }
        Card c = new Card();
        c.healthId = "HC" + st.nextId();
        c.userId = u.userId;
        c.username = name;
        c.usersex = sex;
        c.birthday = r.text("birthday");
        c.cardno = cardno;
        c.usertel = tel;
        c.socialId = "4290040" + c.healthId.substring(2) + cardno.substring(14);
        c.qr = qrPng("XTHC:" + c.socialId + ":" + c.healthId);
        cards.put(c.healthId, c);
        JsonObject d = new JsonObject();
        d.addProperty("cardtype", "01");
        d.addProperty("cardno", c.cardno);
        d.addProperty("username", c.username);
        d.addProperty("usersex", c.usersex);
        d.addProperty("birthday", c.birthday);
        d.addProperty("usertel", c.usertel);
        JsonObject out = new JsonObject();
        out.addProperty("errcode", 0);
        out.add("data", d);
        return Reply.ok(out);
    }

    Object cardDetail(Req r) {
        Card c = myCard(r);
        JsonObject user = new JsonObject();
        user.addProperty("username", c.username);
        user.addProperty("usersex", c.usersex);
        user.addProperty("birthday", c.birthday);
        user.addProperty("cardtype", "01");
        user.addProperty("cardno", c.cardno);
        user.addProperty("usertel", c.usertel);
        JsonObject info = new JsonObject();
        info.addProperty("qrimg", c.qr);
        info.add("user", user);
        JsonObject social = new JsonObject();
        social.addProperty("socialId", c.socialId);
        JsonObject out = new JsonObject();
        out.add("healthCardInfo", info);
        out.add("socialLoginInfo", social);
        return Reply.ok(out);
    }

    Object unbind(Req r) {
        Card c = myCard(r);
        cards.remove(c.healthId);
        return Reply.ok();
    }

    // ---- records and organisations

    /** One part of the records of a bound card's ID number ("archive" is the basic archive). */
    Object record(Req r, String part) {
        State.User u = signedIn(r);
        String idCard = r.text("idCard");
        boolean bound = false;
        for (Card c : cards.values()) {
            bound |= c.userId.equals(u.userId) && c.cardno.equalsIgnoreCase(idCard == null ? "" : idCard);
        }
        if (!bound) {
            throw Reply.refuse(5601, "只能查看已绑定就诊人的健康档案");
        }
        JsonObject all = obj(obj(health(), "records"), idCard.toUpperCase(Locale.ROOT));
        if (part.equals("archive")) {
            JsonObject a = obj(all, "archive").deepCopy();
            for (String k : new String[]{"jzs", "jbs", "gms", "hjblys", "cjqk"}) {
                if (!a.has(k)) {
                    a.add(k, new JsonArray());
                }
            }
            if (!a.has("record")) {
                a.add("record", new JsonObject());
            }
            return Reply.ok(a);
        }
        JsonObject out = new JsonObject();
        out.add(part, all.has(part) ? all.get(part) : new JsonArray());
        return Reply.ok(out);
    }

    Object orgs(Req r) {
        signedIn(r);
        JsonObject out = new JsonObject();
        JsonElement o = health().get("orgs");
        out.add("orgVoList", o == null ? new JsonArray() : o);
        return Reply.ok(out);
    }

    // ---- helpers

    private boolean holds(Order x) {
        return "0".equals(x.status) || "1".equals(x.status) || "4".equals(x.status);
    }

    private JsonObject slot(JsonObject h, JsonObject o, JsonObject d, JsonObject s, String day) {
        int taken = 0;
        for (Order x : orders) {
            if (holds(x) && x.doccode.equals(str(d, "doccode")) && x.regidate.equals(day)
                    && x.regitime.equals(str(s, "regitime"))) {
                taken++;
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("orgcode", str(h, "orgcode"));
        out.addProperty("orgname", str(h, "orgname"));
        out.addProperty("officecode", str(o, "officecode"));
        out.addProperty("officename", str(o, "officename"));
        out.addProperty("doccode", str(d, "doccode"));
        out.addProperty("docname", str(d, "docname"));
        out.addProperty("docjobname", str(d, "docjobname"));
        out.addProperty("docjobtype", str(d, "docjobtype"));
        out.addProperty("docprject", str(d, "docprject"));
        out.addProperty("price", str(d, "price"));
        out.addProperty("regidate", day);
        out.addProperty("regitime", str(s, "regitime"));
        out.addProperty("regitimetype", str(s, "regitimetype"));
        out.addProperty("remnum", String.valueOf(Math.max(0, s.get("num").getAsInt() - taken)));
        return out;
    }

    private List<String> planDays() {
        List<String> days = new ArrayList<String>();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(st.now());
        for (int i = 0; i < 7; i++) {
            days.add(new SimpleDateFormat(DAY, Locale.ROOT).format(c.getTime()));
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    private Card myCard(Req r) {
        State.User u = signedIn(r);
        Card c = cards.get(r.text("healthId"));
        if (c == null || !c.userId.equals(u.userId)) {
            throw Reply.refuse(5405, "就诊人不存在或已解绑");
        }
        return c;
    }

    private JsonObject hospital(String code) {
        return find(list(health(), "hospitals"), "orgcode", code, "医院不存在");
    }

    private static JsonObject office(JsonObject h, String code) {
        return find(list(h, "offices"), "officecode", code, "科室不存在");
    }

    private static JsonObject doctor(JsonObject o, String code) {
        return find(list(o, "doctors"), "doccode", code, "医生不存在");
    }

    private static JsonObject find(List<JsonObject> list, String key, String value, String missing) {
        for (JsonObject o : list) {
            if (str(o, key).equals(value)) {
                return o;
            }
        }
        throw Reply.refuse(5401, missing);
    }

    private JsonObject health() {
        JsonElement e = st.data("health");
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static JsonObject obj(JsonObject parent, String key) {
        JsonElement e = parent.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static List<JsonObject> list(JsonObject parent, String key) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        JsonElement e = parent.get(key);
        if (e != null && e.isJsonArray()) {
            for (Iterator<JsonElement> it = e.getAsJsonArray().iterator(); it.hasNext(); ) {
                out.add(it.next().getAsJsonObject());
            }
        }
        return out;
    }

    private static JsonObject pick(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) {
            out.addProperty(k, str(o, k));
        }
        return out;
    }

    private static JsonObject resp(JsonArray list) {
        JsonObject out = new JsonObject();
        out.add("respList", list);
        return Reply.ok(out);
    }

    private State.User signedIn(Req r) {
        State.User u = st.userByToken(r.token());
        if (u == null) {
            throw Reply.refuse(401, "登录已失效，请重新登录");
        }
        return u;
    }

    /** A QR code of the text as Base64 PNG (black modules on white). */
    static String qrPng(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) {
                    img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (Exception e) {
            throw new IllegalStateException("QR code", e);
        }
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
