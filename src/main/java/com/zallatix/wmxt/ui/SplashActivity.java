package com.zallatix.wmxt.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerSplashComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.SplashModule;
import com.zallatix.wmxt.business.mvp.contract.SplashContract;
import com.zallatix.wmxt.business.mvp.present.SplashPresenter;
import com.zallatix.wmxt.data.Constants;
import com.zallatix.wmxt.model.GetAdvBannerItemListBean;
import com.zallatix.wmxt.utils.SpUtils;
import com.zallatix.wmxt.utils.StringUtils;
import com.zallatix.wmxt.view.SplashProtocalNewDialog;

import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * The launcher. On first start it asks the server whether the privacy policy must be shown
 * (config "ysxy"); if so the user has to accept it in SplashProtocalNewDialog, and the consent is
 * kept under Constants.PRIVACYAGREEMENT (push and the translucent status bar wait for it).
 * Declining closes the app. Then the splash advert is shown for a few seconds (skippable) and
 * WMXTMainActivity opens.
 */
public class SplashActivity extends BaseActivity implements SplashContract.View {
    /**
     * Advert area code and place of the splash advert (the home popup uses "app.popup").
     */
    private static final String AD_AREA = "429004";
    private static final String AD_PLACE = "app.splash";
    private static final int AD_SECONDS = 3;

    @Inject
    SplashPresenter presenter;

    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    private final Handler handler = new Handler();
    private boolean mainOpened = false;
    private int secondsLeft = AD_SECONDS;

    private final Runnable countDown = new Runnable() {
        @Override
        public void run() {
            secondsLeft--;
            if (secondsLeft <= 0) {
                goMain();
            } else {
                tvSkip.setText("跳过 " + secondsLeft);
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IshowTitle();
        initView();
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        DaggerSplashComponent.builder()
                .netComponent(netComponent)
                .splashModule(new SplashModule(this))
                .build()
                .inject(this);

        if (hasConsent()) {
            loadAd();
        } else {
            presenter.getYsxyInfo(this, "ysxy");
        }
    }

    private void initView() {
        setContentLayout(R.layout.activity_splash);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_skip)
    public void onViewClicked() {
        goMain();
    }

    private boolean hasConsent() {
        return !StringUtils.isEmpty(SpUtils.gethomeString(this, Constants.PRIVACYAGREEMENT, ""));
    }

    private void loadAd() {
        presenter.toGetAdvBannerItemList(this, AD_AREA, AD_PLACE);
    }

    @Override
    public void ysxyResult(String v) {
        if (isShow(v)) {
            showProtocol();
        } else {
            // The server switched the policy popup off: nothing to accept.
            loadAd();
        }
    }

    @Override
    public void hdfxResult(String v) {
    }

    /**
     * The config value is JSON such as {"isShow":1}; anything unreadable counts as "show".
     */
    private boolean isShow(String value) {
        try {
            return new JSONObject(value).optInt("isShow", 1) == 1;
        } catch (Exception e) {
            return true;
        }
    }

    private void showProtocol() {
        final SplashProtocalNewDialog dialog = new SplashProtocalNewDialog(this, 6, "隐私政策",
                new SplashProtocalNewDialog.CommonDialogClickListener() {
                    @Override
                    public void OnCommonDialogClickOk() {
                        SpUtils.puthomeString(SplashActivity.this, Constants.PRIVACYAGREEMENT, "1");
                        loadAd();
                    }

                    @Override
                    public void OnCommonDialogClickCancel() {
                        finish();
                    }
                });
        // A popup needs the window token, which exists only once the window is attached.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    dialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                }
            }
        });
    }

    @Override
    public void upGetAdvBannerItemListSuccess(ArrayList<GetAdvBannerItemListBean> list) {
        if (list == null || list.isEmpty() || StringUtils.isEmpty(list.get(0).getPath())) {
            goMain();
            return;
        }
        ivAd.setVisibility(View.VISIBLE);
        Glide.with(this).load(list.get(0).getPath()).into(ivAd);
        secondsLeft = AD_SECONDS;
        tvSkip.setText("跳过 " + secondsLeft);
        tvSkip.setVisibility(View.VISIBLE);
        handler.postDelayed(countDown, 1000);
    }

    @Override
    public void getFailure(String msg) {
        goMain();
    }

    private void goMain() {
        if (mainOpened || isFinishing()) {
            return;
        }
        mainOpened = true;
        handler.removeCallbacks(countDown);
        Intent intent = new Intent(this, WMXTMainActivity.class);
        // A link the app was opened with (e.g. a voting page) is handed on to the main screen.
        String url = getIntent().getStringExtra("url");
        if (!StringUtils.isEmpty(url)) {
            intent.putExtra("url", url);
        }
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(countDown);
        super.onDestroy();
    }
}
