/*
 * Gives subclassing activities a shared layout with a title bar and an empty container; subclasses
 * add their screen through setContentLayout and adjust the bar with the title and button helpers.
 * It keeps one lazily built loading dialog and one token dialog for reuse, and registers with
 * AppManager on create and leaves it on destroy. A phone call runs from phone through a
 * confirmation dialog and the CALL_PHONE request to onRequestPermissionsResult, with the number
 * held in cuurentPhone between those steps.
 */
package com.zallatix.wmxt.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.data.Constants;
import com.zallatix.wmxt.utils.DisplayUtil;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.SpUtils;
import com.zallatix.wmxt.utils.StatusBarUtil;
import com.zallatix.wmxt.utils.StringUtils;
import com.zallatix.wmxt.view.BasePhoneDialog;
import com.zallatix.wmxt.view.LoadingDialog;
import com.zallatix.wmxt.view.PermissionDialog;
import com.zallatix.wmxt.view.UnTokenDialog;

/**
 * 基类Activity 备注：此基类Activity抽取Activity的公用动作，对Activity进行修改请谨慎，以免影响全局
 */
public class BaseActivity extends AppCompatActivity  {


    private RelativeLayout rContent;
    private View contentView;
    private RelativeLayout base_title,base_title1;
    private ImageView img_back ;
    private TextView title_name,right_menu_tv;
    private UnTokenDialog tokenDialog;
    private LoadingDialog dialog;


    /**
     * Title and body text handed to PermissionDialog when the call permission is missing.
     */
    private String top ="拨打电话权限使用说明";
    private String context ="用于应用内拨打人工客服电话场景";
    /**
     * Number from the latest phone call; onRequestPermissionsResult dials it after the prompt, so
     * a later phone call replaces it.
     */
    private String cuurentPhone ="";
    /**
     * Request code that links requestPermissions in phone to the check in
     * onRequestPermissionsResult; other codes are ignored there.
     */
    private final int MY_PERMISSIONS_REQUEST_CALL_PHONE_DEFAULT = 2021;
    /**
     * The explanation popup last created by this activity (subclasses set it when they show their
     * own), so the shared reference can be released on destroy.
     */
    protected PermissionDialog permissionPopup;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity_base supplies the container and title views looked up below, so subclasses must
        // call super.onCreate before any setter here; until then those fields are null.
        setContentView(R.layout.activity_base);
        // 已同意隐私协议时设置沉浸式状态栏
        if(!StringUtils.isEmpty(SpUtils.gethomeString(this, Constants.PRIVACYAGREEMENT,""))){
            StatusBarUtil.translucentStatusBar(this,true);
        }
        rContent = findViewById(R.id.container);
        base_title =  findViewById(R.id.base_title);
        base_title1 =  findViewById(R.id.base_title1);
        img_back = findViewById(R.id.img_back);
        title_name = findViewById(R.id.title_name);
        right_menu_tv = findViewById(R.id.right_menu_tv);
        // Removed again in onDestroy through finishActivity.
        AppManager.getInstance().addActivity(this);
    }

    public void setContentLayout(int resId) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root's own layout params are dropped; the next lines set
        // MATCH_PARENT (-1) for width and height.
        contentView = inflater.inflate(resId, null);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-1, -1);
        contentView.setLayoutParams(lp);
        // contentView is kept even when the container is missing, so getLyContentView still
        // returns it.
        if (rContent != null) {
            rContent.addView(contentView);
        }
    }

    public void IshowTitle(){
        base_title.setVisibility(View.GONE);
    }

    public void IshowTitle1(){
        base_title.setVisibility(View.GONE);
        // INVISIBLE keeps the second bar's space in the layout, unlike GONE; showTitle brings back
        // only the first bar.
        base_title1.setVisibility(View.INVISIBLE);
    }
    public void showTitle(){
        base_title.setVisibility(View.VISIBLE);
    }
    public void setContentLayout(View view) {
        if (rContent != null) {
            // The view keeps whatever layout params it already carries.
            rContent.addView(view);
        }
    }

    public View getLyContentView() {
        return contentView;
    }

    public ImageView getbtn_left() {
        return img_back;
    }


    public TextView getbtn_right() {
        return right_menu_tv;
    }

    public void setTopTitle(String top) {
        if(title_name!=null) {
            title_name.setText(top);
        }
    }
    public  void  sethideTitle(){
        title_name.setVisibility(View.INVISIBLE);
    }

    public void setbtn_leftRes(int res) {
        // Sets the back button's background, not its image source.
        if(img_back!=null) img_back.setBackgroundResource(res);
    }
    /**
     * res is a color value passed straight to setTextColor, not a resource id.
     */
    public void setbtn_rightTitleColor(int  res) {
        if(right_menu_tv!=null) right_menu_tv.setTextColor(res);
    }
    public void setbtn_rightTitle(String res) {
        if(right_menu_tv!=null) {
            right_menu_tv.setVisibility(View.VISIBLE);
            right_menu_tv.setText(res);
        }
    }
    public void setbtn_rightRes(int res) {
        if(right_menu_tv!=null) {
            right_menu_tv.setVisibility(View.VISIBLE);
            Drawable drawable = getResources().getDrawable(res);
            // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
            // minimum size; the 7dp gap is converted to pixels for this screen.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            right_menu_tv.setCompoundDrawablePadding(DisplayUtil.dip2px(this,7f));
            right_menu_tv.setCompoundDrawables(null,null,drawable,null);
        }
    }


    public void showTokenDialog() {
        // Built on first use and reused afterwards; back or an outside touch can cancel it.
        if (tokenDialog == null) {
             tokenDialog = new UnTokenDialog.Builder(this).setCancelable(true).setCancelOutside(true).create();
            tokenDialog.show();
        } else {
            tokenDialog.show();
        }
    }

    public void dismissTokenDialog() {
        if (tokenDialog != null) {
            if (tokenDialog.isShowing()) {
                tokenDialog.dismiss();
            }
        }
    }

    public void showDialog(String mess) {
        // The message is fixed when the dialog is first built: showDialog("A") then
        // showDialog("B") still shows A. Outside touches don't close it, but back does.
        if (dialog == null) {
            dialog = new LoadingDialog.Builder(this).setMessage(mess).setCancelable(true)
                    .setCancelOutside(false).create();
            dialog.show();
        } else {
            dialog.show();
        }
    }

    public void dismissDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
    public void phone(String phonenum) {
        // Stored so the permission callback can dial the same number after the user answers the
        // system prompt.
        this.cuurentPhone = phonenum;
        BasePhoneDialog manageDialog = new BasePhoneDialog(this,phonenum) {
            @Override
            public void openter() {
                try{
                    if (ActivityCompat.checkSelfPermission (BaseActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        // Posted to the container's queue so the popup shows after the current
                        // click handling, anchored at the top of the content; it also goes into
                        // the shared Constants slot that the permission callback dismisses.
                        rContent.post(() -> {
                            Constants.permissionDialog = permissionPopup = new PermissionDialog(getContext(), BaseActivity.this.top, BaseActivity.this.context);
                            Constants.permissionDialog.showAtLocation(rContent, Gravity.TOP, 0, 0);
                        });
                        ActivityCompat.requestPermissions(BaseActivity.this,new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE_DEFAULT);
                         // Returning here skips dismiss below, so the confirmation dialog stays
                         // open while the system prompt runs.
                         return;
                    }
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + cuurentPhone));
                    BaseActivity.this.startActivity(intent);
                }catch (Exception e){
                    rContent.post(() -> {
                        Constants.permissionDialog = permissionPopup = new PermissionDialog(getContext(), BaseActivity.this.top, BaseActivity.this.context);
                        Constants.permissionDialog.showAtLocation(rContent, Gravity.TOP, 0, 0);
                    });
                    ActivityCompat.requestPermissions(BaseActivity.this,new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE_DEFAULT);
                }
                dismiss();
            }
        };
        manageDialog.show();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE_DEFAULT) {
            if (Constants.permissionDialog != null) {
                if (Constants.permissionDialog.isShowing()) {
                    Constants.permissionDialog.dismiss();
                }
            }
            // Permission state is read again rather than taken from grantResults; when granted,
            // the stored number is dialled at once.
            if (ActivityCompat.checkSelfPermission(this,Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                MyUtils.showCenterToast(BaseActivity.this,"请允许拨打电话权限");
            } else {
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + cuurentPhone)));
            }
        }
    }
    @Override
    protected void onDestroy() {
        // The shared slot is cleared only while it still holds this activity's popup, so a popup
        // opened later by another activity outlives this one.
        if (permissionPopup != null && Constants.permissionDialog == permissionPopup) {
            if (permissionPopup.isShowing()) {
                permissionPopup.dismiss();
            }
            Constants.permissionDialog = null;
        }
        permissionPopup = null;
        super.onDestroy();
        // Removed from AppManager after the framework's own teardown.
        AppManager.getInstance().finishActivity(this);
    }

}
