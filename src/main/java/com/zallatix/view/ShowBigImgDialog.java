/*
 * Builds a full-screen PopupWindow in its constructor: it inflates the layout, makes a tap on the
 * image dismiss the window, starts loading the url into the image, then sets the size to match the
 * parent with a black background. Creating it does not display it; PopupWindow still needs a show
 * call.
 */
package com.zallatix.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.zallatix.R;
import com.zallatix.common.GlobalVarible;

/**
 * 全屏黑底看大图（dialog_show_big_img），点任意处关闭。图片按 url 由 GlobalVarible.kjb 加载。
 */
public class ShowBigImgDialog extends PopupWindow {

    public ShowBigImgDialog(Context context, String url) {
        super();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_show_big_img, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_big_img);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        GlobalVarible.kjb.display(imageView, url);

        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // Focusable lets the popup receive key events so Back closes it; outside touch, together
        // with the background drawable, lets a touch outside the content dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(0xFF000000));
    }
}
