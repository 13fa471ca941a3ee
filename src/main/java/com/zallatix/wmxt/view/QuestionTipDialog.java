/*
 * Full-screen popup that shows a title and HTML-formatted content over a translucent dark
 * backdrop. A tap on the OK button, the close area or the content dismisses it. Only a tap on the
 * content notifies the optional listener first.
 */
package com.zallatix.wmxt.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallatix.wmxt.R;

public class QuestionTipDialog extends PopupWindow implements View.OnClickListener {
    private QuestionTipDialogClickListener mCommonDialogClick;

    public QuestionTipDialog(Context context, String title, String content, QuestionTipDialogClickListener mCommonDialogClick) {
        this.mCommonDialogClick = mCommonDialogClick;
        View mRootView = LayoutInflater.from(context).inflate(R.layout.question_tip_dialog, null);
        RelativeLayout rl_ll=(RelativeLayout)mRootView.findViewById(R.id.close_layout);
        TextView common_content = (TextView) mRootView.findViewById(R.id.common_content);
        TextView common_title =(TextView)mRootView.findViewById(R.id.common_title);
        // The content is parsed as HTML, so tags in it render as styling rather than as text.
        common_content.setText(Html.fromHtml(content));
        common_title.setText(title);
        TextView common_btn_ok = (TextView) mRootView.findViewById(R.id.common_btn_ok);
        common_btn_ok.setOnClickListener(this);
        common_content.setOnClickListener(this);
        rl_ll.setOnClickListener(this);
        setContentView(mRootView);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable so the popup receives the back key; touches outside are also allowed to
        // dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(0x8C292929));
    }

    @Override
    public void onClick(View v) {
        // A click on OK or on the close area skips the listener and only dismisses.
        if (v.getId()==R.id.common_content){
            if (mCommonDialogClick != null) {
                mCommonDialogClick.OnCommonDialogClickContent();
            }
        }
        dismiss();
    }
    public interface QuestionTipDialogClickListener {

        void OnCommonDialogClickContent();

    }
}
