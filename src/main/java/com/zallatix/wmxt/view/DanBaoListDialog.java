/*
 * Bottom-sheet fragment that shows a titled list of items and hands the picked item and its
 * position to a listener. newInstance packs the list and title into the arguments. init unpacks
 * them, sizes the container by title, and wires the adapter and the cancel text.
 */
package com.zallatix.wmxt.view;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.financial.DynListBean;
import com.zallatix.wmxt.ui.adapter.financial.RvDanbaoDialogAdapter;

import java.io.Serializable;
import java.util.List;

public class DanBaoListDialog extends BaseBottomDialog {
    private List<DynListBean> mlist;
    private RvDanbaoDialogAdapter adapter;
    private OnBascDataClickListener onBascDataClickListener;
    private String mtitle;

    public static DanBaoListDialog newInstance(List<DynListBean> list, String title) {

        DanBaoListDialog fragment = new DanBaoListDialog();
        Bundle bundle = new Bundle();

        // The list must be a Serializable implementation; otherwise this cast throws
        // ClassCastException.
        bundle.putSerializable("list", (Serializable) list);
        bundle.putString("title", title);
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
        mlist = (List<DynListBean>) getArguments().getSerializable("list");
        // title must be non-null, since equals is called on it a few lines below.
        mtitle = getArguments().getString("title");
        RecyclerView recyclerView = (RecyclerView) getView().findViewById(R.id.recyclerView);
        TextView tvTitle = (TextView) getView().findViewById(R.id.tv_pop_title);
        LinearLayout llLayout = getView().findViewById(R.id.ll_layout);
        tvTitle.setText(mtitle);
        // For every title except this one literal, the container shrinks to wrap its rows. With
        // that title, it keeps the height set in the layout file.
        if (!mtitle.equals("登记状态")) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llLayout.getLayoutParams();
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            llLayout.setLayoutParams(layoutParams);
        }

        adapter = new RvDanbaoDialogAdapter(getActivity(), mlist);
        adapter.setOnItemClickListener(new MyOnItemClickListener());
        // A one-span GridLayoutManager makes a single-column list, and nested scrolling is off so
        // the list does not take part in a parent's nested scroll.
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

    private class MyOnItemClickListener implements RvDanbaoDialogAdapter.RvOnItemClickListener {
        @Override
        public void onClick(int pos, DynListBean name) {

            // The sheet closes on a tap only when a listener is registered, because dismiss is
            // inside the check.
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

        void onClick(DynListBean name, int pos);
    }


}
