/*
 * Carries seven of DanbaoBody's field names, dropping productSpecialAreaId,
 * financialInstitutionsType and manageProductType; fields are public and unchecked.
 */
package com.zallatix.wmxt.model.financial;

/**
 * description ： 担保参数实体
 */

public class DanbaoBody2 {
    public String guarantyStyle;
    public String loanLimit;
    public String lengthOfMaturity;
    public String searchKey;
    public int pageNum;
    public int pageSize;
    public String order;
}
