/*
 * Binds a list of three-scene groups into rows of main_bottom_item, each row showing the name,
 * description and icon of three scenes side by side. getView reuses a ClassHolder stored in the
 * row's tag, fills the three slots only when the group holds exactly three entries, and sets a
 * click listener on each slot's layout. Each listener starts an activity only for one fixed scene
 * id per slot. The first and third slots open BrowserActivity with a URL built from the scene's
 * extrainfo, and the second opens GJJAty.
 */
package com.zallatix.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallatix.R;
import com.zallatix.activity.GJJAty;
import com.zallatix.activity.ysb_live.Utils;
import com.zallatix.bean.ResponseScenseBean;
import com.zallatix.common.GlobalVarible;
import com.zallatix.webinteration.BrowserActivity;

import java.util.List;

public class MainBottomAdapter extends BaseAdapter {
    private Context context;
    private List<List<ResponseScenseBean.ScenseInfo>> showData;

    public MainBottomAdapter(Context context, List<List<ResponseScenseBean.ScenseInfo>> showData) {
        this.context = context;
        this.showData = showData;
    }

    @Override
    public int getCount() {
        // One row per inner list, so the count is the number of three-scene groups, not the number
        // of scenes.
        return showData.size();
    }

    @Override
    public Object getItem(int position) {
        return showData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ClassHolder holder;
        if (convertView == null) {
            // Inflated with no parent, so the row root's layout parameters are not resolved
            // against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.main_bottom_item, null);
            holder = new ClassHolder();
            holder.layout1 = (RelativeLayout) convertView.findViewById(R.id.layout1);
            holder.layout2 = (RelativeLayout) convertView.findViewById(R.id.layout2);
            holder.layout3 = (RelativeLayout) convertView.findViewById(R.id.layout3);
            holder.tv1 = (TextView) convertView.findViewById(R.id.tv1);
            holder.tv2 = (TextView) convertView.findViewById(R.id.tv2);
            holder.tv3 = (TextView) convertView.findViewById(R.id.tv3);
            holder.tv4 = (TextView) convertView.findViewById(R.id.tv4);
            holder.tv5 = (TextView) convertView.findViewById(R.id.tv5);
            holder.tv6 = (TextView) convertView.findViewById(R.id.tv6);
            holder.iv1 = (ImageView) convertView.findViewById(R.id.iv1);
            holder.iv2 = (ImageView) convertView.findViewById(R.id.iv2);
            holder.iv3 = (ImageView) convertView.findViewById(R.id.iv3);
            convertView.setTag(holder);
        } else {
            holder = (ClassHolder) convertView.getTag();
        }
        final List<ResponseScenseBean.ScenseInfo> info = showData.get(position);
        // A null group, or one with other than three entries, binds nothing, so a recycled row
        // keeps the text, images and listeners of the group it last showed.
        if (info!=null&&info.size()==3) {
            holder.tv1.setText(info.get(0).scenename);
            holder.tv3.setText(info.get(1).scenename);
            holder.tv5.setText(info.get(2).scenename);
            holder.tv2.setText(info.get(0).scenedescription);
            holder.tv4.setText(info.get(1).scenedescription);
            holder.tv6.setText(info.get(2).scenedescription);
            // Each slot's sceneicon goes to GlobalVarible.kjb.display together with that slot's
            // ImageView.
            GlobalVarible.kjb.display(holder.iv1, info.get(0).sceneicon);
            GlobalVarible.kjb.display(holder.iv2, info.get(1).sceneicon);
            GlobalVarible.kjb.display(holder.iv3, info.get(2).sceneicon);

            // Listeners are replaced on every bind and capture this row's final info list, so a
            // click acts on the group currently shown.
            holder.layout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("com.wmxt.certification".equals(info.get(0).sceneid)) {
                        Intent intent = new Intent(context, BrowserActivity.class);
                        // Utils.getStringUrl derives the page address from extrainfo; the intent
                        // is started only when that string is non-empty, and otherwise the click
                        // does nothing.
                        String stringUrl = Utils.getStringUrl(info.get(0).extrainfo);
                        intent.putExtra("param_url", stringUrl);
                        if (!TextUtils.isEmpty(stringUrl))
                            context.startActivity(intent);
                    }
                }
            });
            holder.layout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The second slot needs no URL; a matching scene id starts GJJAty directly.
                    if ("com.wmxt.pr".equals(info.get(1).sceneid)) {
                        Intent intent = new Intent(context, GJJAty.class);
                        context.startActivity(intent);
                    }
                }
            });
            holder.layout3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same flow as the first slot, keyed on a different scene id and reading the
                    // third entry.
                    if ("com.wmxt.violation".equals(info.get(2).sceneid)) {
                        Intent intent = new Intent(context, BrowserActivity.class);
                        String stringUrl = Utils.getStringUrl(info.get(2).extrainfo);
                        intent.putExtra("param_url", stringUrl);
                        if (!TextUtils.isEmpty(stringUrl))
                            context.startActivity(intent);
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * Caches the three slot layouts, six text views (name then description for each slot) and
     * three image views, so recycled rows skip findViewById.
     */
    public class ClassHolder {
        RelativeLayout layout1;
        TextView tv1;
        TextView tv2;
        ImageView iv1;
        RelativeLayout layout2;
        ImageView iv2;
        TextView tv3;
        TextView tv4;
        RelativeLayout layout3;
        ImageView iv3;
        TextView tv5;
        TextView tv6;
    }
}
