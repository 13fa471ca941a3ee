package com.zallatix.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.amap.api.location.AMapLocation;
import com.zallatix.R;
import com.zallatix.activity.ForgetPWAty;
import com.zallatix.activity.LoginAty;
import com.zallatix.activity.RegisterAty;
import com.zallatix.activity.XTMainAty;
import com.zallatix.common.GlobalVarible;
import com.zallatix.common.StaticVarible;
import com.zallatix.nrbservices.GPSService;

import org.junit.Test;
import org.sytalor.utils.SPUtils;

import stubserver.State;

/** O2: login with phone and password, the visitor login, register and reset the password. */
public class OldAccountTest extends OldTest {

    private LoginAty toLogin() {
        Activity login = startOld();
        assertTrue(login instanceof LoginAty);
        return (LoginAty) login;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void loginWithPhoneAndPassword() {
        State.User u = state().addUser("13900000002", "right1", "429004", "老用户");
        LoginAty login = toLogin();
        type(login, R.id.edittext_phone, "13900000002");
        type(login, R.id.edittext_password, "wrong1");
        tap(login, R.id.button_ok);
        assertEquals("密码错误", lastToast());
        type(login, R.id.edittext_password, "right1");
        tap(login, R.id.button_ok);
        assertTrue(next() instanceof XTMainAty);
        assertEquals(u.userId, GlobalVarible.USER_ID);
        assertEquals("13900000002", SPUtils.get(app, "SP_KEY_USER_PHONE", ""));
    }

    @Test
    public void tooManyWrongPasswordsAskForAVerifyCode() {
        state().addUser("13900000003", "right1", "429004", "老用户");
        LoginAty login = toLogin();
        type(login, R.id.edittext_phone, "13900000003");
        type(login, R.id.edittext_password, "wrong1");
        for (int i = 0; i < 3; i++) tap(login, R.id.button_ok);
        assertEquals(View.VISIBLE, login.findViewById(R.id.LinearLayout_verifycode).getVisibility());
        type(login, R.id.edittext_password, "right1");
        tap(login, R.id.button_ok);
        assertEquals("refused without the code", "密码错误次数过多，请输入验证码", lastToast());
        tap(login, R.id.verifycode_layout);
        type(login, R.id.edittext_verifycode, state().lastSmsCode("13900000003"));
        tap(login, R.id.button_ok);
        assertTrue(next() instanceof XTMainAty);
    }

    @Test
    public void visitorLoginUsesTheBuiltInAccount() {
        LoginAty login = toLogin();
        tap(login, R.id.textview_visitor);
        assertTrue(next() instanceof XTMainAty);
        assertEquals(state().userByPhone(StaticVarible.defaultPhone).userId, GlobalVarible.USER_ID);
    }

    @Test
    public void registerWithAVerifyCode() {
        LoginAty login = toLogin();
        tap(login, R.id.textview_regedit);
        AMapLocation here = new AMapLocation("gps");
        here.setLatitude(30.37);
        here.setLongitude(113.44);
        GPSService.getInstance().onLocationChanged(here);
        RegisterAty reg = (RegisterAty) next();
        type(reg, R.id.edittext_phone, "13900000004");
        tap(reg, R.id.verifycode_layout);
        String code = state().lastSmsCode("13900000004");
        assertNotNull("a code was sent", code);
        type(reg, R.id.edittext_verifycode, code);
        type(reg, R.id.edittext_password, "newpw1");
        type(reg, R.id.edittext_sure_password, "newpw2");
        tap(reg, R.id.button_ok);
        assertEquals("两次密码输入不同", lastToast());
        type(reg, R.id.edittext_sure_password, "newpw1");
        tap(reg, R.id.button_ok);
        assertTrue(next() instanceof XTMainAty);
        State.User u = state().userByPhone("13900000004");
        assertEquals("newpw1", u.password);
        assertEquals("429004", u.areaId);
    }

    @Test
    public void resetAForgottenPassword() {
        state().addUser("13900000005", "old111", "429004", "老用户");
        LoginAty login = toLogin();
        tap(login, R.id.textview_forget);
        ForgetPWAty forget = (ForgetPWAty) next();
        type(forget, R.id.edittext_phone, "13900000005");
        tap(forget, R.id.verifycode_layout);
        type(forget, R.id.edittext_verifycode, "000000");
        type(forget, R.id.edittext_password, "new222");
        type(forget, R.id.edittext_password2, "new222");
        tap(forget, R.id.button_ok);
        assertEquals("验证码错误或已过期", lastToast());
        type(forget, R.id.edittext_verifycode, state().lastSmsCode("13900000005"));
        tap(forget, R.id.button_ok);
        assertTrue(next() instanceof XTMainAty);
        assertEquals("new222", state().userByPhone("13900000005").password);
    }
}
