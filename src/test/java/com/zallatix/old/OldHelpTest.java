/*
 * Drives the older demand-help screens under Robolectric against a stub server whose state the
 * tests seed directly, checking that a demand released in the form reaches other users' lists, is
 * taken at most once, and moves through the task list's waiting, taken and finished tabs. Each
 * test signs in a stored account or adds users through state(), seeds demands with the HTTP
 * helpers release, post and get, then reaches screens by the taps a user makes: home grid, quick
 * release, bottom bar. The row, shows, shown and compact helpers read the task list through
 * whichever tab is visible, because every tab's page repeats the same view ids.
 */
package com.zallatix.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zallatix.R;
import com.zallatix.activity.BeansManagerAty;
import com.zallatix.activity.CommentAty;
import com.zallatix.activity.FastReleaseAty;
import com.zallatix.activity.ForHelpAty;
import com.zallatix.activity.MyAty;
import com.zallatix.activity.TaskListAty;
import com.zallatix.activity.ToHelpDetailAty;
import com.zallatix.activity.ToHelpListAty;
import com.zallatix.activity.XTMainAty;
import com.zallatix.common.GlobalVarible;
import com.zallatix.nrbservices.GPSService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import stubserver.State;

/**
 * A demand is released from a scene found among those kept on the device, and another user
 * takes it from the help tab's list, once. The task list (TaskListAty) follows the demands the
 * user released and those the user took: revoked, deleted when past their deadline, evaluated.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OldHelpTest extends OldTest {

    /**
     * Runs before each test so every screen starts from the same position; these coordinates match
     * the latitude and longitude the list queries below pass to the server.
     */
    @Before
    public void here() {
        AMapLocation here = new AMapLocation("gps");
        here.setLatitude(30.36);
        here.setLongitude(113.45);
        here.setAddress("仙桃市钱沟路8号");
        // The listener callback is called directly, so the position is in place before any
        // activity is started.
        GPSService.getInstance().onLocationChanged(here);
        // the evaluation options are kept per process once fetched
        GlobalVarible.currentOriginevalute0List.clear();
        GlobalVarible.currentOriginevalute1List.clear();
        GlobalVarible.currentOriginevalute2List.clear();
    }

    /**
     * Adds a photo to the form's selection and hands the photo grid to tapThePhotoAndSeeItGone
     * with the label "released".
     */
    @Test
    public void aPhotoTappedForThePickMenuLeavesTheDemandsGrid() throws Exception {
        storedAccount("13900000054", "secret1");
        FastReleaseAty fast = fastRelease();
        ((EditText) fast.findViewById(R.id.search_text_et)).setText("保洁");
        ((ListView) fast.findViewById(R.id.search_result_lv)).performItemClick(null, 0, 0);
        ForHelpAty form = (ForHelpAty) next();
        // The picked-photo list is static and shared by every ForHelpAty, which is why the finally
        // block clears it even when the check fails; otherwise later tests would open a form that
        // still holds this item.
        ForHelpAty.thisSelectBitmap.add(new com.zallatix.activity.photoselect.ImageItem());
        try {
            android.app.Instrumentation back = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
            // Pausing and resuming after the item is added means the form's resume runs with the
            // selection already holding one photo.
            back.callActivityOnPause(form);
            back.callActivityOnResume(form);
            tapThePhotoAndSeeItGone(form.findViewById(R.id.noScrollgridview), "released");
        } finally {
            ForHelpAty.thisSelectBitmap.clear();
        }
    }

    @Test
    public void aDemandIsReleasedFromASceneFoundOnTheDevice() throws Exception {
        storedAccount("13900000053", "secret1");
        FastReleaseAty fast = fastRelease();

        ((EditText) fast.findViewById(R.id.search_text_et)).setText("保洁");
        ListView found = (ListView) fast.findViewById(R.id.search_result_lv);
        // The search must find exactly one scene, so position 0 on the next line is the cleaning
        // scene whose hint the form shows.
        assertEquals(1, found.getAdapter().getCount());
        found.performItemClick(null, 0, 0);
        ForHelpAty form = (ForHelpAty) next();
        EditText detail = (EditText) form.findViewById(R.id.et_taskdetail);
        assertEquals("上门保洁", detail.getHint().toString());

        // Submitting with an empty description must be refused by a toast before the description
        // is typed.
        tap(form, R.id.submit_btn);
        assertEquals("请填入任务描述!", lastToast());
        detail.setText("厨房保洁两小时");
        tap(form, R.id.et_time);
        assertTrue(reachable(form.findViewById(R.id.tv_time_ok)));
        tap(form, R.id.tv_time_ok);
        tap(form, R.id.submit_btn);
        assertEquals("任务发布成功，请在任务跟踪中查看!", lastToast());

        State.User helper = state().addUser("13900000054", "pw5454", "429004", "帮手");
        // A second user, created only on the server, reads the nearby list; the whole response is
        // the assertion message, so a failure prints what the server returned.
        String list = get("supplies/list?longitude=113.45&latitude=30.36&currentpage=1&pagesize=10",
                state().issueToken(helper));
        assertTrue(list, list.contains("厨房保洁两小时") && list.contains("湖北省仙桃市沔阳大道1号"));
    }

    /**
     * The owner's demand is seeded over HTTP, while the device account is the helper who finds it
     * in the help tab and takes it.
     */
    @Test
    public void aDemandIsTakenFromTheHelpTabOnce() throws Exception {
        State.User owner = state().addUser("13900000051", "pw5151", "429004", "求助人");
        release(state().issueToken(owner));
        storedAccount("13900000052", "secret1");
        XTMainAty main = (XTMainAty) startOld();

        tap(main, R.id.bottom_menu_two);
        settle();
        assertTrue("the top grid shows the scenes", texts(main.findViewById(R.id.recycle_top)).contains("城市动态"));
        // the map's card shows its scene, distance and time left within the 160dp pager
        View pager = findFirst(main.getWindow().getDecorView(), com.zallatix.view.SideViewPager.class);
        await(() -> pager.isShown() && ((ViewGroup) pager).getChildCount() > 0);
        for (int id : new int[]{R.id.scence_tv, R.id.forward_tv, R.id.deadline_hour_tv}) {
            View v = pager.findViewById(id);
            int[] at = new int[2];
            int[] frame = new int[2];
            v.getLocationInWindow(at);
            pager.getLocationInWindow(frame);
            // A view passes only if its bottom edge is at or above the pager's bottom edge in
            // window coordinates: with the pager at y 400 and 420 high, a view at y 780 and 40
            // high ends at 820, which equals 400 + 420 and passes, while one 41 high fails.
            assertTrue(app.getResources().getResourceEntryName(id) + " shows within the pager",
                    v.isShown() && v.getHeight() > 0 && at[1] + v.getHeight() <= frame[1] + pager.getHeight());
        }
        tap(main.findViewById(R.id.title_right));
        ToHelpListAty list = (ToHelpListAty) next();
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.tohelp_lv)).getRefreshableView();
        await(() -> texts(rows).contains("厨房保洁两小时"));
        // due in a day: the card counts down from 23 hours
        assertEquals("23", ((TextView) rows.getChildAt(rows.getHeaderViewsCount()).findViewById(R.id.deadline_hour_tv)).getText().toString());
        // Item positions count the pull-to-refresh list's header views, so adding the header count
        // selects the first task.
        rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
        ToHelpDetailAty detail = (ToHelpDetailAty) next();
        assertTrue(texts(detail).contains("厨房保洁两小时"));
        assertTrue(texts(detail).contains("截止时间"));

        tap(detail, R.id.bt_ok);
        tapPopup(shownPopup(), "确定");
        assertEquals("接单成功，消耗文明豆0个！", lastToast());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.task_phone_btn).getVisibility());

        // The same detail page tries to take the demand again and must be refused, so the server
        // allows a demand to be taken only once, even by the user who already holds it.
        tap(detail, R.id.bt_ok);
        tapPopup(shownPopup(), "确定");
        assertEquals("该需求已被接单", lastToast());
    }

    /**
     * The device account owns the demand; the first button of its waiting row reopens the form
     * filled with the stored description.
     */
    @Test
    public void aWaitingDemandIsChangedFromTheTaskList() throws Exception {
        State.User owner = storedAccount("13900000055", "secret1");
        String taskId = release(state().issueToken(owner));
        TaskListAty tasks = taskList();
        await(() -> shows(tasks, "厨房保洁两小时"));

        tap(row(tasks, 0).findViewById(R.id.task_btn1));
        ForHelpAty form = (ForHelpAty) next();
        EditText detail = (EditText) form.findViewById(R.id.et_taskdetail);
        assertEquals("厨房保洁两小时", detail.getText().toString());
        detail.setText("厨房和客厅保洁三小时");
        tap(form, R.id.submit_btn);
        assertEquals("任务修改成功，请在任务跟踪中查看!", lastToast());

        State.User helper = state().addUser("13900000056", "pw5656", "429004", "帮手");
        // Another user reads the detail by the original task id, so the edit must have changed
        // that task rather than released a new one.
        String shown = get("supplies/detail?taskid=" + taskId, state().issueToken(helper));
        assertTrue(shown, shown.contains("厨房和客厅保洁三小时"));
    }

    /**
     * Seeds one demand that will be past its deadline, one waiting demand, and one that a helper
     * takes, then walks all three tabs from the demander's side.
     */
    @Test
    public void theDemanderRevokesDeletesAndEvaluatesFromTheTaskList() throws Exception {
        State.User owner = storedAccount("13900000057", "secret1");
        String token = state().issueToken(owner);
        release(token, "旧家具搬运", 3600000L);
        // The first demand was due one hour after its release; skipping two hours leaves it an
        // hour overdue, while the next two take their deadlines from the advanced clock and stay
        // due in a day.
        state().skipTime(2 * 3600000L);
        release(token, "厨房保洁两小时", 86400000L);
        String taken = release(token, "接送孩子放学", 86400000L);
        State.User helper = state().addUser("13900000058", "pw5858", "429004", "帮手");
        post("supplies/accept", "{\"taskid\":\"" + taken + "\"}", state().issueToken(helper));
        TaskListAty tasks = taskList();

        // waiting: the newest first, the one past its deadline offered for deletion only
        await(() -> shows(tasks, "旧家具搬运"));
        // The taken demand is not in the waiting tab, so row 0 is the newer cleaning demand and
        // row 1 the overdue one.
        assertEquals("厨房保洁两小时", shownText(row(tasks, 0), R.id.task_des_content));
        assertTrue(compact(tasks));
        assertEquals(View.GONE, row(tasks, 1).findViewById(R.id.update_layout).getVisibility());
        tap(row(tasks, 0).findViewById(R.id.task_btn2));
        tapPopup(shownPopup(), "确定");
        await(() -> !shows(tasks, "厨房保洁两小时"));
        assertFalse(shows(tasks, "厨房保洁两小时"));
        // Once the revoked row is gone the overdue demand is row 0, and its row is built again
        // here, so the delete button belongs to it.
        tap(row(tasks, 0).findViewById(R.id.task_delete_btn));
        tapPopup(shownPopup(), "确定");
        await(() -> !shows(tasks, "旧家具搬运"));
        assertFalse(shows(tasks, "旧家具搬运"));

        // taken: evaluating the helper finishes the task
        tap(shown(tasks, R.id.rg_detail).findViewById(R.id.btn_two));
        await(() -> shows(tasks, "接送孩子放学"));
        assertEquals("帮手", shownText(row(tasks, 0), R.id.task_hlep_content));
        assertTrue(texts(row(tasks, 0)).containsAll(java.util.Arrays.asList("帮助人", "能人ID")));
        assertTrue(compact(tasks));
        tap(row(tasks, 0).findViewById(R.id.task_btn1));
        evaluate("评价能人", R.id.select_a_cb, "准时又细心");
        assertEquals("评论成功", lastToast());
        await(() -> !shows(tasks, "接送孩子放学"));
        assertFalse(shows(tasks, "接送孩子放学"));

        // After the helper is evaluated the demand appears in the finished tab, with the helper's
        // own remark still empty and the first button offering an appended evaluation.
        tap(shown(tasks, R.id.rg_detail).findViewById(R.id.btn_three));
        await(() -> shows(tasks, "接送孩子放学"));
        View done = row(tasks, 0);
        assertEquals("未评价", shownText(done, R.id.supplierremark));
        assertTrue(compact(tasks));
        assertEquals("追加评价", shownText(done, R.id.task_btn1));
    }

    /**
     * Here the device account is the helper, so rg_top switches the list to the demands this user
     * took, and the row names the demander by user id.
     */
    @Test
    public void theHelperEvaluatesTheDemanderOnceFromTheHelpsTab() throws Exception {
        State.User owner = state().addUser("13900000059", "pw5959", "429004", "求助人");
        String ownerToken = state().issueToken(owner);
        String id = release(ownerToken, "厨房保洁两小时", 86400000L);
        State.User helper = storedAccount("13900000060", "secret1");
        post("supplies/accept", "{\"taskid\":\"" + id + "\"}", state().issueToken(helper));
        TaskListAty tasks = taskList();

        tap(tasks.rg_top.findViewById(R.id.btn_two));
        await(() -> shows(tasks, "厨房保洁两小时"));
        assertEquals(owner.userId, shownText(row(tasks, 0), R.id.task_hlep_content));
        assertTrue(texts(row(tasks, 0)).containsAll(java.util.Arrays.asList("求助者", "截止时间")));
        assertTrue(compact(tasks));
        tap(row(tasks, 0).findViewById(R.id.task_btn3));
        evaluate("评价求助者", R.id.select_b_cb, "描述属实");
        assertEquals("评论成功", lastToast());
        // A second evaluation of the same task, with another option and an empty remark, must be
        // refused.
        tap(row(tasks, 0).findViewById(R.id.task_btn3));
        evaluate("评价求助者", R.id.select_a_cb, "");
        assertEquals("您已评价过该任务", lastToast());

        // the demander's evaluation finishes it: its score is shown, no evaluation is offered
        post("history/demands/evaluate", "{\"taskid\":\"" + id + "\",\"value\":1,\"content\":\"很好\",\"isappend\":0}", ownerToken);
        // The owner's evaluation, sent over HTTP, moves the task to the finished tab, where its
        // score and the owner's comment are shown and the helper's evaluation button is gone.
        tap(shown(tasks, R.id.rg_detail).findViewById(R.id.btn_three));
        await(() -> shows(tasks, "厨房保洁两小时"));
        View done = row(tasks, 0);
        assertEquals("+5", shownText(done, R.id.task_pay_content));
        assertEquals("很好", shownText(done, R.id.first_comment_tv));
        assertEquals(View.GONE, done.findViewById(R.id.task_btn3).getVisibility());
        assertTrue(compact(tasks));
    }

    @Test
    public void myPageFromTheHelpPagesShowsTheUserAndOpensTheirPages() {
        // The page must show the account's name and phone on one text joined by a newline.
        storedAccount("13900000061", "secret1");
        tap(fastRelease(), R.id.bottom_menu_my);
        MyAty my = (MyAty) next();
        List<String> shown = texts(my);
        assertTrue(shown.toString(), shown.contains("用户0061\n13900000061") && shown.contains("我的"));

        tap(find(my.getWindow().getDecorView(), "我的文明豆"));
        assertTrue(next() instanceof BeansManagerAty);
    }

    /**
     * The row is captured before the helper takes the demand, so its revoke button is pressed on a
     * stale row and the server's refusal must reach the toast.
     */
    @Test
    public void aDemandTakenMeanwhileIsNotRevokedAndARevokedOneIsNotTaken() throws Exception {
        State.User owner = storedAccount("13900000062", "secret1");
        String token = state().issueToken(owner);
        String first = release(token, "厨房保洁两小时", 86400000L);
        TaskListAty tasks = taskList();
        await(() -> shows(tasks, "厨房保洁两小时"));
        View row = row(tasks, 0);

        State.User helper = state().addUser("13900000063", "pw6363", "429004", "帮手");
        String helperToken = state().issueToken(helper);
        post("supplies/accept", "{\"taskid\":\"" + first + "\"}", helperToken);
        tap(row.findViewById(R.id.task_btn2));
        tapPopup(shownPopup(), "确定");
        assertEquals("该需求已被接单，无法撤销", lastToast());

        // only its releaser revokes a demand, once; then nobody takes it
        String second = release(token, "接送孩子放学", 86400000L);
        // Over HTTP, revoking by someone other than the releaser returns errcode 352, the first
        // revoke by the releaser returns 0, and a repeat revoke returns 351, as does taking a
        // revoked demand.
        assertTrue(post("history/demands/revoke", "id=" + second, helperToken).contains("\"errcode\":352"));
        assertTrue(post("history/demands/revoke", "id=" + second, token).contains("\"errcode\":0"));
        assertTrue(post("history/demands/revoke", "id=" + second, token).contains("\"errcode\":351"));
        assertTrue(post("supplies/accept", "{\"taskid\":\"" + second + "\"}", helperToken).contains("\"errcode\":351"));
        // The list query sends no coordinates, so the revoked demand must be absent whatever the
        // distance.
        assertFalse(get("supplies/list?currentpage=1&pagesize=10", helperToken).contains("接送孩子放学"));
    }

    /** The task list as the user reaches it: home grid → quick release → its bottom bar. */
    private TaskListAty taskList() {
        // The task list is opened from the quick-release page's bottom bar; the list is then left
        // to load before it is returned.
        tap(fastRelease(), R.id.bottom_menu_tohelp);
        TaskListAty tasks = (TaskListAty) next();
        settle();
        return tasks;
    }

    /** Quick release, the home grid's scene com.zallatix.post, whose bottom bar leads on. */
    private FastReleaseAty fastRelease() {
        // Position 4 of the first grid page is the release-demand scene, as OldHomeTest's routing
        // table also has it; performItemClick passes that index as both position and id.
        XTMainAty main = (XTMainAty) startOld();
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) main.findViewById(R.id.viewpager);
        await(() -> pager.getChildCount() > 0);
        ((android.widget.GridView) pager.getChildAt(0)).performItemClick(null, 4, 4);
        return (FastReleaseAty) next();
    }

    /**
     * The evaluation page the list opened: picks an option, writes the remark and sends it; the
     * page closes at once, as the system then destroys it.
     */
    private void evaluate(String title, int option, String remark) {
        // Robolectric records the activity the list asked for instead of launching it, so the page
        // is built by hand from that recorded intent.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent i = nextStarted();
        ActivityController<CommentAty> c = Robolectric.buildActivity(CommentAty.class, i).setup();
        CommentAty page = c.get();
        assertEquals(title, page.title_name.getText().toString());
        page.findViewById(option).performClick();
        page.common_content_et.setText(remark);
        page.common_btn_ok.performClick();
        // Sending a valid evaluation must finish the page at once.
        assertTrue(page.isFinishing());
        // Robolectric does not complete a finish by itself, so the controller is driven through
        // pause, stop and destroy before the list is read again.
        c.pause().stop().destroy();
        settle();
    }

    /** The shown view with this id (lists and tabs repeat their ids in each page). */
    private static View shown(TaskListAty a, int id) {
        View v = shown(a.getWindow().getDecorView(), id);
        assertNotNull(v);
        return v;
    }

    /**
     * Searches depth first and skips a whole subtree as soon as a view is not VISIBLE, so a
     * matching id inside a hidden tab page is never returned; the first visible match in child
     * order wins, and null means none.
     */
    private static View shown(View root, int id) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root.getId() == id) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = shown(((ViewGroup) root).getChildAt(i), id);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static ListView shownList(TaskListAty a) {
        return ((PullToRefreshListView) shown(a, R.id.lv_task)).getRefreshableView();
    }

    /** Whether the shown list's first row, as laid out, is a compact block: under half the window's height. */
    private static boolean compact(TaskListAty a) {
        ListView l = shownList(a);
        View first = l.getChildAt(l.getHeaderViewsCount());
        // The first data row must be laid out and less than half the window's height: with a 1920
        // high window, a 900 high row gives 1800 and passes, while 1000 gives 2000 and fails; no
        // row at all counts as not compact.
        return first != null && first.getHeight() > 0 && first.getHeight() * 2 < l.getRootView().getHeight();
    }

    /** Whether a row of the shown list (on screen or further down) shows this text. */
    private static boolean shows(TaskListAty a, String text) {
        ListView l = shownList(a);
        // Positions between the header and footer views are data rows; each is built fresh through
        // the adapter, so rows scrolled off the screen are searched too.
        for (int i = l.getHeaderViewsCount(); i < l.getAdapter().getCount() - l.getFooterViewsCount(); i++) {
            if (texts(l.getAdapter().getView(i, null, l)).contains(text)) return true;
        }
        return false;
    }

    /** The row the list shows for its n-th task. */
    private static View row(TaskListAty a, int n) {
        ListView l = shownList(a);
        // The row is built fresh through the adapter rather than read from the screen, so each
        // call returns a new View for the n-th task.
        return l.getAdapter().getView(l.getHeaderViewsCount() + n, null, l);
    }

    private static String shownText(View row, int id) {
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }

    /** The owner's release as ForHelpAty sends it. */
    private String release(String token) throws Exception {
        return release(token, "厨房保洁两小时", 86400000L);
    }

    private String release(String token, String remark, long deadlineIn) throws Exception {
        // The deadline is the stub clock's now plus the offset, so skipTime also moves the
        // deadlines of later releases; the task id is read from data.taskid, and a reply without
        // data fails with a NullPointerException.
        String body = "{\"sceneid\":\"s.clean\",\"remark\":\"" + remark + "\",\"useraddress\":\"仙桃市钱沟路8号\","
                + "\"userphone\":\"13900000051\",\"reward\":20,\"deadline\":" + (state().now() + deadlineIn) + ",\"longitude\":113.46,\"latitude\":30.37}";
        return com.google.gson.JsonParser.parseString(post("demands/requirement/release", body, token)).getAsJsonObject()
                .getAsJsonObject("data").get("taskid").getAsString();
    }

    /** A JSON body ({...}) or a form (a=b). */
    private String post(String path, String body, String token) throws Exception {
        // The content type is chosen by the body's first character: "{...}" is sent as JSON, while
        // "id=5" is sent as a form.
        MediaType type = MediaType.parse(body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
        Request req = new Request.Builder().url("https://www.service.example/NRBService/mobile/" + path)
                .header("AccessToken", token)
                .post(RequestBody.create(type, body)).build();
        // try-with-resources closes each response after its body is read, on every call.
        try (Response r = new OkHttpClient().newCall(req).execute()) {
            return r.body().string();
        }
    }

    private String get(String path, String token) throws Exception {
        Request req = new Request.Builder().url("https://www.service.example/NRBService/mobile/" + path)
                .header("AccessToken", token).build();
        try (Response r = new OkHttpClient().newCall(req).execute()) {
            return r.body().string();
        }
    }
}
