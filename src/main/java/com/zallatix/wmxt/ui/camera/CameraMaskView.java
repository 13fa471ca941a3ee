/*
 * Draws a translucent mask over the screen that leaves a rectangular window open, puts a line of
 * tip text above that window, and, for mask type 0, draws corner brackets around it. The
 * constructor reads XML attributes in parse, then init works out the window rectangle, the paints
 * and the text baseline once from the display size; onDraw only reads that state. Mask type 0
 * gives an 85.6:54 window, either at the top margin (position 1) or centred; any other type gives
 * a 3:4 window on the bottom edge.
 */
package com.zallatix.wmxt.ui.camera;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.zallatix.wmxt.R;

public class CameraMaskView extends View {
    /**
     * These defaults are overwritten in parse; the tip text falls back to TEXT when the attribute
     * is absent or empty.
     */
    private String mTipText = "";
    private int mTipTextColor = 0;
    private int mTipTextSize = 0;
    private int mTipMargin = 0;
    private Rect mCenterMarkRect = new Rect();

    private int mMaskColor = 0;
    /**
     * A value of 1 places the window mMaskMargin pixels below the top; any other value centres it
     * vertically. Only read when mMaskType is 0.
     */
    private int mMaskPosition = 0;
    /**
     * 0 selects the card-shaped window with corner lines; any other value selects a 3:4 window
     * anchored bottom-left, with mask only above it.
     */
    private int mMaskType = 0;
    private int mMaskMargin = 0;

    private int mLineColor = 0;
    private int mLineWidth;
    private int mLineLength;
    private int mLinePadding = 0;
    private int mLineMargin = 0;

    private Paint linePaint;
    private Paint maskPaint;
    private Paint wordPaint;

    /**
     * Taken from the display metrics in init, not from the measured size of the view, and never
     * updated afterwards, so the layout assumes the view covers the screen.
     */
    private int viewWidth;
    private int viewHeight;
    /**
     * Window size in pixels, set once in init.
     */
    public int rectWidth;
    public int rectHeight;

    private static final String TEXT = "请将证件置于此框内";
    private static final int LINE_WIDTH = 5;
    private static final int LINE_LENGTH = 40;
    private static final int LINE_PADDING = 5;
    private static final int LINE_MARGIN = 10;
    /**
     * Unlike the dp-converted defaults, getDimension returns this fallback unchanged, so it counts
     * as 100 pixels.
     */
    private static final int MASK_MARGIN = 100;

    public CameraMaskView(final Context context, AttributeSet attrs) {
        super(context, attrs);

        // parse must run first because init builds the window and the paints from the attribute
        // values.
        parse(context, attrs);

        init(context);
    }

    private void parse(Context context, AttributeSet attrs) {
        // The recycle call at the end of parse hands this array back to the framework, so no
        // attribute may be read after that point.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CameraMaskView);

        mMaskMargin = (int) ta.getDimension(R.styleable.CameraMaskView_camera_maskMargin, MASK_MARGIN);
        mMaskPosition = ta.getInt(R.styleable.CameraMaskView_camera_maskPosition, 0);
        mMaskType = ta.getInt(R.styleable.CameraMaskView_camera_maskType, 0);
        mMaskColor = ta.getColor(R.styleable.CameraMaskView_camera_maskColor, Color.GRAY);
        // getString yields null when the attribute is not set, hence the null check.
        mTipText = ta.getString(R.styleable.CameraMaskView_camera_tipText);
        if (mTipText == null || mTipText.isEmpty()) {
            mTipText = TEXT;
        }
        mTipTextColor = ta.getColor(R.styleable.CameraMaskView_camera_tipTextColor, Color.WHITE);
        mTipTextSize = (int) ta.getDimension(R.styleable.CameraMaskView_camera_tipTextSize, sp2px(context, 14));
        mTipMargin = (int) ta.getDimension(R.styleable.CameraMaskView_camera_tipTextMargin, dp2px(context, 20));

        mLineColor = ta.getColor(R.styleable.CameraMaskView_camera_lineColor, Color.parseColor("#85d28a"));
        mLineWidth = (int) ta.getDimension(R.styleable.CameraMaskView_camera_lineWidth, dp2px(context, LINE_WIDTH));
        mLineLength = (int) ta.getDimension(R.styleable.CameraMaskView_camera_lineLength, dp2px(context, LINE_LENGTH));
        mLinePadding = (int) ta.getDimension(R.styleable.CameraMaskView_camera_linePadding, dp2px(context, LINE_PADDING));
        mLineMargin = (int) ta.getDimension(R.styleable.CameraMaskView_camera_lineMargin, dp2px(context, LINE_MARGIN));

        ta.recycle();
    }

    private void init(Context context) {
        viewWidth = context.getResources().getDisplayMetrics().widthPixels;
        viewHeight = context.getResources().getDisplayMetrics().heightPixels;

        // The window spans the width less mLineMargin on each side. Example: a display 1080 px
        // wide at density 3 gives 30 px margins and rectWidth 1020; type 0 then gives 1020*54/85.6
        // = 643.46, truncated to 643, while other types give 1020*4/3 = 1360.
        rectWidth = viewWidth - mLineMargin * 2;
        if (mMaskType == 0) {
            rectHeight = (int) (rectWidth * 54 / 85.6);
        } else {
            rectHeight = (rectWidth * 4 / 3);
        }
        if (mMaskType == 0) {
            if (1 == mMaskPosition) {
                mCenterMarkRect.left = (viewWidth - rectWidth) / 2;
                mCenterMarkRect.top = mMaskMargin;
                mCenterMarkRect.right = mCenterMarkRect.left + rectWidth;
                mCenterMarkRect.bottom = mMaskMargin + rectHeight;
            } else {
                mCenterMarkRect.left = (viewWidth - rectWidth) / 2;
                // Example: a display 2340 px tall with rectHeight 643 gives top (2340-643)/2 = 848
                // and bottom 1491.
                mCenterMarkRect.top = (viewHeight - rectHeight) / 2;
                mCenterMarkRect.right = mCenterMarkRect.left + rectWidth;
                mCenterMarkRect.bottom = mCenterMarkRect.top + rectHeight;
            }
        } else {
            // The window hugs the left and bottom edges; right is rectWidth, so a strip
            // 2*mLineMargin wide to its right lies outside it.
            mCenterMarkRect.left = 0;
            mCenterMarkRect.top = viewHeight - rectHeight;
            mCenterMarkRect.right = rectWidth;
            mCenterMarkRect.bottom = mCenterMarkRect.top + rectHeight;
        }

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(mLineColor);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(mLineWidth);
        // Alpha must be set after setColor, because setColor replaces the alpha as well; 0xFF
        // keeps the lines fully opaque.
        linePaint.setAlpha(0xFF);

        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setColor(mMaskColor);
        // 180 of 255, so the mask colour is drawn about 70% opaque and whatever lies beneath shows
        // through dimmed.
        maskPaint.setAlpha(0xB4);

        wordPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wordPaint.setColor(mTipTextColor);
        wordPaint.setTextSize(mTipTextSize);

        // The tip band is mTipTextSize tall and ends mTipMargin above the top of the window.
        rect = new Rect(mCenterMarkRect.left, mCenterMarkRect.top - mTipTextSize - mTipMargin, mCenterMarkRect.right, mCenterMarkRect.top - mTipMargin);
        Paint.FontMetricsInt fontMetrics = wordPaint.getFontMetricsInt();
        // fontMetrics.top is negative, so this centres the glyph box (bottom minus top) inside the
        // band and turns its top into a baseline.
        baseline = rect.top + (rect.bottom - rect.top - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
        // With CENTER alignment, the x passed to drawText is the horizontal middle of the text.
        wordPaint.setTextAlign(Paint.Align.CENTER);
    }

    private Rect rect;
    private int baseline;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The mask is painted as separate rectangles around the window, so the window itself stays
        // unpainted.
        if (mMaskType == 0) {
            if (1 == mMaskPosition) {
                canvas.drawRect(0f, 0f, (float) viewWidth, (float) mMaskMargin, maskPaint);
                // Four strips: a full-width band above, the left and right columns beside the
                // window, and everything below it.
                canvas.drawRect(0f, (float) mMaskMargin, (float) ((viewWidth - rectWidth) / 2), (float) (mMaskMargin + rectHeight), maskPaint);
                canvas.drawRect((float) (viewWidth - ((viewWidth - rectWidth) / 2)), (float) mMaskMargin, (float) viewWidth, (float) (mMaskMargin + rectHeight), maskPaint);
                canvas.drawRect(0f, (float) (mMaskMargin + rectHeight), (float) viewWidth, (float) viewHeight, maskPaint);
            } else {
                int w = mCenterMarkRect.right - mCenterMarkRect.left;
                int h = mCenterMarkRect.bottom - mCenterMarkRect.top;

                canvas.drawRect(0f, 0f, mCenterMarkRect.right + mCenterMarkRect.left / 1f, (viewHeight / 2 - rectHeight / 2) / 1f, maskPaint);
                canvas.drawRect(0f, (float) (viewHeight / 2 - rectHeight / 2), (float) ((viewWidth - rectWidth) / 2), (float) (viewHeight / 2 + rectHeight / 2), maskPaint);
                canvas.drawRect((float) (viewWidth - ((viewWidth - rectWidth) / 2)), (float) (viewHeight / 2 - rectHeight / 2), (float) viewWidth, (float) (viewHeight / 2 + rectHeight / 2), maskPaint);

                canvas.drawRect(0f, (float) ((viewHeight / 2 + rectHeight / 2)), (float) viewWidth, (float) viewHeight, maskPaint);
            }
        } else {
            // Other types only darken the band above the window.
            canvas.drawRect(0f, 0f, (float) viewWidth, (float) mCenterMarkRect.top, maskPaint);
        }

        // The text is drawn after the mask, so the mask does not dim it.
        canvas.drawText(mTipText, rect.centerX(), baseline, wordPaint);

        //draw Line
        if (mMaskType == 0) {

            //                          缩进
//                            ↓                  ↓
//                              ↙————————————— ↘
//                             ｜                 ｜
//                             ｜      身份证     ｜缩进
//                             ｜                 ｜        →  ↓
//                             ｜                 ｜
//                             ｜                 ｜线的宽度    →  ↑
//            缩进   →         ↖________________ ↗
//                               ↑               ↑
//                           缩进 ↑       ↑ 边框缩进

            canvas.drawLine(mCenterMarkRect.left - (float) mLinePadding - (float) mLineWidth / 2, mCenterMarkRect.top - mLinePadding, mCenterMarkRect.left + mLineLength, mCenterMarkRect.top - mLinePadding, linePaint);
            // Each corner is a horizontal and a vertical stroke, mLinePadding outside the window
            // and running mLineLength along it. Strokes are centred on their path, so one of the
            // pair reaches mLineWidth/2 past the other to fill the outer corner square.
            canvas.drawLine(mCenterMarkRect.left - mLinePadding, mCenterMarkRect.top - mLinePadding, mCenterMarkRect.left - mLinePadding, mCenterMarkRect.top + mLineLength, linePaint);

            canvas.drawLine(mCenterMarkRect.right - mLineLength, mCenterMarkRect.top - mLinePadding, mCenterMarkRect.right + (float) mLinePadding + (float) mLineWidth / 2, mCenterMarkRect.top - mLinePadding, linePaint);
            canvas.drawLine(mCenterMarkRect.right + mLinePadding, mCenterMarkRect.top - mLinePadding, mCenterMarkRect.right + mLinePadding, mCenterMarkRect.top + mLineLength, linePaint);

            // For the bottom corners, the vertical stroke on the left and the horizontal stroke on
            // the right carry the mLineWidth/2 extension.
            canvas.drawLine(mCenterMarkRect.left - mLinePadding, mCenterMarkRect.bottom - mLineLength, mCenterMarkRect.left - mLinePadding, mCenterMarkRect.bottom + (float) mLinePadding + (float) mLineWidth / 2, linePaint);
            canvas.drawLine(mCenterMarkRect.left - mLinePadding, mCenterMarkRect.bottom + mLinePadding, mCenterMarkRect.left + mLineLength, mCenterMarkRect.bottom + mLinePadding, linePaint);

            canvas.drawLine(mCenterMarkRect.right - mLineLength, mCenterMarkRect.bottom + mLinePadding, mCenterMarkRect.right + (float) mLinePadding + (float) mLineWidth / 2, mCenterMarkRect.bottom + mLinePadding, linePaint);
            canvas.drawLine(mCenterMarkRect.right + mLinePadding, mCenterMarkRect.bottom - mLineLength, mCenterMarkRect.right + mLinePadding, mCenterMarkRect.bottom + mLinePadding, linePaint);
        }
    }

    /**
     * Returns the field itself, so a caller that changes it moves the window drawn on the next
     * onDraw.
     */
    public Rect getCenterMarkRect() {
        return mCenterMarkRect;
    }

    private int dp2px(Context ctx, float dp) {
        // The cast truncates: 5 dp at density 2.625 is 13.125, which is returned as 13.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, ctx.getResources().getDisplayMetrics()));
    }

    private int sp2px(Context ctx, int sp) {
        // Same conversion in sp units, which also follow the user's font scale.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, ctx.getResources().getDisplayMetrics()));
    }
}
