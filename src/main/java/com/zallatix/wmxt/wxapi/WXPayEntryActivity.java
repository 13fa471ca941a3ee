package com.zallatix.wmxt.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zallatix.wmxt.event.AppPayBackEvent;
import com.zallatix.wmxt.utils.MyUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's answer to an app payment (PayReq from WXPayUtils; WeChat requires this class name in
 * the app's wxapi package). The outcome is shown as a toast and an AppPayBackEvent is posted on
 * the main thread; the paying screens check the order themselves when they resume. The app id is
 * the placeholder the code uses.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        try {
            if (!api.handleIntent(intent, this)) {
                finish();
            }
        } catch (RuntimeException e) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                MyUtils.showCenterToast(getApplicationContext(), "支付成功");
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                MyUtils.showCenterToast(getApplicationContext(), "已取消支付");
            } else {
                MyUtils.showCenterToast(getApplicationContext(), "支付失败");
            }
            EventBus.getDefault().post(new AppPayBackEvent());
        }
        finish();
    }
}
