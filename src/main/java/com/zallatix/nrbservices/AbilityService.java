/*
 * Client-side service for a user's abilities: it sends list, add, delete and lookup requests, each
 * tagged with a request code. AbilityServiceCallBack parses the JSON replies by code and posts the
 * results as Messages to the mHandler of the current NRBBaseAty. Adding an ability with
 * certificate images runs as a queue: each bitmap not yet uploaded is queued, followed by one add
 * request. runTask starts the head, and endTask removes it and starts the next, driven by the
 * upload and add replies. Uploaded file ids collect in abilityaddbean, which survives a failed
 * run, so a retry queues only images without an id.
 */
package com.zallatix.nrbservices;

import android.graphics.Bitmap;
import android.os.Message;

import com.zallatix.NRBApplication;
import com.zallatix.activity.NRBBaseAty;
import com.zallatix.bean.request.AbilityAddRequestBean;
import com.zallatix.bean.request.AbilityDeleteRequestBean;
import com.zallatix.bean.response.QueryAbilitiesBean;
import com.zallatix.bean.response.QueryProfessionsBean;
import com.zallatix.bean.response.UARBAbilityItemBean;
import com.zallatix.bean.response.UploadImageResponseBean;
import com.zallatix.bean.response.UsersAbilitiesResponseBean;
import com.zallatix.common.AppInit;
import com.zallatix.common.GlobalVarible;
import com.zallatix.db.DatabaseHelper;
import com.zallatix.nrbhttpbiz.HttpBusiness;
import com.zallatix.nrbhttpbiz.NRBPackageBiz;
import com.zallatix.util.ImageUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;

import org.sytalor.AppContext;
import org.sytalor.http.HttpParams;
import org.sytalor.utils.SPUtils;
import org.sytalor.utils.StringUtils;

public class AbilityService {

	// 默认凭证文件名前缀
	private String CERTIPIC_PREFIX = "abilcert";
	// 资质认证图片上传类别
	public static final String UPLOAD_CATEGORY_ABILITYCERTIFY = "UploadCertification";

	/**
	 * Holds state across addCertifyAbility calls: picids collects uploaded file ids by image
	 * position, and certifyyear holds the last non-empty year; runTask copies both into the add
	 * request when it sends it, and the object is replaced only after a queued add succeeds.
	 */
	private AbilityAddRequestBean abilityaddbean = new AbilityAddRequestBean();

	// 正在上传的图片索引
	private int currentImage = -1;

	/**
	 * One listener shared by every request this service sends; the request code passed as what
	 * selects the branch in onSuccess.
	 */
	private AbilityServiceCallBack mMyCallBack = new AbilityServiceCallBack();

	// 任务队列
	private Queue<Object> taskQueue = new LinkedList<Object>();

	/**
	 * Runs each reply through NRBPackageBiz.MyCallBack first, then either reports an error by
	 * toast or Message or parses the body and advances the task queue.
	 */
	public class AbilityServiceCallBack extends NRBPackageBiz.MyCallBack {
		@Override
		public void onFailure(int what, int errorNo, String strMsg) {
			super.onFailure(what, errorNo, strMsg);
			// 图片上传结果
			if (what == 307) {
				ImageUtil.resetUploadingStatus();
			}
			// Any transport failure ends a running certificate add, whether it came from an upload
			// or from the add request, so the queued add is not sent after a failed upload.
			if (!taskQueue.isEmpty()) {
				abortTasks();
			}

		}

		@Override
		public void onSuccess(int what, String t) {
			super.onSuccess(what, t);

			// errorNo and errorMessage come from NRBPackageBiz.MyCallBack and are read only after
			// super.onSuccess. A 401 stops here for every request code; for an upload or an add it
			// also clears the queue. The current activity must be an NRBBaseAty, or the cast throws.
			if (errorNo == 401) {
				if (what == 307) {
					ImageUtil.resetUploadingStatus();
				}
				if ((what == 307 || what == 1104) && !taskQueue.isEmpty()) {
					abortTasks();
				}
				((NRBBaseAty) AppContext.getCurrentActivity()).mHandler
						.sendEmptyMessage(401);
				return;
			}

			Message msg = null;
			switch (what) {
			case 1103:
				// A server-side error is only toasted; no Message is sent, so the screen receives
				// no list in that case.
				if (errorNo != 0) {
					AppContext.getCurrentActivity().toast(errorMessage);
				} else {
					UsersAbilitiesResponseBean res = NRBPackageBiz.getGson()
							.fromJson(t, UsersAbilitiesResponseBean.class);
					ArrayList<UARBAbilityItemBean> abilities = res.data;
					msg = new Message();
					msg.what = what;
					msg.obj = abilities;
					((NRBBaseAty) AppContext.getCurrentActivity()).mHandler
							.sendMessage(msg);
				}
				break;
			// 图片上传结果
			case 307:
				// Reset before errorNo is checked, so the upload status is cleared on success and
				// on error alike.
				ImageUtil.resetUploadingStatus();

				if (errorNo != 0) {
					AppContext.getCurrentActivity().toast(errorMessage);

					if (errorNo == 324) {
						((NRBBaseAty) AppContext.getCurrentActivity()).mHandler
								.sendEmptyMessage(324);
					}

					if (!taskQueue.isEmpty()) {
						abortTasks();
					}
				} else {
					// 上传图片成功
					UploadImageResponseBean res = NRBPackageBiz.getGson()
							.fromJson(t, UploadImageResponseBean.class);
					String picid = res.data.fileid;
					// Stores the id at the current position and then advances: with picids of
					// length 3 and currentImage 1, the id lands in picids[1] and currentImage
					// becomes 2, which also names the next upload abilcert2.jpg.
					abilityaddbean.picids[currentImage++] = picid;
					// Removes the uploaded bitmap from the queue and starts the next task, either
					// another upload or the add request.
					endTask();
				}
				break;
			case 1104:
				msg = new Message();
				msg.what = what;
				if (errorNo != 0) {
					msg.obj = errorMessage;
				} else {
					msg.obj = "OK";
					// Only a queued certificate add resets abilityaddbean, so the next certificate
					// add starts with no file ids; a simple add leaves it as it is.
					if (!taskQueue.isEmpty()) {
						abilityaddbean = new AbilityAddRequestBean();
					}
				}
				((NRBBaseAty) AppContext.getCurrentActivity()).mHandler
						.sendMessage(msg);
				// Called even on an error reply; for a simple add the queue is empty and endTask
				// does nothing.
				endTask();
				break;

			case 1105:
				msg = new Message();
				msg.what = what;
				if (errorNo != 0) {
					msg.obj = errorMessage;
				} else {
					msg.obj = "OK";
				}
				((NRBBaseAty) AppContext.getCurrentActivity()).mHandler
						.sendMessage(msg);
				break;

			// 查询可以添加的资质
			case 1106:
				if (errorNo != 0) {
					AppContext.getCurrentActivity().toast(errorMessage);
				} else {
					// 数据获取成功，保存在内存中
					QueryProfessionsBean res = NRBPackageBiz.getGson()
							.fromJson(t, QueryProfessionsBean.class);

					// The list is published to GlobalVarible before the database is touched, and
					// the table is cleared only when the new list has entries, so an empty reply
					// keeps the previous rows.
					GlobalVarible.currentAbilityList = res.data;

					// 保存数据
					// 清空数据库
					if (GlobalVarible.currentAbilityList.size() > 0) {
						if (AppInit.helper == null) {
							AppInit.helper = new DatabaseHelper(
									NRBApplication.getCurrentActivity());
						}
						AppInit.helper.delete("abilitytable");
					}
					// 遍历插入
					for (int i = 0; i < GlobalVarible.currentAbilityList.size(); i++) {
						for (int j = 0; j < GlobalVarible.currentAbilityList
								.get(i).abilityList.size(); j++) {
							AppInit.helper
									.insertAbility(GlobalVarible.currentAbilityList
											.get(i).abilityList.get(j));
						}
					}

					// 更新时间
					SPUtils.put(AppContext.mApplication,
							"SP_KEY_ABILITY_GETTIME",
							System.currentTimeMillis());
					((NRBBaseAty) AppContext.getCurrentActivity()).mHandler
							.sendEmptyMessage(what);
				}
				break;

			// 查询行业下资质列表
			case 1107:
				if (errorNo != 0) {
					AppContext.getCurrentActivity().toast(errorMessage);
				} else {
					QueryAbilitiesBean res = NRBPackageBiz.getGson()
							.fromJson(t, QueryAbilitiesBean.class);
					ArrayList<QueryAbilitiesBean.AbilityItem> resData = res.data;
					msg = new Message();
					msg.what = what;
					msg.obj = resData;
					((NRBBaseAty) AppContext.getCurrentActivity()).mHandler
							.sendMessage(msg);
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * The reply arrives as code 1103 and reaches the handler as the list of UARBAbilityItemBean.
	 */
	public void queryUserAbilities(String userid) {
		HttpParams httpParams = NRBPackageBiz.packageParams2();
		httpParams.put("userid", userid);
		HttpBusiness.postHttp2(1103,
				"https://www.service.example/NRBService/mobile/abilities/abilities", httpParams, mMyCallBack);
	}

	// 添加单个不需上传图片的资质
	public void addSimpleAbility(String userid, String abilityid) {

		// A certificate add in progress blocks this call silently: nothing is sent and no Message
		// is posted.
		if (!taskQueue.isEmpty()) {
			return;
		}

		AbilityAddRequestBean abilityAddRequestBean = new AbilityAddRequestBean();
		// The request uses GlobalVarible.USER_ID; the userid argument is not read.
		abilityAddRequestBean.userid = GlobalVarible.USER_ID;
		abilityAddRequestBean.abilityid = abilityid;
		HttpBusiness.postHttp(1104,
				"https://www.service.example/NRBService/mobile/abilities/abilityadd",
				NRBPackageBiz.packageParams(abilityAddRequestBean),
				mMyCallBack);
	}

	// 添加上传简单图片资质
	public void addCertifyAbility(String userid, String abilityid,
			String certifyyear, Bitmap bMapArray[]) {

		// picids is sized from the first call's bitmap count and kept afterwards; the loop below
		// indexes it by bitmap position, so bMapArray must not be longer than it.
		if (abilityaddbean.picids == null) {
			abilityaddbean.picids = new String[bMapArray.length];
		}
		// This update happens before the busy check, so a call made during a run still changes the
		// year that a queued, not yet sent add will carry, because runTask copies it at send time.
		if (!StringUtils.isEmpty(certifyyear)) {
			abilityaddbean.certifyyear = certifyyear;
		}

		if (!taskQueue.isEmpty()) {
			return;
		}

		// 新增时候从零开始依次加入队列
		// 跳过已有图片的索引
		currentImage = 0;
		// 将之前未上传成功的图片加入队列
		int len = bMapArray.length;

		// Example: after an earlier run uploaded image 0 and failed on image 1, picids is [id0,
		// null, null]; i=0 sets currentImage to 1, then i=1 and i=2 queue their bitmaps, giving
		// [bmp1, bmp2, add] with the next id written to picids[1].
		for (int i = 0; i < len; i++) {
			if (abilityaddbean.picids == null
					|| StringUtils.isEmpty(abilityaddbean.picids[i])) {
				if (bMapArray.length == currentImage) {
					break;
				}
				taskQueue.offer(bMapArray[i]);
			} else {
				currentImage = i + 1;
			}
		}

		// The add request is queued last, so it is sent only after every queued upload has
		// succeeded and called endTask.
		AbilityAddRequestBean abilityAddRequestBean = new AbilityAddRequestBean();
		abilityAddRequestBean.abilityid = abilityid;
		abilityAddRequestBean.picids = abilityaddbean.picids;
		abilityAddRequestBean.userid = GlobalVarible.USER_ID;
		abilityAddRequestBean.certifyyear = abilityaddbean.certifyyear;
		taskQueue.offer(abilityAddRequestBean);

		// Starts the first task; later tasks are started from the reply handlers through endTask.
		runTask();
	}

	/**
	 * 执行任务
	 */
	private void runTask() {

		if (taskQueue.isEmpty()) {
			return;
		}

		// The head stays in the queue while its request is pending; endTask removes it only after
		// a successful reply.
		Object task = taskQueue.peek();

		if (task instanceof Bitmap) {
			// 上传图片
			try {
				// The file name carries the image position, for example abilcert0.jpg when
				// currentImage is 0, and the result is reported through mMyCallBack.
				ImageUtil.uploadIDPicture(GlobalVarible.USER_ID,
						CERTIPIC_PREFIX + String.valueOf(currentImage) + ".jpg",
						UPLOAD_CATEGORY_ABILITYCERTIFY, (Bitmap) task,
						mMyCallBack);
			} catch (Exception e) {
				// A local failure to start the upload is reported to the screen as a failed add
				// with what 1104 and a fixed message, and the queue is cleared so the add is not
				// sent.
				Message msg = new Message();
				msg.what = 1104;
				msg.obj = "上传图片失败";
				((NRBBaseAty) AppContext.getCurrentActivity()).mHandler
						.sendMessage(msg);

				e.printStackTrace();

				abortTasks();
			}
		} else if (task instanceof AbilityAddRequestBean) {
			AbilityAddRequestBean bean = (AbilityAddRequestBean) task;
			// picids and a non-empty certifyyear are read from abilityaddbean at send time, so ids
			// uploaded after this bean was queued are included.
			bean.picids = abilityaddbean.picids;
			if (!StringUtils.isEmpty(abilityaddbean.certifyyear)) {
				bean.certifyyear = abilityaddbean.certifyyear;
			}
			HttpBusiness.postHttp(1104,
					"https://www.service.example/NRBService/mobile/abilities/abilityadd",
					NRBPackageBiz.packageParams(bean), mMyCallBack);
		}
	}

	/**
	 * 任务完成
	 */
	public void endTask() {

		if (taskQueue.isEmpty()) {
			return;
		}

		// Drops the finished head and moves straight to the next task; after abortTasks the queue
		// is empty and this call does nothing.
		taskQueue.poll();

		runTask();
	}

	/**
	 * 终止所有任务
	 */
	public void abortTasks() {
		// Only empties the queue; abilityaddbean and its file ids are kept, so a later
		// addCertifyAbility can skip images already uploaded.
		taskQueue.clear();
	}

	/**
	 * Deletes by GlobalVarible.USER_ID, not by the userid argument; the reply, code 1105, reaches
	 * the handler as "OK" or as the server message.
	 */
	public void deleteAbility(String userid, String abilityid) {
		AbilityDeleteRequestBean abilityDeleteRequestBean = new AbilityDeleteRequestBean();
		abilityDeleteRequestBean.userid = GlobalVarible.USER_ID;
		abilityDeleteRequestBean.abilityid = abilityid;
		HttpBusiness.postHttp(1105,
				"https://www.service.example/NRBService/mobile/abilities/abilitydel",
				NRBPackageBiz.packageParams(abilityDeleteRequestBean),
				mMyCallBack);
	}

	// 查询可以添加的资质
	public void queryBusinessList(String userid) {
		HttpParams httpParams = NRBPackageBiz.packageParams2();
		httpParams.put("userid", userid);
		// Shares code 1106 with queryAllAvailableAbilities, so either reply overwrites
		// GlobalVarible.currentAbilityList and the local ability table.
		HttpBusiness.postHttp2(1106,
				"https://www.service.example/NRBService/mobile/abilities/professionlist", httpParams, mMyCallBack);
	}

	// 根据商圈获取资质列表
	public void queryAbilitiesInBusiness(String userid, String professionid) {
		HttpParams httpParams = NRBPackageBiz.packageParams2();
		httpParams.put("userid", userid);
		httpParams.put("professionid", professionid);
		HttpBusiness.postHttp2(1107,
				"https://www.service.example/NRBService/mobile/abilities/abilitylist", httpParams, mMyCallBack);
	}

	// 查询所有可选资质列表
	public void queryAllAvailableAbilities(String userId) {
		HttpParams httpParams = NRBPackageBiz.packageParams2();
		httpParams.put("userid", userId);
		// Same request as queryBusinessList plus the expand parameter, and the reply goes through
		// the same 1106 branch.
		httpParams.put("expand", "expand");
		HttpBusiness.postHttp2(1106,
				"https://www.service.example/NRBService/mobile/abilities/professionlist", httpParams, mMyCallBack);
	}
}
