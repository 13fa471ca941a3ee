/*
 * Request to add an ability for a user, with picture ids as an array and a certification year.
 */
package com.zallatix.bean.request;

public class AbilityAddRequestBean {
    public String userid;
    public String[] picids;
    public String abilityid;
    public String certifyyear;
}
