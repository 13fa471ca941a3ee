package com.zallatix.wmxt.model.gjj;

/**
 * Also carries type, userid, latitude and longitude from BaseRequestBean.
 */
public class RequestVerifyBean extends BaseRequestBean {
    // 获取验证码
    public String phone;// 手机号
    /**
     * A String, so it can be null, which is the value listed for login and phone change.
     */
    public String usagetype;// 用途类型 必填 1 手机绑定验证 2 业务办理验证 3 变更手机验证 null 登录和手机修改 4 修改密码
    /**
     * Left unset it is 0, which matches neither listed type.
     */
    public int codetype;// 验证类型 必填 1 短信验证 2 语音验证
}
