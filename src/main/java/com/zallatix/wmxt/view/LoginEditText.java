/*
 * The mark lives in the right compound drawable slot, and that slot is the visibility state. init
 * stores the mark and hides it, and the text watcher and focus changes show or hide it.
 * onTouchEvent clears the text only while the slot is filled.
 */
package com.zallatix.wmxt.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * Input field of the login and registration screens with a clear button: while the field has
 * focus and holds text, a clear mark shows at its right end, and tapping it empties the field.
 * A drawableRight set in the layout is used as the mark; otherwise a round grey cross is drawn.
 */
public class LoginEditText extends EditText {

    /**
     * The mark, kept even while hidden; init leaves it non-null.
     */
    private Drawable mClearDrawable;
    /**
     * Last focus state from onFocusChanged. The watcher reads it so text set while unfocused, e.g.
     * from code, does not show the mark.
     */
    private boolean hasFocus;

    public LoginEditText(Context context) {
        this(context, null);
    }

    public LoginEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public LoginEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Index 2 is the right slot (left, top, right, bottom). A drawableRight from the layout is
        // already there when the super constructor returns.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            // 18 dp in pixels, e.g. 54 px at density 3.0.
            int size = (int) (18 * getResources().getDisplayMetrics().density);
            mClearDrawable = new ClearDrawable(size);
        }
        // setCompoundDrawables needs bounds. A layout drawable already has them; a new
        // ClearDrawable starts empty, so it gets its intrinsic square.
        if (mClearDrawable.getBounds().isEmpty()) {
            mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        }
        // Starts hidden until the field has focus and text.
        setClearIconVisible(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Ignored while unfocused; onFocusChanged catches up when focus returns.
                if (hasFocus) {
                    setClearIconVisible(s.length() > 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        this.hasFocus = focused;
        // Losing focus hides the mark; gaining focus shows it only if the field already holds
        // text.
        setClearIconVisible(focused && length() > 0);
    }

    /**
     * A tap released over the mark's area at the right end clears the text.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The right slot is filled only while the mark shows, so a hidden mark never clears text.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int right = getWidth() - getPaddingRight();
            // Hit area runs from the mark's left edge minus the drawable padding to the view's
            // right edge. E.g. width 300, paddingRight 10, mark 54, padding 8: right is 290, left
            // is 228, so x from 228 to 300 clears.
            int left = right - mClearDrawable.getBounds().width() - getCompoundDrawablePadding();
            if (event.getX() >= left && event.getX() <= getWidth()) {
                // While focused, the watcher sees empty text and hides the mark. Returning true
                // keeps this release from EditText.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        Drawable right = visible ? mClearDrawable : null;
        // Compared by identity, so the call and the relayout it requests are skipped when the slot
        // already holds the wanted value.
        if (drawables[2] != right) {
            setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
        }
    }

    /**
     * Grey disc with a white cross, used when the layout gives no drawableRight.
     */
    private static class ClearDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int size;

        ClearDrawable(int size) {
            this.size = size;
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float cx = b.exactCenterX();
            float cy = b.exactCenterY();
            // The disc fits the shorter side. The cross arms reach 0.4 of the radius and the
            // stroke is a fifth of it, e.g. 54 px bounds give radius 27, arms 10.8, stroke 5.4.
            float r = Math.min(b.width(), b.height()) / 2f;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFCCCCCC);
            canvas.drawCircle(cx, cy, r, paint);
            paint.setColor(0xFFFFFFFF);
            paint.setStrokeWidth(r / 5f);
            paint.setStrokeCap(Paint.Cap.ROUND);
            float d = r * 0.4f;
            canvas.drawLine(cx - d, cy - d, cx + d, cy + d, paint);
            canvas.drawLine(cx - d, cy + d, cx + d, cy - d, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because the corners outside the disc are left undrawn.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
