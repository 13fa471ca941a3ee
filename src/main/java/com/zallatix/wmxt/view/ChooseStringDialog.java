/*
 * Full-screen popup that lists strings under a title and reports the tapped string to a listener.
 * The constructor does all the work: it inflates the layout, fills a ListView from the given list,
 * sizes the list to its rows and sets the window options. Tapping a row or the surrounding layout
 * dismisses the popup.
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
import com.zallatix.wmxt.ui.adapter.ChooseStringAdapter;
import com.zallatix.wmxt.utils.ViewFactory;

import java.util.List;

public class ChooseStringDialog extends PopupWindow
{

    private CommonDialogClickListener mCommonDialogClick;
    public ChooseStringDialog(Context context,String title,
             final List<String> noList,CommonDialogClickListener onClick)
    {
        mCommonDialogClick = onClick;

        View mView = LayoutInflater.from(context).inflate(R.layout.choose_string_dialog, null);
        TextView tv_title = (TextView) mView.findViewById(R.id.common_title);
        tv_title.setText(title);
        RelativeLayout layout = (RelativeLayout) mView.findViewById(R.id.all_layout);

        ListView bind_no_List = (ListView) mView.findViewById(R.id.bind_no_list_lv);
        ChooseStringAdapter stringAdapter = new ChooseStringAdapter(context);
        stringAdapter.setData(noList);
        bind_no_List.setAdapter(stringAdapter);
        ViewFactory.setListViewHeight(bind_no_List);
        bind_no_List.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (null != mCommonDialogClick){
                    // The string is looked up by the row id the adapter reports, not by position,
                    // so noList must be indexable by those ids.
                    mCommonDialogClick.OnItemClick(noList.get((int)id));
                }
                dismiss();
            }
        });
        // A tap anywhere on the outer layout closes the popup without calling the listener.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(mView);
        // 设置宽度
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置高度
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        this.setOutsideTouchable(true);

        this.update();

        // ARGB 0x8C292929 is dark grey at alpha 0x8C (140 of 255, about 55%), so the screen behind
        // shows through dimmed.
        ColorDrawable dw = new ColorDrawable(0x8C292929);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);


    }


    public interface CommonDialogClickListener
    {
        public void OnItemClick(String name);

    }

}
