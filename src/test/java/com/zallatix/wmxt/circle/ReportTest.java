/*
 * Robolectric tests on the 随手拍 report flow, reached from the home dashboard through hub(). One
 * test fills the report form with a place, type, title, description and photo, then checks the
 * report in the my-reports list and on the stub server. Another re-chooses photos while the first
 * batch is going up, and a third reads the public square filtered by type, with a report's detail
 * and answer. The form's place comes back through receiveResult as if from the map screen, and the
 * type is picked by position from a popup list. The square and my-reports screens each hold a
 * ViewPager of list fragments, read through page() and list(), with page 0 listing all reports.
 */
package com.zallatix.wmxt.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonParser;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.ui.WMXTMainActivity;
import com.zallatix.wmxt.ui.fragment.MainFragment;
import com.zallatix.wmxt.ui.gps.LocationMapAty;
import com.zallatix.wmxt.ui.user.MySquareActivity;
import com.zallatix.wmxt.ui.user.NewPatActivity;
import com.zallatix.wmxt.ui.user.PublishPatActivity;
import com.zallatix.wmxt.ui.user.SquareActivity;
import com.zallatix.wmxt.ui.user.SquareDetailActivity;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** Report an issue (随手拍) with a photo and a place; the public square, a report's progress, my reports. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReportTest extends CircleTestBase {

    @Test
    public void reportWithPhotoAndPlaceIsAmongMyReports() throws Exception {
        signIn("13300000197", "secret1");
        // Location and storage permissions are granted before the form opens, so neither the place
        // nor the photo step stops at a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NewPatActivity hub = hub();
        tap(hub, R.id.publish_layout);
        PublishPatActivity form = follow(PublishPatActivity.class);

        tap(form, R.id.address_layout);
        // The map's result carries province, city and district keys as well as the coordinates and
        // the address.
        shadowOf(form).receiveResult(started(LocationMapAty.class), 9, new Intent().putExtra("latitude", 30.37)
                .putExtra("longitude", 113.44).putExtra("address", "仙桃市汉江路").putExtra("sheng", "湖北省")
                .putExtra("shi", "仙桃市").putExtra("qu", "沙嘴街道"));
        tap(form, R.id.pat_type_layout);
        // The type list sits in the popup window that the type row opens.
        ListView types = shownPopup().getContentView().findViewById(R.id.bind_no_list_lv);
        types.performItemClick(null, 3, types.getItemIdAtPosition(3));   // 投诉
        type(form, R.id.pat_title_tv, "汉江路井盖破损");
        type(form, R.id.pat_desc_tv, "汉江路菜场门口井盖破损下陷，行人容易踩空");
        shadowOf(form).setCurrentFocus(form.findViewById(R.id.pat_desc_tv));   // where the user was typing
        GridView grid = form.findViewById(R.id.noScrollgridview);
        // Position 0 of the empty photo grid opens the chooser dialog.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        tap(lastDialog().findViewById(R.id.item_popupwindows_camera));
        pick(form, photo("manhole.jpg"));
        settle();
        tap(form, R.id.info_public_layout);   // 不保密
        tap(form, R.id.submit_tv);
        // With a title, description, type, place and one photo, submitting succeeds and closes the
        // form.
        assertEquals("提交成功", lastToast());
        assertTrue(form.isFinishing());

        tap(hub, R.id.my_layout);
        MySquareActivity mine = follow(MySquareActivity.class);
        // Page 0 of my reports lists all of the user's reports, and the new one is at position 0.
        List<String> row = texts(rowAt(list(page(mine, 0)), 0));
        assertEquals("the title heads its row", "汉江路井盖破损", row.get(0));
        assertTrue(row.contains("投诉"));
        // 1图 is the picture count shown in the row for the single photo.
        assertTrue(row.contains("1图"));
        assertFalse("one picture: no empty second slot", rowAt(list(page(mine, 0)), 0).findViewById(R.id.iv_two).isShown());
        assertEquals(0, list(page(mine, 2)).getAdapter().getItemCount());   // 建议
        tap(rowAt(list(page(mine, 0)), 0));
        // The case serial is the id extra handed to the detail screen, and it is sent to the stub
        // server's detail endpoint. The host comes from the stub.ip system property and defaults
        // to 127.0.0.1.
        URL detail = new URL("http://" + System.getProperty("stub.ip", "127.0.0.1") + ":" + server.httpPort()
                + "/caseInfo/getXtCaseInfoByCaseSerial?caseSerial=" + started(SquareDetailActivity.class).getStringExtra("id"));
        try (Reader in = new InputStreamReader(detail.openStream(), StandardCharsets.UTF_8)) {
            // data.isPublic must be 1, matching the 不保密 choice tapped before submitting.
            assertEquals("not secret: kept as public", 1,
                    JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("data").get("isPublic").getAsInt());
        }
    }

    @Test
    public void aNewChoiceOfPhotosWhileTheFirstGoUpReportsOnlyTheNewOnes() throws Exception {
        signIn("13300000198", "secret1");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PublishPatActivity form = open(PublishPatActivity.class);
        tap(form, R.id.address_layout);
        // Only address, city and district come back here, with no coordinates, and submitting
        // still succeeds.
        shadowOf(form).receiveResult(started(LocationMapAty.class), 9, new Intent().putExtra("address", "仙桃市汉江路")
                .putExtra("shi", "仙桃市").putExtra("qu", "沙嘴街道"));
        type(form, R.id.pat_title_tv, "汉江路路灯不亮");
        type(form, R.id.pat_desc_tv, "汉江路菜场门口的路灯连续三晚不亮，夜里看不清路");
        shadowOf(form).setCurrentFocus(form.findViewById(R.id.pat_desc_tv));
        GridView grid = form.findViewById(R.id.noScrollgridview);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        tap(lastDialog().findViewById(R.id.item_popupwindows_camera));
        pick(form, photo("lamp1.jpg"), photo("lamp2.jpg"));
        lastDialog().cancel();   // the user backs out of 加载中 and picks again
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);   // the add cell
        pick(form, photo("lamp3.jpg"));
        settle();
        tap(form, R.id.submit_tv);
        assertEquals("提交成功", lastToast());
        // The new row counts one picture, so the two photos from the cancelled choice were
        // dropped.
        assertTrue("only the new photo", texts(rowAt(list(page(open(MySquareActivity.class), 0)), 0)).contains("1图"));
    }

    @Test
    public void squareListsByTypeAndShowsTheAnswer() {
        signIn("13900000001", "secret1");
        NewPatActivity hub = hub();
        tap(hub, R.id.board_layout);
        SquareActivity square = follow(SquareActivity.class);
        RecyclerView all = list(page(square, 0));
        // The square's all page holds the two seeded reports.
        assertEquals(2, all.getAdapter().getItemCount());
        assertTrue(texts(rowAt(all, 0)).contains("建议增设公交站台"));   // newest first
        // Page 4 is the complaint filter, which holds the one complaint.
        RecyclerView complaints = list(page(square, 4));                // 投诉
        assertEquals(1, complaints.getAdapter().getItemCount());

        tap(rowAt(complaints, 0));
        SquareDetailActivity detail = follow(SquareDetailActivity.class);
        List<String> shown = texts(detail);
        assertTrue(shown.contains("事件类型：投诉"));
        // The detail shows the type line and the answer given to the report.
        assertTrue(shown.contains("已安排维修，路灯于4月17日恢复照明"));

        // The hub stays open beneath, so its my-reports entry can be tapped again. This account
        // has only one report of its own.
        tap(hub, R.id.my_layout);
        RecyclerView mine = list(page(follow(MySquareActivity.class), 0));
        assertEquals(1, mine.getAdapter().getItemCount());
        assertTrue(texts(rowAt(mine, 0)).contains("小区门口路灯不亮"));
    }

    /** Home dashboard toolbar → 随手拍. */
    private NewPatActivity hub() {
        WMXTMainActivity main = tab(0);
        MainFragment home = (MainFragment) page(main, 0);
        // The home page builds its toolbar pager after it opens, so the test waits until both the
        // view and the pager's adapter exist.
        await(() -> home.getView() != null && ((ViewPager) home.getView().findViewById(R.id.tab_pager)).getAdapter() != null);
        ViewPager toolbar = home.getView().findViewById(R.id.tab_pager);
        View item = null;
        // Each toolbar page is shown, its RecyclerView is taken from the adapter, and its rows are
        // searched for 随手拍. Both loops stop as soon as a row is found.
        for (int p = 0; p < toolbar.getAdapter().getCount() && item == null; p++) {
            toolbar.setCurrentItem(p);
            // The cast holds only while each toolbar page is itself a RecyclerView.
            RecyclerView rv = (RecyclerView) toolbar.getAdapter().instantiateItem(toolbar, p);
            for (int i = 0; i < rv.getAdapter().getItemCount() && item == null; i++) {
                View row = rowAt(rv, i);
                if (row != null && texts(row).contains("随手拍")) item = row;
            }
        }
        assertNotNull("the dashboard lists 随手拍", item);
        tap(item);
        return follow(NewPatActivity.class);
    }

    private static Fragment page(Activity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // instantiateItem returns the adapter's fragment at that position in the activity's
        // viewPager.
        return (Fragment) pager.getAdapter().instantiateItem(pager, index);
    }

    private static RecyclerView list(Fragment f) {
        RecyclerView rv = f.getView().findViewById(R.id.recyclerView);
        // A list without an adapter means the page's data never bound, so the test fails here with
        // a message.
        assertNotNull("the list shows", rv.getAdapter());
        return rv;
    }
}
