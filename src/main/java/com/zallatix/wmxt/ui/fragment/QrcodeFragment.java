/*
 * Shows a QR code image and a set of service entries, and fetches the code and a display setting
 * from the presenter when the page becomes visible. A Handler repeats the fetch every 30 s while
 * the page is visible and resumed; isOpen keeps to one chain of posts, which openHandler starts
 * and removeHandler stops on hide, pause and destroy. Manual refreshes by tapping the code or the
 * refresh text are throttled through downtime and exitTime, and quick repeated taps lock both
 * controls for a countdown run by FinishRefreshV. Each fetch and most entries need a stored user
 * token, and without it the login snackbar is shown instead.
 */
package com.zallatix.wmxt.ui.fragment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerQrcodeComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.QrcodeModule;
import com.zallatix.wmxt.business.mvp.contract.QrcodeContract;
import com.zallatix.wmxt.business.mvp.present.QrcodePresenter;
import com.zallatix.wmxt.model.GetInfoBean;
import com.zallatix.wmxt.model.QecodeBeean;
import com.zallatix.wmxt.model.QrcodeBean;
import com.zallatix.wmxt.ui.user.DigitalWalletActivity;
import com.zallatix.wmxt.ui.user.ScangRecordActivtity;
import com.zallatix.wmxt.ui.user.SecuritiesActivity;
import com.zallatix.wmxt.ui.web.WebviewAty;
import com.zallatix.wmxt.utils.DisplayUtil;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.SpUtils;
import com.zallatix.wmxt.view.CommonDialog;
import com.zallatix.wmxt.view.LoadingDialog;

import javax.inject.Inject;

public class QrcodeFragment extends Fragment implements QrcodeContract.View {
    private boolean isVisible = false;
    private boolean isPrepare = false;

    /**
     * The load and the timer start only once an activity is attached; the timer is stopped
     * whenever the hint turns false.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            if (getActivity() != null) {
                loaddata();
                if (!isOpen) {
                    openHandler();
                }
            }
        } else {
            isVisible = false;
            removeHandler();
        }
    }

    @BindView(R.id.refresh_tv)
    TextView refresh_tv;
    @BindView(R.id.qrcode_iv)
    ImageView qrcode_iv;
    @BindView(R.id.tv_bus_balance)
    TextView tv_bus_balance;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.chengche_protocal_tv)
    TextView chengche_protocal_tv;

    @BindView(R.id.rl_yulan)
    RelativeLayout rl_yulan;
    /**
     * Built only in initDialog, which runs only when a token exists, so getQecodeFailure shows
     * nothing without it.
     */
    private CommonDialog commonDialog;

    @Inject
    QrcodePresenter presenter;

    private LoadingDialog dialog;

    /**
     * The first call fixes the message; later calls reshow the same dialog and ignore showText.
     */
    public void showDialog(String showText) {
        if (dialog != null) {
            dialog.show();
        } else {
            dialog = new LoadingDialog.Builder(getContext()).setMessage(showText).setCancelable(true).setCancelOutside(false)
                    .create();
            dialog.show();

        }
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private String codeImage;
    /**
     * Toggles between 0 and 1 on each tap of the code image, so only every second tap reaches the
     * throttle below.
     */
    private int qrcode = 0;

    /**
     * True while the runnable is posted; checked before openHandler so that a second chain is
     * never started.
     */
    private boolean isOpen = false;

    // Reloads the QR code every 30 seconds while visible
    Handler handler = new Handler();
    /**
     * Posts itself again after each fetch, so one post keeps a 30 000 ms (3 * 10 * 1000) chain
     * going until removeCallbacks; the first run comes 30 s after openHandler because that also
     * uses postDelayed.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            getdata();
            handler.postDelayed(this, 3 * 10 * 1000);
        }
    };

    /**
     * Removes any pending post of this runnable and clears isOpen, so the next visible hint or
     * resume can restart the chain.
     */
    public void removeHandler() {
        isOpen = false;
        handler.removeCallbacks(runnable);
    }

    public void openHandler() {
        isOpen = true;
        handler.postDelayed(runnable, 3 * 10 * 1000);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qrcode, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * isPrepare is set and the presenter injected before the token check, so a later visible hint
     * can still call loaddata, and getdata returns early while there is no token.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepare = true;
        init();
        if (TextUtils.isEmpty(SpUtils.getString(getActivity(), "user_token"))) {
            DisplayUtil.showLoginSnackBar(getActivity(), 0);
            return;
        }
        initDialog();
    }

    private void initDialog() {
        commonDialog = new CommonDialog(getActivity(),
                "提示信息",
                "电子卡余额不足，是否前往电子卡充值？",
                "取消",
                "前往",
                false,
                new CommonDialog.CommonDialogClickListener() {
                    @Override
                    public void OnCommonDialogClickOk() {

                    }

                    // Only the cancel callback acts: it opens DigitalWalletActivity; the ok
                    // callback is empty.
                    @Override
                    public void OnCommonDialogClickCancel() {
                        startActivity(new Intent(getActivity(), DigitalWalletActivity.class));
                    }
                });
    }

    /**
     * Passes this fragment as the view, so the presenter's results arrive in the callbacks further
     * down.
     */
    private void init() {
        NetComponent netComponent = BaseApplication.get(getActivity()).getNetComponent();
        DaggerQrcodeComponent.builder()
                .netComponent(netComponent)
                .qrcodeModule(new QrcodeModule(this))
                .build()
                .inject(this);
    }


    private void loaddata() {
        if (isPrepare && isVisible) {
            getdata();
        }
    }

    /**
     * When nested in a TrafficFragment, the page's own flag and the parent's isToVisible must both
     * be true to start; otherwise the timer is stopped. With no parent it starts unless it is
     * already running. A parent of any other type would fail the cast.
     */
    @Override
    public void onResume() {
        super.onResume();
        TrafficFragment trafficFragment = (TrafficFragment) getParentFragment();
        if(trafficFragment != null){
            boolean b = trafficFragment.isToVisible();
            if(isVisible && b){
                if(!isOpen){
                    loaddata();
                    openHandler();
                }
            }else{
                removeHandler();
            }
        }else{
            if(!isOpen){
                loaddata();
                openHandler();
            }
        }
    }

    /**
     * Two requests go out together, and each response dismisses the shared dialog, so whichever
     * arrives first hides it.
     */
    private void getdata() {
        if (TextUtils.isEmpty(SpUtils.getString(getActivity(), "user_token")))
            return;
        showDialog("加载中...");
        presenter.toQrcodeZXing(getActivity());
        presenter.togetInfo(getActivity(), "CouponsByYFQ");
    }

    /**
     * Each branch checks for a token first and shows the login snackbar instead of acting.
     */
    @OnClick({R.id.qrcode_iv, R.id.tv_scanning_record, R.id.rl_chenche, R.id.rl_lost_found, R.id.refresh_tv,
            R.id.tv_contact_us, R.id.tv_bus_balance, R.id.chengche_protocal_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qrcode_iv:
                if (TextUtils.isEmpty(SpUtils.getString(getActivity(), "user_token"))) {
                    DisplayUtil.showLoginSnackBar(getActivity(), 0);
                    return;
                }
                // Only every second tap on the code triggers a refresh
                if (qrcode == 0) {
                    qrcode = 1;
                } else if (qrcode == 1) {
                    qrcode = 0;
                    // Taps within 2 s of the previous one count toward downtime; the second counted
                    // tap disables both controls and starts the countdown instead of loading.
                    if ((System.currentTimeMillis() - exitTime) <= 2000) {
                        // Example: taps at 0 s (outside the window, downtime reset to 0, load), 1
                        // s (downtime 1, load) and 1.8 s (downtime 2, lock and no load); downtime
                        // is shared with the refresh text.
                        downtime += 1;

                        if (downtime == 2) {
                            refresh_tv.setEnabled(false);
                            qrcode_iv.setEnabled(false);
                            new FinishRefreshV().execute();
                            return;
                        }
                    } else {
                        downtime = 0;
                    }
                    // exitTime moves only when a load happens, not when the countdown starts.
                    exitTime = System.currentTimeMillis();
                    getdata();
                }
                break;
            case R.id.rl_chenche:
                if (TextUtils.isEmpty(SpUtils.getString(getActivity(), "user_token"))) {
                    DisplayUtil.showLoginSnackBar(getActivity(), 0);
                    return;
                }
                startActivity(new Intent(getActivity(), SecuritiesActivity.class));
                break;
            case R.id.rl_lost_found: {
                if (TextUtils.isEmpty(SpUtils.getString(getActivity(), "user_token"))) {
                    DisplayUtil.showLoginSnackBar(getActivity(), 0);
                    return;
                }
                // The web screen reads the page to open from "path" and its heading from "title".
                Intent intent = new Intent(getActivity(), WebviewAty.class);
                intent.putExtra("path", "http://portal.vendor.example/lostandFount/index.html?areaId=429004");
                intent.putExtra("title", "失物招领");
                startActivity(intent);
            }
            break;
            case R.id.refresh_tv:
                if (TextUtils.isEmpty(SpUtils.getString(getActivity(), "user_token"))) {
                    DisplayUtil.showLoginSnackBar(getActivity(), 0);
                    return;
                }
                // Same throttle as the code image, but every tap counts here because there is no
                // toggle.
                if ((System.currentTimeMillis() - exitTime) <= 2000) {
                    downtime += 1;

                    if (downtime == 2) {
                        refresh_tv.setEnabled(false);
                        qrcode_iv.setEnabled(false);
                        new FinishRefreshV().execute();
                        return;
                    }
                } else {
                    downtime = 0;
                }
                exitTime = System.currentTimeMillis();
                getdata();
                break;
            case R.id.tv_contact_us: {
                if (TextUtils.isEmpty(SpUtils.getString(getActivity(), "user_token"))) {
                    DisplayUtil.showLoginSnackBar(getActivity(), 0);
                    return;
                }
                Intent intent = new Intent(getActivity(), WebviewAty.class);
                intent.putExtra("path", "https://cluster.city.example/zykf/index.html");
                intent.putExtra("title", "联系我们");
                startActivity(intent);
            }
            break;
            case R.id.tv_scanning_record: {
                if (TextUtils.isEmpty(SpUtils.getString(getActivity(), "user_token"))) {
                    DisplayUtil.showLoginSnackBar(getActivity(), 0);
                    return;
                }
                startActivity(new Intent(getActivity(), ScangRecordActivtity.class));
            }
            break;
            case R.id.tv_bus_balance: {
                if (TextUtils.isEmpty(SpUtils.getString(getActivity(), "user_token"))) {
                    DisplayUtil.showLoginSnackBar(getActivity(), 0);
                    return;
                }
                startActivity(new Intent(getActivity(), DigitalWalletActivity.class));
            }
            break;
            case R.id.chengche_protocal_tv: {
                if (TextUtils.isEmpty(SpUtils.getString(getActivity(), "user_token"))) {
                    DisplayUtil.showLoginSnackBar(getActivity(), 0);
                    return;
                }
                Intent intent = new Intent(getActivity(), WebviewAty.class);
                intent.putExtra("path", "https://www.vendor.example/wmxt/smcc.html");
                intent.putExtra("title", getResources().getString(R.string.chenche_protocal));
                startActivity(intent);
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void upgenQecodeSuccess(QecodeBeean beean) {
        dismissDialog();
        // The code arrives as a Base64 image string; if the bytes don't decode as an image,
        // decodeByteArray gives null and the view is left empty.
        byte[] decodedString = Base64.decode(beean.getQrcodeImg(), Base64.DEFAULT);
        qrcode_iv.setImageBitmap(BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length));
    }

    @Override
    public void getQecodeFailure() {
        dismissDialog();
        codeImage = "";
        // Clears the old code so that an expired image isn't shown.
        qrcode_iv.setImageBitmap(null);
        // Shown centred over the whole window, and only if it was built and isn't already open.
        if (commonDialog != null && !commonDialog.isShowing()) {
            commonDialog.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void upInfoSuccess(GetInfoBean bean) {
        dismissDialog();
        if (bean == null)
            return;
        // The setting's value is itself JSON, parsed into QrcodeBean; an isShow of 1 shows the
        // number, 0 hides it, and any other value leaves it as it is.
        QrcodeBean bean1 = new Gson().fromJson(bean.getValue(), QrcodeBean.class);
        if (bean1.getIsShow() == 1) {
            tv_number.setVisibility(View.VISIBLE);
        } else if (bean1.getIsShow() == 0) {
            tv_number.setVisibility(View.GONE);
        }
    }

    @Override
    public void getFailure(String message) {
        dismissDialog();
        MyUtils.showCenterToast(getActivity(), message);
    }

    /**
     * downtime counts throttled refresh taps and is reset to 0 when the countdown ends; exitTime
     * is the time in ms of the last refresh tap.
     */
    int downtime = 0;
    private long exitTime = 0;

    // Counts down before the refresh controls are enabled again
    private class FinishRefreshV extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... strings) {
            // Counts from 10 down to 1 with a 1 s sleep before each step, publishing 9, 8, … 1, so
            // the lock lasts about 9 s; an interrupt ends it early.
            int i = 10;
            while (i > 1) {
                try {
                    Thread.sleep(1000);
                    i--;
                    publishProgress(i + "");
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // Runs on the main thread; resetting downtime means the next counting starts over,
            // while exitTime keeps the last load time.
            refresh_tv.setEnabled(true);
            qrcode_iv.setEnabled(true);
            downtime = 0;
            refresh_tv.setText("刷新");
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            // Shows the seconds left as published by doInBackground.
            refresh_tv.setText("请" + values[0] + "s秒钟之后重新刷新");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the chain so that the Handler doesn't keep running getdata after the fragment is
        // gone.
        removeHandler();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the timer while paused; onResume starts it again if the visibility checks pass.
        removeHandler();
    }

    /**
     * Only passes through to super; the timer is driven by setUserVisibleHint, onResume, onPause
     * and onDestroy.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
