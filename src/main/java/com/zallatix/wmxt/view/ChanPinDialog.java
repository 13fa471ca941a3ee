/*
 * Bottom-sheet fragment that lists products under a fixed title; choosing one reports the product
 * and its position to a listener and closes the sheet. newInstance stores the list in the
 * arguments bundle. init reads it back, builds the adapter and wires item taps and the cancel
 * text.
 */
package com.zallatix.wmxt.view;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.financial.ChanpinBean;
import com.zallatix.wmxt.ui.adapter.financial.RvChanpinAdapter;

import java.io.Serializable;
import java.util.List;

public class ChanPinDialog extends BaseBottomDialog {
    private List<ChanpinBean> mlist;
    private RvChanpinAdapter adapter;
    private OnBascDataClickListener onBascDataClickListener;

    public static ChanPinDialog newInstance(List<ChanpinBean> list) {

        ChanPinDialog fragment = new ChanPinDialog();
        Bundle bundle = new Bundle();

        // The cast requires the passed list to be a Serializable implementation such as ArrayList;
        // any other List throws ClassCastException here.
        bundle.putSerializable("list", (Serializable) list);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    protected void depInject() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bank_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mlist = (List<ChanpinBean>) getArguments().getSerializable("list");
        // init relies on getView() already returning the inflated layout, because every lookup
        // goes through it.
        RecyclerView recyclerView = (RecyclerView) getView().findViewById(R.id.recyclerView);
        TextView tvTitle = (TextView) getView().findViewById(R.id.tv_pop_title);
        LinearLayout llLayout = getView().findViewById(R.id.ll_layout);
        tvTitle.setText("指定产品");
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llLayout.getLayoutParams();
        // Setting the container's height to wrap content makes the sheet only as tall as its rows.
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        llLayout.setLayoutParams(layoutParams);
        adapter = new RvChanpinAdapter(getActivity(), mlist);
        adapter.setOnItemClickListener(new MyOnItemClickListener());
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);

        getView().findViewById(R.id.tv_pop_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }
    private class MyOnItemClickListener implements RvChanpinAdapter.RvOnItemClickListener {
        @Override
        public void onClick(int pos, ChanpinBean name) {

            // Without a listener, a tap does nothing and the sheet stays open, because dismiss
            // sits inside this check.
            if (onBascDataClickListener != null) {
                onBascDataClickListener.onClick(name, pos);
                dismiss();
            }
        }
    }
    public void setOnBascDataClickListener(OnBascDataClickListener onBascDataClickListener) {
        this.onBascDataClickListener = onBascDataClickListener;
    }
    //接口回调
    public interface OnBascDataClickListener {

        /**
         * name is the chosen product and pos is its adapter position.
         */
        void onClick(ChanpinBean name, int pos);
    }


}
