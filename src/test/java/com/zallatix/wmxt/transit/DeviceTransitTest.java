package com.zallatix.wmxt.transit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.amap.api.maps.MapView;
import com.zallatix.wmxt.AppTest;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.data.AppInit;
import com.zallatix.wmxt.ui.gjk.BuscardHomeActivity;
import com.zallatix.wmxt.ui.gjk.RechargeActivity;
import com.zallatix.wmxt.ui.user.AMapRouteActivity;
import com.zallatix.wmxt.ui.user.BusSearchActivity;
import com.zallatix.wmxt.ui.user.TrafficActivity;

import java.lang.reflect.Method;
import java.math.BigDecimal;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.CardArea;
import stubserver.State;

/** Transit tests that need the device: its GPS fix, its SIM secure element, its NFC reader. */
@Config(qualifiers = "w360dp-h800dp", shadows = SimulatedPbocCard.ShadowReaderIsoDep.class)
public class DeviceTransitTest extends AppTest {

    @Test
    public void aStationFoundBySearchShowsItsLinesAndTheUserOnTheMap() {
        signIn("13900000016", "abc123");
        TrafficActivity traffic = open(TrafficActivity.class);
        ((ViewPager) traffic.findViewById(R.id.viewPager)).setCurrentItem(2);   // nearby stations: location runs
        settle();
        BusSearchActivity search = open(BusSearchActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("钱沟");
        View list = search.findViewById(R.id.rv_list);
        await(() -> BusTest.findText(list, "钱沟路口") != null);
        tap(BusTest.clickable(BusTest.findText(list, "钱沟路口")));
        AMapRouteActivity route = (AMapRouteActivity) follow();
        View lines = route.findViewById(R.id.rv_msg);
        await(() -> texts(lines).contains("3路"));
        assertTrue(texts(lines).contains("3路"));
        assertNotEquals("数据错误", lastToast());
        // the user's place, from the device's fix, is on the map
        MapView map = route.findViewById(R.id.map);
        await(() -> !map.getMap().getMapScreenMarkers().isEmpty());
        assertEquals(30.3642, map.getMap().getMapScreenMarkers().get(0).getPosition().latitude, 1e-4);
    }

    @Test
    public void utcSecondsOfADateDoNotDependOnTheTimeZone() {
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            assertEquals(1600000000L, com.jalmetro.cmicardplatform.utils.crash.TimeStrUtils.getUTCMills(new java.util.Date(1600000000000L)));
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    @Test
    public void simWalletEntryReachesTheSimsSecureElement() {
        signIn("13900000017", "abc123");
        AppInit.Init(app);
        TrafficActivity traffic = open(TrafficActivity.class);
        ((ViewPager) traffic.findViewById(R.id.viewPager)).setCurrentItem(1);
        settle();
        tap(traffic, R.id.ll_sim);
        await(() -> lastToast() != null);
        assertEquals("服务初始化成功", lastToast());
    }

    @Test
    public void finishingAPaidOrderFromTheOrderListWritesTheCardOnce() throws Exception {
        State.User u = signIn("13900000001", "abc123");
        u.balance = new BigDecimal("100.00");
        u.payPassword = "123456";
        BuscardHomeActivity home = open(BuscardHomeActivity.class);
        tap(home, R.id.ll_one);
        ActivityController<RechargeActivity> c = Robolectric.buildActivity(RechargeActivity.class, nextStarted()).setup();
        RechargeActivity recharge = c.get();
        SimulatedPbocCard card = new SimulatedPbocCard("31040001000012345678", 1250);
        card.refuseLoad = true;
        Method newIntent = Activity.class.getDeclaredMethod("onNewIntent", Intent.class);
        newIntent.setAccessible(true);
        newIntent.invoke(recharge, card.tapIntent());
        settle();
        tap(recharge, R.id.tv_cz);                      // paid 10 元; the card was taken away mid-write
        await(() -> "写卡发生闪卡异常，请重新贴卡确定是否写卡成功".equals(lastToast()));
        card.refuseLoad = false;
        ShadowToast.reset();

        tap(recharge, R.id.tv_order);                   // the order list, for its result
        c.pause().stop();
        Activity records = follow();
        ViewGroup rows = records.findViewById(R.id.recyclerView);
        await(() -> rows.getChildCount() > 0);
        tap(BusTest.clickable(rows.getChildAt(0)));
        Activity detail = follow();
        await(() -> detail.findViewById(R.id.tv_toWrite).getVisibility() == View.VISIBLE);
        tap(detail, R.id.tv_toWrite);                   // 去写卡
        shadowOf(records).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        assertTrue(records.isFinishing());
        shadowOf(recharge).receiveResult(records.getIntent(), shadowOf(records).getResultCode(), shadowOf(records).getResultIntent());
        c.restart().resume();
        await(() -> recharge.findViewById(R.id.ll_include_success).getVisibility() == View.VISIBLE);
        settle();

        assertEquals(2250, card.balance);
        CardArea.NfcOrder order = CardArea.of(state()).nfcOrders().get(0);
        assertEquals("written", 1, order.writeStatus);
        assertNull(lastToast());
    }
}
