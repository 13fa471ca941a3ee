/*
 * Image upload response whose data, built at construction, holds a file id and file URL, both
 * empty by default.
 */
package com.zallatix.bean.response;

import com.zallatix.bean.BaseResponseBean;

public class UploadImageResponseBean  extends BaseResponseBean{
    public class UploadImgInfo
    {
        public String fileid = "";
        public String fileurl = "";
    }
    public UploadImgInfo data = new UploadImgInfo();
}
