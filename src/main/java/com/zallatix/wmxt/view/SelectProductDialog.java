/*
 * Shows a full-screen popup that lists product beans and reports the chosen product's id and name.
 * It reuses the string-list popup's layout and view ids but fills the list through a product
 * adapter. A row tap calls the listener with two values read from the same bean and closes the
 * popup, and a tap on the surrounding layout closes it silently.
 */
package com.zallatix.wmxt.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.financial.JrjgProductBean;
import com.zallatix.wmxt.ui.adapter.financial.SelectProductAdapter;
import com.zallatix.wmxt.utils.ViewFactory;

import java.util.List;

/**
 * 产品选择弹出框
 */

public class SelectProductDialog extends PopupWindow{

    /**
     * Callback for a row tap; the first argument is the product id and the second is its product
     * name.
     */
    public interface CommonDialogClickListener{
        void OnItemClick(String accountId, String name);
    }

    /**
     * May be null, in which case a row tap only closes the popup.
     */
    private CommonDialogClickListener mCommonDialogClick;

    public SelectProductDialog(final Context context, String title, final List<JrjgProductBean> noList, CommonDialogClickListener listener){
        mCommonDialogClick = listener;
        // Uses the same layout as the string-list popup, so the ids looked up below must exist in
        // that layout.
        View view = LayoutInflater.from(context).inflate(R.layout.select_no_dialog,null);

        TextView common_title = (TextView) view.findViewById(R.id.common_title);
        common_title.setText(title);

        RelativeLayout all_layout = (RelativeLayout) view.findViewById(R.id.all_layout);

        ListView bind_no_list_lv = (ListView)view.findViewById(R.id.bind_no_list_lv);

        SelectProductAdapter myQuestionAdapter = new SelectProductAdapter(context);
        myQuestionAdapter.setData(noList);
        bind_no_list_lv.setAdapter(myQuestionAdapter);

        // Must run after setAdapter, because the height is worked out from the adapter's rows.
        ViewFactory.setListViewHeight(bind_no_list_lv);

        bind_no_list_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (mCommonDialogClick != null){
                    // Both values come from the bean at index l, the row id rather than the
                    // position, so the adapter's ids must equal list positions for the id and the
                    // name to belong to the tapped row.
                    mCommonDialogClick.OnItemClick(noList.get((int) l).getId(),noList.get((int) l).getProductName());
                }
                dismiss();
            }
        });

        // A tap outside the list, on the root layout, closes the popup without calling the
        // listener.
        all_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(view);
        // Full-screen size lets the dimmed background cover everything behind the list.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        // Focusable and outside-touchable together let touches outside the popup or the back key
        // close it.
        setFocusable(true);
        setOutsideTouchable(true);

        this.update();
        ColorDrawable colorDrawable = new ColorDrawable(0x8c292929);
        this.setBackgroundDrawable(colorDrawable);
    }
}
