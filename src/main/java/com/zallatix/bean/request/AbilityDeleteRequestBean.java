/*
 * Request naming a user and an ability to remove; both fields start null.
 */
package com.zallatix.bean.request;

public class AbilityDeleteRequestBean {
    public String userid;
    public String abilityid;
}
