/*
 * Builds a full-screen, dimmed popup that shows an item's name, its price with a 豆 suffix, a count
 * and a selection label, all set once in the constructor. The close image is the only control
 * given a click action. That action calls the listener's OK method and leaves dismissing the popup
 * to the caller.
 */
package com.zallatix.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallatix.R;

public class ExchangeDialog extends PopupWindow implements View.OnClickListener {

    /**
     * May be null; the close handler checks it before calling.
     */
    private CommonDialogClickListener mCommonDialogClick;
    private TextView tvExchangeName,tvExchangeValue,tvExchangeCount;
    private ImageView tvClose;
    private RelativeLayout allLayout;
    private String id,siteid;
    private int count=1;
    private TextView tvSelect;
    private int bean=0;
    private String[] countryGridCode = null;

    public ExchangeDialog(Context ctx, String select, String name, int coin,int exchNum,
                          CommonDialogClickListener mCommonDialogClick) {
        super();
        this.mCommonDialogClick = mCommonDialogClick;
        LayoutInflater inflater = LayoutInflater.from(ctx);
        View view = inflater.inflate(R.layout.exchange_dialog, null);
        tvExchangeName = (TextView) view.findViewById(R.id.tv_exchange_name);
        tvExchangeName.setText(name);
        tvExchangeValue= (TextView) view.findViewById(R.id.tv_exchange_value);
        // The price text is the number followed by 豆, so coin 50 shows as "50豆".
        tvExchangeValue.setText(coin+"豆");

        tvExchangeCount= (TextView) view.findViewById(R.id.tv_exchange_count);
        // Appending "" turns the int into its decimal text, so 3 becomes "3". Passing the int
        // straight to setText would make Android read it as a string resource id.
        tvExchangeCount.setText(exchNum+"");

        tvClose = (ImageView) view.findViewById(R.id.tv_close);
        allLayout= (RelativeLayout) view.findViewById(R.id.all_layout);
        bean=coin;
        // A tap on close calls OnCommonDialogClickOk, not the cancel method, and the popup stays
        // open until something calls dismiss.
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mCommonDialogClick != null) {
                    mCommonDialogClick.OnCommonDialogClickOk();
                }
            }
        });
        tvSelect = (TextView) view.findViewById(R.id.tv_select);
        tvSelect.setText(select);


        this.setContentView(view);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        // An ARGB partly transparent black, which dims whatever lies behind the popup.
        ColorDrawable dw = new ColorDrawable(0xB9000000);
        this.setBackgroundDrawable(dw);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * This is a separate type from CommonDialog.CommonDialogClickListener, even though its methods
     * are the same, so one listener works with both dialogs only if it implements both interfaces.
     */
    public interface CommonDialogClickListener {
        void OnCommonDialogClickOk();
        void OnCommonDialogClickCancel();
    }
}
