/*
 * Checks the older part's server routes as the app uses them: the daily sign-in pays beans once
 * per day and adds a credit entry, the help map loads the provinces, the headlines' 更多 opens a
 * page, and the grid's snapshot scene opens a report form. Tests seed a user with storedAccount,
 * start the app with startOld or meTab, and read the stub server through state() and nrbPost. grid
 * and position find a home-grid cell by the texts it shows rather than by its index.
 */
package com.zallatix.oldme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.RadioButton;

import com.zallatix.R;
import com.zallatix.activity.CreditManagerAty;
import com.zallatix.activity.ReadilyPhotographActivity;
import com.zallatix.activity.ToHelpAty;
import com.zallatix.activity.XTMainAty;
import com.zallatix.bean.ResponseAreaBean;
import com.zallatix.common.GlobalVarible;
import com.zallatix.webinteration.BrowserActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import stubserver.State;

/** The older part's routes: the daily sign-in and credit flow, the area list, the headlines' 更多, the snapshot scene. */
public class OldServerRoutesTest extends OldMeTest {

    @Test
    public void signInTwiceADayGivesTheBeansOnce() {
        State.User me = storedAccount("13900000341", "secret1");
        // Seeding 12 beans makes the reward visible: after one sign-in the label and the server
        // record both read 17, five more.
        me.bean = 12;
        XTMainAty main = meTab("13900000341");
        assertEquals(android.view.View.GONE, main.findViewById(R.id.sign_iv).getVisibility());
        tap(main, R.id.sign_layout);
        await(() -> "已签到".equals(text(main, R.id.sign_tv)));
        assertEquals(Arrays.asList("签到成功", "确定"), texts(shownPopup().getContentView()));
        tap(shownPopup().getContentView().findViewById(R.id.common_btn_ok));
        assertEquals("17", text(main, R.id.user_creditbean));
        assertEquals(17, me.bean);

        // the same day, a new start shows the day's sign-in done; the server gives no second bean
        freshProcess();
        XTMainAty again = meTab("13900000341");
        await(() -> "已签到".equals(text(again, R.id.sign_tv)));
        assertFalse(again.findViewById(R.id.sign_layout).isEnabled());
        // The daily-bean route is called directly, past the disabled button. The stub answers
        // errcode 343 and the balance stays 17, so the server pays only once per day and the UI
        // does not merely hide the button.
        assertEquals(343, nrbPost("assets/beandaily", "{}").get("errcode").getAsInt());
        assertEquals(17, me.bean);

        // the sign-in's credit point shows on the credit page's income tab
        tap(again, R.id.ll_credit);
        Activity credit = next();
        assertTrue(credit instanceof CreditManagerAty);
        ((RadioButton) credit.findViewById(R.id.btn_two)).setChecked(true);
        awaitShown(credit, "每日签到");
    }

    @Test
    public void helpMapGetsTheProvinces() {
        storedAccount("13900000342", "secret1");
        // The global list is reset to empty first. The later wait can then pass only after the
        // help screen's request has filled it, not on a list left by an earlier test.
        GlobalVarible.currentProvinceList = new ArrayList<>();
        XTMainAty main = (XTMainAty) startOld();
        GridView grid = grid(main);
        // performItemClick with a null view fires the grid's item listener for the 发布需求 cell.
        grid.performItemClick(null, position(grid, "发布需求"), 0);
        tap(next(), R.id.bottom_menu_forhelp);
        assertTrue(next() instanceof ToHelpAty);
        // The names are compared through List.toString, so order counts: 湖北省 must come before 湖南省.
        await(() -> !GlobalVarible.currentProvinceList.isEmpty());
        List<String> names = new ArrayList<>();
        for (ResponseAreaBean.AreaInfo a : GlobalVarible.currentProvinceList) names.add(a.areaname);
        assertEquals("[湖北省, 湖南省]", names.toString());
    }

    @Test
    public void headlinesMoreOpensTheChannelsPage() throws Exception {
        storedAccount("13900000343", "secret1");
        XTMainAty main = (XTMainAty) startOld();
        // A headline must be shown before 更多 is looked up inside bottom_lv, so the list has loaded
        // by then.
        awaitShown(main, "城区新增三条公交线路");
        tap(main.findViewById(R.id.bottom_lv).findViewById(R.id.more_title_tv));
        Intent more = nextStarted();
        assertEquals(BrowserActivity.class.getName(), more.getComponent().getClassName());
        String url = more.getStringExtra("param_url");
        assertNotEquals(null, url);
        // The browser is not run; the URL from the param_url extra is fetched with OkHttp instead,
        // and the page must contain both headlines. The page is also the assertion message, so a
        // failure shows what came back.
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            String page = r.body().string();
            assertTrue(page, page.contains("仙桃启动文明城市创建行动") && page.contains("城区新增三条公交线路"));
        }
    }

    @Test
    public void snapshotSceneOfTheGridLeadsToTheReportForm() {
        storedAccount("13900000344", "secret1");
        XTMainAty main = (XTMainAty) startOld();
        GridView grid = grid(main);
        grid.performItemClick(null, position(grid, "随手拍"), 0);
        Activity page = next();
        assertTrue(page instanceof BrowserActivity);
        tap(page, R.id.publish_layout);
        assertTrue(next() instanceof ReadilyPhotographActivity);
    }

    /**
     * The home grid is the pager's first child, which exists only after layout, so the method
     * waits until the pager has a child.
     */
    private GridView grid(XTMainAty main) {
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        await(() -> pager.getChildCount() > 0);
        return (GridView) pager.getChildAt(0);
    }

    /**
     * Builds each cell's view afresh, with no convert view, and returns the first position whose
     * texts include the name. If the third cell shows 随手拍, the result is 2. When no cell matches,
     * the test fails with an AssertionError that names the missing cell.
     */
    private static int position(GridView grid, String name) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (texts(grid.getAdapter().getView(i, null, grid)).contains(name)) return i;
        }
        throw new AssertionError("the grid shows no " + name);
    }
}
