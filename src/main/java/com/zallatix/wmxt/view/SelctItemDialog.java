/*
 * Full-screen drop-down that shows options in a three-column grid, with an extra "All" entry (null
 * id) placed first. Tapping an item only moves the adapter's highlight and remembers that bean.
 * The choice, with the type given to the constructor, reaches the listener only when OK is tapped.
 * Reset moves the highlight back to the position getPos() last read and closes without reporting.
 * Tapping the surrounding area just closes.
 */
package com.zallatix.wmxt.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.financial.DynListBean;
import com.zallatix.wmxt.ui.adapter.financial.SelectItemAdapter;
import com.zallatix.wmxt.utils.DisplayUtil;
import com.zallatix.wmxt.utils.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉菜单
 */
public class SelctItemDialog extends PopupWindow{
    private RvSalaryListener rvSalaryListener;
    private View mRootView;
    private RecyclerView rvList;
    LayoutInflater mInflater;
    private List<DynListBean> list = new ArrayList<>();
    /**
     * type is passed back unchanged in toClick. mpos stays 0, the "All" entry, until getPos()
     * copies the adapter's position into it.
     */
    private int type,mpos;
    /**
     * The bean last tapped or restored by reset. It is null until one of those happens and it
     * persists between shows, so OK can report null.
     */
    private DynListBean mClickbean;
    private SelectItemAdapter adapter;
    public interface RvSalaryListener {
        void toClick(DynListBean bean,int type);
    }
    public SelctItemDialog(final Activity context, List<DynListBean> beanList,int type) {
        // The caller's list is kept rather than copied, so "All" is inserted into that list.
        // Building a second dialog from the same list adds another "All" at the front.
        this.list = beanList;
        DynListBean Bean=new DynListBean();
        Bean.setId(null);
        Bean.setValue("全部");
        list.add(0,Bean);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mRootView = mInflater.inflate(R.layout.dialog_select, null);
        setContentView(mRootView);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        mRootView.measure(0,0);
        this.type=type;
        rvList = (RecyclerView)mRootView.findViewById(R.id.rv_list);
        adapter = new SelectItemAdapter(context, list);
        // 添加分割线
        int space = DisplayUtil.dip2px(context, 10);
        // Three columns with 10dp gaps, matching the span of the GridLayoutManager below.
        rvList.addItemDecoration(new GridSpaceItemDecoration(3,0,0,space,space));
        rvList.setLayoutManager(new GridLayoutManager(context,3));
        adapter.setRvSalaryItemClickListener(new MyItemClickListener());
        rvList.setAdapter(adapter);

        mRootView.findViewById(R.id.other_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // 重置
        ((TextView)mRootView.findViewById(R.id.reset_tv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: if getPos() last returned 2, reset highlights item 2 again and makes it
                // the pending bean, but does not tell the listener.
                adapter.updataPos(mpos);
                mClickbean=list.get(mpos);
                dismiss();
            }
        });
        // 确定
        ((TextView)mRootView.findViewById(R.id.ok_tv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(rvSalaryListener!=null){
                    rvSalaryListener.toClick(mClickbean,type);
                }
                dismiss();
            }
        });
        // 设置弹出窗体可点击
        this.setTouchable(true);
        // The window itself takes no focus; the content view is made focusable in touch mode
        // below.
        this.setOutsideTouchable(false);
        this.setFocusable(false);
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable();
        // 点back键使其消失,设置了这个才能触发OnDismisslistener ，设置其他控件变化等操作
        this.setBackgroundDrawable(dw);
        // 刷新状态
        this.update();
        // 使其聚集
        getContentView().setFocusableInTouchMode(true);
        getContentView().setFocusable(true);
    }

    /**
     * 获取当前POS
     */
    public int getPos(){
        // Without an adapter, this returns the last stored mpos.
        if(adapter!=null){
            mpos=adapter.getPos();
        }
        return mpos;
    }

    /**
     * 选择结果
     * @param rvSalaryListener
     */
    public void setRvSalaryListener(RvSalaryListener rvSalaryListener) {
        this.rvSalaryListener= rvSalaryListener;
    }

    private class MyItemClickListener implements SelectItemAdapter.RvSalaryItemClickListener {
        @Override
        public void toClick(int pos,DynListBean salaryModel) {
            adapter.updataPos(pos);
            mClickbean=salaryModel;
        }
    }

}
