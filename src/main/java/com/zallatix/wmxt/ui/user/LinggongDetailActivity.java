/*
 * Shows one worker's profile, fetched by the id passed in the "Detailid" extra, and lets the user
 * call the listed phone number, browse service photos and toggle a like. onCreate binds the views
 * and reads the id. It then injects the presenter through a component whose module is given an
 * inner MyGetDataHttps, and finally asks that presenter for the detail. Presenter results come
 * back to MyGetDataHttps, which fills the views and keeps the bean in showbean for the click
 * handlers, then requests the description list by the bean's user id. picList holds every photo
 * URL for the full gallery screen, while toShowList holds at most three for the inline grid and
 * its preview.
 */
package com.zallatix.wmxt.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerLinggongDetailComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.LinggongDetailModule;
import com.zallatix.wmxt.business.mvp.contract.LinggongDetailContract;
import com.zallatix.wmxt.business.mvp.present.LinggongDetailPresenter;
import com.zallatix.wmxt.model.ToAddDescriptionBean;
import com.zallatix.wmxt.model.ToAddStaffDetailBean;
import com.zallatix.wmxt.ui.adapter.LinggongDescpItemAdapter;
import com.zallatix.wmxt.ui.adapter.LinggongImageItemAdapter;
import com.zallatix.wmxt.utils.DisplayUtil;
import com.zallatix.wmxt.utils.GridSpaceItemDecoration;
import com.zallatix.wmxt.utils.StringUtils;
import com.snow.layout.image.SnImageView;

import java.util.ArrayList;

import javax.inject.Inject;

import me.iwf.photopicker.PhotoPreview;

public class LinggongDetailActivity extends BaseActivity {

    @BindView(R.id.linggong_icon_iv)
    SnImageView linggong_icon_iv;
    @BindView(R.id.desp_tv)
    TextView desp_tv;
    @BindView(R.id.linggong_name_tv)
    TextView linggong_name_tv;
    @BindView(R.id.linggong_phone_tv)
    TextView linggong_phone_tv;
    @BindView(R.id.linggong_content_tv)
    TextView linggong_content_tv;
    @BindView(R.id.renzheng_status_iv)
    ImageView renzheng_status_iv;
    @BindView(R.id.renzheng_status_tv)
    TextView renzheng_status_tv;
    @BindView(R.id.star_top_iv)
    ImageView star_top_iv;
    @BindView(R.id.star_bottom_iv)
    ImageView star_bottom_iv;
    @BindView(R.id.price_tv)
    TextView price_tv;
    @BindView(R.id.pic_rv)
    RecyclerView pic_rv;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Set by the component in initData; it stays null before that, so nothing may call it earlier.
     */
    @Inject
    LinggongDetailPresenter presenter;


    /**
     * Replaced by the intent extra in initPut; if the extra is absent this becomes null and
     * initpresenter sends no request.
     */
    private String detailid = "";

    /**
     * Null until the first detail result arrives; the phone and star handlers read it, and the
     * like callback edits its status and heat in place.
     */
    private ToAddStaffDetailBean showbean;

    /**
     * Every photo URL, appended on each detail result that has photos, and handed whole to
     * LinggongImageActivity.
     */
    private ArrayList<String> picList=new ArrayList<>();
    /**
     * At most the first three URLs, rebuilt on each detail result; the inline adapter and the
     * preview share this list so a tapped position maps to the same photo.
     */
    private ArrayList<String> toShowList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_linggong_detail);
        ButterKnife.bind(this);
        // The order matters: initPut fills detailid and initData injects the presenter, and
        // initpresenter needs both.
        init();
        initPut();
        initData();
        initpresenter();
    }

    /**
     * Only ever 1 here; nothing in this class advances it.
     */
    private int currentPage=1;

    /**
     * Called only from the detail callback; a null user id skips the request, so the empty view
     * and list keep their layout state.
     */
    private void initOdddescription(String userid) {
        if (userid != null) {
            presenter.toOddDescription(this, userid, currentPage, 200);
        }
    }

    private void initPut() {
        detailid = getIntent().getStringExtra("Detailid");
    }

    private void initpresenter() {
        if (detailid != null) {
            // The dialog stays up until a callback calls dismissDialog, including getFailure.
            showDialog("加载中...");
            presenter.toOddStaffDetail(this, detailid);
        }
    }

    private void init() {
        setTopTitle("详情");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        // The module receives the View implementation, so the presenter reports back to
        // MyGetDataHttps.
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        DaggerLinggongDetailComponent.builder()
                .netComponent(netComponent)
                .linggongDetailModule(new LinggongDetailModule(new MyGetDataHttps()))
                .build()
                .inject(this);
    }

    @OnClick({R.id.linggong_phone_tv, R.id.pic_more_tv, R.id.star_top_layout, R.id.star_bottom_layout})
    public void onViewClicked(View view) {
        // Every branch except pic_more_tv dereferences showbean, so taps before the detail loads
        // are dropped; the gallery can still open, with an empty picList.
        if (showbean == null && view.getId() != R.id.pic_more_tv) return;
        switch (view.getId()) {
            case R.id.linggong_phone_tv:
                phone(showbean.getPhone());
                break;
            case R.id.pic_more_tv:
                Intent intent = new Intent(this, LinggongImageActivity.class);
                intent.putStringArrayListExtra("picList", picList);
                startActivity(intent);
                break;
            case R.id.star_top_layout:
                // Sends 1 when the current status is 0 and 0 for any other value, with the bean
                // id; the dialog closes in upOddStafflikeSuccess or getFailure.
                if (showbean.getLikeStatus() == 0) {
                    showDialog("加载中...");

                    presenter.toOddStafflike(this, 1, showbean.getId());
                } else {
                    showDialog("加载中...");

                    presenter.toOddStafflike(this, 0, showbean.getId());
                }
                break;
            // Same request as star_top_layout, so both star areas act as one toggle.
            case R.id.star_bottom_layout:
                if (showbean.getLikeStatus() == 0) {
                    showDialog("加载中...");

                    presenter.toOddStafflike(this, 1, showbean.getId());
                } else {
                    showDialog("加载中...");

                    presenter.toOddStafflike(this, 0, showbean.getId());
                }
                break;
        }
    }


    /**
     * Receives presenter results; every callback dismisses the dialog opened before the request.
     */
    private class MyGetDataHttps implements LinggongDetailContract.View {

        @Override
        public void upOddStaffDetaileSuccess(ToAddStaffDetailBean bean) {
            dismissDialog();
            if (bean != null) {
                showbean = bean;

                // The avatar is loaded only for a non-empty URL; a failed load shows gray_circle.
                if (!StringUtils.isEmpty(bean.getHeadPortrait()))
                    Glide.with(LinggongDetailActivity.this).load(bean.getHeadPortrait()).error(R.drawable.gray_circle).into(linggong_icon_iv);
                // desp_tv is revealed only for a non-negative count; otherwise it keeps its layout
                // visibility.
                if (bean.getHeat() >= 0) {
                    desp_tv.setText("当前" + bean.getHeat() + "人点赞了该师傅\n觉得此信息有用可以点赞帮他上首页");
                    desp_tv.setVisibility(View.VISIBLE);
                }
                linggong_name_tv.setText(bean.getName());
                linggong_phone_tv.setText(bean.getPhone());
                linggong_content_tv.setText(bean.getDescription());
                // Status 0 shows the badge icon with the first text; any other value hides the
                // icon and uses the second text.
                if (bean.getIsPlatformAuth() == 0) {
                    renzheng_status_iv.setVisibility(View.VISIBLE);
                    renzheng_status_tv.setText("平台已认证");
                } else {
                    renzheng_status_iv.setVisibility(View.GONE);
                    renzheng_status_tv.setText("平台未认证");
                }


                // Status 0 picks the white_star_end/start_end pair, any other value the
                // white_star_start/start_before pair; the like callback uses the same mapping.
                if (bean.getLikeStatus() == 0) {
                    star_top_iv.setImageResource(R.mipmap.white_star_end);
                    star_bottom_iv.setImageResource(R.mipmap.start_end);
                } else {
                    star_top_iv.setImageResource(R.mipmap.white_star_start);
                    star_bottom_iv.setImageResource(R.mipmap.start_before);
                }
                price_tv.setText(bean.getServicePrice());

                if (!StringUtils.isEmpty(bean.getServicePhoto())) {

                    // For "a,b,c,d" this gives four entries, all of which go into picList.
                    String[] split = bean.getServicePhoto().split(",");
                    for (String s : split) {
                        picList.add(s);
                    }

                    toShowList=new ArrayList<>();
                    // One or two entries are copied as they are; with three or more, only indices
                    // 0 to 2 are copied, so "a,b,c,d" shows a, b, c.
                    if (split.length>0&&split.length<3){
                        for (String s : split) {
                            toShowList.add(s);
                        }
                    }else {
                        for (int i = 0; i <3;i++) {
                            toShowList.add(split[i]);
                        }
                    }
                    LinggongImageItemAdapter itemAdapter = new LinggongImageItemAdapter(LinggongDetailActivity.this, toShowList);
                    itemAdapter.setOnItemClickListener(new MyClcikListener());
                    // With three columns and at most three items, the inline grid is a single row;
                    // the 12 dp gap is converted to pixels for the decoration.
                    pic_rv.setLayoutManager(new GridLayoutManager(LinggongDetailActivity.this, 3));
                    int div = DisplayUtil.dip2px(LinggongDetailActivity.this, 12);
                    pic_rv.addItemDecoration(new GridSpaceItemDecoration(toShowList.size(), 0, 0, div, div));
                    pic_rv.setAdapter(itemAdapter);
                }
                // Runs whether or not the bean had photos, so the description list always follows
                // a non-null detail.
                initOdddescription(bean.getUserId());
            }
        }

        @Override
        public void upOddStafflikeSuccess(int favoritecancelled) {
            dismissDialog();
            if (favoritecancelled == 0) {
                showbean.setLikeStatus(0);
                showbean.setHeat(showbean.getHeat() + 1);
                star_top_iv.setImageResource(R.mipmap.white_star_end);
                star_bottom_iv.setImageResource(R.mipmap.start_end);
            } else {
                showbean.setLikeStatus(1);
                showbean.setHeat(showbean.getHeat() - 1);
                star_top_iv.setImageResource(R.mipmap.white_star_start);
                star_bottom_iv.setImageResource(R.mipmap.start_before);
            }
            // The text is refreshed only while the count is non-negative.
            if (showbean.getHeat() >= 0) {
                desp_tv.setText("当前" + showbean.getHeat() + "人点赞了该师傅\n觉得此信息有用可以点赞帮他上首页");
                desp_tv.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void upOddDescriptionSuccess(ToAddDescriptionBean bean) {
            // A null bean or an empty list shows ll_empty and hides the list; otherwise a
            // single-column grid with 4 dp gaps is built.
            if (bean != null && bean.getDataList().size() > 0) {
                LinggongDescpItemAdapter linggongDescpItemAdapter = new LinggongDescpItemAdapter(LinggongDetailActivity.this, bean.getDataList());
                recyclerView.setLayoutManager(new GridLayoutManager(LinggongDetailActivity.this, 1));
                int div = DisplayUtil.dip2px(LinggongDetailActivity.this, 4);
                recyclerView.addItemDecoration(new GridSpaceItemDecoration(bean.getDataList().size(), 0, 0, div, div));
                recyclerView.setAdapter(linggongDescpItemAdapter);
                // Nested scrolling is turned off so the list moves with its scrolling parent
                // instead of scrolling on its own.
                recyclerView.setNestedScrollingEnabled(false);
                ll_empty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                ll_empty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }

            // Reached on both branches.
            dismissDialog();

        }

        @Override
        public void getFailure(String message) {
            dismissDialog();
        }
    }

    /**
     * pos indexes toShowList, so the preview covers only the inline photos and opens without a
     * toolbar; the two strings are the long-press options.
     */
    private class MyClcikListener implements LinggongImageItemAdapter.RvOnItemClickListener {
        @Override
        public void onClick(int pos) {
            ArrayList<String> myList = new ArrayList<>();
            myList.add("保存");
            myList.add("取消");
            PhotoPreview.builder()
                    .setPhotos(toShowList)
                    .setCurrentItem(pos)
                    .setShowToolbar(false)
                    .setOnLongClickListData(myList)
                    .start(LinggongDetailActivity.this);
        }
    }


}
