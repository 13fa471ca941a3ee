/*
 * Response listing a user's abilities as UARBAbilityItemBean entries; the list is created empty,
 * not null.
 */
package com.zallatix.bean.response;

import com.zallatix.bean.BaseResponseBean;

import java.util.ArrayList;

public class UsersAbilitiesResponseBean extends BaseResponseBean {
    public ArrayList<UARBAbilityItemBean> data = new ArrayList<UARBAbilityItemBean>();
}
