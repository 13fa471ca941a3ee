/*
 * Bottom dialog that shows a one-column list of type beans with a title, and reports the tapped
 * bean and its position. newInstance stores the list and title in the arguments bundle, and init
 * reads them back under the same keys and builds the list once the view exists. A tap is reported
 * and the dialog closed only when a listener has been set, and the cancel text always closes it.
 */
package com.zallatix.wmxt.view;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.financial.QiyeTypeBean;
import com.zallatix.wmxt.ui.adapter.financial.RvTypeAdapter;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：类型选择底部弹框
 */
public class TypeDialog extends BaseBottomDialog {
    private List<QiyeTypeBean> mlist;

    private OnBascDataClickListener onBascDataClickListener;
    private RvTypeAdapter adapter;

    /**
     * Pass a list whose class is Serializable; the cast throws ClassCastException for a list that
     * is not.
     */
    public static TypeDialog newInstance(List<QiyeTypeBean> titles, String title) {
        TypeDialog dialog = new TypeDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) titles);
        bundle.putString("title", title);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The keys "list" and "title" must match those written in newInstance.
        mlist = (List<QiyeTypeBean>) getArguments().getSerializable("list");
        String title = getArguments().getString("title");

        RecyclerView recyclerView = (RecyclerView) getView().findViewById(R.id.recyclerView);
        TextView tv_pop_title = (TextView) getView().findViewById(R.id.tv_pop_title);
        LinearLayout ll_layout = (LinearLayout) getView().findViewById(R.id.ll_layout);

        tv_pop_title.setText(title);

        adapter = new RvTypeAdapter(getActivity(), mlist);
        adapter.setOnItemClickListener(new MyOnItemClickListener());
        // A span count of 1 gives a single column, the same as a vertical linear list.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        // Turned off so the list does not take part in nested scrolling with the bottom sheet.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);

        getView().findViewById(R.id.tv_pop_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });
    }


    @Override
    protected void depInject() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bank_list;
    }


    /**
     * With no listener set, a tap does nothing and the dialog stays open.
     */
    private class MyOnItemClickListener implements RvTypeAdapter.RvOnItemClickListener {

        @Override
        public void onClick(int pos, QiyeTypeBean bean) {
            if (onBascDataClickListener != null) {
                onBascDataClickListener.onClick(bean, pos);
                dismiss();
            }
        }
    }

    /**
     * 设置条目点击监听
     *
     * @param onBascDataClickListener 自定义接口
     */
    public void setOnBascDataClickListener(OnBascDataClickListener onBascDataClickListener) {
        this.onBascDataClickListener = onBascDataClickListener;
    }

    /**
     * Receives the bean first and the position second, the reverse of the adapter's callback
     * order.
     */
    public interface OnBascDataClickListener {
        void onClick(QiyeTypeBean bean, int pos);
    }
}
