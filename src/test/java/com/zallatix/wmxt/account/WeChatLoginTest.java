/*
 * Simulates WeChat's reply to a login request. It builds a SendAuth.Resp with a code, packs it
 * into a Bundle and sends it with the SDK's MMessageActV2 to the app's WXEntryActivity. The app
 * then either opens BindPhoneActivity or, for a WeChat account already bound, signs in directly.
 * bindPhone completes the binding by SMS code and returns the openid the app stored under
 * weithird_account. The third test checks the customer-type text a freshly signed-in user sees.
 */
package com.zallatix.wmxt.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.ui.user.BindPhoneActivity;
import com.zallatix.wmxt.ui.user.LoginActivity;
import com.zallatix.wmxt.ui.user.SettingActivity;
import com.zallatix.wmxt.ui.user.UserInfoActivity;
import com.zallatix.wmxt.utils.SpUtils;
import com.zallatix.wmxt.wxapi.WXEntryActivity;

import org.junit.Test;

import stubserver.State;

/** WeChat sign-in: WeChat's reply reaches the app's third-party login and the bind-phone screen, and a bound WeChat user signs in at once; a new user's status. */
public class WeChatLoginTest extends AccountTest {

    private static final String PHONE = "13500000031";

    @Test
    public void weChatsReplyLeadsToBindingAPhone() {
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.layout_desc);
        weChatAnswers("wxuser31-0313");

        // The openid is only known once binding has stored it, so it is read back from storage.
        String openid = bindPhone(PHONE);
        State.User user = state().userByThirdAccount(2, openid);
        assertNotNull("the WeChat account is bound", user);
        assertEquals(PHONE, user.phone);
        // The default nickname is 微信用户 followed by the openid's last four characters.
        assertEquals("微信用户" + openid.substring(openid.length() - 4), user.nickname);
        assertSame(user, state().userByToken(SpUtils.getString(app, "user_token")));
    }

    @Test
    public void aWeChatUserWhoBoundAPhoneIsSignedInAtOnceWithTheNextCode() {
        tap(open(LoginActivity.class), R.id.layout_desc);
        weChatAnswers("wxuser33-0401");
        bindPhone("13500000033");
        State.User user = state().userByToken(SpUtils.getString(app, "user_token"));
        assertNotNull("signed in after binding", user);
        tap(meTab(), R.id.setting_tv);
        // Signing out through Settings' quit leaves a bound WeChat account with no session.
        tap(follow(SettingActivity.class), R.id.quit_tv);
        assertEquals("signed out", "", SpUtils.getString(app, "user_token"));

        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.layout_desc);
        // A different code than the first login; the checks below expect it to lead to the same
        // bound user.
        weChatAnswers("wxuser33-0402");
        // The sign-in finishes asynchronously, so the test waits for the login screen to close.
        await(login::isFinishing);
        assertTrue("the sign-in screen closes, signed in", login.isFinishing());
        assertSame(user, state().userByToken(SpUtils.getString(app, "user_token")));
        assertNull("no bind-phone screen", started(BindPhoneActivity.class));
    }

    @Test
    public void aNewUserIsNotCertified() {
        signIn("13500000032", "secret1");
        tap(meTab(), R.id.tv_nickname);
        UserInfoActivity info = follow(UserInfoActivity.class);
        assertEquals("未认证", ((TextView) info.findViewById(R.id.tv_customer_type)).getText().toString());
    }

    /** WeChat answers the sign-in request: the user's code, to the app's WXEntryActivity. */
    private void weChatAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        // An ERR_OK reply with a code and a state string is what a successful WeChat authorization
        // hands back to the app.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "wmxt_wx_login";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        // The message is addressed to WXEntryActivity in the app's own package.
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        // follow opens the WXEntryActivity that send started, so it handles the reply.
        follow(WXEntryActivity.class);
    }

    /** The bind-phone screen that opens binds the phone with its SMS code; the WeChat openid. */
    private String bindPhone(String phone) {
        // peekNextStartedActivity looks without taking, so the wait leaves the intent for follow;
        // the bind screen only starts after the app's own requests finish.
        await(() -> isBindPhone(shadowOf(app).peekNextStartedActivity()));
        BindPhoneActivity bind = follow(BindPhoneActivity.class);
        type(bind, R.id.edittext_phone, phone);
        tap(bind, R.id.tv_getvericode);
        type(bind, R.id.edittext_vericode, state().lastSmsCode(phone));
        tap(bind, R.id.button_ok);
        // Returns the openid stored under weithird_account, so callers can look up the bound user
        // on the server.
        return SpUtils.getString(app, "weithird_account");
    }

    private static boolean isBindPhone(Intent i) {
        // Null checks on the intent and its component keep the wait loop from failing before
        // anything has started.
        return i != null && i.getComponent() != null && i.getComponent().getClassName().equals(BindPhoneActivity.class.getName());
    }
}
