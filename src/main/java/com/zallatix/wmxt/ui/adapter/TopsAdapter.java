/*
 * Feeds search results into a list view, each row showing a Glide-loaded icon and a title. A
 * result flagged with 1 shows its scene icon and scene name, and any other value shows its title
 * image and title. Rows reuse convertView and keep their child views in a Holder stored as the
 * view's tag, so findViewById runs only when a row is first inflated.
 */
package com.zallatix.wmxt.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.ShowSearchResultBean;
import com.zallatix.wmxt.ui.main.FuncSearchActivity;

import java.util.ArrayList;

public class TopsAdapter extends BaseAdapter {

    /** 搜索及时显示 的数据集 **/
    private ArrayList<ShowSearchResultBean> list = new ArrayList<ShowSearchResultBean>();
    private FuncSearchActivity mContext;

    public TopsAdapter(FuncSearchActivity context) {
        mContext = context;
    }

    /**
     * 数据填充
     * @param datalist 数据集合
     */
    public void setData(ArrayList<ShowSearchResultBean> datalist){
        // A null list becomes an empty one, so getCount never reads null. This method does not
        // notify the view of the change.
        list = (datalist == null) ? new ArrayList<ShowSearchResultBean>() : datalist;
    }

    /**
     * 获取数据
     */
    public ArrayList<ShowSearchResultBean> getData() {
        return list;
    }

    /**
     * 记录类
     */
    public class Holder {
        public ImageView iconIv;
        public TextView contentView;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            // Inflated with no parent, so the layout's root layout parameters are not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.history_list_item, null);
            holder = new Holder();
            holder.contentView=(TextView) convertView.findViewById(R.id.tv_content_item);
            holder.iconIv = (ImageView) convertView.findViewById(R.id.icon_iv);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // Runs on every call, whether the row was just inflated or reused.
        ShowSearchResultBean bean = list.get(position);
        // A value of 1 picks the scene fields, and any other value picks the title fields; both
        // load a gray circle on failure.
        if(bean.getShowModuleOrNews()==1){
            Glide.with(mContext).load(bean.getSceneicon()).error(R.drawable.gray_circle).into(holder.iconIv);
            holder.contentView.setText(bean.getScenename());
        }else {
            Glide.with(mContext).load(bean.getTitleImg()).error(R.drawable.gray_circle).into(holder.iconIv);
            holder.contentView.setText(bean.getTitle());
        }


        return convertView;
    }

}
