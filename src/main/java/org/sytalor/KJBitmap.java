package org.sytalor;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads images from URLs into ImageViews through Glide.
 */
public class KJBitmap {

    /**
     * Shows the image at url in imageView; a null or empty url clears it. The load is tied to
     * the application context, so it is safe from adapters of finished screens, and it does not
     * fade in (round image views cannot draw Glide's cross-fade).
     */
    public void display(ImageView imageView, String url) {
        if (imageView == null) {
            return;
        }
        Glide.with(imageView.getContext().getApplicationContext())
                .load(url)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * Shows an advertising or icon image; loaded the same way as display(ImageView, String).
     */
    public void displayAd(ImageView imageView, String url) {
        display(imageView, url);
    }
}
