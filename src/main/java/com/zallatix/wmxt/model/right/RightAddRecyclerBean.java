/*
 * Plain holder for one row of a recycler list: a display name, an integer tag and a list of
 * ability entries, set through either constructor or the setters.
 */
package com.zallatix.wmxt.model.right;

import com.zallatix.wmxt.model.ProfessionAndAbilityBean;

import java.util.List;

public class RightAddRecyclerBean {
    public String name;
    public int tag;
    /**
     * Package-private, unlike name and tag, so only code in this package or the getter and setter
     * can reach the list.
     */
    List<ProfessionAndAbilityBean.DataListBean.BabilityRespListBean> beans;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ProfessionAndAbilityBean.DataListBean.BabilityRespListBean> getBeans() {
        return beans;
    }

    public void setBeans(List<ProfessionAndAbilityBean.DataListBean.BabilityRespListBean> beans) {
        this.beans = beans;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public RightAddRecyclerBean(int tag, String name, List<ProfessionAndAbilityBean.DataListBean.BabilityRespListBean> beans) {
        this.beans = beans;
        this.tag = tag;
        this.name = name;
    }

    /**
     * Leaves beans null, so callers of getBeans must handle null when a row was built with this
     * constructor.
     */
    public RightAddRecyclerBean(int tag, String name) {
        this.tag = tag;
        this.name = name;
    }


}
