package com.zallatix.wmxt.utils;

import android.app.Dialog;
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
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 提示对话框：标题、内容、取消与确认两个按钮。Builder 只创建对话框，由调用方 show()。
 */
public class DialogUtils {

    private static final int COLOR_TEXT = Color.parseColor("#333333");
    private static final int COLOR_SUB_TEXT = Color.parseColor("#666666");
    private static final int COLOR_CONFIRM = Color.parseColor("#2E7CF6");
    private static final int COLOR_LINE = Color.parseColor("#E5E5E5");

    /**
     * 按钮点击回调，dialog 为所在对话框，v 为被点的按钮
     */
    public interface DialogListener {
        void onSure(Dialog dialog, View v);

        void onCancel(Dialog dialog, View v);
    }

    public static class Builder {
        private Context mContext;
        private String mTitle;
        private String mContent;
        private String mConfirmString = "确定";
        private String mCancelString = "取消";
        private boolean mCancelable = true;
        private DialogListener mClickCallback;

        public Builder setmContext(Context mContext) {
            this.mContext = mContext;
            return this;
        }

        public Builder setmTitle(String mTitle) {
            this.mTitle = mTitle;
            return this;
        }

        public Builder setmContent(String mContent) {
            this.mContent = mContent;
            return this;
        }

        public Builder setmConfirmString(String mConfirmString) {
            this.mConfirmString = mConfirmString;
            return this;
        }

        public Builder setmCancelable(boolean mCancelable) {
            this.mCancelable = mCancelable;
            return this;
        }

        public Builder setmClickCallback(DialogListener mClickCallback) {
            this.mClickCallback = mClickCallback;
            return this;
        }

        /**
         * 创建（不显示）对话框。没有回调时两个按钮都只关闭对话框。
         */
        public Dialog build() {
            final Dialog dialog = createDialog(mContext, mCancelable);
            LinearLayout root = createRoot(mContext);
            if (!TextUtils.isEmpty(mTitle)) {
                root.addView(createTitle(mContext, mTitle));
            }
            root.addView(createContent(mContext, mContent));
            root.addView(createLine(mContext, true));

            LinearLayout buttons = new LinearLayout(mContext);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            TextView cancel = createButton(mContext, mCancelString, COLOR_SUB_TEXT);
            TextView confirm = createButton(mContext, mConfirmString, COLOR_CONFIRM);
            buttons.addView(cancel, new LinearLayout.LayoutParams(0, dp(mContext, 48), 1));
            buttons.addView(createLine(mContext, false));
            buttons.addView(confirm, new LinearLayout.LayoutParams(0, dp(mContext, 48), 1));
            root.addView(buttons);

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickCallback != null) {
                        mClickCallback.onCancel(dialog, v);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickCallback != null) {
                        mClickCallback.onSure(dialog, v);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            setContent(dialog, root);
            return dialog;
        }
    }

    /**
     * 公积金业务提示：显示 msg 和一个“确定”按钮，点按钮关闭。
     */
    public static void showGjjTip1(Context context, String msg) {
        final Dialog dialog = createDialog(context, true);
        LinearLayout root = createRoot(context);
        root.addView(createTitle(context, "提示"));
        root.addView(createContent(context, msg));
        root.addView(createLine(context, true));
        TextView ok = createButton(context, "确定", COLOR_CONFIRM);
        root.addView(ok, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 48)));
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        setContent(dialog, root);
        dialog.show();
    }

    private static Dialog createDialog(Context context, boolean cancelable) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return dialog;
    }

    private static void setContent(Dialog dialog, View root) {
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int width = (int) (dialog.getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static LinearLayout createRoot(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(context, 8));
        root.setBackgroundDrawable(bg);
        return root;
    }

    private static TextView createTitle(Context context, String title) {
        TextView tv = new TextView(context);
        tv.setText(title);
        tv.setTextColor(COLOR_TEXT);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tv.setTypeface(Typeface.DEFAULT_BOLD);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(context, 16), dp(context, 18), dp(context, 16), 0);
        return tv;
    }

    private static TextView createContent(Context context, String content) {
        TextView tv = new TextView(context);
        tv.setText(content);
        tv.setTextColor(COLOR_SUB_TEXT);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(context, 20), dp(context, 16), dp(context, 20), dp(context, 20));
        return tv;
    }

    private static TextView createButton(Context context, String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private static View createLine(Context context, boolean horizontal) {
        View line = new View(context);
        line.setBackgroundColor(COLOR_LINE);
        if (horizontal) {
            line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        } else {
            line.setLayoutParams(new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return line;
    }

    private static int dp(Context context, float dp) {
        return DisplayUtil.dip2px(context, dp);
    }
}
