/*
 * Invite-friends screen that draws a QR code for the user's share link, shows registered and
 * verified invite counts, and shares through QQ, Qzone or WeChat. onCreate builds the QQ and
 * WeChat SDK handles that widgetClick passes to ShareUtil. Each onResume asks UserService for
 * invite info and, when GlobalVarible has no cached share title and content, for the share config.
 * Both replies come back through mCallBack, which fills the counters (code 1131) or hands the
 * config to ShareUtil.setData (code 1573). The share buttons depend on one of these paths having
 * called ShareUtil.setData.
 */
package com.zallatix.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallatix.R;
import com.zallatix.common.GlobalVarible;
import com.zallatix.nrbservices.UserService;
import com.zallatix.util.ImageUtil;
import com.zallatix.util.ShareUtil;
import com.zallatix.util.StatusBarUtil;
import com.zallatix.util.ViewFactory;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.sytalor.ui.BindView;
import org.sytalor.ui.FrameActivity;
import org.sytalor.utils.StringUtils;

public class ShareFriendsAty  extends NRBBaseAty{
	@BindView(id = R.id.totle_qy_tv)
	public TextView totle_qy_tv;
	@BindView(id = R.id.totle_ablemen_tv)
	public TextView totle_ablemen_tv;
	@BindView(click = true, id = R.id.item_popupwindows_qq_friend)
	public RelativeLayout item_popupwindows_qq_friend;
	@BindView(click = true, id = R.id.item_popupwindows_qq_zone)
	public RelativeLayout item_popupwindows_qq_zone;
	@BindView(click = true, id = R.id.item_popupwindows_wx_friend)
	public RelativeLayout item_popupwindows_wx_friend;
	@BindView(click = true, id = R.id.item_popupwindows_wx_zone)
	public RelativeLayout item_popupwindows_wx_zone;
	@BindView(click = true, id = R.id.item_popupwindows_sina)
	public RelativeLayout item_popupwindows_sina;
	@BindView(click = true, id = R.id.back_iv)
	public ImageView back_iv;
	@BindView(click = true, id = R.id.QRCode_iv)
	public ImageView QRCode_iv;
	private Tencent mTencent;
	private IWXAPI api;
	private Bitmap bmp;
	private IWeiboShareAPI mWeiboShareAPI;
	

	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	@SuppressLint("NewApi")
	public  void initInfo() {
		ViewFactory.setIconColor(back_iv, 255, 255, 255, 255);//白色图片
		try {
			
				QRCode_iv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
					
					@Override
					public void onGlobalLayout() {
						int px =QRCode_iv.getHeight();
						try {
							bmp = ImageUtil.Create2DCode("https://www.app-host.example/NRBService/mobile/wmxt/sharelink?userid=" + GlobalVarible.USER_ID, px);
							QRCode_iv.setImageBitmap(bmp);
							
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		StatusBarUtil.setStatusBarColor(this, R.color.statusbar_color);
		setActivityActionMode(FrameActivity.ActionBarMode.NOTITLE);
		setRootViewResId(R.layout.aty_share_friends);
		setmBottomNavigation(FrameActivity.BottomNavigation.ALL);
		setIsSwip(false);
		super.onCreate(savedInstanceState);
		// These SDK handles are created after super.onCreate, and mTencent and api are read by
		// widgetClick, so share taps need onCreate to have finished.
		mTencent = com.tencent.tauth.Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
		// 注册到新浪
		mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(ShareFriendsAty.this, "YOUR_WEIBO_APP_KEY");
		// 在程序中试用WXAPIFactory创建一个api对象：
		api = WXAPIFactory.createWXAPI(ShareFriendsAty.this, "YOUR_WECHAT_APP_ID", true);
		// 将应用的appId注册到微信
		api.registerApp("YOUR_WECHAT_APP_ID");

	}

	@Override
	public void initWidget() {
		super.initWidget();
		initInfo();
	}

	@Override
	protected void onResume() {
		super.onResume();
		UserService.requestCount =0;
		UserService.getInvitationInfo();
		
		// Cached title and content are used straight away; if either is empty the config is
		// fetched, and setData runs later in the 1573 branch of mCallBack.
		if(!StringUtils.isEmpty(GlobalVarible.SHARE_TITLE)&&!StringUtils.isEmpty(GlobalVarible.SHARE_CONTENT)){
			ShareUtil.setData(GlobalVarible.SHARE_TITLE, GlobalVarible.SHARE_CONTENT,"https://www.app-host.example/NRBService/mobile/wmxt/sharelink?userid=" + GlobalVarible.USER_ID, "");
		}else{
			UserService.getConfigInfo("wmxtShareTitle");
		}
	
		
	}


	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
		case R.id.back_iv:
			onBackPressed();
			break;
		case R.id.item_popupwindows_qq_friend:
			// The boolean picks the target: false for QQ friend, true for Qzone, matching the two
			// layout items.
			ShareUtil.qq(false, mTencent, ShareFriendsAty.this);
			break;
		case R.id.item_popupwindows_qq_zone:
			ShareUtil.qq(true, mTencent, ShareFriendsAty.this);
			break;
		case R.id.item_popupwindows_wx_friend:
			ShareUtil.share2weixin(0, api, ShareFriendsAty.this);// 分享到微信
			break;
		case R.id.item_popupwindows_wx_zone:
			ShareUtil.share2weixin(1, api, ShareFriendsAty.this);// 分享到朋友圈
			break;
		case R.id.item_popupwindows_sina:
			toast("升级维护中......");
			break;
			
		default:
			break;
		}
	}



	@Override
	public void initData() {
		super.initData();
		mCallBack = new HanderCallBack() {
			@Override
			public void onReciveMessage(int hand) {
				switch (hand) {
				
				case 1131:// 邀请信息
					// Counts render with the 名 suffix, e.g. 3 becomes "3名"; zero takes the else
					// branch and shows "0名".
					if(GlobalVarible.InviteInfo.registerCount!=0){
						totle_qy_tv.setText(GlobalVarible.InviteInfo.registerCount+"名");
					}else{
						totle_qy_tv.setText("0名");
					}
					if(GlobalVarible.InviteInfo.verifyCount!=0){
						totle_ablemen_tv.setText(GlobalVarible.InviteInfo.verifyCount+"名");
					}else{
						totle_ablemen_tv.setText("0名");
					}
					
					break;
				case 1573:// 分享配置
					// The same both-non-empty check is repeated because the config reply may still
					// leave a field empty, in which case no share data is set.
					if(!StringUtils.isEmpty(GlobalVarible.SHARE_TITLE)&&!StringUtils.isEmpty(GlobalVarible.SHARE_CONTENT)){
						ShareUtil.setData(GlobalVarible.SHARE_TITLE, GlobalVarible.SHARE_CONTENT,"https://www.app-host.example/NRBService/mobile/wmxt/sharelink?userid=" + GlobalVarible.USER_ID, "");
					}
					break;
				default:
					break;
				}
			}
		};
	}

}
