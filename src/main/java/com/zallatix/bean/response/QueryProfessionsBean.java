/*
 * Profession tree response: data lists professions, and each profession holds its own list of
 * abilities; both levels of list start empty rather than null.
 */
package com.zallatix.bean.response;

import com.zallatix.bean.BaseResponseBean;

import java.util.ArrayList;

public class QueryProfessionsBean extends BaseResponseBean{

    /**
     * Static nested class, so entries can be created without an outer QueryProfessionsBean, unlike
     * the inner classes in several other beans.
     */
    public static class AbilityItem{
        public String id;
        public String name;
        public String description;
        public String icon;
        public int requirecertification;
        /**
         * Starts at 0; it is the only AbilityItem field given an explicit default.
         */
        public int hasAdded = 0;
        public int status;
    }

    public static class ProfessionItem{

        public String id;
        public String name;
        public String description;
        public String icon;
        public int requirecertification;
        public int type;

        public ArrayList<AbilityItem> abilityList = new ArrayList<AbilityItem>();
    }

    public ArrayList<ProfessionItem> data = new ArrayList<ProfessionItem>();
}
