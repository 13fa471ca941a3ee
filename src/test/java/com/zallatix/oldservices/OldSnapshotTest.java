package com.zallatix.oldservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.zallatix.R;
import com.zallatix.activity.ReadilyPhotographActivity;
import com.zallatix.activity.photoselect.Bimp;
import com.zallatix.activity.photoselect.ImageItem;
import com.zallatix.activity.photoselect.PhotoAlbumAty;
import com.zallatix.common.GlobalVarible;
import com.zallatix.webinteration.BrowserActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;

/**
 * A snapshot report (ReadilyPhotographActivity) filed from the snapshot page, which the home
 * grid's com.wmxt.pat scene opens in BrowserActivity (started here with the intent MainFragment
 * builds for that scene); the report shows on the web tab's page.
 */
public class OldSnapshotTest extends OldServicesTest {

    /**
     * The album's picks live in static fields (Bimp) that the form empties only when it is
     * destroyed, which no test does: they are put back as a fresh process has them.
     */
    @After
    public void freshAlbum() {
        Bimp.tempSelectBitmap.clear();
        Bimp.bitmap = null;
        Bimp.max = 3;
        Bimp.currentFlag = 0;
    }

    private ReadilyPhotographActivity reportForm() {
        Bimp.tempSelectBitmap.clear();                               // a fresh process's album picks
        storedAccount("13900000211", "secret1");
        startOld();
        await(() -> !GlobalVarible.ssp_api_url.isEmpty() && !GlobalVarible.wwdz_webpage_url.isEmpty());
        BrowserActivity page = open(BrowserActivity.class, new Intent().putExtra("param_url", GlobalVarible.wwdz_webpage_url)
                .putExtra("param_title", "随手拍").putExtra("param_id", "com.wmxt.pat"));
        tap(page, R.id.publish_layout);
        Activity form = next();
        assertTrue(form instanceof ReadilyPhotographActivity);
        return (ReadilyPhotographActivity) form;
    }

    /** The page the web tab shows, as its browser loads it. */
    private String webTabPage() throws Exception {
        return new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(GlobalVarible.wwdz_webpage_url).build())
                .execute().body().string();
    }

    @Test
    public void reportWithAnAlbumPhotoIsPostedAndShownOnTheWebTab() throws Exception {
        ReadilyPhotographActivity form = reportForm();
        awaitShown(root(form), "不文明曝光");                        // the server's two report types
        tap(form, R.id.type2_tv);
        type(root(form), R.id.et_title, "共享单车乱停放");
        type(root(form), R.id.et_description, "钱沟路口单车堵住盲道");

        // the grid's add cell → the popup's album; the album hands its pick back through its shared list
        GridView grid = form.findViewById(R.id.noScrollgridview);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        tap(shownPopup().getContentView().findViewById(R.id.item_popupwindows_Photo));
        assertEquals(PhotoAlbumAty.class.getName(), nextStarted().getComponent().getClassName());
        File photo = new File(app.getExternalFilesDir(null), "bike.jpg");
        try {
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            ImageItem picked = new ImageItem();
            picked.setImagePath(photo.getPath());
            Bimp.tempSelectBitmap.add(picked);
            android.app.Instrumentation back = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
            back.callActivityOnPause(form);
            back.callActivityOnResume(form);
            assertEquals(2, grid.getAdapter().getCount());           // the photo and the add cell

            tap(form, R.id.upload);
            await(form::isFinishing);
            assertEquals("上传成功", lastToast());
        } finally {
            photo.delete();
        }
        assertTrue(webTabPage().contains("<li>共享单车乱停放</li>"));
    }

    @Test
    public void reportNeedsTitleDescriptionAndAPhoto() throws Exception {
        ReadilyPhotographActivity form = reportForm();
        type(root(form), R.id.et_title, "路面积水");
        tap(form, R.id.upload);
        assertEquals("标题和描述不能为空", lastToast());
        type(root(form), R.id.et_description, "雨后积水严重");
        tap(form, R.id.upload);
        assertEquals("请选择图片或者视频", lastToast());
        settle();
        assertFalse(form.isFinishing());
        assertFalse(webTabPage().contains("路面积水"));
    }

    /** The report form's photo grid once the album has handed it these picks. */
    private GridView gridWithPhotos(ReadilyPhotographActivity form, String... names) {
        for (String name : names) {
            ImageItem picked = new ImageItem();
            picked.setImagePath(new File(app.getExternalFilesDir(null), name).getPath());
            Bimp.tempSelectBitmap.add(picked);
        }
        android.app.Instrumentation back = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        back.callActivityOnPause(form);
        back.callActivityOnResume(form);
        return form.findViewById(R.id.noScrollgridview);
    }

    @Test
    public void aPhotoTappedForThePickMenuLeavesTheGridWithTheUpload() throws Exception {
        ReadilyPhotographActivity form = reportForm();
        tapThePhotoAndSeeItGone(gridWithPhotos(form, "bike.jpg"), "uploaded");
    }

    @Test
    public void aPhotoTappedAwayStaysGoneWhenTheFormComesBack() throws Exception {
        ReadilyPhotographActivity form = reportForm();
        GridView grid = gridWithPhotos(form, "bike.jpg", "lane.jpg");
        settle();
        grid.performItemClick(grid.getChildAt(0), 0, 0);             // drops bike.jpg, opens the pick menu
        android.app.Instrumentation back = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        back.callActivityOnPause(form);                                // the camera, cancelled
        back.callActivityOnResume(form);
        assertEquals("lane.jpg and the add cell", 2, grid.getAdapter().getCount());
    }

    @Test
    public void aLongPressDropsOnlyThePhotoPressed() throws Exception {
        ReadilyPhotographActivity form = reportForm();
        GridView grid = gridWithPhotos(form, "bike.jpg", "lane.jpg");
        settle();
        View cell = grid.getChildAt(0);
        float x = cell.getLeft() + cell.getWidth() / 2f, y = cell.getTop() + cell.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        settle();                                                      // held past the long-press timeout
        grid.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        settle();
        assertEquals("the other photo and the add cell", 2, grid.getAdapter().getCount());
    }
}
