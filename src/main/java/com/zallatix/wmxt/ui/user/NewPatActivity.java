/*
 * Opens the "随手拍" hub screen, whose four tappable areas lead to publishing, the square, the user's
 * own posts, or a guide page in a web view. onViewClicked is reached through the view-binding
 * class, and the title bar's left button closes the screen.
 */
package com.zallatix.wmxt.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.ui.web.WebviewAty;

public class NewPatActivity extends BaseActivity {


    private boolean isMainCenter = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_newpat);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        setTopTitle("随手拍");
        // getbtn_left comes from BaseActivity; here it only finishes the activity.
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.publish_layout:
                startActivity(new Intent(this, PublishPatActivity.class));
                break;
            case R.id.board_layout:
                startActivity(new Intent(this, SquareActivity.class));
                break;
            case R.id.my_layout:
                startActivity(new Intent(this, MySquareActivity.class));
                break;
            case R.id.intro_layout:
                // WebviewAty receives its page title and address through the "title" and "path"
                // extras.
                Intent intent = new Intent(this, WebviewAty.class);
                intent.putExtra("title", "随手拍攻略");
                intent.putExtra("path", "https://www.helper-app.example/suiShouPai/index.html");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
