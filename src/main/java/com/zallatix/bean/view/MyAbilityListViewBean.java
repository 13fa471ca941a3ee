/*
 * View model pairing a title, an expand flag and a level with one UARBAbilityItemBean, which
 * starts null.
 */
package com.zallatix.bean.view;

import com.zallatix.bean.response.UARBAbilityItemBean;

public class MyAbilityListViewBean {
    public String title;
    public boolean isExpand = false;
    public int level;
    public UARBAbilityItemBean data = null;
}
