package stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Locale;

/**
 * Accounts of the new app: SMS codes, register, password login, third-party login
 * and phone binding, password reset and change, payment password, real-name certification, the
 * profile, logout, the share-link inviter, and the named configs (strategy/config/getInfo).
 * All under https://cluster.service.example/rrb-open-app-zhxt/; replies in the Result shape.
 * <p>
 * Error codes the app reacts to: 401 (token not live: signs out), 1211 (too many wrong
 * passwords: offers the reset), 1516 (third-party account not bound: opens BindPhoneActivity),
 * 2217 (no payment password: offers to set one), 2216 (amount needs the payment password),
 * 1403 (no such config).
 */
public class AccountArea implements Area {

    /** codeType of system/generateSmsCode: 0 register, 2 password / payment password reset. */
    static final int CODE_REGISTER = 0;
    static final int CODE_RESET = 2;
    /** Wrong passwords in a row after which login answers 1211. */
    static final int MAX_LOGIN_FAILURES = 5;
    static final String DEFAULT_AREA = "429004";

    private State st;

    @Override
    public void register(StubServer s, State state) {
        this.st = state;
        s.route("POST", "system/generateSmsCode", this::generateSmsCode);
        s.route("POST", "user/register", this::register);
        s.route("POST", "user/login", this::login);
        s.route("POST", "user/forgetPassword", this::forgetPassword);
        s.route("POST", "user/modifyPassword", this::modifyPassword);
        s.route("POST", "user/campus/checkThirdAccount", this::checkThirdAccount);
        s.route("POST", "user/campus/bindingAccount", this::bindingAccount);
        s.route("POST", "user/logout", this::logout);
        s.route("GET", "user/center", this::center);
        s.route("POST", "user/updateMyCenterInfo", this::updateMyCenterInfo);
        s.route("POST", "system/imageUpload", this::imageUpload);
        s.route("GET", "system/image/*", this::image);
        s.route("GET", "user/getUserIdCertify", this::getUserIdCertify);
        s.route("POST", "user/submitIdCertify", this::submitIdCertify);
        s.route("POST", "pay/wallet/payPreCheck", this::payPreCheck);
        s.route("POST", "pay/wallet/setPayInfo", this::setPayInfo);
        s.route("GET", "strategy/config/getInfo", this::configInfo);
        s.route("GET", "system/getInviter", this::getInviter);
        s.route("GET", "system/shareLink", this::shareLink);
    }

    // ---- SMS, register, login

    /** {phone, codeType, appId}: issues a code (kept in State; the test reads State.lastSmsCode). */
    Object generateSmsCode(Req r) {
        String phone = r.text("phone");
        Integer type = r.intParam("codeType");
        if (phone == null || type == null) {
            throw Reply.refuse(1001, "请求参数不完整");
        }
        if (!isPhone(phone)) {
            throw Reply.refuse(1002, "手机号格式不正确");
        }
        if (type == CODE_REGISTER && st.userByPhone(phone) != null) {
            throw Reply.refuse(1101, "该手机号已注册");
        }
        if (type == CODE_RESET && st.userByPhone(phone) == null) {
            throw Reply.refuse(1102, "该手机号未注册");
        }
        State.Sms last = st.lastSms(phone);
        if (last != null && st.now() - last.issuedAt < State.SMS_RESEND_MILLIS) {
            throw Reply.refuse(1103, "验证码发送过于频繁，请稍后再试");
        }
        String code = st.issueSmsCode(phone, type);
        System.err.println("stub server: SMS code for " + phone + " (type " + type + "): " + code);
        return Reply.ok();
    }

    /** {regPhone, password, verifyCode, areaId, invitedPhone}: a new user, signed in. */
    Object register(Req r) {
        String phone = r.text("regPhone");
        String password = r.param("password");
        String code = r.text("verifyCode");
        if (phone == null || password == null || password.isEmpty() || code == null) {
            throw Reply.refuse(1001, "请求参数不完整");
        }
        if (!isPhone(phone)) {
            throw Reply.refuse(1002, "手机号格式不正确");
        }
        if (st.userByPhone(phone) != null) {
            throw Reply.refuse(1101, "该手机号已注册");
        }
        checkPassword(password);
        String invited = r.text("invitedPhone");
        if (invited != null && (invited.equals(phone) || st.userByPhone(invited) == null)) {
            throw Reply.refuse(1106, "邀请人不存在");
        }
        useCode(phone, code);
        String area = r.text("areaId");
        State.User u = st.addUser(phone, password, area == null ? DEFAULT_AREA : area, maskedPhone(phone));
        u.invitedPhone = invited;
        return Reply.ok(loginModel(u, st.issueToken(u)));
    }

    /** {regPhone, password}: a token for the right password. */
    Object login(Req r) {
        String phone = r.text("regPhone");
        String password = r.param("password");
        if (phone == null || password == null || password.isEmpty()) {
            throw Reply.refuse(1001, "请输入手机号和密码");
        }
        State.User u = st.userByPhone(phone);
        if (u == null) {
            throw Reply.refuse(1201, "该手机号未注册");
        }
        if (u.loginFailures >= MAX_LOGIN_FAILURES) {
            throw Reply.refuse(1211, "密码错误次数过多，请找回密码");
        }
        if (u.password == null || !u.password.equals(password)) {
            u.loginFailures++;
            if (u.loginFailures >= MAX_LOGIN_FAILURES) {
                throw Reply.refuse(1211, "密码错误次数过多，请找回密码");
            }
            throw Reply.refuse(1210, "手机号或密码错误");
        }
        u.loginFailures = 0;
        return Reply.ok(loginModel(u, st.issueToken(u)));
    }

    /** {regPhone, password, verifyCode} (both request shapes of the app): a new password by SMS code. */
    Object forgetPassword(Req r) {
        String phone = r.text("regPhone");
        String password = r.param("password");
        String code = r.text("verifyCode");
        if (phone == null || password == null || password.isEmpty() || code == null) {
            throw Reply.refuse(1001, "请求参数不完整");
        }
        State.User u = st.userByPhone(phone);
        if (u == null) {
            throw Reply.refuse(1102, "该手机号未注册");
        }
        checkPassword(password);
        useCode(phone, code);
        u.password = password;
        u.loginFailures = 0;
        st.revokeTokens(u);
        return Reply.ok();
    }

    /** {oldPassword, password} with the token: changes the password and ends the user's sessions. */
    Object modifyPassword(Req r) {
        State.User u = signedIn(r);
        String old = r.param("oldPassword");
        String password = r.param("password");
        if (old == null || password == null || password.isEmpty()) {
            throw Reply.refuse(1001, "请求参数不完整");
        }
        if (u.password == null || !u.password.equals(old)) {
            throw Reply.refuse(1301, "原密码错误");
        }
        checkPassword(password);
        if (password.equals(old)) {
            throw Reply.refuse(1302, "新密码不能与原密码相同");
        }
        u.password = password;
        st.revokeTokens(u);
        return Reply.ok();
    }

    // ---- third-party login

    /** {thirdAccount, type}: signs in the user bound to that QQ (1) / WeChat (2) account, else 1516. */
    Object checkThirdAccount(Req r) {
        String account = r.text("thirdAccount");
        Integer type = r.intParam("type");
        if (account == null || type == null) {
            throw Reply.refuse(1001, "请求参数不完整");
        }
        State.User u = st.userByThirdAccount(type, account);
        if (u == null) {
            throw Reply.refuse(1516, "该账号未绑定手机号，请先绑定");
        }
        JsonObject resp = new JsonObject();
        resp.addProperty("userId", u.userId);
        resp.addProperty("areaId", u.areaId);
        resp.addProperty("regPhone", u.phone);
        resp.addProperty("nickname", u.nickname);
        JsonObject o = new JsonObject();
        o.addProperty("tokenId", st.issueToken(u));
        o.add("loginResp", resp);
        return Reply.ok(o);
    }

    /**
     * {areaId, nickname, phone, profileIcon, thirdAccount, type, verifyCode}: binds the account to
     * the phone's user (made, without a password, if the phone is new) and signs it in.
     */
    Object bindingAccount(Req r) {
        String phone = r.text("phone");
        String account = r.text("thirdAccount");
        Integer type = r.intParam("type");
        String code = r.text("verifyCode");
        if (phone == null || account == null || type == null || code == null) {
            throw Reply.refuse(1001, "请求参数不完整");
        }
        if (!isPhone(phone)) {
            throw Reply.refuse(1002, "手机号格式不正确");
        }
        if (st.userByThirdAccount(type, account) != null) {
            throw Reply.refuse(1517, "该第三方账号已绑定其他手机号");
        }
        State.User u = st.userByPhone(phone);
        if (u != null && st.thirdAccountOf(u, type) != null) {
            throw Reply.refuse(1518, "该手机号已绑定其他" + (type == 1 ? "QQ" : "微信") + "账号");
        }
        useCode(phone, code);
        if (u == null) {
            String area = r.text("areaId");
            String nick = r.text("nickname");
            u = st.addUser(phone, null, area == null ? DEFAULT_AREA : area, nick == null ? maskedPhone(phone) : nick);
            u.profileIcon = r.text("profileIcon");
        }
        st.bindThirdAccount(type, account, u);
        JsonObject info = new JsonObject();
        info.addProperty("areaId", u.areaId);
        info.addProperty("regPhone", u.phone);
        info.addProperty("nickname", u.nickname);
        JsonObject o = new JsonObject();
        o.addProperty("tokenId", st.issueToken(u));
        o.addProperty("userId", u.userId);
        o.add("userInfo", info);
        return Reply.ok(o);
    }

    /** Ends the session of the token (the Me tab's 注销 and the settings' logout both call this). */
    Object logout(Req r) {
        signedIn(r);
        st.revokeToken(r.token());
        return Reply.ok();
    }

    // ---- profile

    /** ?appId&userId with the token: the Me tab's user data. */
    Object center(Req r) {
        State.User u = signedIn(r);
        sameUser(r, u);
        return Reply.ok(centerInfo(u));
    }

    /** {birth?, icon?, nickName?, sex?, userId} with the token; icon is an uploaded image id. */
    Object updateMyCenterInfo(Req r) {
        State.User u = signedIn(r);
        sameUser(r, u);
        String birth = r.text("birth");
        String icon = r.text("icon");
        String nick = r.text("nickName");
        String sex = r.text("sex");
        if (birth != null && !birth.matches("\\d{4}-\\d{2}-\\d{2}")) {
            throw Reply.refuse(1001, "生日格式不正确");
        }
        if (sex != null && !sex.equals("M") && !sex.equals("F")) {
            throw Reply.refuse(1001, "性别不正确");
        }
        if (nick != null && nick.length() > 20) {
            throw Reply.refuse(1001, "昵称不能超过20个字");
        }
        String iconUrl = null;
        if (icon != null) {
            if (icon.startsWith("http://") || icon.startsWith("https://")) {
                iconUrl = icon;
            } else if (st.image(icon) != null) {
                iconUrl = imageUrl(r, icon);
            } else {
                throw Reply.refuse(1402, "头像图片不存在，请重新上传");
            }
        }
        if (birth != null) {
            u.birth = birth;
        }
        if (sex != null) {
            u.sex = sex;
        }
        if (nick != null) {
            u.nickname = nick;
        }
        if (iconUrl != null) {
            u.profileIcon = iconUrl;
        }
        return Reply.ok(centerInfo(u));
    }

    /**
     * {content (Base64), fileName, fileType, fileCategory, ocrType, appId, userId} with the token:
     * keeps the image and answers its id; the image is served at system/image/{id}.
     */
    Object imageUpload(Req r) {
        State.User u = signedIn(r);
        String content = r.text("content");
        if (content == null) {
            throw Reply.refuse(1001, "请选择图片");
        }
        int comma = content.indexOf(',');
        if (content.startsWith("data:") && comma > 0) {
            content = content.substring(comma + 1);
        }
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(content);
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        String type = imageType(bytes);
        if (type == null) {
            throw Reply.refuse(1401, "图片格式不正确");
        }
        State.Image img = st.putImage(u.userId, r.text("fileName"), r.text("fileCategory"), type, bytes);
        JsonObject o = new JsonObject();
        o.addProperty("id", img.id);
        return Reply.ok(o);
    }

    /** GET system/image/{id}: the uploaded bytes. */
    Object image(Req r) {
        String id = r.tail;
        int dot = id.lastIndexOf('.');
        State.Image img = st.image(dot > 0 ? id.substring(0, dot) : id);
        if (img == null) {
            return new Reply.Raw(404, "text/plain;charset=UTF-8", "no such image".getBytes(StandardCharsets.UTF_8));
        }
        return new Reply.Raw(200, img.contentType, img.bytes);
    }

    // ---- real-name certification

    /** With the token: {status, realName, idCard} (State.User.idCertifyStatus; names once certified). */
    Object getUserIdCertify(Req r) {
        State.User u = signedIn(r);
        JsonObject o = new JsonObject();
        o.addProperty("status", u.idCertifyStatus);
        if (u.idCertifyStatus == 1) {
            o.addProperty("realName", u.realName);
            o.addProperty("idCard", u.idCard);
            o.addProperty("sex", u.sex);
        }
        return Reply.ok(o);
    }

    /**
     * {areaId, idCard, idPic2, realName, sex, userId} with the token: checks the ID number (18
     * characters with its check digit), that the sex agrees with it and that the photo was
     * uploaded, then marks the user certified.
     */
    Object submitIdCertify(Req r) {
        State.User u = signedIn(r);
        sameUser(r, u);
        String idCard = r.text("idCard");
        String name = r.text("realName");
        String sex = r.text("sex");
        String pic = r.text("idPic2");
        if (idCard == null || name == null || sex == null) {
            throw Reply.refuse(1001, "请求参数不完整");
        }
        if (u.idCertifyStatus == 1) {
            throw Reply.refuse(1601, "您已完成实名认证");
        }
        if (pic == null || st.image(pic) == null) {
            throw Reply.refuse(1602, "请上传身份证照片");
        }
        idCard = idCard.toUpperCase(Locale.ROOT);
        if (!validIdCard(idCard)) {
            throw Reply.refuse(1603, "身份证号码不正确");
        }
        String idSex = (idCard.charAt(16) - '0') % 2 == 1 ? "M" : "F";
        if (!idSex.equals(sex)) {
            throw Reply.refuse(1604, "性别与身份证号码不符");
        }
        u.realName = name;
        u.idCard = idCard;
        u.idPic = pic;
        u.sex = sex;
        u.birth = idCard.substring(6, 10) + "-" + idCard.substring(10, 12) + "-" + idCard.substring(12, 14);
        u.idCertifyStatus = 1;
        return Reply.ok();
    }

    // ---- payment password

    /**
     * {payType?, orderAmount?} with the token: 2217 while no payment password is set; 2216 when
     * the amount is above the user's password-free limit; otherwise {userId, largePayThreshold}.
     */
    Object payPreCheck(Req r) {
        State.User u = signedIn(r);
        if (u.payPassword == null) {
            throw Reply.refuse(2217, "您还未设置支付密码");
        }
        BigDecimal threshold = st.accountNumber("largePayThreshold", BigDecimal.ZERO);
        String amount = r.text("orderAmount");
        if (amount != null) {
            BigDecimal a;
            try {
                a = new BigDecimal(amount);
            } catch (NumberFormatException e) {
                throw Reply.refuse(1001, "金额不正确");
            }
            if (a.compareTo(threshold) > 0) {
                throw Reply.refuse(2216, "请输入支付密码");
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.userId);
        o.addProperty("largePayThreshold", threshold);
        return Reply.ok(o);
    }

    /**
     * {actionType, payPassword, oldPayPassword?, verifyCode?} with the token. actionType 1 sets
     * the first password (or changes it when oldPayPassword is right); 2 resets it with an SMS
     * code sent to the user's phone (codeType 2).
     */
    Object setPayInfo(Req r) {
        State.User u = signedIn(r);
        Integer action = r.intParam("actionType");
        String pay = r.text("payPassword");
        if (action == null || pay == null) {
            throw Reply.refuse(1001, "请求参数不完整");
        }
        if (!pay.matches("\\d{6}")) {
            throw Reply.refuse(2201, "支付密码须为6位数字");
        }
        if (action == 1) {
            if (u.payPassword != null) {
                String old = r.text("oldPayPassword");
                if (old == null) {
                    throw Reply.refuse(2203, "支付密码已设置");
                }
                if (!old.equals(u.payPassword)) {
                    throw Reply.refuse(2202, "原支付密码错误");
                }
            }
        } else if (action == 2) {
            String code = r.text("verifyCode");
            if (code == null) {
                throw Reply.refuse(1001, "请输入验证码");
            }
            useCode(u.phone, code);
        } else {
            throw Reply.refuse(1001, "不支持的操作类型");
        }
        u.payPassword = pay;
        return Reply.ok();
    }

    // ---- configs and invitations

    /** ?configName: {value} from the data file's "config", or 1403. */
    Object configInfo(Req r) {
        String name = r.text("configName");
        String value = st.config(name);
        if (value == null) {
            throw Reply.refuse(1403, "配置不存在: " + name);
        }
        JsonObject o = new JsonObject();
        o.addProperty("configName", name);
        o.addProperty("value", value);
        return Reply.ok(o);
    }

    /** The inviter whose share link was last opened from the caller's IP (no data if none). */
    Object getInviter(Req r) {
        State.InviteScan s = st.lastInviteScan(r.remoteIp);
        State.User inviter = s == null ? null : st.userById(s.inviterUserId);
        if (inviter == null) {
            return Reply.ok();
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", s.id);
        o.addProperty("appId", "001000");
        o.addProperty("inviterPhone", inviter.phone);
        o.addProperty("inviterUserId", inviter.userId);
        o.addProperty("scanAgency", s.agent);
        o.addProperty("scanIp", s.ip);
        o.addProperty("createTime", s.createTime);
        return Reply.ok(o);
    }

    /**
     * The share link (https://cluster.example/open-app/system/shareLink?userId=) opened in a
     * browser: records the visit for system/getInviter and shows a short page.
     */
    Object shareLink(Req r) {
        State.User inviter = st.userById(r.text("userId"));
        if (inviter == null) {
            return new Reply.Raw(404, "text/html;charset=UTF-8",
                    "<html><body>邀请链接无效</body></html>".getBytes(StandardCharsets.UTF_8));
        }
        st.addInviteScan(inviter.userId, r.remoteIp, r.header("User-Agent"));
        return Reply.Raw.html("<html><head><meta charset=\"UTF-8\"></head><body>"
                + escape(inviter.nickname) + " 邀请您注册，请下载 App 完成注册。</body></html>");
    }

    // ---- helpers

    /** The user of the AccessToken header; errcode 401 when the token is absent or not live. */
    State.User signedIn(Req r) {
        State.User u = st.userByToken(r.token());
        if (u == null) {
            throw Reply.refuse(401, "登录已失效，请重新登录");
        }
        return u;
    }

    /** A userId sent with the request must be the token's user. */
    private static void sameUser(Req r, State.User u) {
        String id = r.text("userId");
        if (id != null && !id.equals(u.userId)) {
            throw Reply.refuse(1004, "无权操作其他用户");
        }
    }

    private void useCode(String phone, String code) {
        switch (st.useSmsCode(phone, code)) {
            case OK:
                return;
            case EXPIRED:
                throw Reply.refuse(1105, "验证码已过期，请重新获取");
            default:
                throw Reply.refuse(1104, "验证码错误");
        }
    }

    private static void checkPassword(String password) {
        if (password.length() < 6 || password.length() > 20) {
            throw Reply.refuse(1303, "密码长度须为6-20位");
        }
    }

    static boolean isPhone(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    private static String maskedPhone(String phone) {
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    private static JsonObject loginModel(State.User u, String token) {
        JsonObject o = new JsonObject();
        o.addProperty("accessToken", token);
        o.addProperty("userId", u.userId);
        o.addProperty("appUserId", u.userId);
        o.addProperty("areaid", u.areaId);
        o.addProperty("nickname", u.nickname);
        return o;
    }

    /** The fields of UserInfoBean (user/center) and DateuserInfoBean (updateMyCenterInfo). */
    private static JsonObject centerInfo(State.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.userId);
        o.addProperty("userName", u.nickname);
        o.addProperty("birth", u.birth);
        o.addProperty("sex", u.sex);
        o.addProperty("profileIcon", u.profileIcon);
        o.addProperty("imgUrl", u.profileIcon);
        o.addProperty("idCertifyStatus", u.idCertifyStatus);
        o.addProperty("balance", u.balance);
        o.addProperty("money", u.balance);
        o.addProperty("aliBalance", 0);
        o.addProperty("wxBalance", 0);
        o.addProperty("bean", u.bean);
        o.addProperty("credit", u.credit);
        o.addProperty("checkinStatus", 0);
        o.addProperty("couponNum", 0);
        o.addProperty("abilityNum", 0);
        o.addProperty("unreadMessage", 0);
        return o;
    }

    private static String imageUrl(Req r, String id) {
        return r.baseUrl() + "system/image/" + id;
    }

    /** The image's content type from its first bytes; null if the bytes are no JPEG, PNG, GIF or WebP. */
    static String imageType(byte[] b) {
        if (b.length >= 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) {
            return "image/jpeg";
        }
        if (b.length >= 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            return "image/png";
        }
        if (b.length >= 6 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') {
            return "image/gif";
        }
        if (b.length >= 12 && b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F' && b[8] == 'W' && b[9] == 'E') {
            return "image/webp";
        }
        return null;
    }

    /** 18 characters: 17 digits and the ISO 7064 MOD 11-2 check character (0-9 or X). */
    static boolean validIdCard(String id) {
        if (id == null || !id.matches("\\d{17}[0-9X]")) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * w[i];
        }
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
