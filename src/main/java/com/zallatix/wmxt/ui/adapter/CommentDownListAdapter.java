package com.zallatix.wmxt.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.QuanListDataBean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 评论列表适配器
 *
 */
public class CommentDownListAdapter extends BaseAdapter {
    public int type = 1;
    public int mRightWidth = 0;
    private Context mContext;
    /**
     * Overwritten by the constructor's list; getCount and getView read it without a check, so it
     * must be non-null whenever the list is shown.
     */
    public List<QuanListDataBean.DataListBean.CommentListBean> mInfoList = new ArrayList<QuanListDataBean.DataListBean.CommentListBean>();

    public CommentDownListAdapter(Context context, List<QuanListDataBean.DataListBean.CommentListBean> mailInfoList) {
        super();
        this.mInfoList = mailInfoList;
        this.mContext = context;
    }

    public void setmInfoList(Context context, List<QuanListDataBean.DataListBean.CommentListBean> mailInfoList) {
        this.mInfoList = mailInfoList;
        this.mContext = context;

    }

    public void updataList(Context context, List<QuanListDataBean.DataListBean.CommentListBean> mailInfoList) {
        this.mInfoList = mailInfoList;
        this.mContext = context;
       
        // Makes the ListView call getCount and getView again against the new list.
        this.notifyDataSetChanged();
    }

    public int getCount() {
        return mInfoList.size();
    }

    public Object getItem(int position) {

        return mInfoList.get(position);
    }

    public long getItemId(int position) {
        // The id is simply the position, so a row's id shifts whenever rows before it are added or
        // removed.
        return position;
    }

    public View getView(final int position, View convertView, final ViewGroup parent) {
        final Holder holder;

        if (convertView == null) {
            // First use of a row: inflate it and cache its TextView in a Holder stored as the tag,
            // so recycled views skip findViewById.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_commentlist, null);
            holder = new Holder();

            holder.username_tv = (TextView) convertView.findViewById(R.id.username_tv);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        QuanListDataBean.DataListBean.CommentListBean info = mInfoList.get(position);
        // Text is set only when both name and content are non-empty; otherwise the TextView is
        // cleared.
        if(info != null && !TextUtils.isEmpty(info.getUserName()) && !TextUtils.isEmpty(info.getContent())){
            String cf = "#555555";
            // Name "Ann" and content "hi" give Ann：<font color='#555555'>hi</font>; any markup
            // inside the name or content is parsed as HTML as well.
            String fly = info.getUserName() + "："+ "<font color='"
                    + cf + "'>"+info.getContent() +"</font>";
            holder.username_tv.setText(Html.fromHtml(fly));
        } else {
            holder.username_tv.setText("");
        }

        return convertView;
    }


    public class Holder {
        public TextView username_tv;

    }
    public String getString(String src) {
        String zhong, huo;
        Pattern p = Pattern.compile("\\\\u([0-9a-fA-F]{4})");
        Matcher m = p.matcher(src);
        StringBuffer sb = new StringBuffer(src.length());
        // 迭代，将字符串中用Unicode编码的部分转换为中文
        while (m.find()) {
            huo = m.group(1);
            zhong = Character.toString((char) Integer.parseInt(huo, 16));
            m.appendReplacement(sb, Matcher.quoteReplacement(zhong));
        }
        m.appendTail(sb);
        return sb.toString();
    }

}
