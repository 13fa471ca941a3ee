/*
 * Shows a three-row dialog for picking a photo source. The camera row opens the photo-picker
 * library. The photo row runs the subclass's openter() once storage read access is granted. Cancel
 * closes the dialog. onCreate inflates the layout and then binds all three rows to this class's
 * onClick. The constructor's context is cast to Activity for both the picker and the permission
 * request, so it must be an Activity.
 */
package com.zallatix.wmxt.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zallatix.wmxt.R;

import me.iwf.photopicker.PhotoPicker;

public abstract class PhotoSelectDialog extends BasePhotoDialog implements View.OnClickListener {
    private LinearLayout ll_popup;
    private RelativeLayout camera, Photo, cancel;
    private Context context;
    /**
     * Request code sent with the storage permission request. The hosting Activity's permission
     * callback receives it, not this dialog.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_STORAGE = 2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photoselect_dialog);
        initView();
        initData();
    }
    private void initView() {
        ll_popup = (LinearLayout)findViewById(R.id.ll_popup);
        camera = (RelativeLayout) findViewById(R.id.item_popupwindows_camera);
        Photo = (RelativeLayout) findViewById(R.id.item_popupwindows_Photo);
        cancel = (RelativeLayout) findViewById(R.id.item_popupwindows_cancel);
        camera.setOnClickListener(this);
        Photo.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    public PhotoSelectDialog(Context context) {
        super(context);
        this.context = context;
    }

    private void initData(){

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_popupwindows_camera:
                // Starts the picker for up to nine photos, with its in-grid camera tile off and
                // preview on. The picked photos come back to the Activity, not to this dialog.
                PhotoPicker.builder()
                        .setPhotoCount(9)
                        .setShowCamera(false)
                        .setPreviewEnabled(true)
                        .start((Activity) context);
                dismiss();
                break;
            case R.id.item_popupwindows_Photo:
                // If read access is missing, only the system prompt is shown and openter() is not
                // called on this click. Nothing here calls it again after the grant.
                if (ContextCompat.checkSelfPermission(context,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) context,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_CALL_STORAGE);
                } else {
                    openter();
                }
                break;
            case R.id.item_popupwindows_cancel:
                dismiss();
                break;
        }
    }
    /**
     * 权限打开
     */
    public abstract void  openter();
}
