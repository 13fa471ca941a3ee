/*
 * Holds a response listing entries of path, id, link and description strings. GetAppTitle is an
 * inner class, so creating one needs an enclosing ResponseGetAppTitleBean.
 */
package com.zallatix.bean;

import java.util.ArrayList;

public class ResponseGetAppTitleBean extends BaseResponseBean {

    public ArrayList<GetAppTitle> data = new ArrayList<ResponseGetAppTitleBean.GetAppTitle>();

    public class GetAppTitle {
        public String path = "";
        public String id = "";
        public String welcomeid = "";
        public String imageid = "";
        public String link = "";
        public String description = "";

    }
}
