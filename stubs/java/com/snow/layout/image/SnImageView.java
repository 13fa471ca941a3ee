/* Stand-in for the SnImageView of com.snow.layout (not served by Maven Central): only what this app calls. */
package com.snow.layout.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView drawn with rounded corners (a tenth of its shorter side). */
public class SnImageView extends ImageView {

    private final Path mClip = new Path();
    private final RectF mBounds = new RectF();

    public SnImageView(Context context) {
        super(context);
    }

    public SnImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SnImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 10f;
        mBounds.set(0, 0, getWidth(), getHeight());
        mClip.reset();
        mClip.addRoundRect(mBounds, radius, radius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
