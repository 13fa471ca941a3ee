/*
 * Feeds a ListView from a list of comment records, one TextView row each. getView inflates
 * item_commentlist only when no recycled view is given and keeps the row's TextView in a Holder
 * tag, then builds an HTML string from the escaped name and content and renders it with
 * Html.fromHtml.
 */
package com.zallatix.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zallatix.R;
import com.zallatix.bean.ResponseNearLifeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表适配器: the comments under one life post (NearbyListAdapter), each row "name：content".
 */
public class CommentListAdapter extends BaseAdapter {
    private Context mContext;
    private List<ResponseNearLifeBean.CommentInfo> mInfoList = new ArrayList<ResponseNearLifeBean.CommentInfo>();

    /**
     * The caller's list itself is kept, not copied, so later changes to it show once the adapter
     * is told to refresh.
     */
    public CommentListAdapter(Context context, List<ResponseNearLifeBean.CommentInfo> infoList) {
        super();
        this.mContext = context;
        // A null list shows no rows.
        this.mInfoList = null == infoList ? new ArrayList<ResponseNearLifeBean.CommentInfo>() : infoList;
    }

    @Override
    public int getCount() {
        return mInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return mInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            // Inflated with no parent, so the layout params of the row's XML root are not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_commentlist, null);
            holder = new Holder();
            holder.username_tv = (TextView) convertView.findViewById(R.id.username_tv);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        ResponseNearLifeBean.CommentInfo info = mInfoList.get(position);
        // Name "A" and content "hi" show as "A：" followed by "hi" in #555555.
        String name = info == null || info.username == null ? "" : info.username;
        String content = info == null || info.content == null ? "" : TextUtils.htmlEncode(info.content);
        holder.username_tv.setText(Html.fromHtml(TextUtils.htmlEncode(name) + "：" + "<font color='#555555'>"
                + content + "</font>"));
        return convertView;
    }

    private class Holder {
        TextView username_tv;
    }
}
