/*
 * Full-screen notice popup that renders HTML text and closes on its OK button, notifying the
 * listener first.
 */
package com.zallatix.wmxt.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zallatix.wmxt.R;

/*
 *通用弹窗
 */

public class NewTipDialog extends PopupWindow implements View.OnClickListener {
    private CommonDialogClickListener mCommonDialogClick;

    public NewTipDialog(Context context, String nr, CommonDialogClickListener onClick) {
        super();
        mCommonDialogClick = onClick;
        View view = LayoutInflater.from(context).inflate(R.layout.new_tips_dialog, null);
        TextView tvContent = (TextView) view.findViewById(R.id.common_content);
        // nr is parsed as HTML, so tags such as <br> or <b> take effect rather than showing as
        // text.
        tvContent.setText(Html.fromHtml(nr));
        view.findViewById(R.id.common_btn_ok).setOnClickListener(this);
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // Partly transparent dark backdrop over the whole screen.
        setBackgroundDrawable(new ColorDrawable(0x8c292929));
    }

    @Override
    public void onClick(View v) {
        // Only the OK button is registered, so the switch matches every call; the dismiss below
        // runs after the optional callback.
        switch (v.getId()) {
            case R.id.common_btn_ok:
                if (mCommonDialogClick != null) {
                    mCommonDialogClick.OnCommonDialogClickOk();
                }
                break;
        }
        dismiss();
    }

    public interface CommonDialogClickListener {
        /**
         * Called only from the OK button, before the popup closes.
         */
        void OnCommonDialogClickOk();
    }
}
