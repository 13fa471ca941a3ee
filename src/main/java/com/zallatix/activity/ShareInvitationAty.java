/*
 * Share-invitation screen with a custom title bar, a QR code for the user's share link and a
 * full-screen popup of share targets. initWidget draws the QR code, then initShareSelect loads
 * ShareUtil's share data from string resources and builds the popup once, storing it in pop and
 * ll_popup. The title bar's right button slides ll_popup in and shows pop at the bottom. Each
 * popup option shares through QQ or WeChat, shows a toast or copies the link, then dismisses pop
 * and clears the animation. pop and ll_popup stay null until initWidget has run, so the right
 * button depends on it.
 */
package com.zallatix.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallatix.R;
import com.zallatix.common.GlobalVarible;
import com.zallatix.util.ImageUtil;
import com.zallatix.util.ShareUtil;
import com.zallatix.util.StatusBarUtil;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.sytalor.ui.BindView;
import org.sytalor.ui.FrameActivity;

public class ShareInvitationAty extends NRBBaseAty{

	@BindView(click = true, id = R.id.QRCode_iv)
	public ImageView QRCode_iv;
	@BindView(click = true, id = R.id.title_left)
	public LinearLayout title_left;
	@BindView(click = true, id = R.id.title_right)
	public LinearLayout title_right;
	@BindView(id = R.id.title_name)
	public TextView title_name;
	private Tencent mTencent;
	private IWXAPI api;
	private IWeiboShareAPI mWeiboShareAPI;

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public void initInfo() {
		try {
			// The QR code has a fixed size of 320 rather than the view's measured height, so it
			// can be drawn during initWidget before layout.
			Bitmap bmp = ImageUtil.Create2DCode1("https://www.app-host.example/NRBService/mobile/wmxt/sharelink?userid=" + GlobalVarible.USER_ID, 320);
			QRCode_iv.setImageBitmap(bmp);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		StatusBarUtil.setStatusBarColor(this, R.color.statusbar_color);
		setActivityActionMode(FrameActivity.ActionBarMode.CUSTOMTITILE);
		setRootViewResId(R.layout.aty_share_invitation);
		setmBottomNavigation(FrameActivity.BottomNavigation.ALL);
		setTitileResId(R.layout.view_title_share);
		setIsSwip(false);
		super.onCreate(savedInstanceState);
		// mTencent and api feed the popup's QQ and WeChat listeners, which only run after the
		// popup is shown.
		mTencent = com.tencent.tauth.Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
		// 注册到新浪
		mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(ShareInvitationAty.this, "YOUR_WEIBO_APP_KEY");
		// 在程序中试用WXAPIFactory创建一个api对象：
		api = WXAPIFactory.createWXAPI(ShareInvitationAty.this, "YOUR_WECHAT_APP_ID", true);
		// 将应用的appId注册到微信
		api.registerApp("YOUR_WECHAT_APP_ID");

	}

	/**
	 * Created once in initShareSelect and reused for every showing.
	 */
	private PopupWindow pop = null;
	private LinearLayout ll_popup;

	public void initShareSelect(Context context) {
		// Share text here comes from string resources, not from the server config cached in
		// GlobalVarible.
		ShareUtil.setData(context.getString(R.string.share_title) ,context.getString(R.string.share_content),"https://www.app-host.example/NRBService/mobile/wmxt/sharelink?userid=" + GlobalVarible.USER_ID, "");
		
		pop = new PopupWindow(context);

		// Inflating with a null root drops the layout's own root sizing, which is why width and
		// height are set on the popup below.
		View view = getLayoutInflater().inflate(R.layout.shareselect_popup, null);
		
		pop.setContentView(view);

		ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);

		// Width and height of MATCH_PARENT make the popup cover the screen, so the surrounding
		// parent view receives taps outside the panel.
		pop.setWidth(LayoutParams.MATCH_PARENT);

		pop.setHeight(LayoutParams.MATCH_PARENT);

		// Focusable lets the back key dismiss the popup.
		pop.setFocusable(true);

		pop.setOutsideTouchable(true);
		
		RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
		RelativeLayout item_popupwindows_qq_friend= (RelativeLayout) view.findViewById(R.id.item_popupwindows_qq_friend);
		RelativeLayout item_popupwindows_qq_zone= (RelativeLayout) view.findViewById(R.id.item_popupwindows_qq_zone);
		RelativeLayout item_popupwindows_wx_friend = (RelativeLayout) view.findViewById(R.id.item_popupwindows_wx_friend);
		RelativeLayout item_popupwindows_wx_zone= (RelativeLayout) view.findViewById(R.id.item_popupwindows_wx_zone);
		RelativeLayout item_popupwindows_sina= (RelativeLayout) view.findViewById(R.id.item_popupwindows_sina);
		RelativeLayout item_popupwindows_copy= (RelativeLayout) view.findViewById(R.id.item_popupwindows_copy);
		TextView cancel_tv  = (TextView) view.findViewById(R.id.cancel_tv);
		
		cancel_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each dismissal also clears the slide-in animation that widgetClick started on
				// ll_popup.
				pop.dismiss();
				ll_popup.clearAnimation();
			}
		});
		
		// Taps on the full-screen background dismiss the popup just like the cancel text.
		parent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pop.dismiss();
				ll_popup.clearAnimation();
			}
		});
		
		
		item_popupwindows_qq_friend.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ShareUtil.qq(false, mTencent, ShareInvitationAty.this);
				pop.dismiss();
				ll_popup.clearAnimation();
			}
		});
		item_popupwindows_qq_zone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ShareUtil.qq(true, mTencent, ShareInvitationAty.this);
				pop.dismiss();
				ll_popup.clearAnimation();
			}
		});
		item_popupwindows_wx_friend.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ShareUtil.share2weixin(0, api, ShareInvitationAty.this);// 分享到微信
				pop.dismiss();
				ll_popup.clearAnimation();
			}
		});
		item_popupwindows_wx_zone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ShareUtil.share2weixin(1, api, ShareInvitationAty.this);// 分享到朋友圈
				pop.dismiss();
				ll_popup.clearAnimation();
			}
		});
		item_popupwindows_sina.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				toast("该功能开发中");
				pop.dismiss();
				ll_popup.clearAnimation();
			}
		});
		
		item_popupwindows_copy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// Copies the same link the QR code encodes, built from GlobalVarible.USER_ID at
				// tap time.
				String url = "https://www.app-host.example/NRBService/mobile/wmxt/sharelink?userid=" + GlobalVarible.USER_ID;
				ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);  
				cmb.setText(url); 
				pop.dismiss();
				ll_popup.clearAnimation();
			}
		});
		

	}

	@Override
	public void initWidget() {
		super.initWidget();
		title_name.setText("分享邀请");
		title_name.getPaint().setFakeBoldText(true);
		title_left.setVisibility(View.VISIBLE);
		initInfo();
		initShareSelect(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	
	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
		case R.id.title_left:
			onBackPressed();
			break;
		case R.id.title_right:
			// The slide-in starts on the panel just before the popup is shown at the bottom of the
			// decor view.
			ll_popup.startAnimation(AnimationUtils.loadAnimation(ShareInvitationAty.this, R.anim.activity_translate_in));
			pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
			
			break;

		default:
			break;
		}
	}

	@Override
	public void initData() {
		super.initData();
		// Every code falls to default, so this screen takes no action on service replies.
		mCallBack = new HanderCallBack() {
			@Override
			public void onReciveMessage(int hand) {
				switch (hand) {
				
				default:
					break;
				}
			}
		};
	}


}
