/*
 * Shows one task's details, loaded by id, and lets the user favorite, accept, report or share it
 * through a bottom popup. onCreate injects the presenter, reads the "taskId" extra, asks the
 * presenter for the detail, and then builds the share popup. Results come back through the inner
 * MyGetDataHttps callbacks, which fill the bound views and keep the loaded bean in showdata. The
 * favorite and share branches of onViewClicked need showdata, so those clicks do nothing until the
 * first load succeeds. After a favorite toggle the detail is fetched again, so the star follows
 * the new state.
 */
package com.zallatix.wmxt.ui.user;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerNeedDetailComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.NeedDetailModule;
import com.zallatix.wmxt.business.mvp.contract.NeedDetailContract;
import com.zallatix.wmxt.business.mvp.present.NeedDetailPresenter;
import com.zallatix.wmxt.model.TaskDetailBean;
import com.zallatix.wmxt.utils.DateTimeUtil;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.ShareUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import javax.inject.Inject;

/**
 * 任务详情
 */
public class NeedDetailActivity extends BaseActivity {
    /**
     * Package-private so the view-binding class can assign them during ButterKnife.bind; they are
     * null before that call.
     */
    TextView title, tv_money, tv_distance, tv_position, tv_endtime;
    EditText tv_taskinfo;
    ImageView isfarvirate_iv;//星星

    /**
     * Filled by the members injector inside init(); initData and every presenter call in
     * onViewClicked need it set first.
     */
    @Inject
    NeedDetailPresenter presenter;


    /**
     * Built once in initShareSelect; the share click shows it and each popup button dismisses it.
     */
    private PopupWindow pop = null;
    private LinearLayout ll_popup;

    /**
     * Comes from the "taskId" intent extra; when absent, no detail is requested and showdata stays
     * null.
     */
    private String taskId;
    /**
     * Both SDK handles are created in initShareSelect and handed to ShareUtil by the popup
     * buttons.
     */
    private Tencent mTencent;
    private IWXAPI api;

    /**
     * Last loaded detail; null until upTaskDetailSuccess runs, which gates the favorite and share
     * clicks.
     */
    private TaskDetailBean showdata;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_taskdail);
        // Must follow setContentLayout so the bound ids exist in the inflated layout.
        ButterKnife.bind(this);
        IshowTitle();

        // init() has to run before initData(), because initData calls the presenter that init()
        // injects.
        init();
        initData();
        initView();
        initWidget();

    }

    private void initWidget() {
        initShareSelect(NeedDetailActivity.this);
    }

    private void initShareSelect(final Context mContext) {
        String appid = "YOUR_QQ_APP_ID";
        String appid1 = "YOUR_WECHAT_APP_ID";
        mTencent = Tencent.createInstance(appid, getApplicationContext());
        // The third argument asks the factory to check the app signature; registerApp registers
        // the id before any share is sent.
        api = WXAPIFactory.createWXAPI(this, appid1, true);
        api.registerApp(appid1);
        pop = new PopupWindow(mContext);

        View view = getLayoutInflater().inflate(R.layout.share_popup, null);

        pop.setContentView(view);
        ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);

        // The full-window size lets taps outside the panel land on the parent layout, whose
        // listener dismisses the popup.
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the popup take key events, so back closes it.
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);

        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);    //父控件点击事件
        RelativeLayout item_popupwindows_qq_friend = (RelativeLayout) view.findViewById(R.id.item_popupwindows_qq_friend);    //QQ好友按钮
        RelativeLayout item_popupwindows_qq_zone = (RelativeLayout) view.findViewById(R.id.item_popupwindows_qq_zone);    //QQ空间按钮
        RelativeLayout item_popupwindows_wx_friend = (RelativeLayout) view.findViewById(R.id.item_popupwindows_wx_friend);    //微信好友按钮
        RelativeLayout item_popupwindows_wx_zone = (RelativeLayout) view.findViewById(R.id.item_popupwindows_wx_zone);    //微信朋友圈按钮
        TextView share_cancel_tv = (TextView) view.findViewById(R.id.cancel_tv);    //取消按钮

        share_cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the slide-in animation started on the panel when the popup was shown.
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });

        //父控件点击事件
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });

        //QQ好友按钮点击事件
        item_popupwindows_qq_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The boolean picks the target, false for this button and true for the zone button
                // below; the content is whatever ShareUtil.setData last stored.
                ShareUtil.qq(false, mTencent, NeedDetailActivity.this);
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });

        //QQ空间按钮点击事件
        item_popupwindows_qq_zone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ShareUtil.qq(true, mTencent, NeedDetailActivity.this);
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });

        //微信好友按钮点击事件
        item_popupwindows_wx_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The int picks the target, 0 for this friend button and 1 for the moments button
                // below.
                ShareUtil.share2weixin(0, api, NeedDetailActivity.this);
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });

        //微信朋友圈按钮点击事件
        item_popupwindows_wx_zone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtil.share2weixin(1, api, NeedDetailActivity.this);
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
    }
    private void init() {
        // 存放dagger2和mvp的关系并采用依赖注入
        NetComponent netComponent = BaseApplication.get(NeedDetailActivity.this).getNetComponent();
        // The module receives a MyGetDataHttps as the contract view, so presenter results reach
        // the inner class below.
        DaggerNeedDetailComponent.builder().netComponent(netComponent).needDetailModule(new NeedDetailModule(new MyGetDataHttps())).build().inject(this);
    }
    private void initData() {
        taskId=getIntent().getStringExtra("taskId");
        if(taskId!=null){
        // The loading dialog stays up until one of the MyGetDataHttps callbacks calls
        // dismissDialog.
        showDialog("加载中...");
        presenter.toTaskDetail(NeedDetailActivity.this,taskId);
        }
    }
    /**
     * Entry point for clicks that the view-binding class wires from six views.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.isfarvirate_iv://收藏
                if (showdata == null) break;
                showDialog("加载中...");
                // Sends 1 when the task is already a favorite and 0 otherwise;
                // updateFavoriteSuccess handles the reply.
                if (showdata.isIsFavorite()) {
                    presenter.todateFavorite(NeedDetailActivity.this, 1, showdata.getTaskId());
                } else {
                    presenter.todateFavorite(NeedDetailActivity.this, 0, showdata.getTaskId());
                }
                break;
            case R.id.iv_jubao_iocn://举报
                MyUtils.showCenterToast(this, "举报求助单不良内容");
                break;
            case R.id.iv_share_iocn://分享
                if (showdata == null) break;
                // The first picture becomes the share image when the list is non-empty; otherwise
                // an empty string is passed.
                if(showdata.getPictures().size()>0) {
                    ShareUtil.setData("找人办事", showdata.getContent(), "https://www.helper-app.example/openapp/index.html?id={0}&category={1}", showdata.getPictures().get(0));
                }else {
                    ShareUtil.setData("找人办事", showdata.getContent(), "https://www.helper-app.example/openapp/index.html?id={0}&category={1}", "");
                }
                // The panel animation starts before the popup is shown at the bottom of the decor
                // view.
                ll_popup.startAnimation(AnimationUtils.loadAnimation(NeedDetailActivity.this, R.anim.activity_translate_in));
                pop.showAtLocation(NeedDetailActivity.this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.bt_cancel:
                finish();
                break;
            case R.id.bt_ok:
                showDialog("加载中...");
                // Sends the intent's taskId, not showdata's; toTacceptSuccess only closes the
                // dialog.
                presenter.toTaccept(NeedDetailActivity.this, taskId);
                break;

        }
    }

    private void initView() {
    }

    /**
     * A non-static inner class, so its callbacks reach the activity's views and dialog; each
     * callback closes the dialog opened before its request.
     */
    private class MyGetDataHttps implements NeedDetailContract.View {

        @Override
        public void upTaskDetailSuccess(TaskDetailBean data) {
            dismissDialog();
            // Stored before the views are filled, so later favorite and share clicks see this
            // detail.
            showdata=new TaskDetailBean();
            showdata=data;
            title.setText("" + data.getBeans());
            tv_money.setText(data.getReward() + "元");
            // 米转换为公里，保留一位小数
            float dis=Math.round(data.getDistance() / 1000.0 * 10.0) / 10.0F;
            tv_distance.setText(dis+"公里");
            tv_position.setText(data.getUserAddress());
            if(showdata.isIsFavorite()){
                isfarvirate_iv.setImageResource(R.mipmap.star_select);
            }else {
                isfarvirate_iv.setImageResource(R.mipmap.star_normal);
            }
            try {
                // The deadline string is parsed as a long and formatted by DateTimeUtil; if either
                // step throws, for example on non-numeric or null text, the raw deadline is shown
                // instead.
                tv_endtime.setText(DateTimeUtil.getDateStrFromTimeMillion(Long.valueOf(Long.parseLong(data.getDeadline()))));
            }catch (Exception e){
                tv_endtime.setText(data.getDeadline());
            }
            tv_taskinfo.setText(data.getContent());
        }

        @Override
        public void toTacceptSuccess(TaskDetailBean data) {
         dismissDialog();
        }
        @Override
        public void updateFavoriteSuccess(int result) {
            // Any nonzero result is treated as a removal.
            if(result==0) {
                MyUtils.showCenterToast(NeedDetailActivity.this, "已收藏");
            }else{
                MyUtils.showCenterToast(NeedDetailActivity.this, "取消收藏");
            }
            dismissDialog();
            // The reload replaces showdata, so the next star click sends the opposite flag.
            initData();
        }
        @Override
        public void getFailure(String msg) {
            // The message is ignored; only the dialog closes, and the views keep their previous
            // contents.
            dismissDialog();
        }
    }
}
