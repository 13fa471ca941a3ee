/*
 * Shows scenes as tappable cells with their names; tapping a cell opens ForHelpActivity with the
 * scene's id in the "sceneId" extra. RightRecyclerAdapter creates one instance per nested grid. It
 * passes a scene list and the activity used both to inflate rows and to start the new screen.
 */
package com.zallatix.wmxt.ui.adapter.right;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.UpScenesAllBean;
import com.zallatix.wmxt.ui.user.ForHelpActivity;

import java.util.List;

/**
 * 右侧场景列表adapter
 */
public class ItemRightRecyclerAdapter extends RecyclerView.Adapter<ItemRightRecyclerAdapter.ViewHolder> {
    private AppCompatActivity mActivity;
    private List<UpScenesAllBean.DataBean.BscenesBean> beans;

    public ItemRightRecyclerAdapter(AppCompatActivity mActivity, List<UpScenesAllBean.DataBean.BscenesBean> beans) {
        this.mActivity = mActivity;
        this.beans = beans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mActivity).inflate(R.layout.sub_item_recycleview_right, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.scence_name_tv.setText(beans.get(position).getScenename());
        // Only the rl_item_scence layout takes the click, not the whole item view, and the bean is
        // looked up again at click time with the bound position.
        holder.rl_item_scence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, ForHelpActivity.class);
                // The receiving activity must read the id under the key "sceneId".
                intent.putExtra("sceneId", beans.get(position).getId());
                mActivity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (beans != null && beans.size() > 0) {
            return beans.size();
        }
        return 0;
    }


    /**
     * Looks up the row's views once when the row is inflated, so binding only sets values.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView scence_name_tv;
        RelativeLayout rl_item_scence;
        ImageView scence_icon_iv;

        public ViewHolder(View view) {
            super(view);
            rl_item_scence = (RelativeLayout) view.findViewById(R.id.rl_item_scence);
            scence_icon_iv = (ImageView) view.findViewById(R.id.scence_icon_iv);
            scence_name_tv = (TextView) view.findViewById(R.id.scence_name_tv);
        }
    }
}
