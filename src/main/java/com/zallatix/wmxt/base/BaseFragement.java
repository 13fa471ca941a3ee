/*
 * Gives fragments one loading dialog, built on the first showDialog call with that call's message
 * and reused afterwards; dismissDialog hides it only while showing.
 */
package com.zallatix.wmxt.base;

import android.support.v4.app.Fragment;

import com.zallatix.wmxt.view.LoadingDialog;

public class BaseFragement extends Fragment {
    private LoadingDialog dialog;

    public void showDialog(String mess) {
        if (dialog == null) {
            dialog = new LoadingDialog.Builder(getContext()).setMessage(mess).setCancelable(true)
                    .setCancelOutside(false).create();
            dialog.show();
        } else {
            dialog.show();
        }

    }

    public void dismissDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
