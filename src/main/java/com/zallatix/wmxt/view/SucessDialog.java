/*
 * The content is set in onCreate, so the buttons exist only once the dialog is shown. onClick
 * matches the clicked view against the two stored buttons, calls the matching hook, then
 * dismisses.
 */
package com.zallatix.wmxt.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zallatix.wmxt.R;

/**
 * Confirmation before the account is cancelled (注销). Subclasses supply ok() and bt_cancel();
 * the dialog dismisses itself after either button.
 */
public abstract class SucessDialog extends Dialog implements View.OnClickListener {

    private TextView tvOk, tvCancel;

    public SucessDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sucess);
        tvOk = (TextView) findViewById(R.id.tv_ok);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvOk.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Identity checks, since only these two views use this listener.
        if (v == tvOk) {
            ok();
        } else if (v == tvCancel) {
            bt_cancel();
        }
        // Runs after the hook, so a dialog the hook opens appears while this one still shows.
        dismiss();
    }

    public abstract void ok();

    public abstract void bt_cancel();
}
