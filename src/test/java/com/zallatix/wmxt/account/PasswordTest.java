/*
 * Covers both login-password paths. The forgotten-password reset proves that the SMS code read
 * from the server state lets a new password replace the old one on the server record. The change
 * from the account-safety screen updates the record and then signs out. The middle test checks
 * that the new password is stored locally only after the reset reply is handled.
 */
package com.zallatix.wmxt.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.ui.user.AccountSafetyActivity;
import com.zallatix.wmxt.ui.user.ForgetPsdActivity;
import com.zallatix.wmxt.ui.user.LoginActivity;
import com.zallatix.wmxt.ui.user.UpdatePsdActivity;
import com.zallatix.wmxt.utils.SpUtils;

import org.junit.Test;

import stubserver.State;

/** Reset the login password by SMS code, change it (which signs out). */
public class PasswordTest extends AccountTest {

    private static final String PHONE = "13700000003";

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        State.User user = state().addUser(PHONE, "oldpass1", "429004", "老李");
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.tv_forget_psd);
        ForgetPsdActivity forget = follow(ForgetPsdActivity.class);

        type(forget, R.id.edittext_phone, PHONE);
        tap(forget, R.id.tv_getvericode);
        // lastSmsCode reads the code the server recorded for that phone, in place of reading the
        // text message.
        String code = state().lastSmsCode(PHONE);
        assertNotNull("the stand-in sent a code", code);
        type(forget, R.id.edittext_vericode, code);
        type(forget, R.id.edittext_password, "newpass2");
        type(forget, R.id.edittext_confirm, "newpass2");
        tap(forget, R.id.button_ok);

        // user is the server record itself, so its password field shows the reset took effect on
        // the server.
        assertEquals("newpass2", user.password);
        assertTrue(forget.isFinishing());
    }

    @Test
    public void newPasswordIsStoredOnlyOnceTheResetIsConfirmed() {
        state().addUser(PHONE, "oldpass1", "429004", "老李");
        ForgetPsdActivity forget = open(ForgetPsdActivity.class);
        type(forget, R.id.edittext_phone, PHONE);
        tap(forget, R.id.tv_getvericode);
        type(forget, R.id.edittext_vericode, state().lastSmsCode(PHONE));
        type(forget, R.id.edittext_password, "newpass2");
        type(forget, R.id.edittext_confirm, "newpass2");
        // performClick is called directly so the next check runs before the reply; nothing may be
        // stored until settle() lets the reply be handled.
        forget.findViewById(R.id.button_ok).performClick();   // the stand-in has not answered yet
        assertEquals("", SpUtils.getString(app, "user_password"));
        settle();
        assertEquals("newpass2", SpUtils.getString(app, "user_password"));
    }

    @Test
    public void changedPasswordEndsTheSessionAndOpensLogin() {
        State.User user = signIn(PHONE, "oldpass1");
        AccountSafetyActivity safety = accountSafety();
        tap(safety, R.id.relativelayout_update_psd);
        UpdatePsdActivity update = follow(UpdatePsdActivity.class);

        type(update, R.id.edittext_curpsd, "oldpass1");
        type(update, R.id.edittext_password, "newpass2");
        type(update, R.id.edittext_confirm, "newpass2");
        tap(update, R.id.button_ok);

        // The current password is typed first; the server record then holds the new one.
        assertEquals("newpass2", user.password);
        // The change clears the stored token and opens login, so the old session is not kept.
        assertEquals("", SpUtils.getString(app, "user_token"));
        assertNotNull("LoginActivity opens", started(LoginActivity.class));
    }
}
