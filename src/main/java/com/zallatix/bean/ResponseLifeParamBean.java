/*
 * Holds a response whose payload lists type entries with image urls, plus the user's phone and two
 * bean counts kept as strings.
 */
package com.zallatix.bean;

import java.util.ArrayList;
import java.util.List;

public class ResponseLifeParamBean extends BaseResponseBean {
    public MsgData data=new MsgData();

    public static class TypeInfo {
        public String id="";
        public String name="";
        public String description="";
        public String bigimageurl="";
        public String smallimageurl="";
    }

    /**
     * Inner class, while TypeInfo is static, so creating MsgData needs an enclosing bean.
     */
    public class MsgData {
        public List<TypeInfo> typelist=new ArrayList<TypeInfo>();
        public String userphone="";
        public String userbeans="";
        public String requirebeans="";
    }
}
