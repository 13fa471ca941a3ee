/*
 * Checks that several screens lay out with real sizes and respond the way a user would use them.
 * It covers the home tab's toolbar, banners and news list with paging on a pull-up, and a folder
 * in the all-apps list opening its data screen. It also covers a folder screen's two grids, and
 * the water bill's success view after a wallet payment. Where the test is about what a user can
 * reach, views are found by their visible text through shown, and tapWhereShown passes the tap up
 * to a clickable parent.
 */
package com.zallatix.wmxt.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.ui.user.MoreAppActivity;
import com.zallatix.wmxt.ui.user.MoreDetailActivity;
import com.zallatix.wmxt.ui.user.NewWaterBindUserActivity;
import com.zallatix.wmxt.ui.user.NumbericDetailActivity;
import com.zallatix.wmxt.ui.user.WaterCollectMoneyActivity;

import java.math.BigDecimal;

import org.junit.Test;

import stubserver.State;

/** The program's screens get from their layouts the views, parents and sizes their code uses. */
public class LayoutsTest extends HomeTestBase {

    @Test
    public void homeShowsToolbarAndBannersAndAPullOnTheNewsLoadsTheNextPage() {
        View home = home();
        RecyclerView news = home.findViewById(R.id.rv_news);
        // The first load holds ten news items; the pull-up below must raise the count to thirteen,
        // so the next page carries three.
        await(() -> news.getAdapter() != null && news.getAdapter().getItemCount() == 10);
        assertTrue(home.findViewById(R.id.tab_pager).getHeight() > 0);
        assertTrue(home.findViewById(R.id.banner_top).getHeight() > 0);
        assertTrue(home.findViewById(R.id.banner_center).getHeight() > 0);

        // the user scrolls to the end of the news and pulls up there
        NestedScrollView scroll = home.findViewById(R.id.mScrollView);
        // Scrolling by the content's full height clamps to the bottom, so the gesture below starts
        // at the end of the news.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        // The finger starts 20 pixels above the bottom edge and moves up 300 pixels in two steps
        // over 150 ms, which makes a drag rather than a tap.
        int x = home.getWidth() / 2, y = home.getHeight() - 20;
        long t = SystemClock.uptimeMillis();
        home.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        home.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y - 100, 0));
        home.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y - 300, 0));
        home.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, y - 300, 0));
        await(() -> news.getAdapter().getItemCount() == 13);
        assertEquals(13, news.getAdapter().getItemCount());
    }

    @Test
    public void aFolderTappedInAllAppsOpensItsDataScreen() {
        signIn("13800000021", "pass1234");
        MoreAppActivity apps = open(MoreAppActivity.class);
        View folder = shown(apps.findViewById(R.id.all_app_lv), "民生数据");
        assertNotNull(folder);
        // The folder's label need not be clickable itself, so the tap goes to its first clickable
        // ancestor, as a finger would.
        tapWhereShown(folder);
        Intent next = nextStarted();
        assertNotNull("the folder opens nothing", next);
        assertEquals(NumbericDetailActivity.class.getName(), next.getComponent().getClassName());

        // The data screen is opened with the very intent the folder started, so it receives the
        // same extras.
        NumbericDetailActivity data = open(NumbericDetailActivity.class, next);
        RecyclerView list = data.findViewById(R.id.rv_list_down);
        await(() -> list.getAdapter() != null && list.getHeight() > 0);
        assertEquals("民生数据", ((TextView) data.findViewById(R.id.title_tv)).getText().toString());
        assertTrue(texts(list).contains("人口统计"));
    }

    @Test
    public void aFolderScreenShowsBothItsGrids() {
        signIn("13800000022", "pass1234");
        MoreDetailActivity folder = open(MoreDetailActivity.class, new Intent().putExtra("categoryid", "c1"));
        RecyclerView top = folder.findViewById(R.id.rv_list);
        RecyclerView all = folder.findViewById(R.id.rv_list_down);
        await(() -> all.getAdapter() != null && all.getHeight() > 0);
        assertTrue(top.getHeight() > 0);
        assertTrue(texts(all).contains("民生数据"));
    }

    @Test
    public void theWaterBillPaidShowsTheSuccessView() {
        State.User user = signIn("13900001121", "abc12345");
        // The pay password and the balance are set on the server's user record before any screen
        // reads them.
        user.payPassword = "246810";
        user.balance = new BigDecimal("100.00");
        NewWaterBindUserActivity bind = open(NewWaterBindUserActivity.class,
                new Intent().putExtra("NO_TYPE_CODE", "xt.zls.cq"));
        ((EditText) bind.findViewById(R.id.no_et)).setText("0101002345");
        // The account is bound before the pay screen opens with the same type code and number.
        tap(bind, R.id.bind_tv);

        WaterCollectMoneyActivity pay = open(WaterCollectMoneyActivity.class,
                new Intent().putExtra("NO_TYPE_CODE", "xt.zls.cq").putExtra("NO_VALUE", "0101002345"));
        tap(pay, R.id.tv_buy); // the wallet, listed first
        View success = pay.findViewById(R.id.layout_success);
        settle();
        assertTrue(success.isShown());
        assertTrue(success.getHeight() > 0);
        assertTrue(texts(success).contains("0101002345"));
    }

    /** The deepest view showing exactly that text. */
    private static View shown(View root, String text) {
        // A view that is not visible hides its whole subtree, so the search skips it together with
        // all its children.
        if (root.getVisibility() != View.VISIBLE) return null;
        // The match is on the whole text, so a label that only contains the text does not count;
        // the first match in depth-first order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = shown(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** A finger on the view: the tap reaches the nearest clickable view that holds it. */
    private void tapWhereShown(View v) {
        View target = v;
        // Walks up the parents until it reaches a clickable one; at the root the parent is not a
        // View, target becomes null and the assertion reports it.
        while (target != null && !target.isClickable()) {
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        assertNotNull("nothing under the finger takes the tap", target);
        tap(target);
    }
}
