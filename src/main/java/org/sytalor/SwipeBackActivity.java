package org.sytalor;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

import org.sytalor.ui.FrameActivity;

/**
 * A FrameActivity that closes when the user swipes right starting at the left edge, unless
 * setIsSwip(false) turned that off.
 */
public class SwipeBackActivity extends FrameActivity {

    private boolean isSwip = true;
    private boolean tracking;
    private float downX;
    private float downY;

    public void setIsSwip(boolean isSwip) {
        this.isSwip = isSwip;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isSwip) {
            int width = getWindow().getDecorView().getWidth();
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getRawX();
                    downY = ev.getRawY();
                    // Only a touch starting in the leftmost twentieth of the window counts.
                    tracking = width > 0 && downX <= width / 20f
                            + ViewConfiguration.get(this).getScaledTouchSlop();
                    break;
                case MotionEvent.ACTION_UP:
                    if (tracking) {
                        tracking = false;
                        float dx = ev.getRawX() - downX;
                        float dy = Math.abs(ev.getRawY() - downY);
                        if (dx > width / 3f && dy < dx / 2) {
                            // The views under the finger get a cancel instead of the release.
                            MotionEvent cancel = MotionEvent.obtain(ev);
                            cancel.setAction(MotionEvent.ACTION_CANCEL);
                            super.dispatchTouchEvent(cancel);
                            cancel.recycle();
                            finish();
                            return true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    tracking = false;
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
