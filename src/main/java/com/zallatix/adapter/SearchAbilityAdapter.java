/*
 * Binds a list of QueryProfessionsBean.AbilityItem entries to list rows. Each row shows the
 * ability name and a badge whose background, text color and label depend on the item's
 * requirecertification value. The list passed to the constructor is held by reference, so getCount
 * and getView reflect whatever the caller later puts in it. Rows are recycled through a
 * ClassHolder stored as the view's tag, so findViewById runs only when a row is first inflated.
 */
package com.zallatix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallatix.NRBApplication;
import com.zallatix.R;
import com.zallatix.bean.response.QueryProfessionsBean;

import java.util.List;

public class SearchAbilityAdapter extends BaseAdapter {
    private Context context;
    /**
     * Shared with the caller, not copied; positions given to getItem and getView index straight
     * into it.
     */
    private List<QueryProfessionsBean.AbilityItem> showData;

    public SearchAbilityAdapter(Context context, List<QueryProfessionsBean.AbilityItem> showData) {
        this.context = context;
        this.showData = showData;
    }

    @Override
    public int getCount() {
        return showData.size();
    }

    @Override
    public Object getItem(int arg0) {
        return showData.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        ClassHolder holder = null;
        if (convertView == null) {
            // Inflates with NRBApplication.getCurrentActivity() rather than the stored context,
            // and with a null parent, so the root layout params declared in the row XML are not
            // applied.
            convertView = LayoutInflater.from(NRBApplication.getCurrentActivity()).inflate(R.layout.view_item_addability,null);
            holder = new ClassHolder();
            holder.tv_abilitytitle = (TextView) convertView.findViewById(R.id.tv_abilityt_itle);
            holder.iv_abilityt_icon = (TextView) convertView.findViewById(R.id.iv_abilityt_icon);
            holder.tv_add = (ImageView) convertView.findViewById(R.id.tv_add);
            convertView.setTag(holder);
        } else {
            holder = (ClassHolder) convertView.getTag();
        }
        QueryProfessionsBean.AbilityItem abilityitem=showData.get(position);
        holder.tv_abilitytitle.setText(abilityitem.name);
        // The add icon is hidden on every bind, recycled rows included.
        holder.tv_add.setVisibility(View.GONE);
        // 0 gives a gray "not required" badge and 1 a blue "required" badge; any other value, e.g.
        // 2 or -1, falls through to the gray "optional" badge. Every branch sets background, color
        // and text, so a recycled row never keeps its previous badge.
        if(abilityitem.requirecertification==0){
            holder.iv_abilityt_icon.setBackgroundResource(R.drawable.new_gray_shape);
            holder.iv_abilityt_icon.setTextColor(context.getResources().getColor(R.color.ability_text_color));
            holder.iv_abilityt_icon.setText("不需要资质证明");

        }else if(abilityitem.requirecertification==1){
            holder.iv_abilityt_icon.setBackgroundResource(R.drawable.new_blue_shape);
            holder.iv_abilityt_icon.setTextColor(context.getResources().getColor(R.color.layout_color));
            holder.iv_abilityt_icon.setText("需要资质证明");
        } else{
            holder.iv_abilityt_icon.setBackgroundResource(R.drawable.new_gray_shape);
            holder.iv_abilityt_icon.setTextColor(context.getResources().getColor(R.color.ability_text_color));
            holder.iv_abilityt_icon.setText("提交证明可选");
        }

        return convertView;
    }

    /**
     * Caches the three child views looked up when a row is first inflated.
     */
    public class ClassHolder {
        TextView tv_abilitytitle;
        ImageView tv_add;
        TextView iv_abilityt_icon;
    }

}
