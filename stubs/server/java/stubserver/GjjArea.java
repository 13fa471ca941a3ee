package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Endpoints of housing fund: the fund centre's gateway gjj/wrap and the account
 * registration gjj/register, both under the app's base and both needing the app's AccessToken.
 * <p>
 * Every body is an envelope {apiUrl, headerParam, headerParamMD5, uploadMessage}. The stand-in
 * checks it as the centre would: apiUrl is the gateway's, headerParam names exactly the keys of
 * uploadMessage, the centre number is the city's, and userId, appid and appkey decrypt (AES/ECB,
 * the app's key "AES_KEY_PLACEHOLDER") to the app's credentials. The app signs the MD5 of the
 * request string with an empty RSA key, so no signature is ever made: an envelope that carries a
 * headerParamMD5 anyway can't be verified (the centre holds no public key for it) and is refused
 * like a tampered one (5001). gjj/wrap is one path for many services; the service is told by the
 * keys after the fixed twelve (see {@link #wrap}).
 * <p>
 * Operator data (stubs/server/data/gjj.json, "gjj"): "accounts" (fund accounts by ID number, with
 * the reserved phone, balance, deductions, the registered password if any, and the property
 * owners for the property-fee withdrawal) and "banks". Balances, registrations, logins, channel
 * numbers and withdrawals are state of this area.
 * <p>
 * Error codes: 401 (not signed in), 5001 (signature / envelope check failed), 5002 (parameters
 * missing or bad), 5101 (no fund account for the ID number), 5102 (ID number not the signed-in
 * user's certified one), 5103 (account not registered), 5104 (wrong password), 5105 (already
 * registered), 5106 (name or phone not those of the account), 5201 (not logged in to the fund
 * account), 5202 (channel number unknown or used), 5203 (account not normal), 5204 (withdrawal
 * code unknown), 5301 (amount above the available balance), 1104/1105 (SMS code wrong/expired).
 */
public class GjjArea implements Area {

    static final String API_URL = "appapi80615.json";
    static final String CENTER_ID = "00072800";
    static final String AES_KEY = "AES_KEY_PLACEHOLDER";
    static final Map<String, String> CREDENTIALS = new LinkedHashMap<String, String>();
    static final List<String> FIXED = Arrays.asList("centerId", "userId", "usertype", "deviceType", "deviceToken",
            "currenVersion", "channel", "appid", "appkey", "appToken", "clientIp", "buzType");

    static {
        CREDENTIALS.put("userId", "USER_ID_PLACEHOLDER");
        CREDENTIALS.put("appid", "APP_ID_PLACEHOLDER");
        CREDENTIALS.put("appkey", "APP_KEY_PLACEHOLDER");
    }

    /** One fund account, from the data file; balance and password change as the app uses it. */
    static class Account {
        JsonObject data;
        BigDecimal balance;
        String password;
        final List<JsonObject> withdrawals = new ArrayList<JsonObject>();

        String s(String key) {
            JsonElement e = data.get(key);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }

        BigDecimal num(String key) {
            String v = s(key);
            return v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v);
        }

        /** Balance less the amount being paid out and the frozen amount. */
        BigDecimal available() {
            return balance.subtract(num("stpayamt")).subtract(num("frzamt"));
        }
    }

    /** A logged-in fund session of one app user. */
    static class Session {
        Account account;
        final Set<String> channelSeqs = new LinkedHashSet<String>();
        String drawCode;
    }

    private State st;
    private final Map<String, Account> accounts = new HashMap<String, Account>();
    private final Map<String, Session> sessions = new HashMap<String, Session>();
    private JsonObject loadedFrom;

    @Override
    public void register(StubServer s, State state) {
        this.st = state;
        s.route("POST", "gjj/wrap", this::wrap);
        s.route("POST", "gjj/register", this::register);
    }

    // ---- gateway

    /**
     * Routes by the keys after the fixed twelve: [certinum, flag] the account card; [certinum,
     * accnum, pwd, dlfs] login; [accnum] account details; [] a channel number; [stepseqno, accnum]
     * the pre-check; [stepseqno, drawreason, relation, zjhm, zjlx] the withdrawal code;
     * [channelSeq, drawreason, drawreasoncode1] the property owners; [flag] the banks;
     * [channelSeq, buyhousename, amt3, ...] the property-fee withdrawal.
     */
    Object wrap(Req r) {
        State.User user = signedIn(r);
        JsonObject m = envelope(r);
        List<String> keys = keys(r);
        String service = String.join(",", keys.subList(FIXED.size(), keys.size()));
        switch (service) {
            case "certinum,flag":
                return card(user, m);
            case "certinum,accnum,pwd,dlfs":
                return login(user, m);
            case "accnum":
                return details(user, m);
            case "":
                return channelSeq(user);
            case "stepseqno,accnum":
                return preCheck(user, m);
            case "stepseqno,drawreason,relation,zjhm,zjlx":
                return drawCode(user, m);
            case "channelSeq,drawreason,drawreasoncode1":
                return owners(user, m);
            case "flag":
                return banks();
            case "channelSeq,buyhousename,amt3,drawreason,drawreasoncode1,procode,grzh,relation,xingming,zjlx,zjhm,tqyy,grzhye,owncertitype,owncertinum,matecertitype,matecertinum,matename":
                return withdraw(user, m);
            default:
                throw Reply.refuse(5002, "不支持的业务: " + service);
        }
    }

    /** The card of the signed-in user's own fund account (by the certified ID number). */
    private Object card(State.User user, JsonObject m) {
        String certinum = str(m, "certinum");
        if (user.idCertifyStatus != 1 || user.idCard == null || !user.idCard.equalsIgnoreCase(certinum)) {
            throw Reply.refuse(5102, "证件号码与实名认证信息不符");
        }
        Account a = account(certinum);
        return Reply.ok(accountInfo(a));
    }

    private Object login(State.User user, JsonObject m) {
        String certinum = str(m, "certinum");
        if (certinum.isEmpty()) {
            throw Reply.refuse(5002, "请输入身份证号");
        }
        String pwd = decrypt(str(m, "pwd"));
        if (pwd == null) {
            throw Reply.refuse(5001, "签名校验失败");
        }
        Account a = account(certinum);
        if (a.password == null) {
            throw Reply.refuse(5103, "该公积金账户尚未注册，请先注册");
        }
        if (!a.password.equals(pwd)) {
            throw Reply.refuse(5104, "密码错误");
        }
        Session s = new Session();
        s.account = a;
        sessions.put(user.userId, s);
        return Reply.ok(accountInfo(a));
    }

    /** name/info pairs of the logged-in account. */
    private Object details(State.User user, JsonObject m) {
        Account a = session(user, str(m, "accnum")).account;
        JsonArray list = new JsonArray();
        pair(list, "accnum", a.s("accnum"));
        pair(list, "accname", a.s("accname"));
        pair(list, "grzhye", plain(a.balance));
        pair(list, "stpayamt", plain(a.num("stpayamt")));
        pair(list, "frzamt", plain(a.num("frzamt")));
        pair(list, "keepintaccu", a.s("keepintaccu"));
        pair(list, "increintaccu", a.s("increintaccu"));
        pair(list, "indiaccstate", a.s("indiaccstate"));
        JsonObject o = new JsonObject();
        o.add("result", list);
        return Reply.ok(o);
    }

    /** A new channel sequence number for the session's next business. */
    private Object channelSeq(State.User user) {
        Session s = sessions.get(user.userId);
        if (s == null) {
            throw Reply.refuse(5201, "请先登录公积金账户");
        }
        String seq = new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date(st.now())) + st.nextId();
        s.channelSeqs.add(seq);
        JsonObject o = new JsonObject();
        o.addProperty("instance", seq);
        return Reply.ok(o);
    }

    /** The account may withdraw: the step number is a live channel number and the account is normal. */
    private Object preCheck(State.User user, JsonObject m) {
        Session s = session(user, str(m, "accnum"));
        liveSeq(s, str(m, "stepseqno"));
        if (!"01".equals(s.account.s("indiaccstate"))) {
            throw Reply.refuse(5203, "账户状态不正常，不能办理提取");
        }
        return Reply.ok(new JsonObject());
    }

    /** The withdrawal code (actmp1024) for the account holder's own ID number. */
    private Object drawCode(State.User user, JsonObject m) {
        Session s = sessions.get(user.userId);
        if (s == null) {
            throw Reply.refuse(5201, "请先登录公积金账户");
        }
        liveSeq(s, str(m, "stepseqno"));
        if (!s.account.s("certinum").equalsIgnoreCase(str(m, "zjhm"))) {
            throw Reply.refuse(5102, "证件号码与公积金账户不符");
        }
        String rel = str(m, "relation");
        if (!rel.equals("01") && !rel.equals("02")) {
            throw Reply.refuse(5002, "申请人关系不正确");
        }
        s.drawCode = s.account.s("certinum") + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date(st.now()));
        JsonObject o = new JsonObject();
        o.addProperty("recode", "000000");
        o.addProperty("msg", "成功");
        o.addProperty("actmp1024", s.drawCode);
        o.addProperty("drawreason", str(m, "drawreason"));
        o.addProperty("grzh", s.account.s("accnum"));
        return Reply.ok(o);
    }

    /** The property's owners as the centre has them. */
    private Object owners(State.User user, JsonObject m) {
        Session s = sessions.get(user.userId);
        if (s == null) {
            throw Reply.refuse(5201, "请先登录公积金账户");
        }
        liveSeq(s, str(m, "channelSeq"));
        if (s.drawCode == null || !s.drawCode.equals(str(m, "drawreasoncode1"))) {
            throw Reply.refuse(5204, "提取业务编码无效");
        }
        JsonObject p = s.account.data.has("property") ? s.account.data.getAsJsonObject("property") : new JsonObject();
        JsonObject o = new JsonObject();
        for (String k : new String[]{"procode", "buyhousename", "owncertinum", "matename", "matecertinum"}) {
            o.addProperty(k, p.has(k) ? p.get(k).getAsString() : "");
        }
        o.addProperty("owncertitype", "01");
        o.addProperty("matecertitype", p.has("matecertinum") ? "01" : "");
        return Reply.ok(o);
    }

    /** The banks a withdrawal may be paid to, as "code:name" items. */
    private Object banks() {
        StringBuilder sb = new StringBuilder();
        JsonObject g = gjj();
        if (g.has("banks")) {
            for (JsonElement b : g.getAsJsonArray("banks")) {
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append('"').append(b.getAsString()).append('"');
            }
        }
        JsonArray list = new JsonArray();
        pair(list, "actmp1024", sb.toString());
        JsonObject o = new JsonObject();
        o.add("result", list);
        return Reply.ok(o);
    }

    /** Pays the property-fee bill out of the account, at most the available balance. */
    private Object withdraw(State.User user, JsonObject m) {
        Session s = session(user, str(m, "grzh"));
        Account a = s.account;
        String seq = str(m, "channelSeq");
        liveSeq(s, seq);
        if (!a.s("certinum").equalsIgnoreCase(str(m, "zjhm"))) {
            throw Reply.refuse(5102, "证件号码与公积金账户不符");
        }
        String code = str(m, "drawreasoncode1");
        if (s.drawCode == null || !s.drawCode.equals(code)) {
            throw Reply.refuse(5204, "提取业务编码无效");
        }
        if (!"01".equals(a.s("indiaccstate"))) {
            throw Reply.refuse(5203, "账户状态不正常，不能办理提取");
        }
        BigDecimal amt;
        try {
            amt = new BigDecimal(str(m, "amt3"));
        } catch (NumberFormatException e) {
            throw Reply.refuse(5002, "提取金额不正确");
        }
        if (amt.signum() <= 0 || amt.scale() > 2) {
            throw Reply.refuse(5002, "提取金额不正确");
        }
        if (amt.compareTo(a.available()) > 0) {
            throw Reply.refuse(5301, "提取金额超过可提取余额" + plain(a.available()) + "元");
        }
        a.balance = a.balance.subtract(amt);
        s.channelSeqs.remove(seq);
        JsonObject w = new JsonObject();
        w.addProperty("channelSeq", seq);
        w.addProperty("amt", plain(amt));
        w.addProperty("procode", str(m, "procode"));
        w.addProperty("relation", str(m, "relation"));
        w.addProperty("time", st.timestamp());
        a.withdrawals.add(w);
        JsonObject o = new JsonObject();
        o.addProperty("channelSeq", seq);
        o.addProperty("grzhye", plain(a.balance));
        return Reply.ok(o);
    }

    // ---- registration

    /** Registers the fund account of the ID number with a six-digit password, confirmed by SMS. */
    Object register(Req r) {
        signedIn(r);
        JsonObject m = envelope(r);
        String certNo = str(m, "bodyCardNumber");
        String name = str(m, "fullName");
        String phone = str(m, "phonenum");
        String code = str(m, "checkcode");
        if (certNo.isEmpty() || name.isEmpty() || phone.isEmpty() || code.isEmpty()) {
            throw Reply.refuse(5002, "请求参数不完整");
        }
        String pwd = decrypt(str(m, "password"));
        if (pwd == null) {
            throw Reply.refuse(5001, "签名校验失败");
        }
        if (!pwd.matches("\\d{6}")) {
            throw Reply.refuse(5002, "密码须为6位数字");
        }
        Account a = account(certNo);
        if (a.password != null) {
            throw Reply.refuse(5105, "该公积金账户已注册，请直接登录");
        }
        if (!a.s("accname").equals(name) || !a.s("phone").equals(phone)) {
            throw Reply.refuse(5106, "姓名或预留手机号与公积金账户不符");
        }
        switch (st.useSmsCode(phone, code)) {
            case OK:
                break;
            case EXPIRED:
                throw Reply.refuse(1105, "验证码已过期，请重新获取");
            default:
                throw Reply.refuse(1104, "验证码错误");
        }
        a.password = pwd;
        return Reply.ok(new JsonObject());
    }

    // ---- envelope

    /** Checks the envelope and answers its uploadMessage. */
    private JsonObject envelope(Req r) {
        JsonObject body = r.json;
        if (!API_URL.equals(str(body, "apiUrl")) || !body.has("uploadMessage") || !body.get("uploadMessage").isJsonObject()) {
            throw Reply.refuse(5002, "请求报文不完整");
        }
        JsonObject m = body.getAsJsonObject("uploadMessage");
        List<String> keys = keys(r);
        if (keys.size() < FIXED.size() || !keys.subList(0, FIXED.size()).equals(FIXED)
                || new LinkedHashSet<String>(keys).size() != keys.size()) {
            throw Reply.refuse(5001, "签名校验失败");
        }
        for (String k : m.keySet()) {
            if (!keys.contains(k)) {
                throw Reply.refuse(5001, "签名校验失败");
            }
        }
        if (!str(body, "headerParamMD5").isEmpty()) {
            // the app's signing key is empty: no signature it sends can be verified
            throw Reply.refuse(5001, "签名校验失败");
        }
        if (!CENTER_ID.equals(str(m, "centerId"))) {
            throw Reply.refuse(5001, "签名校验失败");
        }
        for (Map.Entry<String, String> c : CREDENTIALS.entrySet()) {
            if (!c.getValue().equals(decrypt(str(m, c.getKey())))) {
                throw Reply.refuse(5001, "签名校验失败");
            }
        }
        return m;
    }

    private static List<String> keys(Req r) {
        List<String> out = new ArrayList<String>();
        for (String k : str(r.json, "headerParam").split(",")) {
            if (!k.trim().isEmpty()) {
                out.add(k.trim());
            }
        }
        return out;
    }

    /** AES/ECB/PKCS5 of Base64 text with the app's key (padded with zeros as the app pads it); null if it fails. */
    static String decrypt(String base64) {
        if (base64 == null || base64.isEmpty()) {
            return null;
        }
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes(AES_KEY), "AES"));
            return new String(c.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static byte[] keyBytes(String key) {
        byte[] raw = key.getBytes(StandardCharsets.UTF_8);
        return Arrays.copyOf(raw, raw.length <= 16 ? 16 : raw.length <= 24 ? 24 : 32);
    }

    // ---- helpers

    private State.User signedIn(Req r) {
        State.User u = st.userByToken(r.token());
        if (u == null) {
            throw Reply.refuse(401, "登录已失效，请重新登录");
        }
        return u;
    }

    private Session session(State.User user, String accnum) {
        Session s = sessions.get(user.userId);
        if (s == null || !s.account.s("accnum").equals(accnum)) {
            throw Reply.refuse(5201, "请先登录公积金账户");
        }
        return s;
    }

    private static void liveSeq(Session s, String seq) {
        if (seq == null || !s.channelSeqs.contains(seq)) {
            throw Reply.refuse(5202, "渠道流水号无效，请重新办理");
        }
    }

    private JsonObject gjj() {
        JsonElement g = st.data("gjj");
        return g != null && g.isJsonObject() ? g.getAsJsonObject() : new JsonObject();
    }

    /** The account of the ID number; accounts are taken from the data file when it is (re)loaded. */
    private Account account(String certinum) {
        JsonObject g = gjj();
        if (g != loadedFrom) {
            loadedFrom = g;
            accounts.clear();
            sessions.clear();
            if (g.has("accounts")) {
                for (JsonElement e : g.getAsJsonArray("accounts")) {
                    Account a = new Account();
                    a.data = e.getAsJsonObject();
                    a.balance = a.num("grzhye");
                    a.password = a.data.has("password") ? a.data.get("password").getAsString() : null;
                    accounts.put(a.s("certinum").toUpperCase(Locale.ROOT), a);
                }
            }
        }
        Account a = certinum == null ? null : accounts.get(certinum.toUpperCase(Locale.ROOT));
        if (a == null) {
            throw Reply.refuse(5101, "未查询到该证件号码的公积金账户");
        }
        return a;
    }

    /** The fields of GJJHomeBean / GjjLoginBean. */
    private static JsonObject accountInfo(Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("recode", "000000");
        o.addProperty("msg", "成功");
        for (String k : new String[]{"accnum", "accname", "certinum", "phone", "unitaccnum", "unitaccname",
                "indiaccstate", "basenum", "indipayamt", "unitpayamt", "indipaysum", "indiprop", "unitprop",
                "khrq", "sex", "birthday", "zjlx"}) {
            o.addProperty(k, a.s(k));
        }
        o.addProperty("grzhye", plain(a.balance));
        return o;
    }

    private static void pair(JsonArray list, String name, String info) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("info", info);
        list.add(o);
    }

    private static String plain(BigDecimal d) {
        return d.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
