/*
 * Resizes an Activity's content view while the soft keyboard shows, for windows the system does
 * not resize. A global layout listener on the first child of android.R.id.content compares the
 * visible window frame with the root view height after each layout. When the gap exceeds a quarter
 * of the root height, it sets the child's height to the visible area; otherwise it restores the
 * height recorded on the first layout. Call assistActivity after setContentView so that the child
 * exists.
 */
package com.zallatix.wmxt.utils.edit;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 全屏/沉浸式页面中 adjustResize 不生效时，软键盘弹出后把内容区高度缩到键盘之上，
 * 使输入框不被键盘遮住；键盘收起后恢复。
 */
public class SoftHideKeyBoardUtil {

    private final View mChildOfContent;
    private final FrameLayout.LayoutParams frameLayoutParams;
    private int usableHeightPrevious;
    private int contentHeight;
    private boolean isfirst = true;
    private final int statusBarHeight;

    /**
     * The new object stays reachable through the listener it registers, so the caller does not
     * need to keep a reference.
     */
    public static void assistActivity(Activity activity) {
        new SoftHideKeyBoardUtil(activity);
    }

    private SoftHideKeyBoardUtil(Activity activity) {
        // The status bar height is read from the system dimension and is 0 when that dimension is
        // absent.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        // Without a content child, no listener is added and nothing is ever adjusted.
        if (mChildOfContent == null) {
            frameLayoutParams = null;
            return;
        }
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isfirst) {
                    // The height from the first layout is taken as the keyboard-hidden height that
                    // later layouts restore.
                    contentHeight = mChildOfContent.getHeight();
                    isfirst = false;
                }
                possiblyResizeChildOfContent();
            }
        });
        // The listener only fires on a later layout pass, after the constructor returns, so this
        // field is set by the time it is used.
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // Work is done only when the visible height changed, which also keeps the requestLayout
        // below from repeating without end.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // For example, a root of 1920 with a visible height of 1000 gives a difference of 920.
            // That exceeds 480, so the keyboard counts as open, and with a 60-pixel status bar the
            // height becomes 1060.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // 键盘弹出
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference + statusBarHeight;
            } else {
                // 键盘收起
                frameLayoutParams.height = contentHeight;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // The height of the window area that is still visible, which shrinks while the keyboard is
        // shown.
        return r.bottom - r.top;
    }
}
