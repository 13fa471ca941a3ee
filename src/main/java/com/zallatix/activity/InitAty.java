/*
 * Runs the launch screen, from runtime permissions through the update check and login to the first
 * real screen. On API 23 and above it asks for location, camera, read-storage, call-phone and
 * write-storage permissions one at a time, and each result requests the next missing one until
 * AppInit can start. Service results come back through the two inherited callbacks as integer
 * codes. A new version opens an update prompt that can download and install a package, while no
 * update leads to noUpdateAction, which either logs in automatically or fetches the launch images.
 * Images are shown in a pager that a single-thread scheduler advances each second, and the shared
 * fields run, hasEnteredMain, hasToWeb and enterMainType decide when and where enterMain or
 * onResume navigates.
 */
package com.zallatix.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zallatix.R;
import com.zallatix.bean.ResponseCheckSocialAccountBean;
import com.zallatix.common.AppInit;
import com.zallatix.common.GlobalVarible;
import com.zallatix.common.StaticVarible;
import com.zallatix.nrbservices.UserService;
import com.zallatix.util.StatusBarUtil;
import com.zallatix.util.ViewFactory;
import com.zallatix.view.CommonDialog;
import com.zallatix.view.MyProgressDialog;
import com.zallatix.webinteration.BrowserActivity;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.sytalor.ui.FrameActivity;
import org.sytalor.utils.NetUtils;
import org.sytalor.utils.StringUtils;

public class InitAty extends NRBBaseAty {
    /**
     * Request codes passed to requestPermissions and matched again in onRequestPermissionsResult;
     * each code tells that callback which step of the permission chain has just answered.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_CAMERA = 1;
    private static final int MY_PERMISSIONS_REQUEST_CALL_STORAGE = 2;
    private static final int MY_PERMISSIONS_REQUEST_CALL_LOCATION = 3;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 4;
    private static final int MY_PERMISSIONS_REQUEST_CALL_WRITE_STORAGE = 5;
    /**
     * Kept apart from the startup write-storage code so that a write-storage grant asked for by
     * the update prompt leads to the download and not back into the startup chain.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_WRITE_STORAGE1 = 6;


    /**
     * Lets init run its permission and startup logic at most once per instance, even if init is
     * called again.
     */
    public boolean isFirstRun = true;

    private ViewPager vp;
    private FrameLayout ad_layout;
    private LinearLayout skip_layout;
    /**
     * Created in initVp; its thread runs ViewPagerTask, and onDestroy shuts it down.
     */
    private ScheduledExecutorService scheduledExecutorService;
    private ArrayList<ImageView> images = new ArrayList<ImageView>();
    /**
     * Index of the pager page. The ticker thread increments it and the page listener overwrites it
     * when the user swipes, so a swipe moves the automatic sequence to the chosen page.
     */
    private int currentItem = 0;
    private CommonDialog netErrorDilog;
    /**
     * Set by enterMain; message 110 and the ticker's final step check it so that navigation starts
     * only once.
     */
    private boolean hasEnteredMain = false;
    /**
     * Set when a banner link opens the browser; enterMain then skips navigating, and onResume
     * navigates when the user returns.
     */
    private boolean hasToWeb = false;
    /**
     * -1 means no target yet, 0 means the login screen, and enterMain treats 1 as the main screen;
     * this class only ever assigns 0, so other values come from outside it.
     */
    public int enterMainType = -1;
    /**
     * Volatile because the ticker thread reads it while the main thread clears it in enterMain.
     */
    private volatile boolean run = true;
    private CommonDialog versionDilog;
    private MyProgressDialog mProgressDialog;
    /**
     * Created on the main thread, so its messages are handled there; the ticker sends empty
     * messages here because the pager may only be changed from the UI thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            vp.setCurrentItem(currentItem);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Status bar, action-bar mode, layout and the auth-check flag are all set before
        // super.onCreate, so the base class's onCreate runs with these values; keep them ahead of
        // that call.
        StatusBarUtil.setStatusBarColor(this, R.color.statusbar_color);
        setActivityActionMode(FrameActivity.ActionBarMode.NOTITLE);
        setRootViewResId(R.layout.aty_init);
        setCheckAuthInfoFlag(false);
        super.onCreate(savedInstanceState);

        // If the launcher starts this activity while the task already has other activities on top,
        // this instance finishes at once and leaves the existing task in front instead of
        // restarting the launch flow.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
    }


    public void init() {

        // The SDK level is parsed from the string form and stored globally, where the version
        // check below reads it.
        StaticVarible.sdkNo = Integer.parseInt(Build.VERSION.SDK);
        if (isFirstRun) {
            isFirstRun = false;
            // Below API 23 permissions are granted at install time, so initialisation starts
            // directly. From 23 on, only the first missing permission is requested here, and
            // onRequestPermissionsResult continues the chain.
            if (StaticVarible.sdkNo < 23) {
                AppInit.Init();
            } else {
                // The order is location, camera, read storage, call phone, write storage; the
                // result callback follows the same order, so a change to the order must be made in
                // both places.
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION}, MY_PERMISSIONS_REQUEST_CALL_LOCATION);
                } else if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CALL_CAMERA);
                } else if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_CALL_STORAGE);
                } else if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                } else if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_CALL_WRITE_STORAGE);
                } else if (checkSelfAllPermission()) {
                    AppInit.Init();
                }
            }
        }
    }


    @Override
    public void initWidget() {
        super.initWidget();
        ad_layout = (FrameLayout) findViewById(R.id.ad_layout);
        skip_layout = (LinearLayout) findViewById(R.id.skip_layout);
        vp = (ViewPager) findViewById(R.id.vp);
        // The banner area stays hidden until initVp has images to show.
        ad_layout.setVisibility(View.INVISIBLE);
        skip_layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                enterMain();
            }
        });
        // init is called last, after the views are looked up, because later callbacks use
        // ad_layout and vp.
        init();
    }

    /**
     * 初始化轮播组件
     */
    private void initVp() {
        // Runs only when at least one image entry exists, as shown by the 521 branch in initData.
        ad_layout.setVisibility(View.VISIBLE);
        // Clearing first means a repeated call rebuilds the list rather than appending a second
        // set of views.
        images.clear();
        for (int i = 0; i < GlobalVarible.appTitles.size(); i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // Glide.with on a destroyed activity throws, so the load is skipped in that case and
            // the view stays blank.
            if (!this.isDestroyed())
                Glide.with(this).load(GlobalVarible.appTitles.get(i).path).centerCrop().crossFade().diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView);
            images.add(imageView);
        }
        vp.setAdapter(new ViewPagerAdapter());
        // Keeps currentItem in step with manual swipes so the next tick advances from the page the
        // user chose.
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentItem = position;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        // The first tick comes after one second, and each later tick comes one second after the
        // previous tick ends.
        scheduledExecutorService.scheduleWithFixedDelay(new ViewPagerTask(), 1, 1, TimeUnit.SECONDS);

    }

    /**
     * 适配器
     *
     */
    class ViewPagerAdapter extends PagerAdapter {
        /**
         * The count is the size of the prebuilt view list, so the pager has exactly one page for
         * each loaded image entry.
         */
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            // Removes the same prebuilt view that instantiateItem added, so each page reuses its
            // single ImageView.
            container.removeView(images.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The view is reused from the list rather than inflated here; the click listener is
            // set again each time the page is created.
            ImageView imageView = images.get(position);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (GlobalVarible.appTitles.size() == 0)
                        return;
                    // Only a non-empty link other than the literal "NA" opens the browser; a tap
                    // on any other image does nothing.
                    if (!StringUtils.isEmpty(GlobalVarible.appTitles.get(position).link) && !"NA".equals(GlobalVarible.appTitles.get(position).link)) {
                        // This is set before the browser starts so that a tick or timeout arriving
                        // meanwhile does not navigate away behind the browser.
                        hasToWeb = true;
                        Intent intent = new Intent(InitAty.this, BrowserActivity.class);
                        intent.putExtra("param_url", GlobalVarible.appTitles.get(position).link);
                        intent.putExtra("param_id", "zhxt");
                        startActivity(intent);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // The page object returned by instantiateItem is the view itself, so identity
            // comparison is enough.
            return arg0 == arg1;
        }
    }

    /**
     * 执行图片轮播操作
     *
     */
    class ViewPagerTask implements Runnable {

        @Override
        public void run() {
            // Once enterMain or the last tick has cleared run, the remaining scheduled ticks
            // return without doing anything.
            if (!run) {
                return;
            }
            currentItem++;
            // Using a greater-than test lets currentItem pass the last index before leaving. With
            // 3 images, ticks set it to 1, 2 and 3; the pager shows 3 as its last page, and the
            // fourth tick (4 > 3) posts enterMain, about four seconds after start.
            if (currentItem > images.size()) {
                run = false;
                // Navigation is handed to the main thread, where the other callers of enterMain
                // also run.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!hasEnteredMain)
                            enterMain();
                    }
                });
            } else {
                // The message carries no data; the handler reads currentItem itself when it runs.
                handler.obtainMessage().sendToTarget();
            }
        }

    }

    /**
     * Called on the main thread from the skip button, the last tick, message 110, and the 521
     * branch when no images are available.
     */
    private void enterMain() {
        // Clearing run stops the ticker, and hasEnteredMain blocks the timeout and the final tick
        // from calling this method again.
        run = false;
        hasEnteredMain = true;
        // While a banner link is open, nothing navigates here; onResume does it when the user
        // comes back.
        if (!hasToWeb) {
            if (enterMainType == 1) {// 已经登录过
                skipActivity(this, XTMainAty.class);
            } else {
                skipActivity(this, LoginAty.class);
            }

        }
    }


    /**
     * On the first resume enterMainType is still -1, so nothing happens. After the browser
     * returns, 0 leads to login and any other set value leads to the main screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (enterMainType != -1) {
            if (enterMainType == 0) {
                skipActivity(this, LoginAty.class);
            } else {
                skipActivity(this, XTMainAty.class);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The executor exists only after initVp has run, hence the null check; shutdownNow stops
        // ticks that would otherwise post to the pager of a destroyed activity.
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdownNow();
        }
    }

    private void showUpgrade() {
        // The dialog is built once and reused, so later calls only show it again.
        if (versionDilog == null) {
            versionDilog = new CommonDialog(this, "提示信息", "您的版本有更新，是否进行更新？", "取消", "确定", false, new CommonDialog.CommonDialogClickListener() {
                @Override
                public void OnCommonDialogClickCancel() {
                    // This cancel callback leads to the download, asking for write storage first
                    // with the separate request code whose result is handled near the end of
                    // onRequestPermissionsResult.
                    if (ContextCompat.checkSelfPermission(InitAty.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(InitAty.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_CALL_WRITE_STORAGE1);
                    } else {
                        downloadApp();
                    }
                }

                @Override
                public void OnCommonDialogClickOk() {
                    // This OK callback skips the update and continues startup along the same path
                    // as the no-update code.
                    noUpdateAction();
                }
            });
        }
        // The dialog is centred on the banner layout as its anchor view, so that view must already
        // be attached, which the post in initData ensures.
        versionDilog.showAtLocation(ad_layout, Gravity.CENTER, 0, 0);
    }

    /**
     * A new progress dialog is created on each call; the download reports back through message 126
     * in mCallBack1.
     */
    private void downloadApp() {
        mProgressDialog = new MyProgressDialog(this);
        mProgressDialog.setMessage("文件下载中");
        mProgressDialog.setProgressStyle(1);// 水平进度条
        // The dialog cannot be cancelled, so it stays up until 126 reports either completion (arg1
        // 100) or failure (arg1 -1).
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        UserService.downloadApp(GlobalVarible.apkUrl);
    }

    @Override
    public void initData() {
        super.initData();
        // Both inherited callbacks are replaced on each call; the first receives only a bare code,
        // and the second receives the whole Message, including arg1 and obj.
        mCallBack = new HanderCallBack() {

            @Override
            public void onReciveMessage(int what) {
                switch (what) {
                    case 125:// 有新版本
                        // Posting through the anchor view delays showUpgrade until that view is
                        // attached and the main thread runs the task.
                        ad_layout.post(new Runnable() {
                            public void run() {
                                showUpgrade();
                            }
                        });
                        break;
                    case 139:// 无需更新
                        noUpdateAction();
                        break;
                    case 521:// 获取轮播图
                        // With images present the carousel takes over and leaves via the ticker or
                        // the skip button; with none, the app navigates at once.
                        if (GlobalVarible.appTitles.size() > 0) {
                            //处理轮播
                            if (!InitAty.this.isFinishing())
                                initVp();
                        } else {
                            enterMain();
                        }
                        break;
                    case 404:
                        // If the ping fails, message 120 shows the network error dialog; otherwise
                        // the app goes straight to the login screen.
                        if (!NetUtils.ping()) {
                            mHandler.sendEmptyMessage(120);
                        } else
                            skipActivity(InitAty.this, LoginAty.class);
                        break;
                    default:
                        break;
                }
            }
        };
        mCallBack1 = new HanderCallBack1() {
            public void onReciveMessage(Message message) {
                if (message.what == 126) {// 下载安装包
                    // For message 126, arg1 is the progress value: 100 means finished, -1 means
                    // failed, and any other value updates the bar.
                    if (message.arg1 == 100) {// 下載完成
                        if (mProgressDialog != null)
                            mProgressDialog.cancel();
                        // The installer opens only if the downloaded file is present; otherwise
                        // the progress dialog simply closes.
                        if (GlobalVarible.apkFile != null && GlobalVarible.apkFile.exists()) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            if (Build.VERSION.SDK_INT >= 24) {
                                Uri apkUri = FileProvider.getUriForFile(InitAty.this, "com.zallatix.wmxt.fileProvider", GlobalVarible.apkFile);
                                //Granting Temporary Permissions to a URI
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                            } else {
                                // Older versions accept a plain file URI, so no grant flag is
                                // needed.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setDataAndType(Uri.fromFile(GlobalVarible.apkFile), "application/vnd.android.package-archive");
                            }
                            startActivity(intent);
                        }
                    } else if (message.arg1 == -1) {
                        // On failure the app does not stop but carries on with startup as if no
                        // update had been offered.
                        if (mProgressDialog != null)
                            mProgressDialog.cancel();
                        toast("下载失败");
                        noUpdateAction();
                    } else {
                        // Progress values other than 100 and -1 go straight to the bar; the dialog
                        // may already be gone, hence the null check.
                        if (mProgressDialog != null)
                            mProgressDialog.setProgress(message.arg1);// 更新进度
                    }
                } else if (message.what == 512) {// 检查第三方账号
                    // The 512 result carries its response bean in obj, and the cast assumes the
                    // sender always places that type there.
                    ResponseCheckSocialAccountBean info = (ResponseCheckSocialAccountBean) message.obj;
                    // A result of "000000" sends the user to the login screen, as does a response
                    // that has no token or no user info; only a full response is stored as a
                    // login.
                    if ("000000".equals(info.data.result)) {
                        skipActivity(InitAty.this, LoginAty.class);
                    } else {
                        if (StringUtils.isEmpty(info.data.tokenid) || info.data.userInfo == null) {// 没有登录信息
                            skipActivity(InitAty.this, LoginAty.class);
                        } else {
                            // Only the stored login is written here; this branch itself does not
                            // navigate.
                            AppInit.storeLoginInfo(info.data.userid, info.data.tokenid, info.data.userInfo.usertype, info.data.userInfo.usagetype);
                        }
                    }
                }
            }

        };
    }

    /**
     * Called when no update is needed, when the update prompt is declined, after a failed
     * download, or when write storage is denied for the update.
     */
    private void noUpdateAction() {
        // Without stored user info, the login screen becomes the target and the launch images are
        // fetched; their arrival as 521 drives the next step.
        if (!AppInit.initUserInfo()) {// 如果没有登录信息
            enterMainType = 0;
            UserService.getAppTitle();
        } else {// 已登录
            // Saved phone and password take priority over a third-party account; each auto-login
            // path marks IS_AUTO_LOGIN and waits for its service reply.
            if (!StringUtils.isEmpty(GlobalVarible.USER_PHONE) && !StringUtils.isEmpty(GlobalVarible.USER_PASSWORD)) {// 使用账号登录，自动登录
                UserService.userLogin(GlobalVarible.USER_PHONE, GlobalVarible.USER_PASSWORD, "");
                GlobalVarible.IS_AUTO_LOGIN = true;
            } else if (!StringUtils.isEmpty(GlobalVarible.thirdAccount) && !StringUtils.isEmpty(GlobalVarible.type)) {// 使用第三方账号登录
                UserService.checkSocialAccount(GlobalVarible.thirdAccount, GlobalVarible.type);
                GlobalVarible.IS_AUTO_LOGIN = true;
            } else {
                // When user info exists but holds neither credential, the user is treated as
                // logged out and follows the same image path as a new user.
                GlobalVarible.IS_LOGIN = false;
                enterMainType = 0;
                UserService.getAppTitle();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each startup case checks the permission it asked for. A denial posts a dialog message
        // after 200 ms and returns, which ends the chain, while a grant requests the next missing
        // permission in init's order and then falls through to the final check.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_CAMERA:
                int noCamera = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA);
                // -1 is PackageManager.PERMISSION_DENIED. For example, if the user denies the
                // camera, message 300 is sent, and showDialogExist(3) runs while initialisation
                // never starts.
                if (noCamera == -1) {//获取权限被拒绝
                    mHandler.sendEmptyMessageDelayed(300, 200);
                    return;
                } else {
                    //当点击“使用期间”，“仅这一次”的时候
                    if (ContextCompat.checkSelfPermission(this,
                            android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this,
                                new String[]{android.Manifest.permission.CAMERA},
                                MY_PERMISSIONS_REQUEST_CALL_CAMERA);
                    } else if (ContextCompat.checkSelfPermission(this,
                            android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this,
                                new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},
                                MY_PERMISSIONS_REQUEST_CALL_STORAGE);
                    } else if (ContextCompat.checkSelfPermission(this,
                            android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this,
                                new String[]{android.Manifest.permission.CALL_PHONE},
                                MY_PERMISSIONS_REQUEST_CALL_PHONE);
                    } else if (ContextCompat.checkSelfPermission(this,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this,
                                new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                MY_PERMISSIONS_REQUEST_CALL_WRITE_STORAGE);
                    }
                }

                break;
            // A denial here sends message 200, and the chain continues only with call phone and
            // write storage.
            case MY_PERMISSIONS_REQUEST_CALL_STORAGE:
                int noStorage = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE);
                if (noStorage == -1) {//获取权限被拒绝
                    mHandler.sendEmptyMessageDelayed(200, 200);
                    return;
                } else {
                    //当点击“使用期间”，“仅这一次”的时候
                    if (ContextCompat.checkSelfPermission(this,
                            android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this,
                                new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},
                                MY_PERMISSIONS_REQUEST_CALL_STORAGE);
                    } else if (ContextCompat.checkSelfPermission(this,
                            android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this,
                                new String[]{android.Manifest.permission.CALL_PHONE},
                                MY_PERMISSIONS_REQUEST_CALL_PHONE);
                    } else if (ContextCompat.checkSelfPermission(this,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this,
                                new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                MY_PERMISSIONS_REQUEST_CALL_WRITE_STORAGE);
                    }
                }

                break;
            // The location step has no denial branch: the chain goes on to camera whether location
            // was granted or not.
            case MY_PERMISSIONS_REQUEST_CALL_LOCATION:
                if (ContextCompat.checkSelfPermission(this,
                        android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{android.Manifest.permission.CAMERA},
                            MY_PERMISSIONS_REQUEST_CALL_CAMERA);
                } else if (ContextCompat.checkSelfPermission(this,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_CALL_STORAGE);
                } else if (ContextCompat.checkSelfPermission(this,
                        android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{android.Manifest.permission.CALL_PHONE},
                            MY_PERMISSIONS_REQUEST_CALL_PHONE);
                } else if (ContextCompat.checkSelfPermission(this,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_CALL_WRITE_STORAGE);
                }
                // grantResults is read only when it is non-empty, because an interrupted request
                // can return an empty array.
                if (grantResults.length > 0) {
                    //检测是否有定位权限
                    int areaCoarseLocationPermission = grantResults[0];
                }
                break;
            // A call-phone denial sends message 400, and a grant leads to the write-storage
            // request.
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                int noPhone = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE);
                if (noPhone == -1) {//获取权限被拒绝
                    mHandler.sendEmptyMessageDelayed(400, 200);
                    return;
                } else {
                    //当点击“使用期间”，“仅这一次”的时候
                    if (ContextCompat.checkSelfPermission(this,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this,
                                new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                MY_PERMISSIONS_REQUEST_CALL_WRITE_STORAGE);
                    }
                }
                break;
            // Write storage is the last link in the chain; a denial also sends message 400, and a
            // grant falls through to the final check.
            case MY_PERMISSIONS_REQUEST_CALL_WRITE_STORAGE:
                int no = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (no == -1) {//获取权限被拒绝
                    mHandler.sendEmptyMessageDelayed(400, 200);
                    return;
                }
                break;
            case MY_PERMISSIONS_REQUEST_CALL_WRITE_STORAGE1:
                // Denied continues startup without updating. Granted starts the download.
                // Startup ran before the update was offered, so neither goes on to the check below.
                int no1 = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // For the update download, a denial continues startup without the update, and a
                // grant opens the progress dialog and starts the download.
                if (no1 == -1) {//获取权限被拒绝
                    noUpdateAction();
                } else {
                    downloadApp();
                }
                return;
        }

        // This is reached after every grant step of the startup chain. When the set is complete and
        // read-storage, the last one the chains above may still be asking for, is held too, initialisation starts,
        // and after 12 seconds message 110 enters main if nothing else has done so.
        if (checkSelfAllPermission() && ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // A step that has just requested another permission fails the check above because that
            // permission is still missing, so initialisation runs only at the step that completes
            // the set.
            AppInit.Init();
            // The runnable sends message 110 after 12 seconds; that handler navigates only if no
            // screen, dialog or carousel has taken over by then.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(110);
                }
            }, 12000);
        }

    }

    /**
     * Only camera, call phone and write storage are checked here; location and read storage are
     * not part of this test.
     */
    private boolean checkSelfAllPermission() {
        return ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 使用Handler接收子线程返回的消息
     */
    public Handler mHandler = new Handler() {
        // mHandler is created on the main thread, so its cases may touch views and start
        // activities directly.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 9999:// 销毁对话框
                    cancelProgress();
                    break;
                case 110://定位超时
                    // The timeout gives way to anything already in progress: an earlier
                    // navigation, a loaded carousel (which ends on its own), the network error
                    // dialog, a visible update prompt or an active download.
                    if (!hasEnteredMain && GlobalVarible.appTitles.size() == 0 && netErrorDilog == null && (versionDilog == null || !versionDilog.isShowing()) && (mProgressDialog == null || !mProgressDialog.isShowing()))
                        enterMain();
                    break;
                // Cases 100 to 400 each pass their own number to showDialogExist; the permission
                // callback sends 200, 300 and 400 when a request is denied.
                case 100:
                    ViewFactory.showDialogExist(InitAty.this, 1);
                    break;
                case 200:
                    ViewFactory.showDialogExist(InitAty.this, 2);
                    break;
                case 300:
                    ViewFactory.showDialogExist(InitAty.this, 3);
                    break;
                case 400:
                    ViewFactory.showDialogExist(InitAty.this, 4);
                    break;
                case 120:// 断网
                    // The network error dialog is built once, so repeated 120 messages reuse it.
                    if (netErrorDilog == null) {
                        netErrorDilog = new CommonDialog(InitAty.this, "提示信息", "请检查网络是否正常后，重新开启本应用!", null, "确定", false, new CommonDialog.CommonDialogClickListener() {
                            @Override
                            public void OnCommonDialogClickCancel() {
                                // This callback ends the process at once through System.exit(0),
                                // without running the usual activity teardown.
                                System.exit(0);
                            }

                            @Override
                            public void OnCommonDialogClickOk() {
                            }
                        });
                    }
                    // The dialog is not shown a second time while it is already visible, and not
                    // while the activity is finishing, because its window would no longer be
                    // valid.
                    if (!netErrorDilog.isShowing() && !InitAty.this.isFinishing())
                        netErrorDilog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    break;
                default:
                    break;
            }
        }
    };
}
