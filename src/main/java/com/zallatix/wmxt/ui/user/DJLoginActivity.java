package com.zallatix.wmxt.ui.user;

import android.os.Bundle;

import com.zallatix.wmxt.ui.web.SystemSettingActivity;

/**
 * Party-building (党建) login page, opened from the home toolbar, MoreDetailActivity and
 * ItemRightMoreAdapter with the portal address (placeholders already filled in) under "path": a
 * web page screen with its own title.
 */
public class DJLoginActivity extends SystemSettingActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (getIntent().getStringExtra("title") == null) {
            getIntent().putExtra("title", "智慧党建");
        }
        super.onCreate(savedInstanceState);
    }
}
