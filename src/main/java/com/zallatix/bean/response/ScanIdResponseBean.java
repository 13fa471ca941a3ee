/*
 * ID-scan response whose data, built at construction, holds name, sex, address, ID number, file id
 * and file URL strings, all empty by default.
 */
package com.zallatix.bean.response;

import com.zallatix.bean.BaseResponseBean;

public class ScanIdResponseBean extends BaseResponseBean {
    public class UploadImgInfo {
        public String name = "";
        public String sex = "";
        public String address = "";
        public String idnumber = "";
        public String fileid = "";
        public String fileurl = "";
    }

    public UploadImgInfo data = new UploadImgInfo();
}
