/*
 * Signs in with QQ, where Tencent.setSignInAnswer decides what the QQ SDK returns: a token answer
 * with the openid and a profile answer. A first login of an unbound openid leads to
 * BindPhoneActivity, where a phone is bound by SMS code. The server must then link the openid to a
 * user with that phone and the QQ nickname, and the app stores the openid and token. A second QQ
 * login must sign in directly. The @After clears the answer, so the second test sees no QQ reply
 * at all.
 */
package com.zallatix.wmxt.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;


import com.tencent.tauth.Tencent;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.ui.WMXTMainActivity;
import com.zallatix.wmxt.ui.user.BindPhoneActivity;
import com.zallatix.wmxt.ui.user.LoginActivity;
import com.zallatix.wmxt.utils.SpUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;

import stubserver.State;

/** Log in with QQ; a QQ account not yet bound binds a phone by SMS code and is signed in. */
public class ThirdLoginTest extends AccountTest {

    private static final String PHONE = "13500000005";
    private static final String OPENID = "QQ0PENID5";

    @After
    public void qqSignedOut() {
        // Clears the QQ answer after each test so it cannot carry over into another.
        Tencent.setSignInAnswer(null, null);
    }

    @Test
    public void newQqAccountBindsAPhoneThenSignsIn() throws Exception {
        // The first object is the sign-in answer carrying the openid; the second is the profile
        // whose nickname the bound user must take.
        Tencent.setSignInAnswer(
                new JSONObject().put("access_token", "qqtoken").put("expires_in", "7776000").put("openid", OPENID),
                new JSONObject().put("nickname", "企鹅").put("figureurl_qq_1", "https://q.example/40").put("figureurl_qq_2", "https://q.example/100"));
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.layout_desc);
        tap(login, R.id.iv_qq);

        BindPhoneActivity bind = follow(BindPhoneActivity.class);
        // The parents are compared by identity, so both views must sit in the same layout.
        assertTrue("获取验证码 stands beside the code field", bind.findViewById(R.id.tv_getvericode).getParent() == bind.findViewById(R.id.edittext_vericode).getParent());
        type(bind, R.id.edittext_phone, PHONE);
        tap(bind, R.id.tv_getvericode);
        String code = state().lastSmsCode(PHONE);
        assertNotNull("the stand-in sent a code", code);
        type(bind, R.id.edittext_vericode, code);
        tap(bind, R.id.button_ok);

        State.User user = state().userByThirdAccount(1, OPENID);
        assertNotNull("the QQ account is bound", user);
        assertEquals(PHONE, user.phone);
        assertEquals("企鹅", user.nickname);
        assertSame(user, state().userByToken(SpUtils.getString(app, "user_token")));
        // The openid is stored under third_account.
        assertEquals(OPENID, SpUtils.getString(app, "third_account"));
        assertNotNull("the main screen opens", started(WMXTMainActivity.class));

        // The next QQ login of the bound account signs in at once.
        SpUtils.putString(app, "user_token", "");
        // With the token cleared, a second QQ login of the now bound openid must sign the same
        // user in without a bind screen.
        LoginActivity again = open(LoginActivity.class);
        tap(again, R.id.layout_desc);
        tap(again, R.id.iv_qq);
        assertSame(user, state().userByToken(SpUtils.getString(app, "user_token")));
        assertNull("no second binding", started(BindPhoneActivity.class));
    }

    @Test
    public void withoutQqOrWeChatNothingSignsIn() {
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.layout_desc);
        // With no QQ answer set, the QQ tap signs nothing in; the WeChat tap then gives the
        // not-installed toast.
        tap(login, R.id.iv_qq);
        tap(login, R.id.iv_wechat);

        assertEquals("用户未安装微信", lastToast());
        assertEquals("", SpUtils.getString(app, "user_token"));
        assertNull(started(BindPhoneActivity.class));
    }
}
