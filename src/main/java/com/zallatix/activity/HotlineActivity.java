/*
 * Shows a hotline screen titled with the "name" extra, offering a register action and a query
 * action. Each action has a row and a button, and both lead to the same next screen. The "info"
 * extra is passed unchanged to CheckInReqActivity or AppealActivity, and the back icon closes the
 * screen.
 */
package com.zallatix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallatix.R;
import com.zallatix.util.StatusBarUtil;
import com.zallatix.util.ViewFactory;

public class HotlineActivity extends NRBBaseAty
{

    private String infoUrl;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        StatusBarUtil.setStatusBarColor(this,R.color.hotline_statusbar_color);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotline_layout);
        // Both extras may be null if the launching intent omits them; infoUrl is then forwarded as
        // null and the title is set to null text.
        infoUrl = getIntent().getStringExtra("info");
        name = getIntent().getStringExtra("name");

        RelativeLayout registerLayout = (RelativeLayout) findViewById(R.id.layout_register);
        RelativeLayout queryLayout = (RelativeLayout) findViewById(R.id.layout_query);

        Button registerButton = (Button) findViewById(R.id.btn_register);
        Button queryButton = (Button) findViewById(R.id.btn_query);
        ImageView back = (ImageView) findViewById(R.id.img_back);
        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setText(name);

        // The back icon is tinted with all four colour arguments at 255.
        ViewFactory.setIconColor(back, 255, 255, 255, 255);

        // All five views use this activity as their listener, so every tap is handled in onClick.
        queryLayout.setOnClickListener(this);
        registerLayout.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        queryButton.setOnClickListener(this);
        back.setOnClickListener(this);

    }

    @Override
    public void onClick(View v)
    {
        // The base class handles the click first, then the switch picks a destination by view id.
        super.onClick(v);
        Intent intent = new Intent();
        switch (v.getId())
        {
            // The row and its button share a case, so a tap on either one opens the same screen.
            case R.id.layout_register:
            case R.id.btn_register:
                intent.putExtra("info", infoUrl);
                intent.setClass(HotlineActivity.this,
                        CheckInReqActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_query:
            case R.id.btn_query:
                intent.putExtra("info", infoUrl);
                intent.setClass(HotlineActivity.this,
                        AppealActivity.class);
                startActivity(intent);
                break;
            case R.id.img_back:
                // Back finishes the activity instead of starting a new screen, returning to
                // whatever launched it.
                finish();
                break;
        }
    }
}
