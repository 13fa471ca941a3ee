/*
 * Popup that covers the window with a titled message and up to two buttons labelled by the caller.
 * Whether each button and the divider show depends on whether its label is null or blank, and
 * isRequired draws the message in white. The shared onClick maps the OK id to one callback and
 * anything else to the other, then closes the popup.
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

public class CommonDialog extends PopupWindow implements View.OnClickListener
{

    private CommonDialogClickListener mCommonDialogClick;
    public CommonDialog(Context context, String title, String content, String oks, String cancels, boolean isRequired,
                      CommonDialogClickListener onClick)
    {
        mCommonDialogClick = onClick;

        View mView = LayoutInflater.from(context).inflate(R.layout.common_dialog, null);
        TextView tv_content = (TextView) mView.findViewById(R.id.common_content);
        TextView tv_title = (TextView) mView.findViewById(R.id.common_title);
        // isRequired affects only the message text color.
        if (isRequired){
            tv_content.setTextColor(context.getResources().getColor(R.color.white));
        }
        tv_content.setText(content);
        tv_title.setText(title);
        View line = mView.findViewById(R.id.line);

        TextView btn_ok = (TextView) mView.findViewById(R.id.common_btn_ok);
        TextView btn_cancel = (TextView) mView.findViewById(R.id.common_btn_cancel);
        btn_ok.setText(oks);
        btn_cancel.setText(cancels);
        // The null test comes first, so trim is never called on null. A label of only spaces
        // counts as missing; for example, " " gives length 0 and View.GONE.
        btn_ok.setVisibility((oks == null||oks.trim().length() == 0) ?View.GONE:View.VISIBLE);
        // The divider is shown only when both labels are non-null and not blank, so a hidden
        // button never leaves the divider visible.
        line.setVisibility((oks == null || oks.trim().length() == 0 || cancels == null || cancels.trim().length() == 0) ?View.GONE:View.VISIBLE);
        btn_ok.setOnClickListener(this);
        btn_cancel.setVisibility((cancels == null || cancels.trim().length() == 0)?View.GONE:View.VISIBLE);
        btn_cancel.setOnClickListener(this);

        // The inflated view becomes the popup content before the width, height and focus are set
        // on the window.
        setContentView(mView);
        // 设置宽度
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置高度
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        this.setOutsideTouchable(true);

        this.update();

        // The background is a translucent dark grey (alpha 0x8C), which shows over the whole
        // screen because the popup matches its parent in both width and height.
        ColorDrawable dw = new ColorDrawable(0x8C292929);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);


    }

    @Override
    public void onClick(View view)
    {
        if (view.getId() == R.id.common_btn_ok)
        {
            if (null != mCommonDialogClick){
                mCommonDialogClick.OnCommonDialogClickOk();
            }
        }else
        {
            // Cancel is the fallback: it fires for any clicked view whose id is not the OK
            // button's.
            if (null != mCommonDialogClick){
                mCommonDialogClick.OnCommonDialogClickCancel();
            }
        }
        dismiss();


    }

    public interface CommonDialogClickListener
    {
        public void OnCommonDialogClickOk();

        public void OnCommonDialogClickCancel();
    }
}
