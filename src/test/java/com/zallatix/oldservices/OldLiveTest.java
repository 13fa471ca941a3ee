/*
 * Opens the live list from the home grid's 直播 cell and checks what the live stub returns: spaces
 * on the air, a replay and a banner ad, but no space that is off the air. Tapping a space opens
 * the browser with the room's URL and the scene id. Two tests move the stub clock three hours
 * forward and then pull the list up or down, after which the expired live sign-in message must
 * appear as a toast. pullDown and pullUp feed raw touch events to the PullToRefreshListView, whose
 * own touch code handles the refresh gesture.
 */
package com.zallatix.oldservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import com.zallatix.R;
import com.zallatix.activity.XTMainAty;
import com.zallatix.activity.ysb_live.LiveListActivity;
import com.zallatix.webinteration.BrowserActivity;

import org.junit.Test;

/**
 * The live list (LiveListActivity, the home grid's com.living.list): it signs in to the live
 * platform, shows the spaces on the air and the replays, and a space opens its live page.
 */
public class OldLiveTest extends OldServicesTest {

    private LiveListActivity liveList(String phone) {
        storedAccount(phone, "secret1");
        XTMainAty main = (XTMainAty) startOld();
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        await(() -> pager.getChildCount() > 0);
        GridView grid = (GridView) pager.getChildAt(0);
        // Each cell whose texts include 直播 is clicked, with its position also passed as the id.
        // next() then returns the started activity.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (texts(grid.getAdapter().getView(i, null, grid)).contains("直播")) {
                grid.performItemClick(null, i, i);
            }
        }
        Activity live = next();
        assertTrue(live instanceof LiveListActivity);
        // Waiting for a live title means each test begins with the list's first page loaded.
        awaitShown(root(live), "文明城市创建推进会直播");
        return (LiveListActivity) live;
    }

    @Test
    public void aSpaceOnTheAirOpensItsLivePage() {
        LiveListActivity live = liveList("13900000221");
        awaitShown(root(live), "志愿服务集中行动回放");
        awaitShown(root(live), "仙桃直播"); // the banner's ad
        // A space the stub knows but that is off the air must be absent, while the space on the
        // air and the replay are shown.
        assertFalse("a space off the air is not listed", shows(root(live), "仙桃融媒"));
        tapRow(root(live), "文明城市创建推进会直播");
        Activity page = next();
        assertTrue(page instanceof BrowserActivity);
        assertEquals("https://www.service.example/live/room/s1", page.getIntent().getStringExtra("param_url"));
        // param_id carries the scene id, the same com.living.list that names the live-list scene.
        assertEquals("com.living.list", page.getIntent().getStringExtra("param_id"));
    }

    @Test
    public void moreAfterTheLiveSignInHasExpiredShowsThePlatformsMessage() {
        LiveListActivity live = liveList("13900000222");
        // 3 * 60 * 60 * 1000 is 10,800,000 ms, three hours of stub time, after which the test
        // expects the live sign-in to have expired.
        state().skipTime(3 * 60 * 60 * 1000L);
        pullUp((PullToRefreshListView) live.findViewById(R.id.lv_list));
        await(() -> "直播登录已过期，请重新进入".equals(lastToast()));
        assertEquals("直播登录已过期，请重新进入", lastToast());
    }

    @Test
    public void pullingDownAsksThePlatformForTheListAgain() {
        LiveListActivity live = liveList("13900000223");
        state().skipTime(3 * 60 * 60 * 1000L);
        pullDown((PullToRefreshListView) live.findViewById(R.id.lv_list));
        await(() -> "直播登录已过期，请重新进入".equals(lastToast()));
        assertEquals("直播登录已过期，请重新进入", lastToast());
    }

    /** The user, at the top of the list, pulls it down (refresh). */
    private void pullDown(PullToRefreshListView refreshLayout) {
        // All events share one down time t and step by 10 ms, so the layout sees a single gesture.
        long t = SystemClock.uptimeMillis();
        float x = refreshLayout.getWidth() / 2f, y = refreshLayout.getHeight() / 2f;
        // The first 30-pixel move goes through onInterceptTouchEvent, so the layout can claim the
        // gesture. The drag to 2000 pixels below the start and the release then go to
        // onTouchEvent.
        refreshLayout.onInterceptTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        refreshLayout.onInterceptTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y + 30, 0));
        refreshLayout.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + 2000, 0));
        refreshLayout.onTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y + 2000, 0));
        settle();
    }

    /** The user scrolls the list to its end and pulls it up (load more). */
    private void pullUp(PullToRefreshListView refreshLayout) {
        ListView list = refreshLayout.getRefreshableView();
        // Scrolls one list height at a time until the list can no longer scroll down, for at most
        // 20 steps. A list three screens tall stops after two scrolls.
        for (int i = 0; i < 20 && list.canScrollVertically(1); i++) {
            list.scrollListBy(list.getHeight());
            settle();
        }
        long t = SystemClock.uptimeMillis();
        float x = refreshLayout.getWidth() / 2f, y = refreshLayout.getHeight() / 2f;
        refreshLayout.onInterceptTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // This is the same gesture as in pullDown, but upward: y falls by 30 and then by 2000 from
        // the centre, the direction that asks for more.
        refreshLayout.onInterceptTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y - 30, 0));
        refreshLayout.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y - 2000, 0));
        refreshLayout.onTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y - 2000, 0));
        settle();
    }
}
