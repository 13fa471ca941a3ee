package org.sytalor;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Loads images from URLs into ImageViews through Glide.
 */
public class KJBitmap {

    /** The last url asked for each view shown as a background: a row reused for another item shows that item's image. */
    private static final java.util.Map<View, String> latest = new java.util.WeakHashMap<>();

    /**
     * Shows the image at url in view (an ImageView's image, any other view's background). The load is tied to
     * the application context, so it is safe from adapters of finished screens, and it does not
     * fade in (round image views cannot draw Glide's cross-fade).
     */
    public void display(final View view, String url) {
        if (view == null) {
            return;
        }
        if (view instanceof ImageView) {
            Glide.with(view.getContext().getApplicationContext())
                    .load(url)
                    .dontAnimate()
                    .into((ImageView) view);
            return;
        }
        // Any other view shows the image as its background.
        latest.put(view, url);
        Glide.with(view.getContext().getApplicationContext())
                .load(url)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (latest.get(view) != url) return;
                        view.setBackgroundDrawable(new BitmapDrawable(view.getResources(), resource));
                    }
                });
    }

    /**
     * Shows an advertising or icon image; loaded the same way as display(ImageView, String).
     */
    public void displayAd(ImageView imageView, String url) {
        display(imageView, url);
    }
}
