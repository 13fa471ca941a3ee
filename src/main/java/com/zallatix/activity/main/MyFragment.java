/*
 * Builds the user profile tab shown inside XTMainAty: it shows the signed-in user's name, ID,
 * avatar, bean and credit counts, check-in state and certification steps, and sends each tap to
 * another screen. onAttach keeps the host activity and registers this fragment as its data
 * listener, and onDetach clears it. onCreateView then binds the views, fills them from
 * GlobalVarible.UserInfo and builds the share popup, so the host must already be attached when it
 * runs. onResume starts the user-center and ability requests, while signSuccess, signFail and
 * showStep are public hooks that change the on-screen state afterwards. Every tap on a bound view
 * goes through myClickListener into widgetClick.
 */
package com.zallatix.activity.main;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.com.generalfw.lib.CircleImageView;
import com.zallatix.R;
import com.zallatix.activity.AbleManAty;
import com.zallatix.activity.BeansManagerAty;
import com.zallatix.activity.CreditManagerAty;
import com.zallatix.activity.FastReleaseAty;
import com.zallatix.activity.LoginAty;
import com.zallatix.activity.MsgManagerAty;
import com.zallatix.activity.MyAbilityAty;
import com.zallatix.activity.SettingAty;
import com.zallatix.activity.ShareFriendsAty;
import com.zallatix.activity.SuggestionsAty;
import com.zallatix.activity.UserInfoAty;
import com.zallatix.activity.WebviewAty;
import com.zallatix.activity.XTMainAty;
import com.zallatix.activity.campus.SchoolClassModify;
import com.zallatix.bean.ResponseAllBeansBean;
import com.zallatix.bean.response.UARBAbilityItemBean;
import com.zallatix.common.GlobalVarible;
import com.zallatix.nrbservices.AbilityService;
import com.zallatix.nrbservices.UserService;
import com.zallatix.util.DateTimeUtil;
import com.zallatix.util.ShareUtil;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

import org.sytalor.utils.StringUtils;

/**
 * initView registers every click target with myClickListener, never with this class itself, so the
 * onClick it implements here gets no events from those views.
 */
public class MyFragment extends Fragment implements XTMainAty.onReciveDataListener, View.OnClickListener {
    private final String APP_ID = "YOUR_WECHAT_APP_ID";
    private final String TENCENT_APP_ID = "YOUR_TENCENT_APP_ID";
    private final String SINA_APP_KEY = "YOUR_SINA_APP_KEY";

    /**
     * Host activity, set in onAttach and nulled in onDetach; only showStep checks it for null,
     * while initShareSelect and widgetClick dereference it directly and need the fragment to be
     * attached.
     */
    XTMainAty creditManagerAty;
    public LinearLayout sign_layout;
    public Button button_ableman;
    public ImageView sign_iv;
    public TextView sign_tv;
    public TextView user_credit;
    public TextView user_creditbean;
    public TextView textview_name;//姓名
    public TextView textview_id;//id
    public TextView textview_school;//学校
    public TextView textview_class;//班级
    public LinearLayout linearlayout_beans;
    public LinearLayout linearlayout_credit;
    public RelativeLayout share_layout;
    public RelativeLayout bean_rule_layout;
    public RelativeLayout linearlayout_suggestions; // 意见与反馈
    public RelativeLayout linearlayout_ability; //我的能力
    public RelativeLayout relativelayout_class; //班级信息
    public RelativeLayout linearlayout_setting; //设置
    public RelativeLayout share_invitation_layout; //邀请注册
    public RelativeLayout linearlayout_msg;
    public CircleImageView imageview_userhead; // 头像
    private PopupWindow pop = null;
    public ImageView step2_iv, step3_iv, step4_iv;
    private LinearLayout ll_popup;
    private Tencent mTencent;
    /**
     * 微信分享接口实例
     */
    private IWXAPI api;
    /**
     * 微博分享接口实例
     */
    private IWeiboShareAPI mWeiboShareAPI;


    /**
     * The cast throws ClassCastException if the fragment is attached to any activity other than
     * XTMainAty, and addListener hands this fragment to the host so it can receive onReciveData
     * calls.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        creditManagerAty = (XTMainAty) activity;
        creditManagerAty.addListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        creditManagerAty = null;
    }


    /**
     * The order matters here: initUserInfo does nothing unless initView has bound textview_name
     * first, and initShareSelect inflates through creditManagerAty, which onAttach must already
     * have set.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View layout = inflater.inflate(R.layout.fragment_my, container, false);
        initView(layout);
        initUserInfo();
        initShareSelect(creditManagerAty);
        return layout;
    }


    /**
     * Each clickable view shares myClickListener, which passes only the view id on to widgetClick,
     * so a new clickable row needs both a listener here and a case there. sign_iv, sign_tv,
     * user_credit and user_creditbean stay display-only.
     */
    public void initView(View view) {
        step2_iv = (ImageView) view.findViewById(R.id.step2_iv);
        step3_iv = (ImageView) view.findViewById(R.id.step3_iv);
        step4_iv = (ImageView) view.findViewById(R.id.step4_iv);
        imageview_userhead = (CircleImageView) view.findViewById(R.id.imageview_userhead);
        imageview_userhead.setOnClickListener(myClickListener);
        sign_layout = (LinearLayout) view.findViewById(R.id.sign_layout);
        sign_layout.setOnClickListener(myClickListener);
        sign_iv = (ImageView) view.findViewById(R.id.sign_iv);
        sign_tv = (TextView) view.findViewById(R.id.sign_tv);
        linearlayout_setting = (RelativeLayout) view.findViewById(R.id.linearlayout_setting);//设置
        linearlayout_setting.setOnClickListener(myClickListener);
        linearlayout_ability = (RelativeLayout) view.findViewById(R.id.linearlayout_ability);//用户能力
        linearlayout_ability.setOnClickListener(myClickListener);
        linearlayout_beans = (LinearLayout) view.findViewById(R.id.ll_beans);//人人豆
        linearlayout_beans.setOnClickListener(myClickListener);
        linearlayout_credit = (LinearLayout) view.findViewById(R.id.ll_credit);//个人信用
        linearlayout_credit.setOnClickListener(myClickListener);
        linearlayout_msg = (RelativeLayout) view.findViewById(R.id.linearlayout_msg);//消息
        linearlayout_msg.setOnClickListener(myClickListener);
        linearlayout_msg = (RelativeLayout) view.findViewById(R.id.linearlayout_msg);//消息
        linearlayout_msg.setOnClickListener(myClickListener);
        share_layout = (RelativeLayout) view.findViewById(R.id.share_layout);//分享
        share_layout.setOnClickListener(myClickListener);
        bean_rule_layout = (RelativeLayout) view.findViewById(R.id.bean_rule_layout);//网页人人豆规则
        bean_rule_layout.setOnClickListener(myClickListener);
        linearlayout_suggestions = (RelativeLayout) view.findViewById(R.id.linearlayout_suggestions);//意见与反馈
        linearlayout_suggestions.setOnClickListener(myClickListener);

        share_invitation_layout = (RelativeLayout) view.findViewById(R.id.share_invitation_layout);
        share_invitation_layout.setOnClickListener(myClickListener);

        relativelayout_class = (RelativeLayout) view.findViewById(R.id.linearlayout_class);//班级信息
        relativelayout_class.setOnClickListener(myClickListener);

        textview_name = (TextView) view.findViewById(R.id.textview_name);
        textview_name.setOnClickListener(myClickListener);
        textview_id = (TextView) view.findViewById(R.id.textview_id);
        textview_id.setOnClickListener(myClickListener);
        textview_school = (TextView) view.findViewById(R.id.textview_school);
        textview_school.setOnClickListener(myClickListener);
        textview_class = (TextView) view.findViewById(R.id.textview_class);
        textview_class.setOnClickListener(myClickListener);

        user_creditbean = (TextView) view.findViewById(R.id.user_creditbean); //信用豆
        user_credit = (TextView) view.findViewById(R.id.user_credit);//信用分
        button_ableman = (Button) view.findViewById(R.id.button_ableman);//达人
        button_ableman.setOnClickListener(myClickListener);

    }

    /**
     * As a field initializer, this listener exists once the fragment is constructed, before
     * initView uses it.
     */
    private View.OnClickListener myClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            widgetClick(v.getId());
        }
    };

    /**
     * Re-enables the check-in layout that widgetClick disabled before calling
     * UserService.getDaylyBean, so the user can try again.
     */
    public void signFail(){
        sign_layout.setEnabled(true);
    }

    /**
     * Adds five beans to the global count kept as a string, for example "12" becomes "17". The
     * updated string is written back to GlobalVarible.UserInfo.bean so other screens see it.
     * parseInt throws NumberFormatException if bean is null or not numeric.
     */
    public void signSuccess(){
        sign_tv.setText("已签到");
        sign_iv.setVisibility(View.VISIBLE);
        sign_layout.setEnabled(false);
        GlobalVarible.UserInfo.bean = (Integer.parseInt(GlobalVarible.UserInfo.bean) + 5) + "";
        user_creditbean.setText(GlobalVarible.UserInfo.bean);
    }
    /**
     * Sets the three step icons from the certification status and the ability list. Status 0, 2 or
     * 3 gives steping, stepno, stepno. Any other number marks step two done, then step, steping if
     * the list has items, or steping, stepno if it is empty. For example, status "1" with two
     * abilities gives step, step, steping. An empty status or a detached host changes nothing, and
     * item is only read in that last branch.
     */
    public void showStep(ArrayList<UARBAbilityItemBean> item){
        if (creditManagerAty !=null) {
            if (!StringUtils.isEmpty(GlobalVarible.UserInfo.idCertifyStatus)){
                // Integer.valueOf throws NumberFormatException if the stored status is not
                // numeric.
                int idCertifyStatus = Integer.valueOf(GlobalVarible.UserInfo.idCertifyStatus);
                if (idCertifyStatus == 0 || idCertifyStatus == 2 || idCertifyStatus == 3){
                    step2_iv.setImageDrawable(creditManagerAty.getResources().getDrawable(R.drawable.steping));
                    step3_iv.setImageDrawable(creditManagerAty.getResources().getDrawable(R.drawable.stepno));
                    step4_iv.setImageDrawable(creditManagerAty.getResources().getDrawable(R.drawable.stepno));
                }
                else {
                    step2_iv.setImageDrawable(creditManagerAty.getResources().getDrawable(R.drawable.step));
                    if (item.size() > 0){
                        step3_iv.setImageDrawable(creditManagerAty.getResources().getDrawable(R.drawable.step));
                        step4_iv.setImageDrawable(creditManagerAty.getResources().getDrawable(R.drawable.steping));
                    }
                    else {
                        step3_iv.setImageDrawable(creditManagerAty.getResources().getDrawable(R.drawable.steping));
                        step4_iv.setImageDrawable(creditManagerAty.getResources().getDrawable(R.drawable.stepno));
                    }
                }
            }
        }
    }

    /**
     * Copies the global user fields into the views and returns at once if the views are not bound
     * yet. It only ever sets the checked-in state and never clears it, so a stale "已签到" stays
     * until the view is rebuilt.
     */
    public void initUserInfo() {
        if (textview_name != null) {

            textview_name.setText(GlobalVarible.UserInfo.nickname);
            if (StringUtils.isEmpty(GlobalVarible.UserInfo.id)){
                textview_id.setText("未登录");
            }
            else {
                textview_id.setVisibility(View.VISIBLE);
                textview_id.setText("ID : " + GlobalVarible.UserInfo.id);
            }

            user_creditbean.setText(GlobalVarible.UserInfo.bean);
            user_credit.setText(GlobalVarible.UserInfo.credit);
            if (!StringUtils.isEmpty(GlobalVarible.UserInfo.checkinTime)) {
                // The check-in counts as today only if the stored check-in time string contains
                // the current date string from DateTimeUtil and checkinStatus equals 1.
                if (GlobalVarible.UserInfo.checkinTime.contains(DateTimeUtil.getCurrDateStr())) {
                    if (GlobalVarible.UserInfo.checkinStatus == 1) {
                        sign_tv.setText("已签到");
                        sign_iv.setVisibility(View.VISIBLE);
                        sign_layout.setEnabled(false);
                    }
                }
            }
            // imgUrl takes priority over profileicon, and if both are empty the avatar view keeps
            // whatever it already shows.
            if (!StringUtils.isEmpty(GlobalVarible.UserInfo.imgUrl)) {
                GlobalVarible.kjb.display(imageview_userhead, GlobalVarible.UserInfo.imgUrl);
            } else if (!StringUtils.isEmpty(GlobalVarible.UserInfo.profileicon))
                GlobalVarible.kjb.display(imageview_userhead, GlobalVarible.UserInfo.profileicon);
            // Statuses 2 and 3 show the expert button and other numbers hide it with INVISIBLE, so
            // it keeps its layout space. An empty status leaves the button's visibility unchanged.
            if (!StringUtils.isEmpty(GlobalVarible.UserInfo.idCertifyStatus)){
                int idCertifyStatus = Integer.valueOf(GlobalVarible.UserInfo.idCertifyStatus);
                if (idCertifyStatus == 2 || idCertifyStatus == 3){
                    button_ableman.setVisibility(View.VISIBLE);
                }
                else button_ableman.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * The Tencent and WXAPI clients are created once and reused on later calls, but the popup and
     * its listeners are rebuilt on every call. ShareUtil.setData captures the share link with
     * GlobalVarible.USER_ID as it is at this moment, so a later login is not reflected until this
     * method runs again.
     */
    public void initShareSelect(final Context mContext) {
        if (mTencent == null) {
            mTencent = Tencent.createInstance(TENCENT_APP_ID, mContext.getApplicationContext());
        }
        // registerApp is called only in the same branch that creates api, so registration happens
        // once for each api instance.
        if (api == null) {
            api = WXAPIFactory.createWXAPI(mContext, APP_ID, true);
            api.registerApp(APP_ID);
        }
        ShareUtil.setData(mContext.getString(R.string.share_title),
                mContext.getString(R.string.share_content),
                "https://app.example/service/mobile/sharelink?userid=" + GlobalVarible.USER_ID, "");
        // Replaces any popup built by an earlier call, and the click handlers below close over
        // this field, so they always dismiss the newest popup.
        pop = new PopupWindow(mContext);

        // Inflates through the host's inflater instead of mContext, so creditManagerAty must be
        // non-null even if a different context is passed in.
        View view = creditManagerAty.getLayoutInflater().inflate(R.layout.shareselect_popup,
                null);

        pop.setContentView(view);
        ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
        // Width and height of MATCH_PARENT make the popup cover the window, which is why the
        // parent view below can act as a full-screen tap target.
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
        RelativeLayout qqFriend = (RelativeLayout) view
                .findViewById(R.id.item_popupwindows_qq_friend);
        RelativeLayout qqZone = (RelativeLayout) view
                .findViewById(R.id.item_popupwindows_qq_zone);
        RelativeLayout wxFriend = (RelativeLayout) view
                .findViewById(R.id.item_popupwindows_wx_friend);
        RelativeLayout wxZone = (RelativeLayout) view
                .findViewById(R.id.item_popupwindows_wx_zone);
        RelativeLayout sina = (RelativeLayout) view
                .findViewById(R.id.item_popupwindows_sina);
        RelativeLayout copy = (RelativeLayout) view
                .findViewById(R.id.item_popupwindows_copy);

        TextView cancelTv = (TextView) view.findViewById(R.id.cancel_tv);
        cancelTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        // Tapping anywhere on the backdrop outside the item buttons closes the popup the same way
        // the cancel text does.
        parent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        // The boolean passed to ShareUtil.qq is false for the qq_friend item and true for the
        // qq_zone item.
        qqFriend.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ShareUtil.qq(false, mTencent, creditManagerAty);
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        qqZone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ShareUtil.qq(true, mTencent, creditManagerAty);
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });

        // The integer passed to share2weixin is 0 for the wx_friend item and 1 for the wx_zone
        // item.
        wxFriend.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ShareUtil.share2weixin(0, api, creditManagerAty);
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        wxZone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ShareUtil.share2weixin(1, api, creditManagerAty);
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        // This item only shows a toast through the host and closes the popup, without calling into
        // the Weibo API.
        sina.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                creditManagerAty.toast("该功能开发中");
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        // The copied link is built when the item is tapped, so it uses the current USER_ID, unlike
        // the link stored by ShareUtil.setData.
        copy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) creditManagerAty.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText("https://app.example/service/mobile/sharelink?userid=" + GlobalVarible.USER_ID);
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
    }

    /**
     * Runs on every resume, including a return from any screen opened in widgetClick, and starts
     * three requests only when USER_ID is non-empty. This method neither waits for nor reads their
     * results.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!StringUtils.isEmpty(GlobalVarible.USER_ID)) {
            UserService.getUnreadMsg();
            UserService.getUserCenterInfo();
            //获取能力列表
            AbilityService aService = new AbilityService();
            aService.queryUserAbilities(GlobalVarible.USER_ID);
        }
    }

    /**
     * Maps each view id to its target screen. Most cases go through the host's showActivity. The
     * invitation, bean rule and message cases start intents from the fragment with "type" extras
     * of 2, 5 and the string "1", and the class case starts its intent through the host.
     */
    public void widgetClick(int id) {
        switch (id) {
            case R.id.fast_releas_iv: {
                creditManagerAty.showActivity(creditManagerAty, FastReleaseAty.class);
                break;
            }

            case R.id.linearlayout_ability: {
                creditManagerAty.showActivity(creditManagerAty, MyAbilityAty.class);
                break;
            }
            case R.id.ll_beans: {
                //人人豆
                creditManagerAty.showActivity(creditManagerAty, BeansManagerAty.class);
                break;
            }
            case R.id.ll_credit: {
                //信用分
                creditManagerAty.showActivity(creditManagerAty, CreditManagerAty.class);
                break;
            }
            case R.id.button_ableman: {
                //达人申请
                creditManagerAty.showActivity(creditManagerAty, AbleManAty.class);
                break;
            }
            // The ID, name and avatar share one case: Login opens while USER_ID is empty,
            // otherwise the user info screen.
            case R.id.textview_id:
            case R.id.textview_name:
            case R.id.imageview_userhead: {
                //头像
                if (StringUtils.isEmpty(GlobalVarible.USER_ID)) {
                    creditManagerAty.showActivity(creditManagerAty, LoginAty.class);
                } else {
                    creditManagerAty.showActivity(creditManagerAty, UserInfoAty.class);
                }
                break;
            }
            case R.id.share_invitation_layout: {
                //邀请
                Intent intent = new Intent(creditManagerAty, WebviewAty.class);
                intent.putExtra("type", 2);
                intent.putExtra("url", "https://app.example/download/index.html");
                startActivity(intent);
                break;
            }
            case R.id.share_layout: {
                //分享
                creditManagerAty.showActivity(creditManagerAty, ShareFriendsAty.class);
                break;
            }

            case R.id.bean_rule_layout: {
                Intent intent = new Intent(creditManagerAty, WebviewAty.class);
                intent.putExtra("type", 5);
                intent.putExtra("url", "https://app.example/beansComment/");
                startActivity(intent);
                break;
            }
            case R.id.linearlayout_suggestions:
                //意见与反馈
                creditManagerAty.showActivity(creditManagerAty, SuggestionsAty.class);
                break;

            case R.id.linearlayout_class: {
                Intent data = new Intent(creditManagerAty, SchoolClassModify.class);
                creditManagerAty.startActivity(data);
                break;
            }

            case R.id.linearlayout_msg: {
                //消息
                Intent intentSystem = new Intent(creditManagerAty, MsgManagerAty.class);
                intentSystem.putExtra("type", "1");
                startActivity(intentSystem);
                break;
            }

            case R.id.linearlayout_setting:
                //设置
                creditManagerAty.showActivity(creditManagerAty, SettingAty.class);
                break;
            // The layout is disabled before the request so repeated taps cannot send duplicates.
            // signSuccess keeps it disabled and signFail enables it again.
            case R.id.sign_layout:
                //签到
                sign_layout.setEnabled(false);
                UserService.getDaylyBean();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Called by the host for each message through the listener registered in onAttach, and the
     * body takes no action on it.
     */
    @Override
    public void onReciveData(Message msg) {
    }

    private void newDataRec(ResponseAllBeansBean.ALLBeansDeatilInfo allBeans) {

    }
}
