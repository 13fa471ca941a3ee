/*
 * Shows the current user's profile from the shared GlobalVarible.UserInfo and lets the user
 * replace the avatar or call the audit company. initUserInfo fills and masks the views. It runs
 * from initWidget, from onResume, and whenever the handler callback set in initData receives
 * message 112 after UserService.getUserInfo. A new avatar comes from the camera through
 * onActivityResult, or from the album through a broadcast caught by InnerReceiver. Both paths
 * display the bitmap at once and upload it with AbleManCallBack as the callback. On API 23 and up,
 * the camera, storage and call actions continue only in onRequestPermissionsResult.
 */
package com.zallatix.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.com.generalfw.lib.CircleImageView;
import com.zallatix.R;
import com.zallatix.activity.photoselect.Bimp;
import com.zallatix.activity.photoselect.PhotoAlbumAty;
import com.zallatix.bean.response.UploadImageResponseBean;
import com.zallatix.common.GlobalVarible;
import com.zallatix.common.StaticVarible;
import com.zallatix.exception.FileSizeTooBigException;
import com.zallatix.nrbhttpbiz.NRBPackageBiz;
import com.zallatix.nrbservices.UserService;
import com.zallatix.util.ImageUtil;
import com.zallatix.util.StatusBarUtil;

import org.sytalor.AppContext;
import org.sytalor.ui.BindView;
import org.sytalor.ui.FrameActivity;
import org.sytalor.utils.StringUtils;

/**
 * 个人信息界面
 */
public class UserInfoAty extends NRBBaseAty {

	/**
	 * Avatar source picker built by initPhotoSelect during initWidget; widgetClick shows it, so it
	 * must exist before the avatar can be tapped.
	 */
	private PopupWindow pop = null;

	/**
	 * Inner panel of the popup that slides in when the popup is shown; every dismiss path also
	 * clears its animation.
	 */
	private LinearLayout ll_popup;

	/**
	 * takePhoto(0) launches the camera with request code 0 + 1 = 1, which is the value
	 * onActivityResult matches against this constant.
	 */
	public final int TAKE_PICTURE = 1;

	/**
	 * Request codes for requestPermissions, matched in onRequestPermissionsResult; permission
	 * results and activity results arrive through separate callbacks, so sharing the value 1 with
	 * TAKE_PICTURE does not clash.
	 */
	private final int MY_PERMISSIONS_REQUEST_CALL_CAMERA =1;
	private final int MY_PERMISSIONS_REQUEST_CALL_STORAGE = 2;
	private final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 2014;




	/**
	 * 返回按钮
	 */
	@BindView(click = true, id = R.id.title_left)
	public LinearLayout title_left;
	/**
	 * 标题栏文本--个人信息
	 */
	@BindView(id = R.id.title_name)
	public TextView title_name;

	@BindView(id = R.id.textview_userphone)
	public TextView  textview_userphone;

	@BindView(id = R.id.edittext_userid)
	public EditText edittext_userid;

	@BindView(id = R.id.edittext_username)
	public EditText edittext_username;

	/**
	 * 有能力证
	 */
	@BindView(id = R.id.linearlayout_abilityman)
	public LinearLayout linearlayout_abilityman;

	@BindView(click = true, id = R.id.textview_username)
	public TextView textview_username;

	@BindView(id = R.id.textview_number)
	public TextView textview_number;

	@BindView(id = R.id.textview_usersex)
	public TextView textview_usersex;

	@BindView(id = R.id.textview_usercy)
	public TextView textview_usercy;

	@BindView(id = R.id.textview_usercy_phone)
	public TextView textview_usercy_phone;


	@BindView(click = true, id = R.id.btn_usercy_phone)
	public ImageView btn_usercy_phone;


	@BindView(id = R.id.textview_usertype)
	public TextView textview_usertype;

	@BindView(click = true, id = R.id.imageview_userhead)
	public CircleImageView imageview_userhead;

	@BindView(id = R.id.able_men_status_tv)
	public TextView able_men_status_tv;

	@BindView(id = R.id.able_men_status_layout)
	public RelativeLayout able_men_status_layout;

	@BindView(click = true, id = R.id.button_ableman)
	public Button button_ableman;


	/**
	 * 拍照
	 */
	public void takePhoto(int requestCode) {
		Intent getImageByCamera = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE);
		// The code sent to startActivityForResult is requestCode + 1, so callers pass 0 to land on
		// TAKE_PICTURE.
		startActivityForResult(getImageByCamera, requestCode + 1);
	}

	/**
	 * 带拍照和来自相册功能的popupwindows
	 */
	public void initPhotoSelect(Context context) {
		// The popup is full-screen and focusable; taps outside the inner panel land on the parent
		// view, whose listener dismisses it.
		pop = new PopupWindow(context);
		View view = getLayoutInflater().inflate(R.layout.photoselect_popup,
				null);

		pop.setContentView(view);

		ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
		pop.setWidth(LayoutParams.MATCH_PARENT);
		pop.setHeight(LayoutParams.MATCH_PARENT);
		pop.setFocusable(true);
		pop.setOutsideTouchable(true);

		RelativeLayout parent = (RelativeLayout) view
				.findViewById(R.id.parent);
		RelativeLayout camera = (RelativeLayout) view
				.findViewById(R.id.item_popupwindows_camera);
		RelativeLayout Photo = (RelativeLayout) view
				.findViewById(R.id.item_popupwindows_Photo);
		RelativeLayout concel = (RelativeLayout) view
				.findViewById(R.id.item_popupwindows_cancel);
		parent.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				pop.dismiss();
				ll_popup.clearAnimation();
			}
		});
		camera.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {

				// StaticVarible.sdkNo is compared with 23 (Android 6.0); below it the camera opens
				// directly, otherwise onRequestPermissionsResult opens it after the user answers.
				int permissionCheck = StaticVarible.sdkNo;
				if (permissionCheck < 23) {
					//6.0以下版本的安卓手机，不需要做权限检查
					takePhoto(0);
				} else//6.0以上版本申请拍照权限
				{
					ActivityCompat.requestPermissions(UserInfoAty.this, new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CALL_CAMERA);

				}
				// The popup closes right away, without waiting for the answer to any permission
				// dialog.
				pop.dismiss();
				ll_popup.clearAnimation();
			}
		});
		Photo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				int permissionCheck = StaticVarible.sdkNo;
				if (permissionCheck < 23) {
					//6.0以下版本的安卓手机，不需要做权限检查
					enterPhotoAlbum();
				} else//6.0以上版本申请存储权限
				{
					ActivityCompat.requestPermissions(UserInfoAty.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_CALL_STORAGE);

				}
				overridePendingTransition(R.anim.activity_translate_in, R.anim.activity_translate_out);
				pop.dismiss();
				ll_popup.clearAnimation();
			}
		});
		concel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				pop.dismiss();
				ll_popup.clearAnimation();
			}
		});
	}



	/**
	 * 进入相册直接选择，取消记录原先选中图片
	 */
	private void enterPhotoAlbum() {
		// Clearing the shared selection list ensures that any index InnerReceiver later reads
		// refers only to a picture chosen in this album visit.
		Bimp.tempSelectBitmap.clear();
		Bimp.currentFlag = 3;
		showActivity(UserInfoAty.this,
				PhotoAlbumAty.class);
	}


	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Each granted case repeats the action that triggered the request; only the first result
		// entry is checked, and an empty array counts as denied.
		switch (requestCode) {
			case MY_PERMISSIONS_REQUEST_CALL_CAMERA:
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					takePhoto(0);
				} else {
					toast("请允许拍照权限！");
				}
				break;
			case MY_PERMISSIONS_REQUEST_CALL_STORAGE:
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					enterPhotoAlbum();
				} else {
					toast("请允许存储权限！");
				}
				break;
			// For the call, the permission is checked again with checkSelfPermission instead of
			// grantResults, and the number is read from UserInfo at this moment.
			case MY_PERMISSIONS_REQUEST_CALL_PHONE:
				if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
						!= PackageManager.PERMISSION_GRANTED) {
					toast("请允许拨打电话权限！");
					return;
				}
				startActivity(new Intent(
						Intent.ACTION_CALL,
						Uri.parse("tel:"
								+ GlobalVarible.UserInfo.auditcompanyphone)));
				break;
		}
	}



	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only camera results are handled here, since album picks arrive through InnerReceiver;
		// without an output URI the camera returns a small bitmap under the "data" extra.
		if (requestCode == TAKE_PICTURE && resultCode == Activity.RESULT_OK) {
			Bitmap bm = (Bitmap) data.getExtras().get("data");
			imageview_userhead.setImageBitmap(bm);
			try {
				// The avatar is shown before the upload, so it stays on screen even when the
				// upload is refused; the file name is the current millisecond time plus .jpg.
				ImageUtil.uploadIDPicture(GlobalVarible.USER_ID, System.currentTimeMillis()+".jpg", UserInfoAty.UPLOAD_USER_PROFILE, bm,myCallBack);
			} catch (FileSizeTooBigException e) {
				Toast.makeText(UserInfoAty.this, "头像过大", Toast.LENGTH_SHORT).show();
			}
		}
	}



	/**
	 * One callback instance is shared by the camera and album upload paths.
	 */
	private AbleManCallBack myCallBack = new AbleManCallBack();
	/**
	 * Upload kind tag passed to ImageUtil.uploadIDPicture for avatar images.
	 */
	public static final String UPLOAD_USER_PROFILE = "UploadUserProfile";


	/**
	 * 头像上传回调
	 */
	public class AbleManCallBack extends  NRBPackageBiz.MyCallBack
	{
		@Override
		public void onFailure(int i, int i1, String s) {
			super.onFailure(i, i1, s);
		}

		@Override
		public void onSuccess(int requestCode, String responso){

			// errorNo and errorMessage below are inherited fields, read after the superclass
			// handler has run; only responses with request code 307 are acted on.
			super.onSuccess(requestCode, responso);
			// 上传图片
			if (requestCode == 307) {
				// Both branches reset ImageUtil's uploading status. On error, the message goes to
				// whatever activity is current, which may not be this one, and error 324 is
				// forwarded as message 324 to that activity's handler, cast to NRBBaseAty.
				if (errorNo != 0) {
					ImageUtil.resetUploadingStatus();
					AppContext.getCurrentActivity().toast(errorMessage);
					if (errorNo == 324) {
						((NRBBaseAty) AppContext.getCurrentActivity()).mHandler
								.sendEmptyMessage(324);
					}
				} else {
					ImageUtil.resetUploadingStatus();

					// On success, the response JSON is parsed into UploadImageResponseBean and its
					// data.fileid is handed to UserService.updateUserPhoto.
					UploadImageResponseBean responseModel = NRBPackageBiz.getGson().fromJson(responso, UploadImageResponseBean.class);
					UserService.updateUserPhoto(responseModel.data.fileid);
				}
			}
		}
	}

	/**
	 * Receives the nrb_choose_photo broadcast registered in onCreate; only the type idcertify,
	 * compared without case, is acted on.
	 */
	public class InnerReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			String type = intent.getStringExtra("type");
			if("idcertify".equalsIgnoreCase(type)){
				int msg = intent.getIntExtra("msg", -1);
				// msg is an index into Bimp.tempSelectBitmap; the default -1 and any out-of-range
				// value are ignored, so with two pictures only 0 and 1 pass.
				if(msg >= 0 && msg < Bimp.tempSelectBitmap.size()){
					Bitmap bitmap = Bimp.tempSelectBitmap.get(msg).getBitmap();
					imageview_userhead.setImageBitmap(bitmap);

					try {
						ImageUtil.uploadIDPicture(GlobalVarible.USER_ID,
								System.currentTimeMillis() + ".jpg",
								UserInfoAty.UPLOAD_USER_PROFILE, bitmap,
								myCallBack);
					} catch (FileSizeTooBigException e) {
						Toast.makeText(UserInfoAty.this, "头像过大",
								Toast.LENGTH_SHORT).show();
					}

				}
			}
		}

	}

	/**
	 * Created with the activity, so onCreate and onDestroy register and unregister the same
	 * instance.
	 */
	private InnerReceiver receiver=new InnerReceiver();


	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}




	public void initUserInfo()
	{
		textview_username.setText(GlobalVarible.UserInfo.nickname);//昵称

		// The registered phone keeps its first two characters, and each later character becomes an
		// asterisk, so 12345 becomes 12***; an empty value, or one of two characters or fewer,
		// leaves the field blank.
		StringBuffer stringBuffer = new StringBuffer();

		//注册手机号，只显示前两位
		if(!StringUtils.isEmpty(GlobalVarible.UserInfo.regphone) && GlobalVarible.UserInfo.regphone.length()>2) {
			stringBuffer.append(GlobalVarible.UserInfo.regphone.substring(0,2));
			for(int i=2;i<GlobalVarible.UserInfo.regphone.length();i++)
			{ stringBuffer.append("*"); }
		}
		textview_userphone.setText(stringBuffer);
		try {
			// idCertifyStatus is parsed from a string. Status 1 shows the full certified block;
			// any other value shows StaticVarible.UserType[idStatus], and 2 or 3 also shows the
			// button to AbleManAty. A bad number, an index outside UserType or a null field throws
			// and is caught below, which skips the rest of this block.
			int idStatus=Integer.valueOf(GlobalVarible.UserInfo.idCertifyStatus);//认证状态
			if (1 == idStatus){
				textview_usertype.setText("认证用户");
			}else{
				textview_usertype.setText("注册用户");
			}
			if (1 != idStatus){
				able_men_status_layout.setVisibility(View.VISIBLE);
				able_men_status_tv.setText(StaticVarible.UserType[idStatus]);
				//跳转认证
				if (2 == idStatus || 3 == idStatus){
					button_ableman.setVisibility(View.VISIBLE);
				}else {
					button_ableman.setVisibility(View.GONE);
				}
			}else {
				able_men_status_layout.setVisibility(View.GONE);
				button_ableman.setVisibility(View.GONE);

				linearlayout_abilityman.setVisibility(View.VISIBLE);

				textview_number.setText(GlobalVarible.UserInfo.ablemanno);//设置能力证号

				stringBuffer = new StringBuffer();
				// The ID card number keeps its first two characters; every later character becomes
				// an asterisk.
				stringBuffer.append(GlobalVarible.UserInfo.idcard.substring(0,2));
				for(int i=2;i<GlobalVarible.UserInfo.idcard.length();i++)
				{
					stringBuffer.append("*");
				}
				edittext_userid.setText(stringBuffer);//身份证

				// 显示名字屏蔽原则为：如果为中文，只显示第一个字；反之显示前两个字
				int showName = 1;
				// If the first character lies between 32 and 122 (ASCII space to z), two
				// characters are kept, so Alice becomes Al***; otherwise only one is kept, so a
				// three-character Chinese name shows its first character and two asterisks.
				if (GlobalVarible.UserInfo.realname.charAt(0) >= 32
						&& GlobalVarible.UserInfo.realname.charAt(0) <= 122) {
					showName = Math.min(2, GlobalVarible.UserInfo.realname.length());
				}
				stringBuffer = new StringBuffer();
				stringBuffer.append(GlobalVarible.UserInfo.realname.substring(0,
						showName));

				for (int i = showName; i < GlobalVarible.UserInfo.realname
						.length(); i++) {
					stringBuffer.append("*");
				}

				edittext_username.setText(stringBuffer);//姓名

				// An empty sex value, or M in any case, shows 男; any other value shows 女.
				String sex="男";
				if(!StringUtils.isEmpty(GlobalVarible.UserInfo.sex) && !GlobalVarible.UserInfo.sex.equalsIgnoreCase("M"))
					sex="女";
				textview_usersex.setText(sex);

				textview_usercy.setText(GlobalVarible.UserInfo.auditcompany);//公司名称

				if(!StringUtils.isEmpty(GlobalVarible.UserInfo.auditcompanyphone))
				{
					textview_usercy_phone.setText(GlobalVarible.UserInfo.auditcompanyphone);//公司电话
					btn_usercy_phone.setVisibility(View.VISIBLE);
				}
				else
				{
					// INVISIBLE hides the call button but keeps its space in the layout.
					btn_usercy_phone.setVisibility(View.INVISIBLE);
				}
			}
		}catch (Exception e)
		{

		}

		// The avatar URL is loaded outside the try block, so it still loads when the block above
		// throws.
		if (!StringUtils.isEmpty(GlobalVarible.UserInfo.imgUrl)){
			GlobalVarible.kjb.display(imageview_userhead,
					GlobalVarible.UserInfo.imgUrl);
		}


	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		StatusBarUtil.setStatusBarColor(this,R.color.statusbar_color); // 设置状态栏颜色.


		setActivityActionMode(FrameActivity.ActionBarMode.CUSTOMTITILE);
		setRootViewResId(R.layout.aty_userinfo);
		setmBottomNavigation(FrameActivity.BottomNavigation.ALL);
		setTitileResId(R.layout.view_title_base);
		setIsSwip(false);
		// Registered before super.onCreate and removed again in onDestroy.
		IntentFilter filter=new IntentFilter("nrb_choose_photo");
		registerReceiver(receiver, filter);

		super.onCreate(savedInstanceState);
	}

	@Override
	public void initWidget() {
		super.initWidget();
		title_name.setText("个人信息");//个人信息
		title_name.getPaint().setFakeBoldText(true);
		title_left.setVisibility(View.VISIBLE);

		// initUserInfo also runs in onResume, so values changed elsewhere, for instance through
		// NicknameEditAty, appear when the user comes back.
		initUserInfo();

		// The popup is built here, and the avatar click in widgetClick relies on pop and ll_popup
		// being set.
		initPhotoSelect(UserInfoAty.this);

	}

	@Override
	protected void onResume() {
		super.onResume();
		initUserInfo();
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);

		switch (v.getId()) {

		case R.id.title_left://返回按钮
			onBackPressed();
			break;

		case R.id.btn_usercy_phone:
			// Without CALL_PHONE, the call waits for onRequestPermissionsResult, which checks the
			// permission again and dials the same number.
			if(!StringUtils.isEmpty(GlobalVarible.UserInfo.auditcompanyphone))// 拨电
			{
				int permissionCheck = ActivityCompat.checkSelfPermission(this,
						Manifest.permission.CALL_PHONE);
				if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
					ActivityCompat.requestPermissions(this,
							new String[] { Manifest.permission.CALL_PHONE },
							MY_PERMISSIONS_REQUEST_CALL_PHONE);
				} else {
					startActivity(new Intent(
							Intent.ACTION_CALL,
							Uri.parse("tel:"
									+ GlobalVarible.UserInfo.auditcompanyphone)));
				}
			}
			break;
			case R.id.textview_username://名字
				showActivity(this, NicknameEditAty.class);
				break;
			case R.id.imageview_userhead://头像
				/** 显示Camera弹出列表 **/
				ll_popup.startAnimation(AnimationUtils.loadAnimation(UserInfoAty.this,
						R.anim.activity_translate_in));
				pop.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0,
						0);
				break;
			case R.id.button_ableman://跳转认证
				// This activity finishes before AbleManAty opens, so going back from AbleManAty
				// does not return here.
				finish();
				showActivity(this, AbleManAty.class);
				break;
		}
	}




	@Override
	public void initData() {
		super.initData();
		// The fetch starts here; handler message 112 (user info) redraws the views from UserInfo,
		// and 1141 (user data changed) fetches again.
		UserService.getUserInfo();
		mCallBack = new HanderCallBack() {

			@Override
			public void onReciveMessage(int what) {
				switch (what) {
					case 112://用户信息

						initUserInfo();

						break;

					case 1141://用户数据变化
						UserService.getUserInfo();
						break;
				}
			}
		};
	}
}
