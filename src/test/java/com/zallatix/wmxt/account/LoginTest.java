/*
 * Exercises sign-in end to end against the server state that state() returns. Each test seeds or
 * signs in a user, then drives LoginActivity or WMXTMainActivity through the tap, type and follow
 * helpers. It then checks both the server's view of the token and the values SpUtils keeps under
 * user_token, user_id, user_name and user_password. The negative checks expect the empty string
 * for a key never set or since cleared. Two tests revoke a token to reach the start-up paths: one
 * where a stored password lets the app sign in again, and one where it cannot and the user is sent
 * to login.
 */
package com.zallatix.wmxt.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseObserverHttpArray;
import com.zallatix.wmxt.data.GlobalVarible;
import com.zallatix.wmxt.ui.WMXTMainActivity;
import com.zallatix.wmxt.ui.user.LoginActivity;
import com.zallatix.wmxt.utils.SpUtils;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import stubserver.State;

/** Log in with phone and password, auto-login at start, and the token-expiry rule. */
public class LoginTest extends AccountTest {

    private static final String PHONE = "13800000001";

    @Test
    public void meTabLeadsToLoginAndThePasswordSignsIn() {
        // addUser returns the server-side record itself, kept so the later assertSame can prove
        // the stored token maps to this very object rather than an equal one.
        State.User user = state().addUser(PHONE, "secret1", "429004", "小王");
        WMXTMainActivity main = meTab();
        tap(main, R.id.tv_nickname);
        tapText(main, "去登录");
        // follow takes the LoginActivity that the tap on 去登录 started, so the rest of the test
        // works on the screen the user would actually reach.
        LoginActivity login = follow(LoginActivity.class);

        type(login, R.id.edittext_phone, PHONE);
        type(login, R.id.edittext_password, "secret1");
        // layout_desc is tapped before button_ok in every sign-in in these tests; none of them
        // submits without it.
        tap(login, R.id.layout_desc);
        tap(login, R.id.button_ok);

        // The token the app stored must resolve on the server to the same user, not merely to some
        // valid session.
        assertSame(user, state().userByToken(SpUtils.getString(app, "user_token")));
        assertEquals(user.userId, SpUtils.getString(app, "user_id"));
        assertEquals("小王", SpUtils.getString(app, "user_name"));
        // The plain password is kept as well, which startSignsInAgainWithTheStoredPassword relies
        // on to renew a revoked token at start-up.
        assertEquals("secret1", SpUtils.getString(app, "user_password"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheRefusalAndAnEmptyPhoneIsAskedFor() {
        state().addUser(PHONE, "secret1", "429004", "小王");
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.layout_desc);

        // With the phone left empty and only the password filled, the toast must ask for the
        // phone.
        type(login, R.id.edittext_password, "secret1");
        tap(login, R.id.button_ok);
        assertEquals("请输入手机号", lastToast());

        type(login, R.id.edittext_phone, PHONE);
        type(login, R.id.edittext_password, "wrong22");
        tap(login, R.id.button_ok);
        assertEquals("手机号或密码错误", lastToast());
        // A refused sign-in stores neither a token nor the password and leaves the login screen
        // open.
        assertEquals("", SpUtils.getString(app, "user_token"));
        assertEquals("", SpUtils.getString(app, "user_password"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void passwordIsStoredOnlyOnceTheSignInIsConfirmed() {
        state().addUser(PHONE, "secret1", "429004", "小王");
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.layout_desc);
        type(login, R.id.edittext_phone, PHONE);
        type(login, R.id.edittext_password, "secret1");
        // performClick is called directly rather than through tap, so the first check below runs
        // before the server's reply is handled.
        login.findViewById(R.id.button_ok).performClick();   // the stand-in has not answered yet
        assertEquals("", SpUtils.getString(app, "user_password"));
        // settle() lets the reply arrive, after which the password must be stored; a sign-in that
        // never succeeds therefore leaves no password behind.
        settle();
        assertEquals("secret1", SpUtils.getString(app, "user_password"));
    }

    @Test
    public void startSignsInAgainWithTheStoredPassword() {
        State.User user = signIn(PHONE, "secret1");
        String old = SpUtils.getString(app, "user_token");
        // Revoking the token makes the stored session dead, so the start-up has to notice and
        // renew it.
        state().revokeToken(old);

        GlobalVarible.apphasShow = false;   // a new process: the start's checks run again
        open(WMXTMainActivity.class);
        // The renewal happens asynchronously, so the test waits until a token different from the
        // old one is stored instead of checking at once.
        await(() -> !old.equals(SpUtils.getString(app, "user_token")));

        // The new token must belong to the same user, showing that the stored phone and password
        // were used.
        assertSame(user, state().userByToken(SpUtils.getString(app, "user_token")));
    }

    @Test
    public void expiredTokenSignsOutAndOpensLogin() {
        signIn(PHONE, "secret1");
        SpUtils.putString(app, "user_password", "");   // no stored password: the start cannot sign in again
        // Revoking after clearing the password leaves the app with a dead token and no way to
        // renew it.
        state().revokeToken(SpUtils.getString(app, "user_token"));

        // Opening the Me tab is enough to run into the expiry handling.
        meTab();

        // Expiry shows the toast, clears token and phone, and starts LoginActivity.
        assertEquals("您token已失效,请重新登录", lastToast());
        assertEquals("", SpUtils.getString(app, "user_token"));
        assertEquals("", SpUtils.getString(app, "user_phone"));
        assertNotNull("LoginActivity opens", started(LoginActivity.class));
    }

    @Test
    public void anHttp401AnswerSignsOutAndOpensLogin() {
        signIn(PHONE, "secret1");
        WMXTMainActivity main = open(WMXTMainActivity.class);

        // An anonymous BaseObserverHttpArray on the main screen is handed a 401 HttpException
        // directly, with no request made, so only the shared error handling runs.
        new BaseObserverHttpArray<Object>(main) {
            @Override
            public void onSuccess() {
            }
        }.onError(new HttpException(Response.error(401, ResponseBody.create(MediaType.parse("application/json"),
                "{\"errcode\":401,\"errtext\":\"登录已失效，请重新登录\"}"))));

        // The toast differs from the errtext in the body, so it comes from the app's 401 handling
        // rather than from the server's message.
        assertEquals("您token已失效,请重新登录", lastToast());
        assertEquals("", SpUtils.getString(app, "user_token"));
        assertNotNull("LoginActivity opens", started(LoginActivity.class));
    }
}
