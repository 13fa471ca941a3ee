/*
 * Renders report rows, each with a description and a grid of attachments taken from a
 * comma-separated path string. When the path is present, every bind builds a new
 * WaterImageGridAdapter from the split entries and installs it on the row's GridView. Tapping an
 * entry opens either PDFDatabaseActivity or a photo preview. Rows with no path hide the grid. The
 * row list is shared with the caller, and updataList or addFooterList replace or extend it.
 */
package com.zallatix.wmxt.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.EntFileByPageBean;
import com.zallatix.wmxt.ui.adapter.photo.WaterImageGridAdapter;
import com.zallatix.wmxt.ui.user.PDFDatabaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.iwf.photopicker.PhotoPreview;

public class RvWaterReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<EntFileByPageBean.DataListBean> showData;

    private RvItemClickListener onItemListener;

    public RvWaterReportAdapter(Context context, List<EntFileByPageBean.DataListBean> showData) {
        this.context = context;
        this.showData = showData;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_water_report, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Holds the grid adapter created most recently by onBindViewHolder. Each row's GridView keeps
     * its own reference to the adapter installed on it.
     */
    private WaterImageGridAdapter adapter;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        final EntFileByPageBean.DataListBean bean = showData.get(position);

        myViewHolder.tv_title.setText(bean.getDescription());
        // TextUtils.isEmpty treats null and the empty string alike, so both lead to the
        // hidden-grid branch.
        if (!TextUtils.isEmpty(bean.getPath())) {
            myViewHolder.gridView.setVisibility(View.VISIBLE);
            adapter = new WaterImageGridAdapter(context);
            // Splits on commas, so "a.jpg,b.pdf" gives the grid two entries. String.split drops
            // trailing empty pieces, so a trailing comma adds no blank cell.
            final String[] list = bean.getPath().split(",");
            adapter.setDate(list);
            myViewHolder.gridView.setAdapter(adapter);
            // The handler closes over this row's array, so a tap index maps to the same entry the
            // grid adapter was given.
            myViewHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int posion, long id) {
                    // Entries ending in doc(x), xls(x), exe, pdf or ppt(x), in any case, open
                    // PDFDatabaseActivity with the URL under "url". Any other suffix opens the photo preview.
                    String name = list[posion].toLowerCase(Locale.ROOT);
                    if (name.endsWith("doc") || name.endsWith("docx") || name.endsWith("xls") || name.endsWith("xlsx") || name.endsWith("exe")||name.endsWith("pdf")||name.endsWith("ppt")||name.endsWith("pptx")) {
                        Intent intent = new Intent(context, PDFDatabaseActivity.class);
                        // Passes the entry as written in the path string, not the lowercased copy
                        // used for the suffix test.
                        intent.putExtra("url", list[posion]);
                        context.startActivity(intent);
                    } else {
                        // The preview gets a one-item list starting at index 0, so it shows only
                        // the tapped image with the toolbar hidden. The context must be an
                        // Activity for the cast passed to start to succeed.
                        List<String> photos = new ArrayList<>();
                        photos.add(list[posion]);
                        PhotoPreview.builder()
                                .setPhotos((ArrayList<String>) photos)
                                .setCurrentItem(0)
                                .setShowToolbar(false)
                                .start((Activity) context); // 打开预览
                    }
                }
            });
        } else {
            // GONE rather than INVISIBLE, so rows without attachments reserve no space for the
            // grid.
            myViewHolder.gridView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return showData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title;
        GridView gridView;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            gridView = itemView.findViewById(R.id.pic_gv);
        }
    }

    public void updataList(List<EntFileByPageBean.DataListBean> list) {
        showData = list;
        notifyDataSetChanged();

    }

    /**
     * 添加数据
     */
    public void addFooterList(List<EntFileByPageBean.DataListBean> list) {
        // Appends to the list currently held, which is the caller's object, then rebinds all rows.
        // That rebind also rebuilds the grid adapter of every visible row that has a path.
        showData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 设置条目的点击监听
     */
    public void setOnItemClickListener(RvItemClickListener onItemListener) {
        this.onItemListener = onItemListener;
    }


    public interface RvItemClickListener {
        void onClick(int position, EntFileByPageBean.DataListBean bean);
    }
}
