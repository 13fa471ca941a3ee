package stubserver;

import static stubserver.WeatherArea.status;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The stand-in of AMap's place (POI) search web service, as the served AMap search SDK
 * (com.amap.api:search 7.9.0, PoiSearch) calls it. The address pickers (LocationMapAty of the help
 * form, and the older part's LocationMapAty / ShowLocationMapAty) search around the map centre:
 * POST https://restsdk.amap.com/v3/place/around, a plain form with location ("lng,lat"), radius,
 * sortrule (distance / weight), offset (page size), page (from 1), keywords, types, city,
 * citylimit, extensions, output=json, key, language, ts, scode. The reply is AMap's plain JSON: status,
 * info, infocode, count (all matches), suggestion (keywords, cities) and "pois" (id, name, type,
 * typecode, address, location "lng,lat", tel, distance, pname, pcode, cityname, citycode, adname,
 * adcode), which the SDK turns into PoiItems (address → snippet, pname → province name,
 * cityname → city name, adname → ad name).
 * <p>
 * Operator data (stubs/server/data/place.json, "place"): "pois" (the places, each with its adcode)
 * and "regions" (province, city and district names and codes by adcode). AMap accounts (key,
 * scode) are not modelled: the stand-in answers whatever key is sent.
 * <p>
 * Nothing in reach gives count 0 and no pois, as AMap answers; an around search without a
 * location gives status 0, INVALID_PARAMS.
 */
public class PlaceArea implements Area {

    private static final int DEFAULT_RADIUS = 3000;
    private static final int MAX_RADIUS = 50000;

    private State st;

    @Override
    public void register(StubServer s, State state) {
        this.st = state;
        s.route("*", "v3/place/around", this::around);
    }

    Object around(Req r) {
        double[] centre = lngLat(r.text("location"));
        if (centre == null) {
            return status("0", "INVALID_PARAMS", "20000");
        }
        int radius = Math.min(MAX_RADIUS, number(r.text("radius"), DEFAULT_RADIUS));
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject p : matching(r)) {
            int d = (int) Math.round(metres(centre, lngLat(p.get("location").getAsString())));
            if (d <= radius) {
                JsonObject o = poi(p);
                o.addProperty("distance", String.valueOf(d));
                found.add(o);
            }
        }
        if (!"weight".equals(r.text("sortrule"))) {
            Collections.sort(found, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return Integer.compare(a.get("distance").getAsInt(), b.get("distance").getAsInt());
                }
            });
        }
        return page(r, found);
    }

    /** The operator's places that have one of the keywords ("|"-separated) in name or address, and one of the types. */
    private List<JsonObject> matching(Req r) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        JsonElement place = st.data("place");
        if (place == null || !place.isJsonObject() || !place.getAsJsonObject().has("pois")) {
            return out;
        }
        for (JsonElement e : place.getAsJsonObject().getAsJsonArray("pois")) {
            JsonObject p = e.getAsJsonObject();
            if (anyIn(r.text("keywords"), p.get("name").getAsString() + " " + p.get("address").getAsString())
                    && anyIn(r.text("types"), p.get("typecode").getAsString() + " " + p.get("type").getAsString())) {
                out.add(p);
            }
        }
        return out;
    }

    private static boolean anyIn(String alternatives, String text) {
        if (blank(alternatives)) {
            return true;
        }
        for (String a : alternatives.split("\\|")) {
            if (!a.trim().isEmpty() && text.contains(a.trim())) {
                return true;
            }
        }
        return false;
    }

    private JsonObject region(String adcode) {
        JsonObject regions = st.data("place").getAsJsonObject().getAsJsonObject("regions");
        return regions != null && regions.has(adcode) ? regions.getAsJsonObject(adcode) : null;
    }

    /** The place as AMap lists it: its own fields and its region's names and codes. */
    private JsonObject poi(JsonObject p) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> f : p.entrySet()) {
            o.add(f.getKey(), f.getValue());
        }
        JsonObject reg = region(p.get("adcode").getAsString());
        if (reg != null) {
            for (Map.Entry<String, JsonElement> f : reg.entrySet()) {
                o.add(f.getKey(), f.getValue());
            }
        }
        return o;
    }

    /** One page (offset per page, page from 1) of the matches, with count = all matches. */
    private static JsonObject page(Req r, List<JsonObject> found) {
        int size = Math.max(1, Math.min(25, number(r.text("offset"), 20)));
        int page = Math.max(1, number(r.text("page"), 1));
        JsonArray pois = new JsonArray();
        for (int i = (page - 1) * size; i < found.size() && i < page * size; i++) {
            pois.add(found.get(i));
        }
        JsonObject o = status("1", "OK", "10000");
        o.addProperty("count", String.valueOf(found.size()));
        JsonObject suggestion = new JsonObject();
        suggestion.add("keywords", new JsonArray());
        suggestion.add("cities", new JsonArray());
        o.add("suggestion", suggestion);
        o.add("pois", pois);
        return o;
    }

    /** "lng,lat" as {lng, lat}, or null. */
    static double[] lngLat(String s) {
        if (blank(s)) {
            return null;
        }
        String[] a = s.split(",");
        try {
            return a.length == 2 ? new double[]{Double.parseDouble(a[0].trim()), Double.parseDouble(a[1].trim())} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Great-circle distance in metres. */
    static double metres(double[] a, double[] b) {
        double lat1 = Math.toRadians(a[1]), lat2 = Math.toRadians(b[1]);
        double dLat = lat2 - lat1, dLng = Math.toRadians(b[0] - a[0]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static int number(String s, int dflt) {
        try {
            return blank(s) ? dflt : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
