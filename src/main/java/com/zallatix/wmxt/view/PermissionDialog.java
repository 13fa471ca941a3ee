/*
 * Full-width banner popup that shows a title and explanation text for a permission request; it has
 * no buttons of its own.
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

/*
 *权限说明弹窗
 */

public class PermissionDialog extends PopupWindow {
    private Context mContext;
    private String top;
    private String content;
    private TextView tvPerTop;
    private TextView tvPerContent;

    public PermissionDialog(Context context) {
        // Leaves both texts null, which TextView shows as empty.
        this(context, null, null);
    }

    public PermissionDialog(Context context, String top, String content) {
        super(context);
        mContext=context;
        this.top=top;
        this.content=content;
        // The fields are set before init, which reads them.
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.permission_dialog, null);
        tvPerTop= (TextView) view.findViewById(R.id.tv_per_top);
        tvPerContent= (TextView) view.findViewById(R.id.tv_per_content);
        tvPerTop.setText(top);
        tvPerContent.setText(content);
        setContentView(view);
        // Height follows the text, and width spans the screen.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Not focusable, so the banner does not take keyboard focus from the window beneath.
        setFocusable(false);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(0x00292929));
    }
}
