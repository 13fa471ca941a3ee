/*
 * Feedback form. On creation it injects a presenter and asks it for the value stored under
 * "zhxtFeedback". It shows up to two comma-separated parts of that value in two text views, which
 * pass their text to phone() when tapped. The description box shows its length live and is cut
 * back once it exceeds 200 characters, and submitting sends the text through the presenter;
 * success shows a toast and closes the screen. flLayout appears while the soft keyboard is up, and
 * tapping it hides both itself and the keyboard.
 */
package com.zallatix.wmxt.ui.user;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.SoftKeyBoardListener;
import com.zallatix.wmxt.business.biz.components.DaggerFeedbackComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.FeedbackModule;
import com.zallatix.wmxt.business.mvp.contract.FeedbackContract;
import com.zallatix.wmxt.business.mvp.present.FeedbackPresenter;
import com.zallatix.wmxt.model.GetInfoBean;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.StringUtils;

import javax.inject.Inject;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.user_nickname_et)
    EditText user_nickname_et;
    @BindView(R.id.tv_ed_number)
    TextView tv_ed_number;
    @BindView(R.id.fl_layout)
    FrameLayout flLayout;
    @BindView(R.id.rl_layout)
    RelativeLayout rl_layout;
    @BindView(R.id.tv_phone_name1)
    TextView tv_phone_name1;
    @BindView(R.id.tv_phone_name2)
    TextView tv_phone_name2;
    /**
     * Last non-empty value from upgetInfoSuccess; null until one arrives.
     */
    private String ValuePhone = null;
    @Inject
    FeedbackPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init must run before initpresenter, because the presenter is injected there.
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_feedback);
        ButterKnife.bind(this);
        init();
        initView();
        initWatcher();
        initpresenter();

        onKeyBoardListener();
    }


    private void initpresenter() {
        showDialog("加载中...");
        presenter.togetInfo(this, "zhxtFeedback");

    }

    private void initView() {
        setTopTitle("意见反馈");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void init() {
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        DaggerFeedbackComponent.builder()
                .netComponent(netComponent)
                .feedbackModule(new FeedbackModule(new MyGetDataHttps()))
                .build()
                .inject(this);
    }


    private class MyGetDataHttps implements FeedbackContract.View {

        @Override
        public void toUserFeedBackSuccess() {
            MyUtils.showCenterToast(FeedbackActivity.this, "提交成功");
            finish();
        }

        @Override
        public void upgetInfoSuccess(GetInfoBean bean) {
            dismissDialog();
            // A null reply leaves both number views unchanged.
            if (bean == null) {
                return;
            }
            if (!StringUtils.isEmpty(bean.getValue())) {
                ValuePhone = bean.getValue();
                // Only the first two parts are shown: "a,b,c" shows a and b, and "a" shows only a.
                // split drops trailing empty strings, so "a," also yields just a.
                String[] numberPhone = ValuePhone.split(",");
                if (numberPhone.length > 1) {
                    tv_phone_name1.setText(numberPhone[0]);
                    tv_phone_name2.setText(numberPhone[1]);
                } else {
                    tv_phone_name1.setText(numberPhone[0]);
                }
            }
        }

        @Override
        public void getFailure(String message) {
            // Closes the loading dialog and shows no message.
            dismissDialog();
        }
    }

    private void initWatcher() {


        /**
         * 问题描述的输入框监听
         */
        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the length before any cut, and the delete removes the last
                // character whatever the cursor position. That delete fires this watcher again
                // with the shorter text, so pasting up to 203 characters trims one per nested call
                // until 200 remain, and the innermost call sets the counter to 200.
                tv_ed_number.setText("" + s.length());
                if (s.length() > 200) {
                    s.delete(s.length() - 1, s.length());
                }


            }
        };
        user_nickname_et.addTextChangedListener(mTextWatcher);
    }

    @OnClick({R.id.bt_circle, R.id.fl_layout, R.id.tv_phone_name1, R.id.tv_phone_name2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_circle:
                // Empty text shows a toast and sends nothing; otherwise a loading dialog opens
                // before the request.
                if (StringUtils.isEmpty(user_nickname_et.getText().toString())) {
                    MyUtils.showCenterToast(this, "请填写反馈原因");
                    return;
                }
                showDialog("加载中...");
                presenter.toUserFeedBack(this, user_nickname_et.getText().toString());
                break;
            case R.id.fl_layout:
                // The overlay is hidden directly as well as through keyBoardHide, so it disappears
                // even when no view has focus and the keyboard call does nothing.
                flLayout.setVisibility(View.GONE);
                hideSoftKeyboard(FeedbackActivity.this);//键盘收起
                break;
            case R.id.tv_phone_name1:
                phone(tv_phone_name1.getText().toString());
                break;
            case R.id.tv_phone_name2:
                phone(tv_phone_name2.getText().toString());
                break;
            default:
                break;
        }
    }

    public static void hideSoftKeyboard(Activity activity) {
        // Does nothing when no view has focus, because the window token comes from the focused
        // view.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void onKeyBoardListener() {
        // flLayout is shown only while the keyboard is up, so a tap outside the input lands on it
        // and closes the keyboard through onViewClicked.
        SoftKeyBoardListener.setListener(FeedbackActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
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
}
