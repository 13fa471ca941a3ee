/*
 * Shows the about screen: the app name with a fixed version string, a QR code of a share link that
 * carries the current user id, and a back button. Tapping the version label five times in quick
 * succession opens a dialog showing the server host and the version code. Handler messages are
 * ignored on this screen.
 */
package com.zallatix.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallatix.R;
import com.zallatix.common.GlobalVarible;
import com.zallatix.util.ImageUtil;
import com.zallatix.util.StatusBarUtil;
import com.zallatix.view.CommonDialog;

import org.sytalor.ui.BindView;
import org.sytalor.ui.FrameActivity;

/**
 * 关于界面
 */
public class AboutAty extends NRBBaseAty {

    // ---------- 控件声明---------//
    /**
     * 二维码图片展示
     */
    @BindView(id = R.id.qrcode_iv)
    public ImageView qrcode_iv;

    /**
     * 版本号 标签控件
     */
    @BindView(id = R.id.textview_version, click = true)
    public TextView textview_version;

    /**
     * 返回标签
     */
    @BindView(id = R.id.title_left, click = true)
    public LinearLayout title_left;

    /**
     * 标题栏标签
     */
    @BindView(id = R.id.title_name)
    public TextView title_name;

    // ---------- 其他变量---------//
    public AboutAty() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 设置状态栏颜色
        StatusBarUtil.setStatusBarColor(this, R.color.statusbar_color);
        setActivityActionMode(FrameActivity.ActionBarMode.CUSTOMTITILE);
        setRootViewResId(R.layout.aty_about);
        setmBottomNavigation(FrameActivity.BottomNavigation.ALL);
        setTitileResId(R.layout.view_title_base);
        setIsSwip(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        title_name.setText("关于");
        title_name.getPaint().setFakeBoldText(true);
        title_left.setVisibility(View.VISIBLE);
        // The version suffix is fixed in code rather than read from the package.
        textview_version.setText(getString(R.string.app_name) + "v1.3.1");
        try {
            String url = "https://www.app.example/NRBService/mobile/wmxt/sharelink?userid=" + GlobalVarible.USER_ID;
            // Builds a 132-pixel QR bitmap; any exception is only printed, leaving the image view
            // empty.
            Bitmap qrcode = ImageUtil.Create2DCode(url, 132);
            qrcode_iv.setImageBitmap(qrcode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Tap count and time of the last tap on the version label; both return to 0 once the dialog
     * opens, so lastClickTime 0 means no tap yet in the current sequence.
     */
    private int clickCount = 0;
    private long lastClickTime = 0;

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.textview_version: {
                // A tap 1000 ms or more after the last one starts the count again at itself. For
                // taps at 0, 400, 800, 1200 and 1600 ms, the last tap reaches 5.
                if (lastClickTime != 0
                        && System.currentTimeMillis() - lastClickTime >= 1000) {
                    lastClickTime = System.currentTimeMillis();
                    clickCount = 1;
                } else {
                    lastClickTime = System.currentTimeMillis();
                    clickCount++;
                }
                if (clickCount == 5) {
                    lastClickTime = 0;
                    clickCount = 0;
                    // Removing the service path leaves only the scheme and host for display.
                    String address = "https://www.app.example/NRBService/mobile/"
                            .replaceAll("/NRBService/mobile/", "");
                    CommonDialog dialog = new CommonDialog(this, "提示信息",
                            "您使用的服务器地址是：" + address + ",versioncode:" + GlobalVarible.USER_VERSIONCODE, null,
                            "确定", false, new CommonDialog.CommonDialogClickListener() {
                        @Override
                        public void OnCommonDialogClickOk() {
                        }

                        @Override
                        public void OnCommonDialogClickCancel() {

                        }
                    });
                    dialog.showAtLocation(getWindow().getDecorView(),
                            Gravity.CENTER, 0, 0);
                }

                break;
            }
            case R.id.title_left:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        // No handler codes are acted on here.
        mCallBack = new HanderCallBack() {

            @Override
            public void onReciveMessage(int whatService) {

            }
        };
    }
}
