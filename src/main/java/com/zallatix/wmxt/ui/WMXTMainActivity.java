/*
 * Hosts the app's five-page tabbed home screen and runs the startup version check, optional
 * upgrade download and install, a one-time home ad, and silent re-login. onCreate binds views,
 * injects MainPresenter through Dagger and builds the pager and tab bar. onResume asks the
 * presenter for the app version once per process. The presenter answers through the
 * MainContract.View callbacks, which post to mHandler either an upgrade prompt or the "no upgrade"
 * path, which requests the ad and then logs in again from saved credentials. Static fields in
 * GlobalVarible carry the APK URL, the version JSON, the downloaded file and the once-only flags
 * between these steps.
 */
package com.zallatix.wmxt.ui;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerMainComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.MainModule;
import com.zallatix.wmxt.business.mvp.contract.MainContract;
import com.zallatix.wmxt.business.mvp.present.MainPresenter;
import com.zallatix.wmxt.data.AppInit;
import com.zallatix.wmxt.data.Constants;
import com.zallatix.wmxt.data.GlobalVarible;
import com.zallatix.wmxt.event.CouponEvent;
import com.zallatix.wmxt.model.AppVersionSuccessBean;
import com.zallatix.wmxt.model.GetAdvBannerItemListBean;
import com.zallatix.wmxt.model.GetInfoBean;
import com.zallatix.wmxt.model.ResponseVersionInfoBean;
import com.zallatix.wmxt.model.ThirdLoginBean;
import com.zallatix.wmxt.model.UnicomURLBean;
import com.zallatix.wmxt.model.UserLoginModel;
import com.zallatix.wmxt.net.GPSService;
import com.zallatix.wmxt.ui.adapter.NewMainAdapter;
import com.zallatix.wmxt.ui.fragment.MainFragment;
import com.zallatix.wmxt.ui.fragment.MeFragment;
import com.zallatix.wmxt.ui.fragment.NeedFragment;
import com.zallatix.wmxt.ui.fragment.QuanFragment;
import com.zallatix.wmxt.ui.fragment.TrafficFragment;
import com.zallatix.wmxt.ui.publish.CircleFriendsActivity;
import com.zallatix.wmxt.ui.web.SystemSettingActivity;
import com.zallatix.wmxt.utils.DisplayUtil;
import com.zallatix.wmxt.utils.FileUtil;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.SafetyUtils;
import com.zallatix.wmxt.utils.SpUtils;
import com.zallatix.wmxt.utils.StringUtils;
import com.zallatix.wmxt.utils.Utils;
import com.zallatix.wmxt.utils.edit.SoftHideKeyBoardUtil;
import com.zallatix.wmxt.view.CommonDialog;
import com.zallatix.wmxt.view.MainAdDialog;
import com.zallatix.wmxt.view.MyProgressDialog;
import com.zallatix.wmxt.view.NoScrollViewPager;
import com.zallatix.wmxt.view.UpgradeDialog;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements MainContract.View so the injected presenter can report results through the success
 * and failure callbacks below, several of which must dismiss the loading dialog opened in
 * initPresenter.
 */
public class WMXTMainActivity extends BaseActivity implements MainContract.View {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_main)
    NoScrollViewPager viewPager;
    @BindView(R.id.ll_tar)
    LinearLayout llTar;

    /**
     * TAB_TITLES and TAB_IMGS are parallel arrays indexed by tab position, and each index must
     * match the fragment at the same index in initPager; setTabs loops over TAB_IMGS.length, so
     * both arrays need the same length.
     */
    private final int[] TAB_TITLES = new int[]{
            R.string.menu_main,
            R.string.menu_need,
            R.string.menu_traffic,
            R.string.menu_quan,
            R.string.menu_me
    };
    private final int[] TAB_IMGS = new int[]{
            R.drawable.tab_main_main_selector,
            R.drawable.tab_main_need_selector,
            R.drawable.tab_main_traffic_selector,
            R.drawable.tab_main_quan_selector,
            R.drawable.tab_main_me_selector
    };
    /**
     * The list order is the page index used everywhere: setCurrentItem(0) in onNewIntent, position
     * 1 in the tab listener and page 2 in onEvent all depend on it.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private NewMainAdapter adapter;
    private UpgradeDialog versionDilog;
    /**
     * 下载进度弹窗
     */
    private MyProgressDialog mProgressDialog;
    /**
     * 首页广告
     */
    private MainAdDialog dialog;
    /**
     * Set true once the installer has been launched from handler message 100, so every later
     * onResume can raise the mandatory upgrade dialog again if the user returns without upgrading.
     */
    private boolean isStallAPK = false;
    /**
     * Latches after GlobalVarible.UNICOMURL is seen as non-empty, so onResume stops calling
     * togetInfo.
     */
    private boolean isUnicom = false;

    /**
     * Null until initData runs in onCreate, so nothing may call the presenter before that point.
     */
    @Inject MainPresenter mPresenter;

    private final int REQUEST_CODE_SCAN_DEFAULT_MODE = 200;
    private final static int REQUEST_CODE_SCAN = 1;
    /**
     * Request code passed to requestPermissions by every upgrade dialog;
     * onRequestPermissionsResult handles it as case 6.
     */
    private final static int MY_PERMISSIONS_REQUEST_CALL_WRITE_STORAGE = 6;
    /**
     * Request code matched by the first case in onRequestPermissionsResult.
     */
    public static final int DEFAULT_VIEW = 0x000000022;
    // 用于获取当前的版本号
    public static final int HTTP_KEY_GET_APP_VERSION = 125;
    private static final int P_ACCESS_COARSE_LOCATION = 65548;
    /**
     * Handler message meaning no upgrade will be offered: mHandler then requests the home ad and
     * starts the background login.
     */
    public static final int HTTP_KEY_GET_APP_VERSION_NO = 139;
    /**
     * Filled from the launching intent's "url" extra in initView.
     */
    private String url = null;

    @Override
    protected void onStop() {
        super.onStop();
        MyUtils.moveCenterToast(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Views must be bound before initPager and setTabs, because both use tabLayout and
        // viewPager right away.
        ButterKnife.bind(this);
        // Registers for CouponEvent delivery to onEvent; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        SoftHideKeyBoardUtil.assistActivity(this);
        // Injection must happen before onResume, which may call mPresenter for the version check
        // and the togetInfo lookup.
        initData();
        initPager();
        // Tabs are added after the adapter is created, and the adapter is handed the same
        // tabLayout.
        setTabs(tabLayout, getLayoutInflater(), TAB_TITLES, TAB_IMGS);
        setTabVis(true);
    }

    private void initPresenter() {
        // The loading dialog is closed by upAppVersionSuccess on success or by getFailure on
        // error.
        showDialog("加载中...");
        mPresenter.toAppVersion(this, "0", "");
    }

    private void initData() {
        NetComponent appComponent = BaseApplication.get(this).getNetComponent();
        DaggerMainComponent.builder().netComponent(appComponent)
                .mainModule(new MainModule(this))
                .build().inject(this);
    }

    public void setTabVis(boolean isVis) {
        if (isVis) {
            llTar.setVisibility(View.VISIBLE);
        } else {
            llTar.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one custom tab view per entry and uses a different layout for index 2. For example,
     * with five entries, tabs 0, 1, 3 and 4 use item_main_menu and tab 2 uses
     * item_main_menu_middle; each view gets its title string and selector image from the same
     * index.
     */
    private void setTabs(TabLayout tabLayout, LayoutInflater inflater, int[] tabTitlees, int[] tabImgs) {
        for (int i = 0; i < tabImgs.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            View view;
            if (i == 2) {//中间按钮
                view = inflater.inflate(R.layout.item_main_menu_middle, null);
            } else {
                view = inflater.inflate(R.layout.item_main_menu, null);
            }
            tab.setCustomView(view);
            ((TextView) view.findViewById(R.id.txt_tab)).setText(tabTitlees[i]);
            ((ImageView) view.findViewById(R.id.img_tab)).setImageResource(tabImgs[i]);
            tabLayout.addTab(tab);
        }
    }

    private void initPager() {
        //添加首页
        fragments.add(new MainFragment());
        //添加需求
        fragments.add(new NeedFragment());
        fragments.add(new TrafficFragment());
        fragments.add(new QuanFragment());
        //添加我的
        fragments.add(new MeFragment());
        adapter = new NewMainAdapter(getSupportFragmentManager(), tabLayout, fragments);
        // A limit of 5 with five pages keeps every fragment alive, so switching tabs never
        // recreates a page.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(adapter);

        // Syncs in both directions: swiping the pager moves the tab indicator, and selecting a tab
        // moves the pager without animation through onTabSelected.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each time the tab at position 1 is selected, GPS location starts before the page
                // switches.
                if (tab.getPosition() == 1) {
                    GPSService.getInstance().startLoction(WMXTMainActivity.this);
                }
                viewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent() calls, such as initView reading "url",
        // see the newest extras.
        setIntent(intent);
        // A "to_main" extra of true jumps straight to page 0; the null check covers an intent that
        // arrives before the views are bound.
        boolean toHome = intent.getBooleanExtra("to_main", false);
        if (viewPager != null && toHome) {
            viewPager.setCurrentItem(0, false);
        }
    }

    @Override
    public void findSuccess(UserLoginModel info) {

    }

    @Override
    public void findFailure(String msg) {
        // Closes any loading dialog before showing the presenter's message.
        dismissDialog();
        MyUtils.showCenterToast(this, msg);
    }

    @Override
    public void autoLoginSuccess(UserLoginModel info) {
        //存入用户数据
        SpUtils.putString(this, "user_token", info.getAccessToken());
        SpUtils.putString(this, "user_id", info.getUserId());
        SpUtils.putString(this, "user_name", info.getNickname());
        SpUtils.putString(this, "", "");
        initView();
    }

    /**
     * Without a stored token it shows the login snackbar. With a token, and only if the current
     * intent carries a non-empty "url", it opens SystemSettingActivity with that URL converted by
     * Utils.getexchangeUrl as its path.
     */
    private void initView() {
        if (TextUtils.isEmpty(SpUtils.getString(this, "user_token"))) {
            DisplayUtil.showLoginSnackBar(this, 0);
        } else {
            Intent intent;
            url = getIntent().getStringExtra("url");
            if (!StringUtils.isEmpty(url)) {
                intent = new Intent(this, SystemSettingActivity.class);
                intent.putExtra("isshowBar", 0);
                intent.putExtra("title", "投票评选");
                intent.putExtra("path", Utils.getexchangeUrl(url));
                startActivity(intent);
            }
        }
    }

    @Override
    public void autoLoginFailure(String msg) {
        // Clearing the token makes handlerInitData and the token check in onResume skip their work
        // next time.
        SpUtils.putString(this, "user_token", "");

    }

    @Override
    public void upAppVersionSuccess(AppVersionSuccessBean info) {
        // Closes the loading dialog opened by initPresenter before branching.
        dismissDialog();
        if (info == null) {
            return;
        }
        // A version of "0" on either side takes the no-upgrade path without comparing.
        if ("0".equals(info.getAppVersion()) || "0".equals(GlobalVarible.USER_VERSIONNAME)) {
            mHandler.sendEmptyMessage(HTTP_KEY_GET_APP_VERSION_NO);
        } else {
            // The server values are stored before the comparison so showUpgrade, downloadApp and
            // onResume can read them later.
            GlobalVarible.apkUrl = info.getAppUrl();
            GlobalVarible.versioninfo = info.getVersionInfo();
            GlobalVarible.appversion = info.getAppVersion();
            // Offers an upgrade only when the local version is lower. For example, local "2.3.10"
            // against server "2.3.9" compares 10 with 9 and gives a positive result, so there is
            // no upgrade; against "2.4" it gives a negative result and moves on to the URL check.
            if (compareVersionName(GlobalVarible.USER_VERSIONNAME.toLowerCase(), info.getAppVersion().toLowerCase()) >= 0) {
                mHandler.sendEmptyMessage(HTTP_KEY_GET_APP_VERSION_NO);
            } else {
                // Even when a newer version exists, the upgrade prompt needs an APK URL that
                // starts with the fixed prefix; an empty or different URL is handled as no
                // upgrade.
                if (StringUtils.isEmpty(GlobalVarible.apkUrl) || !GlobalVarible.apkUrl.startsWith("https://images.vendor.example/app")) {
                    mHandler.sendEmptyMessage(HTTP_KEY_GET_APP_VERSION_NO);
                } else {
                    mHandler.sendEmptyMessage(HTTP_KEY_GET_APP_VERSION);
                }
            }
        }
    }

    @Override
    public void upGetAdvBannerItemListSuccess(ArrayList<GetAdvBannerItemListBean> result) {
        dismissDialog();
        // The ad is shown only when the list has a first item and that item has both a path and a
        // link; an empty list shows nothing.
        if (result.isEmpty() || StringUtils.isEmpty(result.get(0).getPath()) || StringUtils.isEmpty(result.get(0).getLink())) {
        } else {
            // The dialog is created once from the first banner and reused, and it is shown only if
            // it is not already on screen.
            if (dialog == null) {
                dialog = new MainAdDialog(this, result.get(0), new MainAdDialog.CommonDialogClickListener() {
                    @Override
                    public void OnCommonDialogClickOk() {
                    }

                    @Override
                    public void OnCommonDialogClickCancel() {
                    }
                });
            }
            if (dialog != null && !dialog.isShowing()) {
                dialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            }
        }
    }

    @Override
    public void thirdloginSuccess(ThirdLoginBean info) {
        dismissDialog();
        //存入用户数据
        SpUtils.putString(this, "user_token", info.getTokenId());
        SpUtils.putString(this, "user_id", info.getLoginResp().getUserId());
        SpUtils.putString(this, "user_name", info.getLoginResp().getNickname());
        SpUtils.putString(this, "", "");
        initView();
    }

    @Override
    public void upgetInfoSuccess(GetInfoBean info) {
        if (info == null) {
            return;
        }
        if (!StringUtils.isEmpty(info.getValue())) {
            // The response value is a JSON string parsed into UnicomURLBean; storing its URL
            // globally lets the next onResume set isUnicom and stop asking.
            UnicomURLBean bean = new Gson().fromJson(info.getValue(), UnicomURLBean.class);
            GlobalVarible.UNICOMURL = bean.getUnicomURL();
        }
    }

    @Override
    public void getFailure(String msg) {
        dismissDialog();
        MyUtils.showCenterToast(this, msg);
    }

    /**
     * Runs only when a token is already stored. A saved password means phone and password
     * auto-login. Without one, the account stored under "third_account" is tried with type 1,
     * otherwise "weithird_account" with type 2. If neither is set, no call is made.
     */
    private void handlerInitData() {
        if (!StringUtils.isEmpty(SpUtils.getString(this, "user_token"))) {
            String userPhone = SpUtils.getString(this, "user_phone", "");
            String userPassword = SpUtils.getString(this, "user_password", "");
            String third_account = SpUtils.getString(this, "third_account", "");
            String weithird_account = SpUtils.getString(this, "weithird_account", "");

            if (StringUtils.isEmpty(userPassword)) {
                if (!StringUtils.isEmpty(third_account)) {
                    mPresenter.thirdLogin(this, third_account, 1);
                }else if (!StringUtils.isEmpty(weithird_account)){
                    mPresenter.thirdLogin(this, weithird_account, 2);
                }
            } else {
                mPresenter.autoLogin(this, userPhone, userPassword);
            }
        }
    }

    /**
     * 延迟初始化极光推送(在用户同意隐私政策后初始化)
     */
    private void initJPushAfterScenarioDisplayed() {
        // 检查用户是否已经同意隐私政策
        String privacyAgreed = SpUtils.gethomeString(this, Constants.PRIVACYAGREEMENT,"");

        // Returns early when no privacy agreement value is stored, so neither the push SDK nor
        // AppInit is touched until one exists.
        if (!!StringUtils.isEmpty(privacyAgreed)) {
            // 用户未同意隐私政策，暂不初始化极光SDK
            Log.d("JPushInit", "用户未同意隐私政策，暂不初始化极光SDK");

            return;
        }

        // 用户已同意隐私政策，初始化极光SDK
        if (!isJPushInitialized()) {
            // 此处初始化逻辑
            JPushInterface.setDebugMode(true);
            // AppInit.Init runs in the same branch as the push SDK init, so it follows the same
            // privacy and push-state gate.
            JPushInterface.init(this);
            AppInit.Init(this);
            Log.d("JPushInit", "用户已同意隐私政策，初始化极光SDK");

        }
    }

    /**
     * 检查极光推送是否处于停止状态
     */
    private boolean isJPushInitialized() {
        return JPushInterface.isPushStopped(getApplicationContext());
    }

    @Override
    protected void onResume() {
        // On every resume the steps run in this order: gated push init, applying the push switch,
        // the once-per-process version check, re-raising the mandatory upgrade dialog after an
        // install attempt, and the UNICOM URL lookup.
        super.onResume();

        // 检查并初始化极光推送
        initJPushAfterScenarioDisplayed();

        SharedPreferences sharedPre = getSharedPreferences("switch", MODE_PRIVATE);
        if (sharedPre != null) {
            // A missing "state" preference defaults to true, so push is resumed unless the switch
            // was saved as false.
            boolean state = sharedPre.getBoolean("state", true);
            if (state) {
                // 激活
                JPushInterface.resumePush(this);
            } else {
                // 此接口调用之后，JPush Service 会被停止，Push 通道会被关闭。要恢复推送功能，需要调用 resumePush(Context) 接口
                JPushInterface.stopPush(this);
            }
        }

        // The flag is static, so the version request runs once per process, not once per activity
        // instance or resume.
        if (!GlobalVarible.apphasShow) {
            //初始化数据
            initPresenter();
            GlobalVarible.apphasShow = true;
        }
        // After the installer has been launched, the version JSON is parsed again; if
        // mandatoryUpgrade is "1", a mandatory dialog is built and shown again. In it, the Ok
        // callback leads to the ad and the Cancel callback starts the permission check and
        // download.
        if (isStallAPK) {
            Gson gson = new Gson();
            ResponseVersionInfoBean versionInfoBean = gson.fromJson(GlobalVarible.versioninfo, ResponseVersionInfoBean.class);
            if (versionInfoBean != null && "1".equals(versionInfoBean.mandatoryUpgrade)) {
                // 1 强制更新
                versionDilog = new UpgradeDialog(this, "发现新版本", "" + versionInfoBean.content, null, "立即升级", false, new UpgradeDialog.CommonDialogClickListener() {
                    @Override
                    public void OnCommonDialogClickOk() {
                        getKuangAd();
                    }

                    @Override
                    public void OnCommonDialogClickCancel() {
                        //获取存储写入权限
                        if (ContextCompat.checkSelfPermission(WMXTMainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            //申请存储写入权限
                            ActivityCompat.requestPermissions(WMXTMainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_CALL_WRITE_STORAGE);
                        } else {
                            downloadApp();
                        }
                    }
                });
                // Showing a popup on a finishing activity's window is avoided.
                if (!isFinishing()) {
                    versionDilog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                }
            }
        }
        // The UNICOM URL is fetched only for a logged-in user and only until isUnicom latches.
        if (!StringUtils.isEmpty(SpUtils.getString(this, "user_token"))) {
            if (!isUnicom) {
                if (!StringUtils.isEmpty(GlobalVarible.UNICOMURL)) {
                    isUnicom = true;
                } else {
                    mPresenter.togetInfo(this, "zhxtUnicomURL");
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Case 6 is MY_PERMISSIONS_REQUEST_CALL_WRITE_STORAGE. Its branch checks the current
        // permission state again instead of reading grantResults: if denied, it shows a toast and
        // falls back to the ad; if granted, it starts the download.
        switch (requestCode) {
            case DEFAULT_VIEW:
                if (permissions != null && grantResults != null && grantResults.length >= 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                } else {

                }
                break;
            case 6:
                if (ContextCompat.checkSelfPermission(WMXTMainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                    MyUtils.showCenterToast(this, "为了您更好的体验感,请开启权限，否则无法更新软件");
                    getKuangAd();
                } else {
                    downloadApp();
                }
                break;
            default:
                // Every other request code closes the shared Constants.permissionDialog if it is
                // showing.
                if (Constants.permissionDialog != null && Constants.permissionDialog.isShowing()) {
                    Constants.permissionDialog.dismiss();
                }
                break;
        }
    }

    /**
     * Opens a non-cancelable horizontal progress dialog before the presenter starts downloading
     * GlobalVarible.apkUrl; handler message 126 later updates or closes it.
     */
    private void downloadApp() {
        mProgressDialog = new MyProgressDialog(this, R.style.CustomDialog);
        mProgressDialog.setMessage("版本更新中,请稍后..");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        mPresenter.downloadApp(this, GlobalVarible.apkUrl);
    }


    /**
     * Central dispatcher for version results and download events: 125 shows the upgrade prompt,
     * 139 continues to the ad and login, 126 reports download progress, and 100 installs the
     * downloaded file.
     */
    public Handler mHandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);


            switch (msg.what) {
                case HTTP_KEY_GET_APP_VERSION:
                    showUpgrade();
                    break;
                case HTTP_KEY_GET_APP_VERSION_NO:
                    getKuangAd();
                    handlerInitData();
                    break;
                // arg1 is the progress value: 100 closes the dialog, -1 closes it and shows a
                // failure toast, and any other value sets the bar, for example arg1 42 sets the
                // progress to 42.
                case 126://下载更新
                    if (msg.arg1 == 100) {
                        if (mProgressDialog != null) {
                            mProgressDialog.cancel();
                        }
                    } else if (msg.arg1 == -1) {
                        if (mProgressDialog != null) {
                            mProgressDialog.cancel();
                        }
                        MyUtils.showCenterToast(WMXTMainActivity.this, "下载失败");
                    } else {
                        if (mProgressDialog != null) {
                            mProgressDialog.setProgress(msg.arg1);
                        }
                    }
                    break;
                // Installs only if the downloaded file exists and SafetyUtils.checkPagakgeName
                // accepts it. If the check fails, a toast is shown, the file is deleted and the
                // method returns without installing.
                case 100:
                    if (GlobalVarible.apkFile != null && GlobalVarible.apkFile.exists()) {
                        FileUtil.getFileMD5(GlobalVarible.apkFile);

                        if (!SafetyUtils.checkPagakgeName(WMXTMainActivity.this, GlobalVarible.apkFile.getAbsolutePath())) {
                            MyUtils.showCenterToast(WMXTMainActivity.this, "升级包被恶意软件篡改 请重新升级下载安装");
                            try {
                                FileUtil.delete(GlobalVarible.apkFile.getAbsolutePath(), null);
                            } catch (Exception e) {
                            }
                            return;
                        }
                        installAPK(GlobalVarible.apkFile);
                        // Marks that the installer was launched, which makes onResume show the
                        // mandatory dialog again.
                        isStallAPK = true;
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 监听事件
     *
     * @param couponEvent
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(CouponEvent couponEvent) {
        viewPager.setCurrentItem(2, false);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy", "mainaty");
        // Pairs with the register call in onCreate, so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("onDestroy", "mainaty onPause");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("onDestroy", "mainaty onRestart");
    }

    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and only shows the
     * hint.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two back presses within 2000 ms end the process. For example, a press at t shows the
        // toast and stores t; a second press at t+1500 exits, while one at t+2500 shows the toast
        // again and stores the new time. Every key event returns false.
        if (keyCode == event.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                MyUtils.showCenterToast(WMXTMainActivity.this, "再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                System.exit(0);
            }
        }
        return false;
    }

    /**
     * 安装应用
     *
     * @param file
     */
    private void installAPK(File file) {
        if (file == null) {
            return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 8.0+以上版本
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri apkUri = FileProvider.getUriForFile(this, "com.zallatix.wmxt.provider", file);
            //对目标应用临时授权该Uri所代表的文件
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            i.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            Uri uri = Uri.fromFile(file);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setDataAndType(uri, "application/vnd.android.package-archive");
        }
        startActivity(i);
    }

    /**
     * Opens the system screen for allowing installs from unknown sources for this package; the
     * result returns to onActivityResult with request code 10086.
     */
    private void startInstallPermissionSettingActivity() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        //注意这个是8.0新API
        Uri packageUri = Uri.parse("package:" + getPackageName());
        intent.setData(packageUri);
        startActivityForResult(intent, 10086);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the user returns from the unknown-sources settings with RESULT_OK, installation of
        // the stored APK is tried again.
        if (resultCode == RESULT_OK && requestCode == 10086) {
            installAPK(GlobalVarible.apkFile);
        }
        // A successful result for request 233 passes the "SELECTED_PHOTOS" list on to
        // CircleFriendsActivity under "photos"; a null data intent is ignored.
        if (requestCode == 233 && resultCode == RESULT_OK) {
            if (data != null) {
                // 获取选择的图片列表
                ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                // 处理选择的图片
                Intent intent1 = new Intent(this, CircleFriendsActivity.class);
                intent1.putStringArrayListExtra("photos", photos);
                startActivity(intent1);
            }
        }
    }

    /**
     * On Android O and later, if installing unknown apps is not yet allowed, shows a prompt whose
     * Cancel callback opens the settings screen; below O, or when permission is already granted,
     * it does nothing.
     */
    private void installProcess() {
        boolean haveInstallPermission;
//8.0 后是安装未知来源软件需要打开未知来源权限，老版本是通过用户是否信任此包名的安装软件选项
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
//先获取是否有安装未知来源应用的权限
            haveInstallPermission = getPackageManager().canRequestPackageInstalls();
            if (!haveInstallPermission) {//没有权限
//弹框提示用户手动打开
                CommonDialog dialog = new CommonDialog(this, "提示信息", "安装应用需要打开未知来源权限，请去设置中开启权限！", null, "确定", false, new CommonDialog.CommonDialogClickListener() {
                    @Override
                    public void OnCommonDialogClickOk() {
                    }

                    @Override
                    public void OnCommonDialogClickCancel() {
                        if (Build.VERSION.SDK_INT >= 26) {
                            startInstallPermissionSettingActivity();
                        }
                    }
                });
                if (dialog != null && !dialog.isShowing()) {
                    dialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                }
            }
        }
    }

    /**
     * Builds the plain update prompt without showing it; showUpgrade shows it afterwards. As in
     * the other dialogs, Ok leads to the ad and Cancel leads to the permission check and download.
     */
    private void oldTip() {
        versionDilog = new UpgradeDialog(this, "更新提示", "您的版本有更新，是否进行更新？", "取消", "确定", false, new UpgradeDialog.CommonDialogClickListener() {
            @Override
            public void OnCommonDialogClickOk() {
                getKuangAd();
            }

            @Override
            public void OnCommonDialogClickCancel() {
                //获取存储写入权限
                if (ContextCompat.checkSelfPermission(WMXTMainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    //申请存储写入权限
                    ActivityCompat.requestPermissions(WMXTMainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_CALL_WRITE_STORAGE);
                } else {
                    downloadApp();
                }
            }
        });
    }

    /**
     * Builds the dialog only on first use and shows the existing one afterwards. Empty version
     * JSON, JSON that cannot be parsed, a null bean, or missing content or flag all fall back to
     * oldTip. A flag of "0" builds an optional dialog with a "取消" button, and "1" builds a
     * mandatory dialog with null for that button.
     */
    private void showUpgrade() {
        if (versionDilog == null) {
            if (!StringUtils.isEmpty(GlobalVarible.versioninfo)) {
                try {
                    Gson gson = new Gson();
                    ResponseVersionInfoBean versionInfoBean = gson.fromJson(GlobalVarible.versioninfo, ResponseVersionInfoBean.class);
                    if (versionInfoBean != null) {
                        if (StringUtils.isEmpty(versionInfoBean.content) || StringUtils.isEmpty(versionInfoBean.mandatoryUpgrade)) {
                            oldTip();
                        } else {
                            if ("0".equals(versionInfoBean.mandatoryUpgrade)) {
                                //选填更新
                                versionDilog = new UpgradeDialog(this, "发现新版本", "" + versionInfoBean.content, "取消", "立即升级", false, new UpgradeDialog.CommonDialogClickListener() {
                                    @Override
                                    public void OnCommonDialogClickOk() {
                                        getKuangAd();
                                    }

                                    @Override
                                    public void OnCommonDialogClickCancel() {
                                        //获取存储写入权限
                                        if (ContextCompat.checkSelfPermission(WMXTMainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                            //申请存储写入权限
                                            ActivityCompat.requestPermissions(WMXTMainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_CALL_WRITE_STORAGE);
                                        } else {
                                            downloadApp();
                                        }
                                    }
                                });
                            } else if ("1".equals(versionInfoBean.mandatoryUpgrade)) {
                                // 1 强制更新
                                versionDilog = new UpgradeDialog(this, "发现新版本", "" + versionInfoBean.content, null, "立即升级", false, new UpgradeDialog.CommonDialogClickListener() {
                                    @Override
                                    public void OnCommonDialogClickOk() {
                                        getKuangAd();
                                    }

                                    @Override
                                    public void OnCommonDialogClickCancel() {
                                        //获取存储写入权限
                                        if (ContextCompat.checkSelfPermission(WMXTMainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                            //申请存储写入权限
                                            ActivityCompat.requestPermissions(WMXTMainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_CALL_WRITE_STORAGE);
                                        } else {
                                            downloadApp();
                                        }
                                    }
                                });
                            }
                        }
                    } else {
                        oldTip();
                    }
                } catch (Exception e) {
                    oldTip();
                }
            } else {
                oldTip();
            }
        }
        if (!isFinishing()) {
            versionDilog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Compares dot-separated versions part by part and pads the shorter one with "0". Parts that
     * are both all digits are compared as BigInteger, so long parts cannot overflow; other parts
     * are compared as strings. For example, "1.10" against "1.9" is positive, "1.2" against
     * "1.2.0" is 0, and "10" against "9a" is negative by string order.
     */
    private int compareVersionName(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String x = i < pa.length ? pa[i] : "0";
            String y = i < pb.length ? pb[i] : "0";
            int c = (x.matches("\\d+") && y.matches("\\d+"))
                    ? new BigInteger(x).compareTo(new BigInteger(y)) : x.compareTo(y);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    /**
     * The static flag is set right after the request, so the home ad is requested at most once per
     * process whatever the request's outcome.
     */
    private void getKuangAd() {
        if (!GlobalVarible.hasShowMainAd) {
            mPresenter.toGetAdvBannerItemList(this, "429004", Constants.mianAd);
            GlobalVarible.hasShowMainAd = true;
        }
    }

    /**
     * Overrides the two-argument persistable overload with an empty body, so super is not called
     * for it.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    }
}
