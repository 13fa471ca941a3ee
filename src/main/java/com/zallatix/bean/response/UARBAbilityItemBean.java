/*
 * One ability of a user, with profession and ability ids, names and info, an audit status and a
 * certification requirement.
 */
package com.zallatix.bean.response;

public class UARBAbilityItemBean {
    /**
     * Values 0 to 2 for status.
     */
    public static final int STATUS_NOTAUDITED = 0;
    public static final int STATUS_APPROVED = 1;
    public static final int STATUS_NOTAPPROVED = 2;

    /**
     * Values 0 to 2 for requirecertification; both fields are plain ints, so other values are not
     * rejected.
     */
    public static final int RC_NOTREQUIRED = 0;
    public static final int RC_REQUIRED = 1;
    public static final int RC_OPTIONAL = 2;

    public String profissionid;
    public String profissioninfo;
    public String abilityid;
    public String abilityname;
    public String abilityinfo;
    public int status;
    public int requirecertification;
    public String profissionname;
}
