package com.zallatix.wmxt.needs;

import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zallatix.wmxt.AppTest;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.model.RequirementBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.UpRequirementBean;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.ui.WMXTMainActivity;
import com.zallatix.wmxt.ui.fragment.NeedFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import stubserver.State;

/** Help requests (the device's GPS fix reaches the app through the AMap location SDK): other users post theirs through the app's own ApiService; the user reaches the screens from the needs tab. */
abstract class NeedsTestBase extends AppTest {

    protected static final String ERRAND = "sc-errand";

    protected ApiService api() {
        return BaseApplication.get(app).getNetComponent().getApiService();
    }

    protected static String inHours(double hours) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
                .format(new Date(System.currentTimeMillis() + (long) (hours * 3600_000)));
    }

    /** Another user (phone 1380000000x) posts an open request at the given place, with the pictures (image ids) given; its task id. */
    protected String postAs(String phone, String text, String address, double lat, double lon, String... pictureIds) {
        State.User u = state().userByPhone(phone);
        if (u == null) u = state().addUser(phone, "secret1", "429004", "邻居" + phone.substring(9));
        RequirementBean b = new RequirementBean();
        b.setSceneId(ERRAND);
        b.setRemark(text);
        b.setUserAddress(address);
        b.setUserPhone(phone);
        b.setUsername(u.nickname);
        b.setUserId(u.userId);
        b.setReward(20);
        b.setCloseTime(inHours(24));
        b.setDeadline(inHours(24));
        b.setLatitude(lat);
        b.setLongitude(lon);
        if (pictureIds.length > 0) b.setPictureList(java.util.Arrays.asList(pictureIds));
        Result<UpRequirementBean> r = api().torequirement(state().issueToken(u), b).toBlocking().first();
        assertTrue(r.getErrtext(), r.isOK());
        return r.getData().getTaskId();
    }

    /** The row of the list that shows the text, scrolled into view (null if none). */
    protected View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            settle();
            View v = list.getLayoutManager().findViewByPosition(i);
            if (v != null && texts(v).contains(text)) return v;
        }
        return null;
    }

    /** A tap on the text shown in the view tree (on its nearest clickable holder). */
    protected void tapText(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no text " + text + " in " + texts(root));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        tap(v);
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The main screen on the needs tab. */
    protected NeedFragment needTab() {
        WMXTMainActivity main = open(WMXTMainActivity.class);
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        ViewPager pager = main.findViewById(R.id.vp_main);
        tabs.getTabAt(1).select();
        settle();
        return (NeedFragment) pager.getAdapter().instantiateItem(pager, 1);
    }
}
