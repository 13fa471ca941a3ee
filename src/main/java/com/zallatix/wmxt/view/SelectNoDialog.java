/*
 * Shows a full-screen popup that lists strings and hands the tapped string back to the caller. The
 * constructor inflates the layout, fills a list with the given strings, sizes the list to its
 * rows, and wires the click handlers before setting the popup's content and size. A row tap
 * reports the string to the listener and closes the popup, and a tap on the surrounding layout
 * closes it without reporting.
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
import com.zallatix.wmxt.ui.adapter.SelectNoAdapter;
import com.zallatix.wmxt.utils.ViewFactory;

import java.util.List;

/**
 * 选择列表弹出框
 */

public class SelectNoDialog extends PopupWindow{

    /**
     * Callback for a row tap, receiving the string at the tapped row; it is not called when the
     * popup closes any other way.
     */
    public interface CommonDialogClickListener{
        void OnItemClick(String accountId);
    }

    /**
     * May be null, in which case a row tap only closes the popup.
     */
    private CommonDialogClickListener mCommonDialogClick;

    public SelectNoDialog(final Context context, String title, final List<String> noList, CommonDialogClickListener listener){
        mCommonDialogClick = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.select_no_dialog,null);

        TextView common_title = (TextView) view.findViewById(R.id.common_title);
        common_title.setText(title);

        RelativeLayout all_layout = (RelativeLayout) view.findViewById(R.id.all_layout);

        ListView bind_no_list_lv = (ListView)view.findViewById(R.id.bind_no_list_lv);

        SelectNoAdapter myQuestionAdapter = new SelectNoAdapter(context);
        myQuestionAdapter.setData(noList);
        bind_no_list_lv.setAdapter(myQuestionAdapter);

        // Sizes the list to its rows once the adapter holds the data, so the adapter must be set
        // first.
        ViewFactory.setListViewHeight(bind_no_list_lv);

        bind_no_list_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (mCommonDialogClick != null){
                    // The row id l, not the position i, is the index into noList, so the adapter's
                    // ids must match list positions or this picks the wrong item or goes out of
                    // bounds.
                    mCommonDialogClick.OnItemClick(noList.get((int) l));
                }
                dismiss();
            }
        });


        // Taps on the outer layout, outside the list, close the popup without calling the
        // listener.
        all_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(view);
        // Matching the parent in both directions lets the tinted background cover the whole screen
        // behind the list.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        setFocusable(true);
        setOutsideTouchable(true);

        this.update();
        // An ARGB colour with alpha 0x8c, which dims the screen behind the list without hiding it.
        ColorDrawable colorDrawable = new ColorDrawable(0x8c292929);
        this.setBackgroundDrawable(colorDrawable);
    }
}
