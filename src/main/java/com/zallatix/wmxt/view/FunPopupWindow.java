/*
 * Shows a small four-option popup beside an anchor view and turns taps on its options into
 * listener calls. The constructor inflates the layout, makes this object the click handler of each
 * option and fixes the size. showPopupWindow places the popup to the left of the anchor. onClick
 * dismisses it, then calls the matching listener method with a fixed index. The listener is
 * optional and is read only at click time, so it can be set before or after showing.
 */
package com.zallatix.wmxt.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.utils.DisplayUtil;

/*
 *功能管理弹窗
 */

public class FunPopupWindow extends PopupWindow implements View.OnClickListener {
    /**
     * Popup size in pixels, kept so that showPopupWindow offsets by the same values that were
     * passed to setWidth and setHeight.
     */
    private int mPopupWindowWidth;
    private int mPopupWindowHeight;
    private OnPraiseOrCommentClickListener mOnPraiseOrCommentClickListener;
    private Context mContext;

    public FunPopupWindow(Context context) {
        super();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_fun_popupwindow, null);
        setContentView(view);
        mContext = context;
        view.findViewById(R.id.universal_help_layout).setOnClickListener(this);
        view.findViewById(R.id.enterprise_layout).setOnClickListener(this);
        view.findViewById(R.id.friendship_layout).setOnClickListener(this);
        view.findViewById(R.id.free_ride_layout).setOnClickListener(this);

        //弹窗的宽高
        mPopupWindowHeight = DisplayUtil.dip2px(context, 50);
        mPopupWindowWidth = DisplayUtil.dip2px(context, 200);
        setHeight(mPopupWindowHeight);
        setWidth(mPopupWindowWidth);
        setFocusable(true);
        setOutsideTouchable(true);

        setAnimationStyle(R.style.anim_push_bottom);
        update();
        // Transparent background, so only the inflated layout is drawn.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public FunPopupWindow  setOnPraiseOrCommentClickListener(OnPraiseOrCommentClickListener onPraiseOrCommentClickListener) {
        mOnPraiseOrCommentClickListener = onPraiseOrCommentClickListener;
        return this;
    }

    public void showPopupWindow(View parent) {
        // With no anchor, nothing is shown and no exception is raised.
        if (parent == null) {
            return;
        }

        int[] location = new int[2];
        parent.getLocationOnScreen(location);

        // 显示在控件左侧，垂直居中
        int windowPos[] = new int[2];
        // Example: an anchor at x 500, with dip2px giving 400 px for the width and 20 px for the
        // 10 dp gap, puts the popup at x 80.
        windowPos[0] = location[0] - mPopupWindowWidth - DisplayUtil.dip2px(mContext, 10);
        // Centres the popup vertically on the anchor: an anchor height of 140 px and a popup
        // height of 100 px give 20 px below the anchor's top. Integer division drops an odd pixel.
        windowPos[1] = location[1] + (parent.getHeight() - mPopupWindowHeight) / 2;
        showAtLocation(parent, Gravity.NO_GRAVITY, windowPos[0], windowPos[1]);

        Log.e("location", windowPos[0] + " -------------------" + windowPos[1]);
    }

    @Override
    public void onClick(View v) {
        // Dismisses first, so the popup is already closed when the listener runs.
        dismiss();
        switch (v.getId()) {
            // Each option passes a fixed index from 0 to 3, not a list position.
            case R.id.universal_help_layout:
                //万能帮助
                if (mOnPraiseOrCommentClickListener != null) {
                    mOnPraiseOrCommentClickListener.onuniversalClick(0);
                }
                break;
            case R.id.enterprise_layout:
                //企业专车
                if (mOnPraiseOrCommentClickListener != null) {
                    mOnPraiseOrCommentClickListener.onenterpriseClick(1);
                }
                break;
            case R.id.friendship_layout:
                //友情接送
                if (mOnPraiseOrCommentClickListener != null) {
                    mOnPraiseOrCommentClickListener.onfriendshipClick(2);
                }

                break;
            case R.id.free_ride_layout:
                //免费搭乘
                if (mOnPraiseOrCommentClickListener != null) {
                    mOnPraiseOrCommentClickListener.onfreerideClick(3);
                }
                break;
        }
    }

    /**
     * Callbacks for the four options; the int argument is the constant index passed in onClick.
     */
    public interface OnPraiseOrCommentClickListener {
        void onuniversalClick(int mCurrentPosition);

        void onenterpriseClick(int mCurrentPosition);

        void onfriendshipClick(int mCurrentPosition);

        void onfreerideClick(int mCurrentPosition);
    }
}
