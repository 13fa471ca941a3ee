/*
 * Declares image upload and certification. uploadImage takes a path, an upload path, a file name,
 * a type and a number, and idcertify sends certName, certNo, token and userid. Each request has
 * its own success and failure callbacks on the View, with no shared getFailure.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.UploadImageBean;

public interface IdCertifyContract {

	interface Presenter extends BasePreference{

		//-------------------------图片上传------------------------//
		void uploadImage(Context context, String path, String uploadspath, String fileName, String type, String no);
		//-------------------------结束图片上传------------------------//


		void idcertify(Context context, String certName, String certNo, String token, String userid);
	}

	interface View extends BaseView{

		//-------------------------图片------------------------//
		void uploadImageSuccess(UploadImageBean data);

		void uploadImageFailure(String message);
		//-------------------------------------------------------//

		void idcertifySuccess();

		void idcertifyFailure(String message);

	}
}
