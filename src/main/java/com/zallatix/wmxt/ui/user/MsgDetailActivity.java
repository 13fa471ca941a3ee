package com.zallatix.wmxt.ui.user;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.utils.DisplayUtil;

/**
 * One credit platform message, opened from MsgListActivity with the extras "title" (the message
 * type), "content" and "date". Nothing is requested; the views are built in code.
 */
public class MsgDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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

        ScrollView scrollView = new ScrollView(this);
        scrollView.setBackgroundColor(Color.WHITE);
        scrollView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout body = new LinearLayout(this);
        body.setOrientation(LinearLayout.VERTICAL);
        int pad = DisplayUtil.dip2px(this, 15);
        body.setPadding(pad, pad, pad, pad);
        scrollView.addView(body, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView tvTitle = text(title, 17, "#333333");
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        body.addView(tvTitle);
        TextView tvDate = text(date, 13, "#999999");
        LinearLayout.LayoutParams dateLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dateLp.topMargin = DisplayUtil.dip2px(this, 8);
        body.addView(tvDate, dateLp);
        TextView tvContent = text(content, 15, "#666666");
        tvContent.setLineSpacing(DisplayUtil.dip2px(this, 4), 1.0f);
        LinearLayout.LayoutParams contentLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        contentLp.topMargin = DisplayUtil.dip2px(this, 15);
        body.addView(tvContent, contentLp);

        setContentLayout(scrollView);
    }

    private TextView text(String value, int sp, String color) {
        TextView tv = new TextView(this);
        tv.setText(value == null ? "" : value);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(Color.parseColor(color));
        return tv;
    }
}
