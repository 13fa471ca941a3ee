/*
 * Shows one notice's title, content and date, read from the title, content and date string extras,
 * and closes when the top-left button is tapped.
 */
package com.zallatix.wmxt.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;

public class StopListDetailActivity extends BaseActivity {

    TextView tvTitle;
    TextView tvContent;
    TextView tvDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_stoplist_detail);
        ButterKnife.bind(this);
        // Runs after the layout is set and ButterKnife.bind has run, since it writes into the
        // three text views; getStringExtra returns null for a missing key, and TextView shows null
        // as empty text.
        initData();
        initView();
    }

    private void initView() {
        setTopTitle("停水通知");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StopListDetailActivity.this.finish();
            }
        });

    }

    private void initData() {
        String title = getIntent().getStringExtra("title");
        String content = getIntent().getStringExtra("content");
        String date = getIntent().getStringExtra("date");
        tvTitle.setText(title);
        tvContent.setText(content);
        tvDate.setText(date);

    }
}
