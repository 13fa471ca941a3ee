package com.zallatix.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * CommonDialog 的黑色按钮版：全屏半透明遮罩上一个白色圆角框，标题、内容，下面最多两个黑字按钮。
 * 点任一按钮先回调监听，再关闭弹框。内容在代码里搭建。
 */
public class BlackOkCommonDialog extends PopupWindow implements View.OnClickListener {

    private CommonDialogClickListener mCommonDialogClick;
    private TextView tvOk;

    public BlackOkCommonDialog(Context ctx, String title, String content,
                               String ok, String cancel, boolean isShowRed, CommonDialogClickListener mCommonDialogClick) {
        super();
        this.mCommonDialogClick = mCommonDialogClick;
        float density = ctx.getResources().getDisplayMetrics().density;

        FrameLayout root = new FrameLayout(ctx);

        LinearLayout box = new LinearLayout(ctx);
        box.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        box.setBackgroundDrawable(bg);
        FrameLayout.LayoutParams boxParams = new FrameLayout.LayoutParams(
                (int) (280 * density), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        root.addView(box, boxParams);

        if (!TextUtils.isEmpty(title)) {
            TextView tvTitle = new TextView(ctx);
            tvTitle.setText(title);
            tvTitle.setTextColor(0xFF333333);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            tvTitle.setGravity(Gravity.CENTER);
            tvTitle.setPadding(0, (int) (18 * density), 0, 0);
            box.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        TextView tvContent = new TextView(ctx);
        tvContent.setText(content);
        tvContent.setTextColor(isShowRed ? 0xFFFF0000 : 0xFF666666);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvContent.setGravity(Gravity.CENTER);
        int pad = (int) (20 * density);
        tvContent.setPadding(pad, pad, pad, pad);
        box.addView(tvContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        View hLine = new View(ctx);
        hLine.setBackgroundColor(0xFFDDDDDD);
        box.addView(hLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(ctx);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        box.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (46 * density)));

        boolean showOk = ok != null && ok.trim().length() != 0;
        boolean showCancel = cancel != null && cancel.trim().length() != 0;

        tvOk = newButton(ctx, ok);
        tvOk.setVisibility(showOk ? View.VISIBLE : View.GONE);
        tvOk.setOnClickListener(this);
        buttons.addView(tvOk, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

        View vLine = new View(ctx);
        vLine.setBackgroundColor(0xFFDDDDDD);
        vLine.setVisibility(showOk && showCancel ? View.VISIBLE : View.GONE);
        buttons.addView(vLine, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView tvCancel = newButton(ctx, cancel);
        tvCancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        tvCancel.setOnClickListener(this);
        buttons.addView(tvCancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

        this.setContentView(root);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        this.setBackgroundDrawable(new ColorDrawable(0xB9000000));
    }

    private static TextView newButton(Context ctx, String text) {
        TextView tv = new TextView(ctx);
        tv.setText(text);
        tv.setTextColor(0xFF000000);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        tv.setClickable(true);
        return tv;
    }

    @Override
    public void onClick(View v) {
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
