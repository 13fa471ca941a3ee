/*
 * Pre-payment response; data is built at construction, but its tradeno, alipay_orderinfo,
 * noncestr, prepareid and sign strings start null and the long timestamp starts at 0.
 */
package com.zallatix.bean.response;

import com.zallatix.bean.BaseResponseBean;

/**
 * 预支付返回bean
 */
public class PrePayResponseBean extends BaseResponseBean{
    public PrepayOrder data = new PrepayOrder();
    public class PrepayOrder
    {
        public String tradeno;
        public String alipay_orderinfo;
        public String noncestr;
        public String prepareid;
        public String sign;
        public long timestamp;
    }
}
