package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Endpoints of transit cards, NFC recharge orders, OCR, and the shared checkout.
 * <p>
 * <b>Checkout</b> (any payItem): pay/getPaymentList lists the data file's "checkout.payments"
 * offered for the payItem; pay/payment/recharge makes a checkout order. A wallet payment (payType
 * 1 or 8) debits State.User.balance at once and marks the order paid, then tells the payItem's
 * owner ({@link #onPaid}); every other pay type (bank, Alipay, WeChat, H5) leaves the order
 * unpaid, since nothing here can take such money. order/getOrderInfo and order/pageQuery read the
 * ledger; pay/payment/getBalance gives the wallet. Other areas may add a hook with {@link #onPaid}
 * and a check of new orders with {@link #onOrder}.
 * <p>
 * <b>Cards</b>: payItem 9 pays the online-recharge activation of a card (extraInfo {cardId});
 * payItem 8 pays an NFC recharge order (extraInfo {plantOrderId}). An NFC order goes payStatus
 * 0 (unpaid) → 1 (paid) → writeStatus 2 (write applied) → 1 (written, confirmWalletRecharge
 * "02") or 3 (write failed: "01" or writeExceptionWalletRecharge); a paid, unwritten order may
 * be refunded (payStatus 4, money back to the wallet).
 * <p>
 * Error codes: 401, 1001 (parameters), 201 (no such binding / order, as the app expects), 2217
 * (no payment password), 2216 (amount needs the payment password), 913 (wrong payment password),
 * 905 (wallet balance too low), 2501 (order not in a state for this step), 2502 (amount does not
 * match the order), 2505 (recharge amount not among the operator's values), 2232 (already refunded:
 * the app says "退款中"), 2601 (OCR: image not recognised), 1207 (card registered in another's name).
 */
public class CardArea implements Area {

    /** A checkout order (the ledger of pay/payment/recharge). status: 0 unpaid, 1 paid, 2 refunded. */
    public static final class Order {
        public String id;
        public String userId;
        public int payItem;
        public int payType;
        public BigDecimal amount;
        public String extraInfo;
        public int status;
        public String createTime;
        public String payTime;
        public String note;
    }

    /** An NFC recharge order (nfc/nfc/*). Amounts in fen. */
    public static final class NfcOrder {
        public String plantOrderId;
        public String userId;
        public String cardId;
        public int amount;
        public int payStatus;
        public int writeStatus;
        public String billId;
        public String payChannel = "99";
        public String createTime;
        public String payTime;
        public String sysId;
        public String tac;
    }

    /** What a payItem's owner does once its order is paid (e.g. mark the NFC order paid). */
    public interface PaidHook {
        void paid(Order order, JsonObject extra);
    }

    private static final Map<State, CardArea> AREAS = new java.util.WeakHashMap<>();

    /** The card area registered on that State (null if none). */
    public static CardArea of(State state) {
        synchronized (AREAS) {
            return AREAS.get(state);
        }
    }

    private State st;
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, NfcOrder> nfcOrders = new LinkedHashMap<>();
    /** cardId → userId of the card whose online recharge is activated. */
    private final Map<String, String> activated = new LinkedHashMap<>();
    /** cardId → {realName, idCard, userId} of a card registered in its owner's name. */
    private final Map<String, JsonObject> registered = new LinkedHashMap<>();
    private final Map<Integer, PaidHook> hooks = new HashMap<>();
    private final Map<Integer, PaidHook> checks = new HashMap<>();

    @Override
    public void register(StubServer s, State state) {
        this.st = state;
        synchronized (AREAS) {
            AREAS.put(state, this);
        }
        // checkout
        s.route("GET", "pay/getPaymentList", this::paymentList);
        s.route("POST", "pay/payment/recharge", this::recharge);
        s.route("GET", "order/getOrderInfo", this::orderInfo);
        s.route("GET", "order/pageQuery", this::pageQuery);
        s.route("GET", "pay/payment/getBalance", this::balance);
        // cards
        s.route("GET", "nfcBinding/binding/check", this::bindingCheck);
        s.route("GET", "nfcBinding/binding/list", this::bindingList);
        s.route("POST", "nfc/nfc/applyOrder", this::applyOrder);
        s.route("POST", "nfc/nfc/applyWalletRecharge", this::applyWrite);
        s.route("POST", "nfc/nfc/confirmWalletRecharge", this::confirmWrite);
        s.route("POST", "nfc/writeExceptionWalletRecharge", this::writeException);
        s.route("GET", "nfc/nfc/orderPager", this::orderPager);
        s.route("GET", "nfc/nfc/queryOrder", this::queryOrder);
        s.route("POST", "refund/pyt/orderRefund", this::refund);
        s.route("POST", "system/ocr/scan", this::ocr);
        s.route("POST", "entity/bus/bindingBusCard", this::bindBusCard);
        s.route("GET", "entity/getEntBindingInfo", this::entBindingInfo);
        s.route("GET", "bus/drivingRecord", this::drivingRecord);
        onPaid(9, (o, extra) -> {
            String card = str(extra, "cardId");
            if (card != null) {
                activated.put(card, o.userId);
            }
        });
        onPaid(8, (o, extra) -> {
            NfcOrder n = nfcOrders.get(str(extra, "plantOrderId"));
            if (n != null) {
                n.payStatus = 1;
                n.billId = o.id;
                n.payTime = o.payTime;
            }
        });
        // water bills (payItem 4 city, 6 town) are settled by the bills area
        onPaid(4, (o, extra) -> BillsArea.of(st).orderPaid(o.userId, o.payItem, o.extraInfo, o.amount));
        onPaid(6, (o, extra) -> BillsArea.of(st).orderPaid(o.userId, o.payItem, o.extraInfo, o.amount));
    }

    /** Registers what happens when an order of the payItem is paid. */
    public void onPaid(int payItem, PaidHook hook) {
        hooks.put(payItem, hook);
    }

    /** Registers the check of a new order of the payItem (it throws a refusal when the order may not be made). */
    public void onOrder(int payItem, PaidHook check) {
        checks.put(payItem, check);
    }

    public Order order(String id) {
        synchronized (st) {
            return orders.get(id);
        }
    }

    public NfcOrder nfcOrder(String plantOrderId) {
        synchronized (st) {
            return nfcOrders.get(plantOrderId);
        }
    }

    public List<NfcOrder> nfcOrders() {
        synchronized (st) {
            return new ArrayList<>(nfcOrders.values());
        }
    }

    public boolean isActivated(String cardId) {
        synchronized (st) {
            return activated.containsKey(cardId);
        }
    }

    // ---- checkout

    /** ?payItem: the pay methods the operator offers for it ({data: [{id, payType, payName, payLogo}]}). */
    Object paymentList(Req r) {
        signedIn(r);
        String item = r.text("payItem");
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(obj(st.data("checkout")), "payments")) {
            JsonObject p = e.getAsJsonObject();
            JsonArray items = p.has("payItems") ? p.getAsJsonArray("payItems") : null;
            boolean offered = items == null;
            if (items != null) {
                for (JsonElement i : items) {
                    offered |= i.getAsString().equals(item) || i.getAsString().equals("*");
                }
            }
            if (offered) {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"id", "payType", "payName", "payLogo", "activityId"}) {
                    if (p.has(k)) {
                        o.add(k, p.get(k));
                    }
                }
                out.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.add("data", out);
        return Reply.ok(o);
    }

    /**
     * {usageType, payType, payItem, orderAmount (yuan), extraInfo (JSON text), payPassword?}: a
     * checkout order. Wallet (1, 8): 2217 without a payment password, 913 for a wrong one, 2216
     * above the password-free limit without one, 905 beyond the balance; otherwise paid at once.
     * Other pay types get the order and the hand-off data, unpaid.
     */
    Object recharge(Req r) {
        State.User u = signedIn(r);
        Integer payType = r.intParam("payType");
        Integer payItem = r.intParam("payItem");
        BigDecimal amount = decimal(r.text("orderAmount"));
        if (payType == null || payItem == null || amount == null || amount.signum() <= 0) {
            throw Reply.refuse(1001, "请求参数不完整");
        }
        JsonObject extra = extra(r.text("extraInfo"));
        checkOrderFor(payItem, amount, extra, u);
        Order o = new Order();
        o.id = "B" + st.nextId();
        o.userId = u.userId;
        o.payItem = payItem;
        o.payType = payType;
        o.amount = amount.setScale(2, RoundingMode.HALF_UP);
        if (checks.containsKey(payItem)) {
            checks.get(payItem).paid(o, extra);
        }
        o.extraInfo = r.text("extraInfo");
        o.createTime = st.timestamp();
        o.note = note(payItem);
        JsonObject payInfo = new JsonObject();
        if (payType == 1 || payType == 8) {
            if (u.payPassword == null) {
                throw Reply.refuse(2217, "您还未设置支付密码");
            }
            String pw = r.text("payPassword");
            if (pw != null && !pw.equals(u.payPassword)) {
                throw Reply.refuse(913, "支付密码错误");
            }
            BigDecimal threshold = st.accountNumber("largePayThreshold", BigDecimal.ZERO);
            if (pw == null && amount.compareTo(threshold) > 0) {
                throw Reply.refuse(2216, "请输入支付密码");
            }
            if (u.balance.compareTo(amount) < 0) {
                throw Reply.refuse(905, "余额不足");
            }
            u.balance = u.balance.subtract(o.amount);
            o.status = 1;
            o.payTime = st.timestamp();
            orders.put(o.id, o);
            PaidHook h = hooks.get(payItem);
            if (h != null) {
                h.paid(o, extra);
            }
        } else {
            orders.put(o.id, o);
            String page = r.baseUrl() + "pay/h5/" + o.id;
            switch (payType) {
                case 0:
                    payInfo.addProperty("tokenId", "ABC" + o.id);
                    payInfo.addProperty("paymentUrl", page);
                    break;
                case 3:
                    payInfo.addProperty("aliPayOrderInfo", "out_trade_no=" + o.id + "&total_amount=" + o.amount.toPlainString());
                    break;
                case 4:
                    payInfo.addProperty("prepareid", "wx" + o.id);
                    payInfo.addProperty("noncestr", BusArea.sha256(o.id).substring(0, 16));
                    payInfo.addProperty("sign", BusArea.sha256("sign" + o.id).substring(0, 32));
                    payInfo.addProperty("timestamp", String.valueOf(st.now() / 1000));
                    break;
                default:
                    payInfo.addProperty("paymentUrl", page);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("orderId", o.id);
        out.addProperty("payType", payType);
        out.add("payInfo", payInfo);
        return Reply.ok(out);
    }

    /** ?billId: the checkout order of the signed-in user. */
    Object orderInfo(Req r) {
        State.User u = signedIn(r);
        Order o = orders.get(r.text("billId"));
        if (o == null || !o.userId.equals(u.userId)) {
            throw Reply.refuse(201, "订单不存在");
        }
        return Reply.ok(orderJson(o));
    }

    /**
     * ?pageNum&pageSize&payItem&type: the user's checkout orders (of that payItem when given; type
     * "1" income, i.e. refunded, "0" expense), newest first.
     */
    Object pageQuery(Req r) {
        State.User u = signedIn(r);
        String item = r.text("payItem");
        String type = r.text("type");
        List<Order> mine = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.userId.equals(u.userId) && (item == null || String.valueOf(o.payItem).equals(item))
                    && (type == null || type.equals(o.status == 2 ? "1" : "0"))) {
                mine.add(0, o);
            }
        }
        int size = page(r.intParam("pageSize"), 10);
        int num = page(r.intParam("pageNum"), 1);
        JsonArray list = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(mine.size(), num * size); i++) {
            Order o = mine.get(i);
            JsonObject j = new JsonObject();
            j.addProperty("id", o.id);
            j.addProperty("orderNo", o.id);
            j.addProperty("oriAmount", o.amount);
            j.addProperty("actualAmount", o.amount);
            j.addProperty("note", o.note);
            j.addProperty("createTime", o.createTime);
            j.addProperty("payTime", o.payTime);
            j.addProperty("transTime", o.payTime == null ? o.createTime : o.payTime);
            j.addProperty("status", String.valueOf(o.status));
            j.addProperty("payType", o.payType);
            j.addProperty("type", o.status == 2 ? 1 : 0);
            list.add(j);
        }
        JsonObject out = new JsonObject();
        out.addProperty("totalPage", (mine.size() + size - 1) / size);
        out.add("dataList", list);
        return Reply.ok(out);
    }

    /** The wallet of the signed-in user. */
    Object balance(Req r) {
        State.User u = signedIn(r);
        JsonObject o = new JsonObject();
        o.addProperty("balance", u.balance);
        o.addProperty("balanceTotal", u.balance);
        o.addProperty("aliBalance", 0);
        o.addProperty("wxBalance", 0);
        return Reply.ok(o);
    }

    // ---- NFC cards

    /**
     * The user whose card's online recharge is activated: activated here, or at the operator's
     * counter (data file "card.activated": [{cardId, phone}]); null when it is not.
     */
    private String activatedFor(String card) {
        String id = activated.get(card);
        if (id != null) {
            return id;
        }
        for (JsonElement e : arr(obj(st.data("card")), "activated")) {
            if (card != null && card.equals(str(e.getAsJsonObject(), "cardId"))) {
                State.User u = st.userByPhone(str(e.getAsJsonObject(), "phone"));
                if (u != null) {
                    activated.put(card, u.userId);
                    return u.userId;
                }
            }
        }
        return null;
    }

    /** ?cardId: {cardId} when the card's online recharge is activated, otherwise 201. */
    Object bindingCheck(Req r) {
        signedIn(r);
        String card = r.text("cardId");
        if (card == null) {
            throw Reply.refuse(1001, "请先贴卡读取卡号");
        }
        if (activatedFor(card) == null) {
            throw Reply.refuse(201, "该卡未开通在线充值");
        }
        JsonObject o = new JsonObject();
        o.addProperty("cardId", card);
        return Reply.ok(o);
    }

    /** ?cardId&pageNum&pageSize: the cards the user activated. */
    Object bindingList(Req r) {
        State.User u = signedIn(r);
        String card = r.text("cardId");
        for (JsonElement e : arr(obj(st.data("card")), "activated")) {
            activatedFor(str(e.getAsJsonObject(), "cardId"));
        }
        List<String> mine = new ArrayList<>();
        for (Map.Entry<String, String> e : activated.entrySet()) {
            if (e.getValue().equals(u.userId) && (card == null || card.equals(e.getKey()))) {
                mine.add(e.getKey());
            }
        }
        int size = page(r.intParam("pageSize"), 10);
        int num = page(r.intParam("pageNum"), 1);
        JsonArray list = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(mine.size(), num * size); i++) {
            JsonObject o = new JsonObject();
            o.addProperty("cardId", mine.get(i));
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.addProperty("totalPage", (mine.size() + size - 1) / size);
        out.add("dataList", list);
        return Reply.ok(out);
    }

    /**
     * {cardId, orderAmount (fen), userId}: a new unpaid recharge order of an activated card, for
     * one of the values the operator offers (config zhxtCardValueList or busCardRechargeAmountList).
     */
    Object applyOrder(Req r) {
        State.User u = signedIn(r);
        String card = r.text("cardId");
        Integer amount = r.intParam("orderAmount");
        if (card == null || amount == null || amount <= 0) {
            throw Reply.refuse(1001, "请求参数不完整");
        }
        if (!offeredValue(amount)) {
            throw Reply.refuse(2505, "充值金额不在可选范围内");
        }
        if (!u.userId.equals(activatedFor(card))) {
            throw Reply.refuse(201, "该卡未开通在线充值");
        }
        NfcOrder n = new NfcOrder();
        n.plantOrderId = "N" + st.nextId();
        n.userId = u.userId;
        n.cardId = card;
        n.amount = amount;
        n.createTime = st.timestamp();
        nfcOrders.put(n.plantOrderId, n);
        JsonObject o = new JsonObject();
        o.addProperty("plantOrderId", n.plantOrderId);
        return Reply.ok(o);
    }

    /**
     * {appFileInfo (card balance, 8 hex), baseFileInfo (online seq, key version, algorithm,
     * random: 16 hex), plantOrderId, qcInitInfo (MAC1, 8 hex)}: for a paid, unwritten order, the
     * CREDIT FOR LOAD APDU (80 52 00 00 0B date time MAC2) that puts the order's amount on the card.
     */
    Object applyWrite(Req r) {
        State.User u = signedIn(r);
        NfcOrder n = mine(u, r.text("plantOrderId"));
        String bal = r.text("appFileInfo");
        String base = r.text("baseFileInfo");
        String mac1 = r.text("qcInitInfo");
        if (bal == null || base == null || mac1 == null || !bal.matches("[0-9A-Fa-f]{8}")
                || !base.matches("[0-9A-Fa-f]{16}") || !mac1.matches("[0-9A-Fa-f]{8}")) {
            throw Reply.refuse(9999, "卡片信息不完整，请重新贴卡");
        }
        if (n.payStatus != 1 || n.writeStatus == 1) {
            throw Reply.refuse(9999, n.writeStatus == 1 ? "该订单已写卡" : "订单未支付");
        }
        String stamp = new java.text.SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new java.util.Date(st.now()));
        String mac2 = BusArea.sha256(n.plantOrderId + base + mac1 + n.amount).substring(0, 8).toUpperCase(Locale.ROOT);
        n.writeStatus = 2;
        n.sysId = "S" + st.nextId();
        JsonObject o = new JsonObject();
        o.addProperty("apdu", "805200000B" + stamp + mac2);
        o.addProperty("expectedRet", "9000");
        o.addProperty("plantOrderId", n.plantOrderId);
        o.addProperty("rechargeTime", st.timestamp());
        o.addProperty("sysId", n.sysId);
        return Reply.ok(o);
    }

    /** {cardId, rechargeResult ("02" written, "01" failed), plantOrderId, deviceNo, sysId, tac, appId}. */
    Object confirmWrite(Req r) {
        State.User u = signedIn(r);
        NfcOrder n = mine(u, r.text("plantOrderId"));
        String result = r.text("rechargeResult");
        if (n.writeStatus != 2 || n.sysId == null || !n.sysId.equals(r.text("sysId"))) {
            throw Reply.refuse(2501, "订单不在写卡中");
        }
        if ("02".equals(result)) {
            n.writeStatus = 1;
            n.tac = r.text("tac");
        } else if ("01".equals(result)) {
            n.writeStatus = 3;
        } else {
            throw Reply.refuse(1001, "写卡结果不正确");
        }
        return Reply.ok();
    }

    /** The card's files after a broken write, {cardId, sysId, ...}: the order of that write is marked failed. */
    Object writeException(Req r) {
        State.User u = signedIn(r);
        String sysId = r.text("sysId");
        for (NfcOrder n : nfcOrders.values()) {
            if (n.userId.equals(u.userId) && sysId != null && sysId.equals(n.sysId) && n.writeStatus == 2) {
                n.writeStatus = 3;
                return Reply.ok();
            }
        }
        throw Reply.refuse(201, "订单不存在");
    }

    /** ?cardId&pageNum&pageSize&plantOrderId: the user's NFC orders, newest first, filtered by card and order. */
    Object orderPager(Req r) {
        State.User u = signedIn(r);
        String card = r.text("cardId");
        String id = r.text("plantOrderId");
        List<NfcOrder> mine = new ArrayList<>();
        for (NfcOrder n : nfcOrders.values()) {
            if (n.userId.equals(u.userId) && (card == null || card.equals(n.cardId))
                    && (id == null || id.equals(n.plantOrderId))) {
                mine.add(0, n);
            }
        }
        int size = page(r.intParam("pageSize"), 10);
        int num = page(r.intParam("pageNum"), 1);
        JsonArray list = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(mine.size(), num * size); i++) {
            NfcOrder n = mine.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("id", n.plantOrderId);
            o.addProperty("cardId", n.cardId);
            o.addProperty("billId", n.billId);
            o.addProperty("payStatus", n.payStatus);
            o.addProperty("writeStatus", n.writeStatus);
            o.addProperty("rechargeAmount", n.amount);
            o.addProperty("createTime", n.createTime);
            o.addProperty("payChannel", n.payChannel);
            o.addProperty("payTime", n.payTime);
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.addProperty("totalPage", (mine.size() + size - 1) / size);
        out.add("dataList", list);
        return Reply.ok(out);
    }

    /** ?cardId: the card's paid order whose write failed or never finished; 201 when none. */
    Object queryOrder(Req r) {
        State.User u = signedIn(r);
        String card = r.text("cardId");
        for (NfcOrder n : nfcOrders.values()) {
            if (n.userId.equals(u.userId) && n.cardId.equals(card) && n.payStatus == 1 && n.writeStatus == 3) {
                JsonObject o = new JsonObject();
                o.addProperty("plantOrderId", n.plantOrderId);
                o.addProperty("cardId", n.cardId);
                o.addProperty("walletType", "01");
                o.addProperty("amount", n.amount);
                o.addProperty("rechargeAmount", n.amount);
                o.addProperty("createOrderTime", n.createTime);
                o.addProperty("payTime", n.payTime);
                return Reply.ok(o);
            }
        }
        throw Reply.refuse(201, "无未完成订单");
    }

    /**
     * {failType, orderNo (the checkout bill id), reason, content, type}: refunds a paid order
     * whose card write did not happen; the money goes back to the wallet it came from. 2503 for
     * an order already refunded.
     */
    Object refund(Req r) {
        State.User u = signedIn(r);
        Order o = orders.get(r.text("orderNo"));
        if (o == null || !o.userId.equals(u.userId)) {
            throw Reply.refuse(201, "订单不存在");
        }
        if (r.text("reason") == null) {
            throw Reply.refuse(1001, "请选择退款原因");
        }
        if (o.status == 2) {
            throw Reply.refuse(2232, "该订单已退款");
        }
        if (o.status != 1) {
            throw Reply.refuse(2501, "订单未支付，无需退款");
        }
        NfcOrder n = null;
        for (NfcOrder x : nfcOrders.values()) {
            if (o.id.equals(x.billId)) {
                n = x;
            }
        }
        if (n != null && n.writeStatus == 1) {
            throw Reply.refuse(2501, "已写卡的订单不能退款");
        }
        if (o.payType == 1 || o.payType == 8) {
            u.balance = u.balance.add(o.amount);
        }
        o.status = 2;
        if (n != null) {
            n.payStatus = 4;
        }
        return Reply.ok();
    }

    /**
     * {content (Base64 image), fileName, fileType, fileCategory, ocrType}: keeps the image and
     * answers what the data file's "card.ocr" entry with the image's SHA-256 says it shows
     * (ocrType 0 ID front: name, sex, idnumber; 1 ID back; 2 bus card: bankCardNo); 2601 for an
     * image it does not know.
     */
    Object ocr(Req r) {
        State.User u = signedIn(r);
        String content = r.text("content");
        byte[] bytes;
        try {
            bytes = content == null ? new byte[0] : Base64.getMimeDecoder().decode(content);
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        if (bytes.length == 0) {
            throw Reply.refuse(1001, "请上传图片");
        }
        String hash = sha256(bytes);
        JsonObject known = null;
        for (JsonElement e : arr(obj(st.data("card")), "ocr")) {
            if (hash.equalsIgnoreCase(str(e.getAsJsonObject(), "sha256"))) {
                known = e.getAsJsonObject();
            }
        }
        if (known == null) {
            throw Reply.refuse(2601, "无法识别，请重新拍照");
        }
        State.Image img = st.putImage(u.userId, r.text("fileName"), r.text("fileCategory"), "image/jpeg", bytes);
        JsonObject o = new JsonObject();
        for (String k : new String[]{"name", "sex", "idnumber", "bankCardNo"}) {
            if (known.has(k)) {
                o.add(k, known.get(k));
            }
        }
        o.addProperty("fileid", img.id);
        o.addProperty("fileurl", r.baseUrl() + "system/image/" + img.id);
        return Reply.ok(o);
    }

    /**
     * {busCardId, busCardIdPic, idCard, idPic1, idPic2, realName, sex, phone}: registers the card
     * in the owner's name; the pictures must be uploaded ones and the ID number valid; 1207 when
     * the card is already registered, here or at the counter, to another ID number.
     */
    Object bindBusCard(Req r) {
        State.User u = signedIn(r);
        String card = r.text("busCardId");
        String idCard = r.text("idCard");
        String name = r.text("realName");
        if (card == null || idCard == null || name == null) {
            throw Reply.refuse(1001, "请完善信息");
        }
        for (String pic : new String[]{"idPic1", "idPic2", "busCardIdPic"}) {
            if (st.image(r.text(pic)) == null) {
                throw Reply.refuse(1602, "请上传证件照片");
            }
        }
        if (!AccountArea.validIdCard(idCard.toUpperCase(Locale.ROOT))) {
            throw Reply.refuse(1603, "身份证号码不正确");
        }
        JsonObject prev = registration(card);
        if (prev != null && !str(prev, "idCard").equalsIgnoreCase(idCard)) {
            throw Reply.refuse(1207, "该卡已登记在他人名下");
        }
        JsonObject o = new JsonObject();
        o.addProperty("realName", name);
        o.addProperty("idCard", idCard.toUpperCase(Locale.ROOT));
        o.addProperty("userId", u.userId);
        o.addProperty("sex", r.text("sex"));
        registered.put(card, o);
        return Reply.ok();
    }

    /** ?code (xt.bus)&pageNum&pageSize: the cards registered by the user ({id, serialno}). */
    Object entBindingInfo(Req r) {
        State.User u = signedIn(r);
        if (!"xt.bus".equals(r.text("code")) && BillsArea.of(st) != null) {
            return BillsArea.of(st).bindingInfo(r); // water accounts (xt.zls.*) are the bills area's
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonObject> e : registered.entrySet()) {
            if (u.userId.equals(str(e.getValue(), "userId"))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", e.getKey());
                o.addProperty("serialno", e.getKey());
                list.add(o);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("totalPage", list.size() == 0 ? 0 : 1);
        out.add("dataList", list);
        return Reply.ok(out);
    }

    /** ?cardId&pageNum&pageSize: the card's written top-ups, newest first (the rides are the card's own log). */
    Object drivingRecord(Req r) {
        State.User u = signedIn(r);
        String card = r.text("cardId");
        List<JsonObject> rows = new ArrayList<>();
        for (NfcOrder n : nfcOrders.values()) {
            if (n.userId.equals(u.userId) && n.cardId.equals(card) && n.writeStatus == 1) {
                JsonObject o = new JsonObject();
                o.addProperty("notes", "在线充值");
                o.addProperty("transTime", n.payTime);
                o.addProperty("payTime", n.payTime);
                o.addProperty("payFee", String.format(Locale.ROOT, "%.2f", n.amount / 100.0));
                rows.add(0, o);
            }
        }
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        JsonObject out = new JsonObject();
        out.addProperty("totalPage", list.size() == 0 ? 0 : 1);
        out.add("dataList", list);
        return Reply.ok(out);
    }

    // ---- helpers

    /** Whether the amount (fen) is a realvalue of the operator's recharge value lists. */
    private boolean offeredValue(int fen) {
        for (String name : new String[]{"zhxtCardValueList", "busCardRechargeAmountList"}) {
            String v = st.config(name);
            if (v == null || !v.trim().startsWith("{")) {
                continue;
            }
            for (JsonElement e : arr(JsonParser.parseString(v).getAsJsonObject(), "list")) {
                BigDecimal real = decimal(str(e.getAsJsonObject(), "realvalue"));
                if (real != null && real.movePointRight(2).compareTo(BigDecimal.valueOf(fen)) == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The registration of the card: made here, or at the operator's counter (data file "card.registered"). */
    private JsonObject registration(String card) {
        JsonObject o = registered.get(card);
        if (o != null) {
            return o;
        }
        for (JsonElement e : arr(obj(st.data("card")), "registered")) {
            if (card.equals(str(e.getAsJsonObject(), "cardId"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A paid order must match what it pays for: an NFC order's own amount, an activation's fee. */
    private void checkOrderFor(int payItem, BigDecimal amount, JsonObject extra, State.User u) {
        if (payItem == 8) {
            NfcOrder n = nfcOrders.get(str(extra, "plantOrderId"));
            if (n == null || !n.userId.equals(u.userId)) {
                throw Reply.refuse(201, "充值订单不存在");
            }
            if (n.payStatus != 0) {
                throw Reply.refuse(2501, "该订单已支付");
            }
            if (amount.movePointRight(2).compareTo(BigDecimal.valueOf(n.amount)) != 0) {
                throw Reply.refuse(2502, "支付金额与订单不符");
            }
        } else if (payItem == 9) {
            if (str(extra, "cardId") == null) {
                throw Reply.refuse(1001, "请先贴卡读取卡号");
            }
            String fee = st.config("busCardNfcActivationFee");
            BigDecimal f = fee == null ? null : decimal(extract(fee));
            if (f != null && f.compareTo(amount) != 0) {
                throw Reply.refuse(2502, "支付金额与开通费不符");
            }
        }
    }

    /** A config value that is a number, or a JSON object holding "value"/"money". */
    private static String extract(String v) {
        String t = v.trim();
        if (t.startsWith("{")) {
            JsonObject o = JsonParser.parseString(t).getAsJsonObject();
            for (String k : new String[]{"value", "money", "fee"}) {
                if (o.has(k)) {
                    return o.get(k).getAsString();
                }
            }
            return null;
        }
        return t;
    }

    private NfcOrder mine(State.User u, String plantOrderId) {
        NfcOrder n = plantOrderId == null ? null : nfcOrders.get(plantOrderId);
        if (n == null || !n.userId.equals(u.userId)) {
            throw Reply.refuse(9999, "充值订单不存在");
        }
        return n;
    }

    private String note(int payItem) {
        String n = st.config("payItemName" + payItem);
        if (n != null) {
            return n;
        }
        switch (payItem) {
            case 8:
                return "公交卡充值";
            case 9:
                return "公交卡在线充值开通";
            default:
                return "订单支付";
        }
    }

    private static JsonObject orderJson(Order o) {
        JsonObject j = new JsonObject();
        j.addProperty("id", o.id);
        j.addProperty("status", o.status);
        j.addProperty("type", o.status == 2 ? 1 : 0);
        j.addProperty("actualAmount", o.amount);
        j.addProperty("oriAmount", o.amount);
        j.addProperty("appId", "001000");
        j.addProperty("extraInfo", o.extraInfo);
        j.addProperty("note", o.note);
        j.addProperty("payItem", o.payItem);
        j.addProperty("payType", o.payType);
        j.addProperty("userId", o.userId);
        j.addProperty("createTime", o.createTime);
        j.addProperty("modifyTime", o.payTime == null ? o.createTime : o.payTime);
        j.addProperty("payTime", o.payTime);
        j.addProperty("transTime", o.payTime);
        return j;
    }

    private State.User signedIn(Req r) {
        State.User u = st.userByToken(r.token());
        if (u == null) {
            throw Reply.refuse(401, "登录已失效，请重新登录");
        }
        return u;
    }

    private static JsonObject extra(String s) {
        if (s == null) {
            return new JsonObject();
        }
        try {
            JsonElement e = JsonParser.parseString(s);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static JsonObject obj(JsonElement e) {
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static BigDecimal decimal(String s) {
        if (s == null) {
            return null;
        }
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static int page(Integer v, int fallback) {
        return v == null || v < 1 ? fallback : v;
    }

    static String sha256(byte[] b) {
        try {
            byte[] d = java.security.MessageDigest.getInstance("SHA-256").digest(b);
            StringBuilder sb = new StringBuilder();
            for (byte x : d) {
                sb.append(String.format(Locale.ROOT, "%02x", x));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
