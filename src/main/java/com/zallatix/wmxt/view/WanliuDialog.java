package com.zallatix.wmxt.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zallatix.wmxt.R;

/**
 * Full-screen popup asking the user to keep automatic payment (挽留) before it is closed. "确定关闭"
 * reports OK, "再想想" reports cancel; either press then closes the popup. A touch on the dimmed
 * area closes it without a report.
 */
public class WanliuDialog extends PopupWindow implements View.OnClickListener {

    private CommonDialogClickListener mCommonDialogClick;
    private TextView btnOk, btnCancel;

    public WanliuDialog(Context context, CommonDialogClickListener onClick) {
        super();
        mCommonDialogClick = onClick;

        // The box swallows clicks, so only a touch on the dimmed area around it closes the popup.
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_wanliu, null);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnOk = (TextView) root.findViewById(R.id.btn_ok);
        btnCancel = (TextView) root.findViewById(R.id.btn_cancel);
        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        setContentView(root);
        // 设置宽度
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置高度
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(0x8C292929));
    }

    @Override
    public void onClick(View view) {
        if (view == btnOk) {
            if (null != mCommonDialogClick) {
                mCommonDialogClick.OnCommonDialogClickOk();
            }
        } else if (view == btnCancel) {
            if (null != mCommonDialogClick) {
                mCommonDialogClick.OnCommonDialogClickCancel();
            }
        }
        dismiss();
    }

    public interface CommonDialogClickListener {
        void OnCommonDialogClickOk();

        void OnCommonDialogClickCancel();
    }
}
