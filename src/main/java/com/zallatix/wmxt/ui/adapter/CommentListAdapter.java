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
public class CommentListAdapter extends BaseAdapter {
    public int type = 1;
    public int mRightWidth = 0;
    private Context mContext;
    /**
     * Replaced by the list passed to the constructor; it must not be null, since getCount calls
     * size on it directly.
     */
    public List<QuanListDataBean.DataListBean.CommentListBean> mInfoList = new ArrayList<QuanListDataBean.DataListBean.CommentListBean>();

    public CommentListAdapter(Context context, List<QuanListDataBean.DataListBean.CommentListBean> mailInfoList) {
        super();
        this.mInfoList = mailInfoList;
        this.mContext = context;
    }

    /**
     * No refresh happens here; call notifyDataSetChanged or updataList afterwards for the rows to
     * change.
     */
    public void setmInfoList(Context context, List<QuanListDataBean.DataListBean.CommentListBean> mailInfoList) {
        this.mInfoList = mailInfoList;
        this.mContext = context;

    }

    /**
     * Keeps the existing context and only swaps the list before asking the ListView to rebind.
     */
    public void updataList(List<QuanListDataBean.DataListBean.CommentListBean> mailInfoList) {
        this.mInfoList = mailInfoList;
        this.notifyDataSetChanged();
    }

    public int getCount() {
        return mInfoList.size();
    }

    public Object getItem(int position) {

        return mInfoList.get(position);
    }

    public long getItemId(int position) {
        // Row ids equal positions, so they are not stable across list changes.
        return position;
    }

    public View getView(final int position, View convertView, final ViewGroup parent) {
        final Holder holder;

        if (convertView == null) {
            // A new row gets a Holder whose TextView is looked up once; later reuses read it back
            // from the tag.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_commentlist, null);
            holder = new Holder();

            holder.username_tv = (TextView) convertView.findViewById(R.id.username_tv);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        QuanListDataBean.DataListBean.CommentListBean info = mInfoList.get(position);
        // The row text is written only when name and content are both non-empty; otherwise the
        // recycled TextView is cleared.
        if(info != null && !TextUtils.isEmpty(info.getUserName()) && !TextUtils.isEmpty(info.getContent())){
            String cf = "#555555";
            // For name "Li" and content "ok" the markup is Li：<font color='#555555'>ok</font>, so
            // only the content is coloured; markup inside either value is interpreted too.
            String fly = info.getUserName() + "："+ "<font color='"
                    + cf + "'>"+info.getContent() +"</font>";
            holder.username_tv.setText(Html.fromHtml(fly));
        } else {
            holder.username_tv.setText("");
        }

        return convertView;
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
            // appendReplacement treats '$' and '\' in the replacement specially, so the decoded
            // character is quoted first.
            m.appendReplacement(sb, Matcher.quoteReplacement(zhong));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    public class Holder {
        public TextView username_tv;

    }
}
