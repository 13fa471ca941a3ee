/*
 * Cancels the account from the Me tab and confirms the dialog with 确定. The server must then no
 * longer know the session token, and a toast must confirm the request. Every stored login key must
 * read back empty, and LoginActivity must be started.
 */
package com.zallatix.wmxt.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.ui.WMXTMainActivity;
import com.zallatix.wmxt.ui.user.LoginActivity;
import com.zallatix.wmxt.utils.SpUtils;

import org.junit.Test;

/** The Me tab's 注销: the server ends the session, signOut clears the stored login, Login opens. */
public class LogoutTest extends AccountTest {

    @Test
    public void cancellationEndsTheSessionAndOpensLogin() {
        signIn("13400000006", "secret1");
        // The token is captured before the cancellation because the sign-out clears it from
        // storage.
        String token = SpUtils.getString(app, "user_token");
        WMXTMainActivity main = meTab();

        tap(main, R.id.me_cancellation);
        tapText(lastDialog(), "确定");

        assertNull("the server ended the session", state().userByToken(token));
        assertEquals("等待1-3个工作日看结果", lastToast());
        // Each of the five keys is checked with its name as the message, so a failure names the
        // one left behind.
        for (String key : new String[]{"user_token", "user_id", "user_phone", "user_password", "user_name"}) {
            assertEquals(key, "", SpUtils.getString(app, key));
        }
        assertNotNull("LoginActivity opens", started(LoginActivity.class));
    }
}
