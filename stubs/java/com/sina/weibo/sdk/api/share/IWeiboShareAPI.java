/* Stand-in for the Weibo SDK (share service; not rebuilt): the share API object; the app only keeps it. */
package com.sina.weibo.sdk.api.share;

public interface IWeiboShareAPI {
}
