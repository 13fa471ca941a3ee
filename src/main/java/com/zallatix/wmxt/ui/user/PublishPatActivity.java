/*
 * Screen for composing and sending a report made of a type, title, description, location and
 * photos. onCreate binds the views, injects the presenter with an inner MyGetDataHttps as its
 * view, builds the photo grid and pre-fills the location from GPSService. Picker and preview
 * results come back through onActivityResult, which rebuilds allPhotos and starts one upload per
 * photo. Each upload reply reaches MyGetDataHttps, which counts it down in pendingUploads and
 * collects returned ids in Imageid. The submit tap validates the form, packs everything into an
 * XtCaseInfoBean and hands it to the presenter; a success reply closes the screen.
 */
package com.zallatix.wmxt.ui.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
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
import com.zallatix.wmxt.business.biz.components.DaggerPublishPatComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.PublishPatModule;
import com.zallatix.wmxt.business.mvp.contract.PublishPatContract;
import com.zallatix.wmxt.business.mvp.present.PublishPatPresenter;
import com.zallatix.wmxt.data.Constants;
import com.zallatix.wmxt.data.GlobalVarible;
import com.zallatix.wmxt.model.UploadImageBean;
import com.zallatix.wmxt.model.XtCaseInfoBean;
import com.zallatix.wmxt.net.GPSService;
import com.zallatix.wmxt.ui.gps.LocationMapAty;
import com.zallatix.wmxt.ui.web.WebviewAty;
import com.zallatix.wmxt.utils.BitmapUtil;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.SpUtils;
import com.zallatix.wmxt.utils.StringUtils;
import com.zallatix.wmxt.utils.edit.SoftHideKeyBoardUtil;
import com.zallatix.wmxt.utils.photo.GridAFriendsdapter;
import com.zallatix.wmxt.view.HelpPhotoSelectDialog;
import com.zallatix.wmxt.view.MyGridView;
import com.zallatix.wmxt.view.NewTipDialog;
import com.zallatix.wmxt.view.PermissionDialog;
import com.zallatix.wmxt.view.SelectNoDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

/**
 * Photo grid, form fields and location state all live here; the presenter reports back only
 * through the MyGetDataHttps instance created in init().
 */
public class PublishPatActivity extends BaseActivity {
    @BindView(R.id.fl_layout)
    FrameLayout flLayout;
    @BindView(R.id.rl_layout)
    RelativeLayout rl_layout;
    @BindView(R.id.address_tv)
    TextView address_tv;
    @BindView(R.id.pat_desc_tv)
    EditText pat_desc_tv;
    @BindView(R.id.pat_title_tv)
    EditText pat_title_tv;
    @BindView(R.id.rv_friends)
    MyGridView rvfriends;

    @Inject
    PublishPatPresenter presenter;
    private GridAFriendsdapter adapter;
    /**
     * Backing list for the photo grid, always hasCommitPhotos followed by selectedPhotos; it is
     * cleared and refilled in place, never reassigned, and each refill is followed by
     * notifyDataSetChanged.
     */
    private List<String> allPhotos = new ArrayList<String>();
    /**
     * Paths last returned by the photo picker; they are passed back as the picker's pre-selection,
     * so each pick replaces this list rather than appending to it.
     */
    private List<String> selectedPhotos = new ArrayList<String>();
    /**
     * Photos kept ahead of the picked ones in allPhotos; their count is subtracted from the
     * picker's limit.
     */
    private List<String> hasCommitPhotos = new ArrayList<>();
    private HelpPhotoSelectDialog photoSelectDialog;//图片选择dialog
    public double latitude;
    public double longitude;
    public String address = "";
    public String provinceName = "";
    public String cityName = "";
    public String adName = "";

    /**
     * Ids from successful upload replies, added in reply order rather than photo order; cleared
     * before every new round of uploads and attached to the case only when not empty.
     */
    List<String> Imageid = new ArrayList<>();
    /**
     * Uploads still waiting for a reply. The loading dialog stays up until it reaches zero.
     */
    private int pendingUploads = 0;

    /** One upload has answered; the loading dialog closes once none is pending. */
    private void uploadAnswered() {
        // The guard keeps the count from going negative when a failure arrives with nothing
        // pending, for example a failed submit.
        if (pendingUploads > 0) {
            pendingUploads--;
        }
        // Reached with zero both after the last upload reply and after any reply with nothing
        // pending, so the submit dialog is also closed this way on failure.
        if (pendingUploads == 0) {
            dismissDialog();
        }
    }
    @BindView(R.id.pat_type)
    TextView pat_type;
    /**
     * Display labels paired by index with typeIds: picking the third label, "求助", sets currentType
     * to "30".
     */
    private String[] types = new String[]{"咨询", "建议", "求助", "投诉", "表扬", "举报"};
    private String[] typeIds = new String[]{"10", "15", "30", "20", "35", "25"};
    /**
     * Until the user picks a type, the first id "10" is what gets submitted.
     */
    private String currentType = typeIds[0];
    @BindView(R.id.address_desc_tv)
    EditText address_desc_tv;
    @BindView(R.id.address_incorect_iv)
    ImageView address_incorect_iv;
    @BindView(R.id.info_private_iv)
    ImageView info_private_iv;
    @BindView(R.id.info_public_iv)
    ImageView info_public_iv;
    private boolean isAddressIncorrect = true;
    /**
     * Sent as isPublic 0 while true and 1 while false; the two info layouts set it, and it starts
     * as private.
     */
    private boolean isInfoPrivate = true;
    /**
     * Request code passed to requestPermissions for the location prompt.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_LOCATION = 3;//定位权限
    private String locationTop="定位权限使用说明";
    private String locationContext="用于找人办事、实时公交、随手拍等场景";
    /**
     * Reset to -1 before the add-photo dialog opens.
     */
    public int removePosition = -1;
    /**
     * Encoded picture strings, rebuilt from allPhotos on each submit tap so a repeated tap does
     * not duplicate entries.
     */
    private List<String> filephoto = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentLayout must run before ButterKnife.bind so the bound views exist; init() must
        // run before anything uses presenter; initGps writes to address_tv, so it comes after the
        // bind.
        setContentLayout(R.layout.activity_publish_pat);
        SoftHideKeyBoardUtil.assistActivity(this);
        ButterKnife.bind(this);
        init();
        initView();
        initData();
        initDialog();

        initGps();
        onKeyBoardListener();
    }

    private void initGps() {

        // Uses whatever location GPSService already holds; no new fix is requested here.
        AMapLocation aMapLocation = GPSService.getInstance().getCurrentLoctionMsg();
        if (aMapLocation != null) {
            address = aMapLocation.getAddress();
            latitude = aMapLocation.getLatitude();
            longitude = aMapLocation.getLongitude();
            address_tv.setText(address);
            // Empty city or district values fall back to fixed names, so rqstAreaCode and
            // rqstAreaTwo are not left empty on submit.
            if (!StringUtils.isEmpty(aMapLocation.getCity())) {
                cityName = aMapLocation.getCity();
            } else {
                cityName = "仙桃";
            }
            if (!StringUtils.isEmpty(aMapLocation.getDistrict())) {
                adName = aMapLocation.getDistrict();
            } else {
                adName = "市";
            }
        } else {
            // With no known location the address stays empty, which makes submit stop at "请选择定位"
            // until a place is chosen on the map.
            address_tv.setText("");
        }
    }


    private void init() {
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        // The MyGetDataHttps passed to the module becomes the presenter's view, so every network
        // reply for this screen lands in that inner class.
        DaggerPublishPatComponent.builder()
                .netComponent(netComponent)
                .publishPatModule(new PublishPatModule(new MyGetDataHttps()))
                .build().inject(this);
    }

    private void initDialog() {
        // The dialog's openter hook is left empty.
        photoSelectDialog = new HelpPhotoSelectDialog(this) {
            @Override
            public void openter() {
            }
        };
    }

    private void initData() {
        //去除item点击时的默认选中效果
        rvfriends.setSelector(new ColorDrawable(0));
        adapter = new GridAFriendsdapter(this);
        // Seeds the grid with any kept photos before the adapter is created.
        allPhotos.addAll(hasCommitPhotos);
        // The adapter is capped at MAX_HELPPHOTO_SIZE, so the cells past the photos act as add
        // slots.
        adapter.setMaxNum(GlobalVarible.MAX_HELPPHOTO_SIZE);
        adapter.setDate((ArrayList<String>) allPhotos);
        rvfriends.setAdapter(adapter);
        rvfriends.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The keyboard is hidden before any dialog or screen opens; the grid takes focus
                // first so getCurrentFocus() returns it.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                rvfriends.requestFocus();
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                // Cell 0 is the add button only while there are no photos; once photos exist it
                // previews the first one.
                if (position == 0) {
                    //还没有图片时，第一个为添加按钮
                    if (allPhotos.size() == 0) {
                        removePosition = -1;
                        photoSelectDialog.show();
                    } else {
                        PhotoPreview.builder()
                                .setPhotos((ArrayList<String>) allPhotos)
                                .setCurrentItem(position)
                                .start(PublishPatActivity.this);
                    }
                } else if (position < allPhotos.size()) {//点击添加过得图片
                    PhotoPreview.builder()
                            .setPhotos((ArrayList<String>) allPhotos)
                            .setCurrentItem(position)
                            .start(PublishPatActivity.this);
                } else {//空位，添加图片
                    // An empty slot opens the picker; its limit is the cap minus the kept photos,
                    // so with 2 kept photos it allows MAX_HELPPHOTO_SIZE - 2.
                    PhotoPicker.builder()
                            .setPhotoCount(GlobalVarible.MAX_HELPPHOTO_SIZE - hasCommitPhotos.size())
                            .setShowCamera(false)
                            .setPreviewEnabled(true)
                            .setSelected((ArrayList<String>) selectedPhotos)
                            .start(PublishPatActivity.this);
                }
            }

        });
    }

    private void initView() {
        setTopTitle("随手拍");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.address_layout, R.id.submit_tv,R.id.about_tv,
    R.id.pat_type_layout,R.id.address_incorect_layout,R.id.info_private_layout,
            R.id.info_public_layout,R.id.intro_tip_iv,R.id.intro_tip1_iv,R.id.fl_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_layout:
                // Without coarse location permission, an explanation popup is shown beside the
                // system prompt; once granted, the map opens on the next tap, since the permission
                // result does not open it.
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
                    // Posted to the layout so the popup is shown only after the view is attached
                    // to a window.
                    rl_layout.post(()->{
                        Constants.permissionDialog = new PermissionDialog(PublishPatActivity.this, locationTop, locationContext);
                        Constants.permissionDialog.showAtLocation(rl_layout, Gravity.TOP, 0, 0);
                        // Kept in Constants.permissionDialog so onRequestPermissionsResult can
                        // dismiss it.
                        permissionPopup = Constants.permissionDialog;
                    });
                    ActivityCompat.requestPermissions(this,
                            new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION},
                            MY_PERMISSIONS_REQUEST_CALL_LOCATION);
                }else{
                    enterMap();
                }
                break;
            // Checks run in order and the first failure shows its toast and stops: location,
            // description, description length, title, title length, photos, then user name.
            case R.id.submit_tv:
                if (StringUtils.isEmpty(address_tv.getText().toString())) {
                    MyUtils.showCenterToast(PublishPatActivity.this, "请选择定位");
                    return;
                }

                if (StringUtils.isEmpty(pat_desc_tv.getText().toString())) {
                    MyUtils.showCenterToast(PublishPatActivity.this, "请详细描述您要反馈的问题");
                    return;
                }
                if (!StringUtils.isEmpty(pat_desc_tv.getText().toString())) {
                    // Lengths count characters, so a nine-character description is rejected and
                    // ten passes.
                    if (pat_desc_tv.getText().toString().length() < 10) {
                        MyUtils.showCenterToast(PublishPatActivity.this, "详细描述不可少于10字");
                        return;
                    }
                }
                if (StringUtils.isEmpty(pat_title_tv.getText().toString())) {
                    MyUtils.showCenterToast(PublishPatActivity.this, "请输入标题");
                    return;
                }
                if (pat_title_tv.getText().toString().length() < 5) {
                    MyUtils.showCenterToast(PublishPatActivity.this, "标题不可少于5字");
                    return;
                }

                if (allPhotos == null || allPhotos.size() == 0) {
                    MyUtils.showCenterToast(PublishPatActivity.this, "请选择图片！");
                    return;
                }
                // With no stored user name, the user is sent to UserInfoActivity and nothing is
                // submitted.
                if (StringUtils.isEmpty(SpUtils.getString(this, "user_name"))) {
                    MyUtils.showCenterToast(PublishPatActivity.this, "请设置你的名称");
                    Intent userInfoIntent=new Intent(PublishPatActivity.this,UserInfoActivity.class);
                    startActivity(userInfoIntent);
                    return;
                }

                XtCaseInfoBean xtCaseInfoBean = new XtCaseInfoBean();
                xtCaseInfoBean.setIsPublic(isInfoPrivate ? 0 : 1);
                xtCaseInfoBean.setLinkNumber(SpUtils.getString(this, "user_phone"));
                filephoto.clear();
                for (int i = 0; i < allPhotos.size(); i++) {
                    // Every photo is encoded through BitmapUtil and sent inline with the case,
                    // whether or not its separate upload returned an id.
                    String FileStr = BitmapUtil.getPictureString(allPhotos.get(i), 500, 300);
                    filephoto.add(FileStr);
                }
                xtCaseInfoBean.setFileStr(filephoto);
                // Picture ids are attached only when at least one upload reply carried an id.
                if (Imageid.size() > 0) {
                    xtCaseInfoBean.setPictures(Imageid);
                }
                // The located address and the typed detail are joined with no separator.
                xtCaseInfoBean.setRqstAddress(address_tv.getText().toString()+address_desc_tv.getText().toString());
                xtCaseInfoBean.setRqstAreaCode(cityName);
                xtCaseInfoBean.setRqstAreaTwo(adName);
                xtCaseInfoBean.setRqstContent(pat_desc_tv.getText().toString());
                xtCaseInfoBean.setRqstSource("AP");
                xtCaseInfoBean.setRqstPerson(SpUtils.getString(this, "user_name"));
                xtCaseInfoBean.setRqstTitle(pat_title_tv.getText().toString());
                // The id string becomes the numeric type, for example "20" becomes 20.
                xtCaseInfoBean.setRqstType(Integer.valueOf(currentType));
                // The dialog is closed by upaddXtCaseInfoSuccess or, on failure, through
                // getFailure and uploadAnswered.
                showDialog("加载中...");
                presenter.toaddXtCaseInfo(this, xtCaseInfoBean);
                break;
            case R.id.about_tv:
                Intent intent = new Intent(this, WebviewAty.class);
                intent.putExtra("title", "随手拍攻略");
                intent.putExtra("path", "https://www.app-site.example/suiShouPai/index.html");
                startActivity(intent);
                break;
            case R.id.pat_type_layout:
                List<String> typesList = new ArrayList<>();
                for (String type :
                        types) {
                    typesList.add(type);
                }
                SelectNoDialog selectNoDialog = new SelectNoDialog(PublishPatActivity.this, "请选择事件类型", typesList, new SelectNoDialog.CommonDialogClickListener() {
                    @Override
                    public void OnItemClick(String msg) {
                        pat_type.setText(msg);
                        // The label handed back by the dialog is matched against types to find the
                        // index into typeIds; a label with no match leaves currentType unchanged.
                        for (int i = 0; i < types.length; i++) {
                            if (msg.equals(types[i])) {
                                currentType = typeIds[i];
                                break;
                            }
                        }
                    }
                });
                selectNoDialog.showAtLocation(this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                break;
            case R.id.address_incorect_layout:
                // Each tap flips the flag and swaps its icon; the flag starts true.
                if (isAddressIncorrect) {
                    address_incorect_iv.setImageResource(R.mipmap.unselect_icon);
                } else {
                    address_incorect_iv.setImageResource(R.mipmap.select_icon);
                }
                isAddressIncorrect = !isAddressIncorrect;
                break;
            case R.id.info_private_layout:
                // The private and public layouts act as a pair: each sets the flag and swaps both
                // icons.
                isInfoPrivate = true;
                info_private_iv.setImageResource(R.mipmap.select_icon);
                info_public_iv.setImageResource(R.mipmap.unselect_icon);
                break;
            case R.id.info_public_layout:
                isInfoPrivate = false;
                info_private_iv.setImageResource(R.mipmap.unselect_icon);
                info_public_iv.setImageResource(R.mipmap.select_icon);
                break;
            case R.id.intro_tip_iv:
            case R.id.intro_tip1_iv:
                // The tip text is HTML-styled; the OK callback does nothing.
                NewTipDialog dialog1 = new NewTipDialog(this, "<font color = \"#333333\">是否保密：</font><font color = \"#666666\">是指您在仙桃注册时的姓名和联系电话是否仅对受理单位开放。</font><br><br><font color = \"#333333\">建议：</font><font color = \"#666666\">为了处置部门的办理人员更方便的与您取得联系，并将办理结果更加及时、快捷的反馈给您，请尽量选择不保密。</font>", new NewTipDialog.CommonDialogClickListener() {
                    @Override
                    public void OnCommonDialogClickOk() {
            
                    }
                });
                dialog1.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                break;
            // This overlay is visible only while the keyboard is shown, so tapping it hides the
            // keyboard.
            case R.id.fl_layout:
                hideSoftKeyboard(this);
                break;
        }
    }

    /**
     * 调用地图
     */
    private void enterMap() {
        Intent intent = new Intent();
        intent.setClass(PublishPatActivity.this, LocationMapAty.class);
        // Request code 2 is what onActivityResult checks for the map result.
        startActivityForResult(intent, 2);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The explanation popup is dismissed for any request code and any outcome.
        if (Constants.permissionDialog != null && Constants.permissionDialog.isShowing()) {
            Constants.permissionDialog.dismiss();
        }

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            // Only result code 9 from the map screen carries a location; any other result code
            // leaves the current one untouched.
            if (resultCode == 9) {
                longitude = data.getDoubleExtra("longitude", 0);
                latitude = data.getDoubleExtra("latitude", 0);
                address = data.getStringExtra("address");
                provinceName = data.getStringExtra("sheng");
                cityName = data.getStringExtra("shi");
                adName = data.getStringExtra("qu");
                address_tv.setText(address);
            }
        } else if (requestCode == PhotoPicker.REQUEST_CODE) {
            if (resultCode == RESULT_OK) {

                if (data == null) {
                    return;
                }
                List<String> photos = null;
                photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                selectedPhotos.clear();
                allPhotos.clear();
                if (photos != null) {
                    selectedPhotos.addAll(photos);
                }
                allPhotos.addAll(hasCommitPhotos);
                allPhotos.addAll(selectedPhotos);
                adapter.notifyDataSetChanged();
                // Ids are cleared, the uploads still under way are dropped, and every photo, old
                // or new, is uploaded again. One upload is started per photo.
                Imageid.clear();
                presenter.cancelUploads();
                // The count is set before any upload starts, so replies count down from it: with
                // three photos the dialog closes after the third reply.
                pendingUploads = allPhotos.size();
                if (allPhotos.size() > 0) {
                    showDialog("加载中...");
                    for (int i = 0; i < allPhotos.size(); i++) {
                        presenter.toloadImage(this, "UploadPicture", "Picture.jpg", "img", "1", allPhotos.get(i));
                    }
                }
            }
        } else if (requestCode == PhotoPreview.REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                List<String> photos = null;
                if (data != null) {
                    photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                }
                //从已有的图片集合中，删除没有出现在最终集合中的图片
                for (int i = hasCommitPhotos.size() - 1; i >= 0; i--) {
                    boolean lost = false;
                    for (int j = 0; j < photos.size(); j++) {
                        if (photos.get(j).equals(hasCommitPhotos.get(i))) {
                            // lost becomes true when the photo is still in the returned list; only
                            // photos left with lost false are removed.
                            lost = true;
                            break;
                        }
                    }
                    if (!lost) {
                        hasCommitPhotos.remove(i);
                    }
                }
                //从待上传的图片集合中，删除没有出现在最终集合中的图片
                for (int i = selectedPhotos.size() - 1; i >= 0; i--) {
                    boolean lost = false;
                    for (int j = 0; j < photos.size(); j++) {
                        if (photos.get(j).equals(selectedPhotos.get(i))) {
                            lost = true;
                            break;
                        }
                    }
                    if (!lost) {
                        selectedPhotos.remove(i);
                    }
                }

                // From here the same rebuild and re-upload as after a pick is repeated: list
                // refill, id reset, cancel, then one upload per remaining photo.
                allPhotos.clear();
                allPhotos.addAll(hasCommitPhotos);
                allPhotos.addAll(selectedPhotos);
                adapter.notifyDataSetChanged();
                Imageid.clear();
                presenter.cancelUploads();
                pendingUploads = allPhotos.size();
                if (allPhotos.size() > 0) {
                    showDialog("加载中...");
                    for (int i = 0; i < allPhotos.size(); i++) {
                        presenter.toloadImage(this, "UploadPicture", "Picture.jpg", "img", "1", allPhotos.get(i));
                    }
                }
            }
        }
    }

    private void onKeyBoardListener() {
        // The overlay layout tracks keyboard visibility: shown when the keyboard opens, hidden
        // when it closes.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                Log.e("软键盘", "键盘显示 高度" + height);
                flLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                Log.e("软键盘", "键盘隐藏 高度" + height);
                flLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Does nothing when no view holds focus.
     */
    public static void hideSoftKeyboard(Activity activity) {
        // 获取当前获得焦点view
        View view = activity.getCurrentFocus();
        if (null != view) {
            ((InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * Receives every presenter reply for this screen and updates the outer activity's state.
     */
    private class MyGetDataHttps implements PublishPatContract.View {


        @Override
        public void uploadImageSuccess(UploadImageBean data) {
            // The reply is counted before its data is checked, so a reply without an id still
            // counts toward closing the dialog.
            uploadAnswered();
            if (data != null) {
                if (!StringUtils.isEmpty(data.getId())) {
                    String imageId = data.getId();
                    Imageid.add(imageId);
                }
            }
        }

        @Override
        public void upaddXtCaseInfoSuccess() {
            // A successful submit closes the dialog, shows a toast and leaves the screen.
            dismissDialog();
            MyUtils.showCenterToast(PublishPatActivity.this, "提交成功");
            finish();
        }

        @Override
        public void getFailure(String errorMsg) {
            // Both upload and submit failures arrive here; each counts as one answered upload
            // before the message is shown.
            uploadAnswered();
            MyUtils.showCenterToast(PublishPatActivity.this, errorMsg);
        }
    }
}
