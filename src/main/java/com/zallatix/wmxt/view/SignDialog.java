/*
 * Shows a fixed dialog whose two image buttons both just close it. The layout is set in onCreate
 * and the buttons are looked up right after, so the fields stay null until the dialog is first
 * shown.
 */
package com.zallatix.wmxt.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.zallatix.wmxt.R;

public class SignDialog extends BaseDialog implements View.OnClickListener {
    ImageView iv_got_it;
    ImageView iv_cut_out;

    public SignDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView, because findViewById searches the content set here.
        setContentView(R.layout.dialog_signdialog);
        initView();
    }

    private void initView() {
        iv_got_it = (ImageView) findViewById(R.id.iv_got_it);
        iv_cut_out = (ImageView) findViewById(R.id.iv_cut_out);
        iv_got_it.setOnClickListener(this);
        iv_cut_out.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both ids lead to dismiss, so the two buttons behave the same; any other id is ignored.
        switch (v.getId()) {
            case R.id.iv_got_it:
                dismiss();
                break;
            case R.id.iv_cut_out:
                dismiss();
                break;
        }
    }
}
