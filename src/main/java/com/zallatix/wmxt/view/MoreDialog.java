/*
 * Full-screen menu popup with four actions and a backdrop that closes it. Two actions go to the
 * listener: scan as OK and the ride request as Cancel. One action opens NewPatActivity directly,
 * and one calls the abstract search(), so a subclass is needed to use the menu. Every action also
 * dismisses the popup.
 */
package com.zallatix.wmxt.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.ui.user.NewPatActivity;

public abstract class MoreDialog extends PopupWindow implements View.OnClickListener {
    private CommonDialogClickListener mCommonDialogClick;

    private RelativeLayout layoutAll;
    private LinearLayout scan_layout;
    private LinearLayout chengche_layout;
    private LinearLayout suizhoupai_layout;
    private LinearLayout search_layout;
    private Context context;

    public MoreDialog(Context context, CommonDialogClickListener onClick) {
        super();
        //初始化变量
        mCommonDialogClick = onClick;
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.more_dialog, null);
        //二维码扫描
        scan_layout = (LinearLayout) view.findViewById(R.id.scan_layout);
        //我要叫车
        chengche_layout = (LinearLayout) view.findViewById(R.id.chengche_layout);
        //快速描述
        suizhoupai_layout = (LinearLayout) view.findViewById(R.id.suizhoupai_layout);
        //反向搜索
        search_layout = (LinearLayout) view.findViewById(R.id.search_layout);
        //整个布局的背景
        layoutAll = (RelativeLayout) view.findViewById(R.id.all_layout);

        // Dismisses before calling OnCommonDialogClickOk, whereas the ride action below calls
        // OnCommonDialogClickCancel first and dismisses afterwards.
        scan_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (mCommonDialogClick != null) {
                    mCommonDialogClick.OnCommonDialogClickOk();
                }
            }
        });

        //快速描述
        suizhoupai_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //快速描述事件
                context.startActivity(new Intent(context, NewPatActivity.class));
                dismiss();
            }
        });

        //我要叫车
        chengche_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //我要叫车事件
                if (mCommonDialogClick != null) {
                    mCommonDialogClick.OnCommonDialogClickCancel();
                }
                dismiss();
            }
        });
        //反向搜索
        search_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Subclass hook; it runs before dismiss, so the popup is still showing while it
                // executes.
                search();
                //反向搜索事件
                dismiss();
            }
        });

        // Backdrop taps close the popup without notifying anyone.
        layoutAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        setContentView(view);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // Fully transparent window background, so only the inflated layout is drawn.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /**
     * Called from the search item's click handler while the popup is still open.
     */
    public abstract void search();


    @Override
    public void onClick(View v) {
    }

    /**
     * OnCommonDialogClickOk fires for the scan item and OnCommonDialogClickCancel for the ride
     * item; neither relates to confirming or cancelling.
     */
    public interface CommonDialogClickListener {
        void OnCommonDialogClickCancel();

        void OnCommonDialogClickOk();
    }
}
