/*
 * Bottom dialog that lists the stations of one line; picking a station passes it to the subclass
 * and closes the dialog. The constructor keeps the line data, and onCreate pins the window to the
 * bottom at full width. It then finds the views, fills the list from the line's station list and
 * wires the cancel text, in that order, since each step uses views found before it.
 */
package com.zallatix.wmxt.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.GetLineDetailBean;
import com.zallatix.wmxt.ui.adapter.ZhanNameAdapter;

public abstract class BusZhanSelectDialog extends BasePhotoDialog {
    private ScrollRecyclerView bus_list_lv;
    private TextView cancel_tv;
    private Context mContext;
    private GetLineDetailBean showstation;

    public BusZhanSelectDialog(Context context, GetLineDetailBean showstation) {
        super(context);
        mContext = context;
        this.showstation = showstation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bus_zhan_dialog);
        Window window = getWindow();
        //设置显示在底部
        window.setGravity(Gravity.BOTTOM);
        //设置宽高
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The window height is a fixed 1500 pixels, whatever the screen size.
        lp.height = 1500;
        window.setAttributes(lp);



        initView();

        initDate();

        initListener();
    }

    private void initListener() {
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }


    private void initDate() {

        // showstation must be non-null when onCreate runs, because its station list is read here.
        ZhanNameAdapter stationAdapter = new ZhanNameAdapter(mContext,showstation.getStationList());
        stationAdapter.setOnRvItemClickListener(new MyListClickListener());
        // A grid with one span gives a single-column list.
        bus_list_lv.setLayoutManager(new GridLayoutManager(mContext, 1));
        bus_list_lv.setNestedScrollingEnabled(false);
        bus_list_lv.setAdapter(stationAdapter);



    }

    private class MyListClickListener implements ZhanNameAdapter.onRvItemClickListener {
        @Override
        public void onClick(int pos, View view, GetLineDetailBean.StationListBean itemDate) {
            // openter runs before dismiss, so the subclass receives the chosen station while the
            // dialog is still showing.
            openter(itemDate);
            dismiss();
        }
    }
    public abstract void openter(GetLineDetailBean.StationListBean stationBean);


    private void initView() {
        cancel_tv = findViewById(R.id.cancel_tv);
        bus_list_lv = findViewById(R.id.bus_list_lv);
    }
}
