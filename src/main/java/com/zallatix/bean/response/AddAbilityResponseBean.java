/*
 * Response for adding an ability, where data is a plain string that defaults to empty.
 */
package com.zallatix.bean.response;

import com.zallatix.bean.BaseResponseBean;

public class AddAbilityResponseBean extends BaseResponseBean{
    public String data = "";
}
