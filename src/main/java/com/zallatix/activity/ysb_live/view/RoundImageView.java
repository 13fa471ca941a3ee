/*
 * Clips the ImageView's own drawing to a rounded rectangle rebuilt from the view's size at every
 * draw.
 */
package com.zallatix.activity.ysb_live.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose picture is clipped to rounded corners (4 dp radius).
 */
public class RoundImageView extends ImageView {
	private final Path mPath = new Path();
	private final RectF mRect = new RectF();
	private float mRadius;

	public RoundImageView(Context context) {
		this(context, null);
	}

	public RoundImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// 4 dp in pixels: on a screen of density 3 the radius is 12 px.
		mRadius = 4 * context.getResources().getDisplayMetrics().density;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Rebuilt on each draw from the current size, so a resized view keeps its corners at its
		// new edges; path and rect are reused fields, so onDraw allocates nothing.
		mPath.reset();
		mRect.set(0, 0, getWidth(), getHeight());
		mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
		int save = canvas.save();
		canvas.clipPath(mPath);
		super.onDraw(canvas);
		// Restoring to the saved count drops the clip, so drawing after this view's content is not
		// clipped.
		canvas.restoreToCount(save);
	}
}
