/*
 * Hosts GjjUserInfoFragment, loads the account record for the id card passed in the intent, and
 * hands it to the fragment through GlobalVarible. onCreate wires the presenter with Dagger, sets
 * the title and back button, adds the fragment, then starts the request. The inner MyHttps
 * receives the reply, stores it in GlobalVarible.GjjUserInfoCard and calls the fragment's
 * updateUI. The presenter must be injected before showGjjDialog runs, which is why init comes
 * first.
 */
package com.zallatix.wmxt.ui.gjj;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerGJJHomeComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.GJJHomeModule;
import com.zallatix.wmxt.business.mvp.contract.GJJHomeContract;
import com.zallatix.wmxt.business.mvp.present.GJJHomePresenter;
import com.zallatix.wmxt.data.GlobalVarible;
import com.zallatix.wmxt.model.gjj.GJJHomeBean;
import com.zallatix.wmxt.ui.fragment.gjj.GjjUserInfoFragment;
import com.zallatix.wmxt.utils.MyUtils;

import javax.inject.Inject;

public class GJJHomeActivity extends BaseActivity {


    @Inject
    GJJHomePresenter presenter;
    /**
     * Created with the activity and reused; SwithFragment and MyHttps both refer to this single
     * instance.
     */
    private GjjUserInfoFragment fragment = new GjjUserInfoFragment();
    /**
     * Last fragment passed to SwithFragment, hidden when another one is shown.
     */
    private Fragment cacheFragment;
    /**
     * Read by GjjUserInfoFragment when it opens the login screen.
     */
    public String mIdCard;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_gjj_home);
        ButterKnife.bind(this);
        init();
        initView();
        initFragement();

        // Runs last because it needs the injected presenter and sends its reply to the fragment
        // added just above.
        showGjjDialog();
    }

    private void init() {
        NetComponent component = BaseApplication.get(this).getNetComponent();
        DaggerGJJHomeComponent.builder()
                .netComponent(component)
                .gJJHomeModule(new GJJHomeModule(new MyHttps()))
                .build()
                .inject(this);

    }

    private void showGjjDialog() {
        showDialog("加载中...");
        // The extra key here is "idCard" with a capital C, while the login and registration
        // intents use "idcard".
        mIdCard = getIntent().getStringExtra("idCard");

        presenter.toWrap(this,mIdCard);
    }

    private class MyHttps implements GJJHomeContract.View{

        /**
         * Closes the loading dialog first, so it goes away even when the bean is null and the
         * screen is left unchanged.
         */
        @Override
        public void upWrapSuccess(GJJHomeBean bean) {
            dismissDialog();

            if (bean == null){
                return;
            }

            // Stored in the shared static field before updateUI because the fragment reads it from
            // there, not from an argument.
            GlobalVarible.GjjUserInfoCard = bean;
            fragment.updateUI(true);
        }

        @Override
        public void getFailure(String error) {
            dismissDialog();
            MyUtils.showCenterToast(GJJHomeActivity.this,error);
        }
    }

    private void initFragement(){
        FragmentTransaction transaction = SwithFragment(fragment, GJJHomeActivity.this, R.id.fl_container);
        // commitAllowingStateLoss commits even after the activity state has been saved, at the
        // cost of losing this change if that saved state is restored.
        transaction.commitAllowingStateLoss();

    }



    private void initView() {
        setTopTitle("个人信息");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Builds, but does not commit, a transaction that shows fragment in idResources and hides the
     * previous one. On the first call the fragment is not added and cacheFragment is null, so it
     * is only added under its class name; a later call for an already added fragment hides
     * cacheFragment and shows it. Either way fragment becomes cacheFragment.
     */
    public FragmentTransaction SwithFragment(Fragment fragment, FragmentActivity fma, int idResources) {
        FragmentTransaction transaction = fma.getSupportFragmentManager().beginTransaction();

        if (!fragment.isAdded()) { // 如果当前fragment未被添加，则添加到Fragment管理器中
            if (cacheFragment != null){
                transaction.hide(cacheFragment);
            }
            transaction.add(idResources, fragment, fragment.getClass().getName());
        } else {
            transaction.hide(cacheFragment).show(fragment);
        }
        cacheFragment = fragment;
        return transaction;
    }
}
