/*
 * Holds a copy of the viewfinder rectangle in centerRect and repaints from it. setCenterRect
 * stores the copy and posts a redraw, and onDraw paints around it in a fixed order: four
 * translucent bands, then a white outline, then two bars at each corner. All three paints are
 * configured once in the constructor and reused on every draw.
 */
package com.zallatix.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * 盖在相机预览上的遮罩：中间取景框以外涂半透明黑色，取景框画白边和四角的绿色角标。
 * 没设取景框时什么也不画。
 */
public class MaskView extends View {

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Rect centerRect = null;

    public MaskView(Context context) {
        this(context, null);
    }

    public MaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // ARGB colour with alpha 0x99, so the preview still shows through the dark bands.
        maskPaint.setColor(0x99000000);
        maskPaint.setStyle(Paint.Style.FILL);
        borderPaint.setColor(0xFFFFFFFF);
        borderPaint.setStyle(Paint.Style.STROKE);
        // The border is one density unit wide but never below 1 px, so at density 0.75 it still
        // draws 1 px.
        borderPaint.setStrokeWidth(Math.max(1, density));
        cornerPaint.setColor(0xFF00CC66);
        cornerPaint.setStyle(Paint.Style.FILL);
    }

    /** 设置取景框（屏幕坐标）并重绘；可在任意线程调用。 */
    public void setCenterRect(Rect r) {
        // The rectangle is copied so that later changes to the caller's Rect cannot move the frame
        // without a redraw.
        this.centerRect = r == null ? null : new Rect(r);
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The field is read once into a local, so a setCenterRect from another thread cannot swap
        // the rectangle partway through a draw.
        Rect r = centerRect;
        if (r == null) {
            return;
        }
        int w = getWidth();
        int h = getHeight();
        // 上、下、左、右四块遮罩
        canvas.drawRect(0, 0, w, r.top, maskPaint);
        // The top and bottom bands span the full width, but the side bands only cover r.top to
        // r.bottom, so no area is painted twice and darkened further.
        canvas.drawRect(0, r.bottom, w, h, maskPaint);
        canvas.drawRect(0, r.top, r.left, r.bottom, maskPaint);
        canvas.drawRect(r.right, r.top, w, r.bottom, maskPaint);
        // The outline is drawn after the bands so it sits on top of them; the stroke is centred on
        // the edge.
        canvas.drawRect(r, borderPaint);

        float density = getResources().getDisplayMetrics().density;
        // Each corner bar is 20 dp long and 4 dp thick, so at density 3 it is 60 by 12 px; the two
        // bars at a corner overlap in a thick-by-thick square.
        float len = 20 * density;
        float thick = 4 * density;
        // 左上
        canvas.drawRect(r.left, r.top, r.left + len, r.top + thick, cornerPaint);
        canvas.drawRect(r.left, r.top, r.left + thick, r.top + len, cornerPaint);
        // 右上
        canvas.drawRect(r.right - len, r.top, r.right, r.top + thick, cornerPaint);
        canvas.drawRect(r.right - thick, r.top, r.right, r.top + len, cornerPaint);
        // 左下
        canvas.drawRect(r.left, r.bottom - thick, r.left + len, r.bottom, cornerPaint);
        canvas.drawRect(r.left, r.bottom - len, r.left + thick, r.bottom, cornerPaint);
        // 右下
        canvas.drawRect(r.right - len, r.bottom - thick, r.right, r.bottom, cornerPaint);
        canvas.drawRect(r.right - thick, r.bottom - len, r.right, r.bottom, cornerPaint);
    }
}
