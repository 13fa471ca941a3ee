/*
 * Plays short sounds and triggers vibration through one shared instance, which init must create
 * before the static startSound or startVibrator calls are used. The sound pool and vibrator are
 * created on first use and then reused by later calls.
 */
package com.media;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Vibrator;

public class MediaToolManager {

    public Context mContext;
    public static MediaToolManager mMediaToolManager;
    public SoundPool mSoundPool;
    public Vibrator mVibrator;

    private MediaToolManager(Context context) {
        // Only the application context is stored, so the singleton does not hold on to an activity
        // passed in.
        mContext = context.getApplicationContext();
    }

    /**
     * Only the first context's application context is kept; later calls are ignored.
     */
    public static void init(Context context) {
        if (mMediaToolManager == null) {
            mMediaToolManager = new MediaToolManager(context);
        }
    }

    public static void startVibrator(long milliseconds) {
        mMediaToolManager.mStartVibrator(milliseconds);
    }

    public static void startSound(int resID) {
        mMediaToolManager.mStartSound(resID);
    }

    public void mStartSound(int resID) {
        // Below API 21 the legacy constructor is used, otherwise the builder; both allow two
        // streams at once.
        if (mSoundPool == null && Build.VERSION.SDK_INT < 21)
            mSoundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        else if (mSoundPool == null)
            mSoundPool = new SoundPool.Builder().setMaxStreams(2).build();
        // The listener is replaced on each call; a sample plays once at full volume, with no loop
        // and normal rate, only if loading succeeded (status 0).
        mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                if (status == 0) {
                    soundPool.play(sampleId, 1f, 1f, 0, 0, 1);
                }
            }
        });
        // Loading runs asynchronously and each call loads the resource again, so playback starts
        // from the listener.
        mSoundPool.load(mContext, resID, 1);
    }

    public void mStartVibrator(long milliseconds) {
        // A zero duration means one second, so startVibrator(0) vibrates for 1000 ms.
        if (milliseconds == 0) {
            milliseconds = 1000;
        }

        if (mVibrator == null) {
            if (mContext instanceof Activity) {
                mVibrator = (Vibrator) ((Activity) mContext).getApplication().getSystemService(Service.VIBRATOR_SERVICE);
            } else {
                mVibrator = (Vibrator) mContext.getSystemService(Service.VIBRATOR_SERVICE);
            }
        }
        mVibrator.vibrate(milliseconds);
    }

}
