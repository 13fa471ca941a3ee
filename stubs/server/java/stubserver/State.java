package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * What the stand-in keeps for one run: users, tokens, SMS codes, uploaded images, third-party
 * bindings, invitation scans, and the operator data loaded from a JSON file.
 * <p>
 * Every public method holds this object's lock, and the server holds the same lock around each
 * handler, so a test may read the state from its own thread while the app talks to the server.
 * Areas keep their own records here as they are added.
 */
public class State {

    /** An SMS code is good for five minutes after it was issued. */
    public static final long SMS_TTL_MILLIS = 5 * 60 * 1000L;
    /** A new code for the same phone may be asked for 60 s after the last one (the app counts down 60 s). */
    public static final long SMS_RESEND_MILLIS = 60 * 1000L;

    /** A registered user of the new app. Fields are read and written under the State's lock. */
    public static class User {
        public String userId;
        public String phone;
        /** null for an account made by binding a third-party login (no password yet). */
        public String password;
        public String nickname;
        public String areaId;
        /** "M" or "F", or null. */
        public String sex;
        /** yyyy-MM-dd, or null. */
        public String birth;
        /** URL of the avatar, or null. */
        public String profileIcon;
        public String invitedPhone;
        public String createTime;
        /** Six digits, or null while none is set. */
        public String payPassword;
        /**
         * As the app reads it: 3 = never applied (未认证), 0 = applied, under review (审核中),
         * 1 = certified, 2 = refused.
         */
        public int idCertifyStatus = 3;
        public String realName;
        public String idCard;
        /** Image id of the ID card photo sent with the certification. */
        public String idPic;
        /** Wallet balance in yuan. */
        public BigDecimal balance = BigDecimal.ZERO;
        /** "信豆" (points) and "信任值" (credit) shown on the Me tab. */
        public int bean;
        public int credit;
        /** Failed password logins in a row. */
        public int loginFailures;
        /** The older part's usage type: "0" an ordinary account, "1" a campus account. */
        public String usageType = "0";
    }

    /** One issued SMS code. */
    public static class Sms {
        public final String phone;
        public final String code;
        public final int codeType;
        public final long issuedAt;

        Sms(String phone, String code, int codeType, long issuedAt) {
            this.phone = phone;
            this.code = code;
            this.codeType = codeType;
            this.issuedAt = issuedAt;
        }
    }

    /** One uploaded image. */
    public static class Image {
        public final String id;
        public final String ownerUserId;
        public final String fileName;
        public final String category;
        public final String contentType;
        public final byte[] bytes;

        Image(String id, String ownerUserId, String fileName, String category, String contentType, byte[] bytes) {
            this.id = id;
            this.ownerUserId = ownerUserId;
            this.fileName = fileName;
            this.category = category;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** Someone opened a user's share link from this IP. */
    public static class InviteScan {
        public final String id;
        public final String inviterUserId;
        public final String ip;
        public final String agent;
        public final String createTime;

        InviteScan(String id, String inviterUserId, String ip, String agent, String createTime) {
            this.id = id;
            this.inviterUserId = inviterUserId;
            this.ip = ip;
            this.agent = agent;
            this.createTime = createTime;
        }
    }

    /** The result of checking an SMS code. */
    public enum CodeCheck { OK, WRONG, EXPIRED }

    private final SecureRandom random = new SecureRandom();
    private long clockOffset;
    private long seq = 10000;

    private JsonObject data = new JsonObject();
    private final Map<String, User> usersByPhone = new HashMap<String, User>();
    private final Map<String, User> usersById = new HashMap<String, User>();
    private final Map<String, String> tokens = new HashMap<String, String>();
    private final Map<String, Sms> sms = new HashMap<String, Sms>();
    private final Map<String, Image> images = new HashMap<String, Image>();
    private final Map<String, String> thirdBindings = new HashMap<String, String>();
    private final List<InviteScan> inviteScans = new ArrayList<InviteScan>();
    /** The older part's read marks, "userId/messageId" or "userId/news/newsId" (OldMeArea, CampusArea). */
    public final java.util.Set<String> read = new java.util.HashSet<String>();
    /** The older part's campus food orders by id, as placed (CampusArea); the help and order lists offer them to runners (OldArea). */
    public final Map<String, JsonObject> campusOrders = new java.util.LinkedHashMap<String, JsonObject>();

    // ---- time and ids

    /** The stand-in's clock: the system time plus whatever {@link #skipTime} added. */
    public synchronized long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    /** Moves the stand-in's clock forward, e.g. past an SMS code's five minutes. */
    public synchronized void skipTime(long millis) {
        clockOffset += millis;
    }

    public synchronized String nextId() {
        return String.valueOf(++seq);
    }

    /** now() as "yyyy-MM-dd HH:mm:ss". */
    public synchronized String timestamp() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(now()));
    }

    // ---- operator data

    /**
     * Loads a data file, or every *.json file of a folder: their top-level entries are merged, and
     * so are the entries of a top-level object that two files share (e.g. "config").
     */
    public synchronized void loadData(Path file) throws IOException {
        JsonObject merged = new JsonObject();
        List<Path> files = new ArrayList<>();
        if (Files.isDirectory(file)) {
            try (java.util.stream.Stream<Path> list = Files.list(file)) {
                list.filter(f -> f.toString().endsWith(".json")).sorted().forEach(files::add);
            }
        } else {
            files.add(file);
        }
        for (Path f : files) {
            try (Reader r = Files.newBufferedReader(f, StandardCharsets.UTF_8)) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(r).getAsJsonObject().entrySet()) {
                    JsonElement old = merged.get(e.getKey());
                    if (old != null && old.isJsonObject() && e.getValue().isJsonObject()) {
                        for (Map.Entry<String, JsonElement> inner : e.getValue().getAsJsonObject().entrySet()) {
                            old.getAsJsonObject().add(inner.getKey(), inner.getValue());
                        }
                    } else {
                        merged.add(e.getKey(), e.getValue());
                    }
                }
            }
        }
        loadData(merged);
    }

    public synchronized void loadData(JsonObject json) {
        data = json == null ? new JsonObject() : json;
    }

    /** A top-level entry of the data file, or null. */
    public synchronized JsonElement data(String key) {
        return data.get(key);
    }

    /**
     * The value of a named config (data file: "config": {name: value}); a JSON object or array
     * value is given as its JSON text. null when there is no such config.
     */
    public synchronized String config(String name) {
        JsonElement c = data.get("config");
        if (c == null || !c.isJsonObject() || name == null) {
            return null;
        }
        JsonElement v = c.getAsJsonObject().get(name);
        if (v == null || v.isJsonNull()) {
            return null;
        }
        return v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    /** A number from the data file's "account" object, or the fallback. */
    public synchronized BigDecimal accountNumber(String key, BigDecimal fallback) {
        JsonElement a = data.get("account");
        if (a != null && a.isJsonObject() && a.getAsJsonObject().has(key)) {
            return a.getAsJsonObject().get(key).getAsBigDecimal();
        }
        return fallback;
    }

    // ---- users and tokens

    public synchronized User userByPhone(String phone) {
        return phone == null ? null : usersByPhone.get(phone);
    }

    public synchronized User userById(String userId) {
        return userId == null ? null : usersById.get(userId);
    }

    public synchronized List<User> users() {
        return new ArrayList<User>(usersById.values());
    }

    public synchronized User addUser(String phone, String password, String areaId, String nickname) {
        User u = new User();
        u.userId = nextId();
        u.phone = phone;
        u.password = password;
        u.areaId = areaId;
        u.nickname = nickname;
        u.createTime = timestamp();
        usersByPhone.put(phone, u);
        usersById.put(u.userId, u);
        return u;
    }

    public synchronized String issueToken(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u.userId);
        return t;
    }

    /** The user of a live token, or null (no token, unknown or revoked). */
    public synchronized User userByToken(String token) {
        return token == null ? null : usersById.get(tokens.get(token));
    }

    public synchronized void revokeToken(String token) {
        tokens.remove(token);
    }

    /** Ends every session of the user (after a password change). */
    public synchronized void revokeTokens(User u) {
        for (Iterator<Map.Entry<String, String>> it = tokens.entrySet().iterator(); it.hasNext(); ) {
            if (u.userId.equals(it.next().getValue())) {
                it.remove();
            }
        }
    }

    // ---- SMS codes

    /** Issues a new random six-digit code for the phone; it replaces the phone's earlier code. */
    public synchronized String issueSmsCode(String phone, int codeType) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        sms.put(phone, new Sms(phone, code, codeType, now()));
        return code;
    }

    /** The phone's current code, issued and not yet used, expired or not; null if none. */
    public synchronized String lastSmsCode(String phone) {
        Sms s = sms.get(phone);
        return s == null ? null : s.code;
    }

    public synchronized Sms lastSms(String phone) {
        return sms.get(phone);
    }

    /** Checks a code against the phone's current one; a good code is used up. */
    public synchronized CodeCheck useSmsCode(String phone, String code) {
        Sms s = sms.get(phone);
        if (s == null || code == null || !s.code.equals(code)) {
            return CodeCheck.WRONG;
        }
        if (now() - s.issuedAt > SMS_TTL_MILLIS) {
            return CodeCheck.EXPIRED;
        }
        sms.remove(phone);
        return CodeCheck.OK;
    }

    // ---- images

    public synchronized Image putImage(String ownerUserId, String fileName, String category, String contentType, byte[] bytes) {
        Image i = new Image("img" + nextId(), ownerUserId, fileName, category, contentType, bytes);
        images.put(i.id, i);
        return i;
    }

    public synchronized Image image(String id) {
        return id == null ? null : images.get(id);
    }

    // ---- third-party logins (type 1 = QQ, 2 = WeChat)

    public synchronized User userByThirdAccount(int type, String account) {
        return userById(thirdBindings.get(type + ":" + account));
    }

    /** The account the user has bound for that type, or null. */
    public synchronized String thirdAccountOf(User u, int type) {
        for (Map.Entry<String, String> e : thirdBindings.entrySet()) {
            if (e.getValue().equals(u.userId) && e.getKey().startsWith(type + ":")) {
                return e.getKey().substring(e.getKey().indexOf(':') + 1);
            }
        }
        return null;
    }

    public synchronized void bindThirdAccount(int type, String account, User u) {
        thirdBindings.put(type + ":" + account, u.userId);
    }

    // ---- invitations

    public synchronized InviteScan addInviteScan(String inviterUserId, String ip, String agent) {
        InviteScan s = new InviteScan(nextId(), inviterUserId, ip, agent, timestamp());
        inviteScans.add(s);
        return s;
    }

    /** The latest share-link visit from that IP, or null. */
    public synchronized InviteScan lastInviteScan(String ip) {
        for (int i = inviteScans.size() - 1; i >= 0; i--) {
            if (inviteScans.get(i).ip.equals(ip)) {
                return inviteScans.get(i);
            }
        }
        return null;
    }
}
