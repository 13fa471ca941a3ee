package com.zallatix.wmxt.finance;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.zallatix.wmxt.AppTest;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.data.GlobalVarible;
import com.zallatix.wmxt.ui.WMXTMainActivity;
import com.zallatix.wmxt.ui.fragment.MainFragment;

import stubserver.FinanceArea;

/**
 * The credit platform as a user reaches it: the home dashboard's "征信平台" item, then the pages
 * and the "mine" entries of the platform. The data file's finance users are keyed by phone.
 */
abstract class FinanceTestBase extends AppTest {

    static final String ENTERPRISE = "13971000002";
    static final String UNCERTIFIED = "13971000012";
    static final String BANK = "13971000003";
    static final String OTHER_BANK = "13971000013";
    static final String NOT_ON_PLATFORM = "13971000099";

    /** Signs the phone in, taps the dashboard item and lets the app open what it decides. */
    protected Activity enter(String phone) {
        signIn(phone, "pw123456");
        GlobalVarible.apphasShow = false;
        GlobalVarible.hasShowMainAd = false;
        WMXTMainActivity main = open(WMXTMainActivity.class);
        ViewPager pager = main.findViewById(R.id.vp_main);
        MainFragment f = (MainFragment) pager.getAdapter().instantiateItem(pager, 0);
        await(() -> f.getView() != null && ((ViewPager) f.getView().findViewById(R.id.tab_pager)).getAdapter() != null);
        ViewPager toolbar = f.getView().findViewById(R.id.tab_pager);
        while (nextStarted() != null) ; // what the start asked for is not the item's
        View item = null;
        for (int p = 0; p < toolbar.getAdapter().getCount() && item == null; p++) {
            toolbar.setCurrentItem(p);
            item = row((RecyclerView) toolbar.getAdapter().instantiateItem(toolbar, p), "征信平台");
        }
        assertNotNull("dashboard item 征信平台", item);
        tap(item);
        Intent next = nextStarted();
        if (next == null) return null;
        try {
            return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Switches the platform home to a bottom tab and gives back the page shown. */
    protected Fragment page(Activity home, String tab) {
        // the bottom bar comes after the pages, whose title bars may show the same words
        List<View> found = new ArrayList<>();
        all(home.getWindow().getDecorView(), tab, found);
        tap(found.get(found.size() - 1));
        ViewPager pager = home.findViewById(R.id.vp_sp);
        Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        settle();
        return f;
    }

    /** Opens an entry of the "mine" page. */
    protected Activity mine(Activity home, String entry) {
        Fragment f = page(home, "我的");
        tap((View) view(f.getView(), entry).getParent()); // the row takes the tap
        return follow();
    }

    protected FinanceArea bank() {
        return FinanceArea.of(state());
    }

    /** The (first) view showing exactly the text. */
    protected static View view(View root, String text) {
        View v = find(root, text);
        assertNotNull("a view showing " + text, v);
        return v;
    }

    private static void all(View v, String text, List<View> out) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), text, out);
        }
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && !(v instanceof EditText) && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lays a list out on a phone-sized screen, scrolling it, and gives the row showing the text (null if none). */
    protected static View row(RecyclerView rv, String text) {
        int count = rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
        for (int p = 0; p <= count; p++) {
            if (p > 0) rv.scrollToPosition(p - 1);
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 1080, Math.max(rv.getMeasuredHeight(), 400));
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
            }
        }
        return null;
    }

    /** Whether a list row, laid out at the screen's width, takes less than a third of the screen's height. */
    protected static boolean compact(View row) {
        android.util.DisplayMetrics screen = row.getResources().getDisplayMetrics();
        row.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return row.getMeasuredHeight() < screen.heightPixels / 3;
    }

    /** Picks a value in the bottom sheet that the tap on the field opens. */
    protected void pick(android.support.v4.app.FragmentActivity a, int field, String value) {
        tap(a, field);
        List<Fragment> shown = a.getSupportFragmentManager().getFragments();
        Fragment sheet = shown.get(shown.size() - 1);
        tap(row((RecyclerView) sheet.getView().findViewById(R.id.recyclerView), value));
    }

    /** Hands the result the callee set back to the caller that started it for a result, as the system does. */
    protected void deliverResult(Activity caller, Activity callee) {
        org.robolectric.shadows.ShadowActivity done = org.robolectric.Shadows.shadowOf(callee);
        org.robolectric.Shadows.shadowOf(caller).receiveResult(callee.getIntent(), done.getResultCode(), done.getResultIntent());
        settle();
    }

    /** A published financing need of the enterprise, sent by the app's own client as PostDemandActivity sends it. */
    protected void publishNeed(String name, String money, String term, String style) {
        String body = "{\"companyId\":\"c1\",\"financingProjectName\":\"" + name + "\",\"financingMoney\":\"" + money
                + "\",\"financingTimeLimit\":\"" + term + "\",\"guarantyStyle\":\"" + style
                + "\",\"financingPurpose\":\"1\",\"contactPerson\":\"李明\",\"contactPhone\":\"13971000002\",\"issueFlag\":\"1\",\"needType\":\"2\"}";
        com.zallatix.wmxt.api.HttpResponse<Object> r = com.zallatix.wmxt.api.HttpClient.Builder.getYJOAServer()
                .toAddNeeds("9001", okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), body))
                .toBlocking().first();
        org.junit.Assert.assertEquals(200, r.getCode());
    }

    /** The enterprise's application for a product, sent by the app's own client as ApplyLoadsActivity sends it. */
    protected void applyFor(int productId) {
        String body = "{\"companyId\":\"c1\",\"contactPerson\":\"李明\",\"contactPhone\":\"13971000002\",\"financingMoney\":\"200\","
                + "\"financingPurpose\":\"采购棉纱\",\"financingTimeLimit\":\"12\",\"id\":\"" + productId + "\"}";
        com.zallatix.wmxt.api.HttpResponse<Object> r = com.zallatix.wmxt.api.HttpClient.Builder.getYJOAServer()
                .toDaiKuanApply("9001", okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), body))
                .toBlocking().first();
        org.junit.Assert.assertEquals(200, r.getCode());
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }
}
