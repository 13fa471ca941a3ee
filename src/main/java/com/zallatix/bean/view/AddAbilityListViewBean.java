/*
 * View model holding a title, icon, an expand flag that starts false, a level, and ability id,
 * name, description, certification flag and status.
 */
package com.zallatix.bean.view;

public class AddAbilityListViewBean {
    public String title;
    public String icon;
    public boolean isExpand = false;
    public int level;
    public String name;
    public String id;
    public String description;
    public int requirecertification;
    public int status;
}
