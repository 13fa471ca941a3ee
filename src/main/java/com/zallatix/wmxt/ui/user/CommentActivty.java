/*
 * Collects a text evaluation for a task and sends it through an injected CommentPresenter.
 * onCreate injects the presenter, reads isAppend and taskId from the intent, sets up the title bar
 * and starts watching the soft keyboard. Submitting validates the text, shows a loading dialog and
 * calls toevaluate. The MyGetDataHttps callbacks then dismiss the dialog and either close the
 * screen or show the failure message.
 */
package com.zallatix.wmxt.ui.user;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.SoftKeyBoardListener;
import com.zallatix.wmxt.business.biz.components.DaggerCommentComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.CommentModule;
import com.zallatix.wmxt.business.mvp.contract.CommentContract;
import com.zallatix.wmxt.business.mvp.present.CommentPresenter;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.StringUtils;

import javax.inject.Inject;

public class CommentActivty extends BaseActivity {

    @Inject
    CommentPresenter presenter;
    @BindView(R.id.fl_layout)
    FrameLayout flLayout;
    @BindView(R.id.ed_content)
    EditText ed_content;

    /**
     * Overwritten in initData; when the intent carries no isAppend extra it becomes 2, and
     * submission is then blocked.
     */
    private int isAppend = 1;
    private String taskId = null;// 任务Id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_comment);
        ButterKnife.bind(this);
        init();
        initData();
        initView();
        onKeyBoardListener();

    }

    private void initData() {
        // A default of 2 marks "not supplied": the submit handler returns without a request when
        // isAppend is 2.
        isAppend = getIntent().getIntExtra("isAppend", 2);
        taskId = getIntent().getStringExtra("taskId");
    }

    private void init() {
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        DaggerCommentComponent.builder()
                .netComponent(netComponent)
                .commentModule(new CommentModule(new MyGetDataHttps()))
                .build()
                .inject(this);
    }

    private void initView() {
        setTopTitle("发表评论");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is closed before finishing so it does not stay up once the screen
                // is gone.
                hideSoftKeyboard(CommentActivty.this);
                finish();
            }
        });
    }

    /**
     * Only the focused view's window token can close the keyboard, so with no focused view nothing
     * happens.
     */
    public static void hideSoftKeyboard(Activity activity) {
        //隐藏软键盘
        View view = activity.getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void onKeyBoardListener() {
        // flLayout is shown while the keyboard is up, giving the user an area to tap that
        // dismisses it.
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

    @OnClick({R.id.fl_layout, R.id.bt_circle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_layout:
                // Once the listener reports the keyboard hidden, keyBoardHide sets flLayout back
                // to GONE.
                hideSoftKeyboard(CommentActivty.this);
                break;
            case R.id.bt_circle:
                String value = ed_content.getText().toString();
                if (StringUtils.isEmpty(value)) {
                    MyUtils.showCenterToast(this, "请填入任务描述!");
                    return;
                }
                // Accepted lengths are 10 to 500 characters inclusive: 9 characters is rejected,
                // 10 and 500 pass, and 501 is rejected.
                if (value.length() < 10) {
                    MyUtils.showCenterToast(this, "评价长度小于10!");
                    return;
                }
                if (value.length() > 500) {
                    MyUtils.showCenterToast(this, "评价长度大于500!");
                    return;
                }
                // A missing taskId or an isAppend of 2 ends the click silently, with no toast,
                // even after the text has passed validation.
                if (taskId == null || isAppend == 2) {
                    return;
                }
                showDialog("加载中...");
                presenter.toevaluate(this, isAppend, taskId, value);
                break;
        }
    }

    /**
     * Both callbacks dismiss the loading dialog shown before toevaluate; success also closes the
     * screen, and failure keeps it open with the message.
     */
    private class MyGetDataHttps implements CommentContract.View {
        @Override
        public void upevaluateSuccess() {
            dismissDialog();
            finish();
        }

        @Override
        public void getFailure(String message) {
            dismissDialog();
            MyUtils.showCenterToast(CommentActivty.this, message);
        }
    }


}
