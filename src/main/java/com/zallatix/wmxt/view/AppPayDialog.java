/*
 * Dialog that lists payment options and leaves the pay and cancel actions to a subclass through
 * ok() and cancel(). onCreate inflates the layout, binds the pay and cancel buttons, then fills a
 * one-column list from two parallel arrays. The adapter receives the selected index and is told
 * each time it changes. A row tap stores its position in currentPayType. The pay button calls ok()
 * only while that index is 0, and both buttons then dismiss.
 */
package com.zallatix.wmxt.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.AppPayBean;
import com.zallatix.wmxt.ui.adapter.right.AppPayAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class AppPayDialog extends BaseBoomDialog implements View.OnClickListener{



    private Context context;
    private TextView payment,tv_cancel;
    private RecyclerView rv_paytype;
    private AppPayAdapter adapter;
    /**
     * NAME and IMGS are parallel: entry i of each makes one option, so they must stay the same
     * length. initData loops to IMGS.length and would throw if NAME were shorter.
     */
    private final String[] NAME = new String[]{"微信支付"};
    private final int[] IMGS = new int[]{R.mipmap.share_weixin};
    private List<AppPayBean> appPayBeans = new ArrayList<>();
    /**
     * Index of the selected option; it starts at 0, so the first entry counts as chosen before any
     * row is tapped.
     */
    private int currentPayType = 0;

    public AppPayDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_apppay);
        // initView must come first because initData uses rv_paytype, which is found there.
        initView();
        initData();

    }

    private void initData() {
        for (int i=0;i<IMGS.length;i++){
           AppPayBean apb = new AppPayBean();
           apb.setImage(IMGS[i]);
           apb.setName(NAME[i]);
           appPayBeans.add(apb);
        }

        adapter = new AppPayAdapter(context,appPayBeans,currentPayType);
        adapter.setOnRvItemClickListener(new MyListClickListener());
        rv_paytype.setLayoutManager(new GridLayoutManager(context,1));
        rv_paytype.setNestedScrollingEnabled(false);
        rv_paytype.setAdapter(adapter);
    }

    private void initView() {
        payment = (TextView) findViewById(R.id.tv_payment);
        rv_paytype = (RecyclerView) findViewById(R.id.rv_paytype);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        payment.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.tv_cancel:
                // cancel() runs before dismiss(), so the subclass callback fires while the dialog
                // is still showing.
                cancel();
                dismiss();
                break;

            case R.id.tv_payment:
                // Only index 0 leads to ok(); any other selection just closes the dialog.
                if (currentPayType == 0){
                    ok();
                }
                dismiss();
                break;
        }

    }


    private class MyListClickListener implements AppPayAdapter.onRvItemClickListener{

        @Override
        public void onClick(int pos, View view, AppPayBean bean) {
           switch (view.getId()){
               case R.id.content_layout:
                   // The position is stored here and also passed to the adapter, so the pay button
                   // and the list agree on the selection.
                   currentPayType = pos;
                   adapter.setCurrentPayType(pos);
                   break;
           }
        }
    }

    public abstract void ok();
    public abstract void cancel();
}
