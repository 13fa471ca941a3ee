/*
 * Shows a bottom-anchored dialog for typing a comment: send rejects blank input with a toast,
 * otherwise hands the untrimmed text to the callback and closes. Showing the dialog raises the
 * soft keyboard after a short delay, and dismissing hides it first.
 */
package com.zallatix.activity.ysb_live.dialog;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.zallatix.R;
import com.zallatix.activity.ysb_live.base.BaseDialog;
import com.zallatix.activity.ysb_live.util.KeyboardUtils;
import com.zallatix.activity.ysb_live.vh.SendCommentVH;

public class SendCommentDialog extends BaseDialog<SendCommentVH, String> {

    public SendCommentDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.live_ysb_dialog_send_comment;
    }

    @Override
    protected void initEvents() {
        mVH.tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming only for this check rejects whitespace-only input, while the callback
                // still receives the text exactly as typed, spaces included.
                if (TextUtils.isEmpty(mVH.ed_input.getText().toString().trim())) {
                    Toast.makeText(mActivity, "评论不允许为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // With no callback set, a valid send does nothing and the dialog stays open.
                if (callback != null) {
                    callback.ok(mVH.ed_input.getText().toString());
                    dismiss();
                }
            }
        });

        mVH.tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void initDatas() {

    }

    @Override
    public void show() {
        super.show();
        // The keyboard request runs 300 ms after super.show(), on a Handler bound to the calling
        // thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(mActivity, mVH.ed_input);
            }
        }, 300);
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden before super.dismiss(), while the input view is still in the
        // dialog's window.
        KeyboardUtils.hideInputMethod(mActivity, mVH.ed_input);
        super.dismiss();
    }
}
