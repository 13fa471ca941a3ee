/*
 * Walks two screens of the app. The odd-job workers list is opened from the needs tab, where a row
 * can be liked and the list narrowed to one trade. Its detail screen is then liked again. The
 * skills screen adds a plain skill and a certified one, and deletes the plain one from a row's
 * swipe menu. The certificate photo is supplied by catching the PhotoPicker intent through
 * Robolectric's ShadowActivity and answering it with a file path. Server state is read back
 * through ApiService to confirm the result.
 */
package com.zallatix.wmxt.needs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.UserAbilityListBean;
import com.zallatix.wmxt.ui.user.AddAbilityActivity;
import com.zallatix.wmxt.ui.user.LinggongActivity;
import com.zallatix.wmxt.ui.user.LinggongDetailActivity;
import com.zallatix.wmxt.ui.user.MyAbilityActivity;
import com.zallatix.wmxt.ui.user.UploadIdentificationActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import stubserver.State;

/** Odd-job workers: list, filter by trade, like; my skills: add, certify, delete. */
public class OddJobsAndSkillsTest extends NeedsTestBase {

    @Test
    public void findAWorkerByTradeAndLikeThem() {
        signIn("13912345678", "secret1");
        tap(needTab().getView().findViewById(R.id.hired_layout));
        // follow returns the screen the tap started, cast here to the type the flow expects.
        LinggongActivity workers = (LinggongActivity) follow();
        RecyclerView rows = workers.findViewById(R.id.recyclerView);
        await(() -> rows.getAdapter() != null);
        assertEquals(3, rows.getAdapter().getItemCount());
        assertFalse(texts(workers).contains("电话")); // a worker's phone is on their row
        // row scrolls rows into view one by one until a laid-out row shows the name. The like is
        // then tapped on that row's own star.
        tap(row(rows, "张师傅").findViewById(R.id.star_layout));
        assertEquals("已点赞", lastToast());
        // The row is looked up again after the like, and its count is expected to read 13.
        assertTrue(texts(row(rows, "张师傅")).contains("13人点赞"));

        tap(workers, R.id.select_type_layout);
        // tapText walks up from the trade label to its nearest clickable parent, so the tap
        // reaches the filter item rather than the bare TextView.
        tapText(workers.findViewById(R.id.recyclerView1), "搬运");
        await(() -> rows.getAdapter().getItemCount() == 1);
        tap(row(rows, "王师傅"));
        LinggongDetailActivity detail = (LinggongDetailActivity) follow();
        // The detail screen starts at 5 likes. One tap on the top star must move it to 6.
        assertTrue(texts(detail).contains("当前5人点赞了该师傅\n觉得此信息有用可以点赞帮他上首页"));
        tap(detail, R.id.star_top_layout);
        // After the like, the bottom star bar must also be reachable on screen.
        assertTrue(reachable(detail.findViewById(R.id.star_bottom_layout)));
        assertTrue(texts(detail).contains("当前6人点赞了该师傅\n觉得此信息有用可以点赞帮他上首页"));
    }

    @Test
    public void addASkillACertifiedSkillAndDeleteOne() throws Exception {
        State.User me = signIn("13912345678", "secret1");
        MyAbilityActivity mine = open(MyAbilityActivity.class);
        tap(mine, R.id.tv_addition_not);
        AddAbilityActivity add = (AddAbilityActivity) follow();
        tapText(add.getWindow().getDecorView(), "做饭");
        assertEquals("添加成功", lastToast());
        // The add screen is reopened with requireCertification "0". Tapping the same skill again
        // must be refused with the duplicate toast.
        add = open(AddAbilityActivity.class, new Intent().putExtra("requireCertification", "0"));
        tapText(add.getWindow().getDecorView(), "做饭");
        assertEquals("a skill is added once", "该技能已添加", lastToast());

        tap(mine, R.id.tv_addition);
        AddAbilityActivity certified = (AddAbilityActivity) follow();
        tapText(certified.getWindow().getDecorView(), "电工");
        UploadIdentificationActivity upload = (UploadIdentificationActivity) follow();
        // The test starts the picker itself on the upload screen. Robolectric only records the
        // intent, which is read back on the next line.
        PhotoPicker.builder().setPhotoCount(3).start(upload);
        ShadowActivity.IntentForResult picker = shadowOf(upload).getNextStartedActivityForResult();
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(photo().getPath());
        // Answering with RESULT_OK and a real file path makes the upload screen behave as if a
        // photo was chosen in the gallery.
        shadowOf(upload).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, chosen));
        settle();
        ((EditText) upload.findViewById(R.id.et_year)).setText("2015");
        tap(upload.getbtn_right());
        assertEquals("提交完成", lastToast());

        mine = open(MyAbilityActivity.class);
        // The delete button's parent is expected to be the swipe container, not the row itself.
        assertEquals("删除 only in a row's swipe menu", R.id.es, ((android.view.View) mine.findViewById(R.id.tv_delete).getParent()).getId());
        assertTrue(texts(mine).contains("做饭"));
        // The certified skill appears with its pending-review label once the upload is submitted.
        assertTrue(texts(mine).contains("审核中"));
        tap(mine.getbtn_right());
        RecyclerView plain = mine.findViewById(R.id.rv_need_no_verify);
        // Only the plain skill "做饭" sits in the uncertified list, so its first row is the one
        // deleted.
        tap(plain.getChildAt(0).findViewById(R.id.tv_delete));
        List<UserAbilityListBean.DataListBean> left = api().togetUserAbilityList(state().issueToken(me)).toBlocking().first().getData().getDataList();
        assertEquals(1, left.size());
        // The certified skill still pending review remains on the server after the plain one is
        // deleted.
        assertEquals("电工", left.get(0).getAbilityName());
    }

    /**
     * Writes a 60×40 single-colour JPEG to the cache directory, so the picker result points at a
     * decodable file. Each call overwrites cert.jpg.
     */
    private File photo() throws Exception {
        File f = new File(app.getCacheDir(), "cert.jpg");
        Bitmap b = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xffcc6633);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }
}
