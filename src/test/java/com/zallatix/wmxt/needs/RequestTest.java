/*
 * Covers the request detail screen, opened from a card, from the help list, or directly with a
 * taskId extra. Tests accept a request and rate it. A second rating is refused through the API. A
 * timing test confirms the countdown stops ticking after the screen is destroyed, and a layout
 * test confirms the picture grid keeps one spacing after a favourite toggle reloads the details.
 * Saving a picture from the preview must end its worker thread. The help-list tests cover header
 * layout, favouriting, one-time acceptance, and paging ten at a time.
 */
package com.zallatix.wmxt.needs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.EvaluateBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.SuppliersBean;
import com.zallatix.wmxt.ui.user.CommentActivty;
import com.zallatix.wmxt.ui.user.OrderDetailsActivity;
import com.zallatix.wmxt.ui.user.ToHelpListActivity;
import com.zallatix.wmxt.view.SideViewPager;

import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import me.iwf.photopicker.PhotoPagerActivity;

import stubserver.State;

/** Open, accept and rate a request; the list of requests to help with; accepting once; paging. */
public class RequestTest extends NeedsTestBase {

    @Test
    public void openARequestFromItsCardAcceptItAndRateIt() {
        // The task id is kept so the accepted list and the rating can be tied to this request.
        String id = postAs("13800000001", "帮忙去药店买感冒药送到家", "仙桃市钱沟路8号", 30.40, 113.50);
        State.User me = signIn("13912345678", "secret1");
        SideViewPager cards = needTab().getView().findViewById(R.id.s_viewpager);
        // The pager has a child view once the single card is bound, which the tap needs.
        await(() -> cards.getChildCount() == 1);
        tap(cards.getChildAt(0));
        OrderDetailsActivity details = (OrderDetailsActivity) follow();
        assertTrue(texts(details).contains("帮忙去药店买感冒药送到家"));
        assertTrue(texts(details).contains("求助类型： 跑腿代办"));

        tap(details, R.id.tv_receiving_orders);
        // After accepting, the order buttons are swapped: layout_order hides and
        // layout_order_before shows.
        assertEquals(View.GONE, details.findViewById(R.id.layout_order).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.layout_order_before).getVisibility());
        // Status "1" lists the requests this user has taken on. The new one is expected first.
        SuppliersBean mine = api().toSuppliers(state().issueToken(me), "1", "10", "1").toBlocking().first().getData();
        assertEquals(id, mine.getDataList().get(0).getId());

        tap(details, R.id.tv_evaluate_order);
        CommentActivty comment = (CommentActivty) follow();
        EditText text = comment.findViewById(R.id.ed_content);
        text.setText("很好");
        tap(comment, R.id.bt_circle);
        // "很好" has 2 characters, under the 10 the rating check requires.
        assertEquals("评价长度小于10!", lastToast());
        text.setText("发布人很客气，地址写得很清楚，点赞");
        tap(comment, R.id.bt_circle);
        assertTrue("rated", comment.isFinishing());
        // A second, non-append rating for the same task is sent straight through the API to
        // confirm the server refuses it.
        EvaluateBean again = new EvaluateBean();
        again.setTaskId(id);
        again.setIsAppend(0);
        again.setContent("再评价一次可以吗，应该不行吧");
        Result<Object> r = api().toevaluate(state().issueToken(me), again).toBlocking().first();
        assertEquals("您已评价过，可追加评价", r.getErrtext());
    }

    @Test
    public void aRequestsCountdownStopsWithItsScreenAfterAFavoriteToggle() {
        postAs("13800000001", "帮忙去药店买感冒药送到家", "仙桃市钱沟路8号", 30.40, 113.50);
        signIn("13912345678", "secret1");
        SideViewPager cards = needTab().getView().findViewById(R.id.s_viewpager);
        await(() -> cards.getChildCount() == 1);
        tap(cards.getChildAt(0));
        OrderDetailsActivity details = (OrderDetailsActivity) follow();
        tap(details, R.id.iv_collection);   // the details load again while the countdown runs
        assertEquals("已收藏", lastToast());
        tap(details, R.id.iv_back);
        // The destroy is forced explicitly, because the back tap alone only starts the finish.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(details);
        TextView second = details.findViewById(R.id.deadline_second_tv);
        String shown = second.getText().toString();
        // Three seconds of main-looper time cover several one-second ticks. An unchanged text
        // means no tick ran after destroy.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("no tick after destroy", shown, second.getText().toString());
    }

    @Test
    public void aRequestsPicturesKeepOneSpacingAfterAFavoriteToggle() throws Exception {
        String id = postAs("13800000001", "帮忙把这张照片里的柜子搬下楼", "仙桃市钱沟路8号", 30.40, 113.50, picture());
        signIn("13912345678", "secret1");
        OrderDetailsActivity details = open(OrderDetailsActivity.class, new Intent().putExtra("taskId", id));
        tap(details, R.id.iv_collection);   // the details load again
        assertEquals("已收藏", lastToast());
        // The favourite toggle reloads the details. The test expects the grid to still carry
        // exactly one spacing decoration afterwards.
        assertEquals(1, ((RecyclerView) details.findViewById(R.id.rv_order_details)).getItemDecorationCount());
    }

    @Test
    public void savingARequestsPictureLeavesNoThreadWaiting() throws Exception {
        String id = postAs("13800000001", "帮忙把这张照片里的柜子搬下楼", "仙桃市钱沟路8号", 30.40, 113.50, picture());
        signIn("13912345678", "secret1");
        OrderDetailsActivity details = open(OrderDetailsActivity.class, new Intent().putExtra("taskId", id));
        RecyclerView grid = details.findViewById(R.id.rv_order_details);
        // The grid is measured and laid out by hand at 1080 wide, so it has a child view to tap.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, 1000);
        tap(grid.getChildAt(0));
        PhotoPagerActivity preview = (PhotoPagerActivity) follow();
        // A long press on the preview's first image opens the dialog whose first item is save.
        findFirst(preview.findViewById(android.R.id.content), ImageView.class).performLongClick();
        ((AlertDialog) lastDialog()).getListView().performItemClick(null, 0, 0);   // 保存
        await(() -> "保存成功".equals(lastToast()));
        assertEquals("保存成功", lastToast());
        // Every live thread's stack is scanned for a frame from a class whose name contains
        // MySaveImageListener. Such a frame would be a save still waiting after success.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            for (StackTraceElement e : t.getStackTrace()) {
                assertFalse("the saving thread still waits: " + t.getName(), e.getClassName().contains("MySaveImageListener"));
            }
        }
    }

    /** A picture the poster uploaded (its image id). */
    private String picture() throws Exception {
        // Stores the file's bytes in server state as an image uploaded by "poster". The returned
        // id is passed to postAs as a picture id.
        return state().putImage("poster", "Picture.jpg", "UploadPicture", "image/png",
                Files.readAllBytes(Paths.get("stubs/server/data/images/ab/cook.png"))).id;
    }

    @Test
    public void offerHelpFromTheListOfOpenRequests() {
        postAs("13800000001", "帮忙去药店买感冒药送到家", "仙桃市钱沟路8号", 30.40, 113.50);
        postAs("13800000002", "帮忙取一个快递送到小区门口", "仙桃市沔阳大道1号", 30.3642, 113.4551);
        signIn("13912345678", "secret1");
        tap(needTab().getView().findViewById(R.id.short_term_layout));
        ToHelpListActivity list = (ToHelpListActivity) follow();
        View bar = list.findViewById(R.id.title_linerlayout);   // one header bar holds 返回 and 发布求助, above the list
        assertTrue(bar == list.findViewById(R.id.title_right).getParent() && bar == list.findViewById(R.id.title_left).getParent());
        // Comparing bottom and top proves the header bar sits above the refreshable list, not over
        // it.
        assertTrue(bar.getBottom() <= list.findViewById(R.id.refreshLayout).getTop());
        RecyclerView rows = list.findViewById(R.id.rv_msg);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);

        // The favourite icon is tapped inside the row, so the row itself must not open the
        // details.
        tap(row(rows, "帮忙取一个快递送到小区门口").findViewById(R.id.isfarvirate_iv));
        assertEquals("已收藏", lastToast());
        tap(row(rows, "帮忙去药店买感冒药送到家").findViewById(R.id.ll_item));
        OrderDetailsActivity details = (OrderDetailsActivity) follow();
        assertTrue(texts(details).contains("帮忙去药店买感冒药送到家"));
    }

    @Test
    public void aRequestIsAcceptedOnceAndNeverByItsPoster() {
        String id = postAs("13800000001", "帮忙去药店买感冒药送到家", "仙桃市钱沟路8号", 30.40, 113.50);
        Intent intent = new Intent().putExtra("taskId", id);
        signIn("13800000001", "secret1");
        OrderDetailsActivity own = open(OrderDetailsActivity.class, intent);
        // The poster trying to take their own request is refused with a toast.
        tap(own, R.id.tv_receiving_orders);
        assertEquals("不能接自己发布的求助", lastToast());

        signIn("13800000002", "secret1");
        // A second user takes the request first. The later attempt below must then see it as
        // taken.
        tap(open(OrderDetailsActivity.class, intent), R.id.tv_receiving_orders);
        signIn("13912345678", "secret1");
        OrderDetailsActivity late = open(OrderDetailsActivity.class, intent);
        tap(late, R.id.tv_receiving_orders);
        assertEquals("该求助已被他人接单", lastToast());
        // On refusal, the order layout stays as it was before the tap.
        assertEquals(View.VISIBLE, late.findViewById(R.id.layout_order).getVisibility());
        ToHelpListActivity list = open(ToHelpListActivity.class);
        // The only request is now taken, so the help list shows its empty view.
        assertEquals("no longer open", View.VISIBLE, list.findViewById(R.id.ll_empty).getVisibility());
    }

    @Test
    public void openRequestsComeTenAPage() {
        // Phones run 13800000001 to 13800000012. For i=3 the padding gives "03", while i=12 gives
        // "12" as is. Latitude grows by 0.001 per request, so request 12 sits farthest north.
        for (int i = 1; i <= 12; i++) {
            postAs("138000000" + (i < 10 ? "0" + i : "" + i), "第" + i + "个求助：帮忙搬一下东西", "仙桃市沔阳大道" + i + "号", 30.36 + i * 0.001, 113.45);
        }
        signIn("13912345678", "secret1");
        ToHelpListActivity list = open(ToHelpListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_msg);
        View refresh = list.findViewById(R.id.refreshLayout);
        await(() -> rows.getAdapter() != null);
        assertEquals(10, rows.getAdapter().getItemCount());
        // a pull up loads the next page, which this list shows in place of the first
        pullUp(refresh, rows);
        // Twelve requests at ten a page leave 12 − 10 = 2 rows on the second page.
        await(() -> rows.getAdapter().getItemCount() == 2);
        assertNotNull("the farthest come last", row(rows, "第12个求助：帮忙搬一下东西"));
        pullUp(refresh, rows);
        // A third pull finds no further page, so the two rows stay.
        assertEquals("no third page", 2, rows.getAdapter().getItemCount());
    }
}
