/*
 * Plays one video in a JZVideoPlayerStandard, taking the video path, a delete flag and an optional
 * thumbnail URL from the starting intent. The right title button opens a CommonDialog, and its
 * OnCommonDialogClickCancel callback returns RESULT_OK with a "delete" extra of "yes" before
 * closing. Back presses go to the player first, and all players are released whenever the activity
 * pauses.
 */
package com.zallatix.wmxt.utils.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.view.CommonDialog;

public class ShowVedioActivity extends BaseActivity {

    @BindView(R.id.videoplayer)
    JZVideoPlayerStandard videoplayer;
    private String videoPath = "";
    private String image = null;
    private String httpimage = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_showvedio);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getbtn_right().setVisibility(View.VISIBLE);
        getbtn_right().setText("删除");
        // The result extra is the only way the caller learns of the deletion; this screen removes
        // no file itself.
        getbtn_right().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CommonDialog(ShowVedioActivity.this, "提示信息", "确定删除这段视频？", "取消", "确定", false, new CommonDialog.CommonDialogClickListener() {
                    @Override
                    public void OnCommonDialogClickCancel() {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("delete", "yes");
                        intent.putExtras(bundle);
                        ShowVedioActivity.this.setResult(Activity.RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void OnCommonDialogClickOk() {

                    }
                }).showAtLocation(ShowVedioActivity.this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);

            }
        });
        // All three extras are read here, after the listeners are attached, so the setup below
        // uses the values the caller passed.
        videoPath = getIntent().getStringExtra("vedio_path");
        image = getIntent().getStringExtra("image");
        httpimage = getIntent().getStringExtra("httpimage");
        // An "image" extra of "0" hides the delete button, making the screen view-only; the extra
        // has to be present because equals is called on it.
        if (image.equals("0")) {
            getbtn_right().setVisibility(View.GONE);

        }

        // The last segment after '/' becomes the player title, e.g. "/sdcard/DCIM/a.mp4" gives
        // "a.mp4"; a path with no slash gives the whole path.
        String[] strinstrings = videoPath.split("\\/");
        // Without an "httpimage" extra the player keeps its own thumbnail; a failed load shows
        // icon_no_content.
        if (httpimage != null) {
            Glide.with(this).load(httpimage).error(R.mipmap.icon_no_content).into(videoplayer.thumbImageView);
        }
        videoplayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        JZVideoPlayerStandard.setVideoImageDisplayType(3);
        videoplayer.setUp(videoPath, JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL, strinstrings[strinstrings.length - 1]);

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // backPress() returns true when the player consumed the press itself, such as leaving
        // fullscreen, and then the activity must not also go back.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing here stops playback as soon as the screen leaves the foreground, not only on
        // destroy.
        JZVideoPlayer.releaseAllVideos();
    }
}
