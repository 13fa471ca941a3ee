/*
 * Plays one video URL from the intent extras "url" and "title" in a BaseVideoView, starting in
 * landscape. initPlay sets flags on the receiver group and installs a data provider that ignores
 * the requested source and always supplies the intent URL; setDataSource followed by start
 * triggers it. isLandscape follows the current orientation and is updated in
 * onConfigurationChanged, which resizes the view and writes the flag back to the receiver group.
 * Back and event code -100 rotate to portrait when in landscape and close the screen otherwise,
 * and lifecycle methods pause, resume and stop playback.
 */
package com.zallatix.activity.ysb_live;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Window;
import android.widget.RelativeLayout;

import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.BundlePool;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.provider.BaseDataProvider;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.zallatix.R;
import com.zallatix.activity.ysb_live.play.ReceiverGroupManager;
import com.zallatix.activity.ysb_live.util.PUtil;

public class LivePlaybackActivity extends FragmentActivity implements OnPlayerEventListener {

    private BaseVideoView mVideoView;
    private ReceiverGroup mReceiverGroup;
    private long mDataSourceId;

    private boolean isLandscape;
    private int margin;
    private String query_url;
    private String query_title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Landscape is requested before the layout is set, so the first layout and isLandscape in
        // initPlay can see it.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        query_url = getIntent().getStringExtra("url");
        query_title = getIntent().getStringExtra("title");
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.live_ysb_activity_live_playback);
        margin = dip2px(this, 2f);
        mVideoView = (BaseVideoView) findViewById(R.id.videoView);
        initPlay();
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel: 2 dp at density 1.5 gives (int)(3 +
     * 0.5) = 3, and at density 3.0 gives 6.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private void initPlay() {
        // Sizes the view before playback starts, matching the orientation the activity starts in.
        isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        updateVideo(isLandscape);
        mVideoView.setOnPlayerEventListener(this);
        mVideoView.setEventHandler(mOnEventAssistHandler);
        mReceiverGroup = ReceiverGroupManager.get().getReceiverGroup(this, null);
        mReceiverGroup.getGroupValue().putBoolean("network_resource", true);
        mReceiverGroup.getGroupValue().putBoolean("controller_top_enable", true);
        mReceiverGroup.getGroupValue().putBoolean("is_has_next", false);
        mReceiverGroup.getGroupValue().putBoolean("screen_switch_enable", false);
        mReceiverGroup.getGroupValue().putBoolean("isLandscape", isLandscape);
        mVideoView.setReceiverGroup(mReceiverGroup);
        // Whatever source is set, the provider builds a new DataSource from query_url and
        // query_title and reports it as loaded.
        mVideoView.setDataProvider(new BaseDataProvider() {
            @Override
            public void handleSourceData(DataSource dataSource) {
                /**这里是直接播放url，一些本地数据需要处理**/
                DataSource data = new DataSource();
                onProviderDataStart();
                data.setData(query_url);
                data.setTitle(query_title);
                // The source goes into a pooled Bundle under "serializable_data" for
                // onProviderMediaDataSuccess.
                Bundle bundle = BundlePool.obtain();
                bundle.putSerializable("serializable_data", data);
                onProviderMediaDataSuccess(bundle);
            }
            @Override
            public void cancel() {}
            @Override
            public void destroy() {}
        });
        // Only the id is set here, starting at 0; the provider above supplies the URL.
        mVideoView.setDataSource(generatorDataSource(mDataSourceId));
        mVideoView.start();
    }


    private DataSource generatorDataSource(long id) {
        DataSource dataSource = new DataSource();
        dataSource.setId(id);
        return dataSource;
    }

    /**
     * Full screen uses -1 (MATCH_PARENT) in both directions with no margins. Otherwise the width
     * is the screen width minus both margins, with a 16:9 height: a 1080 px screen with a 6 px
     * margin gives 1068 x 600.
     */
    private void updateVideo(boolean isFullScreen) {
        // The cast needs the video view's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mVideoView.getLayoutParams();
        if (isFullScreen) {
            layoutParams.width = -1;
            layoutParams.height = -1;
            layoutParams.setMargins(0, 0, 0, 0);
        } else {
            layoutParams.width = PUtil.getScreenW(this) - margin * 2;
            layoutParams.height = layoutParams.width * 9 / 16;
            layoutParams.setMargins(margin, margin, margin, margin);
        }
        mVideoView.setLayoutParams(layoutParams);
    }

    private OnVideoViewEventHandler mOnEventAssistHandler = new OnVideoViewEventHandler() {
        @Override
        public void onAssistHandle(BaseVideoView assist, int eventCode, Bundle bundle) {
            super.onAssistHandle(assist, eventCode, bundle);
            switch (eventCode) {
                // Bumps the id and restarts; because the provider ignores the id, the same URL
                // plays again.
                case -106:
                    mDataSourceId++;
                    mVideoView.setDataSource(generatorDataSource(mDataSourceId));
                    mVideoView.start();
                    break;
                // In landscape this rotates to portrait; in portrait it closes the activity.
                case -100:
                    if (isLandscape) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }else {
                        finish();
                    }
                    break;
                // Flips the requested orientation; isLandscape changes later in
                // onConfigurationChanged.
                case -104:
                    setRequestedOrientation(isLandscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    break;
                case -111:
                    mVideoView.stop();
                    break;
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        mVideoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideoView.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVideoView.stopPlayback();
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {}


    @Override
    public void onBackPressed() {
        // Back in landscape only rotates to portrait; the activity closes on the next back press.
        if (isLandscape) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.i("@@@", "onConfigurationChanged" + System.currentTimeMillis());
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isLandscape = true;
            updateVideo(true);
        } else {
            isLandscape = false;
            updateVideo(false);
        }
        // Receivers in the group read the orientation from this shared value, so it is updated
        // after every change.
        mReceiverGroup.getGroupValue().putBoolean("isLandscape", isLandscape);

    }
}
