/*
 * Covers home features beyond the tiles: weather, search with its history kept in SpUtils, the
 * all-apps screen and folders, WebviewAty with its "jsObj" JavaScript bridge, the home ad and a
 * mandatory update, a prompt before leaving the app, and items whose page addresses come from the
 * server. Tests drive the screens with HomeTestBase helpers and read the outcomes from started
 * Intents, toasts, popups, shared preferences and the ShadowWebView. Where a result depends on
 * time, state()'s clock is moved forward before home() loads.
 */
package com.zallatix.wmxt.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.ui.gjk.CardDefaultActivity;
import com.zallatix.wmxt.ui.user.IdCertifyActivity;
import com.zallatix.wmxt.ui.user.MoreuserDetailActivity;
import com.zallatix.wmxt.ui.user.NumbericDetailActivity;
import com.zallatix.wmxt.ui.web.WebviewAty;
import com.zallatix.wmxt.utils.SpUtils;
import com.zallatix.wmxt.view.MainAdDialog;
import com.zallatix.wmxt.view.UpgradeDialog;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

/** Weather, search, all apps and folders, the H5 container, ad and update, and the services behind dashboard items. */
public class HomeServicesTest extends HomeTestBase {

    @Test
    public void weatherShowsTheForecastAndItsTapOpensTheWeatherPage() {
        // AMap's weather service (its stand-in) has published this evening's forecast: the night's weather shows
        state().skipTime(untilEvening());
        View home = home();
        TextView weather = home.findViewById(R.id.weather_tv);
        // The weather text fills in after the request answers, so the test waits for it before the
        // asserts.
        await(() -> "小雨".equals(weather.getText().toString()));
        assertEquals("小雨", weather.getText().toString());
        assertEquals("小雨", ((TextView) home.findViewById(R.id.tv_weather_top)).getText().toString());
        // today's night then day temperature
        assertEquals("12-20°", ((TextView) home.findViewById(R.id.temperature_tv)).getText().toString());
        assertEquals("12-20°", ((TextView) home.findViewById(R.id.tv_temperature_top)).getText().toString());
        tap(home.findViewById(R.id.tianqi_layout));
        Intent page = nextStarted();
        assertEquals(WebviewAty.class.getName(), page.getComponent().getClassName());
        // The weather tile opens the weather page in WebviewAty, with the city as a query
        // parameter.
        assertEquals("https://www.app-site.example/h5/weather/index.html?city=仙桃", page.getStringExtra("path"));
    }

    /** Time from the stand-in's clock to just after today's 18:00 forecast (none once it is out). */
    private long untilEvening() {
        java.util.Calendar at = java.util.Calendar.getInstance();
        at.setTimeInMillis(state().now());
        at.set(java.util.Calendar.HOUR_OF_DAY, 18);
        at.set(java.util.Calendar.MINUTE, 5);
        return Math.max(0, at.getTimeInMillis() - state().now());
    }

    @Test
    public void searchFindsNewsAndKeepsHistory() {
        View home = home();
        tap(home.findViewById(R.id.search_tv));
        Activity search = follow();
        EditText input = search.findViewById(R.id.search_text_et);
        input.setText("公交");
        // onEditorAction with IME_ACTION_SEARCH runs the search the way the keyboard's search key
        // does.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        RecyclerView results = search.findViewById(R.id.rv_result_history);
        await(() -> results.getAdapter() != null);
        assertNotNull(row(results, "城区新增三条公交线路"));
        input.setText("龙舟");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        // History is a single comma-joined string with the newest term first.
        assertEquals("龙舟,公交", SpUtils.getString(app, "history"));
        tap(row((RecyclerView) search.findViewById(R.id.lv_history), "公交"));
        // Tapping an older entry searches again and moves it to the front, with no duplicate left
        // behind.
        assertEquals("a history entry searches again", "公交,龙舟", SpUtils.getString(app, "history"));
    }

    @Test
    public void searchHistoryKeepsATermAsTyped() {
        View home = home();
        tap(home.findViewById(R.id.search_tv));
        Activity search = follow();
        EditText input = search.findViewById(R.id.search_text_et);
        input.setText("城区 公交");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        // The space inside the term is kept, and the whole term is stored as one history entry.
        assertEquals("城区 公交", SpUtils.getString(app, "history"));
    }

    @Test
    public void allAppsAndFoldersLeadToTheirItems() {
        signIn("13800000021", "pass1234");
        View home = home();
        tap(toolbarItem(home, "全部应用"));
        Activity more = follow();
        List<String> shown = texts(more);
        // the recommended row, then the folders with their items
        assertTrue(shown.toString(), shown.contains("水费缴纳") && shown.contains("户籍办理"));

        // The toolbar on home is still tappable after the all-apps screen was opened.
        tap(toolbarItem(home, "政务服务"));
        Activity folder = follow();
        assertEquals("政务服务", ((TextView) folder.findViewById(R.id.title_tv)).getText().toString());
        RecyclerView list = folder.findViewById(R.id.rv_list_down);
        // 民生数据 opens its own screen, while 社区服务 below opens a sub-folder of the same
        // MoreuserDetailActivity kind.
        tap(row(list, "民生数据"));
        assertEquals(NumbericDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(row(list, "社区服务"));
        Activity sub = follow();
        assertTrue(sub instanceof MoreuserDetailActivity);
        RecyclerView subList = sub.findViewById(R.id.rv_list_down);
        tap(row(subList, "社区公告"));
        assertEquals(WebviewAty.class.getName(), nextStarted().getComponent().getClassName());
        tap(row(subList, "门禁卡办理"));
        assertEquals(CardDefaultActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void h5ContainerLoadsTheItemsPageAndAnswersItsBridge() throws Exception {
        signIn("13800000022", "pass1234");
        // the share sheet exists once the privacy agreement was accepted at the start
        SpUtils.puthomeString(app, com.zallatix.wmxt.data.Constants.PRIVACYAGREEMENT, "1");
        View home = home();
        tap(toolbarItem(home, "社保查询"));
        Activity web = follow();
        WebView view = findWebView(web.getWindow().getDecorView());
        ShadowWebView shadow = shadowOf(view);
        // The loaded address must end with the signed-in user's id from SpUtils.
        String uid = SpUtils.getString(app, "user_id");
        assertEquals("https://www.app-site.example/h5/service/social.html?uid=" + uid, shadow.getLastLoadedUrl());
        // The page's bridge is registered on the WebView under the name "jsObj". call() invokes
        // one of its methods with a JSON argument.
        Object bridge = shadow.getJavascriptInterface("jsObj");
        call(bridge, "share", "{\"url\":\"https://www.app-site.example/h5/service/social.html\",\"title\":\"社保\",\"content\":\"查询\"}");
        settle();
        assertNotNull("the share sheet shows", shownPopup());
        call(bridge, "back");
        settle();
        // The bridge's back call finishes the web screen.
        assertTrue(web.isFinishing());
    }

    @Test
    public void h5NewsListCallOpensTheList() throws Exception {
        // This screen is opened directly with a path, with no sign-in.
        WebviewAty web = open(WebviewAty.class, new Intent().putExtra("path", "https://www.app-site.example/h5/service/social.html"));
        Object bridge = shadowOf(findWebView(web.getWindow().getDecorView())).getJavascriptInterface("jsObj");
        call(bridge, "startNewsList", "{\"name\":\"仙桃新闻\",\"url\":\"https://www.app-site.example/h5/news/list.html\"}");
        Intent list = nextStarted();
        assertNotNull("the list opens", list);
        assertEquals(WebviewAty.class.getName(), list.getComponent().getClassName());
        assertEquals("https://www.app-site.example/h5/news/list.html", list.getStringExtra("path"));
    }

    @Test
    public void aLinkedPageOfAnotherHostGetsNoAnswerFromTheBridge() throws Exception {
        // own is the app's page; other is a page on another host.
        String own = "https://www.app-site.example/h5/service/social.html", other = "https://news.qq.com/zt2020/page/feiyan.htm";
        WebviewAty web = open(WebviewAty.class, new Intent().putExtra("path", own));
        WebView view = findWebView(web.getWindow().getDecorView());
        Object bridge = shadowOf(view).getJavascriptInterface("jsObj");
        // the user follows a link to another site's page, which loads in the same view
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, other);
        shadowOf(view).getWebViewClient().onPageStarted(view, other, null);
        call(bridge, "startNewsList", "{\"name\":\"仙桃新闻\",\"url\":\"https://www.app-site.example/h5/news/list.html\"}");
        // The bridge follows the URL of the last onPageStarted: while the other host's page is
        // loaded, startNewsList starts nothing.
        assertNull("a page of another site opens nothing", nextStarted());
        // back on the app's own page, the bridge answers again
        shadowOf(view).getWebViewClient().onPageStarted(view, own, null);
        call(bridge, "startNewsList", "{\"name\":\"仙桃新闻\",\"url\":\"https://www.app-site.example/h5/news/list.html\"}");
        assertNotNull("the list opens", nextStarted());
    }

    @Test
    public void homeAdShowsAndAForcedUpdateCannotBeSkipped() {
        home();
        // The home ad is checked first, before the clock is moved.
        assertTrue("the home ad shows", shownPopup() instanceof MainAdDialog);

        // a build the operator scheduled is out: mandatory, and its file is not this app's package
        state().skipTime(20L * 365 * 24 * 3600 * 1000);
        // freshStart() starts the app again from the beginning so home runs its update check
        // again.
        freshStart();
        // Storage permission is granted so the update file can be downloaded.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home();
        PopupWindow update = shownPopup();
        assertTrue(update instanceof UpgradeDialog);
        View content = update.getContentView();
        assertEquals("重要安全更新，请立即升级", ((TextView) content.findViewById(R.id.common_content)).getText().toString());
        // With the OK button gone, the dialog offers only the cancel button.
        assertEquals("no way to skip", View.GONE, content.findViewById(R.id.common_btn_ok).getVisibility());
        // Tapping common_btn_cancel starts the download. The file is checked, refused with the
        // toast below and deleted.
        tap(content.findViewById(R.id.common_btn_cancel));
        await(() -> "升级包被恶意软件篡改 请重新升级下载安装".equals(lastToast()));
        assertEquals("升级包被恶意软件篡改 请重新升级下载安装", lastToast());
        assertFalse("the rejected file is deleted", com.zallatix.wmxt.data.GlobalVarible.apkFile.exists());
    }

    @Test
    public void miniProgramItemAsksBeforeLeavingTheApp() {
        signIn("13800000023", "pass1234");
        View home = home();
        tap(toolbarItem(home, "城市服务"));
        Dialog ask = lastDialog();
        assertTrue(ask.isShowing());
        // The prompt names the item that is about to be opened outside the app.
        assertTrue(texts(ask.getWindow().getDecorView()).contains("即将离开掌上城市,进入城市服务"));
        tap(withText(ask.getWindow().getDecorView(), "确认"));
        // the WeChat SDK finds no WeChat installed; the prompt closes
        assertFalse(ask.isShowing());
    }

    @Test
    public void gasHallGyzcAndHousingFundGoThroughTheServer() {
        signIn("13800000024", "pass1234");
        View home = home();
        tap(toolbarItem(home, "燃气缴费"));
        Intent gas = nextStarted();
        assertEquals(WebviewAty.class.getName(), gas.getComponent().getClassName());
        // The path the server returns carries a ticket parameter starting with gas.
        assertTrue(gas.getStringExtra("path"), gas.getStringExtra("path").startsWith("https://www.app-site.example/h5/gas/hall.html?ticket=gas"));

        tap(toolbarItem(home, "工号归属"));
        Intent gyzc = nextStarted();
        // The path for this item carries a t parameter starting with gy.
        assertTrue(gyzc.getStringExtra("path"), gyzc.getStringExtra("path").startsWith("https://www.app-site.example/h5/gyzc/index.html?t=gy"));

        // not certified yet: the housing fund item asks for the ID first
        tap(toolbarItem(home, "公积金"));
        assertEquals(IdCertifyActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void partyLoginPageOpens() {
        signIn("13800000025", "pass1234");
        View home = home();
        tap(toolbarItem(home, "智慧党建"));
        Activity dj = follow();
        // The party page's WebView must have loaded the login page.
        assertEquals("https://party.city-portal.example/third/pda/login.jsp#",
                shadowOf(findWebView(dj.getWindow().getDecorView())).getLastLoadedUrl());
    }


    /**
     * Checks the view first, then its children in order, depth first. It returns the first
     * TextView whose text equals the given text exactly, or null if none does.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View w = withText(((ViewGroup) v).getChildAt(i), text);
                if (w != null) return w;
            }
        }
        return null;
    }
}
