package com.zallatix.wmxt.ui.user;

import android.os.Bundle;
import android.view.View;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.ui.fragment.TrafficFragment;

/**
 * The traffic pages (ride QR code, transit card, bus lines) as a screen of their own, opened from
 * the home "com.zhxt.buscard" zone and the home MoreDialog. It hosts the same TrafficFragment as
 * the main screen's traffic tab.
 */
public class TrafficActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTopTitle("公交出行");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setContentLayout(R.layout.activity_traffic);
        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, new TrafficFragment())
                    .commit();
        }
    }
}
