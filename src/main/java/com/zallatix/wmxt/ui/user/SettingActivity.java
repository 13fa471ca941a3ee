/*
 * Settings screen that is also the presenter's view: its module is built with the activity itself,
 * which implements SettingContract.View, so presenter results come back to these methods. Opening
 * the screen applies the saved push on/off state, shows the cache size and asks the presenter
 * whether the help row should be visible. A single onViewClicked, wired by the generated binding,
 * dispatches each row by view ID to navigation, sign-out, cache clearing, account cancellation,
 * the privacy page or the push switch. Push state lives in the "switch" preferences under "state",
 * read in initView and written in saveSwitch.
 */
package com.zallatix.wmxt.ui.user;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerSettingComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.SettingModule;
import com.zallatix.wmxt.business.mvp.contract.SettingContract;
import com.zallatix.wmxt.business.mvp.present.SettingPresenter;
import com.zallatix.wmxt.data.GlobalVarible;
import com.zallatix.wmxt.model.GetInfoBean;
import com.zallatix.wmxt.model.HelpCenterBean;
import com.zallatix.wmxt.model.NoticeByPage;
import com.zallatix.wmxt.ui.web.WebviewAty;
import com.zallatix.wmxt.utils.DataCleanManagerUtil;
import com.zallatix.wmxt.utils.DisplayUtil;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.SpUtils;
import com.zallatix.wmxt.utils.StringUtils;
import com.zallatix.wmxt.utils.ToastUtil;
import com.zallatix.wmxt.view.MyProgressDialog;
import com.zallatix.wmxt.view.SucessDialog;
import com.tencent.tauth.Tencent;

import javax.inject.Inject;

public class SettingActivity extends BaseActivity implements SettingContract.View {

    @Inject
    SettingPresenter presenter;
    private boolean isOn = true;
    ImageView imgBack;
    TextView titleName;
    RelativeLayout help_layout;
    View view_help;
    TextView tv_m;

    Switch aSwitch;

    /**
     * Gates the upgrade row: while false, tapping it only shows a toast.
     */
    private boolean hasNewVersion = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        initView();
        initData();
        // Must follow initData, which injects presenter; initPresenter uses it immediately.
        initPresenter();
    }

    private void initPresenter() {
        showDialog("加载中...");
        // The loading dialog opened here is closed in upgetInfoSuccess or getFailure.
        presenter.togetInfo(this, "zhxtHelpCenter");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    private void initView() {
        titleName.setText("设置");
        tv_m.setText(DataCleanManagerUtil.getCacheSize());
        SharedPreferences sp = this.getSharedPreferences("switch", Context.MODE_PRIVATE);
        if (sp != null) {
            // Defaults to true, so push stays on until the user turns the switch off; the saved
            // value is applied to JPush on every creation so the library matches the switch.
            Boolean flag = sp.getBoolean("state", true);
            if (flag) {
                JPushInterface.resumePush(this);
            } else {
                JPushInterface.stopPush(this);
            }
            aSwitch.setChecked(flag);
        }
    }

    private void initData() {
        NetComponent component = BaseApplication.get(this).getNetComponent();
        DaggerSettingComponent.builder()
                .netComponent(component)
                .settingModule(new SettingModule(SettingActivity.this))
                .build()
                .inject(this);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.help_layout:
                Intent intent = new Intent(this, WebviewAty.class);
                intent.putExtra("title", "用户指南");
                // Opens the in-app web view with a title and a fixed page address.
                intent.putExtra("path", "https://www.app-vendor.example/wmxt/download/index.html");
                startActivity(intent);
                break;
            case R.id.security_layout:
                startActivity(new Intent(this, AccountSafetyActivity.class));
                break;
            case R.id.about_layout:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.quit_tv:
                // Local sign-out only; unlike account cancellation below, no presenter call is
                // made.
                BaseApplication.getInstance().signOut();
                ToastUtil.showSimpleToast(this, "", "登出成功！");
                this.finish();
                break;
            case R.id.yinsi_layout:
                presenter.getYsxyInfo(this,"zhxtAgreementShow");
                break;
            case R.id.upgrade_layout:
                if (!hasNewVersion) {
                    MyUtils.showCenterToast(this, "版本没有更新！");
                }
                break;
            case R.id.rl_clear:
                //清理缓存
                DataCleanManagerUtil.cleanCache();
                // The dialog stays up for the one-second timer, whose onFinish re-reads the cache
                // size and closes it.
                showDialog("清理中,请稍等...");
                new CountDownThread(1).start();
                break;
            case R.id.me_cancellation:
                // Without a stored user_token a login prompt is shown instead of the confirmation
                // dialog.
                if (TextUtils.isEmpty(SpUtils.getString(this, "user_token"))) {
                    DisplayUtil.showLoginSnackBar(this, 0);
                    return;
                } else {
                    cancelldialog();
                }
                break;
            case R.id.switch_shield_msg:
                // A Switch toggles itself before its click listener runs, so isChecked already
                // holds the new state.
                saveSwitch(aSwitch.isChecked());
                break;
        }
    }

    /**
     * Saves the flag and applies it to JPush; commit writes synchronously, so the value is stored
     * when this returns.
     */
    public void saveSwitch(Boolean flag) {
        SharedPreferences sp = getSharedPreferences("switch", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("state", flag);
        if (flag) {
            JPushInterface.resumePush(this);
        } else {
            JPushInterface.stopPush(this);
        }
        editor.commit();
    }


    /**
     * CountDownTimer used as a fixed delay: with startSeconds 1 the total time and the tick
     * interval are both 1000 ms, so onFinish runs about a second after start.
     */
    class CountDownThread extends CountDownTimer {
        private int startSeconds;
        public CountDownThread(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public CountDownThread( int startSeconds) {
            super(startSeconds * 1000, 1000);
            this.startSeconds = startSeconds;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            startSeconds--;
        }

        @Override
        public void onFinish() {
            // Runs on the thread that created the timer, the main thread here, so the view can be
            // updated directly.
            tv_m.setText(DataCleanManagerUtil.getCacheSize());
            dismissDialog();
        }
    }

    private void cancelldialog() {
        // Only ok acts: it shows a loading dialog and calls presenter.toLogout; the result arrives
        // in upLogoutSuccess or getFailure.
        new SucessDialog(this) {
            @Override
            public void bt_cancel() {
            }

            @Override
            public void ok() {
                SettingActivity.this.showDialog("加载中...");
                SettingActivity.this.presenter.toLogout(SettingActivity.this);
            }

        }.show();
    }

    @Override
    public void getdownloadFailure(int what, int arg1) {
        // The loading dialog is closed for any what code, before the switch runs.
        dismissDialog();
        switch (what) {
            case 126:
                // arg1: download progress in percent, -1 on failure
                if (arg1 == 100) {
                    mProgressDialog.cancel();
                    // Installation is only started if the downloaded file is still present.
                    if (GlobalVarible.apkFile != null && GlobalVarible.apkFile.exists()) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri uri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            uri = FileProvider.getUriForFile(this, "com.zallatix.wmxt.provider", GlobalVarible.apkFile);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // Must follow setFlags, which replaces all flags and would drop the
                            // read grant.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.setDataAndType(uri, "application/vnd.android.package-archive");
                        } else {
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            uri = Uri.fromFile(GlobalVarible.apkFile);
                            intent.setDataAndType(uri, "application/vnd.android.package-archive");
                        }
                        startActivity(intent);
                    }
                } else if (arg1 == -1) {
                    mProgressDialog.cancel();
                    MyUtils.showCenterToast(this, "下载失败");
                } else {
                    // Any other value is treated as a percentage, e.g. 42 moves the bar to 42.
                    mProgressDialog.setProgress(arg1);
                }
                break;
        }
    }

    private MyProgressDialog mProgressDialog;
    private Tencent mTencent;

    @Override
    public void upgetInfoSuccess(GetInfoBean bean) {
        dismissDialog();
        // A null bean, like an empty value below, leaves the help row as laid out.
        if (bean == null) {
            return;
        }
        if (!StringUtils.isEmpty(bean.getValue())) {
            // Malformed JSON makes Gson throw here.
            HelpCenterBean helpCenterBean = new Gson().fromJson(bean.getValue(), HelpCenterBean.class);
            // isShow true hides both the help row and its divider view; false shows them.
            if (helpCenterBean.isIsShow()) {
                help_layout.setVisibility(View.GONE);
                view_help.setVisibility(View.GONE);
            } else {
                help_layout.setVisibility(View.VISIBLE);
                view_help.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void upLogoutSuccess() {
        dismissDialog();
        // Clears the session locally, then opens the login screen.
        BaseApplication.getInstance().signOut();
        MyUtils.showCenterToast(this, "等待1-3个工作日看结果");
        startActivity(new Intent(this, LoginActivity.class));

    }

    @Override
    public void getFailure(String message) {
        // Shared by every presenter request here, so it closes whichever loading dialog is open.
        dismissDialog();
        MyUtils.showCenterToast(this, message);
    }

    @Override
    public void upNoticeByPageSuccess(NoticeByPage bean) {

    }

    @Override
    public void ysxyResult(String result) {
        Intent i=new Intent(this, WebviewAty.class);
        i.putExtra("title", "隐私协议");
        // Exact string comparison: only the literal {"isShow":1} selects the first page, so a
        // spaced variant such as {"isShow": 1}, or null, opens the other.
        if("{\"isShow\":1}".equals(result)){
            i.putExtra("path", "https://cluster.city-portal.example/ZHXT/zhxtysxy1.html");
        }else{
            i.putExtra("path", "https://cluster.city-portal.example/ZHXT/zhxtysxy.html");
        }
        startActivity(i);
    }
}
