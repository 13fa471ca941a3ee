/*
 * Drives the help-request form. The new-request path runs from the needs tab's release button,
 * through a scene search, to ForHelpActivity. There the photo is injected through the picker's
 * result, the address comes from the map screen, and a time is picked before submitting. The
 * validation test checks that submit refuses in a fixed order: phone, then description length,
 * then time. The edit path opens the form from the user's task list. Every outcome is confirmed by
 * reading the user's requests through toDemands.
 */
package com.zallatix.wmxt.needs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.DemandsBean;
import com.zallatix.wmxt.ui.gps.LocationMapAty;
import com.zallatix.wmxt.ui.user.DocumentaryActivity;
import com.zallatix.wmxt.ui.user.FastReleaseActivity;
import com.zallatix.wmxt.ui.user.ForHelpActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import stubserver.State;

/** Post a help request with a photo and the place, or edit one; the form's required fields. */
public class PostTest extends NeedsTestBase {

    @Test
    public void postARequestWithAPhotoAndAPlace() throws Exception {
        State.User me = signIn("13912345678", "secret1");
        tap(needTab().getView().findViewById(R.id.release_layout));
        FastReleaseActivity release = (FastReleaseActivity) follow();
        ((EditText) release.findViewById(R.id.search_text_et)).setText("跑腿");
        // settle lets the filter run after the text change, so the scene rows exist before row
        // searches them.
        settle();
        RecyclerView found = release.findViewById(R.id.rv_help_nearby);
        tap(row(found, "跑腿代办").findViewById(R.id.ll_demand));
        ForHelpActivity form = (ForHelpActivity) follow();
        // The phone field is prefilled from the signed-in user's account.
        assertEquals("the signed-in user's phone", "13912345678", ((TextView) form.findViewById(R.id.et_phone)).getText().toString());
        assertTrue(texts(form).containsAll(java.util.Arrays.asList("联系人", "联系电话", "任务详情", "酬金", "截止时间", "地址")));

        EditText detail = form.findViewById(R.id.et_taskdetail);
        detail.setText("帮忙把两箱书搬到三楼，谢谢");
        // The grid's tap hides the keyboard from getCurrentFocus(), which the host leaves null:
        // the gallery is opened as the grid's photo dialog opens it.
        PhotoPicker.builder().setPhotoCount(3).setShowCamera(false).setPreviewEnabled(true).start(form);
        // The shadow holds the picker intent the form started, so the test can answer it with
        // receiveResult.
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(photo().getPath());
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, chosen));
        settle();
        // The location permission is granted before the address row is tapped, so the map screen
        // is opened with it already held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        tap(form, R.id.rl_address);
        LocationMapAty map = (LocationMapAty) follow();
        assertTrue(texts(map).contains("请选择地址"));
        // The map is closed without choosing a place. The form must still show a non-empty
        // address, taken from the location fix.
        map.finish();
        assertFalse("the place of the location fix", ((TextView) form.findViewById(R.id.et_address)).getText().toString().isEmpty());
        assertTrue(reachable(form.findViewById(R.id.rl_address)));
        assertTrue(reachable(form.findViewById(R.id.submit_btn)));


        // Opening the time picker and confirming its default gives a deadline, which the time
        // check requires.
        tap(form, R.id.et_time);
        tap(form, R.id.tv_time_ok);
        tap(form, R.id.submit_btn);
        // A successful submit closes the form, so isFinishing stands for "posted".
        assertTrue("posted", form.isFinishing());

        // toDemands reads page "1" of size "10" with status "0". The new request is expected first
        // in that list.
        DemandsBean mine = api().toDemands(state().issueToken(me), "1", "10", "0").toBlocking().first().getData();
        DemandsBean.DataListBean posted = mine.getDataList().get(0);
        assertEquals("帮忙把两箱书搬到三楼，谢谢", posted.getDescription());
        assertEquals("跑腿代办", posted.getSceneName());
        assertEquals("the photo", 1, posted.getPicList().size());
        // The test never sets a reward, so "10.0" is the amount the form submits when left
        // unchanged.
        assertEquals("10.0", posted.getReward());
    }

    @Test
    public void aNewRequestNeedsAPhoneTenCharactersAndATime() {
        State.User me = signIn("13912345678", "secret1");
        ForHelpActivity form = open(ForHelpActivity.class, new Intent().putExtra("sceneId", ERRAND));
        EditText phone = form.findViewById(R.id.et_phone);
        EditText detail = form.findViewById(R.id.et_taskdetail);
        ((TextView) form.findViewById(R.id.et_address)).setText("仙桃市沔阳大道1号");
        // An empty phone is the first check, and it stops the submit before the description is
        // looked at.
        phone.setText("");
        tap(form, R.id.submit_btn);
        assertEquals("请填入电话!", lastToast());
        phone.setText("13912345678");
        // "搬书" has 2 characters, under the 10 the length check requires.
        detail.setText("搬书");
        tap(form, R.id.submit_btn);
        assertEquals("求助内容长度小于10!", lastToast());
        // This text has 13 characters, so the length check passes and the time check is reached
        // next.
        detail.setText("帮忙把两箱书搬到三楼，谢谢");
        tap(form, R.id.submit_btn);
        // No time was ever chosen, so the deadline fails the comparison with the current time.
        assertEquals("no time chosen yet", "选择时间小于当前时间", lastToast());
        assertFalse(form.isFinishing());
        // None of the three refused submits reached the server.
        assertTrue(api().toDemands(state().issueToken(me), "1", "10", "0").toBlocking().first().getData().getDataList().isEmpty());
    }

    @Test
    public void editMyOpenRequestFromMyTasks() {
        // Posting with the test user's own phone makes the request theirs. postAs issues its own
        // token, so signIn can follow it.
        postAs("13912345678", "帮忙去药店买感冒药送到家", "仙桃市钱沟路8号", 30.40, 113.50);
        State.User me = signIn("13912345678", "secret1");
        DocumentaryActivity tasks = open(DocumentaryActivity.class);
        RecyclerView posted = tasks.findViewById(R.id.rv_msg);
        await(() -> posted.getAdapter() != null);
        tap(row(posted, "帮忙去药店买感冒药送到家").findViewById(R.id.tv_modify));
        ForHelpActivity form = (ForHelpActivity) follow();
        // The form opens in edit mode, shown by its title.
        assertTrue(texts(form).contains("修改发布求助"));
        ((EditText) form.findViewById(R.id.et_taskdetail)).setText("帮忙去药店买退烧药和感冒药送到家");
        tap(form, R.id.submit_btn);
        assertTrue("saved", form.isFinishing());
        DemandsBean mine = api().toDemands(state().issueToken(me), "1", "10", "0").toBlocking().first().getData();
        // Saving an edit keeps one request and replaces its description instead of adding a second
        // one.
        assertEquals(1, mine.getDataList().size());
        assertEquals("帮忙去药店买退烧药和感冒药送到家", mine.getDataList().get(0).getDescription());
    }

    /**
     * Writes a 60×40 single-colour JPEG to the cache directory for the picker result to point at.
     * Each call overwrites books.jpg.
     */
    private File photo() throws Exception {
        File f = new File(app.getCacheDir(), "books.jpg");
        Bitmap b = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }
}
