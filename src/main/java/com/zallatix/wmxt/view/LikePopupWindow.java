/*
 * Two-option popup (like and comment) shown beside an anchor view for one item of a list. The
 * caller creates it with the current like state, sets the item position and listener through
 * chained setters, then calls showPopupWindow. A tap dismisses the popup and reports the stored
 * position to the listener.
 */
package com.zallatix.wmxt.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.utils.DisplayUtil;

/*
 *评论点赞功能管理弹窗
 */

public class LikePopupWindow extends PopupWindow implements View.OnClickListener {
    private int mPopupWindowWidth;
    private int mPopupWindowHeight;
    private OnPraiseOrCommentClickListener mOnPraiseOrCommentClickListener;
    private Context mContext;
    /**
     * Item index reported to the listener; it stays 0 unless setCurrentPosition is called.
     */
    private int mCurrentPosition;
    private TextView commentPopupText;

    /**
     * isLike picks the first option's label; any value above 0 counts as liked.
     */
    public LikePopupWindow(Context context, int isLike) {
        super();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_like, null);
        setContentView(view);
        mContext = context;
        view.findViewById(R.id.add_appraise_layout).setOnClickListener(this);
        view.findViewById(R.id.comment_layout).setOnClickListener(this);

        //弹窗的宽高
        mPopupWindowHeight = DisplayUtil.dip2px(context, 46);
        mPopupWindowWidth = DisplayUtil.dip2px(context, 160);
        setHeight(mPopupWindowHeight);
        setWidth(mPopupWindowWidth);
        setFocusable(true);
        setOutsideTouchable(true);

        setAnimationStyle(R.style.anim_push_bottom);
        update();
        setBackgroundDrawable(new ColorDrawable(0));

        // Looked up after the window is configured but before setTextView, which needs it.
        commentPopupText = (TextView) view.findViewById(R.id.add_appraise_tv);
        setTextView(isLike);
    }

    public LikePopupWindow setCurrentPosition(int currentPosition) {
        mCurrentPosition = currentPosition;
        return this;
    }

    public LikePopupWindow setTextView(int isLike) {
        // Example: isLike 1 shows "取消", while 0 or a negative value shows "点赞". The listener gets
        // onPraiseClick either way, so the caller decides between like and unlike.
        commentPopupText.setText((isLike > 0) ? "取消" : "点赞");
        return this;
    }

    public LikePopupWindow setOnPraiseOrCommentClickListener(OnPraiseOrCommentClickListener onPraiseOrCommentClickListener) {
        mOnPraiseOrCommentClickListener = onPraiseOrCommentClickListener;
        return this;
    }

    public void showPopupWindow(View parent) {
        if (parent == null) {
            return;
        }

        int[] location = new int[2];
        parent.getLocationOnScreen(location);

        // 显示在控件左侧，垂直居中
        int windowPos[] = new int[2];
        // Places the popup 10 dp left of the anchor: an anchor at x 600, a width of 320 px and a
        // 20 px gap give x 260.
        windowPos[0] = location[0] - mPopupWindowWidth - DisplayUtil.dip2px(mContext, 10);
        // Vertical centring: an anchor height of 120 px and a popup height of 92 px give an offset
        // of 14 px.
        windowPos[1] = location[1] + (parent.getHeight() - mPopupWindowHeight) / 2;
        showAtLocation(parent, Gravity.NO_GRAVITY, windowPos[0], windowPos[1]);

        Log.e("location", windowPos[0] + " -------------------" + windowPos[1]);
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes first, so the listener runs with the popup already closed.
        dismiss();
        switch (v.getId()) {
            case R.id.add_appraise_layout:
                //点赞
                if (mOnPraiseOrCommentClickListener != null) {
                    mOnPraiseOrCommentClickListener.onPraiseClick(mCurrentPosition);
                }
                break;
            case R.id.comment_layout:
                //评论
                if (mOnPraiseOrCommentClickListener != null) {
                    mOnPraiseOrCommentClickListener.onCommentClick(mCurrentPosition);
                }
                break;
        }
    }

    public interface OnPraiseOrCommentClickListener {
        void onPraiseClick(int mCurrentPosition);

        void onCommentClick(int mCurrentPosition);
    }
}
