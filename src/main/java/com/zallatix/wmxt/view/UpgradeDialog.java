/*
 * Shows a full-screen upgrade prompt with a title, a message and up to two buttons whose labels
 * come from the caller. A null or blank label hides its button, and the divider between them shows
 * only when both are visible. Any button tap reports OK or Cancel to the listener and then closes
 * the popup.
 */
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
 * 升级弹出框
 */

public class UpgradeDialog extends PopupWindow implements View.OnClickListener {
    public interface CommonDialogClickListener{
        void OnCommonDialogClickOk();
        void OnCommonDialogClickCancel();
    }
    private CommonDialogClickListener mCommonDialogClick;
    /**
     * isRequired only changes the message colour to white; it does not hide the cancel button or
     * stop outside taps from closing the popup.
     */
    public UpgradeDialog(Context context, String title, String content, String ok, String cancel, boolean isRequired, CommonDialogClickListener listener){
        mCommonDialogClick = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.upgrade_dialog,null);
        TextView common_content = (TextView) view.findViewById(R.id.common_content);
        TextView common_title = (TextView) view.findViewById(R.id.common_title);
        if (isRequired){
            common_content.setTextColor(context.getResources().getColor(R.color.white));
        }
        common_content.setText(content);
        common_title.setText(title);
        View line = view.findViewById(R.id.line);
        TextView common_btn_ok = (TextView) view.findViewById(R.id.common_btn_ok);
        TextView common_btn_cancel = (TextView) view.findViewById(R.id.common_btn_cancel);
        common_btn_ok.setText(ok);
        common_btn_cancel.setText(cancel);
        // A blank label counts as none: trim then length 0, so "  " hides the OK button just like
        // null.
        if (ok == null || ok.trim().length() == 0) {
            common_btn_ok.setVisibility(View.GONE);
        } else {
            common_btn_ok.setVisibility(View.VISIBLE);
        }
        // The divider is hidden when either label is null or blank, so it shows only between two buttons.
        if (ok == null || ok.trim().length() == 0 || cancel == null || cancel.trim().length() == 0) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        common_btn_ok.setOnClickListener(this);
        // Same rule for cancel; the text is set before this check, which has no effect once the
        // button is gone.
        if (cancel == null || cancel.trim().length() == 0) {
            common_btn_cancel.setVisibility(View.GONE);
        } else {
            common_btn_cancel.setVisibility(View.VISIBLE);
        }
        common_btn_cancel.setOnClickListener(this);

        setContentView(view);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);


        setFocusable(true);
        // Touches outside the popup close it without calling either callback, even when isRequired
        // is true.
        setOutsideTouchable(true);

        this.update();
        // An ARGB colour with alpha 0x8c, dimming whatever lies behind the prompt.
        ColorDrawable colorDrawable = new ColorDrawable(0x8c292929);
        this.setBackgroundDrawable(colorDrawable);
    }

    /**
     * Any clicked view other than the OK button counts as cancel, and the popup closes after
     * either callback.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.common_btn_ok) {
            if (mCommonDialogClick != null) {
                mCommonDialogClick.OnCommonDialogClickOk();
            }
        } else {
            if (mCommonDialogClick != null) {
                mCommonDialogClick.OnCommonDialogClickCancel();
            }
        }
        dismiss();
    }
}
