/*
 * Lets the user pick photos as certification material for an ability, uploads each one through the
 * presenter, and then submits the ability together with a year and the collected image ids.
 * onCreate injects the presenter with MyQuanContract as its view callback, binds the views, reads
 * the ability id from the intent and attaches the photo grid. Each picker or preview result
 * rebuilds allPhotos, clears the old image ids and uploads every listed photo again, while
 * pendingUploads keeps the loading dialog up. Submitting calls toAddUserAbility; its success
 * callback sends the certification record, and that call's success callback finishes the screen.
 */
package com.zallatix.wmxt.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.SoftKeyBoardListener;
import com.zallatix.wmxt.business.biz.components.DaggerUploadIdentificationComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.UploadIdentificationModule;
import com.zallatix.wmxt.business.mvp.contract.UploadIdentificationContract;
import com.zallatix.wmxt.business.mvp.present.UploadIdentificationPresenter;
import com.zallatix.wmxt.data.GlobalVarible;
import com.zallatix.wmxt.model.UploadCertifyBean;
import com.zallatix.wmxt.model.UploadImageBean;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.StringUtils;
import com.zallatix.wmxt.utils.photo.GridAFriendsdapter;
import com.zallatix.wmxt.view.HelpPhotoSelectDialog;
import com.zallatix.wmxt.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

/**
 * 上传认证材料
 */
public class UploadIdentificationActivity extends BaseActivity {

    /**
     * Set by init through the component; every network call goes through it and answers via
     * MyQuanContract.
     */
    @Inject
    UploadIdentificationPresenter presenter;

    @BindView(R.id.noScrollgridview)
    MyGridView rvfriends;
    /**
     * Visible only while the soft keyboard is up, so a tap outside the keyboard reaches
     * onViewClicked and closes it.
     */
    @BindView(R.id.fl_Layout)
    FrameLayout fl_Layout;
    @BindView(R.id.et_year)
    EditText et_year;

    private int abType = 0;

    private HelpPhotoSelectDialog photoSelectDialog;

    private GridAFriendsdapter adapter;
    /**
     * allPhotos always holds hasCommitPhotos followed by selectedPhotos, rebuilt after each picker
     * or preview result; the grid adapter is given this list.
     */
    private List<String> allPhotos = new ArrayList<>();
    private List<String> selectedPhotos = new ArrayList<>();
    private List<String> hasCommitPhotos = new ArrayList<>();
    private int removePosition = -1;
    private String abilityid;
    /**
     * Uploads still waiting for a reply. The loading dialog stays up until it reaches zero.
     */
    private int pendingUploads = 0;

    /**
     * Refilled from upload replies after every rebuild and sent as the certificate picture list on
     * submit.
     */
    private List<String> Imageid = new ArrayList<>();//图片id列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_identification);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Views must be bound before initAdapter and the keyboard listener touch rvfriends and
        // fl_Layout.
        ButterKnife.bind(this);
        // Injects the presenter, which must exist before any click or activity result can call it.
        init();
        initView();
        initData();
        initDialog();
        initAdapter();
        initpresenter();
        onKeyBoardListener();
    }

    private void initAdapter() {
        rvfriends.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new GridAFriendsdapter(this);
        // hasCommitPhotos starts empty and nothing here adds to it, so the grid starts with no
        // photos.
        allPhotos.addAll(hasCommitPhotos);
        adapter.setMaxNum(GlobalVarible.MAX_HELPPHOTO_SIZE);
        adapter.setDate((ArrayList<String>) allPhotos);
        rvfriends.setAdapter(adapter);
        rvfriends.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                rvfriends.requestFocus();
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // With no photos, position 0 opens the select dialog; with photos it previews from
                // that index.
                if (i == 0) {
                    if (allPhotos.size() == 0) {

                        removePosition = -1;
                        photoSelectDialog.show();
                    } else {
                        PhotoPreview.builder()
                                .setPhotos((ArrayList<String>) allPhotos)
                                .setCurrentItem(i)
                                .start(UploadIdentificationActivity.this);
                    }
                } else {
                    // Positions inside allPhotos preview that photo; the next position is the add
                    // tile, which opens the picker limited to MAX_HELPPHOTO_SIZE minus
                    // hasCommitPhotos.size() and preselects selectedPhotos, e.g. 2 committed
                    // photos leave MAX minus 2 slots.
                    if (i < allPhotos.size()) {
                        PhotoPreview.builder()
                                .setPhotos((ArrayList<String>) allPhotos)
                                .setCurrentItem(i)
                                .start(UploadIdentificationActivity.this);
                    } else {
                        //最后为添加图标
                        PhotoPicker.builder()
                                .setPhotoCount(GlobalVarible.MAX_HELPPHOTO_SIZE - hasCommitPhotos.size())
                                .setShowCamera(false)
                                .setPreviewEnabled(true)
                                .setSelected((ArrayList<String>) selectedPhotos)
                                .start(UploadIdentificationActivity.this);
                    }

                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result with data is handled; cancelling leaves the lists and ids untouched.
        if (requestCode == PhotoPicker.REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> arrayList = new ArrayList<>();
                if (data != null) {
                    // The returned selection replaces selectedPhotos entirely; a null list just
                    // leaves it empty.
                    arrayList = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                    selectedPhotos.clear();
                    allPhotos.clear();
                    if (arrayList != null) {
                        selectedPhotos.addAll(arrayList);
                    }
                    allPhotos.addAll(hasCommitPhotos);
                    allPhotos.addAll(selectedPhotos);
                    adapter.notifyDataSetChanged();
                    Imageid.clear();
                    // One pending reply per photo, e.g. 3 photos give 3, and the third reply
                    // closes the dialog; with zero photos no dialog is shown.
                    pendingUploads = allPhotos.size();
                    if (allPhotos.size() > 0) {
                        showDialog("加载中...");
                        // Every photo is uploaded again because Imageid was just cleared, so ids
                        // match the current list.
                        for (int i = 0; i < allPhotos.size(); i++) {
                            presenter.toloadImage(this, "UploadPicture", "Picture.jpg", "img", "1", allPhotos.get(i));
                        }

                    }
                }
            }
        } else if (requestCode == 666) {
            // Keeps only photos that still appear in the returned list, then uploads the remaining
            // set as the picker branch does.
            if (resultCode == Activity.RESULT_OK) {
                List<String> arrayList = null;
                if (data != null) {
                    arrayList = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                }
                // Walks backwards so removing index i does not shift entries not yet checked; e.g.
                // hasCommitPhotos [a, b] with returned [b] keeps b at i=1 and removes a at i=0.
                for (int i = hasCommitPhotos.size() - 1; i >= 0; i--) {
                    boolean hase = false;
                    for (int j = 0; j < arrayList.size(); j++) {
                        if (arrayList.get(j).equals(hasCommitPhotos.get(i))) {
                            hase = true;
                            break;
                        }
                    }
                    if (!hase) {
                        hasCommitPhotos.remove(i);
                    }

                }
                for (int i = selectedPhotos.size() - 1; i >= 0; i--) {
                    boolean hase = false;
                    for (int j = 0; j < arrayList.size(); j++) {
                        if (arrayList.get(j).equals(selectedPhotos.get(i))) {
                            hase = true;
                            break;
                        }
                    }
                    if (!hase) {
                        selectedPhotos.remove(i);
                    }

                }

                // Rebuilt in the same order as before: committed photos first, then selected ones.
                allPhotos.clear();
                allPhotos.addAll(hasCommitPhotos);
                allPhotos.addAll(selectedPhotos);

                adapter.notifyDataSetChanged();
                Imageid.clear();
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

    private void initDialog() {
        photoSelectDialog = new HelpPhotoSelectDialog(this) {

            @Override
            public void openter() {
            }

        };
    }

    /**
     * Does nothing when no view has focus, since there is no window token to hide from.
     */
    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void onKeyBoardListener() {
        // Toggles fl_Layout with the keyboard so it only catches taps while typing.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                Log.e("软键盘", "键盘显示 高度" + height);
                fl_Layout.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                Log.e("软键盘", "键盘隐藏 高度" + height);
                fl_Layout.setVisibility(View.GONE);
            }
        });
    }

    private void initData() {
        // Read once at startup and passed unchanged to both submit calls.
        abilityid = getIntent().getStringExtra("abilityid");
        if (StringUtils.isEmpty(abilityid)) {
            return;
        }

    }

    private void initView() {
        setTopTitle("上传认证资料");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getbtn_right().setVisibility(View.VISIBLE);
        getbtn_right().setText("提交");
        getbtn_right().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the year is checked here; the image ids are whatever Imageid holds at the
                // moment the ability call succeeds.
                if (StringUtils.isEmpty(et_year.getText().toString())) {
                    MyUtils.showCenterToast(UploadIdentificationActivity.this, "请输入年份");
                    return;
                }
                // Starts the submit chain; the certification record is sent from
                // upAddUserAbilitySuccess.
                presenter.toAddUserAbility(UploadIdentificationActivity.this, abilityid, 0);


            }
        });
    }

    private void init() {
        //Dagger 注入
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        // Builds the component on the application's shared network component and injects the
        // presenter, with a new MyQuanContract as the view the presenter reports to.
        DaggerUploadIdentificationComponent.builder()
                .netComponent(netComponent)
                .uploadIdentificationModule(new UploadIdentificationModule(new MyQuanContract()))
                .build().inject(this);
    }

    /**
     * Wired to fl_Layout by the view binder; other ids fall through unhandled.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_Layout:
                hideSoftKeyboard(this);
                break;
        }
    }

    private void initpresenter() {


    }

    /**
     * Receives presenter results on behalf of the activity and reads and writes its fields
     * directly.
     */
    private class MyQuanContract implements UploadIdentificationContract.View {

        @Override
        public void uploadImageSuccess(UploadImageBean data) {
            // Guarded so extra replies cannot drive the counter below zero.
            if (pendingUploads > 0) {
                pendingUploads--;
            }
            if (pendingUploads == 0) {
                dismissDialog();
            }
            // A reply without an id still counts toward closing the dialog but adds nothing to
            // Imageid.
            if (data == null || StringUtils.isEmpty(data.getId())) {
                return;
            }
            // Ids are appended in the order replies arrive.
            Imageid.add(data.getId());

        }

        @Override
        public void upUploadCertifySuccess() {
            // Final step of the submit chain: closes the dialog, reports completion and leaves the
            // screen.
            dismissDialog();
            MyUtils.showCenterToast(UploadIdentificationActivity.this, "提交完成");
            UploadIdentificationActivity.this.finish();

        }

        @Override
        public void upAddUserAbilitySuccess() {
            dismissDialog();
            // The year and Imageid are read now, after the ability call succeeded, not when submit
            // was tapped.
            String form = et_year.getText().toString();
            UploadCertifyBean bean = new UploadCertifyBean();
            bean.setAbilityId(abilityid);
            bean.setCertIficationDate(form);
            bean.setCertPicList(Imageid);
            presenter.toUploadCertify(UploadIdentificationActivity.this, bean);


        }


        /**
         * Shared by uploads and the submit calls; with no upload pending the counter stays at 0
         * and the dialog is dismissed.
         */
        @Override
        public void getFailure(String message) {
            // Closes the progress dialog once no upload is pending, and shows the message.
            if (pendingUploads > 0) {
                pendingUploads--;
            }
            if (pendingUploads == 0) {
                dismissDialog();
            }
            MyUtils.showCenterToast(UploadIdentificationActivity.this, message);
        }
    }
}
