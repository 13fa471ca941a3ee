/*
 * Shows a phone number in a dialog and hands a tap on it to a subclass. The constructor keeps the
 * number, and onCreate inflates the layout. Then initView fills in the text and wires both
 * clickable areas to this class's onClick, which either runs openter or dismisses the dialog.
 */
package com.zallatix.wmxt.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallatix.wmxt.R;

public abstract class BasePhoneDialog extends BasePhotoDialog implements View.OnClickListener {
    private Context context;
    private LinearLayout ll_popup;
    private TextView tv_phone;
    private RelativeLayout cancel;
    private String phonename;
    private final int MY_PERMISSIONS_REQUEST_CALL_PHONE_DEFAULT = 2021;

    public BasePhoneDialog(Context context,String phonenum) {
        super(context);
        this.context =context;
        phonename=phonenum;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_phone_dialog);
        // initView must run after setContentView, because its findViewById lookups search the
        // inflated layout.
        initView();
        initData();
    }


    private void initView() {
        ll_popup = findViewById(R.id.ll_popup);
        tv_phone = findViewById(R.id.tv_phone);
        cancel = findViewById(R.id.item_popupwindows_cancel);
        tv_phone.setText(phonename);
        ll_popup.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_popup:
                // The dialog stays open here, so closing it after the action is left to openter.
                openter();

                break;

            case R.id.item_popupwindows_cancel:
                dismiss();

                break;
            default:
                break;
        }
    }


    private void initData() {

    }
    public abstract void openter();



}
