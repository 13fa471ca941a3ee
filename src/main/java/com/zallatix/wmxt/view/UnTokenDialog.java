package com.zallatix.wmxt.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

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
            dialog.setContentView(R.layout.dialog_untoken);
            View btnLogin = dialog.findViewById(R.id.btn_login);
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
            dialog.setCancelable(isCancelable);
            dialog.setCanceledOnTouchOutside(isCancelOutside);
            return dialog;
        }
    }
}
