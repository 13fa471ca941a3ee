/*
 * Answers the bus endpoints that register routes, using the State's "bus" data, and rebuilds
 * Station, Line and Bus objects from that JSON on each lookup, so nothing is cached here between
 * requests. Direction 1 reverses a line's stop list, and stop numbers are 1-based positions in
 * that list. For each line through a station, passing picks as the next bus the one with the
 * highest stop number not past that stop. busJson then adds the stops, minutes (three per stop)
 * and metres between that bus and the waiting stop. Favourites and each user's last ride code live
 * only in this object's maps. A ride-code payload ends with the first 16 hex digits of a SHA-256
 * hash over its body and the user id, and is drawn as a 240-pixel QR PNG.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * Endpoints of bus lines, stations, ride QR codes.
 * <p>
 * Operator data (data file "bus"): "stations" [{name, lat, lon}], "lines" [{chLineID, chRemark,
 * price (fen), up [first, last], down [first, last], stops [station names, up direction]}],
 * "buses" [{chBusId, chLineID, iDirection, istationNo}] (where each bus now stands), and
 * "qrMinBalance" (yuan a wallet needs for a ride code). Direction 0 runs the stops in their
 * order, direction 1 backwards. Distances are great-circle metres from the given coordinates.
 * <p>
 * Error codes: 401 (not signed in), 1001 (parameters missing), 2224 (wallet below the ride
 * minimum: the QR page offers a top-up), 2301 (no such line).
 */
public class BusArea implements Area {

    /** Minutes a bus takes from one stop to the next (for waitingMinutes). */
    static final int MINUTES_PER_STOP = 3;

    private State st;
    /** userId → set of "line:direction" favourites (user/addOrUpdateUsrFavorite). */
    private final Map<String, Set<String>> favourites = new java.util.HashMap<>();
    /** Ride codes issued: userId → the last payload. */
    private final Map<String, String> issuedCodes = new java.util.HashMap<>();

    @Override
    public void register(StubServer s, State state) {
        this.st = state;
        s.route("GET", "service/bus/getNearbyStations", this::nearbyStations);
        s.route("GET", "service/bus/search", this::search);
        s.route("GET", "service/bus/getPassingLines", this::passingLines);
        s.route("GET", "service/bus/getLineList", this::lineList);
        s.route("GET", "service/bus/getLineDetail", this::lineDetail);
        s.route("GET", "service/bus/getLineBusList", this::lineBusList);
        s.route("POST", "user/addOrUpdateUsrFavorite", this::favourite);
        s.route("POST", "bus/genQrcode", this::qrcode);
        s.route("POST", "bus/genQrcodeZXing", this::qrcode);
    }

    // ---- operator data

    static final class Station {
        String name;
        double lat;
        double lon;
    }

    static final class Line {
        String id;
        String remark;
        int price;
        String[] up;
        String[] down;
        List<String> stops = new ArrayList<>();

        /** Stop names in the direction's order. */
        List<String> stops(int dir) {
            List<String> l = new ArrayList<>(stops);
            if (dir == 1) {
                Collections.reverse(l);
            }
            return l;
        }
    }

    static final class Bus {
        String id;
        String line;
        int dir;
        int stationNo;
    }

    private JsonObject bus() {
        JsonElement e = st.data("bus");
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private List<Station> stations() {
        List<Station> out = new ArrayList<>();
        JsonElement a = bus().get("stations");
        if (a != null) {
            for (JsonElement e : a.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                Station s = new Station();
                s.name = o.get("name").getAsString();
                s.lat = o.get("lat").getAsDouble();
                s.lon = o.get("lon").getAsDouble();
                out.add(s);
            }
        }
        return out;
    }

    private Station station(String name) {
        for (Station s : stations()) {
            if (s.name.equals(name)) {
                return s;
            }
        }
        return null;
    }

    private List<Line> lines() {
        List<Line> out = new ArrayList<>();
        JsonElement a = bus().get("lines");
        if (a != null) {
            for (JsonElement e : a.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                Line l = new Line();
                l.id = o.get("chLineID").getAsString();
                l.remark = o.has("chRemark") ? o.get("chRemark").getAsString() : l.id;
                l.price = o.has("price") ? o.get("price").getAsInt() : 0;
                l.up = pair(o.get("up"));
                l.down = pair(o.get("down"));
                for (JsonElement n : o.getAsJsonArray("stops")) {
                    l.stops.add(n.getAsString());
                }
                out.add(l);
            }
        }
        return out;
    }

    private static String[] pair(JsonElement e) {
        if (e == null || !e.isJsonArray() || e.getAsJsonArray().size() < 2) {
            return new String[]{"", ""};
        }
        return new String[]{e.getAsJsonArray().get(0).getAsString(), e.getAsJsonArray().get(1).getAsString()};
    }

    private Line line(String id) {
        for (Line l : lines()) {
            if (l.id.equals(id)) {
                return l;
            }
        }
        return null;
    }

    private List<Bus> buses(String lineId, int dir) {
        List<Bus> out = new ArrayList<>();
        JsonElement a = bus().get("buses");
        if (a != null) {
            for (JsonElement e : a.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                if (!o.get("chLineID").getAsString().equals(lineId) || o.get("iDirection").getAsInt() != dir) {
                    continue;
                }
                Bus b = new Bus();
                b.id = o.get("chBusId").getAsString();
                b.line = lineId;
                b.dir = dir;
                b.stationNo = o.get("istationNo").getAsInt();
                out.add(b);
            }
        }
        return out;
    }

    // ---- endpoints

    /**
     * ?fLatitude&fLongitude&isShowSame&scope: the stations within scope metres, nearest first,
     * each with the lines that stop there and the bus coming next on each.
     */
    Object nearbyStations(Req r) {
        double[] at = coords(r);
        if (at == null) {
            throw Reply.refuse(1001, "定位信息不完整");
        }
        Integer scope = r.intParam("scope");
        double max = scope == null || scope <= 0 ? 1000 : scope;
        List<Station> near = new ArrayList<>();
        for (Station s : stations()) {
            if (distance(at[0], at[1], s.lat, s.lon) <= max) {
                near.add(s);
            }
        }
        near.sort(Comparator.comparingDouble(s -> distance(at[0], at[1], s.lat, s.lon)));
        JsonArray out = new JsonArray();
        for (Station s : near) {
            JsonObject o = stationJson(s, null, 0, 0);
            o.addProperty("distanceInMeter", Math.round(distance(at[0], at[1], s.lat, s.lon)));
            JsonArray details = new JsonArray();
            for (JsonObject p : passing(s.name, null)) {
                details.add(p);
            }
            o.add("stationDetailList", details);
            out.add(o);
        }
        return Reply.ok(out);
    }

    /**
     * ?isOnlyStation&keyword&pageNum&pageSize: lines whose name holds the keyword (a row per
     * direction, unless isOnlyStation is "1") and a page of stations whose name holds it.
     */
    Object search(Req r) {
        String kw = r.text("keyword");
        if (kw == null) {
            throw Reply.refuse(1001, "请输入线路或站点名称");
        }
        JsonArray lines = new JsonArray();
        if (!"1".equals(r.text("isOnlyStation"))) {
            for (Line l : lines()) {
                if (!l.id.contains(kw)) {
                    continue;
                }
                for (int dir = 0; dir <= 1; dir++) {
                    List<String> stops = l.stops(dir);
                    JsonObject o = new JsonObject();
                    o.addProperty("chLineID", l.id);
                    o.addProperty("iDirection", dir);
                    o.add("startStation", stationJson(station(stops.get(0)), l.id, dir, 1));
                    o.add("endStation", stationJson(station(stops.get(stops.size() - 1)), l.id, dir, stops.size()));
                    lines.add(o);
                }
            }
        }
        List<Station> found = new ArrayList<>();
        for (Station s : stations()) {
            if (s.name.contains(kw)) {
                found.add(s);
            }
        }
        int pageNum = page(r.intParam("pageNum"), 1);
        int pageSize = page(r.intParam("pageSize"), 10);
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(found.size(), pageNum * pageSize); i++) {
            list.add(stationJson(found.get(i), null, 0, 0));
        }
        JsonObject pager = new JsonObject();
        pager.addProperty("totalRow", found.size());
        pager.addProperty("totalPage", (found.size() + pageSize - 1) / pageSize);
        pager.addProperty("pageNum", pageNum);
        pager.addProperty("pageSize", pageSize);
        pager.add("dataList", list);
        JsonObject o = new JsonObject();
        o.add("lineList", lines);
        o.add("stationPager", pager);
        return Reply.ok(o);
    }

    /** ?chStationName&fLatitude&fLongitude&iDirection: the lines stopping at the station (in that direction, if given). */
    Object passingLines(Req r) {
        String name = r.text("chStationName");
        if (name == null) {
            throw Reply.refuse(1001, "请选择站点");
        }
        JsonArray out = new JsonArray();
        for (JsonObject o : passing(name, r.intParam("iDirection"))) {
            out.add(o);
        }
        return Reply.ok(out);
    }

    /** ?iDirection: every line in that direction, with its first and last stop and service hours. */
    Object lineList(Req r) {
        Integer d = r.intParam("iDirection");
        int dir = d == null ? 0 : d;
        JsonArray out = new JsonArray();
        int id = 1;
        for (Line l : lines()) {
            List<String> stops = l.stops(dir);
            JsonObject o = new JsonObject();
            o.addProperty("id", id++);
            o.addProperty("chLineID", l.id);
            o.addProperty("chRemark", l.remark);
            o.addProperty("iSRunTimeF", l.up[0]);
            o.addProperty("iSRunTimeE", l.up[1]);
            o.addProperty("iXRunTimeF", l.down[0]);
            o.addProperty("iXRunTimeE", l.down[1]);
            o.addProperty("price", l.price);
            o.addProperty("iDirection", dir);
            o.addProperty("startStation", stops.get(0));
            o.addProperty("endStation", stops.get(stops.size() - 1));
            out.add(o);
        }
        return Reply.ok(out);
    }

    /** ?chLineID&fLatitude&fLongitude&iDirection: the line's stops in order and the stop nearest the caller. */
    Object lineDetail(Req r) {
        Line l = requireLine(r);
        int dir = dir(r);
        List<String> stops = l.stops(dir);
        double[] at = coords(r);
        JsonArray list = new JsonArray();
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (int i = 0; i < stops.size(); i++) {
            Station s = station(stops.get(i));
            JsonObject o = stationJson(s, l.id, dir, i + 1);
            if (at != null) {
                double m = distance(at[0], at[1], s.lat, s.lon);
                o.addProperty("distanceInMeter", Math.round(m));
                if (m < best) {
                    best = m;
                    nearest = o;
                }
            }
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("chLineID", l.id);
        o.addProperty("chRemark", l.remark);
        o.addProperty("price", l.price);
        o.addProperty("idirection", dir);
        o.addProperty("isrunTimeF", l.up[0]);
        o.addProperty("isrunTimeE", l.up[1]);
        o.addProperty("ixrunTimeF", l.down[0]);
        o.addProperty("ixrunTimeE", l.down[1]);
        if (nearest != null) {
            o.add("nearestStation", nearest);
        }
        o.add("stationList", list);
        return Reply.ok(o);
    }

    /**
     * ?chLineID&fLatitude&fLongitude&iDirection&waitingStationName: the buses now on the line in
     * that direction, where each stands, and how far each is from the waiting stop and the caller.
     */
    Object lineBusList(Req r) {
        Line l = requireLine(r);
        int dir = dir(r);
        List<String> stops = l.stops(dir);
        int waitNo = stops.indexOf(r.text("waitingStationName")) + 1;
        double[] at = coords(r);
        JsonArray out = new JsonArray();
        for (Bus b : buses(l.id, dir)) {
            out.add(busJson(b, stops, waitNo, at));
        }
        return Reply.ok(out);
    }

    /**
     * Favourite lines of the signed-in user: {chLineID, iDirection} adds the line, or removes it
     * when it is already a favourite. Answers {chLineID, bespial: true when now a favourite}.
     */
    Object favourite(Req r) {
        State.User u = signedIn(r);
        String lineId = r.text("chLineID");
        if (lineId == null) {
            throw Reply.refuse(1001, "请选择要收藏的线路");
        }
        if (line(lineId) == null) {
            throw Reply.refuse(2301, "线路不存在");
        }
        String key = lineId + ":" + dir(r);
        Set<String> mine = favourites.computeIfAbsent(u.userId, k -> new HashSet<>());
        boolean now = mine.add(key);
        if (!now) {
            mine.remove(key);
        }
        JsonObject o = new JsonObject();
        o.addProperty("chLineID", lineId);
        o.addProperty("bespial", now);
        return Reply.ok(o);
    }

    /**
     * The ride code of the signed-in user: a QR image (PNG, Base64) of a signed payload naming
     * the user and the moment; 2224 while the wallet holds less than the ride minimum.
     */
    Object qrcode(Req r) throws IOException {
        State.User u = signedIn(r);
        BigDecimal min = bus().has("qrMinBalance") ? bus().get("qrMinBalance").getAsBigDecimal() : BigDecimal.ONE;
        if (u.balance.compareTo(min) < 0) {
            throw Reply.refuse(2224, "电子卡余额不足");
        }
        String body = "XTBUS|" + u.userId + "|" + st.now() + "|" + st.nextId();
        String payload = body + "|" + sha256(body + "|" + u.userId).substring(0, 16);
        issuedCodes.put(u.userId, payload);
        JsonObject o = new JsonObject();
        o.addProperty("qrcodeImg", Base64.getEncoder().encodeToString(qrPng(payload)));
        return Reply.ok(o);
    }

    /** The payload of the last ride code issued to the user (null if none). */
    public String lastRideCode(String userId) {
        synchronized (st) {
            return issuedCodes.get(userId);
        }
    }

    // ---- helpers

    private State.User signedIn(Req r) {
        State.User u = st.userByToken(r.token());
        if (u == null) {
            throw Reply.refuse(401, "登录已失效，请重新登录");
        }
        return u;
    }

    /** Lines stopping at the named station (one row per direction), each with the next bus due there. */
    private List<JsonObject> passing(String name, Integer onlyDir) {
        List<JsonObject> out = new ArrayList<>();
        for (Line l : lines()) {
            for (int dir = 0; dir <= 1; dir++) {
                if (onlyDir != null && onlyDir != dir) {
                    continue;
                }
                List<String> stops = l.stops(dir);
                int no = stops.indexOf(name) + 1;
                if (no == 0) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("chLineID", l.id);
                o.addProperty("iDirection", dir);
                o.addProperty("iStationNo", no);
                o.addProperty("chStationName", name);
                o.addProperty("startStation", stops.get(0));
                o.addProperty("endStation", stops.get(stops.size() - 1));
                Bus next = null;
                for (Bus b : buses(l.id, dir)) {
                    if (b.stationNo <= no && (next == null || b.stationNo > next.stationNo)) {
                        next = b;
                    }
                }
                if (next != null) {
                    o.add("latestBus", busJson(next, stops, no, null));
                }
                out.add(o);
            }
        }
        return out;
    }

    private JsonObject busJson(Bus b, List<String> stops, int waitNo, double[] at) {
        Station s = station(stops.get(Math.min(b.stationNo, stops.size()) - 1));
        JsonObject o = new JsonObject();
        o.addProperty("chBusId", b.id);
        o.addProperty("chBusName", b.id);
        o.addProperty("chLineID", b.line);
        o.addProperty("idirection", b.dir);
        o.addProperty("istationNo", b.stationNo);
        o.addProperty("chStationName", s.name);
        o.addProperty("ionStation", true);
        o.addProperty("byOnLine", 1);
        o.addProperty("flatitude", s.lat);
        o.addProperty("flongitude", s.lon);
        o.addProperty("dwDateTime", st.timestamp());
        if (waitNo > 0 && b.stationNo <= waitNo) {
            int n = waitNo - b.stationNo;
            o.addProperty("waitingStationNum", n);
            o.addProperty("waitingMinutes", n * MINUTES_PER_STOP);
            Station w = station(stops.get(waitNo - 1));
            o.addProperty("waitingDistanceInMeter", Math.round(distance(s.lat, s.lon, w.lat, w.lon)));
        }
        if (at != null) {
            o.addProperty("fromMeDistanceInMeter", Math.round(distance(at[0], at[1], s.lat, s.lon)));
        }
        return o;
    }

    private static JsonObject stationJson(Station s, String lineId, int dir, int no) {
        JsonObject o = new JsonObject();
        o.addProperty("chStationName", s.name);
        o.addProperty("flatitude", s.lat);
        o.addProperty("flongitude", s.lon);
        if (lineId != null) {
            o.addProperty("chLineID", lineId);
            o.addProperty("idirection", dir);
            o.addProperty("istationNo", no);
        }
        return o;
    }

    private Line requireLine(Req r) {
        String id = r.text("chLineID");
        if (id == null) {
            throw Reply.refuse(1001, "请选择线路");
        }
        Line l = line(id);
        if (l == null) {
            throw Reply.refuse(2301, "线路不存在");
        }
        return l;
    }

    private static int dir(Req r) {
        Integer d = r.intParam("iDirection");
        return d != null && d == 1 ? 1 : 0;
    }

    /** {latitude, longitude} from fLatitude/fLongitude, or null when either is missing. */
    private static double[] coords(Req r) {
        String lat = r.text("fLatitude");
        String lon = r.text("fLongitude");
        if (lat == null || lon == null) {
            return null;
        }
        try {
            return new double[]{Double.parseDouble(lat), Double.parseDouble(lon)};
        } catch (NumberFormatException e) {
            throw Reply.refuse(1001, "定位信息不正确");
        }
    }

    private static int page(Integer v, int fallback) {
        return v == null || v < 1 ? fallback : v;
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371000;
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    static byte[] qrPng(String text) throws IOException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix m;
        try {
            m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240, hints);
        } catch (WriterException e) {
            throw new IOException(e);
        }
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) {
                img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    static String sha256(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format(Locale.ROOT, "%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
