/*
 * Builds a full-screen popup that shows a message with up to two buttons. Each button is hidden
 * when its label is null or blank, and the divider between them shows only when both buttons show.
 * A click on either button is reported to the optional listener, as OK or as cancel depending on
 * the view id, and the popup is then dismissed.
 */
package com.zallatix.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zallatix.R;

public class CommonDialog extends PopupWindow implements View.OnClickListener {

    private CommonDialogClickListener mCommonDialogClick;

    public CommonDialog(Context ctx, String title, String content,
                        String ok, String cancel, boolean isShowRed, CommonDialogClickListener mCommonDialogClick) {
        super();
        this.mCommonDialogClick = mCommonDialogClick;
        LayoutInflater inflater = LayoutInflater.from(ctx);
        View view = inflater.inflate(R.layout.common_dialog, null);
        TextView tvContent = (TextView) view.findViewById(R.id.common_content);
        // isShowRed only switches the message to the red color resource; false leaves the layout's
        // own text color.
        if (isShowRed){
            tvContent.setTextColor(ctx.getResources().getColor(R.color.red));
        }
        tvContent.setText(content);

        View lineView = view.findViewById(R.id.line);
        TextView tvOk = (TextView) view.findViewById(R.id.common_btn_ok);
        TextView tvCancel = (TextView) view.findViewById(R.id.common_btn_cancel);
        tvOk.setText(ok);
        tvCancel.setText(cancel);

        // A label of only spaces counts as blank, so "  " hides the OK button just as null does.
        tvOk.setVisibility(ok != null && ok.trim().length() != 0 ? View.VISIBLE : View.GONE);
        // The divider between the buttons is shown only when both labels are non-null and not blank.
        if (ok != null && ok.trim().length() != 0 && cancel != null && cancel.trim().length() != 0){
            lineView.setVisibility(View.VISIBLE);
        }else{
            lineView.setVisibility(View.GONE);
        }
        tvOk.setOnClickListener(this);

        tvCancel.setVisibility(cancel == null || cancel.trim().length() == 0 ? View.GONE : View.VISIBLE);
        tvCancel.setOnClickListener(this);

        this.setContentView(view);
        // Matching the parent in both directions, together with the translucent background below,
        // makes the popup cover the whole window as a dimmed backdrop.
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // Touches outside the content can also dismiss the popup, but that path does not go
        // through onClick, so the listener is not told.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        // ColorDrawable takes ARGB, so this is a partly transparent black that lets the screen
        // behind show through dimmed.
        ColorDrawable dw = new ColorDrawable(0xB9000000);
        this.setBackgroundDrawable(dw);
    }

    @Override
    public void onClick(View v) {
        // Any view other than the OK button is treated as cancel.
        if(v.getId() == R.id.common_btn_ok) {
            if(mCommonDialogClick != null) {
                mCommonDialogClick.OnCommonDialogClickOk();
            }
        } else {
            if(mCommonDialogClick != null) {
                mCommonDialogClick.OnCommonDialogClickCancel();
            }
        }

        // The popup is dismissed after the callback in every case, so the listener runs while the
        // popup is still showing.
        this.dismiss();

    }

    /**
     * Both methods must be implemented, even by callers that only handle one of the two buttons.
     */
    public interface CommonDialogClickListener {
        void OnCommonDialogClickOk();
        void OnCommonDialogClickCancel();
    }

}
