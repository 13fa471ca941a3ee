/*
 * Checks the Me tab and the screens it leads to. These are the header's name, ID and counters;
 * settings, covering about, the privacy page, cache clearing and the push switch; the invite
 * screen's counts and share popup; feedback and the messages it produces; and the favourites,
 * beans and trust tab layouts. Most tests sign in with PHONE and reach the tab through tab(4),
 * which clears the start-up ad flags and drains the Intents from start-up. The Intents the app
 * starts next are then followed with started and follow.
 */
package com.zallatix.wmxt.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.ui.WMXTMainActivity;
import com.zallatix.wmxt.ui.user.AboutActivity;
import com.zallatix.wmxt.ui.user.FeedbackActivity;
import com.zallatix.wmxt.ui.user.MsgActivity;
import com.zallatix.wmxt.ui.user.NewStarListActivity;
import com.zallatix.wmxt.ui.user.SettingActivity;
import com.zallatix.wmxt.ui.user.ShareFriendsActivity;
import com.zallatix.wmxt.ui.user.TrustActivity;
import com.zallatix.wmxt.ui.user.XindouActivity;
import com.zallatix.wmxt.ui.web.WebviewAty;

import java.io.File;
import java.util.List;

import org.junit.Test;

import stubserver.State;

/** The Me header; settings; inviting friends; feedback; messages; favourites. */
public class MeTest extends CircleTestBase {

    /**
     * Its last four digits, 0198, give the default nickname 用户0198 that the header shows.
     */
    private static final String PHONE = "13300000198";

    @Test
    public void headerShowsTheUserCountersAndSignInPopup() {
        State.User me = signIn(PHONE, "secret1");
        // The counters are set on the server-side user before the tab loads, so the header shows
        // 80 and 12.
        me.bean = 12;
        me.credit = 80;
        WMXTMainActivity main = tab(4);
        // page(main, 4) resolves to the inherited version on vp_main, since WMXTMainActivity is
        // more specific than the private page(Activity, int), which reads R.id.viewPager.
        List<String> shown = texts(page(main, 4).getView());
        assertTrue(shown.contains("用户0198"));
        assertTrue(shown.contains("ID:" + me.userId));
        assertEquals("80", text(main, R.id.xinren_num_tv));
        assertEquals("12", text(main, R.id.xindou_num_tv));

        // sign_layout opens a dialog, and iv_got_it closes it.
        tap(main, R.id.sign_layout);
        Dialog sign = lastDialog();
        assertTrue(sign.isShowing());
        tap(sign.findViewById(R.id.iv_got_it));
        assertFalse(sign.isShowing());
    }

    @Test
    public void settingsOpenAboutAndThePrivacyPage() {
        signIn(PHONE, "secret1");
        SettingActivity settings = settings();
        tap(settings, R.id.about_layout);
        follow(AboutActivity.class);
        tap(settings, R.id.yinsi_layout);
        // started passes over other Intents until one for WebviewAty; the page itself is not
        // opened.
        Intent privacy = started(WebviewAty.class);
        assertEquals("隐私协议", privacy.getStringExtra("title"));
        assertTrue(privacy.getStringExtra("path").endsWith("/zhxtysxy1.html"));   // zhxtAgreementShow {"isShow":1}
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        signIn(PHONE, "secret1");
        // The 3072-byte file shows as 3.0 KB, since 3072 / 1024 = 3.0.
        File cached = new File(app.getCacheDir(), "image_manager_disk_cache/a.0");
        cached.getParentFile().mkdirs();
        java.nio.file.Files.write(cached.toPath(), new byte[3072]);
        SettingActivity settings = settings();
        assertTrue(text(settings, R.id.tv_m).startsWith("3.0"));   // KB, with what the app keeps there

        // After clearing, the label reads 0KB and the cache directory holds no entries at all, so
        // the subdirectory is removed along with its file.
        tap(settings, R.id.rl_clear);
        assertEquals("0KB", text(settings, R.id.tv_m));
        assertEquals(0, app.getCacheDir().listFiles().length);
    }

    @Test
    public void pushSwitchStaysOff() {
        signIn(PHONE, "secret1");
        SettingActivity settings = settings();
        Switch push = settings.findViewById(R.id.switch_shield_msg);
        // The switch starts checked; tapping it stops JPush and stores false under state in the
        // switch preferences.
        assertTrue(push.isChecked());
        tap(push);
        assertTrue(JPushInterface.isPushStopped(app));
        assertFalse(app.getSharedPreferences("switch", Context.MODE_PRIVATE).getBoolean("state", true));

        JPushInterface.init(app);   // the app starts again
        open(WMXTMainActivity.class);
        // After the restart and a fresh main screen, push is still stopped and the settings switch
        // comes up unchecked.
        assertTrue(JPushInterface.isPushStopped(app));
        assertFalse(((Switch) settings().findViewById(R.id.switch_shield_msg)).isChecked());
    }

    @Test
    public void inviteShowsWhomTheUserBroughtAndSharingNeedsTheApp() {
        State.User me = signIn(PHONE, "secret1");
        // Two of the three added users name PHONE as their inviter and one of those two is
        // certified, so the share screen counts 2 invited and 1 certified.
        state().addUser("13300000281", "secret1", "429004", "甲").invitedPhone = PHONE;
        State.User certified = state().addUser("13300000282", "secret1", "429004", "乙");
        certified.invitedPhone = PHONE;
        certified.idCertifyStatus = 1;
        state().addUser("13300000283", "secret1", "429004", "丙");

        tap(tab(4), R.id.me_share_layout);
        ShareFriendsActivity share = follow(ShareFriendsActivity.class);
        assertEquals("2", text(share, R.id.tv_totle_qy));
        assertEquals("1", text(share, R.id.tv_totle_ablemen));
        assertTrue(texts(share).containsAll(java.util.Arrays.asList("已邀请", "认证能人")));
        assertTrue(texts(share).contains("朋友圈"));

        // The first tap opens the share popup; the second, on the same id inside it, tries to
        // share, and the app answers that the target is not installed.
        tap(share, R.id.item_popupwindows_wx_friend);
        tap(shownPopup().getContentView().findViewById(R.id.item_popupwindows_wx_friend));
        assertEquals("该应用未安装", lastToast());
    }

    @Test
    public void feedbackIsSentAndConfirmedAmongMyMessages() {
        signIn(PHONE, "secret1");
        WMXTMainActivity main = tab(4);
        tap(main, R.id.me_suggestion);
        FeedbackActivity feedback = follow(FeedbackActivity.class);
        assertEquals("0728-3318000", text(feedback, R.id.tv_phone_name1));   // zhxtFeedback
        type(feedback, R.id.ed_content, "公交到站提醒偶尔不准");
        tap(feedback, R.id.bt_circle);
        assertEquals("提交成功", lastToast());
        assertTrue(feedback.isFinishing());

        tap(main, R.id.me_message_layout);
        MsgActivity messages = follow(MsgActivity.class);
        // rowAt lays the list out 1080 px wide so that row 0 exists. Here page is the private
        // version on R.id.viewPager: page 0 holds notices and page 1 the user's own messages.
        assertTrue(texts(rowAt(list(page(messages, 0)), 0)).contains("五一假期公交运营调整"));   // notices, newest first
        // The feedback just sent comes back as a reply message that quotes its text.
        List<String> mine = texts(rowAt(list(page(messages, 1)), 0));
        assertTrue(mine.contains("意见反馈已收到"));
        assertTrue(mine.contains("感谢您的反馈：公交到站提醒偶尔不准"));
    }

    @Test
    public void emptyFeedbackIsRefused() {
        signIn(PHONE, "secret1");
        tap(tab(4), R.id.me_suggestion);
        FeedbackActivity feedback = follow(FeedbackActivity.class);
        // Only spaces count as empty: the toast asks for a reason and the screen stays open.
        type(feedback, R.id.ed_content, "   ");
        tap(feedback, R.id.bt_circle);
        assertEquals("请填写反馈原因", lastToast());
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void favouritesShowTheirFourTabs() {
        signIn(PHONE, "secret1");
        tap(tab(4), R.id.my_star_layout);
        NewStarListActivity stars = follow(NewStarListActivity.class);
        TabLayout tabs = stars.findViewById(R.id.tabLayout);
        String[] titles = {"找人办事", "公交线路", "实时新闻", "优惠商家"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            // Each tab is selected and settled before its fragment is checked; for an already
            // created page, instantiateItem returns the fragment attached to it.
            tabs.getTabAt(i).select();
            settle();
            Fragment shown = page(stars, i);
            assertTrue(titles[i] + " shows", shown.isAdded() && shown.getView() != null);
        }
    }

    @Test
    public void beansScreenSplitsItsThreeTabsEvenly() {
        signIn(PHONE, "secret1");
        XindouActivity beans = open(XindouActivity.class);
        settle();
        TabLayout tabs = beans.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        // The TabLayout's first child is its strip of tab views, and weight 1 on the first tab
        // spreads the width evenly.
        View firstTab = ((LinearLayout) tabs.getChildAt(0)).getChildAt(0);
        assertEquals(1f, ((LinearLayout.LayoutParams) firstTab.getLayoutParams()).weight, 0f);
    }

    @Test
    public void trustScreenSplitsItsThreeTabsEvenly() {
        signIn(PHONE, "secret1");
        TrustActivity trust = open(TrustActivity.class);
        TabLayout tabs = trust.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        View firstTab = ((LinearLayout) tabs.getChildAt(0)).getChildAt(0);
        assertEquals(1f, ((LinearLayout.LayoutParams) firstTab.getLayoutParams()).weight, 0f);
    }

    /**
     * Taps setting_tv on the Me tab and opens the SettingActivity the app asked for.
     */
    private SettingActivity settings() {
        tap(tab(4), R.id.setting_tv);
        return follow(SettingActivity.class);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Unlike the inherited page, this reads R.id.viewPager from any activity, as for MsgActivity
     * and NewStarListActivity.
     */
    private static Fragment page(android.app.Activity a, int index) {
        ViewPager pager = a.findViewById(R.id.viewPager);
        return (Fragment) pager.getAdapter().instantiateItem(pager, index);
    }

    /**
     * findFirst gives the first RecyclerView in the fragment's view; the assert fails when there
     * is none or it has no adapter yet.
     */
    private static RecyclerView list(Fragment f) {
        RecyclerView rv = findFirst(f.getView(), RecyclerView.class);
        assertTrue("the list shows", rv != null && rv.getAdapter() != null);
        return rv;
    }
}
