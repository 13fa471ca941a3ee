package com.zallatix.wmxt.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zallatix.wmxt.R;

/**
 * Payment password popup: a title, six boxes that fill with dots, and a numeric keypad. When the
 * sixth digit is typed the popup closes and the six digits are handed to OnPasswordInputFinish.
 * The close mark and a touch on the dimmed area close it without calling the listener.
 */
public class InputPsdDialog extends PopupWindow implements View.OnClickListener {

    private static final int PSD_LENGTH = 6;
    /** Tag of the keypad's delete key; the digit keys carry their digit as tag. */
    private static final String KEY_DELETE = "del";
    private static final int[] BOX_IDS = {R.id.tv_psd_1, R.id.tv_psd_2, R.id.tv_psd_3, R.id.tv_psd_4,
            R.id.tv_psd_5, R.id.tv_psd_6};
    private static final int[] KEY_IDS = {R.id.key_0, R.id.key_1, R.id.key_2, R.id.key_3, R.id.key_4,
            R.id.key_5, R.id.key_6, R.id.key_7, R.id.key_8, R.id.key_9, R.id.key_del};

    private OnPasswordInputFinish mListener;
    private final StringBuilder mPassword = new StringBuilder();
    private final TextView[] mBoxes = new TextView[PSD_LENGTH];

    public InputPsdDialog(Context context, String title, OnPasswordInputFinish listener) {
        super();
        this.mListener = listener;

        // Full-screen dimmed area with the white panel docked at the bottom; the panel swallows
        // clicks so taps on it do not reach the dimmed area behind it.
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_input_psd, null);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ((TextView) root.findViewById(R.id.tv_psd_title)).setText(title);
        for (int i = 0; i < PSD_LENGTH; i++) {
            mBoxes[i] = (TextView) root.findViewById(BOX_IDS[i]);
        }
        // Each key carries its digit (or KEY_DELETE) as tag.
        for (int id : KEY_IDS) {
            root.findViewById(id).setOnClickListener(this);
        }

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(0x8C292929));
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
