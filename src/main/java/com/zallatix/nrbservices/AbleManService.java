/*
 * Uploads up to three identity photos one at a time, then sends an identity certification request
 * that carries the returned file ids. requestIDCertify skips photos whose id slot is already
 * filled and calls longUploadingStep, which uploads the next photo through uploadIDPicture. The
 * shared AbleManCallBack stores each returned fileid, advances requestStep and calls
 * longUploadingStep again, until step 3 sends the certify request. While requestStep is not -1, a
 * new request is refused, and imageUploading must be cleared before the next photo can be sent.
 */
package com.zallatix.nrbservices;

import android.graphics.Bitmap;
import android.util.Base64;

import com.zallatix.NRBApplication;
import com.zallatix.activity.NRBBaseAty;
import com.zallatix.bean.ResponseUserIDCertifyBean;
import com.zallatix.bean.request.IDCertifyRequestBean;
import com.zallatix.bean.request.UploadImageRequestBean;
import com.zallatix.bean.response.UploadImageResponseBean;
import com.zallatix.common.GlobalVarible;
import com.zallatix.exception.FileSizeTooBigException;
import com.zallatix.nrbhttpbiz.NRBPackageBiz;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;

import org.sytalor.AppContext;
import org.sytalor.utils.StringUtils;

public class AbleManService{

	public final static String UPLOAD_CATEGORY_IDCERTIFY = "UploadIDPhoto";

	/**
	 * Only the exact literal compared in setSex maps to "M"; any other input, null included, maps
	 * to "F".
	 */
	private static String[] sexPost = { "M", "F" };

	private boolean imageUploading = false;
	/**
	 * Index (0 to 2) of the photo in flight; the callback uses it to pick which idpic slot
	 * receives the returned fileid.
	 */
	private int currentLoadingImage = -1;
	/**
	 * Indexed by step, so it needs at least as many entries as steps still to run (three from step
	 * 0).
	 */
	private Bitmap[] cachedbmps = null;

	/**
	 * choice:
	 * -1:idle
	 * 0:start
	 * 1:step1 has done
	 * 2:step2 has done
	 * 3:step3 has done
	 */
	private int requestStep = -1;

	private UploadImageRequestBean imgRequestBean = new UploadImageRequestBean();
	private IDCertifyRequestBean idRequestBean = new IDCertifyRequestBean();

	/**
	 * One callback instance handles the responses to photo uploads (307) and to the certify
	 * request (1101).
	 */
	private AbleManCallBack myCallBack = new AbleManCallBack();

	public UploadImageRequestBean getImgRequestBean() {
		return imgRequestBean;
	}

	public void setImgRequestBean(UploadImageRequestBean imgRequestBean) {
		this.imgRequestBean = imgRequestBean;
	}

	public IDCertifyRequestBean getIdRequestBean() {
		return idRequestBean;
	}

	public void setIdRequestBean(IDCertifyRequestBean idRequestBean) {
		this.idRequestBean = idRequestBean;
	}



	public void setSex(String s){
		if("男".equalsIgnoreCase(s)){
			this.idRequestBean.sex = sexPost[0];
		}else{
			this.idRequestBean.sex = sexPost[1];
		}
	}

	public void uploadIDPicture(String filename,Bitmap bmp,int loadingImage) throws FileSizeTooBigException{

		// A call made while an upload is in flight returns without sending anything and without an
		// exception, so safelyUploadingImage still reports success.
		if(imageUploading){
			return;
		}
		this.imgRequestBean.userid = GlobalVarible.USER_ID;
		this.imgRequestBean.filename = filename;
		this.imgRequestBean.filetype = "img";
		this.imgRequestBean.filecategory = UPLOAD_CATEGORY_IDCERTIFY;

		byte[] buffer = null;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			bmp.compress(Bitmap.CompressFormat.JPEG, 100,out);

			buffer = out.toByteArray();
			out.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		// The limit is checked against the compressed JPEG size.
		int size = buffer == null ? 0 : buffer.length;

		//图片大小不能超过2M
		if(size>2*1024*1024){
			// The size is checked before imageUploading is set, so this throw leaves no flag to
			// reset; for example, 2,097,153 bytes throws, while 2,097,152 bytes is sent.
			throw new FileSizeTooBigException();
		}

		String base64bmp = new String(Base64.encode(buffer, Base64.DEFAULT));

		this.imgRequestBean.content = base64bmp;

		// Both fields are set just before the request goes out, so the callback can read the slot
		// index and know an upload is pending.
		this.currentLoadingImage = loadingImage;
		this.imageUploading = true;
		NRBPackageBiz.uploadPicture(imgRequestBean, myCallBack);

	}

	private void resetImageUploadingState(){
		this.currentLoadingImage = -1;
		imageUploading = false;
	}

	/**
	 * The bitmaps are cached before the busy check, so later steps read whatever array was passed
	 * last.
	 */
	public void requestIDCertify(Bitmap[] bmps){
		this.cachedbmps = bmps;

		if(-1 != this.requestStep){
			AppContext.getCurrentActivity().toast("已经在进行一个认证请求，请稍后再试。");
			return;
		}
		// The first empty slot sets the step: with idpic1 set and idpic2 empty, step is 1 and only
		// photos 2 and 3 are uploaded; with all three set, the certify request goes out at once.
		int step = 0;

		if(!StringUtils.isEmpty(this.idRequestBean.idpic1)){
			step = 1;

			if(!StringUtils.isEmpty(this.idRequestBean.idpic2)){
				step = 2;

				if(!StringUtils.isEmpty(this.idRequestBean.idpic3)){
					step = 3;
				}
			}
		}
		this.requestStep = step;
		longUploadingStep(step);
	}

	/**
	 * A failed upload start sets the chain back to idle; success leaves requestStep as it was
	 * until the callback advances it.
	 */
	private void longUploadingStep(int step){

		switch(step){
		case 0:
			if(!this.safelyUploadingImage("idpic1.jpg", cachedbmps[0],0)){
				this.requestStep = -1;
			}
			break;

		case 1:
			if(!this.safelyUploadingImage("idpic2.jpg", cachedbmps[1], 1)){
				this.requestStep = -1;
			}
			break;

		case 2:
			if( !this.safelyUploadingImage("idpic3.jpg", cachedbmps[2], 2)){
				this.requestStep = -1;
			}
			break;

		// requestStep stays 3 until the 1101 response resets it, which blocks new requests in the
		// meantime.
		case 3:
			this.idRequestBean.userid = GlobalVarible.USER_ID;
			//发送能人认证请求
			NRBPackageBiz.userIDCertify(this.idRequestBean, myCallBack);

			break;

		default:
			this.requestStep = -1;
			return;
		}

	}


	/**
	 * Turns the two failure kinds into a toast plus false; only the general failure needs
	 * resetImageUploadingState, because the size failure throws before the flags are set.
	 */
	private boolean safelyUploadingImage(String filename,Bitmap bmp,int loadingImage){

		try{
			this.uploadIDPicture(filename, bmp, loadingImage);

		}catch(FileSizeTooBigException e){

			NRBApplication.getCurrentActivity().cancelProgress();
			AppContext.getCurrentActivity().toast("图片太大不能上传,请选择2M以下的图片。");
			return false;

		}
		catch (Exception e) {
			NRBApplication.getCurrentActivity().cancelProgress();
			resetImageUploadingState();
			AppContext.getCurrentActivity().toast("图片上传失败");
			MobclickAgent.reportError(AppContext.getCurrentActivity(), e.getMessage());
			return false;
		}
		return true;
	}

	/**
	 * Sends the certify request directly, without the upload chain; its 1101 response still sets
	 * requestStep back to -1.
	 */
	public void userIDCertify(){

		this.idRequestBean.userid = GlobalVarible.USER_ID;
		//发送能人认证请求
		NRBPackageBiz.userIDCertify(this.idRequestBean, myCallBack);

	}

	public class AbleManCallBack extends NRBPackageBiz.MyCallBack {

		@Override
		public void onFailure(int requestID, int errNo, String err) {

			// Any failure, whether of an upload or of the certify request, ends the chain and
			// clears the upload flags.
			if(requestStep>=0){
				requestStep = -1;
			}

			super.onFailure(requestID, errNo, err);
			resetImageUploadingState();
		}

		@Override
		public void onSuccess(int requestID, String success) {
			super.onSuccess(requestID, success);
			// errorNo and errorMessage are read only after the base handler has run. 401 ends the
			// chain, is forwarded to the current activity's handler and ends processing.
			if(this.errorNo==401){
				requestStep = -1;
				resetImageUploadingState();
				((NRBBaseAty)AppContext.getCurrentActivity()).mHandler.sendEmptyMessage(401);
				return;
			}

			// An error code ends the chain; on success the fileid goes into the slot named by
			// currentLoadingImage, and requestStep becomes that index plus one.
			if(requestID == 307){
				if (errorNo != 0) {
					//处理错误
					AppContext.getCurrentActivity().toast(errorMessage);
					if(errorNo==324){
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler.sendEmptyMessage(324);
					}
					if(requestStep>=0){
						requestStep = -1;
					}

				} else {
					//处理解析结果
					UploadImageResponseBean imgBean = NRBPackageBiz.getGson().fromJson(success, UploadImageResponseBean.class);
					String key = imgBean.data.fileid;

					switch(AbleManService.this.currentLoadingImage){

					case 0:
						idRequestBean.idpic1 = key;
						//开启下一个任务
						requestStep = 1;
						break;
					case 1:
						idRequestBean.idpic2 = key;
						//开启下一个任务
						requestStep = 2;
						break;
					case 2:
						idRequestBean.idpic3 = key;
						requestStep = 3;
						break;
					}

				}

				// The flags must be cleared before the next step, because uploadIDPicture returns
				// early while imageUploading is true.
				resetImageUploadingState();

				// After an error requestStep is -1, so the chain stops; after a successful upload
				// it is 1 to 3, so the next photo or the certify request follows.
				if(requestStep>0){
					longUploadingStep(requestStep);
				}

			}else if(requestID == 1101){

				// An empty certifyid counts as a failure even when errorNo is 0; only a non-empty
				// id is sent to the handler as message 1101.
				if (errorNo != 0) {

					NRBApplication.getCurrentActivity().cancelProgress();
					AppContext.getCurrentActivity().toast(errorMessage);

				}else {

					ResponseUserIDCertifyBean idCertBean = NRBPackageBiz.getGson().fromJson(success, ResponseUserIDCertifyBean.class);
					String reqID = idCertBean.data.certifyid;
					//能人认证ID不为空，认证成功
					if(!StringUtils.isEmpty(reqID)){
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler.sendEmptyMessage(requestID);
					}else{
						NRBApplication.getCurrentActivity().cancelProgress();
						AppContext.getCurrentActivity().toast("申请能人认证失败，请重新尝试。");
					}
				}

				// Every 1101 response, success or not, ends the chain so a new request can start.
				requestStep = -1;
			}
		}

	}



}
