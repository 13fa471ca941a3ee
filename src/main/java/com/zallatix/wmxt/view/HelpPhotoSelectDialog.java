/*
 * Chooser whose visible actions either open a photo picker once storage permissions are held or
 * cancel. Subclasses supply openter(), which runs from the album item once read permission is
 * held. The context passed in must be an Activity, because the permission requests, the banner's
 * parent window and the picker launch all cast it.
 */
package com.zallatix.wmxt.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.data.Constants;
import com.zallatix.wmxt.utils.MyPermissionCheck;

import me.iwf.photopicker.PhotoPicker;

/**
 * 系统相册拍照窗口
 */
public abstract class HelpPhotoSelectDialog extends BasePhotoDialog implements View.OnClickListener {

    private RelativeLayout parent;//找到布局的第一个View
    private LinearLayout ll_popup;//popup的布局
    private RelativeLayout camera;//打开相机的布局
    private RelativeLayout Photo;//打开相册的布局
    private RelativeLayout cancel;//取消选择的布局
    private View v_item;
    private Context context;
    /**
     * Request code for the album item's read-permission request. The result reaches the activity's
     * onRequestPermissionsResult, which must match on 2.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_STORAGE = 2;
    /**
     * Title and body of the storage-permission explanation banner shown from the camera item.
     */
    private String videoTop = "存储权限使用说明";
    private String videoContext = "用于图片上传、下载保存等场景";

    public HelpPhotoSelectDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views exist only after setContentView, so initView must follow it.
        setContentView(R.layout.photoselect_dialog);
        initView();
        initData();
    }

    private void initView() {
        //找到布局的第一个View
        parent = (RelativeLayout) findViewById(R.id.parent);
        //popup的布局
        ll_popup = (LinearLayout) findViewById(R.id.ll_popup);
        //打开相机的布局
        camera = (RelativeLayout) findViewById(R.id.item_popupwindows_camera);
        //打开相册的布局
        Photo = (RelativeLayout) findViewById(R.id.item_popupwindows_Photo);
        //取消选择的布局
        cancel = (RelativeLayout) findViewById(R.id.item_popupwindows_cancel);
        v_item = findViewById(R.id.v_item);
        // Hides the album item and its divider, leaving camera and cancel visible; the album
        // listener is still set below.
        Photo.setVisibility(View.GONE);
        v_item.setVisibility(View.GONE);
        //将相机的布局设置成监听
        camera.setOnClickListener(this);
        //将相册的布局设置成监听
        Photo.setOnClickListener(this);
        //将取消的布局设置成监听
        cancel.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_popupwindows_camera:
                // When checkPermission returns true, an explanation banner is posted to show at
                // the top of the Activity window on the UI thread. It is kept in the static Constants field.
                if (MyPermissionCheck.checkPermission((Activity) context,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    parent.post(() -> {
                        //弹出权限说明提示框
                        Constants.permissionDialog = new PermissionDialog(getContext(), videoTop, videoContext);
                        Constants.permissionDialog.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.TOP, 0, 0);
                    });
                }

                // The request is issued whether or not the banner was posted.
                MyPermissionCheck.toRequestPermis((Activity) context, null,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                // Checked straight after the request. If either permission was missing, the user's
                // answer is not known yet, so this tap does not open the picker and a later tap is
                // needed.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // The picker allows up to 3 photos, hides its own camera tile, enables
                    // previews and is started from the activity.
                    PhotoPicker.builder().setPhotoCount(3).setShowCamera(false).setPreviewEnabled(true).start((Activity) context);
                }
                // Closes the dialog in every outcome of the camera item.
                dismiss();
                break;
            case R.id.item_popupwindows_Photo:
                // Unlike the camera item, this needs only read access, and the dialog stays open.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) context,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_CALL_STORAGE);

                } else {
                    //打开选择，本类中默认的选择动作
                    openter();
                }
                break;
            case R.id.item_popupwindows_cancel:
                dismiss();
                break;
        }
    }


    /**
     * Album action supplied by subclasses; it is called only when read permission is already
     * granted.
     */
    public abstract void openter();

    private void initData() {

    }

}
