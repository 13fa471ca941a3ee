/*
 * File upload request that adds category, type, name and content to the base request fields.
 */
package com.zallatix.bean.request;

import com.zallatix.bean.BaseRequestBean;

public class UploadImageRequestBean extends BaseRequestBean{
    public String filecategory;
    public String filetype;
    public String filename;
    public String content;// 内容为文件的base64编码
}
