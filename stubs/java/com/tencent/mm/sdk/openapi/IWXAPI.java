/* Stand-in for the old WeChat SDK (com.tencent.mm.sdk; sign-in/pay/share service, not rebuilt): the API object; WeChat is never installed here. */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);

    boolean isWXAppInstalled();
}
