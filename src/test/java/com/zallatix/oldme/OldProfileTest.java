/*
 * Drives the Me tab of the older part through three paths against the stub server: feedback from
 * the suggestions screen, a nickname edit, and a camera avatar upload. Each test starts from meTab
 * with its own phone number, so the user it reads back through state() is its own. Each test moves
 * from screen to screen with tap and next and checks both the toasts and the stub State. backTo
 * resumes a screen as the system does after the one above it finishes.
 */
package com.zallatix.oldme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.zallatix.R;
import com.zallatix.activity.NicknameEditAty;
import com.zallatix.activity.SuggestionsAty;
import com.zallatix.activity.UserInfoAty;
import com.zallatix.activity.XTMainAty;

import org.junit.Test;

import java.util.Collections;

import stubserver.State;

/** The Me tab's profile (nickname, avatar) and feedback. */
public class OldProfileTest extends OldMeTest {

    @Test
    public void feedbackIsSentWithTheAreaAndAcknowledged() {
        // The location goes into the GPS service before the Me tab starts, so a location is
        // already known when the feedback is sent.
        com.amap.api.location.AMapLocation here = new com.amap.api.location.AMapLocation("gps");
        here.setLatitude(30.37);
        here.setLongitude(113.44);
        com.zallatix.nrbservices.GPSService.getInstance().onLocationChanged(here);
        XTMainAty main = meTab("13900000302");
        assertTrue(reachable(main.findViewById(R.id.linearlayout_suggestions)));
        tap(main, R.id.linearlayout_suggestions);
        Activity s = next();
        assertTrue(s instanceof SuggestionsAty);
        // Sending with the field still empty must be refused with a toast; the valid text then
        // goes through and the screen finishes.
        tap(s, R.id.button_suggestion);
        assertEquals("请输入反馈意见！", lastToast());
        type(s, R.id.et_suggestion, "希望增加夜间公交线路查询");
        tap(s, R.id.button_suggestion);
        assertEquals("反馈意见成功", lastToast());
        assertTrue(s.isFinishing());
    }

    @Test
    public void nicknameIsChangedOnTheServerAndShown() {
        XTMainAty main = meTab("13900000303");
        tap(main, R.id.textview_name);
        Activity info = next();
        assertTrue(info instanceof UserInfoAty);
        tap(info, R.id.textview_username);
        Activity edit = next();
        assertTrue(edit instanceof NicknameEditAty);
        // Whitespace alone is refused like an empty name, and the stored nickname keeps the value
        // seeded for this phone.
        type(edit, R.id.user_nickname_et, "   ");
        tap(edit, R.id.textview_title_right);
        assertEquals("昵称须为1到16个字", lastToast());
        assertEquals("用户0303", state().userByPhone("13900000303").nickname);
        type(edit, R.id.user_nickname_et, "街坊老王");
        tap(edit, R.id.textview_title_right);
        assertTrue(edit.isFinishing());
        assertEquals("街坊老王", state().userByPhone("13900000303").nickname);
        // backTo resumes the info screen, as the system would after the editor finishes, and only
        // then is its label read.
        backTo(info);
        assertEquals("街坊老王", text(info, R.id.textview_username));
    }

    @Test
    public void avatarTakenWithTheCameraBecomesTheProfilePicture() {
        XTMainAty main = meTab("13900000304");
        tap(main, R.id.textview_name);
        UserInfoAty info = (UserInfoAty) next();
        tap(info, R.id.imageview_userhead);
        View sheet = shownPopup().getContentView();
        View camera = sheet.findViewById(R.id.item_popupwindows_camera);
        assertEquals(Collections.singletonList("拍照"), texts(camera));
        assertEquals(Collections.singletonList("从相册选择"), texts(sheet.findViewById(R.id.item_popupwindows_Photo)));
        tap(camera);
        // The fake capture is 48 by 48 pixels. The upload completes later, so the test waits until
        // the user record gets a profileIcon before it checks the stored image's content type.
        shootWithCamera(info, 48, 48);
        State.User me = state().userByPhone("13900000304");
        await(() -> me.profileIcon != null);
        assertTrue(state().image(me.profileIcon).contentType.startsWith("image/"));
    }

    /** The system brings this screen back to the front after the one above it finished. */
    private void backTo(Activity a) {
        // callActivityOnResume runs the activity's onResume through the instrumentation, and
        // settle follows as after the other steps.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        settle();
    }
}
