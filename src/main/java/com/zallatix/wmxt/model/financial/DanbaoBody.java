/*
 * Ten public mutable fields and no methods; callers set them directly, with pageNum and pageSize
 * defaulting to 0 and Strings to null.
 */
package com.zallatix.wmxt.model.financial;

/**
 * description ： 担保参数实体
 */

public class DanbaoBody {
    public String productSpecialAreaId;
    public String guarantyStyle;
    public String loanLimit;
    public String lengthOfMaturity;
    public String financialInstitutionsType;
    public String searchKey;
    public int pageNum;
    public int pageSize;
    public String order;
    public String manageProductType;
}
