/*
 * Full-screen popup with three option rows over a transparent background. The first row dismisses
 * and then calls the listener's OK callback, if a listener was given. The other two rows each
 * start an activity from the stored context and then dismiss. Tapping the outer layout just
 * dismisses. Every view has its own anonymous listener, so the class's own onClick stays empty,
 * and the listener's cancel method is not called anywhere in this class.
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
import com.zallatix.wmxt.ui.user.FrequentlyActivity;
import com.zallatix.wmxt.ui.user.MyAppointmentActivity;

public class AppointmentDialog extends PopupWindow implements  View.OnClickListener{

    private CommonDialogClickListener mCommonDialogClick;
    private RelativeLayout layoutAll;
    private LinearLayout scan_layout,chengche_layout,suizhoupai_layout;
    private Context context;

    public AppointmentDialog(final Context context,CommonDialogClickListener commonDialogClick) {
        mCommonDialogClick = commonDialogClick;
        this.context = context;
        // Inflated with a null parent because a PopupWindow has no container; the view becomes the
        // popup content below.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_appointment, null);
        scan_layout = (LinearLayout) view.findViewById(R.id.scan_layout);
        chengche_layout = (LinearLayout) view.findViewById(R.id.chengche_layout);
        suizhoupai_layout = (LinearLayout) view.findViewById(R.id.suizhoupai_layout);
        layoutAll = (RelativeLayout) view.findViewById(R.id.all_layout);
        scan_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The listener is optional; with null, this row only closes the popup.
                if (mCommonDialogClick != null) {
                    mCommonDialogClick.OnCommonDialogClickOk();
                }
            }
        });
        chengche_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, MyAppointmentActivity.class));
                dismiss();
            }
        });
        suizhoupai_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, FrequentlyActivity.class));
                dismiss();
            }
        });
        layoutAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(view);
        // FILL_PARENT is the same value as MATCH_PARENT, so the popup spans the whole window in
        // both directions.
        int h = ViewGroup.LayoutParams.FILL_PARENT;
        int w = ViewGroup.LayoutParams.FILL_PARENT;
        setHeight(h);
        setWidth(w);
        // Focusable plus outside-touchable lets the popup take key input and react to touches
        // outside its bounds.
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // Color 0 is fully transparent ARGB, so only the inflated layout's own drawing is visible.
        ColorDrawable dw = new ColorDrawable(0);
        setBackgroundDrawable(dw);
    }

    @Override
    public void onClick(View v) {

    }

    public interface CommonDialogClickListener {
        void OnCommonDialogClickOk();

        void OnCommonDialogClickCancel();
    }

}
