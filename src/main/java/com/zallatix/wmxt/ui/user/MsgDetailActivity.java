/*
 * Displays a single message's title, date and body taken straight from the launching intent's
 * extras. The only interaction is the back button, which finishes the activity.
 */
package com.zallatix.wmxt.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;

/**
 * One credit platform message, opened from MsgListActivity with the extras "title" (the message
 * type), "content" and "date". Nothing is requested.
 */
public class MsgDetailActivity extends BaseActivity {
    TextView tvTitle;
    TextView tvDate;
    TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_msg_detail);
        ButterKnife.bind(this);
        setTopTitle("消息详情");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        String title = getIntent().getStringExtra("title");
        String content = getIntent().getStringExtra("content");
        String date = getIntent().getStringExtra("date");

        // A missing extra shows as empty text instead of reaching setText as null. For example, an
        // intent carrying only content leaves the title and date blank.
        tvTitle.setText(title == null ? "" : title);
        tvDate.setText(date == null ? "" : date);
        tvContent.setText(content == null ? "" : content);
    }
}
