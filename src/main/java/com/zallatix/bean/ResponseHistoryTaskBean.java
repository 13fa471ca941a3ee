/*
 * Holds a response listing past tasks. Each task has reward, location, both parties' contacts,
 * scores, remarks and pictures, plus an append-evaluation record. Its one behavior is getReward,
 * which formats the reward string for display.
 */
package com.zallatix.bean;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import java.util.ArrayList;

public class ResponseHistoryTaskBean extends BaseResponseBean {
    public ArrayList<HistoryTaskInfo> data = new ArrayList<HistoryTaskInfo>();

    public class AppendEvaluationInfo {
        public String eval;
        public String score;
        public String remark;
    }

    public class HistoryTaskInfo {
        public String id = "";
        public String taskno = "";
        public String sceneid = "";
        public String reward = "";
        public String address = "";
        public String longitude = "";
        public String latitude = "";
        public String distance = "";
        public String deadline = "";
        public String status = "";
        public String description = "";
        /**
         * Scores are ints starting at 0, while reward, distance and coordinates are kept as
         * strings.
         */
        public int supplierscore = 0;
        public int demanderscore = 0;
        public String supplieruserimage = "";
        public String demanderuserimage = "";
        public String supplierremark = "";
        public String demanderName = "";
        public String demander = "";
        public String demanderphone = "";
        public String demanderremark = "";
        public String demandereval = "";
        public String suppliereval = "";
        public String supplier = "";
        public String supplierName = "";
        public String supplierphone = "";
        public String sceneName = "";
        
        public String supplierAblemanno = "";//抢单者爱帮号
        public String supplierNickName = "";
        public String demanderNickName="";
        
        public int tasktype = 0;
        public AppendEvaluationInfo appendEvaluation = new AppendEvaluationInfo();
    	public String picids = "";
        public ArrayList<PicInfo> picList = new ArrayList<PicInfo>();
        
        // Pads the reward to two decimal places
        public String getReward(){
        	// A null or empty reward yields an empty string, so this method does not return null.
        	if (TextUtils.isEmpty(reward)) {
        		return "";
        	}else {
        		int index = reward.indexOf(".");
        		// No dot means a whole number: 5 becomes 5.00.
        		if (index < 0) {
        			return reward + ".00";
        		}
				Editable editable = new SpannableStringBuilder(reward);
				// Digits after the dot equal length minus index minus one. For 5.5 that is 3 - 1 -
				// 1 = 1, so a 0 is appended, giving 5.50. Values with more than two decimals, such
				// as 5.123, pass through unchanged.
				if (editable.length() - index - 1 == 2) {
					return reward;
				}else if (editable.length() - index - 1 == 1) {
					editable.insert(reward.length(),"0");
				}
				// Checked after the one-digit case. A trailing dot, as in 5., leaves zero digits
				// and becomes 5.00.
				if (editable.length() - index - 1 == 0) {
					editable.insert(reward.length(),"00");
				}
				return editable.toString();
			}
        }
    }

    public class PicInfo {
        public String id;
        public String path;
    }
    
}
