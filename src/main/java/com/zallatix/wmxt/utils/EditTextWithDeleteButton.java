/*
 * An EditText whose right compound drawable serves as a clear button. The icon is set only while
 * the field has focus and holds text, and a touch released inside that drawable's area empties the
 * field. Both the text watcher and onFocusChanged call updateDeleteIcon, so the icon follows every
 * text or focus change. onTouchEvent then decides whether to clear by checking whether the right
 * drawable is present.
 */
package com.zallatix.wmxt.utils;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 带清除按钮的输入框：有焦点且有内容时右侧显示清除图标，点图标清空内容。
 */
public class EditTextWithDeleteButton extends AppCompatEditText {

    /**
     * The clear icon is held here because updateDeleteIcon removes it from the compound drawables
     * whenever it is hidden, and it must be available to put back.
     */
    private Drawable mDeleteDrawable;

    public EditTextWithDeleteButton(Context context) {
        super(context);
        init(context);
    }

    public EditTextWithDeleteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EditTextWithDeleteButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // 布局里指定了右侧图标时用它，否则用系统的清除图标
        mDeleteDrawable = getCompoundDrawables()[2];
        if (mDeleteDrawable == null) {
            mDeleteDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        }
        if (mDeleteDrawable != null) {
            // setCompoundDrawables uses the drawable's existing bounds, so they must be set here.
            // The icon is a square 1.2 times the text size, for example 48px for 40px text.
            int size = (int) (getTextSize() * 1.2f);
            mDeleteDrawable.setBounds(0, 0, size, size);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateDeleteIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Sets the starting state; a field without focus or text gets no icon.
        updateDeleteIcon();
    }

    private void updateDeleteIcon() {
        boolean show = hasFocus() && length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        // The left, top and bottom drawables are passed back unchanged, so only the right slot is
        // switched on or off.
        setCompoundDrawables(drawables[0], drawables[1], show ? mDeleteDrawable : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateDeleteIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts only on finger lift and only while the icon is shown, which happens only when the
        // field has focus and holds text.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The hit area runs from where the right drawable and its padding begin to the inner
            // edge of the right padding, which covers the icon and the gap next to it.
            int left = getWidth() - getTotalPaddingRight();
            int right = getWidth() - getPaddingRight();
            if (event.getX() >= left && event.getX() <= right) {
                // Clearing the text fires onTextChanged, whose call to updateDeleteIcon then hides
                // the icon.
                setText("");
                // Returning true here skips super.onTouchEvent, so the EditText's own handling of
                // this tap does not run.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
