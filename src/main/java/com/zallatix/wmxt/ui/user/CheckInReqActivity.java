/*
 * Shows the check-in request layout on the BaseActivity frame: onCreate sets the content view,
 * binds views, then calls init, initdata, initView and initWidget in that fixed order.
 */
package com.zallatix.wmxt.ui.user;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;

public class CheckInReqActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_checkinreq);
        ButterKnife.bind(this);
        init();
        initdata();
        initView();
        initWidget();
    }

    private void initWidget() {

    }

    private void initView() {

    }

    private void initdata() {

    }

    private void init() {


    }

}
