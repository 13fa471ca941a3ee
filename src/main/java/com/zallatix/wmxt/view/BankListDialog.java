/*
 * Bottom-sheet list of strings under a title. newInstance stores the list and title as arguments,
 * and init reads them, sets the header, fills a one-column list and wires cancel. A null or empty
 * title falls back to a default header text. For any header other than three fixed texts, the
 * content layout's height is changed to wrap its content. Tapping a row reports its text and
 * position to the listener set through setOnBascDataClickListener and closes the dialog.
 */
package com.zallatix.wmxt.view;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.ui.adapter.financial.GjjBankListAdapter;

import java.io.Serializable;
import java.util.List;

public class BankListDialog extends BaseBottomDialog {


    private List<String> mlist;
    private GjjBankListAdapter adapter;
    private OnBascDataClickListener onBascDataClickListener;

    public static BankListDialog newInstance(List<String> mList,String title) {
        BankListDialog bankListDialog = new BankListDialog();
        Bundle bundle = new Bundle();
        // The cast to Serializable means the given List implementation must be serializable, or
        // this throws.
        bundle.putSerializable("list", (Serializable) mList);
        bundle.putString("title", title);
        bankListDialog.setArguments(bundle);
        return bankListDialog;
    }

    @Override
    protected void depInject() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mlist = (List<String>) getArguments().getSerializable("list");
        String mTitle = getArguments().getString("title");
        RecyclerView rv = (RecyclerView) getView().findViewById(R.id.recyclerView);
        TextView tv_pop_title = (TextView) getView().findViewById(R.id.tv_pop_title);
        LinearLayout ll_layout = (LinearLayout) getView().findViewById(R.id.ll_layout);

        // TextUtils.isEmpty treats both null and "" as empty, so either one gets the default
        // header.
        if (TextUtils.isEmpty(mTitle)) {
            tv_pop_title.setText("银行列表");
        }else{
            tv_pop_title.setText(mTitle);
        }

        // For the default header and two other fixed headers, the layout keeps its XML height. Any
        // other title, for example "X", switches the height to WRAP_CONTENT.
        if (!(tv_pop_title.getText().toString().equals("银行列表")||tv_pop_title.getText().toString().equals("单位名称")||tv_pop_title.getText().equals("走访主题"))){
            //获取当前控件的布局对象
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_layout.getLayoutParams();
            //设置高度
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            //设置完高度之后调用 setLayoutParams 方法
            ll_layout.setLayoutParams(params);

        }

        adapter = new GjjBankListAdapter(getActivity(), mlist);
        adapter.setOnItemClickListener(new MyOnItemClickListener());
        rv.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        rv.setNestedScrollingEnabled(false);
        rv.setAdapter(adapter);

        getView().findViewById(R.id.tv_pop_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bank_list;
    }

    private class MyOnItemClickListener implements GjjBankListAdapter.RvOnItemClickListener {

        @Override
        public void onClick(int pos, String str) {

            // dismiss sits inside the null check, so without a listener a tap leaves the dialog
            // open.
            if (onBascDataClickListener != null) {
                onBascDataClickListener.onClick(str, pos);

                dismiss();
            }
        }
    }

    public interface OnBascDataClickListener {
        void onClick(String time, int tag);
    }

    /**
     * Must be called before the user taps a row; setting null turns row taps into no-ops.
     */
    public void setOnBascDataClickListener(OnBascDataClickListener onBascDataClickListener) {
        this.onBascDataClickListener = onBascDataClickListener;
    }
}
