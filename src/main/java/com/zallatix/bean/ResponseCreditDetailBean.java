/*
 * Credit detail list response whose entries sit at data.data, in a list that starts empty.
 */
package com.zallatix.bean;

import java.util.ArrayList;
import java.util.List;

public class ResponseCreditDetailBean extends BaseResponseBean {

    /**
     * Unlike the string-only detail entries elsewhere, changevalue, operationtype and
     * otherpartytype are ints here.
     */
    public class CreditDeatilInfo {
        public String id = "";
        public String desc = "";
        public String otherpartyid = "";
        public String taskno = "";
        public String occurtime = "";        //2015-11-19 00:00:10.19",
        public int otherpartytype;
        public int changevalue;//分
        /**
         * With changevalue 220, operationtype 0 means the entry adds 220, while operationtype 2
         * means it subtracts 220.
         */
        public int operationtype;//操作类型, 0：加积分；非零：减积分
        public String isdeleted = "";
    }

    public class CreditData {
        public List<CreditDeatilInfo> data = new ArrayList<>();
    }

    public CreditData data = new CreditData();

}
