package com.zallatix.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The older screens' picker wheel: the same wheel as the program's (items, offset rows,
 * selection, OnWheelViewListener), so that a layout both parts inflate serves both.
 */
public class WheelView extends com.zallatix.wmxt.view.WheelView {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
