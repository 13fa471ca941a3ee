/*
 * Shows the about screen with a fixed version label and a back button that closes it. A hidden
 * gesture on the app-name row opens a dialog naming the server address after enough quick taps.
 */
package com.zallatix.wmxt.ui.user;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.view.CommonDialog;

public class AboutActivity extends BaseActivity{
    ImageView icon;
    TextView tv_appname;
    TextView textview_version;

    /**
     * clickCount and lastClickTime track a run of taps on the app-name row, and a lastClickTime of
     * 0 marks that no run is in progress.
     */
    private int clickCount = 0;
    private long lastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_about);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData(){
        String versionName = "v2.5.7";
        textview_version.setText(versionName);
    }

    private void initView(){
        setTopTitle("关于我们");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_appname:
                //一秒内连续点击5次,显示当前使用的服务器地址
                if (lastClickTime == 0 || System.currentTimeMillis() - lastClickTime < 1000){
                    lastClickTime = System.currentTimeMillis();
                    clickCount++;
                }else {
                    lastClickTime = System.currentTimeMillis();
                    clickCount = 1;
                }
                if (clickCount == 5){
                    // Both counters reset before the dialog opens, so the next qualifying run of
                    // five taps shows it again.
                    lastClickTime = 0;
                    clickCount = 0;
                    CommonDialog dialog = new CommonDialog(this, "提示信息","您使用的服务器地址是：https://api.example/app/",
                            null, "确定", false, new CommonDialog.CommonDialogClickListener() {
                        @Override
                        public void OnCommonDialogClickCancel() {

                        }

                        @Override
                        public void OnCommonDialogClickOk() {

                        }
                    });
                    dialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER,0,0);
                }
                break;
            default:
            break;
        }
    }
}
