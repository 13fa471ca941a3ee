package com.zallatix.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚轮选择器。上下各留 offset 个空行，中间一行是选中项，共显示 offset * 2 + 1 行。
 * 下标都按带空行的列表计：列表第 i 项的下标是 i + offset。setSeletion 只定位不回调；
 * 用户滑动停下并对齐到某一行后回调 onSelected(下标, 文字)；点某一行回调 onViewClick 并滚到该行。
 */
public class WheelView extends ScrollView {

    private static final int COLOR_SELECTED = 0xFF333333;
    private static final int COLOR_NORMAL = 0xFFBBBBBB;
    private static final int COLOR_LINE = 0xFFDDDDDD;

    private final LinearLayout views;
    private final Paint linePaint = new Paint();
    /** 调用方给的列表。 */
    private final List<String> data = new ArrayList<String>();
    /** 带上下空行的全部行。 */
    private final List<String> items = new ArrayList<String>();
    private int offset = 1;
    private int itemHeight = 0;
    private int selectedIndex = 1;
    private OnWheelViewListener onWheelViewListener;

    private int initialY;
    private final Runnable scrollerTask = new Runnable() {
        @Override
        public void run() {
            int newY = getScrollY();
            if (initialY != newY) {
                initialY = newY;
                postDelayed(this, 50);
                return;
            }
            if (itemHeight == 0) {
                return;
            }
            int remainder = initialY % itemHeight;
            int divided = initialY / itemHeight;
            if (remainder == 0) {
                selectedIndex = divided + offset;
                onSelectedCallBack();
            } else if (remainder > itemHeight / 2) {
                smoothScrollTo(0, initialY - remainder + itemHeight);
                selectedIndex = divided + offset + 1;
                onSelectedCallBack();
            } else {
                smoothScrollTo(0, initialY - remainder);
                selectedIndex = divided + offset;
                onSelectedCallBack();
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linePaint.setColor(COLOR_LINE);
        linePaint.setStrokeWidth(Math.max(1, context.getResources().getDisplayMetrics().density));
        setWillNotDraw(false);
    }

    public void setOffset(int offset) {
        int newOffset = Math.max(0, offset);
        if (newOffset == this.offset) {
            return;
        }
        this.offset = newOffset;
        if (!data.isEmpty()) {
            // 空行数变了：按原列表重建
            setItems(new ArrayList<String>(data));
        }
    }

    public void setItems(List<String> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        items.clear();
        items.addAll(data);
        for (int i = 0; i < offset; i++) {
            items.add(0, "");
            items.add("");
        }
        views.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            views.addView(createView(items.get(i), i));
        }
        selectedIndex = offset;
        scrollTo(0, 0);
        refreshItemView(0);
        requestLayout();
    }

    /** position 是原始列表里的下标。 */
    public void setSeletion(int position) {
        final int p = Math.max(0, position);
        selectedIndex = p + offset;
        refreshItemView(p * itemHeight);
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(0, p * itemHeight);
            }
        });
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.onWheelViewListener = listener;
    }

    private TextView createView(String item, final int index) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv.setText(item);
        tv.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        tv.setPadding(padding, padding, padding, padding);
        if (itemHeight == 0) {
            tv.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = tv.getMeasuredHeight();
        }
        if (index >= offset && index < items.size() - offset) {
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onWheelViewListener != null) {
                        onWheelViewListener.onViewClick(v);
                    }
                    int y = (index - offset) * itemHeight;
                    if (y != getScrollY()) {
                        smoothScrollTo(0, y);
                        startScrollerTask();
                    }
                }
            });
        }
        return tv;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (itemHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        refreshItemView(t);
    }

    /** 居中那一行深色，其它浅色。 */
    private void refreshItemView(int y) {
        if (itemHeight == 0) {
            return;
        }
        int position = y / itemHeight + offset;
        int remainder = y % itemHeight;
        if (remainder > itemHeight / 2) {
            position++;
        }
        for (int i = 0; i < views.getChildCount(); i++) {
            View child = views.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (itemHeight == 0) {
            return;
        }
        // 选中行上下两条线，随滚动位置画在可见区域里
        float top = getScrollY() + itemHeight * offset;
        float bottom = top + itemHeight;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, linePaint);
    }

    @Override
    public void fling(int velocityY) {
        super.fling(velocityY / 3);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            startScrollerTask();
        }
        return super.onTouchEvent(ev);
    }

    private void startScrollerTask() {
        initialY = getScrollY();
        removeCallbacks(scrollerTask);
        postDelayed(scrollerTask, 50);
    }

    private void onSelectedCallBack() {
        if (onWheelViewListener != null && selectedIndex >= 0 && selectedIndex < items.size()) {
            onWheelViewListener.onSelected(selectedIndex, items.get(selectedIndex));
        }
    }

    public static class OnWheelViewListener {
        /** selectedIndex 含上方 offset 个空行。 */
        public void onSelected(int selectedIndex, String item) {
        }

        public void onViewClick(View view) {
        }
    }
}
