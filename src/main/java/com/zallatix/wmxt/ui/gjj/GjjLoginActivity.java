/*
 * Login screen that checks the id card and password fields, sends them through GjjLoginPresenter
 * and, on success, stores the result in GlobalVarible.GjjUserInfo and opens GjjSelectActivity. The
 * id card, name and phone arrive as intent extras; the id card pre-fills the user field, and all
 * three are passed on to GjjRegisActivity when the registration link is tapped. Network replies
 * come back through the inner MyHttps, which init hands to the Dagger module when it builds the
 * component.
 */
package com.zallatix.wmxt.ui.gjj;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerGjjLoginComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.GjjLoginModule;
import com.zallatix.wmxt.business.mvp.contract.GjjLoginContract;
import com.zallatix.wmxt.business.mvp.present.GjjLoginPresenter;
import com.zallatix.wmxt.data.GlobalVarible;
import com.zallatix.wmxt.model.gjj.GjjLoginBean;
import com.zallatix.wmxt.utils.MyUtils;

import javax.inject.Inject;

public class GjjLoginActivity extends BaseActivity {
    @BindView(R.id.et_username)
    EditText edUser;
    @BindView(R.id.et_password)
    EditText edPwd;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_regis)
    TextView tvRegis;
    ImageView ivBack;


    @Inject
    GjjLoginPresenter presenter;
    /**
     * Kept from the launching intent so they can be forwarded to registration unchanged, even if
     * the user edits the id field.
     */
    private String midCard;
    private String mName;
    private String mPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_gjj_login);
        ButterKnife.bind(this);
        // init must come first, because it injects presenter, which Login uses.
        init();
        initView();
        initData();
    }

    private void initData() {
        midCard = getIntent().getStringExtra("idcard");
        mName = getIntent().getStringExtra("name");
        mPhone= getIntent().getStringExtra("phone");

        // Pre-fills only when an id card was passed; otherwise the field keeps its layout content.
        if (!TextUtils.isEmpty(midCard)){
            edUser.setText(midCard);
        }
    }

    private void initView() {
        setTopTitle("登陆");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void init() {
        NetComponent component = BaseApplication.get(this).getNetComponent();
        DaggerGjjLoginComponent.builder()
                .netComponent(component)
                .gjjLoginModule(new GjjLoginModule(new MyHttps()))
                .build()
                .inject(this);

    }

    @OnClick({R.id.tv_login, R.id.tv_regis})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                Login();
                break;
            case R.id.tv_regis:
                Intent intent = new Intent(this, GjjRegisActivity.class);
                // Forwards the values from the launching intent, not what is typed in the fields,
                // and any of them may be null.
                intent.putExtra("idcard",midCard);
                intent.putExtra("name",mName);
                intent.putExtra("phone",mPhone);
                startActivity(intent);
                break;
        }
    }

    /**
     * Validates the id card and then the password, showing a toast for the first empty one, so an
     * empty form reports only the id card. Only when both are non-empty does it show the loading
     * dialog and call the presenter, whose reply arrives in MyHttps.
     */
    private void Login() {
        String mid = edUser.getText().toString();
        String mpwd = edPwd.getText().toString();

        if (TextUtils.isEmpty(mid)){
            MyUtils.showCenterToast(GjjLoginActivity.this,"身份证号不能为空");
            return;
        }
        if (TextUtils.isEmpty(mpwd)){
            MyUtils.showCenterToast(GjjLoginActivity.this,"密码不能为空");
            return;
        }
        showDialog("加载中...");
        presenter.toLogin(this,mid,mpwd);

    }

    private class MyHttps implements GjjLoginContract.View{

        @Override
        public void upLoginSuccess(GjjLoginBean bean) {
            dismissDialog();
            // Shared static state: later screens read the login result from here rather than from
            // the intent.
            GlobalVarible.GjjUserInfo = bean;
            Intent intent = new Intent(GjjLoginActivity.this,GjjSelectActivity.class);
            // This activity is not finished, so it stays on the stack beneath the next screen.
            startActivity(intent);
        }

        @Override
        public void getFailure(String error) {
            dismissDialog();
            // The presenter's error text is shown as is.
            MyUtils.showCenterToast(GjjLoginActivity.this,error);

        }
    }
}
