/*
 * Shows the signed-in user's invite QR code and two invite counts, and offers sharing to QQ or
 * WeChat through a bottom popup. In onCreate, views are bound and the presenter is injected
 * through a Dagger component whose module wraps the inner MyGetDataHttps callback. The presenter
 * is then asked for the share config and the invite counts while a loading dialog is shown. Those
 * callbacks fill shareConfigBean and the two count labels, and onViewClicked needs shareConfigBean
 * before it passes share data to ShareUtil and slides the popup in. The QR bitmap is drawn once
 * the image view has been laid out, so its side length follows the view's height.
 */
package com.zallatix.wmxt.ui.user;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerShareFriendsComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.ShareFriendsModule;
import com.zallatix.wmxt.business.mvp.contract.ShareFriendsContract;
import com.zallatix.wmxt.business.mvp.present.ShareFriendsPresenter;
import com.zallatix.wmxt.model.ConfigBean;
import com.zallatix.wmxt.model.GetUserInviteInfoBean;
import com.zallatix.wmxt.model.ShareConfigBean;
import com.zallatix.wmxt.utils.ImageUtil;
import com.zallatix.wmxt.utils.ShareUtil;
import com.zallatix.wmxt.utils.SpUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import javax.inject.Inject;

public class ShareFriendsActivity extends BaseActivity {

    /**
     * These three views are assigned by the ButterKnife binding in onCreate, so they are null
     * before ButterKnife.bind runs and after unbind.
     */
    ImageView QRCode_iv;
    TextView tv_totle_qy;
    TextView tv_totle_ablemen;
    /**
     * Set only by the inject call in init(), so anything that uses the presenter must run after
     * init().
     */
    @Inject
    ShareFriendsPresenter presenter;
    /**
     * 二维码图片
     */
    private Bitmap bmp;
    private int width = 700;
    private int height = 700;
    private int type = 0;
    private int margin = 1;
    private int color = 0xff000000;
    private int background = 0xffffffff;
    private Bitmap resultImage;
    /**
     * Built in initShareSelect; it is full screen, and onViewClicked shows it anchored to the
     * bottom of the window.
     */
    private PopupWindow pop = null;
    /**
     * The popup's inner panel: onViewClicked starts the slide-in animation on it, and every close
     * path in initShareSelect clears that animation.
     */
    private LinearLayout ll_popup;
    // QQ接口相关
    private Tencent mTencent;
    /**
     * 微信接口
     */
    private IWXAPI api;
    /**
     * 回调数据
     */
    private ShareConfigBean shareConfigBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.activity_share_friends);
        ButterKnife.bind(this);
        // init must come before initpresenter because it is what sets the presenter field;
        // initInfo only registers a layout listener, so the QR code appears on a later layout
        // pass.
        init();
        initData();
        initView();
        initpresenter();
        initInfo();
        initShareSelect(this);
    }

    /**
     * Creates the QQ and WeChat SDK handles, registers the app with WeChat, and builds the share
     * popup with one listener per target; each target listener calls ShareUtil and then dismisses
     * the popup, and cancel or a tap outside the panel just dismisses it.
     */
    private void initShareSelect(Context mContext) {
        // QQ接口的实例化
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this.getApplicationContext());

        // 微信接口的实例化
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // 将该app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");


        pop = new PopupWindow(mContext);

        View view = getLayoutInflater().inflate(R.layout.share_popup, null);

        pop.setContentView(view);

        ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
        // MATCH_PARENT in both directions makes the popup cover the whole window, so its root view
        // catches taps around the panel.
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);

        // Root of the popup layout; its click listener below closes the popup when the user taps
        // outside the inner panel.
        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
        RelativeLayout item_popupwindows_qq_friend = (RelativeLayout) view.findViewById(R.id.item_popupwindows_qq_friend);
        RelativeLayout item_popupwindows_qq_zone = (RelativeLayout) view.findViewById(R.id.item_popupwindows_qq_zone);
        RelativeLayout item_popupwindows_wx_friend = (RelativeLayout) view.findViewById(R.id.item_popupwindows_wx_friend);
        RelativeLayout item_popupwindows_wx_zone = (RelativeLayout) view.findViewById(R.id.item_popupwindows_wx_zone);
        TextView cancel_tv=(TextView)view.findViewById(R.id.cancel_tv);

        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        // 取消分享
        parent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        // QQ好友分享
        item_popupwindows_qq_friend.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The boolean picks the QQ target: false for the friend item here, true for the
                // zone item below.
                ShareUtil.qq(false, mTencent, ShareFriendsActivity.this);
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        // QQ空间分享
        item_popupwindows_qq_zone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtil.qq(true, mTencent, ShareFriendsActivity.this);
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        // 微信好友
        item_popupwindows_wx_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first argument picks the WeChat target: 0 for the friend item here, 1 for
                // the moments item below.
                ShareUtil.share2weixin(0, api, ShareFriendsActivity.this);
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        // 微信朋友圈分享
        item_popupwindows_wx_zone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtil.share2weixin(1, api, ShareFriendsActivity.this);
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
    }

    /**
     * Shows the loading dialog, then starts two requests; every MyGetDataHttps callback dismisses
     * the dialog, so it closes on whichever reply arrives first.
     */
    private void initpresenter() {
        showDialog("加载中...");
        // The key names the config entry whose value upconfigSuccess parses as ShareConfigBean
        // JSON.
        presenter.toconfig(ShareFriendsActivity.this, "wmxtShareTitle");
        presenter.toGetUserInviteInfo(ShareFriendsActivity.this);
    }

    public void initInfo() {
        try {
            // The listener stays registered, so each global layout pass builds a new QR bitmap
            // from the view's current height.
            QRCode_iv.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // This local shadows the width field; a view laid out 600 px tall, for
                            // example, yields a 600-pixel-wide code.
                            int width = QRCode_iv.getHeight(); // 二维码边长取控件高度
                            try {
                                // Encodes the share-link address followed by the user_id read
                                // through SpUtils; any exception is printed and the image view
                                // keeps its previous content.
                                bmp = ImageUtil
                                        .Create2DCode(
                                                "https://share.example/mobile/sharelink?userid="+  SpUtils.getString(ShareFriendsActivity.this, "user_id"),
                                                width);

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

    private void initView() {
        setTopTitle("分享好友");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Builds the component from the application's shared NetComponent and a module wrapping a new
     * MyGetDataHttps, then injects this activity, which fills presenter.
     */
    private void init() {
        //注入Module
        BaseApplication application = BaseApplication.get(this);
        NetComponent netComponent = application.getNetComponent();
        DaggerShareFriendsComponent.builder()
                .netComponent(netComponent)
                .shareFriendsModule(new ShareFriendsModule(new MyGetDataHttps()))
                .build()
                .inject(this);
    }


    /**
     * Reached through the ViewBinding for the four share item ids. Until the config reply has set
     * shareConfigBean, a click does nothing; after that it hands title, content and a link
     * carrying the user id to ShareUtil, then slides the panel in and shows the popup at the
     * bottom of the decor view.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_popupwindows_wx_friend:
            case R.id.item_popupwindows_wx_zone:
            case R.id.item_popupwindows_qq_friend:
            case R.id.item_popupwindows_qq_zone:
                if (shareConfigBean == null) {
                    break;
                }
                // The link passed here uses a different address from the one encoded in the QR
                // image.
                ShareUtil.setData(shareConfigBean.getTitle(), shareConfigBean.getContent(), "https://cluster.example/open-app/system/shareLink?userId=" + SpUtils.getString(ShareFriendsActivity.this, "user_id"), "");
                ll_popup.startAnimation(AnimationUtils.loadAnimation(this, R.anim.activity_translate_in));
                pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
        }
    }


    private void initData() {
    }

    /**
     * Receives presenter results; each method first dismisses the loading dialog, and both success
     * methods ignore a null bean.
     */
    private class MyGetDataHttps implements ShareFriendsContract.View {

        @Override
        public void upconfigSuccess(ConfigBean bean) {
            dismissDialog();
            if (null == bean) {
                return;
            }
            // The config value is JSON text that Gson turns into ShareConfigBean; a malformed
            // value makes Gson throw JsonSyntaxException, leaving shareConfigBean unchanged.
            shareConfigBean = new Gson().fromJson(bean.getValue(), ShareConfigBean.class);

        }

        @Override
        public void upGetUserInviteInfoSuccess(GetUserInviteInfoBean bean) {
            dismissDialog();
            if (null == bean) {
                return;
            }
            // Appending "" produces a String, so the CharSequence overload of setText is used and
            // a numeric count is never looked up as a string resource id.
            tv_totle_qy.setText(bean.getInviterNum() + "");
            tv_totle_ablemen.setText(bean.getAbleManNum() + "");
        }

        @Override
        public void getFailure(String msg) {
            // The failure message is discarded; only the loading dialog is closed.
            dismissDialog();
        }
    }
}
