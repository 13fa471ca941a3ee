/*
 * Three public fields: type defaults to 0, and title and date default to null.
 */
package com.zallatix.wmxt.model.financial;

public class FlowListBean {
    public int type;
    public String title;
    public String date;
}
