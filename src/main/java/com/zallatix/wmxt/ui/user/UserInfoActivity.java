/*
 * Shows a user's profile and lets it be edited. onCreate binds the views, injects the presenter,
 * fills the fields from Intent extras and a stored phone number, builds the sex and birthday
 * pickers, then asks the presenter for real-name certification data. Clicks on the header image,
 * back arrow, sex, birthday and right-menu views all go to onViewClicked, which opens a picker,
 * starts a one-photo PhotoPicker, or sends the edited fields to the presenter. The presenter
 * answers through the UserInfoContract.View callbacks, and each one shown here dismisses the
 * loading dialog. A picked photo is previewed and uploaded as Base64, and a successful upload
 * starts a second update that carries the returned image id.
 */
package com.zallatix.wmxt.ui.user;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerUserInfoComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.UserInfoModule;
import com.zallatix.wmxt.business.mvp.contract.UserInfoContract;
import com.zallatix.wmxt.business.mvp.present.UserInfoPresenter;
import com.zallatix.wmxt.data.Constants;
import com.zallatix.wmxt.model.DateuserInfoBean;
import com.zallatix.wmxt.model.UploadImageBean;
import com.zallatix.wmxt.model.UserIdCertifyBean;
import com.zallatix.wmxt.utils.DateTimeUtil;
import com.zallatix.wmxt.utils.GlideCircleTransform;
import com.zallatix.wmxt.utils.ImageUtil;
import com.zallatix.wmxt.utils.MyPermissionCheck;
import com.zallatix.wmxt.utils.SpUtils;
import com.zallatix.wmxt.utils.StringUtils;
import com.zallatix.wmxt.utils.ToastUtil;
import com.zallatix.wmxt.view.PermissionDialog;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import me.iwf.photopicker.PhotoPicker;

public class UserInfoActivity extends BaseActivity implements UserInfoContract.View {
    /**
     * These view fields are set by UserInfoActivity_ViewBinding when ButterKnife.bind runs, so
     * they are null before binding and again after unbind.
     */
    TextView tv_number;
    TextView tv_customer_type;
    TextView tv_person_number;
    TextView tv_id_number;
    TextView tv_name;
    ImageView imgBack;
    TextView titleName;
    TextView tv_sex;
    TextView textview_birthday;
    TextView rightMenuTv;
    EditText etUsername;
    ImageView imageviewUserhead;
    LinearLayout ll_layout;

    /**
     * Set by the Dagger injector during initData; it must be set before initpresenter or any click
     * handler uses it.
     */
    @Inject
    UserInfoPresenter mPresenter;
    /**
     * Keys of the String extras that initView reads from the starting Intent.
     */
    public static final String USERID = "USERID";
    public static final String USERNAME = "USERNAME";
    public static final String PROFILEICON = "PROFILEICON";
    public static final String SEX = "SEX";
    public static final String BIRTH = "BIRTH";
    public static final String IDCERTIFYSTATUS = "IDCERTIFYSTATUS";
    private TimePickerView pvCustomTime;
    private OptionsPickerView pvSex;
    /**
     * Title and body text of the storage-permission popup that is shown before storage access is
     * requested.
     */
    private String top = "存储权限使用说明";
    private String context = "用于图片上传、下载保存等场景";
    /**
     * Starts as the icon extra from the Intent and is replaced by the server's icon after a
     * successful update, so the next right-menu update sends the newest value.
     */
    private String profileicon;
    private int PICK_PHOTO = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo);
        // Binding must come before initView and the picker setup, which write to the bound views;
        // initData must come before initpresenter, which calls the injected presenter.
        ButterKnife.bind(this);
        IshowTitle();
        // 初始化数据
        initData();
        //初始化view
        initView();
        // 初始化性别选项器
        initSexPicker();
        // 时间选择器
        initCustomTimePicker();
        // 初始化网络请求
        initpresenter();
    }

    // 初始化网络请求
    private void initpresenter() {
        // The dialog stays up until upgetUserIdCertifySuccess dismisses it.
        showDialog("加载中...");
        mPresenter.togetUserIdCertify(this);
    }

    // 时间选择器
    private void initCustomTimePicker() {
        // The picker opens on today's date and is limited to 1900-01-23 through 2080-12-20;
        // Calendar months count from zero, so 0 is January and 11 is December.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2080, 11, 20);
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The formatted date goes straight into the birthday text, which the right-menu
                // update later sends unchanged.
                String timeString = DateTimeUtil.getFormatDate(date);
                textview_birthday.setText(timeString);
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.layout_time_dialog, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies its own buttons: confirm calls returnData,
                        // which fires onTimeSelect above, and then closes the picker; cancel only
                        // closes it.
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_sure);
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();

    }

    //性别选择器
    private void initSexPicker() {
        // 性别选择器builder
        List<String> listData = getData();
        // The null check builds the picker only once. The listener keeps listData and maps the
        // chosen index back to its text, so index 1 writes 女 into tv_sex.
        if (pvSex == null) {
            pvSex = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    String spinner = listData.get(options1).toString();
                    tv_sex.setText(spinner);
                }
            }).setSelectOptions(0)
                    .setOutSideCancelable(false)
                    .build();
            pvSex.setPicker(listData);
        }
    }

    //性别选择器数据
    private List getData() {
        List list = new ArrayList();
        list.add("男");
        list.add("女");
        return list;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Each missing or empty extra clears its field. A sex of F or M is shown as 女 or 男; any other
     * value leaves the layout's text in place. A certification status of 0, 1 or 3 maps to under
     * review, certified or not certified, and an empty status also shows not certified; any other
     * value leaves the text as it is.
     */
    private void initView() {
        // 设置头部标题和右侧按钮
        titleName.setText("个人信息");
        rightMenuTv.setText("修改");
        rightMenuTv.setVisibility(View.VISIBLE);
        //头像
        profileicon = getIntent().getStringExtra(PROFILEICON);
        if (!StringUtils.isEmpty(profileicon)) {
            Glide.with(this)
                    .load(profileicon)
                    .transform(new GlideCircleTransform(this))
                    .into(imageviewUserhead);
        }
        //用户名
        String userName = getIntent().getStringExtra(USERNAME);
        if (!StringUtils.isEmpty(userName)) {
            etUsername.setText(userName);
        } else {
            etUsername.setText("");
        }
        //性别
        String userSex = getIntent().getStringExtra(SEX);
        if (!StringUtils.isEmpty(userSex)) {
            if (userSex.equals("F")) {
                tv_sex.setText("女");
            } else if (userSex.equals("M")) {
                tv_sex.setText("男");
            }
        } else {
            tv_sex.setText("");
        }
        //生日
        String userBirth = getIntent().getStringExtra(BIRTH);
        if (!StringUtils.isEmpty(userBirth)) {
            textview_birthday.setText(userBirth);
        } else {
            textview_birthday.setText("");
        }
        //认证状态
        String idCertifystatus = getIntent().getStringExtra(IDCERTIFYSTATUS);
        if (!StringUtils.isEmpty(idCertifystatus)) {
            if (idCertifystatus.equals("0")) {
                tv_customer_type.setText("审核中");
            } else if (idCertifystatus.equals("1")) {
                tv_customer_type.setText("已认证");
            } else if (idCertifystatus.equals("3")) {
                tv_customer_type.setText("未认证");
            }
        } else {
            tv_customer_type.setText("未认证");
        }
        //用户编号
        String userId = getIntent().getStringExtra(USERID);
        if (!StringUtils.isEmpty(userId)) {
            tv_person_number.setText(userId);
        } else {
            tv_person_number.setText("");
        }
        //手机号码
        if (!StringUtils.isEmpty(SpUtils.getString(this, "user_phone"))) {
            tv_number.setText(SpUtils.getString(this, "user_phone"));
        } else {
            tv_number.setText("");
        }
    }

    /**
     * Builds the component from the application's shared NetComponent and a UserInfoModule that
     * holds this view; inject then sets mPresenter.
     */
    private void initData() {
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        DaggerUserInfoComponent.builder()
                .netComponent(netComponent)
                .userInfoModule(new UserInfoModule(this))
                .build().inject(this);

    }

    /**
     * Called by the click listeners that the view binding attaches to the five clickable views.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 头像
            case R.id.imageview_userhead:
                // When the check returns true, the explanatory popup is posted to ll_layout so it
                // is shown on a later pass of the UI thread. It is kept in
                // Constants.permissionDialog so that onRequestPermissionsResult can close it.
                if (MyPermissionCheck.checkPermission(UserInfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ll_layout.post(() -> {
                        Constants.permissionDialog = new PermissionDialog(this, top, context);
                        Constants.permissionDialog.showAtLocation(ll_layout, Gravity.TOP, 0, 0);
                        permissionPopup = Constants.permissionDialog;
                    });
                }
                // The permission request and the picker start run whatever the check returned; the
                // picker allows one photo, has no camera button and has preview turned on.
                MyPermissionCheck.toRequestPermis(this, null, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(false)
                        .setPreviewEnabled(true)
                        .start(this);
                break;
            // 返回键
            case R.id.img_back:
                finish();
                break;
            // 右侧修改按钮
            case R.id.right_menu_tv:
                // The update sends the birthday text, the current profileicon, the edited name and
                // the mapped sex, so a field that was left blank is sent as an empty string.
                String sex = tv_sex.getText().toString();
                String birthday = textview_birthday.getText().toString();
                String imgSex = "";
                // 男 is sent as M and 女 as F; any other text, including an empty field, is sent empty.
                if (sex.equals("男")) {
                    imgSex = "M";
                } else if (sex.equals("女")) {
                    imgSex = "F";
                }
                showDialog("加载中...");
                mPresenter.updateuserInfo(this, birthday, profileicon, etUsername.getText().toString(), imgSex);
                break;
            // 生日选择
            case R.id.textview_birthday:
                // The null checks stop a click before a picker has been built from calling show on
                // null.
                if (pvCustomTime != null) {
                    pvCustomTime.show();
                }
                break;
            // 性别选择
            case R.id.tv_sex:
                if (pvSex != null) {
                    pvSex.show();
                }
                break;
            default:
                break;
        }
    }

    //动态请求权限处理
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Closes the explanatory popup whatever the user chose.
        if (Constants.permissionDialog != null && Constants.permissionDialog.isShowing()) {
            Constants.permissionDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results with request code 233 and RESULT_OK are handled; of the selected paths,
        // only the first one is used.
        if (requestCode == 233 && resultCode == RESULT_OK) {
            List<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            }
            if (photos != null && photos.size() > 0) {
                // PNG is lossless, so quality 100 has no effect here; the encoded bytes are used
                // only for the circular preview that is shown before the upload.
                Bitmap bitmap = ImageUtil.getPathBitmap(photos.get(0));
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] datas = baos.toByteArray();
                Glide.with(this).load(datas).transform(new GlideCircleTransform(this)).into(imageviewUserhead);
                // If the Base64 conversion or the upload call throws, the error is shown as a
                // toast instead of being passed on.
                try {
                    //将图片转化为字符串
                    String uploadImage = ImageUtil.bitmapToBase64(bitmap);
                    //开始上传图片
                    mPresenter.uploadImage(this, "UploadIDPhoto", "userprofile.jpg", "img", "1", uploadImage);
                } catch (Exception e) {
                    ToastUtil.showSimpleToast(UserInfoActivity.this, "", "上传头像失败！");
                }
            }
        }
    }

    // 上传图片成功
    @Override
    public void uploadImageSuccess(UploadImageBean bean) {
        // With a non-empty id, the update sends only that image id and passes empty strings for
        // the birthday, name and sex. A null bean or an empty id ends the flow here.
        dismissDialog();
        if (bean != null) {
            if (!StringUtils.isEmpty(bean.getId())) {
                String imageid = bean.getId();
                mPresenter.updateuserInfo(this, "", imageid, "", "");
            }
        }
    }

    // 上传图片失败
    @Override
    public void uploadImageFailure(String mess) {
        dismissDialog();
        ToastUtil.showSimpleToast(UserInfoActivity.this, "", mess);
    }

    // 修改个人信息成功
    @Override
    public void updateuserInfoSuccess(DateuserInfoBean info) {
        dismissDialog();
        // Keeping the server's icon means a later right-menu update sends it back; the returned
        // name is saved under the preference key user_name.
        profileicon=info.getProfileIcon();
        ToastUtil.showSimpleToast(UserInfoActivity.this, "", "修改用户信息成功");
        SpUtils.putString(this, "user_name", info.getUserName());
    }

    // 修改个人信息失败
    @Override
    public void updateuserInfoFailure(String mess) {
        dismissDialog();
        ToastUtil.showSimpleToast(UserInfoActivity.this, "", mess);
    }

    // 获取实名认证成功
    @Override
    public void upgetUserIdCertifySuccess(UserIdCertifyBean bean) {
        // A null bean, or a field that is null or empty, clears the real name and ID number text.
        dismissDialog();
        if (bean != null) {
            if (!StringUtils.isEmpty(bean.getRealName())) {
                tv_name.setText(bean.getRealName());
            } else {
                tv_name.setText("");
            }
            if (!StringUtils.isEmpty(bean.getIdCard())) {
                tv_id_number.setText(bean.getIdCard());
            } else {
                tv_id_number.setText("");
            }
        } else {
            tv_name.setText("");
            tv_id_number.setText("");
        }
    }

}
