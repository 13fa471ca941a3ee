/*
 * Declares posting to a feed with media. The Presenter adds a post from an AddNearLifeBean and
 * uploads images, video cover images and video files, each given a local path, an upload path and
 * a number. The View has separate callbacks for post success or failure, for cover and video
 * uploads, and for plain image uploads, with uploadfail as one more failure path.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.AddNearLifeBean;
import com.zallatix.wmxt.model.FileVedioBean;
import com.zallatix.wmxt.model.NearLifeInfo;
import com.zallatix.wmxt.model.UploadImageBean;

import java.util.List;

public interface CircleFriendsContract {
    interface View extends BaseView {
        void uploadfail(String message);

        void toSuccess(NearLifeInfo nearLifeInfo);

        void toFailure(String message);
        //-------------------------解决腾讯云上传图片加视频------------------------//
        //视频封面上次成功
        void toVedioImageSuccess(UploadImageBean data);
        //视频上传成功，此处返回的filevedio需要自己处理
        void toVedioSuccess(List<FileVedioBean> filevedio, String path);

        //-------------------------结束腾讯云------------------------//
        // 普通id上传成功
        void uploadImageSuccess(UploadImageBean data);
        //普通上传失败，该方法根据自己业务处理
        void uploadImageFailure(String message);
    }

    interface Presenter extends BasePreference {
        // 添加发表
        void addNearLife(Context context, AddNearLifeBean bean);

        //-------------------------解决腾讯云上传图片加视频------------------------//
        //返回uploadss和uploaderi
        void uploadFileVedio(Context context, String path, String uploadspath, String no);

        //用于处理需要上传图片的地方
        void uploadImage(Context context, String path, String uploadspath, String fileName, String type, String no);

        //上传视频封面图片
        void uploadVideoImage(Context context, String path, String uploadspath, String fileName, String type, String no);
        //-------------------------结束腾讯云------------------------//
    }

}
