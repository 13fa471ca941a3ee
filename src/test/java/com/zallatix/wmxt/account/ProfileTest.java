/*
 * Drives real-name certification and profile editing. For certification, the test grants camera
 * permission and gives PictureCamera a JPEG to deliver. It runs CameraActivity by hand, creating
 * its surface and tapping 拍照, then hands the camera's result back to IdCertifyActivity before
 * filling the form. The profile tests save the nickname, the avatar (through the photo picker's
 * result intent) and the birthday, checking the server record after each. Native graphics mode
 * lets Bitmap drawing and JPEG encoding in jpeg() produce a real image.
 */
package com.zallatix.wmxt.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.ui.WMXTMainActivity;
import com.zallatix.wmxt.ui.user.CameraActivity;
import com.zallatix.wmxt.ui.user.IdCertifyActivity;
import com.zallatix.wmxt.ui.user.UserInfoActivity;
import com.zallatix.wmxt.utils.SpUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import me.iwf.photopicker.PhotoPicker;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSurfaceView;

import stubserver.State;

/** Real-name certification with a photo of the ID card, the profile: nickname and avatar. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PictureCamera.class)
public class ProfileTest extends AccountTest {

    private static final String PHONE = "13300000007";

    @Test
    public void idCardPhotoAndNumberCertifyTheUser() throws Exception {
        State.User user = signIn(PHONE, "secret1");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // These bytes are what the next takePicture hands to the app's JPEG callback.
        PictureCamera.picture = jpeg();
        WMXTMainActivity main = meTab();
        tap(main, R.id.to_veryify_tv);
        IdCertifyActivity certify = follow(IdCertifyActivity.class);
        assertTrue(texts(certify).containsAll(java.util.Arrays.asList("姓名", "性别", "身份证号")));

        tap(certify, R.id.iv_idcard);
        // The intent the tap started is reused to open the camera screen, so receiveResult below
        // can answer that same request.
        Intent shoot = started(CameraActivity.class);
        CameraActivity camera = open(CameraActivity.class, shoot);
        SurfaceView surface = find(camera.getWindow().getDecorView(), SurfaceView.class);
        // Robolectric's fake surface holder does not create a surface itself, so each registered
        // callback is told surfaceCreated by hand.
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(surface)).getFakeSurfaceHolder();
        // The callbacks are copied first, so a callback that adds or removes callbacks does not
        // disturb the loop.
        for (SurfaceHolder.Callback cb : new ArrayList<>(holder.getCallbacks())) cb.surfaceCreated(holder);
        tapText(camera, "拍照");
        assertTrue(camera.isFinishing());
        // The camera's result code and intent are delivered to the certify screen as the reply to
        // shoot; settle lets it process them before the form is filled.
        shadowOf(certify).receiveResult(shoot, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        settle();

        type(certify, R.id.edittext_realname, "王小明");
        type(certify, R.id.edittext_idcardno, "429004199001011231");
        tap(certify, R.id.tv_sex);
        PopupWindow sexes = shownPopup();
        ListView list = sexes.getContentView().findViewById(R.id.bind_no_list_lv);
        // The first row of the popup's list is clicked; the server check below expects this choice
        // to arrive as "M".
        list.performItemClick(null, 0, list.getItemIdAtPosition(0));   // 男
        tap(certify, R.id.button_ok);

        assertEquals("实名认证信息提交成功，请等候审核！", lastToast());
        assertEquals(1, user.idCertifyStatus);
        assertEquals("王小明", user.realName);
        assertEquals("M", user.sex);
        // The stored ID picture must be an image with the JPEG content type, as taken by the
        // camera.
        assertEquals("image/jpeg", state().image(user.idPic).contentType);
    }

    @Test
    public void nicknameAndAvatarAreSaved() throws Exception {
        State.User user = signIn(PHONE, "secret1");
        WMXTMainActivity main = meTab();
        tap(main, R.id.tv_nickname);
        UserInfoActivity info = follow(UserInfoActivity.class);

        type(info, R.id.et_username, "小明同学");
        tap(info, R.id.right_menu_tv);
        assertEquals("小明同学", user.nickname);
        assertEquals("小明同学", SpUtils.getString(app, "user_name"));

        // The avatar is written to a real file because the picker's result carries only a path.
        File photo = new File(app.getCacheDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(jpeg());
        }
        tap(info, R.id.imageview_userhead);
        // nextPickerIntent finds the intent the app started for the photo picker, which
        // receiveResult needs to match the reply.
        Intent pick = nextPickerIntent();
        Intent picked = new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS,
                new ArrayList<>(Collections.singletonList(photo.getPath())));
        // The picker's answer is faked as RESULT_OK with a one-path KEY_SELECTED_PHOTOS list.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, picked);
        // The upload and save finish asynchronously, so the test waits until the server record has
        // a profileIcon.
        await(() -> user.profileIcon != null);

        assertNotNull("the avatar is saved", user.profileIcon);
        // The text after the last '/' of profileIcon is used as the image id in the server state.
        String imageId = user.profileIcon.substring(user.profileIcon.lastIndexOf('/') + 1);
        assertEquals("image/jpeg", state().image(imageId).contentType);
        assertEquals("修改用户信息成功", lastToast());
    }

    @Test
    public void savingTheNicknameLeavesAnUnsetSexUnset() {
        State.User user = signIn(PHONE, "secret1");
        tap(meTab(), R.id.tv_nickname);
        UserInfoActivity info = follow(UserInfoActivity.class);
        type(info, R.id.et_username, "小明同学");
        tap(info, R.id.right_menu_tv);
        assertEquals("小明同学", user.nickname);
        // Saving only the nickname must not send a sex, so an unset sex stays null on the server.
        assertNull("no sex was picked", user.sex);
    }

    @Test
    public void aPickedBirthdayIsSaved() {
        State.User user = signIn(PHONE, "secret1");
        tap(meTab(), R.id.tv_nickname);
        UserInfoActivity info = follow(UserInfoActivity.class);
        tap(info, R.id.textview_birthday);
        // spin turns the first NumberPicker found in the window to 1990; the check below expects
        // that value as the year.
        spin(findFirst(info.getWindow().getDecorView(), NumberPicker.class), 1990);
        tap(info, R.id.tv_sure);
        tap(info, R.id.right_menu_tv);
        assertEquals("修改用户信息成功", lastToast());
        // Only the year is fixed, so the pattern accepts any two-digit month and day; user.birth
        // is the failure message, so the actual value shows.
        assertTrue(user.birth, user.birth != null && user.birth.matches("1990-\\d{2}-\\d{2}"));
    }

    /** The gallery the app asked for (the photo picker). */
    private Intent nextPickerIntent() {
        // Walks the started intents in order until one whose component class lies in the
        // me.iwf.photopicker package; once nextStarted returns null, the search ends in an
        // AssertionError.
        for (Intent i = nextStarted(); i != null; i = nextStarted()) {
            if (i.getComponent() != null && i.getComponent().getClassName().startsWith("me.iwf.photopicker")) return i;
        }
        throw new AssertionError("the photo picker did not open");
    }

    private static byte[] jpeg() {
        // A 64×40 bitmap filled with one colour and compressed at quality 90 is enough for a valid
        // JPEG.
        Bitmap bitmap = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(30, 120, 200));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /**
     * Depth-first search: returns root if it is of the type, else the first match among its
     * children in order, or null when none matches.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
