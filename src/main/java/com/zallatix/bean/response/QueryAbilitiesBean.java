/*
 * Ability-list response: data is a list, empty at construction, of entries with profession link,
 * name, description, icon, certification flag, deletion flag, priority and creator details.
 */
package com.zallatix.bean.response;

import com.zallatix.bean.BaseResponseBean;
import com.zallatix.bean.ResponseBean;

import java.util.ArrayList;

public class QueryAbilitiesBean extends BaseResponseBean{

    /**
     * Non-static inner class, so creating an entry needs an enclosing QueryAbilitiesBean instance.
     */
    public class AbilityItem extends ResponseBean{

        public String id;
        public String profissionid;
        public String abilityname;
        public String description;
        public String icon;
        public int requirecertification;
        public int isdeleted;
        public int priority;
        public String creator;
        public String creatorarea;
        public String creatorcompany;
        public String professionname;
        public String createtime;
        public String certificationids;
    }

    public ArrayList<AbilityItem> data = new ArrayList<AbilityItem>();
}
