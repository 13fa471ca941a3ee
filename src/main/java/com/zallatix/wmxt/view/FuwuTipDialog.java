/*
 * Full-screen popup that lists comma-separated entries as tappable rows under a title. Tapping a
 * row hands that entry's text to the listener and closes the popup. The OK button and the close
 * area only close it.
 */
package com.zallatix.wmxt.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallatix.wmxt.R;

/*
 *服务电话弹窗
 */

public class FuwuTipDialog extends PopupWindow implements View.OnClickListener {
    private FuwuTipDialogClickListener mCommonDialogClick;

    public FuwuTipDialog(Context context, String title, String nrlist, FuwuTipDialogClickListener onClick) {
        super();
        mCommonDialogClick = onClick;
        View view = LayoutInflater.from(context).inflate(R.layout.fuwu_tip, null);
        RelativeLayout closeBtn = view.findViewById(R.id.close_layout);
        LinearLayout fwdh_list = view.findViewById(R.id.fwdh_list);
        TextView tvtitle = view.findViewById(R.id.common_title);

        // nrlist must not be null. For example, "110,120" yields two rows, and split drops
        // trailing empty pieces, so "110," yields one.
        String[] dhs = nrlist.split(",");

        if (dhs != null && dhs.length > 0) {
            for (int i = 0; i < dhs.length; i++) {
                // Captured on each pass of the loop, so each row's click handler reports its own
                // entry.
                String dh2 = dhs[i];
                LinearLayout ll_fwdh = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.fwdh_view, null);
                TextView tv1 = ll_fwdh.findViewById(R.id.tv1);
                TextView tv1_title = ll_fwdh.findViewById(R.id.tv1_title);
                // Row labels are blanked, so only the entry text shows.
                tv1_title.setText("");
                tv1.setText(dh2);
                tv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mCommonDialogClick != null) {
                            mCommonDialogClick.OnCommonDialogClickContent(dh2);
                        }
                        // The listener runs before dismissal; a tap with no listener still closes
                        // the popup.
                        dismiss();
                    }
                });

                fwdh_list.addView(ll_fwdh);
            }
        }


        tvtitle.setText(title);
        view.findViewById(R.id.common_btn_ok).setOnClickListener(this);
        closeBtn.setOnClickListener(this);
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // Partly transparent dark backdrop across the full-screen window, behind the dialog
        // content.
        setBackgroundDrawable(new ColorDrawable(0x8c292929));
    }

    @Override
    public void onClick(View v) {
        // Shared by the OK button and the close area; neither notifies the listener.
        dismiss();
    }

    public interface FuwuTipDialogClickListener {
        void OnCommonDialogClickContent(String dh);
    }
}
