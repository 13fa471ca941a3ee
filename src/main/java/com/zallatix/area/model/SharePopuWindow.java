/*
 * Shows a full-screen, focusable popup of share targets and turns each tap into a ShareUtil call
 * that uses one of three SDK handles. The constructor inflates the layout and sizes the window,
 * then calls initView. initView stores the shared title, content and link in ShareUtil, creates
 * the QQ, Weibo and WeChat handles, and sets this object as the listener on the rows. Taps reach
 * onClick, which dismisses for the cancel id and otherwise passes the view id to share, which
 * picks the target from that id.
 */
package com.zallatix.area.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zallatix.R;
import com.zallatix.adapter.CityAdapter;
import com.zallatix.adapter.DistrictAdapter;
import com.zallatix.adapter.ProvinceAdapter;
import com.zallatix.bean.ResponseAreaBean;
import com.zallatix.common.GlobalVarible;
import com.zallatix.util.ShareUtil;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.util.List;

/**
 * Full-screen popup of share targets. It implements both click interfaces, but initView only
 * registers the five share rows and the cancel text through onClick.
 */
public class SharePopuWindow extends PopupWindow implements AdapterView.OnItemClickListener, View.OnClickListener {
	private Context mContext;
	private View view;
	private LayoutInflater mInflater;
	private ListView lvProvince;
	private ListView lvCity;
	private ListView lvDistrict;
	public String currentAreaId="0";//当前选择的ID
	private ProvinceAdapter provinceAdapter;
	private List<ResponseAreaBean.AreaInfo> listProvince;
	private CityAdapter cityAdapter;
	private DistrictAdapter districtAdapter;
	private int provincePosition = -1;
	private int cityPosition = -1;
	private int districtPosition = -1;
	private String areaid;
	private String areaname;
	private AreaChoiceCallBack callBack;
	private TextView tvCancle;
	private RelativeLayout rl_share_layout;

	/**
	 * Inflates with a null parent, so the layout's root params are dropped and the MATCH_PARENT
	 * width and height set here decide the window size.
	 */
	public SharePopuWindow(final Context mContext) {
		this.mContext = mContext;
		mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view = mInflater.inflate(R.layout.sharepopu_layout, null);
		setContentView(view);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setFocusable(true);
		setOutsideTouchable(true);
		// Runs last because initView looks its rows up in the view inflated above.
		initView();
	}

	private Tencent mTencent;
	private IWeiboShareAPI  mWeiboShareAPI;
	private IWXAPI api;
	/**
	 * Null is accepted; finish checks for it before calling.
	 */
	public void setCallBack(AreaChoiceCallBack callBack){
		this.callBack=callBack;
	}

	private void initView(){
		// With no inflated view, no listener is set and the SDK handle fields stay null.
		if(view==null){
			return;
		}

		// Set once per popup: the link embeds GlobalVarible.USER_ID as read now, so a later change
		// of user shows only in a newly built popup.
		ShareUtil.setData(mContext.getString(R.string.share_title),
				mContext.getString(R.string.share_content),
				"https://share.example/service/mobile/wmxt/sharelink?userid="+ GlobalVarible.USER_ID,"");
		mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext);
		//分享微博
		mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(mContext, "YOUR_WEIBO_APP_KEY");

		//注册微信
		api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
		// Registers the same app id given to createWXAPI; this api is what share2weixin later
		// receives.
		api.registerApp("YOUR_WECHAT_APP_ID");

		RelativeLayout wfriend = (RelativeLayout) view.findViewById(R.id.item_popupwindows_wx_friend);//微信好友
		RelativeLayout qqfriend = (RelativeLayout) view.findViewById(R.id.item_popupwindows_qq_friend);//QQ好友
		RelativeLayout wzone = (RelativeLayout) view.findViewById(R.id.item_popupwindows_wx_zone);//微信朋友圈
		RelativeLayout sinzone = (RelativeLayout) view.findViewById(R.id.item_popupwindows_sina);//新浪
		RelativeLayout qqzone = (RelativeLayout) view.findViewById(R.id.item_popupwindows_qq_zone);//QQZone
		rl_share_layout = (RelativeLayout) view.findViewById(R.id.rl_share_layout);
		tvCancle = (TextView) view.findViewById(R.id.tv_cancle);
		// Every listener is this object, so onClick can tell the rows apart only by view id.
		tvCancle.setOnClickListener(this);
		wfriend.setOnClickListener(this);
		qqfriend.setOnClickListener(this);
		wzone.setOnClickListener(this);
		sinzone.setOnClickListener(this);
		qqzone.setOnClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Passes the AdapterView's own id, not the position or item id, so the outcome depends
		// only on which list was tapped.
		share(parent.getId());
	}

	/**
	 * Starts the share of the row with this id; any other id does nothing.
	 */
	private void share(int id) {
		// Chooses the call by id: share2weixin gets 0 for the friend row and 1 for the timeline
		// row, and ShareUtil.qq gets true for the zone row and false for the friend row.
		switch (id) {
			case R.id.item_popupwindows_wx_friend://微信好友
				ShareUtil.share2weixin(0,api,mContext);
				break;
			case R.id.item_popupwindows_qq_zone://空间
				ShareUtil.qq(true, mTencent, mContext);
				break;
			case R.id.item_popupwindows_sina://新浪
				// This row shows a short toast and starts no share.
				Toast.makeText(mContext, "\u5347\u7ea7\u7ef4\u62a4\u4e2d", Toast.LENGTH_SHORT).show();
				break;
			case R.id.item_popupwindows_qq_friend://QQ好友
				ShareUtil.qq(false, mTencent, mContext);
				break;
			case R.id.item_popupwindows_wx_zone://朋友圈
				ShareUtil.share2weixin(1,api,mContext);
				break;
			default:
				break;
		}
	}
	
	private  void finish(){
		if(callBack!=null){
			callBack.callBack("");
		}
	}

	/**
	 * Four callbacks; within this class only callBack is invoked, from finish, with an empty
	 * string.
	 */
	public interface AreaChoiceCallBack{
		public void princeclick(String provinceId);

		public void cityclick(String cityId);

		public void districtclick(String districtId,String cityId);

		public void callBack(String result);
	}

	@Override
	public void onClick(View v) {
		// The cancel id dismisses; each share row id starts its share.
		switch (v.getId()){
			//点击取消
			case R.id.tv_cancle:
				dismiss();
				break;
			default:
				// Ids outside the five share rows reach share's default branch and do nothing.
				share(v.getId());
				break;
		}
	}
}
