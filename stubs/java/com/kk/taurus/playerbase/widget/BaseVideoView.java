/* Stand-in for the PlayerBase library (com.kk.taurus.playerbase, not served by Maven Central): only what this app calls. */
package com.kk.taurus.playerbase.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.BundlePool;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.provider.BaseDataProvider;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;

/**
 * Plays a DataSource with Android's VideoView. A data provider, when set, turns the DataSource
 * into the one to play. Controls: a top bar (back, title), a bottom bar (play/pause, full-screen
 * toggle) and a retry line on errors; their requests go to the OnVideoViewEventHandler.
 */
public class BaseVideoView extends FrameLayout {

    /**
     * Builds its own back, title, play/pause, full-screen and retry controls over the VideoView
     * and shows or hides two of them from ReceiverGroup flags, whereas PlayerBase's own
     * BaseVideoView draws no controls of its own and shows only the cover views of the receivers
     * in its ReceiverGroup.
     */
    private final VideoView mVideoView;
    private final LinearLayout mTopBar;
    private final TextView mTitleView;
    private final TextView mPlayPause;
    private final TextView mScreenSwitch;
    private final TextView mRetry;
    private OnPlayerEventListener mPlayerEventListener;
    private OnVideoViewEventHandler mEventHandler;
    private ReceiverGroup mReceiverGroup;
    private BaseDataProvider mDataProvider;
    private DataSource mPlaying;
    private boolean mStartRequested;
    private boolean mPausedWhilePlaying;

    public BaseVideoView(Context context) {
        this(context, null);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xff000000);
        mVideoView = new VideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mRetry.setVisibility(GONE);
                playerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PREPARED);
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mPlayPause.setText("播放");
                playerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE);
                assist(OnVideoViewEventHandler.EVENT_STOP);
            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                showError();
                return true;
            }
        });

        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        mTopBar = new LinearLayout(context);
        mTopBar.setGravity(Gravity.CENTER_VERTICAL);
        mTopBar.setBackgroundColor(0x66000000);
        TextView back = control("返回", pad);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                assist(OnVideoViewEventHandler.EVENT_BACK);
            }
        });
        mTitleView = control("", pad);
        mTopBar.addView(back);
        mTopBar.addView(mTitleView);
        mTopBar.setVisibility(GONE);
        addView(mTopBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        LinearLayout bottomBar = new LinearLayout(context);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.setBackgroundColor(0x66000000);
        mPlayPause = control("播放", pad);
        mPlayPause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mVideoView.isPlaying()) {
                    pause();
                } else {
                    start();
                }
            }
        });
        mScreenSwitch = control("全屏", pad);
        mScreenSwitch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                assist(OnVideoViewEventHandler.EVENT_TOGGLE_SCREEN);
            }
        });
        mScreenSwitch.setVisibility(GONE);
        bottomBar.addView(mPlayPause, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        bottomBar.addView(mScreenSwitch);
        addView(bottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        mRetry = control("播放失败，点击重试", pad);
        mRetry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mRetry.setVisibility(GONE);
                assist(OnVideoViewEventHandler.EVENT_RETRY);
            }
        });
        mRetry.setVisibility(GONE);
        addView(mRetry, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private TextView control(String text, int pad) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(0xffffffff);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    public void setOnPlayerEventListener(OnPlayerEventListener listener) {
        mPlayerEventListener = listener;
    }

    public void setEventHandler(OnVideoViewEventHandler handler) {
        mEventHandler = handler;
    }

    /** Shows the controls that the group's settings turn on. */
    public void setReceiverGroup(ReceiverGroup receiverGroup) {
        // The stub only reads two flags here: the top bar is off by default and the full-screen
        // toggle is on by default, and a null group hides both. PlayerBase instead attaches the
        // group's receivers to the view.
        mReceiverGroup = receiverGroup;
        boolean top = receiverGroup != null && receiverGroup.getGroupValue().getBoolean("controller_top_enable", false);
        boolean screenSwitch = receiverGroup != null && receiverGroup.getGroupValue().getBoolean("screen_switch_enable", true);
        mTopBar.setVisibility(top ? VISIBLE : GONE);
        mScreenSwitch.setVisibility(screenSwitch ? VISIBLE : GONE);
    }

    public void setDataProvider(BaseDataProvider provider) {
        if (mDataProvider != null) {
            mDataProvider.setOnProviderListener(null);
        }
        mDataProvider = provider;
        if (provider != null) {
            provider.setOnProviderListener(new BaseDataProvider.OnProviderListener() {
                @Override
                public void onProviderDataStart() {
                    mRetry.setVisibility(GONE);
                }

                @Override
                public void onProviderDataSuccess(DataSource dataSource) {
                    play(dataSource);
                }

                @Override
                public void onProviderError(Exception e) {
                    showError();
                }
            });
        }
    }

    /** With a data provider, the provider decides what is played; otherwise dataSource is played. */
    public void setDataSource(DataSource dataSource) {
        if (mDataProvider != null) {
            mDataProvider.handleSourceData(dataSource);
        } else {
            play(dataSource);
        }
    }

    private void play(DataSource dataSource) {
        mPlaying = dataSource;
        mTitleView.setText(dataSource.getTitle() == null ? "" : dataSource.getTitle());
        if (dataSource.getData() == null) {
            showError();
            return;
        }
        mVideoView.setVideoURI(Uri.parse(dataSource.getData()));
        playerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET);
        if (mStartRequested) {
            mVideoView.start();
        }
    }

    public DataSource getDataSource() {
        return mPlaying;
    }

    public void start() {
        mStartRequested = true;
        if (mPlaying != null) {
            mVideoView.start();
            mPlayPause.setText("暂停");
        }
    }

    public boolean isPlaying() {
        return mVideoView.isPlaying();
    }

    public void pause() {
        mPausedWhilePlaying = mVideoView.isPlaying();
        mVideoView.pause();
        mPlayPause.setText("播放");
    }

    /** Goes on playing when pause() stopped it while it played. */
    public void resume() {
        if (mPausedWhilePlaying) {
            mPausedWhilePlaying = false;
            start();
        }
    }

    public void stop() {
        mStartRequested = false;
        mVideoView.pause();
        mVideoView.seekTo(0);
        mPlayPause.setText("播放");
    }

    public void stopPlayback() {
        mStartRequested = false;
        mVideoView.stopPlayback();
        if (mDataProvider != null) {
            mDataProvider.destroy();
        }
    }

    private void showError() {
        mRetry.setVisibility(VISIBLE);
        playerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_ERROR);
    }

    private void playerEvent(int code) {
        if (mPlayerEventListener != null) {
            mPlayerEventListener.onPlayerEvent(code, BundlePool.obtain());
        }
    }

    private void assist(int code) {
        if (mEventHandler != null) {
            mEventHandler.onAssistHandle(this, code, BundlePool.obtain());
        }
    }
}
