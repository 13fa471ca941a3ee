package com.zallatix.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zallatix.activity.InitAty;
import com.zallatix.common.GlobalVarible;
import com.zallatix.common.StaticVarible;
import com.zallatix.wmxt.AppTest;

import org.junit.Before;
import org.robolectric.util.ReflectionHelpers;
import org.sytalor.ui.KJActivityStack;
import org.sytalor.utils.SPUtils;

import stubserver.State;

/**
 * The older part as the host starts it: InitAty by an explicit intent, the permissions it asks
 * for granted as a user grants them. Its state lives in static fields (GlobalVarible), which
 * outlive an activity as they outlive one in a process: each test starts from a fresh process's
 * values.
 */
public abstract class OldTest extends AppTest {

    @Before
    public void freshProcess() {
        GlobalVarible.cleanData();
        GlobalVarible.IS_AUTO_LOGIN = false;
        GlobalVarible.USER_TOKENID = "";
        GlobalVarible.appTitles.clear();
        GlobalVarible.hasShowMainAd = false;
        GlobalVarible.isShop = false;
        GlobalVarible.CurrentScenseList.clear();
        GlobalVarible.campusInfo = new com.zallatix.bean.ResponseGetSchoolInfoBean.SchoolsInfo();
        GlobalVarible.curCampusListInfos = new java.util.ArrayList<>();
        StaticVarible.unreadMsgNo = 0;
        // the framework's stack of activities, empty in a new process
        ((java.util.List<?>) ReflectionHelpers.getField(KJActivityStack.create(), "activities")).clear();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** An account kept on the device as LoginAty leaves it after a login. */
    protected State.User storedAccount(String phone, String password) {
        State.User u = state().userByPhone(phone);
        if (u == null) u = state().addUser(phone, password, "429004", "用户" + phone.substring(7));
        SPUtils.put(app, "SP_KEY_USER_PHONE", phone);
        SPUtils.put(app, "SP_KEY_USER_PASSWORD", password);
        SPUtils.put(app, "SP_KEY_USERLOGINID", u.userId);
        return u;
    }

    /** The host's start: InitAty by an explicit intent, up to the version check's offer. */
    protected InitAty startInit() {
        Intent start = new Intent().setClassName(app, "com.zallatix.activity.InitAty");
        InitAty init = open(InitAty.class, start);
        await(() -> shownPopup() != null || shadowOf(app).peekNextStartedActivity() != null);
        return init;
    }

    /** The start, declining the offered update ("取消" continues without it), to the next screen. */
    protected Activity startOld() {
        startInit();
        assertNotNull("the version check offers the update", shownPopup());
        tapPopup(shownPopup(), "取消");
        return next();
    }

    /** Taps the view of the popup that shows this text. */
    protected void tapPopup(PopupWindow popup, String text) {
        View v = find(popup.getContentView(), text);
        assertNotNull("popup shows " + text, v);
        tap(v);
    }

    protected static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Waits until the app starts an activity, then starts it as the system does. */
    protected Activity next() {
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return follow();
    }

    /**
     * Taps the one photo of a photo grid, as a user opens the pick menu on it, and checks that the
     * grid shows what the form will send: the add cell alone.
     */
    protected void tapThePhotoAndSeeItGone(GridView grid, String what) {
        settle();
        assertEquals(2, grid.getChildCount());                        // the photo and the add cell
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        settle();
        assertEquals("the grid shows what is " + what + ": the add cell alone", 1, grid.getChildCount());
    }
}
