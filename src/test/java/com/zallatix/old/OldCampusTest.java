/*
 * Drives campus flows through the help map's top grid: ordering food from a campus store, a second
 * device taking that order, editing the class on the Me tab, reading campus notices and picking a
 * campus by location. campusUser seeds the account, its location and its chosen campus, the campus
 * being set with a direct POST to the server before the app starts; openHelpMap, helpMap and
 * tapGrid walk the screens a user would; menuOf, twoRiceOneNoodle, row and add fill an order.
 * GlobalVarible.campusInfo and selectCampusGoodInfos are globals the screens share, so tests poll
 * them with await instead of reading them once.
 */
package com.zallatix.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zallatix.R;
import com.zallatix.activity.MsgDetailAty;
import com.zallatix.activity.SchoolMsgAty;
import com.zallatix.activity.ToHelpAty;
import com.zallatix.activity.ToHelpListAty;
import com.zallatix.activity.XTMainAty;
import com.zallatix.activity.campus.SchoolClassModify;
import com.zallatix.activity.campus.SchoolDealerListAty;
import com.zallatix.activity.campus.SchoolForGoodsAty;
import com.zallatix.activity.campus.SchoolMenuListAty;
import com.zallatix.activity.shopping.ToOrderDetailAty;
import com.zallatix.common.GlobalVarible;
import com.zallatix.nrbservices.GPSService;

import org.junit.Test;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import stubserver.State;

/**
 * A campus user orders food from a store of their campus, edits their class, and reads their
 * campus's notices. A campus account (usage type "1" in the login's reply) starts on the campus
 * grid; its stores and notices open from the top grid of the help map (ToHelpAty), which a user
 * reaches from the home grid's "发布需求" and the bottom bar's "给帮助".
 */
public class OldCampusTest extends OldTest {

    @Test
    public void foodOrderedFromACampusStorePaysTheRewardInBeans() {
        // Five beans and a reward of 2: the balance ends at 5 - 2 = 3, so of the ￥31.00 order only
        // the reward is taken in beans.
        State.User u = campusUser("13900000701", 5);
        SchoolMenuListAty menu = menuOf("一食堂盖浇饭");
        assertEquals("一食堂盖浇饭", ((TextView) menu.findViewById(R.id.title_name)).getText().toString());
        SchoolForGoodsAty order = twoRiceOneNoodle(menu);
        assertTrue(texts(order).contains("赏金"));
        assertEquals("￥31.00", ((TextView) order.findViewById(R.id.total_price_value_tv)).getText().toString());
        // The total must be reachable on screen, not only set.
        assertTrue(reachable(order.findViewById(R.id.total_price_value_tv)));
        ((EditText) order.findViewById(R.id.et_reward)).setText("2");
        // et_time opens the time picker; tv_time_ok confirms the time it shows.
        tap(order, R.id.et_time);
        tap(order, R.id.tv_time_ok);
        tap(order, R.id.submit_btn);
        // Submission answers asynchronously, so the toast is awaited before it is checked.
        await(() -> "订单发布成功，请在任务跟踪中查看!".equals(lastToast()));
        assertEquals("订单发布成功，请在任务跟踪中查看!", lastToast());
        assertEquals(3, u.bean);
    }

    /** The deadline an order is sent with is the time the picker showed when confirmed. */
    @Test
    public void anOrdersDeadlineIsTheTimeShown() {
        campusUser("13900000707", 5);
        SchoolForGoodsAty order = twoRiceOneNoodle(menuOf("一食堂盖浇饭"));
        ((EditText) order.findViewById(R.id.et_reward)).setText("2");
        tap(order, R.id.et_time);
        tap(order, R.id.tv_time_ok);
        // The picked time text is split on spaces, 点 and 分: a text like "X 9点5分" gives X, 9 and 5,
        // so shown[1] is the hour and shown[2] the minute.
        String[] shown = ((TextView) order.findViewById(R.id.et_time)).getText().toString().split("[ 点分]");
        tap(order, R.id.submit_btn);
        await(() -> !state().campusOrders.isEmpty());
        // Only one order was placed, so the first entry is it; with 9 and 5 the deadline must end
        // in " 09:05:00".
        String deadline = state().campusOrders.values().iterator().next().get("deadline").getAsString();
        assertTrue(deadline, deadline.endsWith(String.format(" %02d:%02d:00",
                Integer.parseInt(shown[1]), Integer.parseInt(shown[2]))));
    }

    @Test
    public void anOrderNeedsChosenDishesAndBeansForTheReward() {
        // No beans, so the order can be formed but not paid.
        State.User u = campusUser("13900000702", 0);
        SchoolMenuListAty menu = menuOf("一食堂盖浇饭");
        ListView dishes = menu.menuListView.getRefreshableView();
        await(() -> row(dishes, "红烧牛肉面") != null);
        // Confirming with no dish chosen must toast and start no activity.
        tap(menu, R.id.tv_ok);
        assertEquals("请选择商品！", lastToast());
        assertNull(shadowOf(app).peekNextStartedActivity());

        add(dishes, "红烧牛肉面");
        tap(menu, R.id.tv_ok);
        SchoolForGoodsAty order = (SchoolForGoodsAty) next();
        tap(order, R.id.et_time);
        tap(order, R.id.tv_time_ok);
        tap(order, R.id.submit_btn);
        await(() -> shownPopup() != null);
        // With 0 beans the submit ends in a top-up popup and the balance stays 0.
        assertTrue(texts(shownPopup().getContentView()).contains("您的文明豆余额不足，无法发单。是否进行充值？"));
        assertEquals(0, u.bean);
    }

    @Test
    public void aRunnerTakesACampusOrderFromTheHelpList() {
        campusUser("13900000705", 5);
        SchoolForGoodsAty order = twoRiceOneNoodle(menuOf("一食堂盖浇饭"));
        ((EditText) order.findViewById(R.id.et_taskdetail)).setText("两份盖饭一碗面送到3号宿舍楼下");
        ((EditText) order.findViewById(R.id.et_reward)).setText("2");
        tap(order, R.id.et_time);
        tap(order, R.id.tv_time_ok);
        tap(order, R.id.submit_btn);
        await(() -> "订单发布成功，请在任务跟踪中查看!".equals(lastToast()));

        // a runner signs in on his own phone and opens the help tab's list
        freshProcess();
        State.User runner = storedAccount("13900000706", "secret1");
        XTMainAty main = (XTMainAty) startOld();
        // The help tab's title-right button opens the list of help requests.
        tap(main, R.id.bottom_menu_two);
        settle();
        tap(main.findViewById(R.id.title_right));
        ToHelpListAty list = (ToHelpListAty) next();
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.tohelp_lv)).getRefreshableView();
        await(() -> texts(rows).contains("两份盖饭一碗面送到3号宿舍楼下"));
        assertTrue(texts(rows).contains("一食堂盖浇饭"));
        // Position getHeaderViewsCount() is the first data row, past any headers the
        // pull-to-refresh list adds.
        rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
        ToOrderDetailAty detail = (ToOrderDetailAty) next();
        assertTrue(texts(detail).contains("红烧牛肉面"));
        assertEquals("￥31.00", ((TextView) detail.findViewById(R.id.total_price_value_tv)).getText().toString());

        tap(detail, R.id.submit_btn);
        // Taking the order asks for confirmation in a popup first.
        tapPopup(shownPopup(), "确定");
        await(() -> "接单成功！".equals(lastToast()));
        assertTrue(detail.isFinishing());
        // The accepter is read while holding state()'s monitor, so the read does not interleave
        // with code that also locks on it.
        synchronized (state()) {
            assertEquals(runner.userId, state().campusOrders.values().iterator().next().get("accepter").getAsString());
        }
    }

    @Test
    public void classChangedOnTheMeTabIsKept() {
        State.User u = campusUser("13900000703", 0);
        // The class is set on the server before the app starts, so the edit screen opens with
        // 护理1班.
        post(u, "campus/updateUserSchoolInfo", "{\"college\":\"仙桃职业学院\",\"profession\":\"护理\",\"sclass\":\"护理1班\"}");
        XTMainAty main = startAsCampusUser();
        tap(main, R.id.bottom_menu_four);
        tap(main, R.id.linearlayout_class);
        SchoolClassModify modify = (SchoolClassModify) next();
        assertEquals("护理1班", modify.et_class.getText().toString());

        // An unchanged class is refused as no change; a single space is refused as no class, so
        // whitespace counts as empty.
        tap(modify, R.id.tv_commit);
        assertEquals("信息没有发生变化！", lastToast());
        modify.et_class.setText(" ");
        tap(modify, R.id.tv_commit);
        assertEquals("请输入班级！", lastToast());

        modify.et_class.setText("护理2班");
        tap(modify, R.id.tv_commit);
        await(() -> "修改成功！".equals(lastToast()));
        assertTrue(modify.isFinishing());
        // The global campus info is updated asynchronously, so it is awaited; the server's copy is
        // checked too.
        await(() -> "护理2班".equals(GlobalVarible.campusInfo.sclass));
        assertEquals("护理2班", post(u, "campus/getUserSchoolInfo", "{}").getAsJsonObject("data").get("sclass").getAsString());
    }

    @Test
    public void campusNoticesAreThoseOfTheUsersCampusAndOpenedOnesAreRead() {
        campusUser("13900000704", 0);
        SchoolMsgAty msgs = (SchoolMsgAty) tapGrid(helpMap(), "校园公告");
        await(() -> texts(msgs).contains("图书馆期末延长开放"));
        assertTrue(texts(msgs).contains("高校暑期社会实践报名"));
        // A notice of another campus must not be listed.
        assertFalse("another campus's notice", texts(msgs).contains("工大南区停水通知"));
        assertEquals(View.VISIBLE, unreadMark(msgs, "图书馆期末延长开放"));

        tapRow(msgs, "图书馆期末延长开放");
        MsgDetailAty detail = (MsgDetailAty) next();
        // Going back from the detail reopens the list, where the opened notice's mark is hidden
        // and the other's stays visible.
        settle();
        tap(detail, R.id.title_left);
        SchoolMsgAty again = (SchoolMsgAty) next();
        await(() -> texts(again).contains("图书馆期末延长开放"));
        assertEquals(View.INVISIBLE, unreadMark(again, "图书馆期末延长开放"));
        assertEquals(View.VISIBLE, unreadMark(again, "高校暑期社会实践报名"));
    }

    @Test
    public void aCampusAccountWithNoCampusPicksOneOfThoseWhereItStandsOnTheHelpMap() {
        AMapLocation here = new AMapLocation("gps");
        // host.DeviceGps gives the location; the account has usage type 1 but no campus chosen, so
        // the help map shows its campus picker.
        here.setLatitude(host.DeviceGps.LATITUDE);
        here.setLongitude(host.DeviceGps.LONGITUDE);
        GPSService.getInstance().onLocationChanged(here);
        storedAccount("13900000707", "secret1").usageType = "1";
        ToHelpAty help = openHelpMap();
        View picker = help.findViewById(R.id.ll_school_select);
        await(picker::isShown);
        assertTrue(texts(picker).containsAll(java.util.Arrays.asList("仙桃职业学院", "仙桃职业学院北校区")));
        // Choosing the north campus sets curschoolid to "xtzyn", and the picker closes.
        tap(find(help.findViewById(R.id.wv_school_select), "仙桃职业学院北校区"));
        tap(help, R.id.tv_school_ok);
        await(() -> "xtzyn".equals(GlobalVarible.campusInfo.curschoolid));
        assertFalse(picker.isShown());

        SchoolDealerListAty dealers = (SchoolDealerListAty) tapGrid(help, "校园订餐");
        await(() -> find(dealers.getWindow().getDecorView(), "北区食堂面馆") != null);
        View store = listRow(find(dealers.getWindow().getDecorView(), "北区食堂面馆"));
        // The name's left edge must start at or past the logo's left edge plus its width, so the
        // two sit side by side.
        int[] logo = new int[2], name = new int[2];
        store.findViewById(R.id.iv_logo).getLocationInWindow(logo);
        store.findViewById(R.id.tv_name).getLocationInWindow(name);
        assertTrue("a store's logo stands beside its name", name[0] >= logo[0] + store.findViewById(R.id.iv_logo).getWidth());
        // A store of the other campus must not be listed.
        assertNull("the other campus's store", find(dealers.getWindow().getDecorView(), "一食堂盖浇饭"));
    }

    // ---- helpers

    /**
     * An account kept on the device of a student at 仙桃职业学院 (a campus account, the campus
     * chosen) with these beans, near the campus.
     */
    private State.User campusUser(String phone, int beans) {
        // The location, with an address, puts the user near 仙桃职业学院.
        AMapLocation here = new AMapLocation("gps");
        here.setLatitude(30.353);
        here.setLongitude(113.457);
        here.setAddress("仙桃职业学院3号宿舍楼");
        GPSService.getInstance().onLocationChanged(here);
        // A fresh list of chosen goods keeps a previous test's dishes out of this one's order.
        GlobalVarible.selectCampusGoodInfos = new ArrayList<>();
        State.User u = storedAccount(phone, "secret1");
        u.usageType = "1";
        u.bean = beans;
        // Chooses the campus on the server ("xtzy") so the help map loads it as already chosen.
        post(u, "campus/modifySchoolInfo", "{\"curschoolid\":\"xtzy\"}");
        return u;
    }

    /** Starts the older part as the stored campus account and opens the help tab, which loads the user's school info. */
    private XTMainAty startAsCampusUser() {
        XTMainAty main = (XTMainAty) startOld();
        // The usage type comes from the login's reply; "1" is what makes a campus account.
        assertEquals("the login's usage type", "1", GlobalVarible.USAGE_TYPE);
        tap(main, R.id.bottom_menu_two);
        await(() -> "xtzy".equals(GlobalVarible.campusInfo.curschoolid));
        assertEquals("xtzy", GlobalVarible.campusInfo.curschoolid);
        return main;
    }

    /** The help map once it has loaded the campus user's school info (仙桃职业学院 chosen). */
    private ToHelpAty helpMap() {
        ToHelpAty help = openHelpMap();
        // The grid is only tapped once the chosen campus has loaded into the global info.
        await(() -> "xtzy".equals(GlobalVarible.campusInfo.curschoolid));
        return help;
    }

    /**
     * From the start, the way a user takes to the help map: the home grid's "发布需求", then the
     * bottom bar's "给帮助"; the map loads the user's school info and the campus grid.
     */
    private ToHelpAty openHelpMap() {
        XTMainAty main = (XTMainAty) startOld();
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        // The pager fills asynchronously; its first child is the home grid.
        await(() -> pager.getChildCount() > 0);
        GridView home = (GridView) pager.getChildAt(0);
        int post = -1;
        // Each adapter item is built and its texts searched; the last item showing 发布需求 is kept,
        // and -1 means none, which fails the assert.
        for (int i = 0; i < home.getAdapter().getCount(); i++) {
            if (texts(home.getAdapter().getView(i, null, home)).contains("发布需求")) post = i;
        }
        assertTrue("the campus home grid keeps 发布需求", post >= 0);
        home.performItemClick(null, post, post);
        tap(next(), R.id.bottom_menu_forhelp);
        return (ToHelpAty) next();
    }

    /** Taps the item of the help map's top grid that shows this name; the screen it opens. */
    private Activity tapGrid(ToHelpAty help, String name) {
        // Waits for the item, then climbs from the matched text to the grid's direct child, whose
        // ll_top takes the tap.
        View top = help.findViewById(R.id.recycle_top);
        await(() -> find(top, name) != null);
        View v = find(top, name);
        assertNotNull("the top grid shows " + name, v);
        while (v.getParent() != top) {
            v = (View) v.getParent();
        }
        tap(v.findViewById(R.id.ll_top));
        return next();
    }

    private static View listRow(View v) {
        // Climbs parents until the one whose parent is a ListView, so v must sit inside a list
        // row.
        while (!(v.getParent() instanceof ListView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The user's tap on the list row that shows this text. */
    private static void tapRow(Activity a, String text) {
        View v = listRow(find(a.getWindow().getDecorView(), text));
        ListView list = (ListView) v.getParent();
        // Taps through performItemClick at the row's position, so the list's item listener runs as
        // for a user's tap.
        int pos = list.getPositionForView(v);
        list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
    }

    /** The visibility of the unread mark of the notice row that shows this title. */
    private static int unreadMark(Activity a, String title) {
        // The row is found by its title, then its unread_tip_iv's visibility is read.
        return listRow(find(a.getWindow().getDecorView(), title)).findViewById(R.id.unread_tip_iv).getVisibility();
    }

    /** As the campus user, opens the campus's stores from the help map's grid, and this store's menu. */
    private SchoolMenuListAty menuOf(String store) {
        // Waits for the store row before tapping it, as the list loads asynchronously.
        SchoolDealerListAty dealers = (SchoolDealerListAty) tapGrid(helpMap(), "校园订餐");
        await(() -> find(dealers.getWindow().getDecorView(), store) != null);
        tapRow(dealers, store);
        return (SchoolMenuListAty) next();
    }

    /** Two 番茄鸡蛋盖饭 and one 红烧牛肉面 from this menu, taken to the order form (￥31.00). */
    private SchoolForGoodsAty twoRiceOneNoodle(SchoolMenuListAty menu) {
        ListView dishes = menu.menuListView.getRefreshableView();
        // The noodle row showing means the menu has loaded; two rice and one noodle then come to
        // ￥31.00.
        await(() -> row(dishes, "红烧牛肉面") != null);
        add(dishes, "番茄鸡蛋盖饭");
        add(dishes, "番茄鸡蛋盖饭");
        add(dishes, "红烧牛肉面");
        tap(menu, R.id.tv_ok);
        return (SchoolForGoodsAty) next();
    }

    /** The menu row of this dish (null while not listed). */
    private static View row(ListView list, String dish) {
        // Builds each item's view afresh with getView(i, null, list), so a dish is found whether
        // or not the list has laid its row out; null when no row shows it.
        android.widget.ListAdapter a = list.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            View v = a.getView(i, null, list);
            if (v != null && find(v, dish) != null) return v;
        }
        return null;
    }

    /** Taps the "+" of this dish's row. */
    private void add(ListView list, String dish) {
        // The "+" tapped belongs to a view built by the adapter, not the one on screen, so the tap
        // works only through listeners the adapter sets in getView.
        View row = row(list, dish);
        assertNotNull("menu lists " + dish, row);
        tap(row.findViewById(R.id.iv_add));
    }

    /** The stand-in's reply to this user's JSON POST under the older part's base. */
    private JsonObject post(State.User u, String path, String json) {
        // Signs the request with a token issued for this user by state(); a non-zero errcode fails
        // with the whole reply as the message, and an IOException becomes an AssertionError.
        Request req = new Request.Builder().url("https://www.service.example/NRBService/mobile/" + path)
                .header("AccessToken", state().issueToken(u))
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (Response r = new OkHttpClient().newCall(req).execute()) {
            JsonObject o = JsonParser.parseString(r.body().string()).getAsJsonObject();
            assertEquals(o.toString(), 0, o.get("errcode").getAsInt());
            return o;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
