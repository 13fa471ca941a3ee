/*
 * Shows a detail screen whose body text is the "title" intent extra. onCreate sets the layout,
 * binds tvContent, gives the top bar a back button that finishes the activity, and then copies the
 * extra into tvContent.
 */
package com.zallatix.wmxt.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;

/**
 * 详情
 */
public class ContentActivity extends BaseActivity {

    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_content);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        // The extra named "title" becomes the body text, not the header, which stays fixed.
        String title = getIntent().getStringExtra("title");
        tvContent.setText(title);
    }

    private void initView() {
        setTopTitle("详情");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
