/*
 * Collects a student's school, name, certificate type and credential number and submits them as a
 * binding request through the injected presenter. onCreate first injects the presenter via Dagger,
 * with an inner callback object as the contract view, then requests the school list under a
 * loading dialog; the arrival of that list builds the school picker. The two pickers fill the two
 * non-typed fields and record schoolId and cardType, while the text watchers and both picker
 * selections rerun twoETHanlder, which enables submit only when all four fields are non-empty.
 * Each presenter callback closes the loading dialog, and a successful submit finishes the
 * activity.
 */
package com.zallatix.wmxt.ui.user;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.SoftKeyBoardListener;
import com.zallatix.wmxt.business.biz.components.DaggerAddStudentComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.AddStudentModule;
import com.zallatix.wmxt.business.mvp.contract.AddStudentContract;
import com.zallatix.wmxt.business.mvp.present.AddStudentPresenter;
import com.zallatix.wmxt.model.SchoolListBean;
import com.zallatix.wmxt.model.StudentsBindingBean;
import com.zallatix.wmxt.model.ToStudentsBindingBean;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.SpUtils;
import com.zallatix.wmxt.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 添加学生
 */
public class AddStudentActivity extends BaseActivity {


    @BindView(R.id.et_studentname)
    EditText     et_studentname;
    @BindView(R.id.et_student_number)
    TextView     et_student_number;
    @BindView(R.id.et_credentials)
    EditText     et_credentials;
    @BindView(R.id.bt_submit)
    Button       bt_submit;
    @BindView(R.id.fl_Layout)
    FrameLayout  fl_Layout;
    @BindView(R.id.tv_school_name)
    TextView     tv_school_name;
    /**
     * Id of the picked school, taken from the same index of the school list as the shown name;
     * empty until a pick is made.
     */
    private String                 schoolId = "";
    /**
     * Index chosen in the certificate-type picker, sent as the card type; with the single entry
     * from getData the only value a pick can set is 0.
     */
    private int                    cardType = 0;
    @Inject
    AddStudentPresenter            presenter;
    private OptionsPickerView      pvschoolname;
    private OptionsPickerView      pvstudent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_addstudent);
        // ADJUST_PAN moves the window so the focused field stays visible, instead of resizing the
        // layout.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);
        // init must run before initpresenter: it does the Dagger injection that assigns presenter,
        // and initpresenter uses presenter at once.
        init();
        initView();
        initpresenter();
        textChangeListener();
        onKeyBoardListener();
        initStudentPicker();
        //先设为按钮不可点
        bt_submit.setEnabled(false);

    }

    private void textChangeListener() {
        et_studentname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit of the name. The two picker-filled fields are rechecked
                // from their selection listeners instead of from watchers.
                twoETHanlder();
            }
        });
        et_credentials.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                twoETHanlder();
            }
        });
    }

    //实时判断输入框是否都已填写
    private void twoETHanlder() {

        // Submit is enabled with the active background only when all four texts are non-empty. Any
        // empty one disables it and swaps in the greyed image, so clearing the name after
        // everything was filled disables the button again.
        if (!StringUtils.isEmpty(tv_school_name.getText().toString()) &&
                !StringUtils.isEmpty(et_studentname.getText().toString()) &&
                !StringUtils.isEmpty(et_student_number.getText().toString()) &&
                !StringUtils.isEmpty(et_credentials.getText().toString())) {
            bt_submit.setBackgroundResource(R.drawable.login_btn_shape);
            bt_submit.setEnabled(true);
        } else {
            bt_submit.setEnabled(false);
            bt_submit.setBackgroundResource(R.mipmap.login_ok_cannot_click);

        }

    }

    /**
     * Callbacks handed to the presenter through AddStudentModule; each one first dismisses the
     * loading dialog opened before its request.
     */
    private class MyGetDataHttps implements AddStudentContract.View {

        /**
         * 获取学校列表成功
         *
         * @param bean
         */
        @Override
        public void upSchoolListSuccess(SchoolListBean bean) {
            dismissDialog();
            // The picker is built only for a non-null bean with at least one school; otherwise
            // pvschoolname stays null and tapping the school field does nothing.
            if (bean != null && bean.getDataList().size() != 0) {
                List<String> list = new ArrayList<>();
                // Names are copied in order, so picker position i matches dataList entry i, which
                // the selection listener relies on to find the id.
                for (int i = 0; i < bean.getDataList().size(); i++) {
                    list.add(bean.getDataList().get(i).getName());
                }
                initschoolPicker(bean.getDataList(), list);
            }
        }

        /**
         * 提交成功
         *
         * @param toStudentsBindingBean
         */
        @Override
        public void upStudentsBindingSuccess(ToStudentsBindingBean toStudentsBindingBean) {
            dismissDialog();

            finish();
            MyUtils.showCenterToast(AddStudentActivity.this, "提交成功");

        }

        @Override
        public void getFailure(String msg) {
            dismissDialog();
            MyUtils.showCenterToast(AddStudentActivity.this, msg);
        }
    }

    private void initpresenter() {
        showDialog("加载中");
        // Passes the activity as context; the result arrives in MyGetDataHttps, which closes this
        // dialog.
        presenter.toSchoolList(this);
    }

    private void initView() {
        setTopTitle("添加学生");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @OnClick({R.id.bt_submit, R.id.et_student_number, R.id.tv_school_name, R.id.fl_Layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_submit:
                // This case runs only while the button is enabled, that is, with all four fields
                // filled. studentId takes the number typed in et_credentials, schoolId and
                // cardType come from the picker selections, and userId is read from the stored
                // preference under user_id.
                StudentsBindingBean studentsBindingBean = new StudentsBindingBean();
                studentsBindingBean.setAppId("001000");
                studentsBindingBean.setCardType(cardType);
                studentsBindingBean.setIsDeleted(0);
                studentsBindingBean.setSchoolId(schoolId);
                studentsBindingBean.setStudentId(et_credentials.getText().toString());
                studentsBindingBean.setStudentName(et_studentname.getText().toString());
                studentsBindingBean.setUserId(SpUtils.getString(AddStudentActivity.this, "user_id"));
                showDialog("加载中...");
                presenter.toStudentsBinding(this, studentsBindingBean);

                break;
            case R.id.et_student_number:
                // Closes the keyboard first so the picker does not appear alongside it; show is
                // skipped if the picker was never built.
                hideSoftKeyboard(this);//关闭键盘

                if (pvstudent != null) {
                    pvstudent.show();
                }
                break;
            case R.id.tv_school_name:
                hideSoftKeyboard(this);//关闭键盘
                if (pvschoolname != null) {
                    pvschoolname.show();
                }
                break;

            case R.id.fl_Layout:
                // fl_Layout is visible only while the keyboard is up, so tapping it works as
                // tapping outside the fields to dismiss the keyboard.
                hideSoftKeyboard(this);

                break;

        }
    }

    /**
     * 初始化学校PickerView
     */
    private void initschoolPicker(final List<SchoolListBean.DataListBean> dataList, final List<String> list) {
        // Built only once, so a later school list response would not replace the options or the
        // lists captured by the listener.
        if (pvschoolname == null) {
            // setSelectOptions(0) preselects the first school, and setOutSideCancelable(false)
            // keeps the picker open when the area around it is tapped.
            pvschoolname = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {

                    tv_school_name.setText(list.get(options1));
                    // options1 is valid for both lists because list was built from dataList in the
                    // same order; for example, picking the third name stores the id of
                    // dataList.get(2).
                    schoolId = dataList.get(options1).getId();
                    twoETHanlder();

                }
            })

                    .setSelectOptions(0)
                    .setOutSideCancelable(false)
                    .build();

            pvschoolname.setPicker(list);
        }
    }

    /**
     * 初始化证件类型PickerView
     */
    private void initStudentPicker() {
        final List<String> listData = getData();
        if (pvstudent == null) {
            pvstudent = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // With the single entry from getData, picking it sets the text to 学号 and
                    // cardType to 0.
                    et_student_number.setText(listData.get(options1).toString());
                    cardType = options1;
                    twoETHanlder();
                }
            })

                    .setSelectOptions(0)
                    .setOutSideCancelable(false)
                    .build();

            pvstudent.setPicker(listData);
        }
    }


    /**
     * 获取证件类型数据
     *
     * @return
     */
    private List getData() {
        List<String> list = new ArrayList<>();
        list.add("学号");
        return list;
    }

    private void init() {

        // Builds the component on top of the application-wide NetComponent and injects the
        // presenter field; the module receives a new MyGetDataHttps as its view.
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        DaggerAddStudentComponent
                .builder()
                .netComponent(netComponent)
                .addStudentModule(new AddStudentModule(new MyGetDataHttps()))
                .build()
                .inject(this);
    }

    private void onKeyBoardListener() {
        //设置键盘监听
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                Log.e("软键盘", "键盘显示 高度" + height);
                // The overlay appears while the keyboard is open, so taps outside the fields reach
                // onViewClicked and close the keyboard. It is hidden again when the keyboard goes
                // away.
                fl_Layout.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                Log.e("软键盘", "键盘隐藏 高度" + height);
                fl_Layout.setVisibility(View.GONE);
            }
        });
    }

    //将键盘隐藏
    public static void hideSoftKeyboard(Activity activity) {
        // Without a focused view there is no window token to pass, so nothing is done.
        // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
        View currentFocus = activity.getCurrentFocus();
        // 如果window上有view获取焦点
        if (currentFocus != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
