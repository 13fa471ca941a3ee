package com.zallatix.wmxt.view;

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
 * Picker wheel: a vertical list of strings that snaps so one item sits between the two lines in
 * the middle. offset blank rows pad each end, so offset * 2 + 1 rows are visible and the first and
 * last items can reach the middle. Indexes reported to OnWheelViewListener count those padding
 * rows: the list item i is reported as offset + i.
 */
public class WheelView extends ScrollView {

    private static final int COLOR_SELECTED = 0xFF0288CE;
    private static final int COLOR_NORMAL = 0xFFBBBBBB;
    private static final int COLOR_LINE = 0xFF83CDE6;
    /** Delay between checks for the end of a scroll, in milliseconds. */
    private static final int NEW_CHECK = 50;

    private LinearLayout views;
    /** The caller's items, unpadded. */
    private final List<String> rawItems = new ArrayList<>();
    /** rawItems with offset blank rows at each end. */
    private final List<String> items = new ArrayList<>();
    private int offset = 1;
    private int displayItemCount;
    private int selectedIndex = 1;
    private int itemHeight = 0;
    private int initialY;
    /** Set by setSeletion until the selection has been scrolled into place on a laid-out wheel. */
    private boolean pendingSelection;
    private final Paint linePaint = new Paint();
    private OnWheelViewListener onWheelViewListener;

    private final Runnable scrollerTask = new Runnable() {
        @Override
        public void run() {
            int newY = getScrollY();
            if (initialY - newY == 0) {
                // Scrolling stopped: snap to the nearest row.
                if (itemHeight == 0) {
                    return;
                }
                final int remainder = initialY % itemHeight;
                final int divided = initialY / itemHeight;
                if (remainder == 0) {
                    selectedIndex = divided + offset;
                    onSeletedCallBack();
                } else if (remainder > itemHeight / 2) {
                    smoothScrollTo(0, initialY - remainder + itemHeight);
                    selectedIndex = divided + offset + 1;
                    onSeletedCallBack();
                } else {
                    smoothScrollTo(0, initialY - remainder);
                    selectedIndex = divided + offset;
                    onSeletedCallBack();
                }
            } else {
                initialY = getScrollY();
                postDelayed(this, NEW_CHECK);
            }
        }
    };

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        linePaint.setColor(COLOR_LINE);
        linePaint.setStrokeWidth(dip2px(1));
    }

    /**
     * Blank rows at each end; takes effect at once, also when called after setItems.
     */
    public void setOffset(int offset) {
        this.offset = offset < 0 ? 0 : offset;
        initData();
    }

    public void setItems(List<String> list) {
        rawItems.clear();
        if (list != null) {
            rawItems.addAll(list);
        }
        initData();
    }

    /**
     * Scrolls so that list item position sits in the middle, without calling the listener. A
     * wheel not laid out yet (e.g. in a hidden panel) scrolls there at its first layout.
     */
    public void setSeletion(int position) {
        final int p = position;
        selectedIndex = p + offset;
        pendingSelection = true;
        post(new Runnable() {
            @Override
            public void run() {
                if (getHeight() > 0) {
                    pendingSelection = false;
                    smoothScrollTo(0, p * itemHeight);
                }
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (pendingSelection && getHeight() > 0) {
            pendingSelection = false;
            scrollTo(0, (selectedIndex - offset) * itemHeight);
        }
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    /**
     * Rebuilds the rows from rawItems and offset, and goes back to the first item.
     */
    private void initData() {
        items.clear();
        items.addAll(rawItems);
        for (int i = 0; i < offset; i++) {
            items.add(0, "");
            items.add("");
        }
        displayItemCount = offset * 2 + 1;
        views.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            views.addView(createView(items.get(i), i));
        }
        selectedIndex = offset;
        pendingSelection = false;
        scrollTo(0, 0);
        refreshItemView(0);
        requestLayout();
    }

    private TextView createView(String item, final int index) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv.setText(item);
        tv.setGravity(Gravity.CENTER);
        int padding = dip2px(10);
        tv.setPadding(padding, padding, padding, padding);
        if (itemHeight == 0) {
            tv.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = tv.getMeasuredHeight();
        }
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(v, index);
            }
        });
        return tv;
    }

    /**
     * A tap on a real row first selects it (reporting onSelected), then reports onViewClick; a tap
     * on a padding row reports onViewClick with the selection unchanged.
     */
    private void onItemClick(View v, int index) {
        if (index >= offset && index < items.size() - offset && index != selectedIndex) {
            selectedIndex = index;
            smoothScrollTo(0, (index - offset) * itemHeight);
            onSeletedCallBack();
        }
        if (onWheelViewListener != null) {
            onWheelViewListener.onViewClick(v);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (itemHeight > 0 && displayItemCount > 0) {
            // Exactly offset * 2 + 1 rows tall, whatever the layout asks for.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(itemHeight * displayItemCount, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        refreshItemView(t);
    }

    /**
     * Colours the row nearest the middle for scroll position y.
     */
    private void refreshItemView(int y) {
        if (itemHeight == 0) {
            return;
        }
        int position = y / itemHeight + offset;
        int remainder = y % itemHeight;
        if (remainder > itemHeight / 2) {
            position = position + 1;
        }
        int childSize = views.getChildCount();
        for (int i = 0; i < childSize; i++) {
            TextView itemView = (TextView) views.getChildAt(i);
            itemView.setTextColor(position == i ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    /**
     * Draws the two selection lines, fixed in the middle however far the list has scrolled.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (itemHeight == 0 || getWidth() == 0) {
            return;
        }
        int top = getScrollY() + itemHeight * offset;
        int bottom = getScrollY() + itemHeight * (offset + 1);
        int inset = getWidth() / 6;
        canvas.drawLine(inset, top, getWidth() - inset, top, linePaint);
        canvas.drawLine(inset, bottom, getWidth() - inset, bottom, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            startScrollerTask();
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Flings travel a third of the usual distance, so a flick moves a few rows only.
     */
    @Override
    public void fling(int velocityY) {
        super.fling(velocityY / 3);
    }

    private void startScrollerTask() {
        initialY = getScrollY();
        removeCallbacks(scrollerTask);
        postDelayed(scrollerTask, NEW_CHECK);
    }

    private void onSeletedCallBack() {
        if (onWheelViewListener != null && selectedIndex >= 0 && selectedIndex < items.size()) {
            onWheelViewListener.onSelected(selectedIndex, items.get(selectedIndex));
        }
    }

    private int dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Both callbacks do nothing by default; override the ones needed.
     */
    public static class OnWheelViewListener {
        /**
         * selectedIndex counts the padding rows: list item i arrives as offset + i.
         */
        public void onSelected(int selectedIndex, String item) {
        }

        /**
         * A row was tapped, after any selection change it caused.
         */
        public void onViewClick(View view) {
        }
    }
}
