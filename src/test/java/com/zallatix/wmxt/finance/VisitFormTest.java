/*
 * Drives the bank's visit registration form from start to finish. The first test fills each page
 * of the form, including the three-list area picker, saves it and finds the new row in the visit
 * list; it then adds a camera photo, uploads it and deletes it again. The second test checks that
 * the form stops with a message while required fields are empty. The photo steps use photos to
 * open the visit's photo page, grid to lay out its cells so they exist, and shoot to write the
 * file the camera would have produced.
 */
package com.zallatix.wmxt.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.ui.user.UpImageActivity;
import com.zallatix.wmxt.ui.user.VisitRegisterActivity;
import com.zallatix.wmxt.ui.user.VisitRegisterDetailActivity;
import com.zallatix.wmxt.utils.FileUtil;

import org.junit.Test;

/** An institution registers a visit through the form, adds a photo to it and deletes the photo again. */
public class VisitFormTest extends FinanceTestBase {

    /**
     * The same value is typed into the form and later used to find the saved row, so the two must
     * match.
     */
    private static final String COMPANY = "仙桃市汉江农机有限公司";

    @Test
    public void aVisitIsRegisteredWithAPhotoThatCanBeDeleted() throws Exception {
        // Granted before the list opens, because the photo steps later use storage and the camera.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        VisitRegisterActivity visits = (VisitRegisterActivity) mine(enter(BANK), "走访登记");
        tap(visits.getbtn_right());                                     // 新增
        VisitRegisterDetailActivity form = (VisitRegisterDetailActivity) follow();
        pick(form, R.id.ed_visit_theme, "融资需求摸排");
        // Each time field opens a picker, and tapping its confirm button accepts the value the
        // picker already has selected.
        tap(form, R.id.tv_start_time);
        tap(form, R.id.tv_sure);
        tap(form, R.id.tv_end_time);
        tap(form, R.id.tv_sure);
        type(form, R.id.ed_qiye_name, COMPANY);
        type(form, R.id.ed_qiye_code, "91429004MA4C2H7N3P");
        type(form, R.id.ed_qiye_hangye, "农机制造");
        pick(form, R.id.tv_qiye_guimo, "中型企业");
        tap(form, R.id.tv_qiye_address);
        // The area picker is taken to be the last fragment held by the form's fragment manager,
        // which is the one the address tap has just shown.
        List<Fragment> shown = form.getSupportFragmentManager().getFragments();
        View areas = shown.get(shown.size() - 1).getView();
        View province = areas.findViewById(R.id.rv_title_left), city = areas.findViewById(R.id.rv_right), streets = areas.findViewById(R.id.rv_right_two);
        // Requires the province list to be left of the city list and the city list left of the
        // street list, with the province and street lists starting at the same height and the
        // street list having a nonzero width.
        assertTrue("the three lists side by side", province.getRight() <= city.getLeft() && city.getRight() <= streets.getLeft()
                && province.getTop() == streets.getTop() && streets.getRight() > streets.getLeft());
        View street = row((RecyclerView) areas.findViewById(R.id.rv_right_two), "干河街道");
        assertTrue("the tick beside the name", street.findViewById(R.id.iv_select).getTop() < street.findViewById(R.id.tv_cate_title).getBottom());
        tap(street);
        tap(areas.findViewById(R.id.tv_sure));
        // The chosen area is written back as province, city and street, joined by slashes.
        assertEquals("湖北省/仙桃市/干河街道", ((android.widget.TextView) form.findViewById(R.id.tv_qiye_address)).getText().toString());
        type(form, R.id.tv_qiye_bumen, "市经信局");
        // The next button is tapped twice before the contact and visiting fields are filled, and
        // the third tap after those fields saves the form.
        tap(form, R.id.tv_next);
        tap(form, R.id.tv_next);
        type(form, R.id.ed_lxr_name, "王建国");
        type(form, R.id.ed_lxr_number, "13971000012");
        tap(form, R.id.tv_yh_date);
        tap(form, R.id.tv_sure);
        type(form, R.id.ed_yh_jg, "仙桃农村商业银行");
        type(form, R.id.ed_yh_zfr, "周敏");
        tap(form, R.id.tv_next);
        assertEquals("保存成功！", lastToast());
        // The form's result is passed back to the list activity, and the list then shows the new
        // visit row.
        deliverResult(visits, form);
        View visit = row((RecyclerView) visits.findViewById(R.id.recycler_view), COMPANY);
        assertNotNull(visit);
        assertEquals(true, texts(visit).contains("走访主题：融资需求摸排"));

        // a photo from the camera goes up with the visit
        UpImageActivity photos = photos(visits, visit);
        // While the visit has no photos, child 0 of the grid is the add cell.
        tap(grid(photos).getChildAt(0));                               // the add cell
        tap(lastDialog().findViewById(R.id.ll_camera));
        Intent camera = nextStarted();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The file is written at the output URI taken from the capture intent, so it ends up where
        // the app expects the picture.
        shoot(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // The result is sent with a null data intent, because the picture goes to the output
        // location and is not returned in the result.
        shadowOf(photos).receiveResult(camera, Activity.RESULT_OK, null);
        settle();
        // Two items means the new photo plus the add cell.
        assertEquals(2, grid(photos).getAdapter().getItemCount());
        tap(photos.getbtn_right());                                     // 上传
        assertEquals("上传成功！", lastToast());

        // it is there when the visit's photos are opened again, and a tap on its delete mark removes it
        photos = photos(visits, visit);
        assertEquals(2, grid(photos).getAdapter().getItemCount());
        // Child 0 now holds the photo, which has the delete mark.
        tap(grid(photos).getChildAt(0).findViewById(R.id.iv_delete));
        assertEquals(1, grid(photos).getAdapter().getItemCount());
        // The count is still 1 after a fresh open, so the delete changed the stored photos and not
        // just the grid on screen.
        assertEquals(1, grid(photos(visits, visit)).getAdapter().getItemCount());
    }

    @Test
    public void aVisitWithoutItsCompanyIsNotSaved() {
        VisitRegisterActivity visits = (VisitRegisterActivity) mine(enter(BANK), "走访登记");
        tap(visits.getbtn_right());                                     // 新增
        VisitRegisterDetailActivity form = (VisitRegisterDetailActivity) follow();
        // With nothing filled in, the first check that fails is the one for the visit theme.
        tap(form, R.id.tv_next);
        assertEquals("请选择走访主题", lastToast());
        pick(form, R.id.ed_visit_theme, "融资需求摸排");
        tap(form, R.id.tv_start_time);
        tap(form, R.id.tv_sure);
        tap(form, R.id.tv_end_time);
        tap(form, R.id.tv_sure);
        tap(form, R.id.tv_next);
        assertEquals("请填写走访企业名称", lastToast());
        // After the refused save, the first page, ll_one, is still the one shown.
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_one).getVisibility());
    }

    /** The visit row's photo link. */
    private UpImageActivity photos(VisitRegisterActivity visits, View visit) {
        tap(visit.findViewById(R.id.tv_up));
        return (UpImageActivity) follow();
    }

    /**
     * Measures the grid at exactly 1080 pixels wide and at most 4000 high, then lays it out at
     * least 400 high so its cells exist without a window; for example, an empty grid that measures
     * 0 high is still laid out 400 high.
     */
    private static RecyclerView grid(UpImageActivity photos) {
        RecyclerView rv = photos.findViewById(R.id.recyclerview);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, Math.max(rv.getMeasuredHeight(), 400));
        return rv;
    }

    /**
     * The camera writes its picture where the app asked: the file behind the app's FileProvider address
     * (the host's resolver cannot open that provider, whose manifest entry names three authorities).
     */
    private void shoot(Uri output) throws Exception {
        // The picture is a 64 by 40 bitmap filled with a single colour and saved as JPEG at
        // quality 90.
        Bitmap bitmap = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(90, 140, 200));
        // The file takes the URI's last path segment as its name and goes in the app's picture
        // folder.
        File file = new File(FileUtil.getFileFolder(app, "picture"), output.getLastPathSegment());
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
