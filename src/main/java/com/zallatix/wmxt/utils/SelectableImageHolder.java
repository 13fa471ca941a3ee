/*
 * Manages one slot view, inflated from a layout, that shows either a blank placeholder with an
 * optional hint or a chosen image with a delete button. The view is inflated on the first
 * attachTo. attachTo and unAttach add it to a parent and remove it, and the same holder can be
 * attached again later. Taps go to the Callback given at attach time: blank and hint taps become
 * onAdd. On a filled slot, image taps become onExplore, long presses onLongPress and delete taps
 * onDelete. selectImg, selectUrlImg and clearImg switch between the two states and need the view
 * to be inflated first.
 */
package com.zallatix.wmxt.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallatix.wmxt.R;

public class SelectableImageHolder {

    private String    hint;
    private ViewGroup root;
    private ViewGroup parent;
    private LayoutInflater inflater;
    private SquaredImageView ivImage;
    private TextView  tvHint;
    /**
     * Null until selectImg sets it; clearImg resets it to null.
     */
    private String    path    = null;
    private ImageView ivBlank;
    private ImageView ivDelete;
    /**
     * Guards the image, long-press and delete listeners so they act only while the slot is filled.
     */
    private boolean   hasImage;
    private Callback  callback;
    private int blankHolderResId;
    private int deleteResId;
    private boolean isPlay;

    /**
     * Built only through Builder; a resource id of -1 keeps the layout's own drawable.
     */
    private SelectableImageHolder(Context context,
                                  String hint,
                                  int blankHolderResId,
                                  int deleteResId,
                                  boolean isPlay) {

        this.inflater = LayoutInflater.from(context);
        this.hint = hint;
        this.blankHolderResId = blankHolderResId;
        this.deleteResId = deleteResId;
        this.hasImage = false;
        this.isPlay   = isPlay;
    }

    /**
     * Inflates only on the first call and adds the root only when it is not currently attached,
     * but always replaces the callback. It returns the root so the caller can set its layout
     * params.
     */
    public View attachTo(ViewGroup parent, Callback callback) {
        if (this.root == null) {
            initView(parent);
        }
        if (this.parent == null) {
            this.parent = parent;
            parent.addView(this.root);
        }
        this.callback = callback;
        return this.root;
    }

    /**
     * Clears the callback before detaching; parent is dereferenced, so this must only run while
     * attached.
     */
    public void unAttach() {
        this.callback = null;
        this.parent.removeView(this.root);
        this.parent = null;
    }

    private void initView(ViewGroup parent) {
        // Passing the parent without attaching gives the root layout params of the parent's type;
        // addView happens later in attachTo.
        this.root = (ViewGroup) inflater.inflate(R.layout.layout_selectable_image, parent, false);
        this.ivImage = (SquaredImageView) this.root.findViewById(R.id.iv_select_image);
        this.tvHint = (TextView) this.root.findViewById(R.id.tv_hint);
        this.ivBlank = (ImageView) this.root.findViewById(R.id.iv_blank);
        this.ivDelete = (ImageView) this.root.findViewById(R.id.iv_delete);

        if (hint == null) {
            this.tvHint.setVisibility(View.GONE);
        } else {
            this.tvHint.setVisibility(View.VISIBLE);
            this.tvHint.setText(hint);
        }

        // -1 is the Builder default and means no override.
        if (blankHolderResId != -1) {
            ivBlank.setImageResource(blankHolderResId);
        }

        if (deleteResId != -1) {
            ivDelete.setBackgroundResource(deleteResId);
        }

        // 删除按钮默认不可见
        this.ivDelete.setVisibility(View.GONE);
        // Listeners read callback at tap time, so they use the one set by the latest attachTo.
        this.ivDelete.setOnClickListener(v -> {
            if (hasImage) {
                callback.onDelete(this);
            }
        });

        this.ivImage.setOnClickListener(v -> {
            if (hasImage) {
                callback.onExplore(this);
            }
        });

        this.ivImage.setOnLongClickListener(v -> {
            if (hasImage) {
                callback.onLongPress(this);
                return true;
            }
            return false;
        });

        // The blank and the hint share this listener, and both report onAdd; selecting an image
        // makes them non-clickable.
        View.OnClickListener addListnere=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onAdd(SelectableImageHolder.this);
            }
        };
        this.ivBlank.setOnClickListener(addListnere);
        this.tvHint.setOnClickListener(addListnere);
    }

    /**
     * Switches to the filled state, records path for getPath and passes it to the image view's
     * setPath.
     */
    public void selectImg(String path) {
        this.path = path;
        this.hasImage = true;
        this.tvHint.setClickable(false);
        this.ivBlank.setClickable(false);
        this.tvHint.setVisibility(View.GONE);
        this.ivBlank.setVisibility(View.GONE);
        this.ivImage.setVisibility(View.VISIBLE);
        this.ivImage.setClickable(true);
        this.ivImage.setPath(path);
        this.ivDelete.setVisibility(View.VISIBLE);
    }

    /**
     * Same state switch as selectImg, but the value goes to setUrl and the path field is not
     * changed.
     */
    public void selectUrlImg(String path) {

        this.hasImage = true;
        this.tvHint.setClickable(false);
        this.ivBlank.setClickable(false);
        this.tvHint.setVisibility(View.GONE);
        this.ivBlank.setVisibility(View.GONE);
        this.ivImage.setVisibility(View.VISIBLE);
        this.ivImage.setClickable(true);
        this.ivImage.setUrl(path);
        this.ivDelete.setVisibility(View.VISIBLE);
    }

    /**
     * Returns to the blank state; the image is set INVISIBLE rather than GONE, so it keeps its
     * space.
     */
    public void clearImg() {
        this.path = null;
        this.hasImage = false;
        this.tvHint.setVisibility(View.VISIBLE);
        this.tvHint.setClickable(true);
        this.ivBlank.setVisibility(View.VISIBLE);
        this.ivBlank.setClickable(true);
        this.ivImage.setVisibility(View.INVISIBLE);
        this.ivImage.setClickable(false);
        this.ivDelete.setVisibility(View.GONE);
    }

    public boolean hasImage() {
        return this.hasImage;
    }

    public String getPath() {
        return this.path;
    }

    public interface Callback {
        void onAdd(SelectableImageHolder holder);
        void onDelete(SelectableImageHolder holder);
        void onExplore(SelectableImageHolder holder);
        void onLongPress(SelectableImageHolder holder);
    }

    /**
     * Defaults: a null hint hides the hint text, -1 ids keep the layout's drawables, and isPlay is
     * false.
     */
    public static final class Builder {

        private Context context;
        private String  hint              = null;
        private int     blankHolderResId  = -1;
        private int     ivDeleteResId     = -1;
        private boolean isPlay     = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public Builder setBlankHolderResId(int blankHolderResId) {
            this.blankHolderResId = blankHolderResId;
            return this;
        }

        public Builder setIvDeleteResId(int ivDeleteResId) {
            this.ivDeleteResId = ivDeleteResId;
            return this;
        }

        public Builder setPlayVideoVis( boolean isplay) {
            this.isPlay = isplay;
            return this;
        }


        public SelectableImageHolder build() {
            return new SelectableImageHolder(context, hint, blankHolderResId, ivDeleteResId,isPlay);
        }
    }
}
