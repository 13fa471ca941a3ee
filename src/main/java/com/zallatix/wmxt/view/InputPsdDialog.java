package com.zallatix.wmxt.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Payment password popup: a title, six boxes that fill with dots, and a numeric keypad. When the
 * sixth digit is typed the popup closes and the six digits are handed to OnPasswordInputFinish.
 * The close mark and a touch on the dimmed area close it without calling the listener.
 */
public class InputPsdDialog extends PopupWindow implements View.OnClickListener {

    private static final int PSD_LENGTH = 6;
    /** Tag of the keypad's delete key; the digit keys carry their digit as tag. */
    private static final String KEY_DELETE = "del";

    private OnPasswordInputFinish mListener;
    private final StringBuilder mPassword = new StringBuilder();
    private final TextView[] mBoxes = new TextView[PSD_LENGTH];
    private final float density;

    public InputPsdDialog(Context context, String title, OnPasswordInputFinish listener) {
        super();
        this.mListener = listener;
        this.density = context.getResources().getDisplayMetrics().density;

        // Full-screen dimmed area with the white panel docked at the bottom.
        FrameLayout root = new FrameLayout(context);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        // Swallows clicks so taps on the panel do not reach the dimmed area behind it.
        panel.setClickable(true);
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        panel.addView(buildTitleBar(context, title));
        View line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        panel.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        panel.addView(buildBoxes(context));
        panel.addView(buildKeypad(context));

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(0x8C292929));
    }

    private int dp(float value) {
        return (int) (value * density + 0.5f);
    }

    private View buildTitleBar(Context context, String title) {
        FrameLayout bar = new FrameLayout(context);
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextColor(0xFF999999);
        close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        close.setGravity(Gravity.CENTER);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        bar.addView(close, new FrameLayout.LayoutParams(dp(50), dp(50), Gravity.LEFT | Gravity.CENTER_VERTICAL));

        TextView tvTitle = new TextView(context);
        tvTitle.setText(title);
        tvTitle.setTextColor(0xFF333333);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setGravity(Gravity.CENTER);
        bar.addView(tvTitle, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(50), Gravity.CENTER));
        return bar;
    }

    private View buildBoxes(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        row.setPadding(0, dp(24), 0, dp(24));
        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.WHITE);
        border.setStroke(1, 0xFFCCCCCC);
        for (int i = 0; i < PSD_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(0xFF333333);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            box.setBackgroundDrawable(border.getConstantState().newDrawable());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(44), dp(44));
            // Neighbouring boxes overlap by one pixel so the shared border is a single line.
            if (i > 0) {
                lp.leftMargin = -1;
            }
            row.addView(box, lp);
            mBoxes[i] = box;
        }
        return row;
    }

    /**
     * Four rows: 1-3, 4-6, 7-9, then an empty key, 0 and delete.
     */
    private View buildKeypad(Context context) {
        LinearLayout keypad = new LinearLayout(context);
        keypad.setOrientation(LinearLayout.VERTICAL);
        keypad.setBackgroundColor(0xFFE5E5E5);
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", KEY_DELETE};
        for (int r = 0; r < 4; r++) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (int c = 0; c < 3; c++) {
                String key = keys[r * 3 + c];
                TextView keyView = new TextView(context);
                keyView.setGravity(Gravity.CENTER);
                keyView.setTextColor(0xFF333333);
                if (KEY_DELETE.equals(key)) {
                    keyView.setText("删除");
                    keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    keyView.setBackgroundDrawable(keyBackground(0xFFF2F2F2));
                    keyView.setTag(key);
                    keyView.setOnClickListener(this);
                } else if (key.length() == 0) {
                    keyView.setBackgroundColor(0xFFF2F2F2);
                } else {
                    keyView.setText(key);
                    keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                    keyView.setTypeface(Typeface.DEFAULT_BOLD);
                    keyView.setBackgroundDrawable(keyBackground(Color.WHITE));
                    keyView.setTag(key);
                    keyView.setOnClickListener(this);
                }
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, dp(54), 1);
                lp.topMargin = 1;
                if (c > 0) {
                    lp.leftMargin = 1;
                }
                row.addView(keyView, lp);
            }
            keypad.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return keypad;
    }

    private static StateListDrawable keyBackground(int normalColor) {
        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(0xFFD6D6D6));
        bg.addState(new int[]{}, new ColorDrawable(normalColor));
        return bg;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (!(tag instanceof String)) {
            return;
        }
        String key = (String) tag;
        if (KEY_DELETE.equals(key)) {
            if (mPassword.length() > 0) {
                mPassword.deleteCharAt(mPassword.length() - 1);
            }
        } else if (mPassword.length() < PSD_LENGTH) {
            mPassword.append(key);
        }
        refreshBoxes();
        if (mPassword.length() == PSD_LENGTH) {
            String password = mPassword.toString();
            // Closed before the callback, so a dialog the caller opens in inputFinish sits on top.
            dismiss();
            if (mListener != null) {
                mListener.inputFinish(password);
            }
        }
    }

    private void refreshBoxes() {
        for (int i = 0; i < PSD_LENGTH; i++) {
            mBoxes[i].setText(i < mPassword.length() ? "●" : "");
        }
    }

    public interface OnPasswordInputFinish {
        /**
         * Called once with the six digits typed.
         */
        void inputFinish(String password);
    }
}
