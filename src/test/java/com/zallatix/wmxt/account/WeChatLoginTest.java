package com.zallatix.wmxt.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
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
import com.zallatix.wmxt.ui.user.UserInfoActivity;
import com.zallatix.wmxt.utils.SpUtils;
import com.zallatix.wmxt.wxapi.WXEntryActivity;

import org.junit.Test;

import stubserver.State;

/** J3 WeChat sign-in: WeChat's reply reaches the app's third-party login and the bind-phone screen; J9 a new user's status. */
public class WeChatLoginTest extends AccountTest {

    private static final String PHONE = "13500000031";

    @Test
    public void weChatsReplyLeadsToBindingAPhone() {
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.layout_desc);

        // WeChat answers the sign-in request: its code, to the app's WXEntryActivity
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "0313wechatcode";
        resp.state = "wmxt_wx_login";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        follow(WXEntryActivity.class);

        await(() -> isBindPhone(shadowOf(app).peekNextStartedActivity()));
        BindPhoneActivity bind = follow(BindPhoneActivity.class);
        String openid = SpUtils.getString(app, "weithird_account");
        type(bind, R.id.edittext_phone, PHONE);
        tap(bind, R.id.tv_getvericode);
        type(bind, R.id.edittext_vericode, state().lastSmsCode(PHONE));
        tap(bind, R.id.button_ok);

        State.User user = state().userByThirdAccount(2, openid);
        assertNotNull("the WeChat account is bound", user);
        assertEquals(PHONE, user.phone);
        assertEquals("微信用户" + openid.substring(openid.length() - 4), user.nickname);
        assertSame(user, state().userByToken(SpUtils.getString(app, "user_token")));
    }

    @Test
    public void aNewUserIsNotCertified() {
        signIn("13500000032", "secret1");
        tap(meTab(), R.id.tv_nickname);
        UserInfoActivity info = follow(UserInfoActivity.class);
        assertEquals("未认证", ((TextView) info.findViewById(R.id.tv_customer_type)).getText().toString());
    }

    private static boolean isBindPhone(Intent i) {
        return i != null && i.getComponent() != null && i.getComponent().getClassName().equals(BindPhoneActivity.class.getName());
    }
}
