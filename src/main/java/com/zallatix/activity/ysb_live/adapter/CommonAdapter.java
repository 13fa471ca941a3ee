/*
 * A BaseQuickAdapter base class. Its second constructor hooks the library's load-more callback to
 * a listener that can be set later through setOnMoreLoadListener.
 */
package com.zallatix.activity.ysb_live.adapter;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class CommonAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public OnMoreLoadListener moreLoadListener;

    public CommonAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public CommonAdapter(int layoutResId, List<T> data, RecyclerView target) {
        super(layoutResId, data);
        // Registered once for target. Each load-more request is forwarded to moreLoadListener if
        // one is set and otherwise dropped, so the listener may be attached after construction.
        setOnLoadMoreListener(new RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if(null!=moreLoadListener)
                    moreLoadListener.onLoadMore();
            }
        }, target);
    }

    /**
     * 设置更多加载监听
     */
    public void setOnMoreLoadListener(OnMoreLoadListener moreLoadListener){
        this.moreLoadListener=moreLoadListener;
    }

    public interface OnMoreLoadListener{
        void onLoadMore();
    }
}
