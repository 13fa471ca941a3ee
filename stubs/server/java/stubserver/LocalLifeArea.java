package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * The local-life orders that the web container's bridge pays: WebviewAty's bdshPay asks
 * localLife/mall/getMallOrderMoney for the order's amount, pays it through the shared checkout
 * (payItem 30, extraInfo {realOrderNo}) and then reads localLife/mall/getMallOrderDetail (a mall
 * order, category 1) or localLife/group/getGroupOrderDetails (a group-buy order, category 0).
 * <p>
 * The orders are the operator's ("localLife": "mallOrders" {orderNo, name, moneyReal},
 * "groupOrders" {realOrderid, orderName, titleName, totalMoney}); whoever pays one first owns it.
 * A mall order's status is 0 unpaid, 10 paid; a group order's paid 0/1, with its group-buy pass
 * once paid (status 0: not yet used).
 * <p>
 * Error codes: 401, 1001 (parameters), 201 (no such order, or another user's), 2501 (already
 * paid), 2502 (amount does not match the order).
 */
public class LocalLifeArea implements Area {

    static final int PAY_ITEM = 30;

    private State st;
    /** order number → the paid state of an operator's order: {userId, billId, payTime, groupPass}. */
    private final Map<String, JsonObject> paid = new HashMap<>();

    @Override
    public void register(StubServer s, State state) {
        this.st = state;
        s.route("GET", "localLife/mall/getMallOrderMoney", this::orderMoney);
        s.route("GET", "localLife/mall/getMallOrderDetail", this::mallDetail);
        s.route("GET", "localLife/group/getGroupOrderDetails", this::groupDetail);
        CardArea card = CardArea.of(state);
        card.onOrder(PAY_ITEM, (o, extra) -> {
            JsonObject order = order(str(extra, "realOrderNo"));
            if (order == null) {
                throw Reply.refuse(201, "订单不存在");
            }
            if (paid.containsKey(number(order))) {
                throw Reply.refuse(2501, "该订单已支付");
            }
            if (money(order).compareTo(o.amount) != 0) {
                throw Reply.refuse(2502, "支付金额与订单不符");
            }
        });
        card.onPaid(PAY_ITEM, (o, extra) -> {
            String no = str(extra, "realOrderNo");
            JsonObject p = new JsonObject();
            p.addProperty("userId", o.userId);
            p.addProperty("billId", o.id);
            p.addProperty("payTime", o.payTime);
            // the pass shown at the shop: eight digits of the order and its payment
            p.addProperty("groupPass", String.valueOf(Long.parseLong(BusArea.sha256(no + o.id).substring(0, 12), 16) % 100000000L));
            paid.put(no, p);
        });
    }

    // ---- helpers

    private JsonObject localLife() {
        JsonElement e = st.data("localLife");
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private JsonObject find(String list, String key, String no) {
        JsonElement l = localLife().get(list);
        if (no == null || l == null || !l.isJsonArray()) {
            return null;
        }
        for (JsonElement e : l.getAsJsonArray()) {
            if (no.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A mall or group-buy order by its number, or null. */
    private JsonObject order(String no) {
        JsonObject o = find("mallOrders", "orderNo", no);
        return o != null ? o : find("groupOrders", "realOrderid", no);
    }

    private static String number(JsonObject order) {
        return order.has("orderNo") ? str(order, "orderNo") : str(order, "realOrderid");
    }

    private static BigDecimal money(JsonObject order) {
        return new BigDecimal(str(order, order.has("moneyReal") ? "moneyReal" : "totalMoney"));
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private State.User signedIn(Req r) {
        State.User u = st.userByToken(r.token());
        if (u == null) {
            throw Reply.refuse(401, "登录已失效，请重新登录");
        }
        return u;
    }

    /** The order of that number, unpaid or paid by this user (201 otherwise). */
    private JsonObject visible(JsonObject order, State.User u) {
        JsonObject p = order == null ? null : paid.get(number(order));
        if (order == null || p != null && !u.userId.equals(str(p, "userId"))) {
            throw Reply.refuse(201, "订单不存在");
        }
        return p;
    }

    // ---- routes

    /** ?orderNo: the amount of an unpaid order (mall or group-buy), as text. */
    Object orderMoney(Req r) {
        signedIn(r);
        String no = r.text("orderNo");
        if (no == null) {
            throw Reply.refuse(1001, "请求参数不完整");
        }
        JsonObject order = order(no);
        if (order == null) {
            throw Reply.refuse(201, "订单不存在");
        }
        if (paid.containsKey(no)) {
            throw Reply.refuse(2501, "该订单已支付");
        }
        return Reply.ok(money(order).setScale(2).toPlainString());
    }

    /** ?orderNo: a mall order as MallGoodsDetailBean reads it. */
    Object mallDetail(Req r) {
        State.User u = signedIn(r);
        JsonObject order = find("mallOrders", "orderNo", r.text("orderNo"));
        JsonObject p = visible(order, u);
        JsonObject d = new JsonObject();
        d.addProperty("orderNo", str(order, "orderNo"));
        d.addProperty("name", str(order, "name"));
        d.addProperty("moneyReal", money(order));
        d.addProperty("status", p == null ? 0 : 10);
        return Reply.ok(d);
    }

    /** ?realOrderId: a group-buy order as GroupBuyDetailBean reads it. */
    Object groupDetail(Req r) {
        State.User u = signedIn(r);
        JsonObject order = find("groupOrders", "realOrderid", r.text("realOrderId"));
        JsonObject p = visible(order, u);
        JsonObject d = new JsonObject();
        d.addProperty("realOrderid", str(order, "realOrderid"));
        d.addProperty("orderName", str(order, "orderName"));
        d.addProperty("titleName", str(order, "titleName"));
        d.addProperty("totalMoney", money(order));
        d.addProperty("paid", p == null ? 0 : 1);
        d.addProperty("status", 0);
        if (p != null) {
            d.addProperty("groupPass", str(p, "groupPass"));
            d.addProperty("qrcode", str(p, "groupPass"));
        }
        return Reply.ok(d);
    }
}
