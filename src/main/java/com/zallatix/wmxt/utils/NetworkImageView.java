/*
 * Image view that loads either a remote URL or a local file path into itself with Glide, with
 * placeholder and error drawables read from XML attributes. setUrl and setPath each clear the
 * other source before loading, so only one source is active. Both run loadImage directly on the
 * main thread and post it to the view from other threads. loadImage returns without loading once
 * the host Activity is destroyed.
 */
package com.zallatix.wmxt.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Looper;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zallatix.wmxt.R;

public class NetworkImageView extends AppCompatImageView {

    protected String url;
    protected String path;
    protected int placeholderResId;
    protected int errorResId;
    protected boolean centerCrop;
    private Context context;

    public NetworkImageView(Context context) {
        this(context, null);
    }

    public NetworkImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetworkImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Missing placeholderResId and errorResId default to 0; centerCrop is read after super, so
        // any XML scaleType is already applied.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NetworkImageView);
        placeholderResId = a.getResourceId(R.styleable.NetworkImageView_placeholderResId, 0);
        errorResId = a.getResourceId(R.styleable.NetworkImageView_errorResId, 0);
        url = a.getString(R.styleable.NetworkImageView_url);
        centerCrop = getScaleType() == ImageView.ScaleType.CENTER_CROP;
        a.recycle();
    }

    public void setUrl(String url) {
        path = null;
        this.url = url;
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            loadImage();
        } else {
            this.post(() -> loadImage());
        }
    }

    public void setPath(String path) {
        String formatted = path;
        if (!path.startsWith("file://") && !path.startsWith("http")) {
            formatted = "file://" + path;
        }
        url = null;
        this.path = formatted;
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            loadImage();
        } else {
            this.post(() -> loadImage());
        }
    }

    protected void loadImage() {
        // Precondition: the view's context must be an Activity, or this cast throws.
        boolean isDestroyed = ((Activity) getContext()).isDestroyed();
        if(isDestroyed){
            return;
        }
        getMeasuredWidth();
        getMeasuredHeight();
        // The URL branch uses Glide's defaults, with no placeholder, error image or cache setting;
        // only the path branch applies them.
        if (url != null) {
            Glide.with(getContext())
                 .load(url)
                 .into(this);
        }
        if (path != null) {
            Glide.with(getContext())
                 .load(path)
                 .placeholder(placeholderResId)
                 .error(errorResId)
                 .diskCacheStrategy(DiskCacheStrategy.ALL)

                 .into(this);
        }
    }
}
