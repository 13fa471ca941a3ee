/*
 * Checks the home dashboard as it is built from backend data: the tiles and toolbar items shown,
 * where each item code leads, how news pages by channel, and the config switch that hides the
 * news. Tests use HomeTestBase's helpers to open home, tap and wait. nextStarted() gives the next
 * started Intent or null, which is how a test tells a screen that opened from an item that only
 * showed a toast.
 */
package com.zallatix.wmxt.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.ui.gjk.BuscardHomeActivity;
import com.zallatix.wmxt.ui.user.AppointmentActivity;
import com.zallatix.wmxt.ui.user.DJLoginActivity;
import com.zallatix.wmxt.ui.user.EducationPaymentActivity;
import com.zallatix.wmxt.ui.user.ForHelpActivity;
import com.zallatix.wmxt.ui.user.HotlineActivity;
import com.zallatix.wmxt.ui.user.MoreAppActivity;
import com.zallatix.wmxt.ui.user.MoreDetailActivity;
import com.zallatix.wmxt.ui.user.NewPatActivity;
import com.zallatix.wmxt.ui.user.SecuritiesActivity;
import com.zallatix.wmxt.ui.user.TrafficActivity;
import com.zallatix.wmxt.ui.user.WaterActivity;
import com.zallatix.wmxt.ui.web.SystemSettingActivity;
import com.zallatix.wmxt.ui.web.WebviewAty;

import java.util.List;

import org.junit.Test;

/** The home dashboard, its item codes, the news by channel. */
public class DashboardTest extends HomeTestBase {

    @Test
    public void homeShowsTheStandInsDashboard() {
        // Every test signs in with its own phone number before home is opened, so no two share a
        // user.
        signIn("13800000011", "pass1234");
        View home = home();
        List<String> shown = texts(home);
        // quick buttons, welfare tiles, zones and the first toolbar page, as the operator set them
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList(
                "自来水", "公交出行", "市民随手拍", "政务专区", "惠民补贴", "e路帮帮", "生活缴费", "便民服务", "生活服务")));
        // toolbarItem finds these two items among the toolbar's items.
        assertNotNull(toolbarItem(home, "社保查询"));
        assertNotNull(toolbarItem(home, "一门式报修"));
        // headlines of the news channel, two a row
        assertTrue(texts(home.findViewById(R.id.viewFlipper)).contains("仙桃市召开春季农业生产工作会"));
        // a quick button opens its screen
        tap(home.findViewById(R.id.zhuanqu1_layout));
        // zhuanqu1_layout is the 自来水 quick button, so WaterActivity must be the next screen.
        assertEquals(WaterActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Every item code the dashboard lists goes to its screen (or says it is not there yet). */
    @Test
    public void itemCodesRouteToTheirScreens() {
        signIn("13800000012", "pass1234");
        View home = home();
        // Each row pairs a toolbar label with either the Activity class it must start or the toast
        // it must show instead.
        Object[][] table = {
                {"社保查询", WebviewAty.class},
                {"智慧党建", DJLoginActivity.class},
                {"投票评选", SystemSettingActivity.class},
                {"市长热线", HotlineActivity.class},
                {"水费缴纳", WaterActivity.class},
                {"随手拍", NewPatActivity.class},
                {"公交卡充值", BuscardHomeActivity.class},
                {"教育缴费", EducationPaymentActivity.class},
                {"预约挂号", AppointmentActivity.class},
                {"优惠券", SecuritiesActivity.class},
                {"政务服务", MoreDetailActivity.class},
                {"全部应用", MoreAppActivity.class},
                {"寻物招领", ForHelpActivity.class},
                {"普惠分期", "功能开发中，敬请期待"},
                {"一门式报修", "功能开发中，敬请期待"},
        };
        for (Object[] row : table) {
            tap(toolbarItem(home, (String) row[0]));
            Intent next = nextStarted();
            // A String in the second column means the item only shows a toast, so no Intent may be
            // started.
            if (row[1] instanceof String) {
                assertNull(row[0] + " opens nothing", next);
                // The label is used as the message, so a failing row is named in the report.
                assertEquals((String) row[0], row[1], lastToast());
            } else {
                assertNotNull(row[0] + " opens a screen", next);
                assertEquals((String) row[0], ((Class<?>) row[1]).getName(), next.getComponent().getClassName());
            }
        }
        // The three zone layouts are checked the same way, each one by its view id.
        Object[][] zones = {{R.id.zhuanqu2_layout, TrafficActivity.class}, {R.id.zhuanqu3_layout, NewPatActivity.class},
                {R.id.zhuanqu4_layout, MoreDetailActivity.class}};
        for (Object[] z : zones) {
            tap(home.findViewById((Integer) z[0]));
            assertEquals(((Class<?>) z[1]).getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void newsArePagedByChannelAndOpenOnlyWhenSignedIn() {
        View home = home();
        RecyclerView news = home.findViewById(R.id.rv_news);
        // The first page of the default channel holds 10 items.
        await(() -> news.getAdapter() != null && news.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = home.findViewById(R.id.refreshLayout);
        // the next page is appended; the 13 items of the channel end on page 2
        pullUp(refresh);
        await(() -> news.getAdapter().getItemCount() == 13);
        assertEquals(13, news.getAdapter().getItemCount());
        // another channel replaces the list
        tap(home.findViewById(R.id.dongtai_layout));
        await(() -> news.getAdapter().getItemCount() == 2);
        assertNotNull(row(news, "社区志愿者服务队成立"));

        // not signed in: a tap asks to sign in and opens nothing
        tap(row(news, "社区志愿者服务队成立"));
        assertNull(nextStarted());
        // Signing in while home is already shown makes the same row open the news page.
        signIn("13800000013", "pass1234");
        tap(row(news, "社区志愿者服务队成立"));
        Intent open = nextStarted();
        assertEquals(WebviewAty.class.getName(), open.getComponent().getClassName());
        // The detail page's path starts with the news page address followed by contentid=.
        assertTrue(open.getStringExtra("path").startsWith("https://news.example/h5/news/detail.html?contentid="));
    }

    @Test
    public void theOperatorsNewsSwitchTurnsTheNewsOff() {
        // The switch is set before home() so home reads "0" when it loads its config.
        state().data("config").getAsJsonObject().addProperty("zhxtNewsShow", "0");
        View home = home();
        await(() -> home.findViewById(R.id.rv_news).getVisibility() == View.GONE);
        assertEquals(View.GONE, home.findViewById(R.id.rv_news).getVisibility());
        // With the switch off, the channel bar ll_theme is hidden along with the news list.
        assertEquals(View.GONE, home.findViewById(R.id.ll_theme).getVisibility());
    }

    /** A finger pulling the list up past its end, as the layout sees it. */
    private void pullUp(SmartRefreshLayout layout) {
        NestedScrollView scroll = layout.findViewById(R.id.mScrollView);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        long t = android.os.SystemClock.uptimeMillis();
        layout.onInterceptTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 1500, 0));
        layout.onInterceptTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 500, 1300, 0));
        layout.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 500, 100, 0));
        layout.onTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 500, 100, 0));
        settle();
    }
}
