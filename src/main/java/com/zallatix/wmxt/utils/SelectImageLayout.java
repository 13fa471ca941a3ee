/*
 * A flexbox grid of square image slots that keeps one empty "add" slot at the end while fewer than
 * maxNo slots exist. Each slot is a SelectableImageHolder kept in imageViews in display order.
 * addBlank creates a slot, attaches it to this layout and sizes it with the imageWidth computed in
 * onMeasure. Each holder's callback sends add, delete and preview taps to the bound
 * ImageSelectNavigator, and the navigator's selector reports results back through
 * ImageSelectCallback. The first blank is added only on the first measure pass. A navigator must
 * be bound before taps can do anything.
 */
package com.zallatix.wmxt.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;
import com.zallatix.wmxt.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择布局
 */
public class SelectImageLayout extends FlexboxLayout {

    /**
     * Spacing in dp; the constructor converts it to pixels when the attribute is absent.
     */
    private static final int DEFAULT_ITEM_WIDTH_BETWEEN_DP = 8;
    private static final int DEFAULT_MAX_NOF_IMGS_PER_LINE = 3;
    private static final int DEFAULT_MAX_NOF_IMGS = 3;

    /**
     * Handles opening the picker, deleting and previewing; while it is null, tapping a slot does
     * nothing.
     */
    private ImageSelectNavigator imageSelectNavigator;
    // 图片列表
    private List<SelectableImageHolder> imageViews = new ArrayList<>();
    // 提示信息
    private String hint = null;
    // 空白框
    private int blankHolderResId       = -1;
    // 删除按钮
    private int deleteResId            = -1;
    // item间隔
    private int itemSpaceBetween       = 0;
    // 每行最多图片数，默认3
    private int maxLineNo              = DEFAULT_MAX_NOF_IMGS_PER_LINE;
    // 最多图片的数量，默认3
    private int maxNo = DEFAULT_MAX_NOF_IMGS;
    // 图片宽度
    private int imageWidth             = 0;
    // 是否显示播放按钮
    private boolean isPlay= false;
    // 是否完成初始化布局
    private boolean layouted           = false;

    public SelectImageLayout(Context context) {
        this(context, null);
    }

    public SelectImageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Each attribute is read by index and falls back to the constant default when absent; an unset
     * hint stays null, which hides the hint text in every slot.
     */
    public SelectImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SelectImageLayout, defStyleAttr, 0);

        // item间距，默认8dp
        itemSpaceBetween = typedArray.getDimensionPixelSize(6,
                DisplayUtil.dip2px(context, DEFAULT_ITEM_WIDTH_BETWEEN_DP));

        // 每行最多图片数
        maxLineNo = typedArray.getInteger(4, DEFAULT_MAX_NOF_IMGS_PER_LINE);
        if (maxNo <= 0) throw new IllegalArgumentException("maxLineNo <= 0 not allowed");

        // 最多图片数
        maxNo = typedArray.getInteger(5, DEFAULT_MAX_NOF_IMGS);
        // A zero or negative maximum from XML makes construction fail.
        if (maxNo <= 0) throw new IllegalArgumentException("maxNo <= 0 not allowed");

        // 空白项默认显示图片
        blankHolderResId  = typedArray.getResourceId(   1,      R.drawable.icon_gjj_up_pic);

        // 删除按钮默认显示图片
        deleteResId       = typedArray.getResourceId(   0,            android.R.drawable.ic_delete);

        // 空白项默认显示文字
        hint              = typedArray.getString(       2);

        // The TypedArray is recycled here, so every attribute must be read above this point.
        typedArray.recycle();

        init();
    }

    /**
     * Only later add and replace calls check the new cap; slots already present are kept even if
     * they exceed it.
     */
    public void setMaxNoNumber(int maxNo){
        this.maxNo=maxNo;
    }

    /**
     * Affects only slots built after this call, because addBlank copies isPlay into each new
     * holder's builder.
     */
    public void setVideoPlayVis(boolean vis){
        this.isPlay=vis;
    }

    private void init() {

        // Wrapping lets slots flow onto new rows, and FLEX_START packs a partial last row to the
        // left.
        setFlexWrap(FlexWrap.WRAP);
        setJustifyContent(JustifyContent.FLEX_START);
    }
    /**
     * Rebuilds all slots from the given values. With maxNo 3, five paths give three filled slots
     * and no blank, while one path gives one filled slot plus one blank.
     */
    public void onImageReplaced(List<String> paths){

        reset();
        for (int i = 0; i < Math.min(maxNo, paths.size()); i++) {
            addBlank().selectUrlImg(paths.get(i));
        }

        if (imageViews.size() < maxNo) {
            addBlank();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 获得FlexboxLayout的可用排版宽度
        int widthConstraint = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            widthConstraint = MeasureSpec.makeMeasureSpec(widthConstraint, MeasureSpec.AT_MOST);
        }

        // The superclass measures first so that getMeasuredWidth is valid for sizing the slots.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Example: 340px of content, 8px spacing and 3 slots per line give (340 - 16) / 3 = 108px;
        // integer division drops any remainder.
        int availableContentWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        // 图片宽度 = （可用排版宽度 - 图片间隔 * (每行最多图片数 - 1)）/ 每行最多图片数
        imageWidth = (availableContentWidth - itemSpaceBetween * (maxLineNo - 1)) / maxLineNo;

        // The first blank is added here rather than in the constructor because imageWidth is 0
        // until measured; layouted stops later measure passes from adding more blanks.
        if (!layouted) {
            addBlank();
            layouted = true;
        }
    }

    /**
     * Builds an empty holder with the layout's current hint, icons and play flag, attaches its
     * view at the end, appends it to imageViews and returns it so the caller can fill it at once.
     */
    private SelectableImageHolder addBlank() {
        SelectableImageHolder holder = new SelectableImageHolder.Builder(getContext())
                .setHint(hint)
                .setIvDeleteResId(deleteResId)
                .setBlankHolderResId(blankHolderResId)
                .setPlayVideoVis(isPlay)
                .build();
        View      view = holder.attachTo(this, new SelectableImageHolder.Callback() {
            @Override
            public void onAdd(SelectableImageHolder holder) {
                if (imageSelectNavigator != null) {
                    // The selector reports back in one of two ways: a single pick fills the tapped
                    // holder, and a batch replaces all slots.
                    imageSelectNavigator.openSelector(new ImageSelectCallback() {
                        @Override
                        public void onImageSelected(SelectableImageHolder holder, String path) {
                            // The count includes the slot just filled. With maxNo 3, after the
                            // second pick two slots exist and a third blank is added; after the
                            // third pick none is added.
                            holder.selectImg(path);
                            if (imageViews.size() < maxNo) {
                                addBlank();
                            }
                        }
                        @Override
                        public void onImageReplaced(List<String> paths) {
                            // Same rebuild as the outer onImageReplaced, but it uses selectImg,
                            // which records each path for getPaths.
                            reset();
                            for (int i = 0; i < Math.min(maxNo, paths.size()); i++) {
                                addBlank().selectImg(paths.get(i));
                            }
                            if (imageViews.size() < maxNo) {
                                addBlank();
                            }
                        }

                    });
                }
            }

            @Override
            public void onDelete(SelectableImageHolder holder) {

                // The index is read before removal so the navigator gets the position the image
                // had.
                int indexOf = imageViews.indexOf(holder);
                holder.unAttach();
                imageViews.remove(holder);
                // A new blank is added only when no blank is left at the end. That happens when
                // the list is now empty or its last slot is filled, as when the layout was full.
                // Otherwise the existing trailing blank stays.
                if (imageViews.size() == 0 || imageViews.get(imageViews.size() - 1).hasImage()) {
                    addBlank();
                }
                if (imageSelectNavigator != null) {
                    imageSelectNavigator.deleteImg(indexOf);
                }
            }

            @Override
            public void onExplore(SelectableImageHolder holder) {
                if (imageSelectNavigator != null) {
                    // Passes the slot's position in imageViews and its stored path.
                    imageSelectNavigator.openExplorer(imageViews.indexOf(holder), holder.getPath());
                }
            }
            // Long press does nothing here, although the holder still consumes it on filled slots.
            @Override
            public void onLongPress(SelectableImageHolder holder) {

            }
        });

        imageViews.add(holder);

        // Inflating against this layout gives the view FlexboxLayout params, which this cast
        // depends on.
        LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        // The 1-based count includes this holder. Every maxLineNo-th slot ends its row and gets no
        // right margin, so a full row fits; with 3 per line, slots 3, 6 and so on get only a top
        // margin.
        if (imageViews.size() % maxLineNo == 0) {
            layoutParams.setMargins(0, itemSpaceBetween, 0, 0);
        } else {
            layoutParams.setMargins(0, itemSpaceBetween, itemSpaceBetween, 0);
        }
        // Width and height match to make square slots; before the first measure imageWidth is 0.
        layoutParams.width = imageWidth;
        layoutParams.height = imageWidth;
        return holder;
    }

    public void bindImageSelectNavigator(ImageSelectNavigator imageSelectNavigator) {
        this.imageSelectNavigator = imageSelectNavigator;
    }

    /**
     * Detaches every holder and empties the list without adding a blank, so callers must add one
     * themselves if needed.
     */
    public void reset() {

        for (int i = 0; i < imageViews.size(); i++) {
            imageViews.get(i).unAttach();
        }
        imageViews.clear();
    }

    /**
     * Clears every slot and leaves a single blank.
     */
    public void resetUrl(){

        for (int i = 0; i < imageViews.size(); i++) {
            imageViews.get(i).unAttach();
        }
        imageViews.clear();
        addBlank();
    }
    /**
     * Deletes by position using the same blank rule as a delete tap, then reports the position to
     * the navigator; an out-of-range position throws from List.get.
     */
    public void toDeleteHolder(int position){

        SelectableImageHolder holders = imageViews.get(position);
        holders.unAttach();
        imageViews.remove(holders);
        if (imageViews.size() == 0 || imageViews.get(imageViews.size() - 1).hasImage()) {
            addBlank();
        }
        if (imageSelectNavigator != null) {
            imageSelectNavigator.deleteImg(position);
        }
    }

    /**
     * Counts filled slots only; blanks are excluded.
     */
    public int getSize(){
        return getPaths().size();
    }

    /**
     * Collects the paths of filled slots in display order.
     */
    public List<String> getPaths() {
        List<String> paths = new ArrayList<>();
        for (SelectableImageHolder holder : imageViews) {
            if (holder.hasImage()) {
                paths.add(holder.getPath());
            }
        }
        return paths;
    }

    /**
     * Index values are positions in imageViews, and those positions include any blank slots before
     * them.
     */
    public interface ImageSelectNavigator {
        void openSelector(ImageSelectCallback imageSelectCallback);
        void deleteImg(int index);
        void openExplorer(int index,String path);
    }

    public interface ImageSelectCallback {
        void onImageSelected(SelectableImageHolder holder, String path);
        void onImageReplaced(List<String> paths);
    }
}
