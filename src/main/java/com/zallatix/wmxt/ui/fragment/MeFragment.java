/*
 * Shows the user's profile page: avatar, nickname, ID, four counters and a four-step
 * identity-certification progress row, and sends taps on its entries to other screens. A presenter
 * injected through Dagger in initData fetches the user info and a config entry for the
 * verification row. Results come back through the MeContract.View callbacks, which write straight
 * into the ButterKnife-bound views. Loading waits until the views are ready (onActivityCreated)
 * and the page is visible (setUserVisibleHint), and onResume refreshes on later returns. Almost
 * every tap first checks for a stored "user_token" and shows a login snackbar instead when it is
 * empty.
 */
package com.zallatix.wmxt.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerMeComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.MeModule;
import com.zallatix.wmxt.business.mvp.contract.MeContract;
import com.zallatix.wmxt.business.mvp.present.MePresenter;
import com.zallatix.wmxt.model.ConfigBean;
import com.zallatix.wmxt.model.UserInfoBean;
import com.zallatix.wmxt.ui.user.CouponActivity;
import com.zallatix.wmxt.ui.user.DigitalWalletActivity;
import com.zallatix.wmxt.ui.user.FeedbackActivity;
import com.zallatix.wmxt.ui.user.IdCertifyActivity;
import com.zallatix.wmxt.ui.user.LoginActivity;
import com.zallatix.wmxt.ui.user.MsgActivity;
import com.zallatix.wmxt.ui.user.MyAbilityActivity;
import com.zallatix.wmxt.ui.user.NewStarListActivity;
import com.zallatix.wmxt.ui.user.SettingActivity;
import com.zallatix.wmxt.ui.user.ShareFriendsActivity;
import com.zallatix.wmxt.ui.user.UserInfoActivity;
import com.zallatix.wmxt.ui.web.WebviewAty;
import com.zallatix.wmxt.utils.DisplayUtil;
import com.zallatix.wmxt.utils.GlideCircleTransform;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.SpUtils;
import com.zallatix.wmxt.utils.StringUtils;
import com.zallatix.wmxt.view.LoadingDialog;
import com.zallatix.wmxt.view.SignDialog;
import com.zallatix.wmxt.view.SucessDialog;

import java.util.Map;

import javax.inject.Inject;

public class MeFragment extends Fragment implements MeContract.View {

    @BindView(R.id.iv_userhead1)
    ImageView ivUserhead1;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_userid)
    TextView tvUserid;
    @BindView(R.id.xinren_num_tv)
    TextView xinrenNumTv;

    @BindView(R.id.xindou_num_tv)
    TextView xindouNumTv;

    @BindView(R.id.jineng_num_tv)
    TextView jinengNumTv;
    @BindView(R.id.youhuojuan_num_tv)
    TextView youhuojuanNumTv;
    @BindView(R.id.step_1_tv)
    TextView step1Tv;
    @BindView(R.id.step_2_tv)
    TextView step2Tv;
    @BindView(R.id.step_2_line_view)
    View step2Line;
    @BindView(R.id.step_3_tv)
    TextView step3Tv;
    @BindView(R.id.step_3_line_view)
    View step3Line;
    @BindView(R.id.step_4_tv)
    TextView step4Tv;
    @BindView(R.id.step_4_line_view)
    View step4Line;
    @BindView(R.id.to_veryify_tv)
    TextView toVeryifyTv;
    /**
     * Row whose visibility is set only by the verification-config callbacks.
     */
    @BindView(R.id.rl_verified)
    RelativeLayout rlVerified;
    /**
     * Set by initData's inject call, so it is null before onActivityCreated; onResume checks for
     * that.
     */
    @Inject
    MePresenter mPresenter;

    /**
     * Stays false until the first logged-in onResume, which then skips the fetch because loaddata
     * has already requested it. A logged-out resume sets it to true, so the next logged-in resume
     * fetches again.
     */
    private boolean ISMeapphasShow = false;
    /**
     * Built once in initdialog; the sign tap shows it only when it is non-null.
     */
    private SignDialog signDialog;


    /**
     * Loading dialog, built lazily and reused for the fragment's lifetime.
     */
    private LoadingDialog dialog;

    /**
     * The message is applied only when the dialog is first built, so later calls show the first
     * text again; for example, a second showDialog("x") still displays "加载中..." if that built it.
     */
    public void showDialog(String showText) {
        if (dialog != null) {
            dialog.show();
        } else {
            dialog = new LoadingDialog.Builder(getContext())
                    .setMessage(showText)
                    .setCancelable(true)
                    .setCancelOutside(false)
                    .create();
            dialog.show();
        }
    }

    /**
     * Does nothing when no dialog exists or it is already hidden, so each presenter callback can
     * call it without checking whether a load was started.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }


    /**
     * Tracks the pager visibility hint; loaddata fetches only when this and isPrepare are both
     * true.
     */
    private boolean isVisible=false;
    /**
     * Becomes true in onActivityCreated, once the views are bound and the presenter is injected.
     */
    private boolean isPrepare=false;
    /**
     * This can run before onActivityCreated. In that case loaddata returns without fetching
     * because isPrepare is still false, and the loaddata call in onActivityCreated then does the
     * fetch. Whichever of the two comes last starts the load.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            //相当于Fragment的onResume
            Log.i("visble1_main", "------>"+getUserVisibleHint());
            isVisible=true;
            loaddata();
        } else {
            //相当于Fragment的onPause
            Log.i("visble2_main", "------>"+getUserVisibleHint());
            isVisible=false;
        }
    }


    /**
     * Sends both requests together. User info comes back in getUserInfoSuccess or
     * getUserInfoFailure, and the config entry comes back in updateVerifiedSuccess or
     * updateVerifiedFailure.
     */
    private void loaddata() {
        if (isPrepare && isVisible) {
            mPresenter.getUserInfo(getActivity());
            mPresenter.getVerifiedInfo(getContext(),"appIdVerifyShowControl");
        }
    }

    /**
     * Last user info received; it is null until the first success and then supplies the
     * UserInfoActivity extras.
     */
    private UserInfoBean myUserBean;
    /**
     * Holds the last idCertifyStatus. It is 0 before any load, so the verify tap then opens
     * IdCertifyActivity.
     */
    private int index;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root view's layout_ attributes are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.fragment_me, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The flag is set before injection, but loaddata runs only after initData, so mPresenter
        // is never used before it is assigned.
        isPrepare=true;
        initData();
        initdialog();
        loaddata();
    }

    private void initdialog() {
        signDialog = new SignDialog(getActivity());
    }

    @OnClick({R.id.dianzika_layout, R.id.my_coupon_layout, R.id.me_share_layout, R.id.me_message_layout, R.id.me_suggestion, R.id.jineng_layout, R.id.setting_tv, R.id.sign_layout, R.id.my_star_layout, R.id.to_veryify_tv,
            R.id.xindou_layout,
            R.id.xinren_layout,
            R.id.me_bean_rule_layout,
            R.id.youhuojuan_layout,
            R.id.me_cancellation,
            R.id.iv_userhead1,
            R.id.tv_userid,
            R.id.tv_nickname,})
    public void onViewClicked(View view) {
        // Each case checks the token and returns early when the user is not logged in. The xindou
        // and xinren cases do nothing beyond that check.
        switch (view.getId()) {
            case R.id.dianzika_layout:
                if (TextUtils.isEmpty(SpUtils.getString(getActivity(), "user_token"))) {
                    DisplayUtil.showLoginSnackBar(getActivity(), 0);
                    return;
                }
                getActivity().startActivity(new Intent(getActivity(), DigitalWalletActivity.class));
                break;
            // Both the counter cell and the menu row open the coupon screen.
            case R.id.youhuojuan_layout:
            case R.id.my_coupon_layout:
                if (TextUtils.isEmpty(SpUtils.getString(getActivity(), "user_token"))) {
                    DisplayUtil.showLoginSnackBar(getActivity(), 0);
                    return;
                }
                getActivity().startActivity(new Intent(getActivity(), CouponActivity.class));
                break;
            case R.id.me_share_layout:
                if (TextUtils.isEmpty(SpUtils.getString(getActivity(), "user_token"))) {
                    DisplayUtil.showLoginSnackBar(getActivity(), 0);
                    return;
                }
                getActivity().startActivity(new Intent(getActivity(), ShareFriendsActivity.class));
                break;
            case R.id.me_message_layout:
                if (TextUtils.isEmpty(SpUtils.getString(getActivity(), "user_token"))) {
                    DisplayUtil.showLoginSnackBar(getActivity(), 0);
                    return;
                }
                getActivity().startActivity(new Intent(getActivity(), MsgActivity.class));
                break;
            case R.id.me_suggestion:
                if (TextUtils.isEmpty(SpUtils.getString(getActivity(), "user_token"))) {
                    DisplayUtil.showLoginSnackBar(getActivity(), 0);
                    return;
                }
                getActivity().startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.jineng_layout:
                if (TextUtils.isEmpty(SpUtils.getString(getActivity(), "user_token"))) {
                    DisplayUtil.showLoginSnackBar(getActivity(), 0);
                    return;
                }
                getActivity().startActivity(new Intent(getActivity(), MyAbilityActivity.class));
                break;

            case R.id.setting_tv:
                if (TextUtils.isEmpty(SpUtils.getString(getActivity(), "user_token"))) {
                    DisplayUtil.showLoginSnackBar(getActivity(), 0);
                    return;
                }
                getActivity().startActivity(new Intent(getActivity(), SettingActivity.class));
                break;

            case R.id.sign_layout:
                if (TextUtils.isEmpty(SpUtils.getString(getActivity(), "user_token"))) {
                    DisplayUtil.showLoginSnackBar(getActivity(), 0);
                    return;
                }
                // The sign tap shows the prebuilt dialog instead of starting an activity.
                if (signDialog != null) {
                    signDialog.show();
                }
                break;

            case R.id.my_star_layout:
                if (TextUtils.isEmpty(SpUtils.getString(getActivity(), "user_token"))) {
                    DisplayUtil.showLoginSnackBar(getActivity(), 0);
                    return;
                }
                getActivity().startActivity(new Intent(getActivity(), NewStarListActivity.class));
                break;

            case R.id.to_veryify_tv:
                if (TextUtils.isEmpty(SpUtils.getString(getActivity(), "user_token"))) {
                    DisplayUtil.showLoginSnackBar(getActivity(), 0);
                    return;
                }

                // Status 1 counts as certified: the tap shows a toast and opens nothing. Any other
                // status, including the default 0, opens the certification screen.
                if (index == 1) {
                    MyUtils.showCenterToast(getActivity(), "已认证");
                    return;
                }

                getActivity().startActivity(new Intent(getActivity(), IdCertifyActivity.class));
                break;

            case R.id.xindou_layout:
                if (TextUtils.isEmpty(SpUtils.getString(getActivity(), "user_token"))) {
                    DisplayUtil.showLoginSnackBar(getActivity(), 0);
                    return;
                }
                break;
            case R.id.xinren_layout:
                if (TextUtils.isEmpty(SpUtils.getString(getActivity(), "user_token"))) {
                    DisplayUtil.showLoginSnackBar(getActivity(), 0);
                    return;
                }
                break;

            // The avatar, nickname and ID all open the same profile editor.
            case R.id.tv_nickname:
            case R.id.tv_userid:
            case R.id.iv_userhead1:

                if (TextUtils.isEmpty(SpUtils.getString(getActivity(), "user_token"))) {
                    DisplayUtil.showLoginSnackBar(getActivity(), 0);
                    return;
                }
                Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                // With no user info loaded yet, the editor starts with no extras; each field is
                // passed only when it is non-empty.
                if (myUserBean != null) {
                    if (!StringUtils.isEmpty(myUserBean.getUserName()))
                        intent.putExtra("USERNAME", myUserBean.getUserName());

                    if (!StringUtils.isEmpty(myUserBean.getProfileIcon()))
                        intent.putExtra("PROFILEICON", myUserBean.getProfileIcon());

                    if (!StringUtils.isEmpty(myUserBean.getSex()))
                        intent.putExtra("SEX", myUserBean.getSex());

                    if (!StringUtils.isEmpty(myUserBean.getBirth()))
                        intent.putExtra("BIRTH", myUserBean.getBirth());

                    // Appending "" to an int never gives an empty string, so this extra is always
                    // added once myUserBean is set; for example, status 0 is sent as "0".
                    if (!StringUtils.isEmpty(myUserBean.getIdCertifyStatus() + ""))
                        intent.putExtra("IDCERTIFYSTATUS", myUserBean.getIdCertifyStatus() + "");

                    if (!StringUtils.isEmpty(myUserBean.getUserId()))
                        intent.putExtra("USERID", myUserBean.getUserId());
                }
                getActivity().startActivity(intent);
                break;

            case R.id.me_bean_rule_layout:
                if (TextUtils.isEmpty(SpUtils.getString(getActivity(), "user_token"))) {
                    DisplayUtil.showLoginSnackBar(getActivity(), 0);
                    return;
                }
                // Opens the bean rules in the in-app web view, passing the page title and address
                // as extras.
                Intent webIntent = new Intent(getActivity(), WebviewAty.class);
                webIntent.putExtra("title", "信豆规则");
                webIntent.putExtra("path", "https://www.app-host.example/beansComment/");
                startActivity(webIntent);
                break;
            // Account cancellation opens a confirmation dialog; nothing is sent until the user
            // confirms.
            case R.id.me_cancellation:
                if (TextUtils.isEmpty(SpUtils.getString(getActivity(), "user_token"))) {
                    DisplayUtil.showLoginSnackBar(getActivity(), 0);
                    return;
                }
                cancelldialog();
                break;
        }
    }

    /**
     * Confirming shows the loading dialog and asks the presenter to log out, and upLogoutSuccess
     * later dismisses the dialog. Cancelling does nothing more here.
     */
    private void cancelldialog() {
        new SucessDialog(getActivity()) {
            @Override
            public void ok() {
                showDialog("加载中...");
                mPresenter.toLogout(getActivity());
            }

            @Override
            public void bt_cancel() {
            }
        }.show();
    }

    /**
     * Builds the fragment's component from the app-wide NetComponent and a MeModule bound to this
     * view, then injects mPresenter. This must run before loaddata or any click that uses the
     * presenter.
     */
    private void initData() {
        NetComponent netComponent = BaseApplication.get(getActivity()).getNetComponent();
        DaggerMeComponent.builder()
                .netComponent(netComponent)
                .meModule(new MeModule(this))
                .build()
                .inject(this);
    }

    /**
     * Worked trace: on the first logged-in resume the flag is false, so it flips to true and no
     * fetch is made because loaddata already covered it. Every later logged-in resume refetches
     * the user info. A resume with no token resets the page to placeholders instead.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            if (TextUtils.isEmpty(SpUtils.getString(getActivity(), "user_token"))) {
                ISMeapphasShow = true;
                setUserInfo();
                return;
            }
            if (!ISMeapphasShow) {
                ISMeapphasShow = !ISMeapphasShow;
            } else
                mPresenter.getUserInfo(getActivity());
        }
    }

    /**
     * Logged-out look: "--" placeholders, and the progress row set the same way as an uncertified
     * status (only step 1 done, verify link visible).
     */
    private void setUserInfo() {
        ivUserhead1.setImageDrawable(getResources().getDrawable(R.mipmap.me_default_profile));
        tvNickname.setText("--");
        tvUserid.setText("--");
        xinrenNumTv.setText("--");
        xindouNumTv.setText("--");
        jinengNumTv.setText("--");
        youhuojuanNumTv.setText("--");
        step4Line.setBackgroundColor(getResources().getColor(R.color.my_process_unfinish_line_color));
        step3Line.setBackgroundColor(getResources().getColor(R.color.my_process_unfinish_line_color));
        step2Line.setBackgroundColor(getResources().getColor(R.color.my_process_finish_line_color));

        step1Tv.setBackgroundResource(R.drawable.blue_circle_r9);
        step1Tv.setTextColor(getResources().getColor(R.color.idcertify_yes_color));
        step2Tv.setBackgroundResource(R.drawable.qian_blue_circle_r9);
        step2Tv.setTextColor(getResources().getColor(R.color.idcertify_no_color));
        step3Tv.setBackgroundResource(R.drawable.qian_blue_circle_r9);
        step3Tv.setTextColor(getResources().getColor(R.color.idcertify_no_color));
        step4Tv.setBackgroundResource(R.drawable.qian_blue_circle_r9);
        step4Tv.setTextColor(getResources().getColor(R.color.idcertify_no_color));

        toVeryifyTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean userBean) {
        myUserBean = userBean;
        if (!StringUtils.isEmpty(userBean.getProfileIcon())) {
            Glide.with(getActivity())
                    .load(userBean.getProfileIcon())
                    .transform(new GlideCircleTransform(getActivity()))
                    .into(ivUserhead1);
        } else {
            ivUserhead1.setImageDrawable(getResources().getDrawable(R.mipmap.me_default_profile));
        }

        if (!StringUtils.isEmpty(userBean.getUserName()))
            tvNickname.setText(userBean.getUserName());
        else {
            // An empty name clears the nickname instead of leaving the previous text.
            tvNickname.setText("");
        }

        // An empty ID leaves the earlier text in place, which may be "--" from a logged-out reset.
        if (!StringUtils.isEmpty(userBean.getUserId()))
            tvUserid.setText("ID:" + userBean.getUserId());

        index = userBean.getIdCertifyStatus();
        // Statuses 0, 2 and 3 show only step 1 as done and keep the verify link. Any other value,
        // for example 1, marks all four steps and lines done and hides the link.
        if (userBean.getIdCertifyStatus() == 0 || userBean.getIdCertifyStatus() == 2 || userBean.getIdCertifyStatus() == 3) {
            step4Line.setBackgroundColor(getResources().getColor(R.color.my_process_unfinish_line_color));
            step3Line.setBackgroundColor(getResources().getColor(R.color.my_process_unfinish_line_color));
            step2Line.setBackgroundColor(getResources().getColor(R.color.my_process_finish_line_color));

            step1Tv.setBackgroundResource(R.drawable.blue_circle_r9);
            step1Tv.setTextColor(getResources().getColor(R.color.idcertify_yes_color));
            step2Tv.setBackgroundResource(R.drawable.qian_blue_circle_r9);
            step2Tv.setTextColor(getResources().getColor(R.color.idcertify_no_color));
            step3Tv.setBackgroundResource(R.drawable.qian_blue_circle_r9);
            step3Tv.setTextColor(getResources().getColor(R.color.idcertify_no_color));
            step4Tv.setBackgroundResource(R.drawable.qian_blue_circle_r9);
            step4Tv.setTextColor(getResources().getColor(R.color.idcertify_no_color));

            toVeryifyTv.setVisibility(View.VISIBLE);
        } else {
            step1Tv.setBackgroundResource(R.drawable.blue_circle_r9);
            step1Tv.setTextColor(getResources().getColor(R.color.idcertify_yes_color));

            step2Tv.setBackgroundResource(R.drawable.blue_circle_r9);
            step2Tv.setTextColor(getResources().getColor(R.color.idcertify_yes_color));

            step3Tv.setBackgroundResource(R.drawable.blue_circle_r9);
            step3Tv.setTextColor(getResources().getColor(R.color.idcertify_yes_color));

            step4Tv.setBackgroundResource(R.drawable.blue_circle_r9);
            step4Tv.setTextColor(getResources().getColor(R.color.idcertify_yes_color));

            step4Line.setBackgroundColor(getResources().getColor(R.color.my_process_finish_line_color));
            step3Line.setBackgroundColor(getResources().getColor(R.color.my_process_finish_line_color));
            step2Line.setBackgroundColor(getResources().getColor(R.color.my_process_finish_line_color));

            toVeryifyTv.setVisibility(View.GONE);

        }

        // Appending "" turns each numeric counter into text, so a count of 0 shows as "0".
        xinrenNumTv.setText(userBean.getCredit() + "");
        xindouNumTv.setText(userBean.getBean() + "");
        jinengNumTv.setText(userBean.getAbilityNum() + "");
        youhuojuanNumTv.setText(userBean.getCouponNum() + "");
    }

    @Override
    public void upLogoutSuccess() {
        dismissDialog();
        BaseApplication.getInstance().signOut();
        MyUtils.showCenterToast(getActivity(), "等待1-3个工作日看结果");
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }

    @Override
    public void getUserInfoFailure(String message) {
        dismissDialog();
        MyUtils.showCenterToast(getActivity(), message);
    }

    @Override
    public void updateVerifiedSuccess(ConfigBean bean) {
        dismissDialog();
        // A null bean returns without changing the row, so it keeps its current visibility.
        if (null == bean) {
            return;
        }
        String value = bean.getValue();
        // value is a JSON object whose "androidShow" entry controls the verification row
        Gson gson = new Gson();
        Map<String, Integer> valueMap = gson.fromJson(value, new TypeToken<Map<String, Integer>>() {
        }.getType());

        // For example, a value of {"androidShow":1} shows the row, and any other number, such as
        // 0, hides it.
        int show = valueMap.get("androidShow");
        if (show == 1) {
            rlVerified.setVisibility(View.VISIBLE);
        } else {
            rlVerified.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateVerifiedFailure() {
        // On failure the row is hidden rather than left as it was.
        dismissDialog();
        rlVerified.setVisibility(View.GONE);
    }
}
