/*
 * Shows a list of TV channels fetched from a server and opens a detail screen for the tapped
 * channel. The activity fills BaseActivity's hooks. initAdapter builds the RecyclerView and an
 * adapter over mDatas. initDatas sets the title and starts the load. initEvents attaches the click
 * handler. doLoadTVList posts a JSON body, parses the reply into mDatas and refreshes the adapter.
 * The click handler and the reply both use mAdapter, so initAdapter must have run before
 * initEvents and before any reply arrives.
 */
package com.zallatix.activity.ysb_live;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.zallatix.R;
import com.zallatix.activity.ysb_live.adapter.CommonAdapter;
import com.zallatix.activity.ysb_live.base.BaseActivity;
import com.zallatix.activity.ysb_live.bean.TVProgram.RSTVProgram;
import com.zallatix.activity.ysb_live.bean.TVProgram.TVProgramInfoVO;
import com.zallatix.activity.ysb_live.bean.TVProgram.TVProgramVO;
import com.zallatix.activity.ysb_live.util.RecyclerDividerUtils;
import com.zallatix.activity.ysb_live.vh.TVProgramListVH;
import com.zallatix.common.GlobalVarible;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class TVProgramListActivity extends BaseActivity<TVProgramListVH> {
    /**
     * Created in initAdapter and null until then.
     */
    private CommonAdapter<TVProgramInfoVO> mAdapter;
    /**
     * Rows behind the list. The same list is handed to the adapter, and the click handler indexes
     * into it by adapter position, so rows and positions must stay in step.
     */
    private List<TVProgramInfoVO> mDatas=new ArrayList<>();

    @Override
    protected void initDatas() {
        setTitle("看电视");
        doLoadTVList();
    }

    @Override
    protected void initEvents() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle mBundle=new Bundle();
                // The tapped row goes out under the "tvprograminfo" key. The cast needs
                // TVProgramInfoVO to be Serializable, or it throws ClassCastException.
                mBundle.putSerializable("tvprograminfo",(Serializable) mDatas.get(position));
                IStartActivity(mBundle,DemandTVListActivity.class);
            }
        });
    }

    @Override
    protected int initLayoutId() {
        return R.layout.live_ysb_activity_tv_program;
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        // One-pixel dividers and a vertical linear layout for the channel list.
        mVH.swipe_target.addItemDecoration(RecyclerDividerUtils.getDivider1px(mContext));
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(mContext));
        // Each row binds the channel name to tv_title and loads the icon URL into iv_img with
        // Glide.
        mAdapter=new CommonAdapter<TVProgramInfoVO>(R.layout.live_ysb_activity_tv_program_item,mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, TVProgramInfoVO item) {
                helper.setText(R.id.tv_title,item.getChannelname());
                Glide.with(mContext)
                        .load(item.getIcon())
                        .into((ImageView) helper.getView(R.id.iv_img));
            }
        };
        mVH.swipe_target.setAdapter(mAdapter);
    }
    /**
     * 加载数据
     */
    private void doLoadTVList() {
        // The request is tagged with this activity so OkGo can cancel it by tag. The body is a
        // fixed JSON string kept in GlobalVarible.
        OkGo.post(GlobalVarible.get_channel_url).tag(this)
                .upJson(GlobalVarible.get_channel_json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            // The reply must carry errcode, errtext and a data list. The first
                            // element of data holds a JSON array encoded as a string in its value.
                            RSTVProgram mTvProgram=new Gson().fromJson(s,RSTVProgram.class);
                            if(mTvProgram.getErrcode()== 0){
                                if(mTvProgram.getData().size()!=0){
                                    List<TVProgramVO> mTvprogramvos= mTvProgram.getData();
                                    // Only the first data element is read; any others are ignored.
                                    String mdata=mTvprogramvos.get(0).getValue();
                                    // The list is cleared only after errcode 0 and non-empty data,
                                    // so an error reply keeps the rows already shown.
                                    mDatas.clear();
                                    JSONArray array=new JSONArray(mdata);
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject jsonObject = (JSONObject) array.get(i);
                                        // optString returns an empty string for a missing key. For
                                        // example, value
                                        // [{"channelname":"A","icon":"i","url":"u","cid":"7"}]
                                        // yields one row with those four fields. An array element
                                        // that is not an object fails the cast and ends in the
                                        // failure toast.
                                        mDatas.add(new TVProgramInfoVO(jsonObject.optString("channelname"),jsonObject.optString("icon"),jsonObject.optString("url"),jsonObject.optString("cid")));
                                    }
                                    mAdapter.notifyDataSetChanged();
                                    // If data is present but the array is empty, the list is
                                    // refreshed to empty and the no-data toast is also shown.
                                    if(mDatas.size()==0){
                                        IShowToast("暂无数据");
                                    }
                                }else{
                                    IShowToast("暂无数据");
                                }
                            }else{
                                IShowToast(mTvProgram.getErrtext());
                            }
                        }catch (Exception ex){
                            // Malformed JSON, a null data list and a failed cast all end here with
                            // a generic toast.
                            IShowToast("获取数据失败");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Network errors get only the callback's default handling and show no
                        // toast.
                        super.onError(call, response, e);
                    }
                });
    }
}
