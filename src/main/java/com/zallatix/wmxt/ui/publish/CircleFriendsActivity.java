/*
 * Publishing screen for a local post: the user writes text, attaches either a grid of photos or
 * one video, picks a location and submits. Photos and the video are uploaded through the injected
 * presenter as soon as they are chosen, and the ids the server returns are kept in fields.
 * Submitting only gathers those ids, the text, coordinates and phone into an AddNearLifeBean.
 * Answers come back through the inner MyGetDataHttps callbacks, which fill the id fields and close
 * the loading dialog.
 */
package com.zallatix.wmxt.ui.publish;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.SoftKeyBoardListener;
import com.zallatix.wmxt.business.biz.components.DaggerCircleFriendsComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.CircleFriendsModule;
import com.zallatix.wmxt.business.mvp.contract.CircleFriendsContract;
import com.zallatix.wmxt.business.mvp.present.CircleFriendsPresenter;
import com.zallatix.wmxt.data.Constants;
import com.zallatix.wmxt.data.GlobalVarible;
import com.zallatix.wmxt.model.AddNearLifeBean;
import com.zallatix.wmxt.model.FileVedioBean;
import com.zallatix.wmxt.model.NearLifeInfo;
import com.zallatix.wmxt.model.UploadImageBean;
import com.zallatix.wmxt.net.GPSService;
import com.zallatix.wmxt.ui.gps.LocationMapAty;
import com.zallatix.wmxt.utils.BitmapUtil;
import com.zallatix.wmxt.utils.MyPermissionCheck;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.SpUtils;
import com.zallatix.wmxt.utils.StringUtils;
import com.zallatix.wmxt.utils.file.FileSizeUtil;
import com.zallatix.wmxt.utils.photo.GridAFriendsdapter;
import com.zallatix.wmxt.utils.video.ShowVedioActivity;
import com.zallatix.wmxt.utils.video.VedioSelectActivity;
import com.zallatix.wmxt.view.MyGridView;
import com.zallatix.wmxt.view.PermissionDialog;
import com.zallatix.wmxt.view.PhotoSelectDialog;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

public class CircleFriendsActivity extends BaseActivity {

    @Inject
    CircleFriendsPresenter presenter;

    @BindView(R.id.fl_Layout)
    FrameLayout fl_Layout;
    @BindView(R.id.user_nickname_et)
    EditText user_nickname_et;
    @BindView(R.id.title_ciecle_name)
    TextView title_ciecle_name;
    @BindView(R.id.rvfriends)
    MyGridView rvfriends;
    @BindView(R.id.item_vedio)
    ImageView item_vedio;
    @BindView(R.id.item_vedio_layout)
    RelativeLayout item_vedio_layout;

    private String top = "存储权限使用说明";
    private String context = "用于图片上传、下载保存等场景";


    private GridAFriendsdapter adapter;
    /**
     * Grid contents, always rebuilt as hasCommitPhotos followed by selectedPhotos; the same list
     * object is given to the adapter, so it is cleared and refilled in place and then
     * notifyDataSetChanged is called.
     */
    private List<String> allPhotos = new ArrayList<>();
    private List<String> selectedPhotos = new ArrayList<>();
    private List<String> hasCommitPhotos = new ArrayList<>();
    private PhotoSelectDialog photoSelectDialog;
    public int removePosition = -1;

    public double latitude;
    public double longitude;
    public String address = "";
    private static final int MY_PERMISSIONS_REQUEST_CALL_LOCATION = 3;
    /**
     * Serves both as the request code for the video picker and as the result code that branch
     * expects back.
     */
    public static final int SELECT_VEDIO_SUCCESS = 66;
    private String VIDEOPATH = "";
    /**
     * Non-null once a video is chosen; submit accepts this in place of photos.
     */
    private Bitmap bitmap = null;

    private String ImageVideoid = "";
    private String Vedioid = null;
    /**
     * Server ids of uploaded photos, added in the order the answers arrive rather than the order
     * of selection.
     */
    List<String> Imageid = new ArrayList<>();
    /**
     * Photo uploads still waiting for an answer. The loading dialog stays up until it reaches zero.
     */
    private int pendingUploads = 0;

    /** One upload has answered; the loading dialog closes once none is pending. */
    private void uploadAnswered() {
        // Keeps the count from going below zero, for example when uploadfail arrives while nothing
        // is pending.
        if (pendingUploads > 0) {
            pendingUploads--;
        }
        if (pendingUploads == 0) {
            dismissDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_circle_friends);
        ButterKnife.bind(this);
        setTopTitle("发布信息");

        init();
        initView();
        // Dagger injection of presenter happens here; no click or activity result may reach
        // presenter before this runs.
        initData();
        ititGps();
        initDialog();
        onKeyBoardListener();
    }

    private void initDialog() {
        photoSelectDialog = new PhotoSelectDialog(CircleFriendsActivity.this) {
            @Override
            public void openter() {
                Intent intent = new Intent(CircleFriendsActivity.this, VedioSelectActivity.class);
                intent.putExtra("vedio", "2");
                startActivityForResult(intent, SELECT_VEDIO_SUCCESS);
                dismiss();
            }
        };
    }

    /**
     * Reads the last fix held by GPSService; with no fix, latitude and longitude stay 0.0 and
     * address stays empty until the map screen returns one.
     */
    private void ititGps() {
        AMapLocation aMapLocation = GPSService.getInstance().getCurrentLoctionMsg();
        if (aMapLocation != null) {
            address = aMapLocation.getAddress();
            latitude = aMapLocation.getLatitude();
            longitude = aMapLocation.getLongitude();
            title_ciecle_name.setText(address);
        }
    }

    private void init() {
        // A transparent selector removes the grid's default press highlight.
        rvfriends.setSelector(new ColorDrawable(0));

        adapter = new GridAFriendsdapter(this);

        allPhotos.addAll(hasCommitPhotos);
        adapter.setMaxNum(GlobalVarible.MAX_PHOTO_SIZE);
        adapter.setDate((ArrayList<String>) allPhotos);

        rvfriends.setAdapter(adapter);

        rvfriends.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //获取输入管理对象
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                //隐藏软键盘
                if (imm.isActive(user_nickname_et)) {
                    rvfriends.requestFocus();
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // When checkPermission returns true, an explanation popup is posted above the
                // grid; it is closed in onRequestPermissionsResult.
                if (MyPermissionCheck.checkPermission(CircleFriendsActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    rvfriends.post(() -> {
                        //说明权限
                        Constants.permissionDialog = new PermissionDialog(CircleFriendsActivity.this, top, context);
                        Constants.permissionDialog.showAtLocation(rvfriends, Gravity.TOP, 0, 0);
                        permissionPopup = Constants.permissionDialog;
                    });

                }
                // Runs on every tap, whether or not the explanation popup was shown.
                MyPermissionCheck.toRequestPermis(CircleFriendsActivity.this, null, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                // Cell 0 opens the photo/video chooser only when the grid is empty; otherwise it
                // previews from the first photo.
                if (position == 0) {
                    //拍摄/相册选择
                    if (allPhotos.size() == 0) {
                        //证明是进入相册选择界面
                        removePosition = -1;
                        photoSelectDialog.show();
                    } else {
                        PhotoPreview.builder()
                                .setPhotos((ArrayList<String>) allPhotos)
                                .setCurrentItem(position)
                                .start(CircleFriendsActivity.this);
                    }
                } else {
                    // A cell inside the list previews from that photo; a cell past it opens the
                    // picker, limited to MAX_PHOTO_SIZE minus the committed photos and
                    // preselecting selectedPhotos so earlier picks stay ticked.
                    if (position < allPhotos.size()) {
                        //预览
                        PhotoPreview.builder()
                                .setPhotos((ArrayList<String>) allPhotos)
                                .setCurrentItem(position)
                                .start(CircleFriendsActivity.this);
                    } else {
                        //说明是进入相册选择界面
                        PhotoPicker.builder()
                                .setPhotoCount(GlobalVarible.MAX_PHOTO_SIZE - hasCommitPhotos.size())
                                .setShowCamera(false)
                                .setPreviewEnabled(true)
                                .setSelected((ArrayList<String>) selectedPhotos)
                                .start(CircleFriendsActivity.this);
                    }
                }
            }
        });
    }

    private void initView() {
        // 监听返回键
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard(CircleFriendsActivity.this);
                finish();
            }
        });

        // Caps the post text at a weight of 200, where characters 0x20 to 0x7A count 1 and all
        // others count 2.
        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //控制住长度，既控制字符的数量
                if (editable.length() > 0) {
                    // Example: 199 ASCII characters followed by one Chinese character weigh 201,
                    // so the last character is deleted. The deletion fires this watcher again, and
                    // the shorter text is checked afresh.
                    int maxEms = 200;
                    int editEnd = editable.length() - 1;
                    char temp = editable.charAt(editEnd);
                    int valueCount = 0;
                    //循环所有输入的文本
                    for (int i = 0; i < editable.length(); i++) {
                        temp = editable.charAt(i);
                        //如果是空格到z之间的字符则+1 否则+2
                        if (temp >= 0x20 && temp <= 0x7A) {
                            valueCount++;
                        } else {
                            valueCount += 2;
                        }
                        //如果大于最大长度
                        if (valueCount > maxEms) {
                            //删除后面的1个字符
                            editable.delete(editEnd, editEnd + 1);
                        }
                    }
                }
            }
        };
        user_nickname_et.addTextChangedListener(mTextWatcher);

    }

    @OnClick({R.id.bt_circle, R.id.base_location_title, R.id.fl_Layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A tap on the overlay shown while the keyboard is up only closes the keyboard.
            case R.id.fl_Layout:
                hideSoftKeyboard(this);
                break;
            case R.id.base_location_title:
                enterMap();
                break;
            case R.id.bt_circle:
                // Empty text stops submission before any bean is built.
                if (user_nickname_et.getText().toString().equals("")) {
                    MyUtils.showCenterToast(this, "请输入发布信息");
                    return;
                }

                // A post needs at least one photo in the grid or a chosen video.
                if (allPhotos.size() == 0 && bitmap == null) {
                    MyUtils.showCenterToast(this, "请选择上传图片");
                    return;
                }
                AddNearLifeBean bean = new AddNearLifeBean();
                Calendar calendar = Calendar.getInstance();
                // The deadline is set one year after the moment of submission.
                calendar.add(Calendar.YEAR, 1);
                bean.setAddress(address);
                bean.setAppId("001000");
                bean.setUserId(SpUtils.getString(this, "user_id"));
                bean.setLatitude(latitude);
                bean.setLongitude(longitude);
                bean.setDescription(user_nickname_et.getText().toString());
                bean.setDeadline(getTime(calendar));

                if (Imageid.size() > 0)//说明上传图片
                {
                    // List.toString gives "[a, b]"; taking the text between the brackets yields
                    // "a, b" as the comma-separated id list.
                    String imageid = Imageid.toString();
                    bean.setPicIds(imageid.substring(1, imageid.indexOf("]")));
                } else {
                    // Without photo ids, the id of the video's first-frame image is sent instead;
                    // it stays empty until that upload answers.
                    bean.setPicIds(ImageVideoid);//视频第一帧图片
                    if (Vedioid != null) {
                        bean.setVideoIds(Vedioid);//上传视频
                    }
                }

                bean.setDemanderPhone(SpUtils.getString(this, "user_phone"));
                // The dialog is closed by toSuccess or toFailure.
                showDialog("加载中...");
                presenter.addNearLife(this, bean);
                break;
        }

    }

    /**
     * Example: noon on the first of March of some year prints as "yyyy-03-01 12:00:00".
     */
    private String getTime(Calendar calendar) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String str = sdf.format(calendar.getTime());
        return str;
    }

    private void enterMap() {
        Intent intent = new Intent();
        intent.setClass(this, LocationMapAty.class);
        // Request code 2 is matched in onActivityResult, where the map screen must answer with
        // result code 9.
        startActivityForResult(intent, 2);
    }

    /**
     * Turns true at the first upload failure and is never set back, so only one failure toast
     * appears per screen.
     */
    private boolean isuploadfail = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2:
                if (resultCode == 9) {
                    // Missing extras fall back to 0 for the coordinates.
                    longitude = data.getDoubleExtra("longitude", 0);
                    latitude = data.getDoubleExtra("latitude", 0);
                    address = data.getStringExtra("address");
                    title_ciecle_name.setText(address);
                }
                break;
            case SELECT_VEDIO_SUCCESS:
                if (resultCode == SELECT_VEDIO_SUCCESS) {
                    // A null intent ends the whole method, not just this case.
                    if (data == null)
                        return;
                    final String thumbPath = data.getStringExtra("EXTRA_THUMBPATH");
                    VIDEOPATH = data.getStringExtra("EXTRA_PATH");
                    item_vedio_layout.setVisibility(View.VISIBLE);
                    // The thumbnail bitmap also marks that a video is present, which lets submit
                    // proceed without photos.
                    bitmap = BitmapUtil.getPathBitmap(thumbPath);
                    item_vedio.setImageBitmap(bitmap);
                    // The photo grid is hidden while a video is attached, so a post carries one
                    // kind of media.
                    rvfriends.setVisibility(View.GONE);
                    // After 800 ms, the video is uploaded only if it is under 20 MB; otherwise a
                    // toast is shown and no video id is ever set.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            // 3 表示按MB计算大小
                            if (FileSizeUtil.getFileOrFilesSize(VIDEOPATH, 3) < 20) {
                                presenter.uploadFileVedio(CircleFriendsActivity.this, "UploadVideo", VIDEOPATH, thumbPath);
                            } else {
                                MyUtils.showCenterToast(CircleFriendsActivity.this, "视频文件超过20M");
                            }
                        }
                    }, 800);

                    // Opens the player with request code 22; returning RESULT_OK with data from it
                    // removes the video.
                    item_vedio_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(CircleFriendsActivity.this, ShowVedioActivity.class);
                            intent.putExtra("vedio_path", VIDEOPATH);
                            intent.putExtra("image", thumbPath);
                            startActivityForResult(intent, 22);
                        }
                    });
                }

                break;

            //  打开相册
            case PhotoPicker.REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null) {
                        return;
                    }
                    ArrayList<String> photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                    // Picker results replace the previous selection completely rather than adding
                    // to it.
                    selectedPhotos.clear();
                    allPhotos.clear();
                    if (photos != null) {
                        selectedPhotos.addAll(photos);
                    }

                    allPhotos.addAll(hasCommitPhotos);
                    allPhotos.addAll(selectedPhotos);
                    adapter.notifyDataSetChanged();

                    //每次重新拍照都重新加载
                    Imageid.clear();
                    // Earlier uploads are cancelled before the counter is reset, so their answers
                    // should not decrement the new count.
                    presenter.cancelUploads();
                    // Example: three photos set the count to 3; two successes and one failure
                    // bring it to 0 and close the dialog.
                    pendingUploads = allPhotos.size();
                    if (allPhotos.size() > 0) {
                        showDialog("加载中...");
                        for (int i = 0; i < allPhotos.size(); i++) {
                            // Every photo is uploaded again, including ones uploaded before,
                            // because Imageid was just cleared.
                            presenter.uploadImage(this, "UploadPicture", "Picture.jpg", "img", "1", allPhotos.get(i));
                        }

                    }
                }
                break;

            //  预览相册
            case PhotoPreview.REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<String> photos = null;
                    if (data != null) {
                        photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                    }
                    // Runs backwards so that removing index i does not shift entries still to be
                    // visited; photos missing from the preview's returned list were deleted there.
                    for (int i = hasCommitPhotos.size() - 1; i >= 0; i--) {
                        String hasCommitPhoto = hasCommitPhotos.get(i);
                        boolean hasKey = false;
                        for (int k = 0; k < photos.size(); k++) {
                            String key = photos.get(k);
                            if (key.equals(hasCommitPhoto)) {
                                hasKey = true;
                                break;
                            }
                        }
                        if (!hasKey) {
                            //该照片被过滤
                            hasCommitPhotos.remove(i);
                        }
                    }
                    for (int i = selectedPhotos.size() - 1; i >= 0; i--) {
                        String fP = selectedPhotos.get(i);
                        boolean hasKey = false;
                        for (int k = 0; k < photos.size(); k++) {
                            String key = photos.get(k);
                            if (key.equals(fP)) {
                                hasKey = true;
                                break;
                            }
                        }
                        if (!hasKey) {
                            //该照片被过滤
                            selectedPhotos.remove(i);
                        }
                    }

                    // Rebuilds the grid from the filtered lists in the same
                    // committed-then-selected order.
                    allPhotos.clear();
                    allPhotos.addAll(hasCommitPhotos);
                    allPhotos.addAll(selectedPhotos);
                    adapter.notifyDataSetChanged();

                    //每次重新拍照都重新加载
                    Imageid.clear();
                    presenter.cancelUploads();
                    // Same reset and full re-upload as after the picker, since Imageid no longer
                    // matches the grid.
                    pendingUploads = allPhotos.size();
                    if (allPhotos.size() > 0) {
                        showDialog("加载中...");
                        for (int i = 0; i < allPhotos.size(); i++) {
                            presenter.uploadImage(this, "UploadPicture", "Picture.jpg", "img", "1", allPhotos.get(i));
                        }
                    }
                }
                break;
            case 22:
                if (resultCode == RESULT_OK) {
                    // Clears every piece of video state and shows the photo grid again.
                    if (data != null) {
                        VIDEOPATH = "";
                        bitmap = null;
                        Vedioid = null;
                        ImageVideoid = "";
                        item_vedio_layout.setVisibility(View.GONE);
                        rvfriends.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initData() {
        NetComponent mNetComponent = BaseApplication.get(this).getNetComponent();

        // Builds the component around a new MyGetDataHttps, so presenter answers reach this
        // activity through that inner class.
        DaggerCircleFriendsComponent.builder()
                .netComponent(mNetComponent)
                .circleFriendsModule(new CircleFriendsModule(new MyGetDataHttps()))
                .build().inject(this);

    }


    /**
     * 获取文件大小，文件不存在时创建该文件
     *
     * @param f
     * @return
     */
    private static long getFileSize(File f) {
        // The size is taken from FileInputStream.available. A missing file is created empty and
        // reports 0, and any exception also returns the value reached so far.
        long size = 0;
        try {
            if (f.exists()) {
                FileInputStream fis = new FileInputStream(f);
                size = fis.available();
            } else {
                f.createNewFile();
                Log.e("获取文件大小", "文件不存在!");
            }
            return size;
        } catch (Exception e) {
            e.printStackTrace();
            return size;
        }
    }

    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // Without a focused view there is no window token, so nothing is hidden.
        if (view != null) {
            ((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    //监听软键盘
    private void onKeyBoardListener() {
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                Log.e("软键盘", "键盘显示 高度" + height);
                // fl_Layout is visible only while the keyboard is up, serving as a tap target that
                // hides it.
                fl_Layout.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                Log.e("软键盘", "键盘隐藏 高度" + height);
                fl_Layout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * @param requestCode  对应的请求码
     * @param permissions  申请的权限
     * @param grantResults 返回的结果，grantResults如果通过则是PERMISSION_GRANTED，否则是PERMISSION_DENIED
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Closes the explanation popup opened from the grid click, whichever way the request was
        // answered.
        if (Constants.permissionDialog != null && Constants.permissionDialog.isShowing()) {
            Constants.permissionDialog.dismiss();
        }
    }

    /**
     * Receives presenter answers and writes the returned ids into the activity's fields that
     * submit reads.
     */
    private class MyGetDataHttps implements CircleFriendsContract.View {
        @Override
        public void uploadImageSuccess(UploadImageBean bean) {

            // The count drops before the id check, so an answer without an id still counts toward
            // closing the dialog.
            uploadAnswered();

            if (bean != null)//将标记返回来的图片id
            {
                if (!StringUtils.isEmpty(bean.getId())) {
                    String myid = bean.getId();
                    Imageid.add(myid);
                }
            }
        }

        @Override
        public void uploadImageFailure(String result) {
            uploadAnswered();
        }

        @Override
        public void toSuccess(NearLifeInfo bean) {
            // The toast uses this activity's context right after finish has been called.
            dismissDialog();
            finish();
            MyUtils.showCenterToast(CircleFriendsActivity.this, "发布成功");

        }


        @Override
        public void toFailure(String result) {
            dismissDialog();
        }

        @Override
        public void toVedioSuccess(List<FileVedioBean> bean, final String thumbPath) {
            // Only the first returned video id is kept.
            if (bean != null) {
                if (bean.size() > 0)//将标记返回来的视频id
                {
                    Vedioid = bean.get(0).getId();
                }
            }
            // The first-frame image is uploaded 800 ms after the video answer; its id arrives in
            // toVedioImageSuccess.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    //延迟执行
                    presenter.uploadVideoImage(CircleFriendsActivity.this, "UploadPicture", "Picture.jpg", "img", "1", thumbPath);
                }
            }, 800);

        }

        @Override
        public void toVedioImageSuccess(UploadImageBean bean) {
            // An empty id leaves ImageVideoid as it was.
            if (bean != null)//将标记返回来的图片id
            {
                if (!StringUtils.isEmpty(bean.getId())) {
                    ImageVideoid = bean.getId();
                }
            }
        }

        @Override
        public void uploadfail(String result) {
            uploadAnswered();
            // Only the first failure's message is shown; later ones just decrement the counter.
            if (!isuploadfail) {
                MyUtils.showCenterToast(CircleFriendsActivity.this, result);
                isuploadfail = !isuploadfail;
            }
        }
    }
}
