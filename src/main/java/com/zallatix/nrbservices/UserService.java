/*
 * Sends the app's user, task, campus, news, gift and configuration requests through NRBPackageBiz,
 * and turns each response into shared state and screen signals. Each static request method passes
 * a new UserCallBack. Its onSuccess switches on the numeric request type, parses the JSON with
 * Gson into GlobalVarible, StaticVarible, preferences or the scene table, and then signals the
 * current activity's mHandler (or EventBus) with a message code; most branches toast errorMessage
 * when errorNo is not 0. A help release with pictures runs as a chain: forHelpUploadImg stores the
 * bitmaps in static fields, longUploadingStep uploads one at a time, and each type-307 response
 * moves requestStep on until the release or update is sent. Because that chain state is static,
 * only one release can run at a time.
 */
package com.zallatix.nrbservices;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Message;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zallatix.NRBApplication;
import com.zallatix.activity.LoginAty;
import com.zallatix.activity.NRBBaseAty;
import com.zallatix.activity.beanexchange.OrderDetailAty;
import com.zallatix.activity.campus.bean.RequestForSchoolGoodRelease;
import com.zallatix.activity.campus.bean.RequestUpdateSchoolInfo;
import com.zallatix.activity.campus.bean.ResponseCampusFoodMenus;
import com.zallatix.activity.campus.bean.ResponseCampusFoods;
import com.zallatix.bean.RequestForGoodRelease;
import com.zallatix.bean.RequestForHelpRelease;
import com.zallatix.bean.ResponseAllBeansBean;
import com.zallatix.bean.ResponseAppVersionBean;
import com.zallatix.bean.ResponseAreaBean;
import com.zallatix.bean.ResponseBeanConfigBean;
import com.zallatix.bean.ResponseBeansDetailBean;
import com.zallatix.bean.ResponseBeansInviteInfo;
import com.zallatix.bean.ResponseCategorysBean;
import com.zallatix.bean.ResponseCheckSocialAccountBean;
import com.zallatix.bean.ResponseConfigBean;
import com.zallatix.bean.ResponseCreateOrderBean;
import com.zallatix.bean.ResponseCreditDetailBean;
import com.zallatix.bean.ResponseDayBean;
import com.zallatix.bean.ResponseDemandsOriginevaluateBean;
import com.zallatix.bean.ResponseExtraInfoBean;
import com.zallatix.bean.ResponseForHelpReleaseBean;
import com.zallatix.bean.ResponseGetAdvertisingsBean;
import com.zallatix.bean.ResponseGetAppTitleBean;
import com.zallatix.bean.ResponseGetDepartmentsBean;
import com.zallatix.bean.ResponseGetInviterBean;
import com.zallatix.bean.ResponseGetMainNewsBean;
import com.zallatix.bean.ResponseGetNewMainNewsBean;
import com.zallatix.bean.ResponseGetSchoolInfoBean;
import com.zallatix.bean.ResponseGetSchoolsBean;
import com.zallatix.bean.ResponseGetSearchTopsBean;
import com.zallatix.bean.ResponseGetServersBean;
import com.zallatix.bean.ResponseGetShops;
import com.zallatix.bean.ResponseGiftDetailBean;
import com.zallatix.bean.ResponseGiftListlBean;
import com.zallatix.bean.ResponseGiftOrdersDetaillBean;
import com.zallatix.bean.ResponseGiftOrdersListlBean;
import com.zallatix.bean.ResponseGoodsBean;
import com.zallatix.bean.ResponseHistoryTaskBean;
import com.zallatix.bean.ResponseLifeParamBean;
import com.zallatix.bean.ResponseMsgDetailBean;
import com.zallatix.bean.ResponseMsgUnreadBean;
import com.zallatix.bean.ResponseNearLifeBean;
import com.zallatix.bean.ResponseScenseBean;
import com.zallatix.bean.ResponseScenseDetailBean;
import com.zallatix.bean.ResponseScenseListBean;
import com.zallatix.bean.ResponseShareConfigBean;
import com.zallatix.bean.ResponseSiteListBean;
import com.zallatix.bean.ResponseStatusBean;
import com.zallatix.bean.ResponseToHelp;
import com.zallatix.bean.ResponseToHelpDetailBean;
import com.zallatix.bean.ResponseToOrderDetailBean;
import com.zallatix.bean.ResponseUpdateOrderStatusBean;
import com.zallatix.bean.ResponseUserInfo;
import com.zallatix.bean.ResponseUserLoginBean;
import com.zallatix.bean.ResponseUserTypeBean;
import com.zallatix.bean.ResponseWMXTLoginBean;
import com.zallatix.bean.event.RefreshEvent;
import com.zallatix.bean.request.DemandsEvaluateRequestBean;
import com.zallatix.bean.request.UploadImageRequestBean;
import com.zallatix.bean.response.UploadImageResponseBean;
import com.zallatix.common.AppInit;
import com.zallatix.common.GlobalVarible;
import com.zallatix.common.StaticVarible;
import com.zallatix.db.DatabaseHelper;
import com.zallatix.exception.FileSizeTooBigException;
import com.zallatix.nrbhttpbiz.NRBPackageBiz;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.sytalor.AppContext;
import org.sytalor.utils.SPUtils;
import org.sytalor.utils.StringUtils;

/**
 * All state lives in static fields, so every instance and every callback sees the same upload
 * chain. The instance methods below only read or replace those statics.
 */
public class UserService {

	/**
	 * Sent as filecategory on every picture upload made by uploadIDPicture.
	 */
	public static final String UPLOAD_CATEGORY_FORHELP = "UploadTaskInfo";
	
	/**
	 * One request bean is reused for every picture upload. uploadIDPicture overwrites its fields
	 * before each send, so only one upload's data is held at a time.
	 */
	private static UploadImageRequestBean imgRequestBean = new UploadImageRequestBean();
	/**
	 * Gathers the help release: forHelpUploadImg adds the existing picture paths first, then the
	 * 307 handler appends each uploaded file id in upload order. longUploadingStep sends it once
	 * the last step is reached.
	 */
	private static RequestForHelpRelease mRequestForHelpRelease = new RequestForHelpRelease();
	/**
	 * Chosen by the release step: an empty value publishes a new help request, and any other value
	 * updates the task with this id.
	 */
	private static String cachUpdateId = "";
	
	/**
	 * Index (0, 1 or 2) of the bitmap whose upload is in flight, or -1 when none is. The 307
	 * handler reads it to decide which step comes next.
	 */
	private static int currentLoadingImage = -1;
	/**
	 * While true, uploadIDPicture returns without sending. resetImageUploadingState sets it back
	 * to false after every upload response or failure.
	 */
	private static boolean imageUploading = false;
	/**
	 * -1 means no chain is running. Any other value is the next step for longUploadingStep, and
	 * forHelpUploadImg refuses to start while it is not -1.
	 */
	private static int requestStep = -1;
	/**
	 * The number of bitmaps in the current chain. When the step reaches this number,
	 * longUploadingStep sends the release instead of another upload.
	 */
	private static int requesttotalStep = -1;
	/**
	 * Bitmaps for the current chain, indexed by step number.
	 */
	private static Bitmap[] cachedbmps;
	
	// 邀请信息请求失败后的重试次数
	public static int requestCount = 0;

	/**
	 * Handles every request made by this class in one place. The request type number picks the
	 * branch, and errorNo equal to 0 marks success in every branch that checks it.
	 */
	public static class UserCallBack extends NRBPackageBiz.MyCallBack {

		@Override
		public void onFailure(int responsetype, int status, String errorMessage) {
			// The superclass handling runs first; the branches below only add retries and reset
			// the upload chain.
			super.onFailure(responsetype, status, errorMessage);
			// Worked example: the count starts at 0, the first failure raises it to 1 and
			// re-sends, and after the third failure raises it to 3 no further request is made.
			if (responsetype == 1131
					&& UserService.requestCount < 3) {
				UserService.requestCount++;
				UserService.getInvitationInfo();
			}
			// A failed image upload ends the upload chain so a new one can start.
			if (responsetype == 307) {
				UserService.requestStep = -1;
			}
			// This runs for every failed request type, not only uploads, so any failure clears the
			// in-flight image index and the uploading flag.
			resetImageUploadingState();
		}

		@Override
		public void onSuccess(int requesttype, String result) {
			// errorNo and errorMessage are inherited fields, and they are read only after this
			// superclass call.
			super.onSuccess(requesttype, result);

			// A 401 result goes to the activity handler for every request type and skips all
			// per-type handling; for an image upload it also ends the upload chain.
			if(errorNo == 401){
				if (requesttype == 307) {
					UserService.requestStep = -1;
					resetImageUploadingState();
				}
				((NRBBaseAty) AppContext.getCurrentActivity()).mHandler.sendEmptyMessage(401);
				return;
			}

			// Any exception thrown inside the switch ends up in the catch at the bottom. Only
			// exceptions whose text contains JsonSyntaxException produce message 404; all others
			// are dropped quietly.
			try {
				switch (requesttype) {
				// Login: success keeps the parsed login in GlobalVarible and persists its four
				// values through AppInit, and sends no handler message.
				case 101: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						GlobalVarible.loginInfo = gson.fromJson(result,
								ResponseUserLoginBean.class).data;
						AppInit.storeLoginInfo(GlobalVarible.loginInfo.userid,
								GlobalVarible.loginInfo.tokenid,
								GlobalVarible.loginInfo.usertype,
								GlobalVarible.loginInfo.usagetype);
					} else {
						((NRBBaseAty) AppContext.getCurrentActivity())
								.cancelProgress();
						// On a failed login during auto-login the user is moved to LoginAty.
						// Otherwise the error is toasted, and code 324 is also passed to the
						// screen.
						if (GlobalVarible.IS_AUTO_LOGIN) {
							NRBApplication.getCurrentActivity().skipActivity(NRBApplication.getCurrentActivity(), LoginAty.class);
						} else {
							AppContext.getCurrentActivity().toast(errorMessage);
							if (errorNo == 324) {
								((NRBBaseAty) AppContext.getCurrentActivity()).mHandler.sendEmptyMessage(324);
							}	
						}
					}
				}
					break;
				// Persists the login like case 101, but with usertype and usagetype fixed to "0",
				// and does not keep the parsed bean globally.
				case 102: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseUserLoginBean loginInfo = gson.fromJson(result,
								ResponseUserLoginBean.class);
						AppInit.storeLoginInfo(loginInfo.data.userid,
								loginInfo.data.tokenid, "0", "0");
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
					}
				}
					break;
				// Success is signalled as message 2, code 321 is forwarded as its own message, and
				// any other error is toasted.
				case 103: {
					if (errorNo == 0) {
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendEmptyMessage(2);
					} else {
						if (errorNo == 321) {
							((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
									.sendEmptyMessage(321);
						} else {
							AppContext.getCurrentActivity().toast(errorMessage);
						}
					}
				}
					break;
				// The same parsed list goes into both toHelpListInfos and ordersListInfos before
				// message 101. Error 1102 is forwarded as a message instead of a toast.
				case 104: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseToHelp mResponseToHelp = gson.fromJson(result,
								ResponseToHelp.class);
						GlobalVarible.toHelpListInfos = mResponseToHelp.data;
						GlobalVarible.ordersListInfos = mResponseToHelp.data;
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendEmptyMessage(101);
					} else {
						if (errorNo == 1102) {
							((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
									.sendEmptyMessage(1102);
						} else {
							AppContext.getCurrentActivity().toast(errorMessage);
						}
					}
				}
					break;
				// Keeps the scene list globally and also passes it in msg.obj under code 105.
				case 105: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseScenseBean scenseinfo = gson.fromJson(result,
								ResponseScenseBean.class);
						GlobalVarible.MainScenseList = scenseinfo.data;
						Message msg = new Message();
						msg.what = 105;
						msg.obj = scenseinfo.data;
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendMessage(msg);
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
					}
				}
					break;
				// Types 106 and 507 share one branch. Reading taskinfo.data.taskid throws when
				// data is missing, and that exception ends in the outer catch with no signal.
				// Success sends message 105, the same code that case 105 uses.
				case 106:
				case 507: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseForHelpReleaseBean taskinfo = gson.fromJson(
								result, ResponseForHelpReleaseBean.class);
						String taskid = taskinfo.data.taskid;
						((NRBBaseAty) AppContext.getCurrentActivity()).mHandler
								.sendEmptyMessage(105);
					} else {
						// 322 goes to the screen, and other errors close the progress dialog
						// before the toast.
						if (errorNo == 322) {
							((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
									.sendEmptyMessage(322);
						} else {
							NRBApplication.getCurrentActivity().cancelProgress();
							AppContext.getCurrentActivity().toast(errorMessage);
						}
					}
				}
					break;
				// Keeps the detail globally and signals 106. Error 1111 keeps its own code, while
				// 1112 is mapped to message 1001.
				case 107: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseToHelpDetailBean TohelpDetailInfo = gson
								.fromJson(result, ResponseToHelpDetailBean.class);
						GlobalVarible.toHelpDetailInfo = TohelpDetailInfo.data;
						((NRBBaseAty) AppContext.getCurrentActivity()).mHandler
								.sendEmptyMessage(106);
					} else {
						if (errorNo == 1111) {
							((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
									.sendEmptyMessage(1111);
						} else if (errorNo == 1112) {
							((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
									.sendEmptyMessage(1001);
						} else {
							AppContext.getCurrentActivity().toast(errorMessage);
						}
					}
				}
					break;
				// Unlike type 107, this passes the whole parsed bean in msg.obj under code 107 and
				// does not store it globally. Errors 1001 and 1112 both become message 1001.
				case 108: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseToHelpDetailBean TohelpDetailInfo = gson
								.fromJson(result, ResponseToHelpDetailBean.class);
						Message msg = new Message();
						msg.what = 107;
						msg.obj = TohelpDetailInfo;
						((NRBBaseAty) AppContext.getCurrentActivity()).mHandler
								.sendMessage(msg);
					} else {
						if (errorNo == 1001) {
							((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
									.sendEmptyMessage(1001);
						} else if (errorNo == 1111) {
							((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
									.sendEmptyMessage(1111);
						} else if (errorNo == 1112) {
							((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
									.sendEmptyMessage(1001);
						} else {
							AppContext.getCurrentActivity().toast(errorMessage);
						}
					}
				}
					break;
				// Fills currentProvinceList and signals 104. Type 1091 fills the same list but
				// signals 103.
				case 110: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						GlobalVarible.currentProvinceList = gson.fromJson(
								result, ResponseAreaBean.class).data;
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendEmptyMessage(104);
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
					}
				}
					break;
				// Persists the login with the usertype and usagetype from the response.
				case 111: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseUserLoginBean loginInfo = gson.fromJson(result,
								ResponseUserLoginBean.class);
						AppInit.storeLoginInfo(loginInfo.data.userid,
								loginInfo.data.tokenid, loginInfo.data.usertype,
								loginInfo.data.usagetype);
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
					}
				}
					break;
				// Both types fill GlobalVarible.UserInfo and echo the request type back as the
				// message code, so the screen can tell them apart.
				case 112:
				case 113: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						GlobalVarible.UserInfo = gson.fromJson(result,
								ResponseUserInfo.class).data;
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendEmptyMessage(requesttype);
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
					}
				}
					break;
				// These types need no parsing: success echoes the request type as the message
				// code, and failure only toasts.
				case 124:
				case 520:
				case 915:
				case 916:
				case 1141:
				case 1142: {
					if (errorNo == 0) {
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendEmptyMessage(requesttype);
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
					}
				}
					break;
				// All five history list types use code 108 and carry the request type in arg1. On
				// error the same code is sent with obj left null, so a null obj marks the failure.
				case 115:
				case 116:
				case 117:
				case 118:
				case 119: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseHistoryTaskBean historyTaskInfo = gson
								.fromJson(result, ResponseHistoryTaskBean.class);
						Message msg = new Message();
						msg.what = 108;
						msg.obj = historyTaskInfo;
						msg.arg1 = requesttype;
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendMessage(msg);
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
						Message msg = new Message();
						msg.what = 108;
						msg.arg1 = requesttype;
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendMessage(msg);
					}
				}
					break;
				// Same pattern with code 109: the parsed bean on success, or a null obj after the
				// error toast.
				case 120: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseAllBeansBean allbeaninfo = gson.fromJson(result,
								ResponseAllBeansBean.class);
						Message msg = new Message();
						msg.what = 109;
						msg.obj = allbeaninfo;
						msg.arg1 = requesttype;
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendMessage(msg);
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
						Message msg = new Message();
						msg.what = 109;
						msg.arg1 = requesttype;
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendMessage(msg);
					}
				}
					break;
				// Same pattern with code 110 for both types.
				case 121:
				case 123: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseBeansDetailBean beansdetailinfo = gson
								.fromJson(result, ResponseBeansDetailBean.class);
						Message msg = new Message();
						msg.what = 110;
						msg.obj = beansdetailinfo;
						msg.arg1 = requesttype;
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendMessage(msg);
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
						Message msg = new Message();
						msg.what = 110;
						msg.arg1 = requesttype;
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendMessage(msg);
					}
				}
					break;
				// Same pattern with code 131 for both types.
				case 131:
				case 132: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseCreditDetailBean creditdetailinfo = gson
								.fromJson(result, ResponseCreditDetailBean.class);
						Message msg = new Message();
						msg.what = 131;
						msg.obj = creditdetailinfo;
						msg.arg1 = requesttype;
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendMessage(msg);
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
						Message msg = new Message();
						msg.what = 131;
						msg.arg1 = requesttype;
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendMessage(msg);
					}
				}
					break;
				// Same pattern, but msg.what is the request type itself, 133 or 134.
				case 133:
				case 134: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseMsgDetailBean msgDetail = gson.fromJson(result,
								ResponseMsgDetailBean.class);
						Message msg = new Message();
						msg.what = requesttype;
						msg.obj = msgDetail;
						msg.arg1 = requesttype;
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendMessage(msg);
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
						Message msg = new Message();
						msg.what = requesttype;
						msg.arg1 = requesttype;
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendMessage(msg);
					}
				}
					break;
				// Only success is signalled; errors for these two types pass without a toast or
				// message.
				case 135:
				case 136: {
					if (errorNo == 0) {
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendEmptyMessage(requesttype);
					}
				}
					break;
				// An error result here only toasts. The retry through requestCount happens only in
				// onFailure.
				case 1131: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						GlobalVarible.InviteInfo = gson.fromJson(result,
								ResponseBeansInviteInfo.class).data;
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendEmptyMessage(1131);
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
					}
				}
					break;
				// The three area levels each fill their own list (province, city, district), and
				// all signal code 103.
				case 1091: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						GlobalVarible.currentProvinceList = gson.fromJson(
								result, ResponseAreaBean.class).data;
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendEmptyMessage(103);
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
					}
				}
					break;
				case 1092: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						GlobalVarible.currentCityList = gson.fromJson(result,
								ResponseAreaBean.class).data;
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendEmptyMessage(103);
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
					}
				}
					break;
				case 1093: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						GlobalVarible.currentDistrictList = gson.fromJson(
								result, ResponseAreaBean.class).data;
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendEmptyMessage(103);
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
					}
				}
					break;
				// Replaces MainScenseList and signals 102, while type 105 signals 105 with the
				// list in obj.
				case 1051: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						GlobalVarible.MainScenseList = gson.fromJson(result,
								ResponseScenseBean.class).data;
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendEmptyMessage(102);
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
					}
				}
					break;
				// Replaces the stored scene list. When the new list has entries, the scensetable
				// rows are deleted and the new ones are inserted, so the table mirrors the latest
				// non-empty response.
				case 1053: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseScenseListBean currentscenselist = gson
								.fromJson(result, ResponseScenseListBean.class);
						GlobalVarible.CurrentScenseList = currentscenselist.data;
						// 如果不等于0代表有数据就要先删除已有的数据，之后再插入数据
						if (GlobalVarible.CurrentScenseList.size() > 0) {
							// 判断AppInit.helper是否为空
							if (AppInit.helper == null) {
								// The helper is created on first use with the current activity as
								// its context.
								AppInit.helper = new DatabaseHelper(NRBApplication.getCurrentActivity());
							}
							// 删除数据库中的数据
							AppInit.helper.delete("scensetable");
						}
						// With an empty list this loop runs zero times, so a helper that is still
						// null is never touched and the old rows stay.
						for (int i = 0; i < GlobalVarible.CurrentScenseList
								.size(); i++) {
							AppInit.helper.insert(GlobalVarible.CurrentScenseList
									.get(i));
						}
						// The fetch time is stored in milliseconds even when the list was empty,
						// and the preference key marks when the scene list was last loaded.
						SPUtils.put(AppContext.mApplication, "SP_KEY_GETTIME",
								System.currentTimeMillis());
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendEmptyMessage(1053);
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
					}
				}
					break;
				// After its own block, a 127 response also runs the 1052 block. On success the
				// handler gets 127 and then 1052, and on error errorMessage is toasted twice.
				case 127: {
					try {
						if (errorNo == 0) {
							Gson gson = NRBPackageBiz.getGson();
							ResponseScenseDetailBean currentscensedetail = gson
									.fromJson(result, ResponseScenseDetailBean.class);
							// The description is copied only when both data and scene exist;
							// otherwise the previous description stays, and 127 is still sent.
							if (currentscensedetail.data != null) {
								if (currentscensedetail.data.scene != null) {
									GlobalVarible.scenseDescription = currentscensedetail.data.scene.description;
								}
							}
							((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
									.sendEmptyMessage(127);
						} else {
							((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
									.sendEmptyMessage(127);
							AppContext.getCurrentActivity().toast(
									errorMessage);
						}
					} catch (Exception e) {
						// The exception is rethrown unchanged, so it reaches the outer catch at
						// the end of onSuccess.
						throw e;
					}
				}
					// continues with the 1052 handling
				case 1052: {
					try {
						if (errorNo == 0) {
							((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
									.sendEmptyMessage(1052);
						} else {
							AppContext.getCurrentActivity().toast(
									errorMessage);
						}
					} catch (Exception e) {
						throw e;
					}
				}
					break;
				// Sign-in: a success result counts only if its date field is non-empty. An empty
				// date gets the same 1220 message as an error, plus a fixed toast.
				case 122:
					try {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseDayBean responseDayBean = gson.fromJson(result,
								ResponseDayBean.class);
							if (!StringUtils.isEmpty(responseDayBean.data.date)) {
							((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendEmptyMessage(122);
						} else {
							((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
									.sendEmptyMessage(1220);
							AppContext.getCurrentActivity().toast("签到失败，请重试");
						}
					} else {
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendEmptyMessage(1220);
						AppContext.getCurrentActivity().toast(
								errorMessage);
					}
					} catch (Exception e) {
						throw e;
					}
					break;
				// An appversion of "0" means no update and gives 139. Any other value keeps the
				// download URL and gives 125, without comparing against the installed version as
				// type 140 does.
				case 125: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseAppVersionBean appVersion = gson.fromJson(
								result, ResponseAppVersionBean.class);
						if (!"0".equals(appVersion.data.appversion)) {
							GlobalVarible.apkUrl = appVersion.data.appurl;
							((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
									.sendEmptyMessage(125);
						} else {
							((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
									.sendEmptyMessage(139);
						}
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
					}
				}
					break;
				// Success is signalled 200 ms later, and errors are only toasted.
				case 511: {
					try {
						if (errorNo == 0) {
							((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
									.sendEmptyMessageDelayed(requesttype, 200);
						} else {
							AppContext.getCurrentActivity().toast(errorMessage);
						}
					} catch (Exception e) {
						throw e;
					}
				}
					break;

				// Result of one picture upload in the chain. The returned file id is appended to
				// the release, and the index of the image just sent sets the next step: index 0
				// gives step 1, index 1 gives step 2, index 2 gives step 3.
				case 307: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						UploadImageResponseBean uploadresult = gson.fromJson(
								result, UploadImageResponseBean.class);
						String imgUrl = uploadresult.data.fileid;
						switch (currentLoadingImage) {
						case 0:
							mRequestForHelpRelease.picturelist.add(imgUrl);
							requestStep = 1;
							break;
						case 1:
							mRequestForHelpRelease.picturelist.add(imgUrl);
							requestStep = 2;
							break;
						case 2:
							mRequestForHelpRelease.picturelist.add(imgUrl);
							requestStep = 3;
							break;
						// With no image in flight (index -1) nothing is appended and requestStep
						// keeps its value.
						default:
							break;
						}
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
						if (errorNo == 324) {
							((NRBBaseAty)AppContext.getCurrentActivity()).mHandler.sendEmptyMessage(324);
						}
						// An error result ends the chain so that forHelpUploadImg can start again.
						if (requestStep >= 0) {
							requestStep = -1;
						}
					}
					// The flags are cleared before the next step, because uploadIDPicture returns
					// without sending while imageUploading is true.
					resetImageUploadingState();
					// Only a positive step continues. Worked example with two bitmaps: index 0
					// succeeds and the step becomes 1, so bitmap 1 is uploaded; index 1 then sets
					// step 2, which equals the total, so the release is sent.
					if (UserService.requestStep > 0) {
						UserService.longUploadingStep(UserService.requestStep);
					}
				}
					break;
				case 140: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseAppVersionBean appVersion = gson.fromJson(
								result, ResponseAppVersionBean.class);
						// If either version is "0", the result is 139 without comparing. The
						// lowercased names are compared part by part between the dots, numerically
						// where both parts are numbers. An equal or higher local name gives 139; a
						// lower one gives 125.
						if (!"0".equals(appVersion.data.appversion)
								&& !"0".equals(GlobalVarible.USER_VERSIONNAME)) {
							// The download URL is stored before the comparison, so it is set even
							// when the result is 139.
							GlobalVarible.apkUrl = appVersion.data.appurl;
							// Worked example: local "1.2.10" against server "1.2.9" compares 10
							// with 9, which is positive, so 139. Local "1.2" against "1.2.1" pads
							// the local name with "0", compares 0 with 1, which is negative, so
							// 125.
							if (compareVersionNames(GlobalVarible.USER_VERSIONNAME.toLowerCase(),
											appVersion.data.appversion
													.toLowerCase()) >= 0) {
								((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
										.sendEmptyMessage(139);
							} else {
								((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
										.sendEmptyMessage(125);
							}
						} else {
							((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
									.sendEmptyMessage(139);
						}
					} else {
						// An error also ends with 139, the same code as when no update is needed.
						AppContext.getCurrentActivity().toast(errorMessage);
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendEmptyMessage(139);
					}
				}
					break;
				// Same parsing as the release branch. Error 1001 is forwarded, and other errors
				// close the progress dialog and toast.
				case 141: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseForHelpReleaseBean taskinfo = gson.fromJson(
								result, ResponseForHelpReleaseBean.class);
						String taskid = taskinfo.data.taskid;
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendEmptyMessage(141);
					} else {
						if (errorNo == 1001) {
							((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
									.sendEmptyMessage(1001);
						} else {
							NRBApplication.getCurrentActivity().cancelProgress();
							AppContext.getCurrentActivity().toast(errorMessage);
						}
					}
				}
					break;
				// 142 is sent whether or not the request succeeded, after a toast on error.
				case 142: {
					if (errorNo == 0) {
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendEmptyMessage(142);
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendEmptyMessage(142);
					}
				}
					break;
				// Both types report success under the single code 143.
				case 143:
				case 144: {
					if (errorNo == 0) {
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendEmptyMessage(143);
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
					}
				}
					break;
				case 145: {
					if (errorNo == 0) {
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendEmptyMessage(145);
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
					}
				}
					break;
				case 148: {
					if (errorNo == 0) {
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendEmptyMessage(148);
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
					}
				}
					break;
				// Only the first item's evaltype decides where the whole list goes: 0 goes to
				// currentOriginevalute0List with 129, 1 to the 1 list with 137, and 2 to the 2
				// list with 138. An empty list or any other evaltype sends nothing.
				case 129: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseDemandsOriginevaluateBean demandsOriginEvaluateList = gson
								.fromJson(
										result,
										ResponseDemandsOriginevaluateBean.class);
						if (demandsOriginEvaluateList.data.size() > 0) {
							int evaltype = demandsOriginEvaluateList.data.get(0).evaltype;
							if (evaltype == 0) {
								GlobalVarible.currentOriginevalute0List = demandsOriginEvaluateList.data;
								((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
										.sendEmptyMessage(129);
							} else if (evaltype == 1) {
								GlobalVarible.currentOriginevalute1List = demandsOriginEvaluateList.data;
								((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
										.sendEmptyMessage(137);
							} else if (evaltype == 2) {
								GlobalVarible.currentOriginevalute2List = demandsOriginEvaluateList.data;
								((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
										.sendEmptyMessage(138);
							}
						}
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
					}
				}
					break;
				// Unlike 129, each item is sorted by its own evaltype into three fresh lists, and
				// items with any other evaltype are dropped. An empty response keeps the old
				// lists, and no message is sent either way.
				case 147: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseDemandsOriginevaluateBean demandsOriginEvaluateList = gson
								.fromJson(
										result,
										ResponseDemandsOriginevaluateBean.class);
						if (demandsOriginEvaluateList.data.size() > 0) {
							GlobalVarible.currentOriginevalute0List = new ArrayList<>();
							GlobalVarible.currentOriginevalute1List = new ArrayList<>();
							GlobalVarible.currentOriginevalute2List = new ArrayList<>();
							for (int i = 0; i < demandsOriginEvaluateList.data
									.size(); i++) {
								int evaltype = demandsOriginEvaluateList.data
										.get(i).evaltype;
								if (evaltype == 0) {
									GlobalVarible.currentOriginevalute0List
											.add(demandsOriginEvaluateList.data
													.get(i));
								} else if (evaltype == 1) {
									GlobalVarible.currentOriginevalute1List
											.add(demandsOriginEvaluateList.data
													.get(i));
								} else if (evaltype == 2) {
									GlobalVarible.currentOriginevalute2List
											.add(demandsOriginEvaluateList.data
													.get(i));
								}
							}
						}
					}
				}
					break;
				// The inviter phone is overwritten only when the response has one, and 152 is sent
				// in both cases.
				case 152: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseGetInviterBean inviteinfo = gson.fromJson(
								result, ResponseGetInviterBean.class);
						if (inviteinfo != null && inviteinfo.data != null
								&& inviteinfo.data.inviterphone != null) {
							GlobalVarible.inviterPhone = inviteinfo.data.inviterphone;
						}
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendEmptyMessage(152);
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
					}
				}
					break;
				// Keeps the unread count. An error still sends 153, with the count unchanged.
				case 153: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseMsgUnreadBean msgunreadinfo = gson.fromJson(
								result, ResponseMsgUnreadBean.class);
						StaticVarible.unreadMsgNo = msgunreadinfo.data.count;
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendEmptyMessage(153);
					} else {
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendEmptyMessage(153);
					}
				}
					break;
				// Persists the login with the types from the response, and forwards error 324
				// after the toast.
				case 154: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseUserLoginBean loginInfo = gson.fromJson(result,
								ResponseUserLoginBean.class);
						AppInit.storeLoginInfo(loginInfo.data.userid,
								loginInfo.data.tokenid, loginInfo.data.usertype,
								loginInfo.data.usagetype);
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
						if (errorNo == 324) {
							((NRBBaseAty)AppContext.getCurrentActivity()).mHandler.sendEmptyMessage(324);
						}		
					}
				}
					break;
				// Only failure is signalled here, with a toast and message 155.
				case 155: {
					if (errorNo != 0) {
						AppContext.getCurrentActivity().toast(errorMessage);
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendEmptyMessage(155);
					}
				}
					break;
				// Keeps the registration status and signals 156.
				case 156: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseUserTypeBean loginInfo = gson.fromJson(result,
								ResponseUserTypeBean.class);
						GlobalVarible.registerstatus = loginInfo.data.registerstatus;
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendEmptyMessage(156);
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
					}
				}
					break;
				// Takes the value of the first config entry. An empty list throws there, and the
				// outer catch drops it without a message.
				case 157: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseConfigBean sceneid = gson.fromJson(result,
								ResponseConfigBean.class);
						GlobalVarible.wannengScenceId = sceneid.data.get(0).value;
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendEmptyMessage(157);
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
					}
				}
					break;
				// Passes the parsed news bean in obj under 158, with the request type in arg1.
				case 158: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseGetMainNewsBean mainnews = gson.fromJson(
								result, ResponseGetMainNewsBean.class);
						Message msg = new Message();
						msg.what = 158;
						msg.obj = mainnews;
						msg.arg1 = requesttype;
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendMessage(msg);
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
					}
				}
					break;
				// The body is parsed but not used; only the message code is sent.
				case 150: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseMsgDetailBean msgDetail = gson.fromJson(result,
								ResponseMsgDetailBean.class);
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendEmptyMessage(150);
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
					}
				}
					break;
				case 151: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseMsgDetailBean msgDetail = gson.fromJson(result,
								ResponseMsgDetailBean.class);
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendEmptyMessage(151);
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
					}
				}
					break;
				// Same as 158 but with the newer news bean. On error the toast is followed by
				// message 1590.
				case 159: 
				{
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseGetNewMainNewsBean mainnews = gson.fromJson(
								result, ResponseGetNewMainNewsBean.class);
						Message msg = new Message();
						msg.what = 159;
						msg.obj = mainnews;
						msg.arg1 = requesttype;
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendMessage(msg);
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
						.sendEmptyMessage(1590);
					}
				}
					break;
				// Same as 158, except that msg.what echoes the request type.
				case 160: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseGetMainNewsBean mainnews = gson.fromJson(
								result, ResponseGetMainNewsBean.class);
						Message msg = new Message();
						msg.what = requesttype;
						msg.obj = mainnews;
						msg.arg1 = requesttype;
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendMessage(msg);
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
					}
				}
					break;
				// Passes the search tops bean in obj under 161.
				case 161: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseGetSearchTopsBean searchtops = gson.fromJson(
								result, ResponseGetSearchTopsBean.class);
						Message msg = new Message();
						msg.what = 161;
						msg.obj = searchtops;
						msg.arg1 = requesttype;
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendMessage(msg);
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
					}
				}
					break;
				// Stores body.news from the search tops response, and sends 162 whether or not the
				// request succeeded.
				case 162: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseGetSearchTopsBean searchtops = gson.fromJson(
								result, ResponseGetSearchTopsBean.class);
						GlobalVarible.searchTops = searchtops.body.news;
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
					}
					((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
							.sendEmptyMessage(162);
				}
					break;
				// Gift list, code 163: the bean on success, or a null obj after the error toast.
				case 163: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseGiftListlBean giftlist = gson.fromJson(result,
								ResponseGiftListlBean.class);
						Message msg = new Message();
						msg.what = 163;
						msg.obj = giftlist;
						msg.arg1 = requesttype;
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendMessage(msg);
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
						Message msg = new Message();
						msg.what = 163;
						msg.arg1 = requesttype;
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendMessage(msg);
					}
				}
					break;
				// Gift detail uses the same success-or-null-obj pattern with code 164.
				case 164: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseGiftDetailBean giftdetailinfo
								= gson.fromJson(result,ResponseGiftDetailBean.class);
						Message msg = new Message();
						msg.what = 164;
						msg.obj = giftdetailinfo;
						msg.arg1 = requesttype;
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendMessage(msg);
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
						Message msg = new Message();
						msg.what = 164;
						msg.arg1 = requesttype;
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendMessage(msg);
					}
				}
					break;
				// Gift order list uses the same pattern with code 165.
				case 165: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseGiftOrdersListlBean giftordersslist = gson.fromJson(result,
								ResponseGiftOrdersListlBean.class);
						Message msg = new Message();
						msg.what = 165;
						msg.obj = giftordersslist;
						msg.arg1 = requesttype;
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendMessage(msg);
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
						Message msg = new Message();
						msg.what = 165;
						msg.arg1 = requesttype;
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendMessage(msg);
					}
				}
					break;
				// Gift order detail uses the same pattern with code 166.
				case 166:{
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseGiftOrdersDetaillBean giftordersdetail =gson.fromJson(result,
								ResponseGiftOrdersDetaillBean.class);
						Message msg = new Message();
						msg.what = 166;
						msg.obj = giftordersdetail;
						msg.arg1 = requesttype;
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendMessage(msg);
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
						Message msg = new Message();
						msg.what = 166;
						msg.arg1 = requesttype;
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendMessage(msg);
					}
				}
					break;
				// Keeps the hottest gifts from the bean's body field, and sends 167 in both cases.
				case 167:{
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseGiftListlBean giftlistinfo =gson.fromJson(result,
								ResponseGiftListlBean.class);
						GlobalVarible.giftHottest = giftlistinfo.body;
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendEmptyMessage(167);
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendEmptyMessage(167);
					}
				}
					break;
				// Keeps the site list, and sends 168 in both cases.
				case 168:{
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseSiteListBean siteresult =gson.fromJson(result,
								ResponseSiteListBean.class);
						GlobalVarible.siteList = siteresult.data;
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendEmptyMessage(168);
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendEmptyMessage(168);
					}
				}
					break;
				// Even with errorNo 0, the exchange counts as done only when salt is non-empty.
				// Success sends 169 with a text in obj; otherwise 1690 carries the failure text,
				// which includes errText when the body has one.
				case 169:{
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseCreateOrderBean createorderresult =gson.fromJson(result,
								ResponseCreateOrderBean.class);
						 if(!StringUtils.isEmpty(createorderresult.salt)){//兑换成功
							 Message msg=new Message();
							 msg.what=169;
							 msg.obj=new String("兑换成功");
							 msg.arg1=169;
							((NRBBaseAty)AppContext.getCurrentActivity()).mHandler.sendMessage(msg);
						 }else{
							 Message msg=new Message();
							 msg.what=1690;
							 msg.obj=new String("兑换失败"+createorderresult.errText);
							 msg.arg1=1690;
							((NRBBaseAty)AppContext.getCurrentActivity()).mHandler.sendMessage(msg);
						 }
					} else {
						Message msg=new Message();
						 msg.what=1690;
						 msg.obj=new String("兑换失败");
						 msg.arg1=1690;
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler.sendMessage(msg);
					}
				}
					break;
				// Both errorNo and the body's own errCode must be 0. OrderDetailAty opens, with
				// the order id under the "id" extra, only when the response has an order id, while
				// the success toast shows either way.
				case 170:{
					if (errorNo == 0) {
						Log.e("UPDATE_ORDER_STATUS", result);
						Gson gson = NRBPackageBiz.getGson();
						ResponseUpdateOrderStatusBean updateOrderStatusBean =gson.fromJson(result,
								ResponseUpdateOrderStatusBean.class);
						if(updateOrderStatusBean.errCode == 0){
							if(updateOrderStatusBean.data != null && !StringUtils.isEmpty(updateOrderStatusBean.data.orderid)){
								Intent intent = new Intent(AppContext.getCurrentActivity(), OrderDetailAty.class);
								intent.putExtra("id", updateOrderStatusBean.data.orderid);
								AppContext.getCurrentActivity().startActivity(intent);
							}
							AppContext.getCurrentActivity().toast("领取成功");
						}else{
							AppContext.getCurrentActivity().toast("领取失败"+updateOrderStatusBean.errText);
						}					
					} else {
						Log.e("UPDATE_ORDER_STATUS", result);
						AppContext.getCurrentActivity().toast("领取失败:"+errorMessage);
					}
				}
					break;
				// Keeps the fixed scene list and signals 510.
				case 510:{
					try {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseScenseBean senselistinfo =gson.fromJson(result,
								ResponseScenseBean.class);
						GlobalVarible.fixInfoList = senselistinfo.data;
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendEmptyMessage(510);
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
					}
					} catch (Exception e) {
						throw e;
					}
				}
					break;
				// Life parameters: the bean goes in obj under 912, but the message is sent only
				// after the icon map and onedaybean are filled.
				case 912: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseLifeParamBean lifelistresult =gson.fromJson(result,
								ResponseLifeParamBean.class);
						Message msg = new Message();
						msg.what = 912;
						msg.obj = lifelistresult;
						msg.arg1 = requesttype;
						if (lifelistresult != null && lifelistresult.data != null && lifelistresult.data.typelist != null) {
							GlobalVarible.lifeTypeList = lifelistresult.data.typelist;
							// 根据分辨率加载大小图片
							if(AppContext.getCurrentActivity().getResources().getDisplayMetrics().densityDpi == DisplayMetrics.DENSITY_XHIGH) {
								for (int i = 0; i < lifelistresult.data.typelist.size(); i++) {
									GlobalVarible.lifeTypeIconMap.put(lifelistresult.data.typelist.get(i).name, lifelistresult.data.typelist.get(i).smallimageurl);
								}
							} else {
								for (int i = 0; i < lifelistresult.data.typelist.size(); i++) {
									GlobalVarible.lifeTypeIconMap.put(lifelistresult.data.typelist.get(i).name, lifelistresult.data.typelist.get(i).bigimageurl);
								}
							}
							// A requirebeans value that is not an integer throws here, and then
							// message 912 is never sent.
							GlobalVarible.onedaybean = Integer.parseInt(lifelistresult.data.requirebeans);
						}	
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler.sendMessage(msg);
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
					}
				}
					break;
				// The load time is saved before parsing, so it is stored even if parsing then
				// fails. Both types fill lifeListInfos from the nested data.data and signal 914.
				case 504:
				case 914: {
					if (errorNo == 0) {
						SPUtils.put(AppContext.getCurrentActivity(), "SP_KEY_GET_LIFE_TIME",
								GlobalVarible.getLifeTime);
						Gson gson = NRBPackageBiz.getGson();
						GlobalVarible.lifeListInfos = gson.fromJson(result,
								ResponseNearLifeBean.class).data.data;
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendEmptyMessage(914);
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
					}
				}
					break;
				// Success is signalled 200 ms later; errors follow the 1001, 1111 and 1112 mapping
				// used for task details.
				case 926: {
					if (errorNo == 0) {
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendEmptyMessageDelayed(926, 200);
					} else {
						if (errorNo == 1001) {
							((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
									.sendEmptyMessage(1001);
						} else if (errorNo == 1111) {
							((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
									.sendEmptyMessage(1111);
						} else if (errorNo == 1112) {
							((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
									.sendEmptyMessage(1001);
						} else {
							AppContext.getCurrentActivity().toast(errorMessage);
						}
					}
				}
					break;
				// Success shows a fixed toast and then signals 128.
				case 128: {
					if (errorNo == 0) {
						AppContext.getCurrentActivity().toast("评论成功");
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
					    .sendEmptyMessage(128);
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
					}
				}
					break;
				// Maps the status string to a code: "1" gives 11021, "2" gives 11022, "3" gives
				// 11023, and any other value, null included, gives 11020.
				case 1102:{
					try {
						if (errorNo == 0) {
							Gson gson = NRBPackageBiz.getGson();
							ResponseStatusBean statusresult =gson.fromJson(result,
									ResponseStatusBean.class);
							String status = statusresult.data.status;
							if("1".equals(status)){
								((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendEmptyMessage(11021);
							}else if("2".equals(status)){
								((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendEmptyMessage(11022);
							}else if("3".equals(status)){
								((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendEmptyMessage(11023);
							}else{
								((NRBBaseAty)AppContext.getCurrentActivity()).mHandler
								.sendEmptyMessage(11020);
							}
						} else {
							AppContext.getCurrentActivity().toast(errorMessage);
						}
						} catch (Exception e) {
							throw e;
						}
				}
					break;
				// Success is only logged, and no message is sent.
				case 149: {
					if (errorNo == 0) {
						Log.i("REGISTER_DEVICE", result);
					}
				}
					break;
				// Each advertising type fills its own global list (1460, 1461, 1463, 1464) and
				// echoes its type as the message code.
				case 1460: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseGetAdvertisingsBean adver = gson.fromJson(result, ResponseGetAdvertisingsBean.class);
						GlobalVarible.currentAdvertisings = adver.data;
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler.sendEmptyMessage(1460);
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
					}
				}
					break;
				case 1461: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseGetAdvertisingsBean adver = gson.fromJson(result, ResponseGetAdvertisingsBean.class);
						GlobalVarible.middleAdvertisings = adver.data;
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler.sendEmptyMessage(1461);
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
					}
				}
					break;
				case 1463: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseGetAdvertisingsBean adver = gson.fromJson(result, ResponseGetAdvertisingsBean.class);
						GlobalVarible.voluteerAdvertisings = adver.data;
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler.sendEmptyMessage(1463);
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
					}
				}
					break;
				case 1464: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseGetAdvertisingsBean adver = gson.fromJson(result, ResponseGetAdvertisingsBean.class);
						GlobalVarible.nearlifeAdvertisings = adver.data;
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler.sendEmptyMessage(1464);
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
					}
				}
					break;
				// Only the first advertisement is kept. With none, nothing is stored and no
				// message is sent.
				case 1465: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseGetAdvertisingsBean adver = gson.fromJson(result, ResponseGetAdvertisingsBean.class);
						if(adver.data != null && adver.data.size() > 0) {
							// 默认只取一个主页广告
							GlobalVarible.mainAdvertising = adver.data.get(0);
							((NRBBaseAty)AppContext.getCurrentActivity()).mHandler.sendEmptyMessage(1465);
						}
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
					}
				}
					break;
				// The entry's value is itself a JSON string, so it is parsed a second time into
				// Value. An empty list leaves beanValue unchanged but still signals 1571.
				case 1571: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						String value;
						ResponseBeanConfigBean configBean = gson.fromJson(result, ResponseBeanConfigBean.class);
						if (configBean.data.size() > 0) {
							value = configBean.data.get(0).value;
							GlobalVarible.beanValue = NRBPackageBiz.getGson().fromJson(value, ResponseBeanConfigBean.Value.class);
						}
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler.sendEmptyMessage(1571);
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
					}
				}
					break;
				// Stores the first entry's value as the gift QR code rule, with no message.
				case 1572: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseBeanConfigBean bean = gson.fromJson(result, ResponseBeanConfigBean.class);
						if (bean.data.size() > 0) {
							GlobalVarible.gift_qrcode_rule = bean.data.get(0).value;
						}
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
					}
				}
					break;
				// The first entry's value is parsed again as JSON to get the share title and
				// content.
				case 1573: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseShareConfigBean bean = gson.fromJson(result, ResponseShareConfigBean.class);
						if (bean.data.size() > 0) {
							String value = bean.data.get(0).value;
							ResponseShareConfigBean.Value v = NRBPackageBiz.getGson().fromJson(value, ResponseShareConfigBean.Value.class);
							GlobalVarible.SHARE_TITLE = v.title;
						    GlobalVarible.SHARE_CONTENT = v.content;
						}
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler.sendEmptyMessage(1573);
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
					}
				}
					break;
				// Only the exact string "true" gives 15740. Any other value, an empty list or an
				// error gives 1574.
				case 1574: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseShareConfigBean bean = gson.fromJson(result, ResponseShareConfigBean.class);
						if (bean.data.size() > 0) {
							String value = bean.data.get(0).value;
							if("true".equals(value)){
								((NRBBaseAty)AppContext.getCurrentActivity()).mHandler.sendEmptyMessage(15740);
							}else{
								((NRBBaseAty)AppContext.getCurrentActivity()).mHandler.sendEmptyMessage(1574);
							}
						}else {
							((NRBBaseAty)AppContext.getCurrentActivity()).mHandler.sendEmptyMessage(1574);
						}
					} else {
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler.sendEmptyMessage(1574);
						AppContext.getCurrentActivity().toast(errorMessage);
					}
				}
				break;
			
// ******************************* 校园生活 ***********************************
				case 501: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseGetSchoolsBean resultinfo = gson.fromJson(result,ResponseGetSchoolsBean.class);
						GlobalVarible.campusListInfos = resultinfo.data.campusList;
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
					}
				}
					break;
				// Persists the login with usertype "0" and usagetype "1".
				case 502: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseUserLoginBean loginInfo = gson.fromJson(result,ResponseUserLoginBean.class);
						AppInit.storeLoginInfo(loginInfo.data.userid,loginInfo.data.tokenid, "0", "1");
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
					}
				}
					break;
				// Keeps the campus info and saves its curschoolid in preferences before signalling
				// 503.
				case 503: {
					try {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseGetSchoolInfoBean scholinfo = gson.fromJson(result,ResponseGetSchoolInfoBean.class);
						GlobalVarible.campusInfo = scholinfo.data;
						SPUtils.put(AppContext.mApplication, "SP_KEY_CURSCHOOLID", scholinfo.data.curschoolid);
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler.sendEmptyMessage(503);
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
					}
					} catch (Exception e) {
						throw e;
					}
				}
					break;
				// Commits the school chosen in GlobalVarible to preferences and to campusInfo.
				// campusInfo must already be set by type 503, since a null value throws here and
				// no message follows.
				case 515: {
					try {
					if (errorNo == 0) {
						SPUtils.put(AppContext.mApplication, "SP_KEY_CURSCHOOLID", GlobalVarible.chooseCurSchoolId);
						GlobalVarible.campusInfo.curschoolid = GlobalVarible.chooseCurSchoolId;
						GlobalVarible.campusInfo.curschoolname = GlobalVarible.chooseCurSchoolName;
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
					}
					} catch (Exception e) {
						throw e;
					}
				}
					break;
				// Fills only toHelpListInfos, unlike 104, and signals 101; the error handling
				// matches the release branches.
				case 508: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						GlobalVarible.toHelpListInfos = gson.fromJson(result, ResponseToHelp.class).data;
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler.sendEmptyMessage(101);
					} else {
						if (errorNo == 322) {
							((NRBBaseAty)AppContext.getCurrentActivity()).mHandler.sendEmptyMessage(322);
						} else {
							NRBApplication.getCurrentActivity().cancelProgress();
							AppContext.getCurrentActivity().toast(errorMessage);
						}
					}
				}
					break;
				case 509: {
					// 此接口不检查 errorNo
					Gson gson = NRBPackageBiz.getGson();
					// Success is signalled with code 925, the same code type 925 uses.
					GlobalVarible.toOrderDetailInfo = gson.fromJson(result, ResponseToOrderDetailBean.class).data;
					((NRBBaseAty)AppContext.getCurrentActivity()).mHandler.sendEmptyMessage(925);
				}
					break;
				// Passes the account check result in obj. After the error toast, auto-login moves
				// to LoginAty.
				case 512: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseCheckSocialAccountBean accountBean = gson.fromJson(result, ResponseCheckSocialAccountBean.class);
						Message msg = new Message();
						msg.what = 512;
						msg.obj = accountBean;
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler.sendMessage(msg);
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
						if (GlobalVarible.IS_AUTO_LOGIN) {
							NRBApplication.getCurrentActivity().skipActivity(NRBApplication.getCurrentActivity(), LoginAty.class);
						} else {
							AppContext.getCurrentActivity().toast(errorMessage);
						}
					}
				}
					break;
				// Same as 512 under code 513, but with no LoginAty redirect on error.
				case 513: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseCheckSocialAccountBean accountBean = gson.fromJson(result, ResponseCheckSocialAccountBean.class);
						Message msg = new Message();
						msg.what = 513;
						msg.obj = accountBean;
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler.sendMessage(msg);
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
					}
				}
					break;
				// Fills departmentInfos from the nested data.data, and sends no message.
				case 516: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseGetDepartmentsBean departmentsBean = gson.fromJson(result, ResponseGetDepartmentsBean.class);
						GlobalVarible.departmentInfos = departmentsBean.data.data;
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
					}
				}
					break;
				// Persists the login like type 502. On error it also signals 517 after the toast.
				case 517: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseUserLoginBean loginInfo = gson.fromJson(result,ResponseUserLoginBean.class);
						AppInit.storeLoginInfo(loginInfo.data.userid,loginInfo.data.tokenid, "0", "1");
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler.sendEmptyMessage(517);
					}
				}
					break;
				// Matches each server entry's id to one global address. An entry whose id matches
				// none is ignored, and a repeated id overwrites the earlier address.
				case 518: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseGetServersBean serversBean = gson.fromJson(result, ResponseGetServersBean.class);
						GlobalVarible.serverInfos = serversBean.data.data;
						// A plain default Gson, separate from the shared one, used only for the
						// extrainfo strings.
						Gson gsonex = new GsonBuilder().create();
						for (ResponseGetServersBean.GetServersInfo server : GlobalVarible.serverInfos) {
							if ("com.uwan.nrb.controller.mobile".equals(server.id)) {
								GlobalVarible.wmxt_url = server.address;
								if (!hasScheme(GlobalVarible.wmxt_url)) {
									GlobalVarible.wmxt_url = "http://" + GlobalVarible.wmxt_url;
								}
							} else if ("com.uwan.nrb.model.po".equals(server.id)) {
								// 直播
								GlobalVarible.live_url = server.address;
								if (!hasScheme(GlobalVarible.live_url)) {
									GlobalVarible.live_url = "http://" + GlobalVarible.live_url;
								}
							} else if ("com.uwan.nrb.model.po".equals(server.id)) {
								GlobalVarible.szzx_url = server.address;
								if (!hasScheme(GlobalVarible.szzx_url)) {
									GlobalVarible.szzx_url = "http://" + GlobalVarible.szzx_url;
								}
							} else if ("com.wmxt.news.pics".equals(server.id)) {
								// 实时拍
								GlobalVarible.ssp_url = server.address;
								if (!hasScheme(GlobalVarible.ssp_url)) {
									GlobalVarible.ssp_url = "http://" + GlobalVarible.ssp_url;
								}
							} else if ("hbxt.zhiyuanyun.com".equals(server.id)) {
								GlobalVarible.zyz_url = server.address;
								if (!hasScheme(GlobalVarible.zyz_url)) {
									GlobalVarible.zyz_url = "http://" + GlobalVarible.zyz_url;
								}
							} else if ("com.wmxt.news.top".equals(server.id)) {
								// 首页新闻
								GlobalVarible.syxw_url = server.address;
								if (!hasScheme(GlobalVarible.syxw_url)) {
									GlobalVarible.syxw_url = "http://" + GlobalVarible.syxw_url;
								}
							} else if ("com.wmxt.news.topcollection".equals(server.id)) {
								// 新的首页新闻ID
								GlobalVarible.new_syxw_url = server.address;
								if (!hasScheme(GlobalVarible.new_syxw_url)) {
									GlobalVarible.new_syxw_url = "http://" + GlobalVarible.new_syxw_url;
								}
							} else if ("com.wmxt.news.searchlist".equals(server.id)) {
								// 搜索列表
								GlobalVarible.search_list_url = server.address;
								if (!hasScheme(GlobalVarible.search_list_url)) {
									GlobalVarible.search_list_url = "http://" + GlobalVarible.search_list_url;
								}
							} else if ("com.wmxt.news.searchtop".equals(server.id)) {
								// 搜索热搜词
								GlobalVarible.search_top_url = server.address;
								if (!hasScheme(GlobalVarible.search_top_url)) {
									GlobalVarible.search_top_url = "http://" + GlobalVarible.search_top_url;
								}
							}  else if ("com.wxmt.news.pics.api".equals(server.id)) {
								// 实时拍按钮请求地址
								GlobalVarible.ssp_api_url = server.address;
								if (!hasScheme(GlobalVarible.ssp_api_url)) {
									GlobalVarible.ssp_api_url = "http://" + GlobalVarible.ssp_api_url;
								}
							}  else if ("com.wmxt.thumbup".equals(server.id)) {
								// 点赞
								GlobalVarible.wwdz_url = server.address;
								if (!hasScheme(GlobalVarible.wwdz_url)) {
									GlobalVarible.wwdz_url = "http://" + GlobalVarible.wwdz_url;
								}
							} else if ("com.wmxt.thumbup.list".equals(server.id)) {
								// 点赞网页
								GlobalVarible.wwdz_webpage_url = server.address;
								if (!hasScheme(GlobalVarible.wwdz_webpage_url)) {
									GlobalVarible.wwdz_webpage_url = "http://" + GlobalVarible.wwdz_webpage_url;
								}
							} else if ("com.wmxt.news.gyxc".equals(server.id)) {
								GlobalVarible.gyxc_url = server.address;
								if (!hasScheme(GlobalVarible.gyxc_url)) {
									GlobalVarible.gyxc_url = "http://" + GlobalVarible.gyxc_url;
								}
							} else if ("com.wmxt.news.czdt".equals(server.id)) {
								GlobalVarible.ccdt_url = server.address;
								if (!hasScheme(GlobalVarible.ccdt_url)) {
									GlobalVarible.ccdt_url = "http://" + GlobalVarible.ccdt_url;
								}	
							} else if ("com.wmxt.zhiyuandongtai".equals(server.id)) {
								GlobalVarible.dongtai_url = server.address;
								if (!hasScheme(GlobalVarible.dongtai_url)) {
									GlobalVarible.dongtai_url = "http://" + GlobalVarible.dongtai_url;
								}	
								// If extrainfo cannot be parsed, the previous dongtai_info stays
								// in place.
								try {
									GlobalVarible.dongtai_info = 
											gsonex.fromJson(server.extrainfo, ResponseExtraInfoBean.class);	
								} catch (Exception e) {
									// 附加信息解析失败时忽略
								}
							}  else if ("hbxt.zhiyuanyun.com.register".equals(server.id)) {
								GlobalVarible.register_url = server.address;
								if (!hasScheme(GlobalVarible.register_url)) {
									GlobalVarible.register_url = "http://" + GlobalVarible.register_url;
								}	
								try {
									GlobalVarible.register_info = 
											gsonex.fromJson(server.extrainfo, ResponseExtraInfoBean.class);	
								} catch (Exception e) {
									// 附加信息解析失败时忽略
								}
							} else if ("hbxt.zhiyuanyun.com.projects".equals(server.id)) {
								GlobalVarible.project_url = server.address;
								if (!hasScheme(GlobalVarible.project_url)) {
									GlobalVarible.project_url = "http://" + GlobalVarible.project_url;
								}
								try {
									GlobalVarible.project_info = 
											gsonex.fromJson(server.extrainfo, ResponseExtraInfoBean.class);	
								} catch (Exception e) {
									// 附加信息解析失败时忽略
								}
							} else if ("com.wmxt.news.gysp".equals(server.id)) {
								GlobalVarible.gysp_url = server.address;
								if (!hasScheme(GlobalVarible.gysp_url)) {
									GlobalVarible.gysp_url = "http://" + GlobalVarible.gysp_url;
								}									
							} else if ("com.wmxt.news.gyhb".equals(server.id)) {
								GlobalVarible.gyhb_url = server.address;
								if (!hasScheme(GlobalVarible.gyhb_url)) {
									GlobalVarible.gyhb_url = "http://" + GlobalVarible.gyhb_url;
								}									
							} else if ("com.wmxt.news.livepb".equals(server.id)) {
								// 直播回放
								GlobalVarible.zbhf_url = server.address;
								if (!hasScheme(GlobalVarible.zbhf_url)) {
									GlobalVarible.zbhf_url = "http://" + GlobalVarible.zbhf_url;
								}									
							} else if ("com.wmxt.tvchannellist".equals(server.id)) {
								// 电视直播频道
								GlobalVarible.get_channel_url = server.address;
								// The raw extrainfo string is kept unparsed, and no scheme is
								// added to this address.
								GlobalVarible.get_channel_json = server.extrainfo;
							}
						}
						// The screen that asked (ZYZAty) draws its rows from these addresses.
						if (AppContext.getCurrentActivity() instanceof NRBBaseAty) {
							((NRBBaseAty) AppContext.getCurrentActivity()).mHandler.sendEmptyMessage(518);
						}
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
					}
				}
					break;
				// 521 is sent in both cases; an error first sends 404 after the toast.
				case 521: {
					try {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseGetAppTitleBean resultinfo = gson.fromJson(result, ResponseGetAppTitleBean.class);
						GlobalVarible.appTitles = resultinfo.data;
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
						((NRBBaseAty) AppContext.getCurrentActivity()).mHandler.sendEmptyMessage(404);
					}
					((NRBBaseAty)AppContext.getCurrentActivity()).mHandler.sendEmptyMessage(521);
					} catch (Exception e) {
						throw e;
					}
				}
					break;
				// Fills the nearby campus list and signals 514.
				case 514: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseGetSchoolsBean resultinfo = gson.fromJson(result,ResponseGetSchoolsBean.class);
						GlobalVarible.curCampusListInfos = resultinfo.data.campusList;
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler.sendEmptyMessage(514);
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
					}
				}
					break;
				// Stores the session key in GlobalVarible and in preferences, then re-persists the
				// login from GlobalVarible.loginInfo, which must already be set, for example by
				// type 101.
				case 519: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseWMXTLoginBean loginInfo = gson.fromJson(result,ResponseWMXTLoginBean.class);
						GlobalVarible.USER_SESSIONKEY = loginInfo.body;
						SPUtils.put(AppContext.mApplication, "SP_KEY_USER_SESSIONKEY", GlobalVarible.USER_SESSIONKEY);
						AppInit.storeLoginInfo(GlobalVarible.loginInfo.userid,
								GlobalVarible.loginInfo.tokenid,
								GlobalVarible.loginInfo.usertype,
								GlobalVarible.loginInfo.usagetype);
					} else {
						((NRBBaseAty) AppContext.getCurrentActivity()).cancelProgress();
						if (GlobalVarible.IS_AUTO_LOGIN) {
							NRBApplication.getCurrentActivity().skipActivity(NRBApplication.getCurrentActivity(), LoginAty.class);
						} else {
							AppContext.getCurrentActivity().toast(errorMessage);	
							if (errorNo == 324) {
								((NRBBaseAty) AppContext.getCurrentActivity()).mHandler.sendEmptyMessage(324);
							}
						}
					}
				}
					break;
				case 918: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						// The body is parsed straight as MsgData, with no wrapper, to read the
						// count. An error sends 153 instead of 918.
						StaticVarible.unreadLifeNo = gson.fromJson(result,
								ResponseMsgUnreadBean.MsgData.class).count;
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler.sendEmptyMessage(918);
					} else {
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler.sendEmptyMessage(153);
					}
				}
					break;
				// The category list is announced on EventBus as RefreshEvent 919 instead of
				// through mHandler.
				case 919: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseCategorysBean resultinfo = gson.fromJson(result,ResponseCategorysBean.class);
						GlobalVarible.categoryInfos = resultinfo.data;
						EventBus.getDefault().post(new RefreshEvent(919));
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
					}
				}
					break;
				// Goods are announced the same way, as RefreshEvent 920, after filling goodInfos
				// from data.data.
				case 920: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseGoodsBean resultinfo = gson.fromJson(result,ResponseGoodsBean.class);
						GlobalVarible.goodInfos = resultinfo.data.data;
						EventBus.getDefault().post(new RefreshEvent(920));
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
					}
				}
					break;
				// Same handling as the release branch for 106 and 507, sending 105 on success.
				case 922:{
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseForHelpReleaseBean taskinfo = gson.fromJson(result, ResponseForHelpReleaseBean.class);
						String taskid = taskinfo.data.taskid;
						((NRBBaseAty) AppContext.getCurrentActivity()).mHandler.sendEmptyMessage(105);
					} else {
						if (errorNo == 322) {
							((NRBBaseAty)AppContext.getCurrentActivity()).mHandler.sendEmptyMessage(322);
						} else {
							NRBApplication.getCurrentActivity().cancelProgress();
							AppContext.getCurrentActivity().toast(errorMessage);
						}
					}
				}
				break;
				// Keeps the shop list and signals 923; error 1102 is forwarded.
				case 923: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseGetShops shopinfo = gson.fromJson(result, ResponseGetShops.class);
						GlobalVarible.shopListInfos = shopinfo.data;
						((NRBBaseAty) AppContext.getCurrentActivity()).mHandler.sendEmptyMessage(923);
					} else {
						if (errorNo == 1102) {
							((NRBBaseAty)AppContext.getCurrentActivity()).mHandler.sendEmptyMessage(1102);
						} else {
							AppContext.getCurrentActivity().toast(errorMessage);
						}
					}
				}
					break;
				// Fills only ordersListInfos, unlike 104, and signals 924.
				case 924: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseToHelp mResponseToHelp = gson.fromJson(result,ResponseToHelp.class);
						GlobalVarible.ordersListInfos = mResponseToHelp.data;
						((NRBBaseAty)AppContext.getCurrentActivity()).mHandler.sendEmptyMessage(924);
					} else {
						if (errorNo == 1102) {
							((NRBBaseAty)AppContext.getCurrentActivity()).mHandler.sendEmptyMessage(1102);
						} else {
							AppContext.getCurrentActivity().toast(errorMessage);
						}
					}
				}
					break;
				// Keeps the order detail and signals 925; 1111 stays 1111 and 1112 becomes 1001.
				case 925: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseToOrderDetailBean detailBean = gson.fromJson(result, ResponseToOrderDetailBean.class);
						GlobalVarible.toOrderDetailInfo = detailBean.data;
						((NRBBaseAty) AppContext.getCurrentActivity()).mHandler.sendEmptyMessage(925);
					} else {
						if (errorNo == 1111) {
							((NRBBaseAty)AppContext.getCurrentActivity()).mHandler.sendEmptyMessage(1111);
						} else if (errorNo == 1112) {
							((NRBBaseAty)AppContext.getCurrentActivity()).mHandler.sendEmptyMessage(1001);
						} else {
							AppContext.getCurrentActivity().toast(errorMessage);
						}
					}
				}
					break;
				// Passes the parsed menus in obj under 505.
				case 505: {
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseCampusFoodMenus menus = gson.fromJson(result, ResponseCampusFoodMenus.class);
						Message msg = new Message();
						msg.what = 505;
						msg.obj = menus;
						((NRBBaseAty) AppContext.getCurrentActivity()).mHandler.sendMessage(msg);
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
					}
				}
					break;
				// Passes the parsed foods in obj under 506.
				case 506: {	
					if (errorNo == 0) {
						Gson gson = NRBPackageBiz.getGson();
						ResponseCampusFoods foods = gson.fromJson(result, ResponseCampusFoods.class);
						Message msg = new Message();
						msg.what = 506;
						msg.obj = foods;
						((NRBBaseAty) AppContext.getCurrentActivity()).mHandler.sendMessage(msg);
					} else {
						AppContext.getCurrentActivity().toast(errorMessage);
					}
				}
					break;
				// Unknown request types are ignored.
				default:
					break;
				}
			} catch (Exception e) {
				// The test matches the exception's text rather than its type, so only a Gson
				// syntax failure signals 404.
				if(e.toString().contains("JsonSyntaxException"))
				((NRBBaseAty) AppContext.getCurrentActivity()).mHandler.sendEmptyMessage(404);
			}
		}
	}

	/**
	 * 短信验证码登录
	 * @param phoneNum
	 * @param code
	 */
	public static void codeLogin(String phoneNum, String code){
		// Every request method passes a new UserCallBack, so the callback keeps no per-request
		// state; the response arrives in onSuccess under the type NRBPackageBiz assigns.
		NRBPackageBiz.codeLogin(phoneNum, code, new UserCallBack());
	}
	
	/**
	 * 初始密码
	 * @param phoneNum
	 * @param code
	 */
	public static void initPassword(String phoneNum, String code){
		NRBPackageBiz.initPassword(phoneNum, code, new UserCallBack());
	}
	
	/**
	 * 用户登陆
	 * @param phoneNum
	 * @param psd
	 * @param deviceId
	 */
	public static void userLogin(String phoneNum,String psd,String deviceId){
		// The school choice flag is cleared before the login request is sent.
		GlobalVarible.hasChooseSchool = false;
		NRBPackageBiz.userLogin(phoneNum, psd,deviceId, new UserCallBack());
	}
	
	/**
	 * 用户登陆
	 * @param phoneNum
	 * @param psd
	 */
	public static void wmxtLogin(String phoneNum,String psd){
		NRBPackageBiz.wmxtLogin(phoneNum, psd, new UserCallBack());
	}
	
	/**
	 * 注册
	 * @param phoneNum
	 * @param psd
	 */
	public static void userRegister(String phoneNum,String psd, String verifyCode,String reallyName,String inviterPhone,String certificateNo,int accountType){
		NRBPackageBiz.userRegister(phoneNum, psd, verifyCode, reallyName, inviterPhone,certificateNo, accountType,new UserCallBack());
	}
	/**
	 * 校园生活注册
	 * @param phoneNum
	 * @param psd
	 */
	public static void schoolRegister(String phoneNum, String psd, String verifyCode, String schoolName,
									  String reallyName, String certificateNo, String inviterPhone, String dormitoryInfo, int accountType){
		NRBPackageBiz.schoolRegister(phoneNum, psd, verifyCode, schoolName, reallyName, certificateNo, inviterPhone, dormitoryInfo, accountType,new UserCallBack());
	}
	/**
	 * 校园生活注册
	 * @param phoneNum
	 * @param psd
	 */
	public static void wmxtRegister(String phoneNum, String psd, String verifyCode, String schoolName,
									  String reallyName, String certificateNo, String graduationTime, String inviterPhone, int usageType){
		NRBPackageBiz.wmxtRegister(phoneNum, psd, verifyCode, schoolName, reallyName, certificateNo, graduationTime, inviterPhone, usageType,new UserCallBack());
	}

	/**获取学校列表
	 * 
	 * @param campuspname 搜索关键字
	 * @param accountType 用户类型
	 */
	public static void getSchoolList(String campuspname, int accountType) {
		NRBPackageBiz.getSchoolList(campuspname, accountType,new UserCallBack());
	}

	/**获取院系
	 *
	 */
	public static void getDepartments() {
		NRBPackageBiz.getDepartments(new UserCallBack());
	}

	public static void getServersList() {
		NRBPackageBiz.getServersList(new UserCallBack());
	}

	public static void getAppTitle() {
		NRBPackageBiz.getAppTitle(new UserCallBack());
	}

	public static void getCurSchoolList(double latitude, double longitude) {
		NRBPackageBiz.getCurSchoolList(latitude, longitude, new UserCallBack());
	}

	public static void modifySchoolInfo(String schoolId) {
		NRBPackageBiz.modifySchoolInfo(schoolId, new UserCallBack());
	}

	public static void addAppraise(String content, boolean isGood) {
		NRBPackageBiz.addAppraise(content, isGood, new UserCallBack());
	}

	public static void getSchoolInfo() {
		NRBPackageBiz.getSchoolInfo(new UserCallBack());
	}
	
	/**
	 * 
	 * @param phoneNum
	 */
	public static void checkphone(String phoneNum){
		NRBPackageBiz.checkphone(phoneNum, new UserCallBack());
	}
	
	/**
	 * 
	 * @param phoneNum
	 * @param verificationCode
	 * @param newPassword
	 */
	public static void userForgetPasswork(String phoneNum,String verificationCode,String newPassword){
		NRBPackageBiz.userForgetPW(phoneNum, verificationCode, newPassword, new UserCallBack());
	}
	/**
	 * 
	 * @param newPhoneNum
	 * @param verificationCode
	 * @param password
	 */
	public static void updatePhone(String newPhoneNum,String verificationCode,String password){
		NRBPackageBiz.updatePhone(newPhoneNum, verificationCode, password, new UserCallBack());
	}
	
	/**
	 * 
	 * @param password
	 * @param newPsd
	 * @param verifyCode
	 */
	public static void updatePsd(String password,String newPsd, String verifyCode){
		NRBPackageBiz.updatePsd(password, newPsd, verifyCode, new UserCallBack());
	}
	
	/**
	 * 身份证认证
	 */
	public static void checkIDCertify(){
		NRBPackageBiz.checkIDCertify(new UserCallBack());
	}
	
	/**
	 * 
	 * @param openId
	 * @param accountType
	 */
	public static void checkSocialAccount(String openId,String accountType){
		NRBPackageBiz.checkSocialAccount(openId, accountType, new UserCallBack());
	}
	
	/**
	 * 
	 * @param openId
	 * @param accountType
	 * @param nickName
	 * @param headerImgeUrl
	 * @param gender
	 * @param phoneNum
	 * @param verficationCode
	 * @param password
	 * @param unionid
	 * @param bindtype
	 */
	public static void bindingAccount(String openId,String accountType,String nickName,String headerImgeUrl,String gender,String phoneNum,String verficationCode,String password,
            String unionid,String bindtype){
		NRBPackageBiz.bindingAccount(openId, accountType, nickName, headerImgeUrl, gender, phoneNum, verficationCode, password, unionid, bindtype,new UserCallBack());
	}
	
	public static void verifycode(String phonenum,int verifytype){
		NRBPackageBiz.verifyCode(phonenum, verifytype, new UserCallBack());
	}
 
	/**
	 * 求助列表
	 * @param pageIndex
	 * @param pageSize
	 */
	public static void toHelpListInfo(float latitude,float longitude,String categoryid,int pageIndex,int pageSize){
		NRBPackageBiz.toHelpListInfo(latitude, longitude, categoryid, pageIndex, pageSize,new UserCallBack());
	}
	
	/**
	 * 商圈
	 * @param pageIndex
	 * @param pageSize
	 */
	public static void getShopsInfo(float latitude,float longitude,String categoryid,int pageIndex,int pageSize){
		NRBPackageBiz.getShopsInfo(latitude, longitude, categoryid, pageIndex, pageSize,new UserCallBack());
	}
	
	/**
	 * 
	 * @param latitude
	 * @param longitude
	 * @param pageIndex
	 * @param pageSize
	 */
	public static void getOrdersInfo(float latitude,float longitude,String categoryid,int pageIndex,int pageSize){
		NRBPackageBiz.getOrdersInfo(latitude, longitude, categoryid, pageIndex, pageSize,new UserCallBack());
	}
	
	/**
	 * 
	 * @param latitude
	 * @param longitude
	 * @param pageIndex
	 * @param pageSize
	 */
	public static void lifeListInfo(float latitude,float longitude,int pageIndex,int pageSize,String typeid,String type){
		NRBPackageBiz.lifeListInfo(latitude, longitude, pageIndex, pageSize,typeid,type,new UserCallBack());
	}
	
	public static void getCategorys(double latitude,double longitude){
		NRBPackageBiz.getCategorys(latitude,longitude,new UserCallBack());
	}
	
	public static void getAllGoods(double latitude,double longitude,String categoryid,String type,String attr,int pageIndex,int pageSize){
		NRBPackageBiz.getAllGoods(latitude,longitude,categoryid,type,attr,pageIndex,pageSize,new UserCallBack());
	}
	
	public static void getSenesList(){
		NRBPackageBiz.getScensesList(new UserCallBack());
	}
	/**
	 * 
	 * @param sceneId
	 */
	public static void getSenesDetail(String sceneId){
		NRBPackageBiz.getScensesDetail(sceneId, new UserCallBack());
	}
	
	public static void getSensesDelete(String sceneId){
		NRBPackageBiz.getSensesDelete(sceneId, new UserCallBack());
	}
	
	public static void registerDevice(String DeviceSign){
		NRBPackageBiz.registerDevice(DeviceSign,new UserCallBack());
	}
	
	public static void getSensesAdd(String sceneId, String fixinfoIds){
		NRBPackageBiz.getSensesAdd(sceneId, fixinfoIds, new UserCallBack());
	}
	
	public static void getSenseAll(){
		NRBPackageBiz.getSenseAll(new UserCallBack());
	}
	
	public static void getConfigInfo(String key){
		NRBPackageBiz.getConfigInfo(key, new UserCallBack());
	}
	
	public static void getUserInfo(){
		NRBPackageBiz.getUserInfo(new UserCallBack());
	}
	
	public static void getUserCenterInfo(){
		NRBPackageBiz.getUserCenterInfo(new UserCallBack());
	}
	/**
	 * 获取邀请码信息
	 */
	public static void getInvitationInfo(){
		NRBPackageBiz.getInvitationInfo(new UserCallBack());
	}

	public static void updateUserPhoto(String img){
		NRBPackageBiz.updateUserPhoto(img, new UserCallBack());
	}
	
	public static void updateUserNickname(String nickname){
		NRBPackageBiz.updateUserNickName(nickname, new UserCallBack());
	}
	
	public static void getProviceList(){
		NRBPackageBiz.getProviceList(new UserCallBack());
	}

	/**
	 * 市级别查询
	 * @param pid
	 * 		   请求区域的父区域
	 */
	public static void getCityList(int pid){
		NRBPackageBiz.getCityList(pid, new UserCallBack());
	}

	/**
	 * 区县级别查询
	 * @param cid
	 * 		   请求区域的父区域
	 */
	public static void getDistrictList(int cid){
		NRBPackageBiz.getDistrictList(cid, new UserCallBack());
	}

	public static void getCampusFoodStores(String schoolId) {
		NRBPackageBiz.getCampusFoodStores(schoolId, new UserCallBack());
	}
	
	public static void getCampusFoodMenus(String storeId) {
		NRBPackageBiz.getCampusFoodMenus(storeId, new UserCallBack());
	}
	
	public static void forCampusGoodRelease(RequestForSchoolGoodRelease releaseBean) {
		NRBPackageBiz.forCampusGoodRelease(releaseBean, new UserCallBack());
	}
	public static void getCampusOrderList() {
		NRBPackageBiz.getCampusOrderList(new UserCallBack());
	}
	public static void getCampusOrderDetail(String orderid,String type) {
		NRBPackageBiz.getCampusOrderDetail(orderid, type, new UserCallBack());
	}
	public static void updateUserSchoolInfo(RequestUpdateSchoolInfo bean) {
		NRBPackageBiz.updateUserSchoolInfo(bean, new UserCallBack());
	}
	public static void getNewestversion(){
		NRBPackageBiz.getNewestVersion(new UserCallBack());
	}
	public static void getInviter(){
		NRBPackageBiz.getInviter(new UserCallBack());
	}
	public static void getAreaByLocation(double lat,double lng){
		NRBPackageBiz.getAreaByLocation(lat, lng, new UserCallBack());
	}
	
	/**
	 * An instance getter over a static field, so every instance returns the same bean.
	 */
	public UploadImageRequestBean getImgRequestBean() {
		return imgRequestBean;
	}

	public RequestForHelpRelease getRequestForHelpRelease() {
		return mRequestForHelpRelease;
	}

	/**
	 * Replaces the static release bean for all instances and for any chain that is running.
	 */
	public void setRequestForHelpRelease(RequestForHelpRelease mRequestForHelpRelease) {
		UserService.mRequestForHelpRelease = mRequestForHelpRelease;
	}
	
	public static void downloadApp(String address){
		NRBPackageBiz.downloadApp(address, new UserCallBack());
	}
	
	public static void downloadFile(String address, String tag){
		NRBPackageBiz.downloadFile(address, tag, new UserCallBack());
	}
	
	/**
	 * 上传求助图片，全部上传完成后发布或更新求助
	 * @param cachupdateid 需要更新的任务id，为空则新发布
	 * @param paths 已有图片
	 * @param bmps 待上传图片
	 */
	public void forHelpUploadImg(String cachupdateid,String[] paths,Bitmap [] bmps){
		// Only one upload chain may run; requestStep returns to -1 when a chain ends or fails.
		if (-1 != requestStep) {
			AppContext.getCurrentActivity()
					.toast("已经在进行一个求助发布，请稍后再试。");
			return;
		}
		// Existing picture paths go first, ahead of the file ids that later uploads append. paths
		// must not be null.
		for (int i = 0; i < paths.length; i++) {
			mRequestForHelpRelease.picturelist.add(paths[i]);
		}
		cachUpdateId = cachupdateid;
		cachedbmps = bmps;
		// Only indexes 0 to 2 are uploaded. With four or more bitmaps, the third upload's response
		// sets step 3, which sends the release.
		requesttotalStep = cachedbmps.length;
		// With no bitmaps, the release or update is sent at once, without the chain.
		if (cachedbmps.length != 0) {
			requestStep = 0;
			longUploadingStep(0);
		} else {
			if (StringUtils.isEmpty(cachUpdateId)) {
				NRBPackageBiz.forHelpRelease(mRequestForHelpRelease,
						new UserCallBack());
			} else {
				updateHelpRelease(cachUpdateId,
						mRequestForHelpRelease);
			}
		}
	}
	/**
	 * Step n either sends the release, when n equals the bitmap count, or uploads bitmap n. Worked
	 * example with one bitmap: step 0 uploads it, its response sets step 1, and step 1 with a
	 * total of 1 sends the release.
	 */
	private static void longUploadingStep(int step) {
		switch (step) {
		case 0:
			// A failed start resets requestStep so that a new chain can begin.
			if (!safelyUploadingImage("idpic1.jpg", cachedbmps[0], 0))
				requestStep = -1;
			break;
		case 1:
			if (requesttotalStep == 1) {
				// The chain is marked finished before the release is sent, and the user id is
				// filled in just before sending.
				requestStep = -1;
				mRequestForHelpRelease.userid = GlobalVarible.USER_ID;
				if (StringUtils.isEmpty(cachUpdateId)) {
					NRBPackageBiz.forHelpRelease(mRequestForHelpRelease,
							new UserCallBack());
				} else {
					updateHelpRelease(cachUpdateId,
							mRequestForHelpRelease);
				}
			} else {
				if (!safelyUploadingImage("idpic2.jpg", cachedbmps[1], 1))
					requestStep = -1;
			}
			break;
		case 2:
			if (requesttotalStep == 2) {
				requestStep = -1;
				mRequestForHelpRelease.userid = GlobalVarible.USER_ID;
				if (StringUtils.isEmpty(cachUpdateId)) {
					NRBPackageBiz.forHelpRelease(mRequestForHelpRelease,
							new UserCallBack());
				} else {
					updateHelpRelease(cachUpdateId,
							mRequestForHelpRelease);
				}
			} else {
				if (!safelyUploadingImage("idpic3.jpg", cachedbmps[2], 2))
					requestStep = -1;
			}
			break;
		// Reached after the third upload's response; it always sends the release or update.
		case 3:
			requestStep = -1;
			mRequestForHelpRelease.userid = GlobalVarible.USER_ID;
			if (StringUtils.isEmpty(cachUpdateId)) {
				NRBPackageBiz.forHelpRelease(mRequestForHelpRelease,
						new UserCallBack());
			} else {
				updateHelpRelease(cachUpdateId,
						mRequestForHelpRelease);
			}
			break;
		// Any other step ends the chain without sending.
		default:
			requestStep = -1;
			break;
		}
	}

	/**
	 * Turns upload exceptions into false, after closing the progress dialog and toasting. Other
	 * errors are also reported through MobclickAgent.
	 */
	private static boolean safelyUploadingImage(String filename,Bitmap bmp,int index) {
		boolean ret = true;

		try {
			uploadIDPicture(filename,bmp,index);
		} catch (FileSizeTooBigException e) {
			NRBApplication.getCurrentActivity().cancelProgress();
			AppContext.getCurrentActivity().toast(
					"图片太大不能上传,请选择2M以下的图片。");
			ret = false;
		} catch (Exception e) {
			NRBApplication.getCurrentActivity().cancelProgress();
			AppContext.getCurrentActivity().toast("图片上传失败。");
			MobclickAgent.reportError(AppContext.getCurrentActivity(),
					e.getMessage());
			ret = false;
		}
		return ret;
	}
	/**
	 * 上传图片
	 * @param filename
	 * @param bmp
	 * @param index
	 * @throws FileSizeTooBigException
	 */
	public static void uploadIDPicture(String filename,Bitmap bmp,int index) throws FileSizeTooBigException{
		// While the flag is set, this returns without sending and without throwing.
		if (imageUploading) {
			return;
		}
		// The bean fields are set before the size check, so a rejected bitmap still leaves them
		// overwritten.
		imgRequestBean.userid = GlobalVarible.USER_ID;
		imgRequestBean.filename = filename;
		imgRequestBean.filetype = "img";
		imgRequestBean.filecategory = UserService.UPLOAD_CATEGORY_FORHELP;
		// The 2,097,152-byte limit (2 × 1024 × 1024) applies to the bitmap's pixel memory, not to
		// the JPEG. Example: a 1024×1024 ARGB_8888 bitmap takes 4,194,304 bytes and is rejected.
		if (bmp.getByteCount() > 2097152) {
			throw new FileSizeTooBigException();
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] datas = null;
		try {
			// Quality 100 is the maximum JPEG quality.
			bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			datas = baos.toByteArray();
			baos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Base64.DEFAULT breaks the encoded text into lines.
		String encodedImageData = new String(Base64.encode(datas, Base64.DEFAULT));
		imgRequestBean.content = encodedImageData;

		// The index is set just before sending so that the 307 response knows which step comes
		// next.
		currentLoadingImage = index;

		NRBPackageBiz.uploadPicture(imgRequestBean, new UserCallBack());
	}
	
	/**
	 * Called after every upload response and failure, so that the next upload can be sent.
	 */
	private static void resetImageUploadingState() {
		currentLoadingImage = -1;
		imageUploading = false;
	}

	private static boolean hasScheme(String url) {
		return url.contains("http://") || url.contains("https://");
	}

	/**
	 * Returns a negative, zero or positive number, like compareTo, comparing dot-separated parts
	 * from left to right. The first unequal part decides.
	 */
	private static int compareVersionNames(String a, String b) {
		String[] pa = a.split("\\.");
		String[] pb = b.split("\\.");
		for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
			// A missing part counts as "0", so "1.2" equals "1.2.0".
			String sa = i < pa.length ? pa[i] : "0";
			String sb = i < pb.length ? pb[i] : "0";
			int c;
			try {
				// Numeric comparison, so "10" is greater than "9".
				c = Long.valueOf(sa).compareTo(Long.valueOf(sb));
			} catch (NumberFormatException e) {
				// If either part is not a number, the parts are compared as strings. Example:
				// "10a" against "9" compares '1' with '9' and is negative.
				c = sa.compareTo(sb);
			}
			if (c != 0) {
				return c;
			}
		}
		return 0;
	}
	
	/** 
	 * <p>Method: public static void forHelpRelease(RequestForHelpRelease mRequestForHelpRelease)<br>
	 * <p>Description: 求助发布<br>
	 * @param mRequestForHelpRelease
	 */
	public static void forHelpRelease(RequestForHelpRelease mRequestForHelpRelease){
		NRBPackageBiz.forHelpRelease(mRequestForHelpRelease, new UserCallBack());
	}
	
	public static void forGoodRelease(RequestForGoodRelease mRequestForGoodRelease){
		NRBPackageBiz.forGoodRelease(mRequestForGoodRelease, new UserCallBack());
	}
	
	/** 
	 * <p>Method: public static void updateHelpRelease(String taskid, RequestForHelpRelease mRequestForHelpRelease)<br>
	 * <p>Description: 任务修改<br>
	 * @param taskid 修改现有任务的唯一taskId
	 * @param mRequestForHelpRelease 求助发布修改请求参数
	 */
	public static void updateHelpRelease(String taskid, RequestForHelpRelease mRequestForHelpRelease){
		NRBPackageBiz.updateHelpRelease(taskid, mRequestForHelpRelease, new UserCallBack());
	}
	
	/**
	 * 获取求助信息详情
	 * @param type
	 * @param id
	 */
	public static void toHelpDetail(String type, String id){
		NRBPackageBiz.toHelpDetail(type,id,new UserCallBack());
	}
	
	public static void toOrderDetail(String id){
		NRBPackageBiz.toOrderDetail(id,new UserCallBack());
	}
	 
	/**
	 * 
	 * @param id
	 */
	public static void toHelpOrder(String id){
		NRBPackageBiz.toHelpOrder(id,new UserCallBack());
	}
	
	/**
	 * 
	 * @param id
	 */
	public static void acceptOrder(String id){
		NRBPackageBiz.acceptOrder(id,new UserCallBack());
	}
	
	/** 
	 * <p>Method: public static void getHistoryMyDemandsList(int curpage, int pagesize,int tasktype)<br>
	 * <p>Description: 历史任务<br>
	 * @param curpage 当前页码
	 * @param pagesize 每页数量
	 * @param tasktype 任务类型
	 */
	public static void getHistoryMyDemandsList(int curpage,int pagesize,int tasktype){
		NRBPackageBiz.getHistoryMyDemandsList(curpage, pagesize,tasktype, new UserCallBack());
	}
	
	/** 
	 * <p>Method: public static void getHistoryMyDemandsRevoke(String taskid)<br>
	 * <p>Description: 任务撤回<br>
	 * @param taskid 任务唯一标识
	 */
	public static void getHistoryMyDemandsRevoke(String taskid){
		NRBPackageBiz.getHistoryMyDemandsRevoke(taskid, new UserCallBack());
	}
	
	/** 
	 * <p>Method: public static void getHistoryMyDemandsDelete(String taskid)<br>
	 * <p>Description: 任务删除<br>
	 * @param taskid 任务唯一标识
	 */
	public static void getHistoryMyDemandsDelete(String taskid){
		NRBPackageBiz.getHistoryMyDemandsDelete(taskid, new UserCallBack());
	}
	
	/** 
	 * <p>Method: public static void getHistoryDemandsEvaluate(DemandsEvaluateRequestBean demandsEvaluate)<br>
	 * <p>Description: 任务评价<br>
	 * @param demandsEvaluate 任务评论实体bean
	 */
	public static void getHistoryDemandsEvaluate(DemandsEvaluateRequestBean demandsEvaluate){
		NRBPackageBiz.getHistoryDemandsEvaluate(demandsEvaluate, new UserCallBack());
	}

	/** 
	 * <p>Method: public static void getHistoryDemandsOriginevaluate(String tasktype)<br>
	 * <p>Description: 获取评价细则<br>
	 * @param tasktype 评价类型
	 */
	public static void getHistoryDemandsOriginevaluate(String  tasktype){
		NRBPackageBiz.getHistoryDemandsOriginevaluate(tasktype, new UserCallBack());
	}
	
	public static void getAllHistoryDemandsOriginevaluate(){
		NRBPackageBiz.getAllHistoryDemandsOriginevaluate(new UserCallBack());
	}

	public static void getAdvertisings(String location, String version) { NRBPackageBiz.getAdvertisings(location, version, new UserCallBack()); }

	// ############# news ###################
	
	/**
	 * 获取主界面新闻
	 * @param beginnum
	 * @param num
	 */
	public static void getMainNews(int beginnum,int num){
		NRBPackageBiz.getMainNews(beginnum, num, new UserCallBack());
	}
	
	public static void getSearchList(String keyword , int beginnum , int number){
		NRBPackageBiz.getSearchList(keyword, beginnum, number, new UserCallBack());
	}
	
	public static void getSearchTops(){
		NRBPackageBiz.getSearchTops(new UserCallBack());
	}
	
	/**
	 * 直播回放列表
	 * @param beginnum
	 * @param num
	 */
	public static void getPlaybackList(int beginnum,int num){
		NRBPackageBiz.getPlaybackList(beginnum, num, new UserCallBack());
	}

	public static void getFirstPageNews(int beginnum) {
		NRBPackageBiz.getFirstPageNews(beginnum, new UserCallBack());
	}

	public static void getHistoryMySuppliesList(int beginnum, int num, int type) {
		NRBPackageBiz.getHistoryMySuppliesList(beginnum, num, type, new UserCallBack());
	}

	public static void getAllBeans(int tasktype) {
		NRBPackageBiz.getAllBeans(tasktype, new UserCallBack());
	}
	
	public static void getBeansByPage(int curpage, int pagesize, int tasktype) {
		NRBPackageBiz.getBeansByPage(curpage, pagesize,tasktype, new UserCallBack());
	}

	public static void getCreditByPage(int curpage, int pagesize, int tasktype) {
		NRBPackageBiz.getCreditByPage(curpage, pagesize, tasktype, new UserCallBack());
	}
	
	public static void getNewsByPage(int curpage, int pagesize) {
		NRBPackageBiz.getNewsByPage(curpage, pagesize, new UserCallBack());
	}
	
	public static void getCampusNewsByPage(int curpage, int pagesize) {
		NRBPackageBiz.getCampusNewsByPage(curpage, pagesize, new UserCallBack());
	}

	public static void getMsgByPage(int curpage, int pagesize) {
		NRBPackageBiz.getMsgByPage(curpage, pagesize, new UserCallBack());
	}
	
	public static void getGiftList(int curpage, int pagesize) {
		NRBPackageBiz.getGiftList(curpage, pagesize, new UserCallBack());
	}
	
	public static void getGiftHottest(int top) {
		NRBPackageBiz.getGiftHottest(top, new UserCallBack());
	}
	
	public static void getGiftDetail(String id) {
		NRBPackageBiz.getGiftDetail(id, new UserCallBack());
	}

	public static void getSiteList(String subscrTypeid) {
		NRBPackageBiz.getSiteList(subscrTypeid, new UserCallBack());
	}

	public static void getGiftOrdersList(int curpage, int pagesize) {
		NRBPackageBiz.getGiftOrdersList(curpage, pagesize, new UserCallBack());
	}

	public static void createOrder(String subscrTypeid, int noofsubscr,
			int passbeans, String facetoface) {
		NRBPackageBiz.createOrder(subscrTypeid, noofsubscr, passbeans, facetoface, new UserCallBack());
	}
	
	public static void updateOrderStatus(String orderid){
		NRBPackageBiz.updateOrderStatus(orderid, new UserCallBack());
	}

	public static void getGiftOrdersListDetail(String id) {
		NRBPackageBiz.getGiftOrdersListDetail(id, new UserCallBack());
	}

	public static void getUnreadMsg() {
		NRBPackageBiz.getUnreadMsg(new UserCallBack());
	}

	public static void getNewsAll() {
		NRBPackageBiz.getNewsAll(new UserCallBack());
		
	}
	
	public static void getMsgAll() {
		NRBPackageBiz.getMsgAll(new UserCallBack());
		
	}
	
	public static void modifyMsg(String id) {
		NRBPackageBiz.modifyMsg(id, new UserCallBack());
		
	}

	public static void modifyNews(String id) {
		NRBPackageBiz.modifyNews(id, new UserCallBack());
	}

	public static void getDaylyBean() {
		NRBPackageBiz.getDaylyBean(new UserCallBack());
	}

	public static void addSuggestion(String content,String contactinfo) {
		NRBPackageBiz.addSuggestion(content, contactinfo, new UserCallBack());
	}

	public static void giveBean(String touserid, String bean,
			String userdescription) {
		NRBPackageBiz.giveBean(touserid, bean, userdescription, new UserCallBack());
	}
	
	public static void getGjjDetails() {//公积金
		
	}
	
	public static void getNearLifeParam(double longitude, double latitude) {
		NRBPackageBiz.getNearLifeParam(longitude, latitude, new UserCallBack());
	}
	
	public static void getCampusNearLife(String typeid, int curpage, int pagesize) {
		NRBPackageBiz.getCampusNearLife(typeid, curpage, pagesize, new UserCallBack());
	}
	
	public static void getIncreaseLife(double longitude, double latitude, String typeid) {
		NRBPackageBiz.getIncreaseLife(longitude, latitude, typeid, new UserCallBack());
	}

	public static void deleteNearLife(String id) {
		NRBPackageBiz.deleteNearLife(id, new UserCallBack());
	}
	
	public static void createComments(String objid, String content) {
		NRBPackageBiz.createComments(objid, content, new UserCallBack());
	}

	public static void getScenesFixedList() {
		NRBPackageBiz.getScenesFixedList(new UserCallBack());
	}

	public static void gjjLogin(String identifier, String credential) {// 公积金登陆
		NRBPackageBiz.gjjLogin(identifier, credential, new UserCallBack());

	}
}
