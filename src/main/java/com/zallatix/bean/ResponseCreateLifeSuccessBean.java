/*
 * Returns the created id and the amount used; data has no default and starts null.
 */
package com.zallatix.bean;

public class ResponseCreateLifeSuccessBean extends BaseResponseBean {

    public class CreateLifeSuccess {
        public String id = "";
        public String usedbeans = "";//使用余额(分)
    }
    public CreateLifeSuccess data;

}
