package com.zallatix.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.amap.api.location.AMapLocation;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zallatix.R;
import com.zallatix.activity.FastReleaseAty;
import com.zallatix.activity.ForHelpAty;
import com.zallatix.activity.TaskListAty;
import com.zallatix.activity.ToHelpDetailAty;
import com.zallatix.activity.ToHelpListAty;
import com.zallatix.activity.XTMainAty;
import com.zallatix.nrbservices.GPSService;

import org.junit.Before;
import org.junit.Test;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import stubserver.State;

/**
 * O4: a demand is released from a scene found among those kept on the device, and another user
 * takes it from the help tab's list, once.
 */
public class OldHelpTest extends OldTest {

    @Before
    public void here() {
        AMapLocation here = new AMapLocation("gps");
        here.setLatitude(30.36);
        here.setLongitude(113.45);
        here.setAddress("仙桃市钱沟路8号");
        GPSService.getInstance().onLocationChanged(here);
    }

    @Test
    public void aDemandIsReleasedFromASceneFoundOnTheDevice() throws Exception {
        storedAccount("13900000053", "secret1");
        XTMainAty main = (XTMainAty) startOld();
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) main.findViewById(R.id.viewpager);
        await(() -> pager.getChildCount() > 0);
        android.widget.GridView grid = (android.widget.GridView) pager.getChildAt(0);
        grid.performItemClick(null, 4, 4);
        FastReleaseAty fast = (FastReleaseAty) next();

        ((EditText) fast.findViewById(R.id.search_text_et)).setText("保洁");
        ListView found = (ListView) fast.findViewById(R.id.search_result_lv);
        assertEquals(1, found.getAdapter().getCount());
        found.performItemClick(null, 0, 0);
        ForHelpAty form = (ForHelpAty) next();
        EditText detail = (EditText) form.findViewById(R.id.et_taskdetail);
        assertEquals("上门保洁", detail.getHint().toString());

        tap(form, R.id.submit_btn);
        assertEquals("请填入任务描述!", lastToast());
        detail.setText("厨房保洁两小时");
        tap(form, R.id.et_time);
        tap(form, R.id.tv_time_ok);
        tap(form, R.id.submit_btn);
        assertEquals("任务发布成功，请在任务跟踪中查看!", lastToast());

        State.User helper = state().addUser("13900000054", "pw5454", "429004", "帮手");
        String list = get("supplies/list?longitude=113.45&latitude=30.36&currentpage=1&pagesize=10",
                state().issueToken(helper));
        assertTrue(list, list.contains("厨房保洁两小时") && list.contains("仙桃市钱沟路8号"));
    }

    @Test
    public void aDemandIsTakenFromTheHelpTabOnce() throws Exception {
        State.User owner = state().addUser("13900000051", "pw5151", "429004", "求助人");
        release(state().issueToken(owner));
        storedAccount("13900000052", "secret1");
        XTMainAty main = (XTMainAty) startOld();

        tap(main, R.id.bottom_menu_two);
        settle();
        tap(main.findViewById(R.id.title_right));
        ToHelpListAty list = (ToHelpListAty) next();
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.tohelp_lv)).getRefreshableView();
        await(() -> texts(rows).contains("厨房保洁两小时"));
        rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
        ToHelpDetailAty detail = (ToHelpDetailAty) next();
        assertTrue(texts(detail).contains("厨房保洁两小时"));

        tap(detail, R.id.bt_ok);
        tapPopup(shownPopup(), "确定");
        assertEquals("接单成功，消耗文明豆0个！", lastToast());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.task_phone_btn).getVisibility());

        tap(detail, R.id.bt_ok);
        tapPopup(shownPopup(), "确定");
        assertEquals("该需求已被接单", lastToast());
    }

    @Test
    public void aWaitingDemandIsChangedFromTheTaskList() throws Exception {
        State.User owner = storedAccount("13900000055", "secret1");
        String taskId = release(state().issueToken(owner));
        XTMainAty main = (XTMainAty) startOld();
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) main.findViewById(R.id.viewpager);
        await(() -> pager.getChildCount() > 0);
        ((android.widget.GridView) pager.getChildAt(0)).performItemClick(null, 4, 4);
        tap(next(), R.id.bottom_menu_tohelp);
        TaskListAty tasks = (TaskListAty) next();
        settle();
        ListView mine = ((PullToRefreshListView) tasks.findViewById(R.id.lv_task)).getRefreshableView();
        await(() -> texts(mine).contains("厨房保洁两小时"));

        View row = mine.getAdapter().getView(mine.getHeaderViewsCount(), null, mine);
        tap(row.findViewById(R.id.task_btn1));
        ForHelpAty form = (ForHelpAty) next();
        EditText detail = (EditText) form.findViewById(R.id.et_taskdetail);
        assertEquals("厨房保洁两小时", detail.getText().toString());
        detail.setText("厨房和客厅保洁三小时");
        tap(form, R.id.submit_btn);
        assertEquals("任务修改成功，请在任务跟踪中查看!", lastToast());

        State.User helper = state().addUser("13900000056", "pw5656", "429004", "帮手");
        String shown = get("supplies/detail?taskid=" + taskId, state().issueToken(helper));
        assertTrue(shown, shown.contains("厨房和客厅保洁三小时"));
    }

    /** The owner's release as ForHelpAty sends it. */
    private String release(String token) throws Exception {
        String body = "{\"sceneid\":\"s.clean\",\"remark\":\"厨房保洁两小时\",\"useraddress\":\"仙桃市钱沟路8号\","
                + "\"userphone\":\"13900000051\",\"reward\":20,\"deadline\":" + (System.currentTimeMillis() + 86400000L) + ",\"longitude\":113.46,\"latitude\":30.37}";
        Request req = new Request.Builder().url("https://www.service.example/NRBService/mobile/demands/requirement/release")
                .header("AccessToken", token)
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        try (Response r = new OkHttpClient().newCall(req).execute()) {
            return com.google.gson.JsonParser.parseString(r.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").get("taskid").getAsString();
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
