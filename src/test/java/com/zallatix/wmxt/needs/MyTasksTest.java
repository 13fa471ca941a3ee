/*
 * Tests the user's own lists in the needs section. It covers favourites with unfavouriting and
 * expiry, posted requests with revoke and delete, accepted requests with rating, paging after a
 * failed load, row reuse in a recycled holder, and calling the poster. Data is seeded through the
 * API with tokens issued by the server state. The screens are then driven by taps, and the results
 * are checked again through the API. Requests are posted with postAs and accepted with accept, and
 * each screen's list is found through list by its page fragment's class name.
 */
package com.zallatix.wmxt.needs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.DemandsBean;
import com.zallatix.wmxt.model.MyfavoriteBean;
import com.zallatix.wmxt.model.RequirementBean;
import com.zallatix.wmxt.model.SuppliersBean;
import com.zallatix.wmxt.model.TODateFavoriteBean;
import com.zallatix.wmxt.model.TacceptBean;
import com.zallatix.wmxt.ui.adapter.TaskDetailList2Adapter;
import com.zallatix.wmxt.ui.adapter.TaskDetailListAdapter;
import com.zallatix.wmxt.ui.user.CommentActivty;
import com.zallatix.wmxt.ui.user.DocumentaryActivity;
import com.zallatix.wmxt.ui.user.StarListActivity;

import java.util.Arrays;

import org.junit.Test;

import stubserver.State;

/** My favourite requests; my posted and accepted requests: revoke, delete, rate, call. */
public class MyTasksTest extends NeedsTestBase {

    /**
     * The signed-in user of most tests; requests posted under this number show up in that user's
     * own lists.
     */
    private static final String ME = "13912345678";

    @Test
    public void myFavouritesListAndUnfavourite() {
        String a = postAs("13800000001", "帮忙去药店买感冒药送到家", "仙桃市钱沟路8号", 30.40, 113.50);
        String b = postAs("13800000002", "帮忙取一个快递送到小区门口", "仙桃市沔阳大道1号", 30.3642, 113.4551);
        State.User me = signIn(ME, "secret1");
        for (String id : new String[]{a, b}) {
            TODateFavoriteBean f = new TODateFavoriteBean();
            f.setTaskid(id);
            // Favouriting goes through the API, so the list screen only has to load what the
            // server already holds.
            api().todateFavorite(state().issueToken(me), f).toBlocking().first();
        }
        tap(needTab().getView().findViewById(R.id.farvirate_layout));
        StarListActivity stars = (StarListActivity) follow();
        RecyclerView rows = stars.findViewById(R.id.rv_msg);
        await(() -> rows.getAdapter() != null);
        // There is one row per favourited request, two in all.
        assertEquals(2, rows.getAdapter().getItemCount());
        // Tapping the star on the first request's row unfavourites it, after which the API lists
        // only the second request.
        tap(row(rows, "帮忙去药店买感冒药送到家").findViewById(R.id.isfarvirate_iv));
        assertEquals("取消收藏", lastToast());
        MyfavoriteBean left = api().toMfavorite(state().issueToken(me), "1", "10").toBlocking().first().getData();
        assertEquals(1, left.getDataList().size());
        assertEquals(b, left.getDataList().get(0).getTaskid());
    }

    @Test
    public void aFavouriteWhoseDeadlineHasPassedShowsAsExpired() throws InterruptedException {
        State.User poster = state().addUser("13800000001", "secret1", "429004", "邻居01");
        RequirementBean b = new RequirementBean();
        b.setSceneId(ERRAND);
        b.setRemark("帮忙把旧家具搬下楼，马上就要");
        b.setUserAddress("仙桃市钱沟路8号");
        b.setUserPhone("13800000001");
        b.setUsername(poster.nickname);
        b.setReward(50);
        // 3 / 3600.0 hours is three seconds, because the double divisor avoids integer division,
        // so the four-second sleep below takes it past its deadline in real time.
        b.setDeadline(inHours(3 / 3600.0));
        TODateFavoriteBean f = new TODateFavoriteBean();
        f.setTaskid(api().torequirement(state().issueToken(poster), b).toBlocking().first().getData().getTaskId());
        api().todateFavorite(state().issueToken(signIn(ME, "secret1")), f).toBlocking().first();
        Thread.sleep(4000);                                             // the deadline passes
        tap(needTab().getView().findViewById(R.id.farvirate_layout));
        StarListActivity stars = (StarListActivity) follow();
        RecyclerView rows = stars.findViewById(R.id.rv_msg);
        await(() -> rows.getAdapter() != null);
        assertTrue(texts(row(rows, "帮忙把旧家具搬下楼，马上就要")).contains("已过期"));
    }

    @Test
    public void myPostedRequestsRevokeDeleteAndRateTheHelper() {
        String open = postAs(ME, "帮忙去药店买感冒药送到家", "仙桃市钱沟路8号", 30.40, 113.50);
        String helped = postAs(ME, "帮忙取一个快递送到小区门口", "仙桃市沔阳大道1号", 30.3642, 113.4551);
        // The second request is accepted by another user, so it leaves the open list and can be
        // rated later.
        accept("13800000002", helped);
        State.User me = signIn(ME, "secret1");
        String late = postSoon();
        // Moving the server's clock on by an hour takes the half-hour request past its deadline
        // without waiting.
        state().skipTime(3600_000L);

        tap(needTab().getView().findViewById(R.id.tasklist_layout));
        DocumentaryActivity tasks = (DocumentaryActivity) follow();
        RecyclerView posted = list(tasks, "TaskDetailList0Fragment");
        await(() -> posted.getAdapter() != null);
        // The accepted request no longer counts here, which leaves the open one and the expired
        // one.
        assertEquals("open and expired ones", 2, posted.getAdapter().getItemCount());
        View expired = row(posted, "帮忙把旧家具搬下楼，今天就要");
        assertTrue(texts(expired).contains("已过期"));
        // The same button deletes the expired row here and revokes the open row below, after which
        // the list must be empty.
        tap(expired.findViewById(R.id.tv_cancel_order));
        View waiting = row(posted, "帮忙去药店买感冒药送到家");
        assertTrue(texts(waiting).contains("撤销"));
        tap(waiting.findViewById(R.id.tv_cancel_order));
        assertEquals(0, posted.getAdapter().getItemCount());
        String token = state().issueToken(me);
        // The API query with status "0" also returns nothing, so both removals reached the server.
        assertTrue(api().toDemands(token, "1", "10", "0").toBlocking().first().getData().getDataList().isEmpty());

        ((TabLayout) tasks.findViewById(R.id.tabLayout)).getTabAt(1).select();
        settle();
        RecyclerView accepted = list(tasks, "TaskDetailListFragment");
        await(() -> accepted.getAdapter() != null);
        tap(row(accepted, "帮忙取一个快递送到小区门口").findViewById(R.id.tv_modify));
        CommentActivty comment = (CommentActivty) follow();
        ((EditText) comment.findViewById(R.id.ed_content)).setText("很快就送到了，非常感谢师傅");
        tap(comment, R.id.bt_circle);
        assertTrue(comment.isFinishing());
        // After the comment, querying status "2" returns the helped request first.
        DemandsBean done = api().toDemands(token, "1", "10", "2").toBlocking().first().getData();
        assertEquals(helped, done.getDataList().get(0).getId());
    }

    @Test
    public void aPullUpAfterOneThatFailedLoadsTheSecondPage() throws Exception {
        // Twelve posts make a first page of ten and a second page of two.
        for (int i = 1; i <= 12; i++) {
            postAs(ME, "第" + i + "个求助：帮忙搬一下东西", "仙桃市沔阳大道" + i + "号", 30.36 + i * 0.001, 113.45);
        }
        signIn(ME, "secret1");
        DocumentaryActivity tasks = open(DocumentaryActivity.class);
        RecyclerView posted = list(tasks, "TaskDetailList0Fragment");
        await(() -> posted.getAdapter() != null);
        assertEquals(10, posted.getAdapter().getItemCount());
        // With the server stopped the first pull-up fails; after the restart a second pull-up must
        // still fetch page two and reach twelve rows.
        server.stop();                                                  // the network drops
        pullUp((View) posted.getParent(), posted);
        server.start();
        pullUp((View) posted.getParent(), posted);
        await(() -> posted.getAdapter().getItemCount() == 12);
        assertEquals(12, posted.getAdapter().getItemCount());
    }

    @Test
    public void aRescindedOrCancelledRowShowsNoColoursOfTheRowItsHolderShowedBefore() {
        signIn(ME, "secret1");
        DocumentaryActivity tasks = open(DocumentaryActivity.class);
        // A bare list gives onCreateViewHolder a parent to inflate into, without showing the rows.
        RecyclerView parent = new RecyclerView(tasks);
        parent.setLayoutManager(new LinearLayoutManager(tasks));
        // Statuses 3 and 4 are the two closed states checked; each one is bound into a holder that
        // first showed an open or a taken row.
        for (int closed : new int[]{3, 4}) {
            DemandsBean.DataListBean open = new DemandsBean.DataListBean(), shut = new DemandsBean.DataListBean();
            shut.setStatus(closed);
            TaskDetailListAdapter posted = new TaskDetailListAdapter(tasks, Arrays.asList(open, shut));
            RecyclerView.ViewHolder holder = posted.onCreateViewHolder(parent, 0);
            // Binding the open row and then the closed one into the same holder mimics recycling:
            // the closed row must not keep anything the first bind set on the badge or the header.
            posted.onBindViewHolder(holder, 0);
            posted.onBindViewHolder(holder, 1);
            assertPlain(holder.itemView);
            SuppliersBean.DataListBean taken = new SuppliersBean.DataListBean(), gone = new SuppliersBean.DataListBean();
            taken.setStatus(1);
            gone.setStatus(closed);
            TaskDetailList2Adapter accepted = new TaskDetailList2Adapter(tasks, Arrays.asList(taken, gone));
            holder = accepted.onCreateViewHolder(parent, 0);
            accepted.onBindViewHolder(holder, 0);
            accepted.onBindViewHolder(holder, 1);
            assertPlain(holder.itemView);
        }
    }

    /** The status badge and the header as the row's layout has them. */
    private static void assertPlain(View row) {
        TextView status = row.findViewById(R.id.tv_status);
        assertEquals(null, status.getBackground());
        // 0xFF333333 is an opaque dark grey, the status text colour the row's layout gives.
        assertEquals(0xFF333333, status.getCurrentTextColor());
        assertEquals(null, row.findViewById(R.id.iv_head).getBackground());
    }

    @Test
    public void aHelperCallsThePosterOfAnAcceptedRequest() {
        String id = postAs("13800000001", "帮忙去药店买感冒药送到家", "仙桃市钱沟路8号", 30.40, 113.50);
        signIn(ME, "secret1");
        accept(ME, id);
        DocumentaryActivity tasks = open(DocumentaryActivity.class);
        // Checks that the picker's parent ends at or above the top of the list container.
        assertTrue("the 我发的单 picker stands above the list", ((android.view.View) tasks.findViewById(R.id.ns_address).getParent()).getBottom() <= tasks.findViewById(R.id.fl_container).getTop());
        tap(tasks, R.id.ns_address);
        AdapterView<?> choices = adapterView((ViewGroup) shownPopup().getContentView());
        // Position 1 in the popup's list switches the screen to the page whose list is looked up
        // next.
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        settle();
        RecyclerView mine = list(tasks, "TaskDetail1ListFragment");
        await(() -> mine.getAdapter() != null);
        View row = row(mine, "帮忙去药店买感冒药送到家");
        // On this page the button opens a call dialog, as the assertion below checks.
        tap(row.findViewById(R.id.tv_cancel_order));
        assertTrue("the call dialog shows the poster's phone", texts(lastDialog().getWindow().getDecorView()).toString().contains("13800000001"));
    }

    private void accept(String phone, String taskId) {
        State.User u = state().userByPhone(phone);
        // A phone with no account gets one created first, so accept works for any number.
        if (u == null) u = state().addUser(phone, "secret1", "429004", "邻居");
        TacceptBean b = new TacceptBean();
        b.setTaskId(taskId);
        // The accept call must succeed, or the lists checked later would not show the request.
        assertTrue(api().toTaccept(state().issueToken(u), b).toBlocking().first().isOK());
    }

    /** A request of mine whose deadline is half an hour away. */
    private String postSoon() {
        RequirementBean b = new RequirementBean();
        State.User me = state().userByPhone(ME);
        b.setSceneId(ERRAND);
        b.setRemark("帮忙把旧家具搬下楼，今天就要");
        b.setUserAddress("仙桃市钱沟路8号");
        b.setUserPhone(ME);
        b.setUsername("我");
        b.setReward(50);
        // Half an hour lets a test move the server clock on by an hour to make the request expire
        // without waiting.
        b.setDeadline(inHours(0.5));
        return api().torequirement(state().issueToken(me), b).toBlocking().first().getData().getTaskId();
    }

    /** The list of the named page fragment inside the screen. */
    private RecyclerView list(FragmentActivity activity, String fragment) {
        for (Fragment host : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment page : host.getChildFragmentManager().getFragments()) {
                // The first page fragment with that simple class name wins, and its list is looked
                // up by rv_msg.
                if (page.getClass().getSimpleName().equals(fragment)) return page.getView().findViewById(R.id.rv_msg);
            }
        }
        // Fails the test outright when no page by that name has been created.
        throw new AssertionError("no " + fragment);
    }

    private static AdapterView<?> adapterView(ViewGroup g) {
        // Searches depth-first and returns the first AdapterView found, the given group included,
        // or null if there is none.
        if (g instanceof AdapterView) return (AdapterView<?>) g;
        for (int i = 0; i < g.getChildCount(); i++) {
            if (g.getChildAt(i) instanceof ViewGroup) {
                AdapterView<?> a = adapterView((ViewGroup) g.getChildAt(i));
                if (a != null) return a;
            }
        }
        return null;
    }
}
