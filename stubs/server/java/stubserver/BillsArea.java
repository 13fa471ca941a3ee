package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Endpoints of water bills, auto-pay, education fees, the bank e-wallet and its agent-payment
 * authorisation, and coupons. All under rrb-open-app-zhxt/, replies in the Result shape.
 * <p>
 * Operator data (stubs/server/data/bills.json): "waterAccounts" (the water company's accounts and
 * their monthly bills, a bill's month given as months before the server started; a negative
 * number is a bill not issued yet), "waterNotices" and "waterReports" (by service code),
 * "waterEntity", "schools" (with their fee items and student rolls), "coupons", "bankWallets" (the
 * bank's e-wallet accounts, by phone) and "payActivities". State kept here: bindings, payments,
 * auto-pay, students bound, e-wallet balances and authorisations, coupons taken.
 * <p>
 * The checkout (pay/payment/recharge, CardArea) reports a paid order with {@link #orderPaid} and
 * pays with the e-wallet through {@link #ewalletPay}; {@link #of} finds the area of a State.
 */
public class BillsArea implements Area {

    static final String CITY = "xt.zls.cq";
    static final String TOWN = "xt.zls.cj";
    /** payItem of a water bill in the checkout: 4 city, 6 town (WaterCollectMoneyActivity). */
    static final int PAY_ITEM_CITY = 4;
    static final int PAY_ITEM_TOWN = 6;
    /** Single e-wallet payment limit (AutoSettingdetailActivity tells the user so). */
    static final BigDecimal EWALLET_LIMIT = new BigDecimal("1000");
    static final int CODE_AGENT_SIGN = 9;

    private static final Map<State, BillsArea> AREAS = new WeakHashMap<State, BillsArea>();

    /** The bills area registered on that State (null if none). */
    public static BillsArea of(State state) {
        synchronized (AREAS) {
            return AREAS.get(state);
        }
    }

    private State st;
    private long anchor;

    /** One water account's bills as the water company keeps them, plus what was paid here. */
    static final class Water {
        String zlsNo;
        String code;
        String userName;
        String userAdd;
        String userNum;
        final List<Bill> bills = new ArrayList<Bill>();
        /** Money paid here beyond the bills it settled ("结余"). */
        BigDecimal credit = BigDecimal.ZERO;
        final List<JsonObject> payments = new ArrayList<JsonObject>();
    }

    static final class Bill {
        String month;
        long issuedAt;
        int sl;
        int qm;
        int zm;
        BigDecimal amount;
        boolean paid;
        String paidAt;
    }

    static final class Binding {
        String id;
        String userId;
        String code;
        String serialno;
    }

    static final class AutoPay {
        String id;
        String userId;
        String serialNo;
        String type;
        boolean open;
        long openedAt;
        String openDate;
        int payCount;
        BigDecimal payTotal = BigDecimal.ZERO;
        final List<JsonObject> records = new ArrayList<JsonObject>();
    }

    static final class Wallet {
        String phone;
        String realName;
        String idCard;
        String bankAccount;
        String cardAccount;
        /** "20" authorisation to renew, "30" signed. */
        String processStatus;
        BigDecimal balance;
        BigDecimal bankBalance;
        String grantExpiredTime;
        String pendingOrderNo;
    }

    static final class Student {
        String userId;
        String schoolId;
        String studentId;
        String studentName;
        int cardType;
    }

    static final class Taken {
        String couponId;
        String name;
        int usageType;
        long start;
        long end;
        int status;
    }

    private final Map<String, Water> water = new LinkedHashMap<String, Water>();
    private final List<Binding> bindings = new ArrayList<Binding>();
    private final Map<String, AutoPay> autoPays = new LinkedHashMap<String, AutoPay>();
    private final List<JsonObject> feedbacks = new ArrayList<JsonObject>();
    private final Map<String, Wallet> walletsByPhone = new HashMap<String, Wallet>();
    private final List<Student> students = new ArrayList<Student>();
    private final Map<String, String> nonTaxBills = new HashMap<String, String>();
    private final Map<String, List<Taken>> coupons = new HashMap<String, List<Taken>>();

    @Override
    public void register(StubServer s, State state) {
        this.st = state;
        synchronized (AREAS) {
            AREAS.put(state, this);
        }
        s.route("GET", "entity/getEntityByZlsCode", this::entity);
        s.route("POST", "entity/updateBinding", this::updateBinding);
        s.route("GET", "entity/notice/getNoticeByPage", this::notices);
        s.route("GET", "entity/file/getEntFileByPage", this::reports);
        s.route("GET", "entity/file/*", this::reportFile);
        s.route("GET", "tapWater/getUserWaterRateByZlsno", this::waterRate);
        s.route("GET", "tapWater/queryUserGetSfInfoByZlsno", this::waterPayments);
        s.route("GET", "tapWater/queryUserSFUsageInfoByZlsno", this::waterUsage);
        s.route("GET", "autoPayment/zhxt/status", this::autoStatus);
        s.route("GET", "autoPayment/zhxt/autoPayInfo", this::autoInfo);
        s.route("GET", "autoPayment/zhxt/autoPayDetail", this::autoDetail);
        s.route("GET", "autoPayment/zhxt/autoPayPager", this::autoRecords);
        s.route("GET", "autoPayment/zhxt/checkIsSetPassword", this::checkIsSetPassword);
        s.route("POST", "autoPayment/zhxt/openAutoPayment", this::openAutoPay);
        s.route("POST", "autoPayment/zhxt/closeAutoPay", this::closeAutoPay);
        s.route("POST", "autoPayment/zhxt/feedBack", this::feedBack);
        s.route("GET", "nonTax/education/getSchoolList", this::schools);
        s.route("POST", "nonTax/education/studentsBinding", this::studentsBinding);
        s.route("GET", "nonTax/education/studentsBindingPager", this::studentsPager);
        s.route("GET", "nonTax/education/pager", this::feeItems);
        s.route("GET", "nonTax/getNonTaxPayUrl", this::nonTaxPayUrl);
        s.route("GET", "nonTax/cashier", this::nonTaxCashier);
        s.route("GET", "pay/walletcard/list", this::walletCards);
        s.route("GET", "abchina/walletCard/info", this::walletCardInfo);
        s.route("POST", "abchina/queryStateAndBalance", this::queryStateAndBalance);
        s.route("POST", "abchina/recharge", this::abcRecharge);
        s.route("POST", "abchina/agentSign/apply", this::agentApply);
        s.route("POST", "abchina/agentSign/sendMessage", this::agentSendMessage);
        s.route("POST", "abchina/agentSign/confirm", this::agentConfirm);
        s.route("GET", "activityCoupon/app/getUserActivityInfo", this::activities);
        s.route("GET", "activityCoupon/app/getCouponPager", this::couponPager);
        s.route("GET", "activityCoupon/app/getCouponLimitPayType", this::couponPayTypes);
        s.route("POST", "activityCoupon/app/getCoupon", this::getCoupon);
        s.route("GET", "activityCoupon/app/getUserCouponPager", this::userCoupons);
    }

    // ---- operator data, read when first needed (the data file may be loaded after register)

    private boolean loaded;

    private void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        anchor = st.now();
        for (JsonElement e : array("waterAccounts")) {
            JsonObject o = e.getAsJsonObject();
            Water w = new Water();
            w.zlsNo = str(o, "zlsNo");
            w.code = str(o, "code");
            w.userName = str(o, "userName");
            w.userAdd = str(o, "userAdd");
            w.userNum = str(o, "userNum");
            for (JsonElement b : o.getAsJsonArray("bills")) {
                JsonObject bo = b.getAsJsonObject();
                Bill bill = new Bill();
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(anchor);
                c.set(Calendar.DAY_OF_MONTH, 1);
                c.set(Calendar.HOUR_OF_DAY, 0);
                c.set(Calendar.MINUTE, 0);
                c.set(Calendar.SECOND, 0);
                c.set(Calendar.MILLISECOND, 0);
                c.add(Calendar.MONTH, -bo.get("monthsAgo").getAsInt());
                bill.issuedAt = c.getTimeInMillis();
                bill.month = new SimpleDateFormat("yyyy-MM", Locale.ROOT).format(c.getTime());
                bill.qm = bo.get("qm").getAsInt();
                bill.zm = bo.get("zm").getAsInt();
                bill.sl = bill.zm - bill.qm;
                bill.amount = bo.get("amount").getAsBigDecimal();
                bill.paid = bo.has("paid") && bo.get("paid").getAsBoolean();
                if (bill.paid) {
                    bill.paidAt = bill.month + "-20 10:00:00";
                }
                w.bills.add(bill);
            }
            water.put(w.zlsNo, w);
        }
        for (JsonElement e : array("bankWallets")) {
            JsonObject o = e.getAsJsonObject();
            Wallet w = new Wallet();
            w.phone = str(o, "phone");
            w.realName = str(o, "realName");
            w.idCard = str(o, "idCard");
            w.bankAccount = str(o, "bankAccount");
            w.cardAccount = str(o, "cardAccount");
            w.processStatus = str(o, "processStatus");
            w.balance = o.get("balance").getAsBigDecimal();
            w.bankBalance = o.get("bankBalance").getAsBigDecimal();
            w.grantExpiredTime = str(o, "grantExpiredTime");
            walletsByPhone.put(w.phone, w);
        }
    }

    private JsonArray array(String key) {
        JsonElement e = st.data(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private JsonObject object(String key) {
        JsonElement e = st.data(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    // ---- water: company status, bindings, notices, reports

    /** The water company's status banner (settlement day, maintenance). */
    Object entity(Req r) {
        signedIn(r);
        JsonObject e = object("waterEntity");
        JsonObject o = new JsonObject();
        o.addProperty("isSettlementDay", e.has("isSettlementDay") && e.get("isSettlementDay").getAsBoolean());
        o.addProperty("monthlySettlementExplain", str(e, "monthlySettlementExplain"));
        o.addProperty("maintainFlag", e.has("maintainFlag") ? e.get("maintainFlag").getAsInt() : 0);
        o.addProperty("maintainExplain", str(e, "maintainExplain"));
        o.addProperty("status", 0);
        return Reply.ok(o);
    }

    /**
     * ?code&pageNum&pageSize: the user's bound account numbers of that water service. The route
     * entity/getEntBindingInfo is CardArea's (bus cards, code xt.bus), which hands other codes here.
     */
    public Object bindingInfo(Req r) {
        State.User u = signedIn(r);
        String code = r.text("code");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (Binding b : bindings) {
            if (b.userId.equals(u.userId) && b.code.equals(code)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", b.id);
                o.addProperty("serialno", b.serialno);
                rows.add(o);
            }
        }
        return Reply.ok(page(r, rows));
    }

    /**
     * {code, serialno} binds an account number of that service (it must exist there and not be
     * bound yet); {id, isDeleted: 1} unbinds the user's binding.
     */
    Object updateBinding(Req r) {
        State.User u = signedIn(r);
        load();
        String id = r.text("id");
        String code = r.text("code");
        String serialno = r.text("serialno");
        if ("1".equals(r.text("isDeleted")) && id != null) {
            for (Binding b : bindings) {
                if (b.id.equals(id) && b.userId.equals(u.userId)) {
                    bindings.remove(b);
                    return Reply.ok();
                }
            }
            throw Reply.refuse(2703, "绑定记录不存在");
        }
        if (code == null || serialno == null) {
            throw Reply.refuse(1001, "请输入档案号");
        }
        Water w = water.get(serialno);
        if (w == null || !w.code.equals(code)) {
            throw Reply.refuse(2701, "档案号不存在，请核对后重新输入");
        }
        for (Binding b : bindings) {
            if (b.userId.equals(u.userId) && b.serialno.equals(serialno)) {
                throw Reply.refuse(2702, "该档案号已绑定");
            }
        }
        Binding b = new Binding();
        b.id = "wb" + st.nextId();
        b.userId = u.userId;
        b.code = code;
        b.serialno = serialno;
        bindings.add(b);
        return Reply.ok();
    }

    /** ?code&pageNum&pageSize: the service's notices, newest first. */
    Object notices(Req r) {
        signedIn(r);
        List<JsonObject> rows = new ArrayList<JsonObject>();
        JsonElement list = object("waterNotices").get(r.text("code") == null ? "" : r.text("code"));
        if (list != null) {
            for (JsonElement e : list.getAsJsonArray()) {
                rows.add(e.getAsJsonObject());
            }
        }
        rows.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
        return Reply.ok(page(r, rows));
    }

    /** ?code&pageNum&pageSize: water quality reports; path lists the files served under entity/file/. */
    Object reports(Req r) {
        signedIn(r);
        List<JsonObject> rows = new ArrayList<JsonObject>();
        JsonElement list = object("waterReports").get(r.text("code") == null ? "" : r.text("code"));
        if (list != null) {
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject d = e.getAsJsonObject();
                StringBuilder path = new StringBuilder();
                for (JsonElement f : d.getAsJsonArray("files")) {
                    if (path.length() > 0) {
                        path.append(',');
                    }
                    path.append(r.baseUrl()).append("entity/file/").append(f.getAsString());
                }
                JsonObject o = new JsonObject();
                o.addProperty("description", str(d, "description"));
                o.addProperty("path", path.toString());
                rows.add(o);
            }
        }
        return Reply.ok(page(r, rows));
    }

    /** GET entity/file/{name}.pdf: a one-page PDF naming the report, made when asked for. */
    Object reportFile(Req r) {
        String name = r.tail;
        boolean known = false;
        for (Map.Entry<String, JsonElement> e : object("waterReports").entrySet()) {
            for (JsonElement d : e.getValue().getAsJsonArray()) {
                for (JsonElement f : d.getAsJsonObject().getAsJsonArray("files")) {
                    known |= f.getAsString().equals(name);
                }
            }
        }
        if (!known || !name.endsWith(".pdf")) {
            return new Reply.Raw(404, "text/plain;charset=UTF-8", "no such file".getBytes(StandardCharsets.UTF_8));
        }
        return new Reply.Raw(200, "application/pdf", pdf("Water quality report " + name.replaceAll("[^A-Za-z0-9.-]", "")));
    }

    /** A minimal valid PDF (one page, one line of Helvetica text), with its cross-reference table. */
    static byte[] pdf(String text) {
        String stream = "BT /F1 18 Tf 50 780 Td (" + text.replace("\\", "").replace("(", "").replace(")", "") + ") Tj ET";
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
        };
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) {
            out.append(String.format(Locale.ROOT, "%010d 00000 n \n", off));
        }
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // ---- water: amount due, payments, usage

    /**
     * ?zlsNo&areaType: the account (areaType 1 city, 0 town) with its amount due (qfMoney; negative
     * is money paid in advance), the month of the oldest unpaid bill and the last meter reading.
     */
    Object waterRate(Req r) {
        signedIn(r);
        Water w = account(r.text("zlsNo"), r.text("areaType"));
        settleAutoPay();
        Bill last = null;
        String qfDate = null;
        for (Bill b : issued(w)) {
            last = b;
            if (!b.paid && qfDate == null) {
                qfDate = b.month;
            }
        }
        JsonObject item = new JsonObject();
        item.addProperty("userId", w.zlsNo);
        item.addProperty("userName", w.userName);
        item.addProperty("userAdd", w.userAdd);
        item.addProperty("userNum", w.userNum);
        item.addProperty("area", CITY.equals(w.code) ? "城区" : "东区城郊");
        item.addProperty("qfMoney", due(w).toPlainString());
        item.addProperty("qfDate", qfDate);
        item.addProperty("zm", last == null ? "0" : String.valueOf(last.zm));
        item.addProperty("sl", last == null ? "0" : String.valueOf(last.sl));
        item.addProperty("buildDate", st.timestamp().substring(0, 10));
        JsonObject o = new JsonObject();
        o.add("item", item);
        o.add("sysInfo", sysInfo());
        return Reply.ok(o);
    }

    /** ?areaType&zlsNo: the payments made to the account here, newest first. */
    Object waterPayments(Req r) {
        signedIn(r);
        Water w = account(r.text("zlsNo"), r.text("areaType"));
        JsonArray items = new JsonArray();
        for (int i = w.payments.size() - 1; i >= 0; i--) {
            items.add(w.payments.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("item", items);
        o.add("sysInfo", sysInfo());
        return Reply.ok(o);
    }

    /** ?areaType&startDate&endDate (yyyy-MM)&type&zlsNo: the monthly bills in that range with their totals. */
    Object waterUsage(Req r) {
        signedIn(r);
        Water w = account(r.text("zlsNo"), r.text("areaType"));
        settleAutoPay();
        String from = r.text("startDate");
        String to = r.text("endDate");
        if (from == null || to == null || from.compareTo(to) > 0) {
            throw Reply.refuse(1001, "开始月份不可大于结束月份");
        }
        JsonArray items = new JsonArray();
        int totalWater = 0;
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal paid = BigDecimal.ZERO;
        List<Bill> bills = issued(w);
        Collections.reverse(bills);
        for (Bill b : bills) {
            if (b.month.compareTo(from) < 0 || b.month.compareTo(to) > 0) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("userId", w.zlsNo);
            o.addProperty("userName", w.userName);
            o.addProperty("inputDate", b.month);
            o.addProperty("qm", String.valueOf(b.qm));
            o.addProperty("zm", String.valueOf(b.zm));
            o.addProperty("sl", String.valueOf(b.sl));
            o.addProperty("sfMoney", b.amount.toPlainString());
            o.addProperty("accountState", b.paid ? "已缴" : "未缴");
            o.addProperty("sfGetDate", b.paidAt);
            items.add(o);
            totalWater += b.sl;
            total = total.add(b.amount);
            if (b.paid) {
                paid = paid.add(b.amount);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("totalWater", totalWater);
        o.addProperty("totalWaterAmount", total);
        o.addProperty("payAmount", paid);
        o.add("item", items);
        o.add("sysInfo", sysInfo());
        return Reply.ok(o);
    }

    /**
     * Called by the checkout when an order is paid: a water-bill order (payItem 4 city, 6 town;
     * extraInfo {"zlsno","sfMoney"}) settles the account's bills, oldest first; what is left is
     * kept as credit. Other pay items are ignored.
     */
    public synchronized void orderPaid(String userId, int payItem, String extraInfo, BigDecimal amount) {
        if (payItem != PAY_ITEM_CITY && payItem != PAY_ITEM_TOWN || extraInfo == null) {
            return;
        }
        load();
        JsonObject extra = com.google.gson.JsonParser.parseString(extraInfo).getAsJsonObject();
        Water w = water.get(str(extra, "zlsno"));
        if (w != null) {
            pay(w, amount, "在线缴费");
        }
    }

    /** Whether the checkout may take a water-bill order: the account exists and the amount covers what is due. */
    public synchronized String refuseWaterOrder(int payItem, String extraInfo, BigDecimal amount) {
        if (payItem != PAY_ITEM_CITY && payItem != PAY_ITEM_TOWN) {
            return null;
        }
        load();
        JsonObject extra = extraInfo == null ? new JsonObject() : com.google.gson.JsonParser.parseString(extraInfo).getAsJsonObject();
        Water w = water.get(str(extra, "zlsno"));
        if (w == null) {
            return "档案号不存在";
        }
        if (amount == null || amount.signum() <= 0 || amount.compareTo(due(w)) < 0) {
            return "缴费金额必须大于欠费金额";
        }
        return null;
    }

    private void pay(Water w, BigDecimal amount, String how) {
        w.credit = w.credit.add(amount);
        for (Bill b : issued(w)) {
            if (!b.paid && w.credit.compareTo(b.amount) >= 0) {
                w.credit = w.credit.subtract(b.amount);
                b.paid = true;
                b.paidAt = st.timestamp();
            }
        }
        w.payments.add(payment(w, amount, how));
    }

    private JsonObject payment(Water w, BigDecimal amount, String how) {
        JsonObject p = new JsonObject();
        p.addProperty("userId", w.zlsNo);
        p.addProperty("userName", w.userName);
        p.addProperty("getId", "sf" + st.nextId());
        p.addProperty("getMoney", amount.toPlainString());
        p.addProperty("getDate", st.timestamp());
        p.addProperty("sfDate", st.timestamp().substring(0, 7));
        p.addProperty("sfHuman", how);
        return p;
    }

    /** Unpaid issued bills minus credit. */
    private BigDecimal due(Water w) {
        BigDecimal d = w.credit.negate();
        for (Bill b : issued(w)) {
            if (!b.paid) {
                d = d.add(b.amount);
            }
        }
        return d;
    }

    /** The bills issued by now on the stand-in's clock, oldest first. */
    private List<Bill> issued(Water w) {
        List<Bill> out = new ArrayList<Bill>();
        for (Bill b : w.bills) {
            if (b.issuedAt <= st.now()) {
                out.add(b);
            }
        }
        out.sort((a, b) -> a.month.compareTo(b.month));
        return out;
    }

    private Water account(String zlsNo, String areaType) {
        load();
        Water w = zlsNo == null ? null : water.get(zlsNo);
        if (w == null || areaType != null && !areaType.equals(CITY.equals(w.code) ? "1" : "0")) {
            throw Reply.refuse(2701, "档案号不存在，请核对后重新输入");
        }
        return w;
    }

    private static JsonObject sysInfo() {
        JsonObject s = new JsonObject();
        s.addProperty("sucessFlag", "1");
        s.addProperty("error", "");
        return s;
    }

    // ---- water auto-pay (from the bank e-wallet)

    /** ?code (areaType): the user's bound accounts of that area, each with whether auto-pay is on. */
    Object autoStatus(Req r) {
        State.User u = signedIn(r);
        settleAutoPay();
        String code = "0".equals(r.text("code")) ? TOWN : CITY;
        JsonArray list = new JsonArray();
        for (Binding b : bindings) {
            if (b.userId.equals(u.userId) && b.code.equals(code)) {
                AutoPay a = autoPays.get(b.serialno);
                JsonObject o = new JsonObject();
                o.addProperty("serialno", b.serialno);
                o.addProperty("type", CITY.equals(code) ? "1" : "0");
                o.addProperty("isAutoPay", a != null && a.open ? 1 : 0);
                list.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return Reply.ok(o);
    }

    /** ?serialNo&type: the account and the last automatic payment. */
    Object autoInfo(Req r) {
        State.User u = signedIn(r);
        settleAutoPay();
        Water w = boundAccount(u, r.text("serialNo"));
        AutoPay a = autoPays.get(w.zlsNo);
        JsonObject o = new JsonObject();
        o.addProperty("serialNo", w.zlsNo);
        o.addProperty("name", w.userName);
        o.addProperty("address", w.userAdd);
        o.addProperty("util", w.userNum);
        JsonObject rec = new JsonObject();
        if (a != null && !a.records.isEmpty()) {
            JsonObject last = a.records.get(a.records.size() - 1);
            rec.addProperty("id", str(last, "id"));
            rec.addProperty("createTime", str(last, "createTime"));
            rec.addProperty("actualAmount", str(last, "actualAmount"));
        }
        o.add("recordData", rec);
        return Reply.ok(o);
    }

    /** ?serialNo&type: how long auto-pay has been on, how often and how much it paid. */
    Object autoDetail(Req r) {
        State.User u = signedIn(r);
        settleAutoPay();
        Water w = boundAccount(u, r.text("serialNo"));
        AutoPay a = autoPays.get(w.zlsNo);
        if (a == null) {
            throw Reply.refuse(2706, "未开通自动缴费");
        }
        return Reply.ok(autoJson(a));
    }

    /** ?serialNo&type&pageNum&pageSize: the automatic payments, newest first. */
    Object autoRecords(Req r) {
        State.User u = signedIn(r);
        settleAutoPay();
        Water w = boundAccount(u, r.text("serialNo"));
        AutoPay a = autoPays.get(w.zlsNo);
        List<JsonObject> rows = new ArrayList<JsonObject>();
        if (a != null) {
            rows.addAll(a.records);
            Collections.reverse(rows);
        }
        return Reply.ok(page(r, rows));
    }

    Object checkIsSetPassword(Req r) {
        State.User u = signedIn(r);
        JsonObject o = new JsonObject();
        o.addProperty("hasSet", u.payPassword != null);
        return Reply.ok(o);
    }

    /**
     * {serialNo, type, password}: turns auto-pay on for a bound account; needs a signed e-wallet
     * (2707 none, 2713 authorisation to renew) and the right payment password (2710 none set, 2709
     * wrong). Bills issued from now on are paid from the e-wallet.
     */
    Object openAutoPay(Req r) {
        State.User u = signedIn(r);
        settleAutoPay();
        Water w = boundAccount(u, r.text("serialNo"));
        Wallet wallet = wallet(u);
        if (wallet == null) {
            throw Reply.refuse(2707, "您暂未开通电子钱包");
        }
        if (!"30".equals(wallet.processStatus)) {
            throw Reply.refuse(2713, "您的电子钱包暂未成功签约");
        }
        if (u.payPassword == null) {
            throw Reply.refuse(2710, "您还未设置支付密码");
        }
        if (!u.payPassword.equals(r.text("password"))) {
            throw Reply.refuse(2709, "支付密码错误");
        }
        AutoPay a = autoPays.get(w.zlsNo);
        if (a != null && a.open) {
            throw Reply.refuse(2705, "该档案号已开通自动缴费");
        }
        if (a == null) {
            a = new AutoPay();
            a.id = "ap" + st.nextId();
            a.serialNo = w.zlsNo;
            autoPays.put(w.zlsNo, a);
        }
        a.userId = u.userId;
        a.type = r.text("type");
        a.open = true;
        a.openedAt = st.now();
        a.openDate = st.timestamp();
        return Reply.ok();
    }

    /** {serialNo, type}: turns auto-pay off (2706 when it is not on). */
    Object closeAutoPay(Req r) {
        State.User u = signedIn(r);
        settleAutoPay();
        Water w = boundAccount(u, r.text("serialNo"));
        AutoPay a = autoPays.get(w.zlsNo);
        if (a == null || !a.open) {
            throw Reply.refuse(2706, "未开通自动缴费");
        }
        a.open = false;
        return Reply.ok(autoJson(a));
    }

    /** {opinion, reason, type}: why the user closed auto-pay. */
    Object feedBack(Req r) {
        State.User u = signedIn(r);
        String reason = r.text("reason");
        if (reason == null) {
            throw Reply.refuse(1001, "请选择原因");
        }
        JsonObject f = new JsonObject();
        f.addProperty("userId", u.userId);
        f.addProperty("reason", reason);
        f.addProperty("opinion", r.text("opinion"));
        f.addProperty("createTime", st.timestamp());
        feedbacks.add(f);
        return Reply.ok();
    }

    /**
     * Pays, from the owner's e-wallet, every bill issued while auto-pay was on (a bill above the
     * single-payment limit or the balance stays unpaid).
     */
    private void settleAutoPay() {
        load();
        for (AutoPay a : autoPays.values()) {
            Water w = water.get(a.serialNo);
            State.User u = st.userById(a.userId);
            Wallet wallet = u == null ? null : wallet(u);
            if (!a.open || w == null || wallet == null || !"30".equals(wallet.processStatus)) {
                continue;
            }
            for (Bill b : issued(w)) {
                if (b.paid || b.issuedAt < a.openedAt || b.amount.compareTo(EWALLET_LIMIT) > 0
                        || wallet.balance.compareTo(b.amount) < 0) {
                    continue;
                }
                wallet.balance = wallet.balance.subtract(b.amount);
                b.paid = true;
                b.paidAt = st.timestamp();
                w.payments.add(payment(w, b.amount, "自动缴费"));
                a.payCount++;
                a.payTotal = a.payTotal.add(b.amount);
                JsonObject rec = new JsonObject();
                rec.addProperty("id", "ar" + st.nextId());
                rec.addProperty("createTime", st.timestamp());
                rec.addProperty("note", b.month + " 水费自动缴费");
                rec.addProperty("actualAmount", b.amount.toPlainString());
                a.records.add(rec);
            }
        }
    }

    private JsonObject autoJson(AutoPay a) {
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("serialNo", a.serialNo);
        o.addProperty("type", "0".equals(a.type) ? 0 : 1);
        o.addProperty("isAutoPay", a.open ? 1 : 0);
        o.addProperty("isDeleted", 0);
        o.addProperty("isSuccess", 1);
        o.addProperty("openDate", a.openDate);
        o.addProperty("openDuration", (int) ((st.now() - a.openedAt) / 86400000L) + 1);
        o.addProperty("payCount", a.payCount);
        o.addProperty("payTotalAmount", a.payTotal.intValue());
        o.addProperty("userId", a.userId);
        o.addProperty("updateTime", st.timestamp());
        return o;
    }

    private Water boundAccount(State.User u, String serialNo) {
        load();
        for (Binding b : bindings) {
            if (b.userId.equals(u.userId) && b.serialno.equals(serialNo)) {
                return water.get(serialNo);
            }
        }
        throw Reply.refuse(2704, "请先绑定该档案号");
    }

    // ---- education fees

    Object schools(Req r) {
        signedIn(r);
        JsonArray list = new JsonArray();
        for (JsonElement e : array("schools")) {
            JsonObject o = new JsonObject();
            o.addProperty("id", str(e.getAsJsonObject(), "id"));
            o.addProperty("name", str(e.getAsJsonObject(), "name"));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("dataList", list);
        return Reply.ok(o);
    }

    /**
     * {cardType, isDeleted, schoolId, studentId, studentName}: isDeleted 0 binds a student who is
     * on that school's roll under that name; 1 unbinds.
     */
    Object studentsBinding(Req r) {
        State.User u = signedIn(r);
        String schoolId = r.text("schoolId");
        String studentId = r.text("studentId");
        String name = r.text("studentName");
        if (schoolId == null || studentId == null) {
            throw Reply.refuse(1001, "请求参数不完整");
        }
        Student bound = null;
        for (Student s : students) {
            if (s.userId.equals(u.userId) && s.schoolId.equals(schoolId) && s.studentId.equals(studentId)) {
                bound = s;
            }
        }
        if ("1".equals(r.text("isDeleted"))) {
            if (bound == null) {
                throw Reply.refuse(2903, "未绑定该学生");
            }
            students.remove(bound);
            return Reply.ok(new JsonObject());
        }
        JsonObject school = school(schoolId);
        boolean onRoll = false;
        for (JsonElement e : school.getAsJsonArray("students")) {
            JsonObject s = e.getAsJsonObject();
            onRoll |= studentId.equals(str(s, "studentId")) && str(s, "studentName").equals(name);
        }
        if (!onRoll) {
            throw Reply.refuse(2901, "学生信息不匹配，请核对姓名和学号");
        }
        if (bound != null) {
            throw Reply.refuse(2902, "该学生已绑定");
        }
        Student s = new Student();
        s.userId = u.userId;
        s.schoolId = schoolId;
        s.studentId = studentId;
        s.studentName = name;
        Integer cardType = r.intParam("cardType");
        s.cardType = cardType == null ? 0 : cardType;
        students.add(s);
        return Reply.ok(new JsonObject());
    }

    Object studentsPager(Req r) {
        State.User u = signedIn(r);
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (Student s : students) {
            if (s.userId.equals(u.userId)) {
                JsonObject o = new JsonObject();
                o.addProperty("userId", s.userId);
                o.addProperty("schoolId", s.schoolId);
                o.addProperty("schoolName", str(school(s.schoolId), "name"));
                o.addProperty("studentId", s.studentId);
                o.addProperty("studentName", s.studentName);
                o.addProperty("cardType", s.cardType);
                rows.add(o);
            }
        }
        return Reply.ok(page(r, rows));
    }

    /** ?cardType&entId (school)&studentId&pageNum&pageSize: the school's fee items, paid or not for that student. */
    Object feeItems(Req r) {
        State.User u = signedIn(r);
        String schoolId = r.text("entId");
        String studentId = r.text("studentId");
        boolean bound = false;
        for (Student s : students) {
            bound |= s.userId.equals(u.userId) && s.schoolId.equals(schoolId) && s.studentId.equals(studentId);
        }
        if (!bound) {
            throw Reply.refuse(2903, "未绑定该学生");
        }
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonElement e : school(schoolId).getAsJsonArray("items")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("schoolId", schoolId);
            o.addProperty("status", 0);
            rows.add(o);
        }
        return Reply.ok(page(r, rows));
    }

    /** ?schoolStudentId (the fee item): a bill at the non-tax payment centre and its cashier page. */
    Object nonTaxPayUrl(Req r) {
        signedIn(r);
        String itemId = r.text("schoolStudentId");
        JsonObject item = null;
        for (JsonElement sc : array("schools")) {
            for (JsonElement e : sc.getAsJsonObject().getAsJsonArray("items")) {
                if (str(e.getAsJsonObject(), "id").equals(itemId)) {
                    item = e.getAsJsonObject();
                }
            }
        }
        if (item == null || !"1".equals(str(item, "paymentHeadTo"))) {
            throw Reply.refuse(2904, "缴费事项不存在");
        }
        String billNo = "NT" + st.nextId();
        nonTaxBills.put(billNo, itemId);
        JsonObject o = new JsonObject();
        o.addProperty("billNo", billNo);
        o.addProperty("payCode", str(item, "prefixCode") + billNo.substring(2));
        o.addProperty("payOrderNo", "PO" + billNo.substring(2));
        o.addProperty("bankCode", "ABC");
        o.addProperty("cashierUrl", r.baseUrl() + "nonTax/cashier?billNo=" + billNo);
        o.addProperty("payUrl", r.baseUrl() + "nonTax/cashier?billNo=" + billNo);
        return Reply.ok(o);
    }

    /** The non-tax payment centre's cashier page of a bill. */
    Object nonTaxCashier(Req r) {
        String itemId = nonTaxBills.get(r.text("billNo"));
        if (itemId == null) {
            return new Reply.Raw(404, "text/html;charset=UTF-8", "<html><body>账单不存在</body></html>".getBytes(StandardCharsets.UTF_8));
        }
        JsonObject item = null;
        for (JsonElement sc : array("schools")) {
            for (JsonElement e : sc.getAsJsonObject().getAsJsonArray("items")) {
                if (str(e.getAsJsonObject(), "id").equals(itemId)) {
                    item = e.getAsJsonObject();
                }
            }
        }
        return Reply.Raw.html("<html><head><meta charset=\"UTF-8\"></head><body><h3>非税缴费</h3><p>"
                + str(item, "paymentName") + "：" + str(item, "amount") + " 元</p><p>账单号 " + r.text("billNo")
                + "</p></body></html>");
    }

    private JsonObject school(String id) {
        for (JsonElement e : array("schools")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw Reply.refuse(2900, "学校不存在");
    }

    // ---- bank e-wallet and its agent-payment authorisation

    /** The user's e-wallet at the bank (found by the user's phone), or null. */
    private Wallet wallet(State.User u) {
        load();
        return walletsByPhone.get(u.phone);
    }

    /** The e-wallet of that user, for the checkout (null if none). */
    public synchronized BigDecimal ewalletBalance(String userId) {
        State.User u = st.userById(userId);
        Wallet w = u == null ? null : wallet(u);
        return w == null ? null : w.balance;
    }

    /**
     * For the checkout: pays from the user's e-wallet. Answers 0 when paid, else the app's code:
     * 901 no e-wallet, 902 not signed, 905 balance too low.
     */
    public synchronized int ewalletPay(String userId, BigDecimal amount) {
        State.User u = st.userById(userId);
        Wallet w = u == null ? null : wallet(u);
        if (w == null) {
            return 901;
        }
        if (!"30".equals(w.processStatus)) {
            return 902;
        }
        if (amount.compareTo(EWALLET_LIMIT) > 0 || w.balance.compareTo(amount) < 0) {
            return 905;
        }
        w.balance = w.balance.subtract(amount);
        return 0;
    }

    /** The user's cards: the e-wallet (cardType "0") when the bank has one for the user's phone. */
    Object walletCards(Req r) {
        State.User u = signedIn(r);
        settleAutoPay();
        Wallet w = wallet(u);
        JsonArray list = new JsonArray();
        if (w != null) {
            JsonObject c = new JsonObject();
            c.addProperty("id", "wc" + w.phone);
            c.addProperty("cardType", "0");
            c.addProperty("processStatus", w.processStatus);
            c.addProperty("cardAccount", w.cardAccount);
            c.addProperty("balance", w.balance.toPlainString());
            c.addProperty("bindingBank", "农业银行");
            c.addProperty("bindingBankAccount", w.bankAccount);
            c.addProperty("grantPhone", w.phone);
            c.addProperty("grantExpiredTime", w.grantExpiredTime);
            c.addProperty("userId", u.userId);
            list.add(c);
        }
        JsonObject o = new JsonObject();
        o.add("cardList", list);
        return Reply.ok(o);
    }

    /** ?cardType: the e-wallet's state and its holder (processStatus 0 when the user has none). */
    Object walletCardInfo(Req r) {
        State.User u = signedIn(r);
        Wallet w = wallet(u);
        JsonObject o = new JsonObject();
        if (w == null) {
            o.addProperty("processStatus", 0);
            return Reply.ok(o);
        }
        o.addProperty("processStatus", Integer.parseInt(w.processStatus));
        o.addProperty("bindingBankAccount", w.bankAccount);
        JsonObject holder = new JsonObject();
        holder.addProperty("realName", w.realName);
        holder.addProperty("idCard", w.idCard);
        holder.addProperty("mobile", w.phone);
        o.add("checkuser", holder);
        return Reply.ok(o);
    }

    /** Refreshes the e-wallet's state from the bank: 2203 when the user has none. */
    Object queryStateAndBalance(Req r) {
        State.User u = signedIn(r);
        settleAutoPay();
        if (wallet(u) == null) {
            throw Reply.refuse(2203, "您暂未开通电子钱包");
        }
        return Reply.ok();
    }

    /**
     * {transAmount, transDirection}: 1 moves money from the bound bank account into the e-wallet,
     * 0 back out; the e-wallet must be signed (2401) and the side paying must cover it.
     */
    Object abcRecharge(Req r) {
        State.User u = signedIn(r);
        Wallet w = wallet(u);
        if (w == null || !"30".equals(w.processStatus)) {
            throw Reply.refuse(2401, "您的电子钱包暂未成功签约");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.text("transAmount"));
        } catch (RuntimeException e) {
            throw Reply.refuse(1001, "金额不正确");
        }
        if (amount.signum() <= 0) {
            throw Reply.refuse(1001, "金额不正确");
        }
        Integer direction = r.intParam("transDirection");
        if (direction != null && direction == 1) {
            if (w.bankBalance.compareTo(amount) < 0) {
                throw Reply.refuse(2402, "银行卡余额不足");
            }
            w.bankBalance = w.bankBalance.subtract(amount);
            w.balance = w.balance.add(amount);
        } else if (direction != null && direction == 0) {
            if (w.balance.compareTo(amount) < 0) {
                throw Reply.refuse(2403, "电子钱包余额不足");
            }
            w.balance = w.balance.subtract(amount);
            w.bankBalance = w.bankBalance.add(amount);
        } else {
            throw Reply.refuse(1001, "交易方向不正确");
        }
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", "AR" + st.nextId());
        o.addProperty("balance", w.balance.toPlainString());
        return Reply.ok(o);
    }

    /**
     * {grantPhone}: starts renewing the authorisation; the phone must be the one the bank holds.
     * The bank sends an SMS code (State.lastSmsCode) to confirm with.
     */
    Object agentApply(Req r) {
        State.User u = signedIn(r);
        Wallet w = wallet(u);
        if (w == null) {
            throw Reply.refuse(2203, "您暂未开通电子钱包");
        }
        String phone = r.text("grantPhone");
        if (phone == null || !phone.equals(w.phone)) {
            throw Reply.refuse(2411, "手机号与银行预留手机号不一致");
        }
        w.pendingOrderNo = "AS" + st.nextId();
        sendCode(w);
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", w.pendingOrderNo);
        o.addProperty("trxType", "AgentSign");
        return Reply.ok(o);
    }

    /** Sends the code of the pending renewal again. */
    Object agentSendMessage(Req r) {
        State.User u = signedIn(r);
        Wallet w = wallet(u);
        if (w == null || w.pendingOrderNo == null) {
            throw Reply.refuse(2412, "请先申请授权");
        }
        sendCode(w);
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", w.pendingOrderNo);
        o.addProperty("trxType", "AgentSign");
        return Reply.ok(o);
    }

    /** {msgVerNum}: the SMS code; renews the authorisation for a year and signs the e-wallet. */
    Object agentConfirm(Req r) {
        State.User u = signedIn(r);
        Wallet w = wallet(u);
        if (w == null || w.pendingOrderNo == null) {
            throw Reply.refuse(2412, "请先获取验证码");
        }
        switch (st.useSmsCode(w.phone, r.text("msgVerNum"))) {
            case EXPIRED:
                throw Reply.refuse(1105, "验证码已过期，请重新获取");
            case WRONG:
                throw Reply.refuse(1104, "验证码错误");
            default:
                break;
        }
        w.pendingOrderNo = null;
        w.processStatus = "30";
        w.grantExpiredTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
                .format(new Date(st.now() + 365L * 86400000L));
        JsonObject o = new JsonObject();
        o.addProperty("id", "wc" + w.phone);
        o.addProperty("cardType", 0);
        o.addProperty("grantStatus", 1);
        o.addProperty("status", 1);
        o.addProperty("balance", w.balance.intValue());
        o.addProperty("bindingBank", "农业银行");
        o.addProperty("bindingBankAccount", w.bankAccount);
        o.addProperty("cardAccount", w.cardAccount);
        o.addProperty("grantPhone", w.phone);
        o.addProperty("grantTime", st.timestamp());
        o.addProperty("grantExpiredTime", w.grantExpiredTime);
        o.addProperty("userId", u.userId);
        return Reply.ok(o);
    }

    private void sendCode(Wallet w) {
        State.Sms last = st.lastSms(w.phone);
        if (last != null && st.now() - last.issuedAt < State.SMS_RESEND_MILLIS) {
            throw Reply.refuse(1103, "验证码发送过于频繁，请稍后再试");
        }
        String code = st.issueSmsCode(w.phone, CODE_AGENT_SIGN);
        System.err.println("stub server: agent-sign SMS code for " + w.phone + ": " + code);
    }

    // ---- payment offers and coupons

    /** ?payItem: the offers running for that pay item (data "payActivities"). */
    Object activities(Req r) {
        signedIn(r);
        JsonArray out = new JsonArray();
        String item = r.text("payItem");
        for (JsonElement e : array("payActivities")) {
            if (item != null && item.equals(str(e.getAsJsonObject(), "payItem"))) {
                out.add(e);
            }
        }
        return Reply.ok(out);
    }

    /** ?pageNum&pageSize: coupons on offer; getCountIsMax 1 once the user has taken the most allowed. */
    Object couponPager(Req r) {
        State.User u = signedIn(r);
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonElement e : array("coupons")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.remove("validDays");
            o.addProperty("getCountIsMax", taken(u, str(o, "id")) >= o.get("limitPeopleGetCount").getAsInt() ? 1 : 0);
            rows.add(o);
        }
        return Reply.ok(page(r, rows));
    }

    /** ?couponId: the ways the coupon may be paid for (ResultDataList shape). */
    Object couponPayTypes(Req r) {
        signedIn(r);
        JsonObject c = coupon(r.text("couponId"));
        JsonArray out = new JsonArray();
        JsonObject abc = new JsonObject();
        abc.addProperty("payType", 0);
        abc.addProperty("payName", "农业银行");
        abc.addProperty("payLogo", "");
        out.add(abc);
        return Reply.ok(c.has("payTypes") ? c.get("payTypes") : out);
    }

    /**
     * {couponId, getCouponCount, payAmount, payPassword, payType}: a free coupon is the user's at
     * once; a coupon for sale gets a bank payment order (paid in the bank's app). A user may take a
     * coupon at most limitPeopleGetCount times (2802).
     */
    Object getCoupon(Req r) {
        State.User u = signedIn(r);
        JsonObject c = coupon(r.text("couponId"));
        Integer count = r.intParam("getCouponCount");
        int n = count == null || count < 1 ? 1 : count;
        String id = str(c, "id");
        if (taken(u, id) + n > c.get("limitPeopleGetCount").getAsInt()) {
            throw Reply.refuse(2802, "您已领取过该优惠券");
        }
        BigDecimal price = c.get("payMaxAmount").getAsBigDecimal();
        JsonObject payInfo = new JsonObject();
        if (price.signum() == 0) {
            for (int i = 0; i < n; i++) {
                Taken t = new Taken();
                t.couponId = id;
                t.name = str(c, "name");
                t.usageType = c.get("usageType").getAsInt();
                t.start = st.now();
                t.end = st.now() + c.get("validDays").getAsLong() * 86400000L;
                coupons.computeIfAbsent(u.userId, k -> new ArrayList<Taken>()).add(t);
            }
        } else {
            String payAmount = r.text("payAmount");
            if (payAmount == null || new BigDecimal(payAmount).compareTo(price) != 0) {
                throw Reply.refuse(2803, "支付金额不正确");
            }
            String token = "ABC" + st.nextId();
            payInfo.addProperty("tokenId", token);
            payInfo.addProperty("paymentUrl", r.baseUrl() + "abchina/pay?tokenId=" + token);
        }
        JsonObject result = new JsonObject();
        result.add("payInfo", payInfo);
        JsonObject o = new JsonObject();
        o.add("doPayResult", result);
        return Reply.ok(o);
    }

    /** ?pageNum&pageSize&statusList ("0" unused; "1,2,3" used or expired): the user's coupons. */
    Object userCoupons(Req r) {
        State.User u = signedIn(r);
        String statusList = r.text("statusList");
        List<String> wanted = java.util.Arrays.asList((statusList == null ? "0" : statusList).split(","));
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        List<JsonObject> rows = new ArrayList<JsonObject>();
        List<Taken> mine = coupons.containsKey(u.userId) ? coupons.get(u.userId) : new ArrayList<Taken>();
        for (int i = mine.size() - 1; i >= 0; i--) {
            Taken t = mine.get(i);
            int status = t.status == 0 && t.end < st.now() ? 2 : t.status;
            if (!wanted.contains(String.valueOf(status))) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("status", status);
            o.addProperty("effectTimeStart", f.format(new Date(t.start)));
            o.addProperty("effectTimeEnd", f.format(new Date(t.end)));
            JsonObject spc = new JsonObject();
            spc.addProperty("name", t.name);
            spc.addProperty("usageType", t.usageType);
            o.add("spcCouponResp", spc);
            rows.add(o);
        }
        return Reply.ok(page(r, rows));
    }

    private int taken(State.User u, String couponId) {
        int n = 0;
        for (Taken t : coupons.containsKey(u.userId) ? coupons.get(u.userId) : new ArrayList<Taken>()) {
            if (t.couponId.equals(couponId)) {
                n++;
            }
        }
        return n;
    }

    private JsonObject coupon(String id) {
        for (JsonElement e : array("coupons")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw Reply.refuse(2801, "优惠券不存在");
    }

    // ---- helpers

    private State.User signedIn(Req r) {
        State.User u = st.userByToken(r.token());
        if (u == null) {
            throw Reply.refuse(401, "登录已失效，请重新登录");
        }
        return u;
    }

    /** {totalPage, dataList} of the page asked for by pageNum (from 1) and pageSize. */
    private static JsonObject page(Req r, List<JsonObject> rows) {
        Integer num = r.intParam("pageNum");
        Integer size = r.intParam("pageSize");
        int p = num == null || num < 1 ? 1 : num;
        int s = size == null || size < 1 ? 10 : size;
        JsonArray list = new JsonArray();
        for (int i = (p - 1) * s; i < Math.min(rows.size(), p * s); i++) {
            list.add(rows.get(i));
        }
        JsonObject o = new JsonObject();
        o.addProperty("totalPage", (rows.size() + s - 1) / s);
        o.add("dataList", list);
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
