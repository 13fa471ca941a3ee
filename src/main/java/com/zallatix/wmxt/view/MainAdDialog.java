/*
 * Full-screen popup that shows one banner item's image. Tapping the image or the look button opens
 * the item's link in WebviewAty when a link is set, then closes. The close icon and the
 * surrounding area only close.
 */
package com.zallatix.wmxt.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.GetAdvBannerItemListBean;
import com.zallatix.wmxt.ui.web.WebviewAty;
import com.zallatix.wmxt.utils.StringUtils;

public class MainAdDialog extends PopupWindow implements View.OnClickListener {
    private CommonDialogClickListener mCommonDialogClick;
    private ImageView ivClose;
    private ImageView ivAd;
    private RelativeLayout layoutLook;
    private RelativeLayout layoutAll;

    public MainAdDialog(Context context, GetAdvBannerItemListBean bean, CommonDialogClickListener onClick) {
        super();

        mCommonDialogClick = onClick;
        View view = LayoutInflater.from(context).inflate(R.layout.mianad_dialog, null);
        ivClose = (ImageView) view.findViewById(R.id.iv_close);
        ivAd = (ImageView) view.findViewById(R.id.iv_ad_main);
        layoutLook = (RelativeLayout) view.findViewById(R.id.look_layout);
        layoutAll = (RelativeLayout) view.findViewById(R.id.all_layout);

        // Loads the image from the item's path; if loading fails, the gray_circle drawable is
        // shown instead.
        Glide.with(context)
                .load(bean.getPath())
                .error(R.drawable.gray_circle)
                .into(ivAd);


        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The image and the look button share one action: try to open the link, then dismiss
        // either way.
        ivAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toGo(context, bean);
                dismiss();
            }
        });

        layoutLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toGo(context, bean);
                dismiss();
            }
        });

        // Taps on the backdrop outside the child views close the popup; taps on children that have
        // their own listeners are handled by those listeners.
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
        // Fully transparent window background, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /**
     * Opens WebviewAty only when StringUtils.isEmpty rejects the link. It passes the link as
     * "path" and the item's notes as "title". With an empty link, a tap just closes the popup.
     */
    private void toGo(Context context, GetAdvBannerItemListBean bean) {
        if (!StringUtils.isEmpty(bean.getLink())) {

            Intent i = new Intent(context, WebviewAty.class);
            i.putExtra("path", bean.getLink()); //跳转路径
            i.putExtra("title", bean.getNotes());
            context.startActivity(i);
        }
    }


    @Override
    public void onClick(View v) {
    }

    public interface CommonDialogClickListener {
        void OnCommonDialogClickCancel();

        void OnCommonDialogClickOk();
    }
}
