/*
 * Exercises the NearBy tab: its list of nearby posts, posting through ForLifeAty, liking a post,
 * loading a second page by pulling up, and filtering by the search field. A location fix is fed
 * straight into GPSService's singleton before the start, so the tab's queries and distances use
 * those coordinates. ForLifeAty is built by hand from the intent the fragment started, and rows
 * are read through row() from the list's adapter, which needs no scrolling to reach them. Server
 * state is seeded and checked through nrbPost.
 */
package com.zallatix.oldme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import java.util.Arrays;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.google.gson.JsonObject;
import com.zallatix.R;
import com.zallatix.activity.ForLifeAty;
import com.zallatix.activity.XTMainAty;
import com.zallatix.activity.main.NearByFragment;
import com.zallatix.bean.ResponseNearLifeBean;
import com.zallatix.nrbservices.GPSService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The NearBy tab lists the posts around the user; ForLifeAty posts one; a post is liked once. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OldNearLifeTest extends OldMeTest {

    @Test
    public void postedLifeIsListedNearbyAndLikedOnce() {
        AMapLocation here = new AMapLocation("gps");
        here.setLatitude(30.37);
        here.setLongitude(113.44);
        here.setAddress("湖北省仙桃市沔阳大道");
        // The fix goes in before startOld so the tab has a position at its first load; the post
        // later made here shows a distance of 0.0 km from it.
        GPSService.getInstance().onLocationChanged(here);
        storedAccount("13900000316", "secret1");
        XTMainAty main = (XTMainAty) startOld();
        tap(main, R.id.bottom_menu_three);
        NearByFragment nearBy = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NearByFragment) nearBy = (NearByFragment) f;
        }
        assertTrue(nearBy.isVisible());
        int[] search = new int[2], posts = new int[2];
        nearBy.search_text_et.getLocationInWindow(search);
        nearBy.lv_life.getLocationInWindow(posts);
        // Window y coordinates: a smaller y for the search field means it sits above the list.
        assertTrue("the search stands above the posts it filters", search[1] < posts[1]);
        // the banner at the top of the list holds the operator's ads of its place
        await(() -> !com.zallatix.common.GlobalVarible.nearlifeAdvertisings.isEmpty());
        assertEquals("https://images.service.example/ad/friends1.png", com.zallatix.common.GlobalVarible.nearlifeAdvertisings.get(0).adimageurl);

        tap(nearBy.title_right);
        Intent next = nextStarted();
        assertEquals(ForLifeAty.class.getName(), next.getComponent().getClassName());
        // Builds ForLifeAty from the started intent and runs it to resumed, keeping the controller
        // so its lifecycle can be ended below.
        ActivityController<ForLifeAty> c = Robolectric.buildActivity(ForLifeAty.class, next).setup();
        settle();
        ForLifeAty post = c.get();
        type(post, R.id.title_et, "闲置冬衣免费送");
        type(post, R.id.content_et, "八成新羽绒服两件，自取。");
        tap(post, R.id.et_time);
        // Next year's label is tapped, so the chosen time lies ahead of today.
        tap(find(root(post), (java.time.LocalDate.now().getYear() + 1) + "年"));
        tap(post, R.id.tv_time_ok);
        // Once a time is chosen, the form shows the days and beans labels.
        assertTrue(texts(post).containsAll(Arrays.asList("天数", "所需豆")));
        tap(post, R.id.submit_btn);
        tapPopup(shownPopup(), "确定");
        await(() -> post.findViewById(R.id.publish_success_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, post.findViewById(R.id.publish_success_layout).getVisibility());
        tap(post, R.id.success_ok_btn);
        assertTrue(post.isFinishing());
        // Ends the posting screen's lifecycle before the list is checked.
        c.pause().stop().destroy();

        // Setting the text alone triggers the filter, so the list is expected to reach the new
        // post without a submit.
        nearBy.search_text_et.setText("冬衣");
        android.widget.ListView list = nearBy.lv_life.getRefreshableView();
        await(() -> row(list, "闲置冬衣免费送") != null);
        View row = row(list, "闲置冬衣免费送");
        // The post was made at the fix's own coordinates, so its distance reads 0.0.
        assertEquals("距离我0.0公里", ((TextView) row.findViewById(R.id.distance_tv)).getText().toString());
        // a post is a compact block in the list, under half the window's height
        View shownRow = list.getChildAt(list.getHeaderViewsCount());
        assertTrue(shownRow.getHeight() * 2 < list.getRootView().getHeight());
        // The edit icon opens the row's menu, which must hold exactly 点赞 and 评论.
        tap(row.findViewById(R.id.edit_iv));
        assertEquals(Arrays.asList("点赞", "评论"), texts(row.findViewById(R.id.edit_layout)));
        tap(row.findViewById(R.id.add_appraise_layout));
        // The row is fetched again from the adapter, since the like updates the listed data; its
        // count reads 1.
        assertEquals("1", ((TextView) row(list, "闲置冬衣免费送").findViewById(R.id.appraise_count_tv)).getText().toString());

        // The server lists the post as liked by this user, with isappraise 1.
        JsonObject listed = nrbPost("nearlife/listlife", "{\"longitude\":113.44,\"latitude\":30.37}")
                .getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(1, listed.get("isappraise").getAsInt());
        // A second like on the same post, sent straight to the server, gets errcode 383 back.
        JsonObject again = nrbPost("appraise/addAppraise",
                "{\"lifeid\":\"" + listed.get("id").getAsString() + "\",\"isAppraise\":true}");
        assertEquals(383, again.get("errcode").getAsInt());
    }

    @Test
    public void aPhotoTappedForThePickMenuLeavesThePostsGrid() {
        storedAccount("13900000318", "secret1");
        startOld();
        // ForLifeAty keeps chosen images in a static list; one empty item is added and
        // refreshphoto redraws the grid from it, giving the photo and the add cell.
        ForLifeAty post = Robolectric.buildActivity(ForLifeAty.class, new Intent(app, ForLifeAty.class)).setup().get();
        ForLifeAty.thisSelectBitmap.add(new com.zallatix.activity.photoselect.ImageItem());
        try {
            post.refreshphoto();
            tapThePhotoAndSeeItGone(post.findViewById(R.id.noScrollgridview), "posted");
        } finally {
            // The static list is cleared even when the check fails, so later tests start with no
            // chosen images.
            ForLifeAty.thisSelectBitmap.clear();
        }
    }

    @Test
    public void aSearchAfterMorePostsListsOnlyItsMatches() {
        AMapLocation here = new AMapLocation("gps");
        here.setLatitude(30.37);
        here.setLongitude(113.44);
        GPSService.getInstance().onLocationChanged(here);
        storedAccount("13900000317", "secret1");
        XTMainAty main = (XTMainAty) startOld();
        String post = "{\"type\":\"衣\",\"description\":\"自取\",\"address\":\"沔阳大道\",\"longitude\":113.44,\"latitude\":30.37,\"title\":\"";
        nrbPost("nearlife/createlife", post + "闲置冬衣\"}");
        // Eleven posts are created with 闲置冬衣 first; the test expects it only after a second page
        // loads, so the first page must end before it.
        for (int i = 1; i <= 10; i++) nrbPost("nearlife/createlife", post + "旧书" + i + "\"}");
        tap(main, R.id.bottom_menu_three);
        NearByFragment nearBy = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NearByFragment) nearBy = (NearByFragment) f;
        }
        android.widget.ListView list = nearBy.lv_life.getRefreshableView();
        await(() -> row(list, "旧书1") != null);
        pullUp(nearBy.lv_life);
        await(() -> row(list, "闲置冬衣") != null);
        assertTrue("the second page is listed", row(list, "闲置冬衣") != null);

        nearBy.search_text_et.setText("冬衣");
        // Waits until the filter has dropped every 旧书 row, then checks the match stayed.
        await(() -> row(list, "旧书1") == null);
        assertTrue(row(list, "闲置冬衣") != null);
        assertTrue("no post without the words stays listed", row(list, "旧书1") == null);
    }

    /** The user scrolls the list to its end and pulls it up (load more). */
    private void pullUp(com.handmark.pulltorefresh.library.PullToRefreshListView refreshLayout) {
        android.widget.ListView list = refreshLayout.getRefreshableView();
        // Scrolls down by a list height at a time, at most 20 times, stopping once the list cannot
        // scroll further.
        for (int i = 0; i < 20 && list.canScrollVertically(1); i++) {
            list.scrollListBy(list.getHeight());
            settle();
        }
        long t = android.os.SystemClock.uptimeMillis();
        float x = refreshLayout.getWidth() / 2f, y = refreshLayout.getHeight() / 2f;
        // The pull starts at the layout's centre: a down and a 30 px upward move go through the
        // intercept path so the layout takes the gesture, then a 2000 px move and an up, 10 ms
        // apart, go to onTouchEvent.
        refreshLayout.onInterceptTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        refreshLayout.onInterceptTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, x, y - 30, 0));
        refreshLayout.onTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_MOVE, x, y - 2000, 0));
        refreshLayout.onTouchEvent(android.view.MotionEvent.obtain(t, t + 30, android.view.MotionEvent.ACTION_UP, x, y - 2000, 0));
        settle();
    }

    /** The row the list's adapter gives for the post with this title (null while not listed). */
    private static View row(android.widget.ListView list, String title) {
        // Builds a fresh view with getView and no convertView, so the row need not be on screen;
        // the first item whose title matches wins.
        android.widget.ListAdapter a = list.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            Object item = a.getItem(i);
            if (item instanceof ResponseNearLifeBean.NearLifeInfo && title.equals(((ResponseNearLifeBean.NearLifeInfo) item).title)) {
                return a.getView(i, null, list);
            }
        }
        return null;
    }
}
