/*
 * Binds a third-party account, passed in as intent extras, to a phone number using a verification
 * code, plus a school, class and area. The first onResume starts a location-based area lookup. Its
 * reply, status 104, sets areaid from the first province and requests the departments shown in the
 * school wheel. Pressing OK checks the phone and code. If no area is known yet, it sets
 * hasGetAgain and retries the lookup, and the 104 handler then sends the binding. Status 2 starts
 * a countdown on the code button, and status 513 either stores login info or clears the saved
 * third-account keys.
 */
package com.zallatix.activity;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.zallatix.R;
import com.zallatix.bean.ResponseCheckSocialAccountBean;
import com.zallatix.common.AppInit;
import com.zallatix.common.GlobalVarible;
import com.zallatix.nrbservices.GPSService;
import com.zallatix.nrbservices.UserService;
import com.zallatix.util.StatusBarUtil;
import com.zallatix.view.CommonDialog;
import com.zallatix.view.WheelView;

import java.util.ArrayList;
import java.util.List;

import org.sytalor.AppContext;
import org.sytalor.ui.BindView;
import org.sytalor.ui.FrameActivity;
import org.sytalor.utils.SPUtils;
import org.sytalor.utils.StringUtils;

public class BindPhoneAty extends NRBBaseAty {

	@BindView(id = R.id.title_name)
	public TextView title_name;
	@BindView(id = R.id.edittext_phone)
	public EditText edittext_phone;

	@BindView(id = R.id.edittext_school)
	public TextView edittext_school;

	@BindView(id = R.id.edittext_sclass)
	public EditText edittext_sclass;

	@BindView(click = true, id = R.id.imageview_title_left)
	public ImageView imageview_title_left;

	@BindView(click = true, id = R.id.linearlayout_all)
	public LinearLayout linearlayout_all;

	@BindView(id = R.id.edittext_verifycode)
	public EditText edittext_verifycode;

	@BindView(click = true, id = R.id.verifycode_layout)
	public LinearLayout verifycode_layout;

	@BindView(id = R.id.veryfycode_tv1)
	public TextView veryfycode_tv1;

	@BindView(id = R.id.veryfycode_tv2)
	public TextView veryfycode_tv2;

	@BindView(click = true, id = R.id.button_ok)
	public Button button_ok;

	/**
	 * Set in onDestroy. The countdown loop checks it every second, so the background loop stops
	 * once the activity is destroyed.
	 */
	public boolean isFinish;

	@BindView(click = true, id = R.id.textview_login)
	public TextView textview_login;
	
	@BindView(click = true, id = R.id.title_left)
	private LinearLayout title_left;
	
	@BindView(click = true, id = R.id.ll_school_select)
	public RelativeLayout ll_school_select;
	
	@BindView(click = true, id=R.id.layout_school)
	public LinearLayout layout_school;
	
	@BindView(click = true, id=R.id.wv_school_select)
	public WheelView wv_school_select;
	
	@BindView(click = true, id=R.id.tv_school_cancel)
	public TextView tv_school_cancel;
	
	@BindView(click = true, id=R.id.tv_school_ok)
	public TextView tv_school_ok;

	/**
	 * Set when OK is pressed before areaid is known. The 104 handler sends the binding only when
	 * this is true, so the automatic first lookup never binds on its own.
	 */
	private boolean hasGetAgain=false;
	
	/**
	 * Department index chosen on the wheel, already corrected for the wheel offset; reset to 0
	 * each time the picker opens.
	 */
	private int ccurrentSchoolIdIndex = 0;

	/**
	 * Third-party account id and type from the intent, saved with SPUtils just before each binding
	 * request.
	 */
	private String thirdAccount = "";
	private String type = "";
	private String nickname;
	private String profileicon;

	public String password = "";
	public String loginId = "";
	public String tempVerifyCode = "";
	public String username = "";
	public String schoolId = "";
	public String sclass = "";
	/**
	 * Empty until a status 104 reply fills it from the first province. OK will not bind while it
	 * is empty.
	 */
	public String areaid = "";
	public Boolean isVeryCode = false;
	/**
	 * Makes onResume start the location-based area lookup only once, not on every return to the
	 * screen.
	 */
	public boolean isFirstRun = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		StatusBarUtil.setStatusBarColor(this,R.color.statusbar_color);
		setActivityActionMode(FrameActivity.ActionBarMode.NOTITLE);
		setTitileResId(R.layout.view_title_base);
		setRootViewResId(R.layout.aty_bindphone);

		setCheckAuthInfoFlag(false);
		setmBottomNavigation(FrameActivity.BottomNavigation.ALL);
		UserService.getInviter();
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onDestroy() {
		isFinish = true;
		super.onDestroy();
	}

	/**
	 * Countdown that keeps the code button locked. doInBackground publishes the remaining seconds
	 * once per second, and onPostExecute restores the button.
	 */
	private class FinishRefreshV extends AsyncTask<String, String, String> {
		@SuppressLint({ "ResourceAsColor", "NewApi" })
		@Override
		protected void onProgressUpdate(String... values) {
			super.onProgressUpdate(values);
			// Shows the remaining seconds, for example "59s" after the first tick.
			veryfycode_tv1.setText(values[0] + "s");
			veryfycode_tv1.setTextColor(getResources().getColor(R.color.bottom_text_selected_color));
			veryfycode_tv2.setVisibility(View.VISIBLE);
		}

		@Override
		protected String doInBackground(String... params) {
			// Starting at 60, each pass sleeps, then decrements, then publishes. Updates therefore
			// read 59, 58 … 1, and the loop ends once count reaches 1, about 59 seconds in.
			// isFinish or an exception from the sleep ends it sooner.
			int count = 60;
			while (count > 1 && !isFinish) {
				try {
					Thread.sleep(1000);
					count--;
					publishProgress(count + "");
				} catch (Exception e1) {
					e1.printStackTrace();
					break;
				}
			}
			return null;
		}

		@SuppressLint({ "NewApi", "ResourceAsColor" })
		@Override
		protected void onPostExecute(String feedBack) {
			// Runs on the UI thread after the loop ends, including an early stop, and re-enables
			// the layout that status 2 disabled.
			verifycode_layout.setEnabled(true);
			verifycode_layout.setBackground(getResources().getDrawable(R.drawable.shape));
			veryfycode_tv1.setText(getResources().getString(R.string.button_verifycode));
			veryfycode_tv1.setTextColor(getResources().getColor(R.color.layout_color));
			veryfycode_tv2.setVisibility(View.GONE);
		}
	}

	@Override
	public void initData() {
		super.initData();
		mCallBack = new HanderCallBack() {
			@SuppressLint("NewApi")
			@Override
			public void onReciveMessage(int statu) {

				switch (statu) {
				case 321:
					toast("此账号已注册，请使用密码登录！");
					break;
				case 2:// 获得验证码

					// The layout is disabled and greyed before the countdown starts, so it cannot
					// be tapped while the countdown runs.
					verifycode_layout.setEnabled(false);
					verifycode_layout.setBackgroundResource(R.drawable.gray_shape);
					new FinishRefreshV().execute();
					break;

				case 104:
					// Only the first province is used as the area. A null or empty list leaves
					// areaid and any pending binding untouched.
					if (GlobalVarible.currentProvinceList != null&&GlobalVarible.currentProvinceList.size()>0) {
						areaid = GlobalVarible.currentProvinceList.get(0).id;
						// Departments are requested on every 104 reply, whether or not a binding
						// is pending.
						UserService.getDepartments();
						if(hasGetAgain){
							// An empty id on the first province means no usable area. The dialog's
							// OK callback does nothing, and its cancel callback finishes the
							// activity.
							if (StringUtils.isEmpty(areaid)) {
								new CommonDialog(BindPhoneAty.this, "提示信息", "请确定您的网络处于连接状态，允许获取定位，并重新开启应用！",
										null, "确定", false, new CommonDialog.CommonDialogClickListener() {

											@Override
											public void OnCommonDialogClickOk() {

											}

											@Override
											public void OnCommonDialogClickCancel() {
												finish();
											}
										}).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
							} else {
								// Same steps as the OK button path. The 513 handler clears these
								// two keys again if the binding fails.
								SPUtils.put(AppContext.mApplication, "SP_KEY_THIRD_ACCOUNT", thirdAccount);
								SPUtils.put(AppContext.mApplication, "SP_KEY_THIRD_ACCOUNT_TYPE", type);
								UserService.bindingAccount(loginId, thirdAccount, type, schoolId, sclass, areaid,
										GlobalVarible.inviterPhone, tempVerifyCode, nickname,profileicon);
							}
						}
					}
					break;
				default:
					break;
				}
			}
		};

		mCallBack1 = new HanderCallBack1() {

			@Override
			public void onReciveMessage(Message msg) {
				switch (msg.what) {
				case 513://绑定
					// Success needs bean, bean.data and bean.data.userInfo to be non-null.
					// Anything missing, including a null msg.obj, is handled as a failure.
					ResponseCheckSocialAccountBean bean = (ResponseCheckSocialAccountBean) msg.obj;
					if (bean != null && bean.data != null && bean.data.userInfo != null) {
						AppInit.storeLoginInfo(bean.data.userid, bean.data.tokenid, bean.data.userInfo.usertype,
								bean.data.userInfo.usagetype);
					} else {
						SPUtils.put(AppContext.mApplication, "SP_KEY_THIRD_ACCOUNT", "");
						SPUtils.put(AppContext.mApplication, "SP_KEY_THIRD_ACCOUNT_TYPE", "");
						toast("绑定失败，请重试！");
					}
					break;
				default:
					break;
				}
			}
		};
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);

		Bundle b = new Bundle();
		switch (v.getId()) {

		case R.id.imageview_title_left:
			onBackPressed();
			break;

		case R.id.button_ok:
			// Inputs are read fresh on each press. The class may be empty; the phone and code may
			// not.
			loginId = edittext_phone.getText().toString();
			tempVerifyCode = edittext_verifycode.getText().toString();
			sclass = edittext_sclass.getText().toString();
			if (StringUtils.isEmpty(loginId)) {
				toast("请输入手机号！");
				return;
			}
			if (StringUtils.isEmpty(tempVerifyCode)) {
				toast("请填入验证码！");
				return;
			}
			// Without an area, the press only starts a new location lookup and returns, and the
			// binding continues in the 104 handler. If GPSService has no location, nothing further
			// happens for this press.
			if (StringUtils.isEmpty(areaid)) {
				hasGetAgain = true;
				AMapLocation currentLoctionMsg = GPSService.getInstance().getCurrentLoctionMsg();
				if(currentLoctionMsg!=null){
					UserService.getAreaByLocation(currentLoctionMsg.getLongitude(),currentLoctionMsg.getLatitude());
				}
				return;
			}
			SPUtils.put(AppContext.mApplication, "SP_KEY_THIRD_ACCOUNT", thirdAccount);
			SPUtils.put(AppContext.mApplication, "SP_KEY_THIRD_ACCOUNT_TYPE", type);
			UserService.bindingAccount(loginId, thirdAccount, type, schoolId, sclass, areaid,
					GlobalVarible.inviterPhone, tempVerifyCode, nickname,profileicon);

			break;

		case R.id.verifycode_layout:
			loginId = edittext_phone.getText().toString();
			if (StringUtils.isEmpty(loginId)) {
				toast("手机不能为空！");
				return;
			}
			// Only the phone is needed to request a code. A reply with status 2 starts the
			// countdown.
			UserService.verifycode(loginId, 0);
			break;

		case R.id.layout_school:
			// The school panel toggles open and closed. Opening it rebuilds the wheel from
			// departmentInfos and sets schoolId to the first department before the user scrolls or
			// confirms.
			if(ll_school_select.getVisibility()==View.VISIBLE){
				ll_school_select.setVisibility(View.GONE);
			}else{
				ll_school_select.setVisibility(View.VISIBLE);
				List<String> schoolTempList = new ArrayList<>();
				if (GlobalVarible.departmentInfos!= null) {
					for (int i = 0; i < GlobalVarible.departmentInfos.size(); i++) {
						schoolTempList.add(GlobalVarible.departmentInfos.get(i).departmentname);
					}
				}
				if(GlobalVarible.departmentInfos != null&&GlobalVarible.departmentInfos.size()>0){
					schoolId = GlobalVarible.departmentInfos.get(0).id;
				}
				ccurrentSchoolIdIndex=0;
				// The offset of 2 is the amount the wheel listener subtracts; selection 0 is the
				// first department.
				wv_school_select.setOffset(2);
				wv_school_select.setItems(schoolTempList);
				wv_school_select.setSeletion(0);
			}
			break;
			
		case R.id.tv_school_cancel:
			ll_school_select.setVisibility(View.GONE);
			break;
			
		case R.id.tv_school_ok:
			// The size check stops an old index from reading past a shorter list. If it fails, the
			// panel just closes and the school is unchanged.
			if(GlobalVarible.departmentInfos!=null&&GlobalVarible.departmentInfos.size()>ccurrentSchoolIdIndex){
				edittext_school.setText(GlobalVarible.departmentInfos.get(ccurrentSchoolIdIndex).departmentname);
				schoolId = GlobalVarible.departmentInfos.get(ccurrentSchoolIdIndex).id;
			}
			ll_school_select.setVisibility(View.GONE);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(isFirstRun){
			isFirstRun = false;
			// The reply comes back as status 104. With no location available yet, no area is
			// requested here, and OK will have to request it.
			AMapLocation currentLoctionMsg = GPSService.getInstance().getCurrentLoctionMsg();
			if(currentLoctionMsg!=null){
				UserService.getAreaByLocation(currentLoctionMsg.getLongitude(),currentLoctionMsg.getLatitude());
			}
		}
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public void initWidget() {
		super.initWidget();

		// Extras are read once here. A missing extra leaves its field null, and that null is what
		// bindingAccount receives.
		thirdAccount = getIntent().getStringExtra("thirdAccount");
		type = getIntent().getStringExtra("type");
		nickname = getIntent().getStringExtra("nickname");
		profileicon = getIntent().getStringExtra("profileicon");
		
		wv_school_select.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
			@Override
			public void onSelected(int selectedIndex, String item) {
				// the wheel reports indices shifted by its offset of 2
				ccurrentSchoolIdIndex = selectedIndex - 2;
				// A wheel selection applies at once, so scrolling alone updates the school text
				// and schoolId; tv_school_ok then applies the same index again.
				if(GlobalVarible.departmentInfos.size()>ccurrentSchoolIdIndex){
					edittext_school.setText(GlobalVarible.departmentInfos.get(ccurrentSchoolIdIndex).departmentname);
					schoolId = GlobalVarible.departmentInfos.get(ccurrentSchoolIdIndex).id;
				}
			}

			@Override
			public void onViewClick(View view) {
				super.onViewClick(view);
			}
		});
	}
}
