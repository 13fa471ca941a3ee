/*
 * Hosts the camera preview and passes surface lifecycle events to the shared CameraInterface.
 * Surface creation may start a parked preview or reopen the camera, and surface loss releases the
 * camera.
 */
package com.zallatix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * 相机预览的 SurfaceView。Surface 建好后补上之前因 Surface 未就绪而推迟的预览（或重新打开被关掉的相机）；Surface 销毁时关闭相机。
 */
public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    private final SurfaceHolder mSurfaceHolder;

    public CameraSurfaceView(Context context) {
        this(context, null);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSurfaceHolder = getHolder();
        mSurfaceHolder.setFormat(android.graphics.PixelFormat.TRANSPARENT);
        mSurfaceHolder.addCallback(this);
    }

    public SurfaceHolder getSurfaceHolder() {
        return mSurfaceHolder;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The view's context is passed as the reopen owner only if it implements
        // CamOpenOverCallback; otherwise null is passed and no reopen happens.
        Object owner = getContext();
        CameraInterface.getInstance().onSurfaceReady(holder,
                owner instanceof CameraInterface.CamOpenOverCallback ? (CameraInterface.CamOpenOverCallback) owner : null);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Each surface loss releases the camera, which also marks it for reopening on the next
        // surfaceCreated.
        CameraInterface.getInstance().doStopCamera();
    }
}
