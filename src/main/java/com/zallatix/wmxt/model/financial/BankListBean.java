/*
 * Holds one bank entry for a list or drop-down as a serializable JavaBean: four private fields,
 * each exposed through a plain getter and setter with no validation, conversion or derived state.
 */
package com.zallatix.wmxt.model.financial;

import java.io.Serializable;

/**
 * 银行列表和下拉框项目
 */
public class BankListBean implements Serializable{

    /**
     * type is a primitive int, so a bean that is never given a value reads 0, while the three
     * String fields read null.
     */
    private int type;
    private String financialInstitutionsName;
    private String id;
    private String financialInstitutionsType;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFinancialInstitutionsName() {
        return financialInstitutionsName;
    }

    public void setFinancialInstitutionsName(String financialInstitutionsName) {
        this.financialInstitutionsName = financialInstitutionsName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFinancialInstitutionsType() {
        return financialInstitutionsType;
    }

    public void setFinancialInstitutionsType(String financialInstitutionsType) {
        this.financialInstitutionsType = financialInstitutionsType;
    }
}
