package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The stand-in of AMap's weather web service, as the served AMap search SDK
 * (com.amap.api:search 7.9.0, WeatherSearch) calls it: POST https://restsdk.amap.com/v3/weather/weatherInfo
 * (first tried on dualstack-arestapi.amap.com), a form body with city (name or adcode), extensions
 * ("all": forecast, "base": live), output=json, key, language, ts, scode. The reply is AMap's plain
 * JSON: status, count, info, infocode and "forecasts" (city, adcode, province, reporttime, casts of
 * date, week, day/night weather, temperature, wind, power) or "lives".
 * <p>
 * Operator data (stubs/server/data/weather.json, "weather"): "reportTimes" (the times of day a
 * forecast is published) and "cities" (city, adcode, province, the "forecast" of the coming days
 * from the report's day on, and the "live" observation). The report time, the dates and week days
 * come from the stand-in's clock. AMap accounts (key, scode) are not modelled: the app's build
 * carries no AMap key, and the stand-in answers whatever key is sent.
 * <p>
 * A city the operator does not list gives count 0 and an empty list, as AMap answers an unknown
 * place; a request without a city gives status 0, INVALID_PARAMS (infocode 20000).
 */
public class WeatherArea implements Area {

    private State st;

    @Override
    public void register(StubServer s, State state) {
        this.st = state;
        s.route("*", "v3/weather/weatherInfo", this::weatherInfo);
    }

    Object weatherInfo(Req r) {
        String city = r.text("city");
        if (city == null) {
            return status("0", "INVALID_PARAMS", "20000");
        }
        boolean forecast = "all".equals(r.text("extensions"));
        JsonObject c = city(city);
        JsonObject o = status("1", "OK", "10000");
        JsonArray list = new JsonArray();
        if (c != null) {
            list.add(forecast ? forecast(c) : live(c));
        }
        o.addProperty("count", String.valueOf(list.size()));
        o.add(forecast ? "forecasts" : "lives", list);
        return o;
    }

    /** The status fields of every AMap web service reply. */
    static JsonObject status(String status, String info, String infocode) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("info", info);
        o.addProperty("infocode", infocode);
        return o;
    }

    /** The operator's city by adcode, by full name, or by a name the full name starts with ("仙桃"). */
    private JsonObject city(String q) {
        JsonElement w = st.data("weather");
        if (w == null || !w.isJsonObject() || !w.getAsJsonObject().has("cities")) {
            return null;
        }
        for (JsonElement e : w.getAsJsonObject().getAsJsonArray("cities")) {
            JsonObject c = e.getAsJsonObject();
            String name = c.get("city").getAsString();
            if (q.equals(c.get("adcode").getAsString()) || name.startsWith(q)) {
                return c;
            }
        }
        return null;
    }

    private JsonObject place(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("province", c.get("province").getAsString());
        o.addProperty("city", c.get("city").getAsString());
        o.addProperty("adcode", c.get("adcode").getAsString());
        return o;
    }

    private JsonObject forecast(JsonObject c) {
        Date report = lastReport();
        JsonObject o = place(c);
        o.addProperty("reporttime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(report));
        JsonArray casts = new JsonArray();
        Calendar day = Calendar.getInstance();
        day.setTime(report);
        for (JsonElement e : c.getAsJsonArray("forecast")) {
            JsonObject cast = new JsonObject();
            cast.addProperty("date", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(day.getTime()));
            // AMap's week: 1 Monday … 7 Sunday
            int dow = day.get(Calendar.DAY_OF_WEEK);
            cast.addProperty("week", String.valueOf(dow == Calendar.SUNDAY ? 7 : dow - 1));
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                cast.add(f.getKey(), f.getValue());
            }
            casts.add(cast);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        o.add("casts", casts);
        return o;
    }

    /** The live observation, reported on the hour. */
    private JsonObject live(JsonObject c) {
        JsonObject o = place(c);
        for (Map.Entry<String, JsonElement> f : c.getAsJsonObject("live").entrySet()) {
            o.add(f.getKey(), f.getValue());
        }
        Calendar hour = Calendar.getInstance();
        hour.setTimeInMillis(st.now());
        hour.set(Calendar.MINUTE, 0);
        hour.set(Calendar.SECOND, 0);
        o.addProperty("reporttime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(hour.getTime()));
        return o;
    }

    /** The latest publication time not after the stand-in's clock (yesterday's last before today's first). */
    private Date lastReport() {
        List<String> times = new ArrayList<String>();
        for (JsonElement t : st.data("weather").getAsJsonObject().getAsJsonArray("reportTimes")) {
            times.add(t.getAsString());
        }
        Collections.sort(times);
        long now = st.now();
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(now);
        for (int back = 0; back < 2; back++) {
            for (int i = times.size() - 1; i >= 0; i--) {
                Calendar at = (Calendar) day.clone();
                String[] hms = times.get(i).split(":");
                at.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hms[0]));
                at.set(Calendar.MINUTE, Integer.parseInt(hms[1]));
                at.set(Calendar.SECOND, Integer.parseInt(hms[2]));
                at.set(Calendar.MILLISECOND, 0);
                if (at.getTimeInMillis() <= now) {
                    return at.getTime();
                }
            }
            day.add(Calendar.DAY_OF_MONTH, -1);
        }
        throw new IllegalStateException("weather: no reportTimes");
    }
}
