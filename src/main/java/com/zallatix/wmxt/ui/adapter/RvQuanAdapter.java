/*
 * Binds each post in a feed list to an inflated row: avatar, like icon, address, collapsible
 * description text, a flexbox of liker names, an image grid or a video thumbnail, a relative time,
 * and a comment list that can be cut to three entries. onCreateViewHolder inflates the row and
 * MyViewHolder caches its views once. onBindViewHolder then sets each part for the bean at that
 * position, because holders are recycled across rows. Address, media and expand or collapse taps
 * are handled here, while like and comment taps go to the listener set through
 * setOnRvItemClickListener. updataList, addFooterList and shuadataList change or refresh the
 * backing list and notify the RecyclerView.
 */
package com.zallatix.wmxt.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.zallatix.adapter.LifeImageGridAdapter;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.QuanListDataBean;
import com.zallatix.wmxt.ui.fragment.QuanFragment;
import com.zallatix.wmxt.ui.user.ShowAddressMapActivity;
import com.zallatix.wmxt.utils.StringUtils;
import com.zallatix.wmxt.utils.TimeUtil;
import com.zallatix.wmxt.utils.video.ShowVedioActivity;
import com.zallatix.wmxt.view.MyGridView;
import com.zallatix.wmxt.view.MyListView;
import com.snow.layout.image.SnImageView;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPreview;

public class RvQuanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Backing list read by getItemCount and onBindViewHolder; addFooterList appends into this same
     * object, so it stays the caller's list until updataList swaps it.
     */
    private List<QuanListDataBean.DataListBean> showData;
    private QuanFragment fragment;
    /**
     * Null until setOnRvItemClickListener is called; like and comment taps do nothing while it is
     * null.
     */
    private onRvItemClickListener onRvItemClickListener;   //item点击的接口对象
    /**
     * Overwritten on every bind that shows an image grid, so it only holds the adapter of the most
     * recently bound grid row; each grid gets its own instance.
     */
    private LifeImageGridAdapter adapter;    //九宫格适配器
    /**
     * Replaced on each bind with comments and on each expand or collapse tap, so it points to
     * whichever comment adapter was created last.
     */
    private CommentListAdapter comAdapter;

    public RvQuanAdapter(Context context, List<QuanListDataBean.DataListBean> showData, QuanFragment fragment) {
        this.context = context;
        this.showData = showData;
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, so the parent's layout params apply and
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_quan_list, parent, false);
        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates MyViewHolder.
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        final QuanListDataBean.DataListBean bean = showData.get(position);
        //头像
        if (bean.getDemanderImage() != null) {//圈子头像
            Glide.with(context).load(bean.getDemanderImage()).error(R.mipmap.life_default_profile).into(viewHolder.iv_head);
        } else {//用户头像
            Glide.with(context).load(bean.getProfileIcon()).error(R.mipmap.life_default_profile).into(viewHolder.iv_head);
        }

        // Any isAppraise above zero counts as liked: 1 shows life_zan and 0 shows life_notzan.
        viewHolder.iv_zan.setImageDrawable(bean.getIsAppraise() > 0 ? context.getResources().getDrawable(R.mipmap.life_zan) : context.getResources().getDrawable(R.mipmap.life_notzan));
        // Visibility is set in both branches because a recycled row may still show the previous
        // post's address.
        if (!TextUtils.isEmpty(bean.getAddress())) {//显示地址
            viewHolder.tv_address.setVisibility(View.VISIBLE);
            viewHolder.tv_address.setText(bean.getAddress());
        } else {
            viewHolder.tv_address.setVisibility(View.GONE);
        }
        //也就是这里的textview已经决定了getLineCount()是多少
        viewHolder.tv_name.setText(bean.getDemanderNickname());
        // Both text views get the same description, so expanding or collapsing only swaps their
        // visibility; tv_content is the one checked for ellipsis.
        viewHolder.tv_content.setText(bean.getDescription());
        viewHolder.tv_content_1.setText(bean.getDescription());
        //监听文字内容是否被省略并做出相应操作
        ViewTreeObserver vto = viewHolder.tv_content.getViewTreeObserver();
        // Line count and ellipsis are only known after layout, so the check waits for a global
        // layout pass; the listener removes itself once a Layout exists, so it checks one time per
        // registration.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Layout l = viewHolder.tv_content.getLayout();
                if (l != null) {
                    viewHolder.tv_content.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    int lines = l.getLineCount();//获取文本的行数
                    if (lines > 0) {
                        // The last shown line has ellipsized characters only when text was cut,
                        // e.g. a view that stops at three lines for text needing five makes
                        // show-more appear.
                        if (l.getEllipsisCount(lines - 1) > 0) {//最后一行有省略的字符时显示
                            // The button is offered only while the full-text view is hidden; the
                            // reset below sets tv_content_1 to GONE before layout runs, so a fresh
                            // bind normally takes this branch.
                            if (viewHolder.tv_content_1.getVisibility() == View.GONE) {
                                viewHolder.showmore_tv.setVisibility(View.VISIBLE);
                            } else {
                                viewHolder.showmore_tv.setVisibility(View.GONE);
                            }
                        } else {//未省略不显示
                            viewHolder.showmore_tv.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
        // Puts every bound row back in the collapsed state, since an expanded recycled holder
        // would otherwise carry its expansion to another post.
        viewHolder.tv_content_1.setVisibility(View.GONE);
        viewHolder.tv_content.setVisibility(View.VISIBLE);
        viewHolder.hidemore_tv.setVisibility(View.GONE);
        // Expanding swaps the clipped view for the full one and the show-more control for
        // hide-more.
        viewHolder.showmore_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.tv_content.setVisibility(View.GONE);
                viewHolder.showmore_tv.setVisibility(View.GONE);
                viewHolder.tv_content_1.setVisibility(View.VISIBLE);
                viewHolder.hidemore_tv.setVisibility(View.VISIBLE);
            }
        });
        // Collapsing restores the clipped view and shows show-more again without re-measuring;
        // this is reachable only after show-more appeared for cut text.
        viewHolder.hidemore_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.tv_content.setVisibility(View.VISIBLE);
                viewHolder.showmore_tv.setVisibility(View.VISIBLE);
                viewHolder.tv_content_1.setVisibility(View.GONE);
                viewHolder.hidemore_tv.setVisibility(View.GONE);
            }
        });
        viewHolder.tv_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both coordinates are turned into strings before the emptiness check; the map
                // screen receives them under the keys latitude and longtitude, plus the circle
                // image.
                if (!StringUtils.isEmpty(bean.getLatitude() + "") && !StringUtils.isEmpty(bean.getLongitude() + "")){
                    Intent intent = new Intent(context, ShowAddressMapActivity.class);
                    intent.putExtra("latitude",bean.getLatitude());
                    intent.putExtra("longtitude",bean.getLongitude());
                    intent.putExtra("image",bean.getDemanderImage());
                    context.startActivity(intent);
                }
            }
        });
        // Recycled holders still hold the previous post's liker chips, so the flexbox is cleared
        // before any are added.
        viewHolder.flexbox.removeAllViews();
        //显示点赞的人
        if (bean.getAppraiseUserList() != null && bean.getAppraiseUserList().size() > 0) {
            viewHolder.flexbox.setVisibility(View.VISIBLE);
            // Caps the chips at ten: 4 likers give a = 4, 25 likers give a = 10.
            int a = 0;
            if (bean.getAppraiseUserList().size() > 10) {
                a = 10;
            } else {
                a = bean.getAppraiseUserList().size();
            }
            for (int i = 0; i < a; i++) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(10, 5, 10, 5);
                // Inflated with no parent; the margins come from the layoutParams passed to
                // addView below.
                View child = LayoutInflater.from(context).inflate(R.layout.item_fox_brand, null);
                TextView tv_name = (TextView) child.findViewById(R.id.tv_name);
                ImageView iv_zan = (ImageView) child.findViewById(R.id.iv_zan);
                // Only the first chip shows the like icon, so it leads the row of names.
                if (i == 0) {
                    iv_zan.setVisibility(View.VISIBLE);
                } else {
                    iv_zan.setVisibility(View.GONE);
                }
                if (bean.getAppraiseUserList().size() > 0) {
                    // Every chip but the last gets a trailing comma. The last adds the total when
                    // the cap is reached: with 25 likers and appraiseCount 25 the tenth reads the
                    // name plus 等25人, while with 4 likers the fourth is just the name. A list of
                    // exactly ten also takes the count form.
                    if (i == a - 1) {
                        if (a == 10) {
                            tv_name.setText(bean.getAppraiseUserList().get(i).getUserName() + "等" + bean.getAppraiseCount() + "人");
                        } else {
                            tv_name.setText(bean.getAppraiseUserList().get(i).getUserName());
                        }
                    } else {
                        tv_name.setText(bean.getAppraiseUserList().get(i).getUserName() + ",");
                    }

                } else {
                    tv_name.setText(bean.getAppraiseUserList().get(i).getUserName());
                }

                viewHolder.flexbox.addView(child, layoutParams);
            }

        } else {
            viewHolder.flexbox.setVisibility(View.GONE);
        }
        //显示图片
        if (bean.getPictureList() != null && bean.getPictureList().size() > 0) {
            viewHolder.media_layout.setVisibility(View.VISIBLE);
            // Requires getVideoList() to be non-null whenever pictures exist; an empty video list
            // means an image grid, anything else means a video card.
            if (bean.getVideoList().size() == 0) {//无视频
                viewHolder.item_vedio_layout.setVisibility(View.GONE);
                viewHolder.pic_gv.setVisibility(View.VISIBLE);
                // A new grid adapter per bind keeps each row's pictures separate.
                adapter = new LifeImageGridAdapter(context);
                adapter.setDate(bean.getPictureList());
                viewHolder.pic_gv.setAdapter(adapter);
                viewHolder.pic_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The pictures are copied into an ArrayList for PhotoPreview, which opens
                        // at the tapped index without a delete button; context must be an Activity
                        // for the cast in start.
                        ArrayList<String> imagePathList = new ArrayList<>();
                        imagePathList.addAll(bean.getPictureList());
                        PhotoPreview.builder()
                                .setPhotos(imagePathList)
                                .setShowDeleteButton(false)
                                .setCurrentItem(position)
                                .setShowToolbar(true)
                                .start((Activity) context);
                    }
                });
            } else {//显示视频
                viewHolder.item_vedio_layout.setVisibility(View.VISIBLE);
                viewHolder.pic_gv.setVisibility(View.GONE);
                // With a video, the first picture serves as the thumbnail and is also passed to
                // the player as httpimage.
                Glide.with(context).load(bean.getPictureList().get(0)).error(R.drawable.gray_circle).into(viewHolder.item_vedio);
                viewHolder.item_vedio_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only opens the player when the first video path is non-empty;
                        // FLAG_ACTIVITY_NEW_TASK lets the start work from a non-Activity context.
                        if (bean.getVideoList() != null && bean.getVideoList().size() > 0 && !TextUtils.isEmpty(bean.getVideoList().get(0))) {
                            Intent intent = new Intent(context, ShowVedioActivity.class);
                            intent.putExtra("vedio_path", bean.getVideoList().get(0));
                            intent.putExtra("image", "0");
                            intent.putExtra("httpimage", bean.getPictureList().get(0));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    }
                });
            }
        } else {
            viewHolder.media_layout.setVisibility(View.GONE);
        }
        //处理时间格式 变成多少天前这种形式
        if (bean.getCreateTime() != null) {
            // A null time clears the text so a recycled row does not keep another post's time.
            viewHolder.time_tv.setText(TimeUtil.compareDate(bean.getCreateTime(), 1));
        } else {
            viewHolder.time_tv.setText("");
        }
        //获取评论 如果评论数大于三条传前三条数据 做一个全文查看
        if (bean.getCommentList() != null && bean.getCommentList().size() > 0) {
            viewHolder.comment_lv.setVisibility(View.VISIBLE);
            // More than three comments shows only the first three plus the 全文 toggle, e.g. seven
            // comments show three until the toggle is tapped.
            if (bean.getCommentList().size() > 3) {
                viewHolder.showmore_list.setVisibility(View.VISIBLE);
                viewHolder.showmore_list.setText("全文");
                List<QuanListDataBean.DataListBean.CommentListBean> commentListBeans = new ArrayList<>();
                for (int i = 0; i < 3; i++) {
                    commentListBeans.add(bean.getCommentList().get(i));
                }
                comAdapter = new CommentListAdapter(context, commentListBeans);
                viewHolder.comment_lv.setAdapter(comAdapter);
            } else {
                viewHolder.showmore_list.setVisibility(View.GONE);
                comAdapter = new CommentListAdapter(context, bean.getCommentList());
                viewHolder.comment_lv.setAdapter(comAdapter);
            }
        } else {
            viewHolder.comment_lv.setVisibility(View.GONE);
            viewHolder.showmore_list.setVisibility(View.GONE);
        }
        //评论与点赞都不为空时显示分隔线
        if ((bean.getCommentList() != null && bean.getCommentList().size() > 0 && (bean.getAppraiseUserList() != null && bean.getAppraiseUserList().size() > 0))) {
            viewHolder.v_line_list.setVisibility(View.VISIBLE);
        } else {
            viewHolder.v_line_list.setVisibility(View.GONE);
        }
        //评论与点赞列表都为空时隐藏评论区域
        if ((bean.getCommentList() != null && bean.getCommentList().size() > 0) || (bean.getAppraiseUserList() != null && bean.getAppraiseUserList().size() > 0)) {
            viewHolder.comment_lv_layout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.comment_lv_layout.setVisibility(View.GONE);
        }
        // The toggle's own label is its state: 全文 means collapsed, so a tap sets 收起 and shows all
        // comments, and any other label rebuilds the first three. The listener is set on every
        // row, but the toggle is visible only when more than three comments exist.
        viewHolder.showmore_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("全文".equals(viewHolder.showmore_list.getText().toString())) {
                    viewHolder.showmore_list.setText("收起");
                    comAdapter = new CommentListAdapter(context, bean.getCommentList());
                    viewHolder.comment_lv.setAdapter(comAdapter);
                } else {
                    viewHolder.showmore_list.setText("全文");
                    List<QuanListDataBean.DataListBean.CommentListBean> commentListBeans = new ArrayList<>();
                    for (int i = 0; i < 3; i++) {
                        commentListBeans.add(bean.getCommentList().get(i));
                    }
                    comAdapter = new CommentListAdapter(context, commentListBeans);
                    viewHolder.comment_lv.setAdapter(comAdapter);
                }
            }
        });
        //点赞
        viewHolder.iv_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRvItemClickListener != null) {
                    // Like and comment taps make the identical call with the bind-time position,
                    // the v_line view and type 0, so the clicked view is the only argument that
                    // tells them apart.
                    onRvItemClickListener.onClick(position, v, viewHolder.v_line, 0, bean);
                }
            }
        });
        //评论
        viewHolder.iv_pinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRvItemClickListener != null) {
                    onRvItemClickListener.onClick(position, v, viewHolder.v_line, 0, bean);
                }

            }
        });

    }

    @Override
    public int getItemCount() {

        // Counts every entry, with no header or footer rows.
        return showData.size();
    }

    /**
     * Takes the caller's list object and redraws all rows; later addFooterList calls append into
     * this new list.
     */
    public void updataList(List<QuanListDataBean.DataListBean> dataList) {
        showData = dataList;
        this.notifyDataSetChanged();
    }

    //局部刷新某一条
    public void shuadataList(int pos) {
        // Rebinds only the row at pos, e.g. after its like state or comments change in the shared
        // list.
        this.notifyItemChanged(pos);
    }


    /**
     * Appends the next page into the held list and redraws every row rather than only the new
     * range.
     */
    public void addFooterList(List<QuanListDataBean.DataListBean> showCtData) {
        this.showData.addAll(showCtData);
        this.notifyDataSetChanged();
    }


    /**
     * Looks up each child view once when the row is inflated, so binds do not search the view tree
     * again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        View v_line, v_line_list;
        SnImageView iv_head;
        TextView tv_name, tv_content, showmore_tv, time_tv, showmore_list, tv_content_1, hidemore_tv, tv_address;
        ImageView iv_zan, iv_pinglun, item_vedio;
        LinearLayout comment_lv_layout;
        FlexboxLayout flexbox;
        MyListView comment_lv;
        RelativeLayout media_layout;
        MyGridView pic_gv;
        RelativeLayout item_vedio_layout;

        public MyViewHolder(View itemView) {
            super(itemView);
            v_line = itemView.findViewById(R.id.v_line);
            iv_head = (SnImageView) itemView.findViewById(R.id.iv_head);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            showmore_tv = (TextView) itemView.findViewById(R.id.showmore_tv);
            time_tv = (TextView) itemView.findViewById(R.id.time_tv);
            iv_zan = (ImageView) itemView.findViewById(R.id.iv_zan);
            iv_pinglun = (ImageView) itemView.findViewById(R.id.iv_pinglun);
            comment_lv_layout = (LinearLayout) itemView.findViewById(R.id.comment_lv_layout);
            flexbox = (FlexboxLayout) itemView.findViewById(R.id.flexbox);
            comment_lv = (MyListView) itemView.findViewById(R.id.comment_lv);
            media_layout = (RelativeLayout) itemView.findViewById(R.id.media_layout);
            pic_gv = (MyGridView) itemView.findViewById(R.id.pic_gv);
            item_vedio_layout = (RelativeLayout) itemView.findViewById(R.id.item_vedio_layout);
            item_vedio = (ImageView) itemView.findViewById(R.id.item_vedio);
            showmore_list = (TextView) itemView.findViewById(R.id.showmore_list);
            v_line_list = itemView.findViewById(R.id.v_line_list);
            tv_content_1 = (TextView) itemView.findViewById(R.id.tv_content_1);
            hidemore_tv = (TextView) itemView.findViewById(R.id.hidemore_tv);
            tv_address = (TextView) itemView.findViewById(R.id.tv_address);
        }
    }

    /**
     * item点击事件回调
     */
    public interface onRvItemClickListener {
        /**
         * Shared callback for the like and comment icons; onBindViewHolder passes type 0 for both.
         */
        void onClick(int position, View view, View line, int type, QuanListDataBean.DataListBean bean);
    }


    /**
     * May be set after rows are bound, since the click listeners read the field only when tapped.
     */
    public void setOnRvItemClickListener(RvQuanAdapter.onRvItemClickListener onRvItemClickListener) {
        this.onRvItemClickListener = onRvItemClickListener;
    }
}
