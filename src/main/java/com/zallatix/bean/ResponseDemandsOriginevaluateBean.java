/*
 * Holds a response carrying a list of evaluation entries. The list starts empty, and each entry
 * pairs text fields with int codes that start at 0.
 */
package com.zallatix.bean;

import java.util.ArrayList;

public class ResponseDemandsOriginevaluateBean extends BaseResponseBean{
    public ArrayList<DemandsOriginevaluateInfo> data = new ArrayList<>();

    public class DemandsOriginevaluateInfo {
        public int id;
        public String category = "";
        public String content = "";
        public int value;
        public int evaltype;
        public String scene = "";
        public int isdeleted;
    }
}
