/* Stand-in for the old WeChat SDK (com.tencent.mm.sdk; not rebuilt): the type of every request handed to IWXAPI.sendReq. */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
