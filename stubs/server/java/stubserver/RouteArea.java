package stubserver;

import static stubserver.PlaceArea.lngLat;
import static stubserver.PlaceArea.metres;
import static stubserver.WeatherArea.status;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The stand-in of AMap's walking route web service, as the served AMap search SDK
 * (com.amap.api:search 7.9.0, RouteSearch.calculateWalkRouteAsyn) calls it: POST
 * https://restsdk.amap.com/v3/direction/walking, a plain form with origin and destination
 * ("lng,lat"), multipath=0, output=json, geometry=false, extensions=base, key, language, ts, scode.
 * The reply is AMap's plain JSON: status, info, infocode, count and "route" (origin, destination,
 * "paths" of distance (m), duration (s) and "steps" of instruction, orientation, road, distance,
 * duration, polyline "lng,lat;lng,lat", action, assistant_action), which the SDK turns into a
 * WalkRouteResult of WalkPaths and WalkSteps.
 * <p>
 * The stand-in has no road network: the route is the straight way from origin to destination,
 * one step whose polyline runs from one point to the other, its distance the great-circle
 * distance and its duration that distance at {@link #WALK_SPEED}. AMap accounts (key, scode) are
 * not modelled: the stand-in answers whatever key is sent.
 * <p>
 * A request without origin or destination gives status 0, INVALID_PARAMS (infocode 20000); points
 * more than {@link #MAX_WALK} metres apart give OVER_DIRECTION_RANGE (20803), which the SDK
 * reports as 3003, as AMap answers a walk it does not plan.
 */
public class RouteArea implements Area {

    /** Metres per second. */
    static final double WALK_SPEED = 1.2;
    static final double MAX_WALK = 100000;

    @Override
    public void register(StubServer s, State state) {
        s.route("*", "v3/direction/walking", this::walking);
    }

    Object walking(Req r) {
        double[] from = lngLat(r.text("origin"));
        double[] to = lngLat(r.text("destination"));
        if (from == null || to == null) {
            return status("0", "INVALID_PARAMS", "20000");
        }
        double d = metres(from, to);
        if (d > MAX_WALK) {
            return status("0", "OVER_DIRECTION_RANGE", "20803");
        }
        String distance = String.valueOf(Math.round(d));
        String duration = String.valueOf(Math.round(d / WALK_SPEED));
        JsonObject step = new JsonObject();
        step.addProperty("instruction", "步行" + distance + "米到达目的地");
        step.addProperty("orientation", "");
        step.addProperty("road", "");
        step.addProperty("distance", distance);
        step.addProperty("duration", duration);
        step.addProperty("polyline", r.text("origin") + ";" + r.text("destination"));
        step.addProperty("action", "");
        step.addProperty("assistant_action", "到达目的地");
        JsonArray steps = new JsonArray();
        steps.add(step);
        JsonObject path = new JsonObject();
        path.addProperty("distance", distance);
        path.addProperty("duration", duration);
        path.add("steps", steps);
        JsonArray paths = new JsonArray();
        paths.add(path);
        JsonObject route = new JsonObject();
        route.addProperty("origin", r.text("origin"));
        route.addProperty("destination", r.text("destination"));
        route.add("paths", paths);
        JsonObject o = status("1", "OK", "10000");
        o.addProperty("count", "1");
        o.add("route", route);
        return o;
    }
}
