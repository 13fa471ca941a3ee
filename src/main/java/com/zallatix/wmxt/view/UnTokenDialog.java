package com.zallatix.wmxt.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.ui.user.LoginActivity;

/**
 * Shown when the session token has expired. Its button ends the local session, like the token
 * handling in BaseObserverHttp, and opens LoginActivity.
 */
public class UnTokenDialog extends Dialog {

    private UnTokenDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        private Context context;
        private boolean isCancelable = false;
        private boolean isCancelOutside = false;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Whether the back key closes the dialog.
         */
        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        /**
         * Whether a touch outside the box closes the dialog.
         */
        public Builder setCancelOutside(boolean isCancelOutside) {
            this.isCancelOutside = isCancelOutside;
            return this;
        }

        public UnTokenDialog create() {
            final UnTokenDialog dialog = new UnTokenDialog(context, R.style.CustomDialog);
            float density = context.getResources().getDisplayMetrics().density;

            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER_HORIZONTAL);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xFFFFFFFF);
            bg.setCornerRadius(10 * density);
            box.setBackgroundDrawable(bg);

            TextView tvTitle = new TextView(context);
            tvTitle.setText("提示信息");
            tvTitle.setTextColor(0xFF333333);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tvTitle.setGravity(Gravity.CENTER);
            tvTitle.setPadding(0, (int) (20 * density), 0, 0);
            box.addView(tvTitle, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));

            TextView tvContent = new TextView(context);
            tvContent.setText("您的登录已失效，请重新登录");
            tvContent.setTextColor(0xFF666666);
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvContent.setGravity(Gravity.CENTER);
            int pad = (int) (20 * density);
            tvContent.setPadding(pad, (int) (14 * density), pad, pad);
            box.addView(tvContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));

            View line = new View(context);
            line.setBackgroundColor(0xFFE5E5E5);
            box.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

            TextView btnLogin = new TextView(context);
            btnLogin.setText("重新登录");
            btnLogin.setTextColor(0xFF2A82E4);
            btnLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            btnLogin.setGravity(Gravity.CENTER);
            btnLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    BaseApplication.getInstance().signOut();
                    Intent intent = new Intent(context, LoginActivity.class);
                    // A non-activity context needs a new task to start an activity.
                    if (!(context instanceof android.app.Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                }
            });
            box.addView(btnLogin, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    (int) (48 * density)));

            dialog.setContentView(box, new android.view.ViewGroup.LayoutParams((int) (280 * density),
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setCancelable(isCancelable);
            dialog.setCanceledOnTouchOutside(isCancelOutside);
            return dialog;
        }
    }
}
