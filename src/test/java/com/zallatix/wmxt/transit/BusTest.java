/*
 * Drives the bus screens end to end through the shared AppTest helpers. Each test signs in with
 * its own phone number, opens an activity, waits with await until data has arrived, and checks
 * texts, popups, map polylines or the next started intent. The Config qualifier fixes a 360 by 800
 * dp screen. The two helpers at the end work as a pair: findText finds the first visible text
 * starting with a prefix, and clickable climbs from it to the view that takes the tap.
 */
package com.zallatix.wmxt.transit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.zallatix.wmxt.AppTest;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.ui.busline.BusDetailActivity;
import com.zallatix.wmxt.ui.user.AMapRouteActivity;
import com.zallatix.wmxt.ui.user.BusAllListActivity;
import com.zallatix.wmxt.ui.user.BusDetailListActivity;
import com.zallatix.wmxt.ui.user.BusSearchActivity;
import com.zallatix.wmxt.ui.user.TrafficActivity;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Bus tests (on a phone 800 dp tall, where the station list has room): ride code, nearby stations, search, a station's lines on the map, lines and their buses. */
@Config(qualifiers = "w360dp-h800dp")
public class BusTest extends AppTest {

    @Test
    public void rideCodeShowsAQrImageWhileTheWalletCoversARide() {
        // The object signIn returns carries the wallet balance; setting it to 20.00 before the
        // screen opens is what lets the ride code be issued.
        signIn("13900000001", "abc123").balance = new BigDecimal("20.00");
        TrafficActivity traffic = open(TrafficActivity.class);
        ImageView qr = traffic.findViewById(R.id.qrcode_iv);
        await(() -> qr.getDrawable() != null);
        assertNotNull("the ride QR code shows", qr.getDrawable());
        assertTrue(qr.getDrawable().getIntrinsicWidth() > 0);
    }

    @Test
    public void rideCodeIsRefusedWithAnEmptyWalletAndOffersATopUp() {
        // No balance is set here, unlike the test above, so the screen offers a top-up instead of
        // a code.
        signIn("13900000002", "abc123");
        TrafficActivity traffic = open(TrafficActivity.class);
        // The offer is a PopupWindow, not part of the activity's view tree, so it is read through
        // shownPopup and its content view.
        await(() -> shownPopup() != null);
        PopupWindow offer = shownPopup();
        assertNotNull("the top-up offer shows", offer);
        assertTrue(texts(offer.getContentView()).contains("电子卡余额不足，是否前往电子卡充值？"));
    }

    @Test
    public void nearbyStationsListTheStationsInReachNearestFirst() {
        RecyclerView list = nearbyStations("13900000003");
        await(() -> !texts(list).isEmpty());
        // 市政府 is 104 m from the default location and 钱沟路口 357 m; 仙桃大道 (528 m) is beyond the
        // 500 m the page asks for. Each station is a heading row and a row of its lines.
        assertEquals(4, list.getAdapter().getItemCount());
        // The count of 4 is two stations, each with a heading row and a lines row. The nearest
        // station, 市政府, comes first, and its distance shows with one decimal.
        assertEquals("市政府", texts(list).get(0));
        assertTrue(texts(list).contains("距离104.0m"));
    }

    @Test
    public void aNearbyStationOpensOnTheMapWithTheWalkFromTheUser() {
        RecyclerView list = nearbyStations("13900000008");
        await(() -> findText(list, "市政府") != null);
        tap(clickable(findText(list, "市政府")));
        AMapRouteActivity route = (AMapRouteActivity) follow();
        AMap map = ((MapView) route.findViewById(R.id.map)).getMap();
        // The polyline appears only once the route answer arrives, so the test waits for it before
        // reading points.
        await(() -> !map.getPolylines().isEmpty());
        assertFalse("the walking route is on the map", map.getPolylines().isEmpty());
        // the walking route from the device's fix to the station, as AMap's route service answers it
        List<LatLng> line = map.getPolylines().get(0).getPoints();
        // Two points: the first is the device's fix at 30.3642, 113.4551 and the second the
        // station at 30.3650, 113.4556. A tolerance of 1e-4 degrees is about 11 m of latitude.
        assertEquals(2, line.size());
        assertEquals(30.3642, line.get(0).latitude, 1e-4);
        assertEquals(113.4551, line.get(0).longitude, 1e-4);
        assertEquals(30.3650, line.get(1).latitude, 1e-4);
        assertEquals(113.4556, line.get(1).longitude, 1e-4);
    }

    @Test
    public void searchFindsALineAndOpensIt() {
        signIn("13900000004", "abc123");
        BusSearchActivity search = open(BusSearchActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("15");
        View list = search.findViewById(R.id.rv_list);
        // texts(list).toString() is searched so that 15路 matches inside a longer row text, not
        // only as a whole entry.
        await(() -> texts(list).toString().contains("15路"));
        tap(clickable(findText(list, "15路")));
        // nextStarted reads the intent the tap asked for without opening it, so only its target
        // class and the line_id extra 15 are checked.
        Intent next = nextStarted();
        assertEquals(BusDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("15", next.getStringExtra("line_id"));
    }

    @Test
    public void searchWithoutAMatchSaysSo() {
        signIn("13900000005", "abc123");
        BusSearchActivity search = open(BusSearchActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("地铁");
        await(() -> texts(search).contains("没有找到相关线路或站点"));
        assertTrue(texts(search).contains("没有找到相关线路或站点"));
    }

    @Test
    public void aStationShowsTheLinesPassingIt() {
        signIn("13900000006", "abc123");
        // The station is given only by the extras zhan_name, Flatitude and Flongitude, so the
        // screen opens without going through the nearby list.
        Intent i = new Intent().putExtra("zhan_name", "钱沟路口").putExtra("Flatitude", 30.3622).putExtra("Flongitude", 113.4580);
        AMapRouteActivity map = open(AMapRouteActivity.class, i);
        View list = map.findViewById(R.id.rv_msg);
        await(() -> texts(list).contains("3路"));
        // the up direction: lines 3 and 15 stop here, line 1 does not
        assertFalse(texts(list).contains("1路"));
    }

    @Test
    public void aStationTurnedTheOtherWayShowsNoBusForALineWithoutOne() {
        signIn("13900000009", "abc123");
        Intent i = new Intent().putExtra("zhan_name", "钱沟路口").putExtra("Flatitude", 30.3622).putExtra("Flongitude", 113.4580);
        AMapRouteActivity map = open(AMapRouteActivity.class, i);
        View list = map.findViewById(R.id.rv_msg);
        await(() -> texts(list).contains("1站"));   // line 3's bus, one stop before the station
        // rl_reverse turns the station the other way; the next await waits for the list to show
        // that direction's buses.
        tap(map, R.id.rl_reverse);
        await(() -> texts(list).contains("到站"));   // line 15's bus, at the station the other way
        // line 3 has no bus the other way
        assertFalse(texts(list).toString(), texts(list).contains("1站"));
    }

    @Test
    public void allLinesLeadToALineAndItsLiveBuses() {
        signIn("13900000007", "abc123");
        BusAllListActivity all = open(BusAllListActivity.class);
        View root = all.getWindow().getDecorView();
        await(() -> findText(root, "1路") != null);
        assertTrue(texts(root).contains("［首班：06:00"));
        assertTrue(texts(root).contains("换向"));   // ll_right_menu turns the direction
        tap(clickable(findText(root, "1路")));
        Activity detail = follow();
        assertTrue(detail instanceof BusDetailActivity);
        await(() -> texts(detail).contains("人民医院"));
        assertTrue(texts(detail).toString(), texts(detail).contains("仙桃火车站"));
        assertTrue(texts(detail).contains("06:00"));
        assertTrue(texts(detail).containsAll(java.util.Arrays.asList("首班", "末班", "票价")));
        assertTrue(reachable(detail.findViewById(R.id.bus_list_layout)));
        tap(detail, R.id.bus_list_layout);
        Activity stops = follow();
        assertTrue(stops instanceof BusDetailListActivity);
        // the line's stops, and the bus 鄂M10102 standing at 仙桃大道
        await(() -> texts(stops).contains("鄂M10102"));
        assertTrue(texts(stops).toString(), texts(stops).contains("仙桃大道"));
        // top compares vertical positions, so the filter tabs must sit above the list of stops.
        assertTrue(top(stops, R.id.all_tv) < top(stops, R.id.bus_list_lv));   // the tabs over the list they filter
    }

    // ---- helpers

    /** Signed in as this phone, the 出行 screen's nearby-stations tab. */
    private RecyclerView nearbyStations(String phone) {
        signIn(phone, "abc123");
        TrafficActivity traffic = open(TrafficActivity.class);
        // Tab index 2 is the nearby-stations tab. findFirst takes the first TabLayout in the
        // window, and settle lets the tab switch finish before the list is fetched.
        findFirst(traffic.getWindow().getDecorView(), TabLayout.class).getTabAt(2).select();
        settle();
        return traffic.findViewById(R.id.rv_xianlu);
    }


    /** The first visible TextView whose text starts with the given text. */
    static TextView findText(View v, String text) {
        // A view that is not VISIBLE hides its whole subtree. The search is depth-first, so the
        // first match in child order wins.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(text)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    static View clickable(View v) {
        // Fails with an assertion rather than a NullPointerException when the text was not found.
        assertNotNull(v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        // If no ancestor has a click listener, the climb stops at the topmost View and returns it.
        return v;
    }
}
