/*
 * Full-screen popup that shows the rule layout over a translucent dark backdrop and closes when
 * its OK button is tapped.
 */
package com.zallatix.wmxt.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zallatix.wmxt.R;

public class RuleDialog extends PopupWindow implements View.OnClickListener {
    private CommonDialogClickListener mCommonDialogClick;

    public RuleDialog(Context context,CommonDialogClickListener mCommonDialogClick) {
        this.mCommonDialogClick = mCommonDialogClick;
        View mRootView= LayoutInflater.from(context).inflate(R.layout.rule_dialog,null);
        TextView common_btn_ok=(TextView)mRootView.findViewById(R.id.common_btn_ok);
        common_btn_ok.setOnClickListener(this);
        setContentView(mRootView);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable so the back key reaches the popup; outside touches are also allowed to close
        // it.
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(0x8C292929));
    }

    @Override
    public void onClick(View v) {
        // Only the OK button is wired to this handler, and a click just dismisses.
        dismiss();
    }
    public interface CommonDialogClickListener {
        void OnCommonDialogClickCancel();

        void OnCommonDialogClickOk();

    }
}
