/*
 * Shows the search history strings of a SearchNewsAty, with one extra last row that clears
 * everything. Each history row's delete icon calls refreshHistory with its position, and the extra
 * row calls clearHistory. The list is changed only by those activity methods and setData, which
 * turns null into an empty list. An empty history shows no rows at all, not even the clear row.
 */
package com.zallatix.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.NotScrollHolder;
import com.zallatix.NRBApplication;
import com.zallatix.R;
import com.zallatix.activity.SearchNewsAty;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史列表.
 */
public class HistoryAdapter extends BaseAdapter {
    private List<String> list = new ArrayList<>();
    private SearchNewsAty mContext;

    public HistoryAdapter(SearchNewsAty mContext) {
        this.mContext = mContext;
    }

    public void setData(List<String> list) {
        this.list = null == list ? new ArrayList<String>() : list;
    }

    public List<String> getData() {
        return this.list;
    }

    @Override
    public int getCount() {
        // 末尾多一项“清空全部”
        return list.size() > 0 ? list.size() + 1 : 0;
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        Holder holder;
        if (view == null) {
            view = LayoutInflater.from(NRBApplication.getCurrentActivity()).inflate(
                    R.layout.history_list_item, null);
            holder = new Holder();
            holder.contentView = (TextView) view.findViewById(R.id.tv_content_item);
            holder.deleteIv = (ImageView) view.findViewById(R.id.iv_delete);
            holder.clearAllTv = (TextView) view.findViewById(R.id.tv_clear_all);
            holder.defaultLayout = (LinearLayout) view.findViewById(R.id.layout_defalt);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        // The row just past the history is the clear row; e.g. with 3 entries, positions 0 to 2
        // are history and position 3 clears all.
        if (position == list.size()) {
            // Visibility is set in both branches, so a reused view switches correctly between the
            // clear row and a history row.
            holder.clearAllTv.setVisibility(View.VISIBLE);
            holder.defaultLayout.setVisibility(View.GONE);
            holder.clearAllTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.clearHistory();
                }
            });
        } else {
            holder.clearAllTv.setVisibility(View.GONE);
            holder.defaultLayout.setVisibility(View.VISIBLE);
            holder.contentView.setText(list.get(position));
            // The listener is replaced on every bind, so a reused view's delete icon refers to the
            // current position, which is final so the listener can capture it.
            holder.deleteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContext.refreshHistory(position);
                }
            });
        }
        return view;
    }

    /**
     * Extends NotScrollHolder from the pull-to-refresh library and holds the views of both row
     * kinds, since any view may be reused as either.
     */
    public class Holder extends NotScrollHolder {
        public TextView contentView, clearAllTv;
        public ImageView deleteIv;
        public LinearLayout defaultLayout;
    }
}
