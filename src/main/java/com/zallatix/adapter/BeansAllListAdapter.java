/*
 * Shows a bean-balance summary as a list of at most one row. The row holds total, expenditure and
 * income from the detail info. When the config value has a title, it also shows that title and a
 * nested rule list. Non-null detail data is what produces the row.
 */
package com.zallatix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallatix.R;
import com.zallatix.bean.ResponseAllBeansBean;
import com.zallatix.bean.ResponseBeanConfigBean;
import com.zallatix.util.ViewFactory;

import org.sytalor.utils.StringUtils;

public class BeansAllListAdapter extends BaseAdapter {



    private Context context;

    private ResponseAllBeansBean.ALLBeansDeatilInfo data;

    private ResponseBeanConfigBean.Value value = new ResponseBeanConfigBean.Value();

    public BeansAllListAdapter(Context context,ResponseAllBeansBean.ALLBeansDeatilInfo data,ResponseBeanConfigBean.Value value) {
        this.context = context;
        this.data = data;
        this.value = value;

    }

    @Override
    public int getCount() {
        // One row when detail data exists and none otherwise, so getView only runs with non-null
        // data.
        if(data != null){
            return 1;
        }else{
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than a data object.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ClassHolder holder = null;
        if(convertView == null){
            holder = new ClassHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.beans_all_fragment,null);
            holder.allBeans = (TextView) convertView.findViewById(R.id.textView2);
            holder.outBeans = (TextView) convertView.findViewById(R.id.textView_all_out);
            holder.inBeans = (TextView) convertView.findViewById(R.id.textView_all_in);
            holder.getFunction = (TextView) convertView.findViewById(R.id.textView_get_function);
            holder.ruleLv = (ListView) convertView.findViewById(R.id.lv_rule);
            convertView.setTag(holder);
        }else {
            holder = (ClassHolder) convertView.getTag();
        }

        holder.allBeans.setText(data.beantotal);
        holder.outBeans.setText(data.beanexpend);
        holder.inBeans.setText(data.beanincome);
        // The title and nested list are filled only when value is non-null and its title is not
        // empty. The rules adapter is attached only when rules holds at least one entry.
        if(value != null && !StringUtils.isEmpty(value.title)){
            holder.getFunction.setText(value.title);

            if(value.rules != null && value.rules.size()>0){
                // A new BeansRuleAdapter is created on each getView call.
                BeansRuleAdapter adapter = new BeansRuleAdapter(context,value.rules);
                holder.ruleLv.setAdapter(adapter);
                // ViewFactory.setListViewHeight runs after the adapter is set, so it works on the
                // rules just attached.
                ViewFactory.setListViewHeight(holder.ruleLv);

            }
        }

        return convertView;
    }

    public class ClassHolder{
        TextView allBeans, outBeans, inBeans, getFunction;
        ListView ruleLv;
        RelativeLayout layout;

    }

}
