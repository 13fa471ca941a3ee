/*
 * Builds a full-screen popup from the dialog_black_ok_common layout and lays it over a dimmed
 * background. The constructor sets the visibility of every part once, from its arguments. A click
 * on either button first calls the matching listener method, if a listener was given, and then
 * dismisses the popup.
 */
package com.zallatix.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zallatix.R;

/**
 * CommonDialog 的黑色按钮版：全屏半透明遮罩上一个白色圆角框，标题、内容，下面最多两个黑字按钮。
 * 点任一按钮先回调监听，再关闭弹框。内容为 dialog_black_ok_common。
 */
public class BlackOkCommonDialog extends PopupWindow implements View.OnClickListener {

    private CommonDialogClickListener mCommonDialogClick;
    private TextView tvOk;

    public BlackOkCommonDialog(Context ctx, String title, String content,
                               String ok, String cancel, boolean isShowRed, CommonDialogClickListener mCommonDialogClick) {
        super();
        this.mCommonDialogClick = mCommonDialogClick;
        View view = LayoutInflater.from(ctx).inflate(R.layout.dialog_black_ok_common, null);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        // The radius is 8 dp converted to pixels, for example 24 px on a screen with density 3.
        bg.setCornerRadius(8 * ctx.getResources().getDisplayMetrics().density);
        view.findViewById(R.id.black_ok_box).setBackgroundDrawable(bg);

        TextView tvTitle = (TextView) view.findViewById(R.id.black_ok_title);
        tvTitle.setText(title);
        // A null or empty title hides the title row instead of leaving a blank gap.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);

        TextView tvContent = (TextView) view.findViewById(R.id.black_ok_content);
        tvContent.setText(content);
        if (isShowRed) {
            tvContent.setTextColor(0xFFFF0000);
        }

        // A button shows only when its text has non-blank characters, so a text of only spaces
        // counts as absent.
        boolean showOk = ok != null && ok.trim().length() != 0;
        boolean showCancel = cancel != null && cancel.trim().length() != 0;

        tvOk = (TextView) view.findViewById(R.id.black_ok_btn_ok);
        tvOk.setText(ok);
        tvOk.setVisibility(showOk ? View.VISIBLE : View.GONE);
        tvOk.setOnClickListener(this);

        // The divider between the buttons appears only when both buttons are visible.
        view.findViewById(R.id.black_ok_line).setVisibility(showOk && showCancel ? View.VISIBLE : View.GONE);

        TextView tvCancel = (TextView) view.findViewById(R.id.black_ok_btn_cancel);
        tvCancel.setText(cancel);
        tvCancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        tvCancel.setOnClickListener(this);

        this.setContentView(view);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        // The 0xB9 alpha makes the area around the box a dark, partly see-through mask.
        this.setBackgroundDrawable(new ColorDrawable(0xB9000000));
    }

    @Override
    public void onClick(View v) {
        // Only the OK view is matched by identity; any other clicked view, which here can only be
        // the cancel button, goes to the cancel callback.
        if (v == tvOk) {
            if (mCommonDialogClick != null) {
                mCommonDialogClick.OnCommonDialogClickOk();
            }
        } else {
            if (mCommonDialogClick != null) {
                mCommonDialogClick.OnCommonDialogClickCancel();
            }
        }
        this.dismiss();
    }

    public interface CommonDialogClickListener {
        void OnCommonDialogClickOk();

        void OnCommonDialogClickCancel();
    }
}
