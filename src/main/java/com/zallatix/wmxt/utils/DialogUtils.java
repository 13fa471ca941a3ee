/*
 * Builds tip dialogs from the dialog_tips layout. Builder collects texts, cancelability and a
 * DialogListener; build inflates the layout, fills it, wires both buttons and sizes the window.
 * showGjjTip uses the same layout with only the confirm button and shows the dialog at once. Both
 * paths share createDialog for a window without a title bar and setContent for a transparent
 * background at 80 percent of the screen width.
 */
package com.zallatix.wmxt.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.zallatix.wmxt.R;

/**
 * 提示对话框：标题、内容、取消与确认两个按钮。Builder 只创建对话框，由调用方 show()。
 */
public class DialogUtils {

    /**
     * 按钮点击回调，dialog 为所在对话框，v 为被点的按钮
     */
    public interface DialogListener {
        /**
         * Once a listener is set, neither button dismisses the dialog by itself, so the
         * implementation must call dialog.dismiss().
         */
        void onSure(Dialog dialog, View v);

        void onCancel(Dialog dialog, View v);
    }

    /**
     * Setters return the builder for chaining; nothing is checked until build, which needs the
     * context both for the Dialog and for the inflater.
     */
    public static class Builder {
        private Context mContext;
        private String mTitle;
        private String mContent;
        /**
         * Default button texts, used when the caller does not set its own.
         */
        private String mConfirmString = "确定";
        private String mCancelString = "取消";
        /**
         * When false, neither the back key nor a tap outside closes the dialog, so the buttons are
         * the only way out.
         */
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
            // Final because the click listeners below capture the dialog and pass it to the
            // callback.
            final Dialog dialog = createDialog(mContext, mCancelable);
            View root = LayoutInflater.from(mContext).inflate(R.layout.dialog_tips, null);
            TextView title = (TextView) root.findViewById(R.id.tv_title);
            TextView content = (TextView) root.findViewById(R.id.tv_content);
            TextView cancel = (TextView) root.findViewById(R.id.tv_cancel);
            TextView confirm = (TextView) root.findViewById(R.id.tv_confirm);
            // An empty or null title hides the title view, so the content sits at the top.
            if (TextUtils.isEmpty(mTitle)) {
                title.setVisibility(View.GONE);
            } else {
                title.setText(mTitle);
            }
            // Unlike the title, the content is always set; a null content shows as empty text.
            content.setText(mContent);
            cancel.setText(mCancelString);
            confirm.setText(mConfirmString);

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
            // build only creates the dialog; the caller decides when to show it.
            setContent(dialog, root);
            return dialog;
        }
    }

    /**
     * 公积金业务提示：显示 msg 和一个“确定”按钮，点按钮关闭。
     */
    public static void showGjjTip(Context context, String msg) {
        final Dialog dialog = createDialog(context, true);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_tips, null);
        TextView title = (TextView) root.findViewById(R.id.tv_title);
        TextView content = (TextView) root.findViewById(R.id.tv_content);
        TextView ok = (TextView) root.findViewById(R.id.tv_confirm);
        // The title is fixed here; the caller supplies only the message.
        title.setText("提示");
        content.setText(msg);
        root.findViewById(R.id.tv_cancel).setVisibility(View.GONE);
        // Hides the divider together with the cancel button, leaving the confirm button on its
        // own.
        root.findViewById(R.id.line).setVisibility(View.GONE);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        setContent(dialog, root);
        // Shown at once, unlike Builder.build; the caller gets no handle to close it.
        dialog.show();
    }

    private static Dialog createDialog(Context context, boolean cancelable) {
        Dialog dialog = new Dialog(context);
        // Must be requested before setContentView, which setContent calls later; requesting a
        // window feature after content is added throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(cancelable);
        // One flag controls both the back key and taps outside.
        dialog.setCanceledOnTouchOutside(cancelable);
        return dialog;
    }

    private static void setContent(Dialog dialog, View root) {
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // Replaces the default window background, so only the layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Example: on a screen 1080 pixels wide, the dialog is 864 pixels wide, and its height
            // follows the content.
            int width = (int) (dialog.getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
