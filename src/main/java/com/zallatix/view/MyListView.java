/*
 * Replaces the height spec before ListView measures and passes the width spec through unchanged,
 * so the list reports the combined height of its rows.
 */
package com.zallatix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 放在滚动容器或列表项里的 ListView：高度按全部行展开，自己不滚动。
 */
public class MyListView extends ListView {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec 的尺寸只有 30 位，右移两位后以 AT_MOST 量出所有行的总高度
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The parent's height constraint is discarded, so the measured height can exceed the space
        // offered; any scrolling must come from the enclosing container.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
