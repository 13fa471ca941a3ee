/*
 * Full-screen confirm popup with a title, a message and up to two buttons whose labels are passed
 * in. A null or blank label hides that button, and isRequired turns the message white. Both
 * buttons share one onClick, which reports OK or cancel to the optional listener and then always
 * dismisses.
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

public class CommonAppDialog extends PopupWindow implements View.OnClickListener
{

    private CommonDialogClickListener mCommonDialogClick;
    public CommonAppDialog(Context context, String title, String content, String oks, String cancels, boolean isRequired,
                        CommonDialogClickListener onClick)
    {
        mCommonDialogClick = onClick;

        View mView = LayoutInflater.from(context).inflate(R.layout.common_dialog, null);
        TextView tv_content = (TextView) mView.findViewById(R.id.common_content);
        TextView tv_title = (TextView) mView.findViewById(R.id.common_title);
        // isRequired changes only the message color; it does not make any button mandatory.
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
        // For example, oks = "  " trims to length 0, so the OK button is GONE. With oks = null the
        // test short-circuits before trim, so no NullPointerException is thrown.
        btn_ok.setVisibility((oks == null||oks.trim().length() == 0) ?View.GONE:View.VISIBLE);
        // The divider hides when either label is null or blank, so it shows only between two buttons.
        line.setVisibility((oks == null || oks.trim().length() == 0 || cancels == null || cancels.trim().length() == 0) ?View.GONE:View.VISIBLE);
        btn_ok.setOnClickListener(this);
        btn_cancel.setVisibility((cancels == null || cancels.trim().length() == 0)?View.GONE:View.VISIBLE);
        btn_cancel.setOnClickListener(this);

        setContentView(mView);
        // 设置宽度
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置高度
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        this.setOutsideTouchable(true);

        // MATCH_PARENT in both directions lets the popup cover the whole window, so its
        // translucent background dims everything behind the content.
        this.update();

        ColorDrawable dw = new ColorDrawable(0x8C292929);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);


    }

    @Override
    public void onClick(View view)
    {
        // Any view other than the OK button, including the cancel button, is treated as cancel.
        if (view.getId() == R.id.common_btn_ok)
        {
            if (null != mCommonDialogClick){
                mCommonDialogClick.OnCommonDialogClickOk();
            }
        }else
        {
            if (null != mCommonDialogClick){
                mCommonDialogClick.OnCommonDialogClickCancel();
            }
        }
        // dismiss runs after the callback whether or not a listener is set.
        dismiss();


    }

    public interface CommonDialogClickListener
    {
        public void OnCommonDialogClickOk();

        public void OnCommonDialogClickCancel();
    }
}
