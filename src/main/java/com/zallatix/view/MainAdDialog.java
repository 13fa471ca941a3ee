/*
 * Shows an ad image in a popup sized from the screen width, with a close image and a link that
 * opens the ad's URL in BrowserActivity. Glide loads the image only when both a context and a
 * non-empty image URL are given. The link does nothing when the ad URL is empty or "NA".
 */
package com.zallatix.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zallatix.R;
import com.zallatix.activity.ysb_live.Utils;
import com.zallatix.common.GlobalVarible;
import com.zallatix.webinteration.BrowserActivity;

import org.sytalor.utils.StringUtils;

public class MainAdDialog extends PopupWindow implements View.OnClickListener {

    private MainAdDialog.CommonDialogClickListener mCommonDialogClick;
    private ImageView ivAd, ivClose;
    private TextView tvLook;

    public MainAdDialog(final Context context, String imageurl, final String adurl,
                        MainAdDialog.CommonDialogClickListener mCommonDialogClick) {
        super();
        this.mCommonDialogClick = mCommonDialogClick;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.mianad_dialog, null);
        ivClose = (ImageView) view.findViewById(R.id.iv_close);
        ivAd = (ImageView) view.findViewById(R.id.iv_ad_main);
        tvLook = (TextView) view.findViewById(R.id.tv_look);
        // With no context or no image URL, the ad view keeps whatever the layout gives it.
        if (context != null && !StringUtils.isEmpty(imageurl)) {
            Glide.with(context).load(imageurl).into(ivAd);
        }

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close only dismisses the popup; no listener method is called.
                dismiss();

            }
        });
        tvLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "NA" is treated the same as no URL, so the tap starts nothing and the popup
                // stays open.
                if (!StringUtils.isEmpty(adurl) && !"NA".equals(adurl)) {
                    Intent intent = new Intent(context, BrowserActivity.class);
                    // The ad URL passes through Utils.getStringUrl before it is handed over as
                    // "param_url"; "param_id" is always "zhxt".
                    intent.putExtra("param_url", Utils.getStringUrl(adurl));
                    intent.putExtra("param_id", "zhxt");
                    context.startActivity(intent);
                }
            }
        });
        tvLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isEmpty(adurl) && !"NA".equals(adurl)) {
                    Intent intent = new Intent(context, BrowserActivity.class);
                    intent.putExtra("param_url", Utils.getStringUrl(adurl));
                    intent.putExtra("param_id", "zhxt");
                    // Starts the activity from the context the popup was built with.
                    context.startActivity(intent);
                }
            }
        });

        this.setContentView(view);
        // The width is 68% of the stored screen width, and the height is that width scaled by
        // 546/427 in integer arithmetic. For example, screenwidth 1000 gives a width of 680 and a
        // height of 680*546/427 = 869.
        this.setHeight((int) (GlobalVarible.screenwidth * 0.68) * 546 / 427);
        this.setWidth((int) (GlobalVarible.screenwidth * 0.68));
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        // Fully transparent, so unlike the dimmed backdrop of the full-screen popups, only the ad
        // layout itself is visible.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
    }

    @Override
    public void onClick(View v) {


    }

    public interface CommonDialogClickListener {
        void OnCommonDialogClickOk();

        void OnCommonDialogClickCancel();
    }

}
