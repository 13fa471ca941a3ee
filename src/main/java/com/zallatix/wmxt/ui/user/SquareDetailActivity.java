/*
 * Shows the details of one case whose id arrives as the "id" intent extra, and colors a four-step
 * progress bar from the case's reply fields. onCreate builds the view and injects the presenter
 * through a component that wraps the inner MyGetDataHttps callback. It then reads the id and asks
 * the presenter for the case while a loading dialog is shown. The presenter reports back through
 * MyGetDataHttps, which fills the text views, stores the case in mbean and hands its picture list
 * to a three-column grid. Tapping a picture opens a full-screen preview of every path in mbean,
 * starting at the tapped one.
 */
package com.zallatix.wmxt.ui.user;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerSquareDetailComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.SquareDetailModule;
import com.zallatix.wmxt.business.mvp.contract.SquareDetailContract;
import com.zallatix.wmxt.business.mvp.present.SquareDetailPresenter;
import com.zallatix.wmxt.model.CaseInfoByCaseSerialBean;
import com.zallatix.wmxt.ui.adapter.RvSquareImgAdapter;
import com.zallatix.wmxt.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.iwf.photopicker.PhotoPreview;

public class SquareDetailActivity extends BaseActivity{
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.v_1)
    View v1;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.img_1)
    ImageView img1;
    @BindView(R.id.re_one)
    RelativeLayout reOne;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.v_2)
    View v2;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.img_2)
    ImageView img2;
    @BindView(R.id.re_two)
    RelativeLayout reTwo;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.v_3)
    View v3;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.img_3)
    ImageView img3;
    @BindView(R.id.re_three)
    RelativeLayout reThree;
    @BindView(R.id.iv_four)
    ImageView ivFour;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.img_4)
    ImageView img4;
    @BindView(R.id.re_four)
    RelativeLayout reFour;
    @BindView(R.id.tv_sl)
    TextView tvSl;
    @BindView(R.id.tv_sl_date)
    TextView tvSlDate;
    @BindView(R.id.tv_sl_content)
    TextView tvSlContent;
    @BindView(R.id.tv_pf_date)
    TextView tvPfDate;
    @BindView(R.id.tv_bl)
    TextView tvBl;
    @BindView(R.id.tv_bl_date)
    TextView tvBlDate;
    @BindView(R.id.tv_bl_content)
    TextView tvBlContent;
    @BindView(R.id.tv_fk_date)
    TextView tvFkDate;
    @BindView(R.id.tv_result_content)
    TextView tvResultContent;
    @BindView(R.id.tv_result_date)
    TextView tvResultDate;

    @BindView(R.id.ll_top_m)
    LinearLayout llTopM;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.ll_sl)
    LinearLayout llSl;
    @BindView(R.id.ll_pf)
    LinearLayout llPf;
    @BindView(R.id.ll_bl)
    LinearLayout llBl;
    @BindView(R.id.ll_fk)
    LinearLayout llFk;
    @BindView(R.id.ll_result)
    LinearLayout llResult;


    /**
     * Assigned by init() through the injected component, and must be set before initpresenter()
     * uses it.
     */
    @Inject
    SquareDetailPresenter presenter;
    private RvSquareImgAdapter adapter;
    /**
     * Case id read from the intent in initData(); getStringExtra gives null when the extra is
     * absent, and the value is passed to the presenter as is.
     */
    private String mid;
    /**
     * Last case delivered by the presenter; the picture click handler reads its picture list, so
     * it is stored before the adapter that fires those clicks is created.
     */
    private CaseInfoByCaseSerialBean mbean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_square_detail);
        ButterKnife.bind(this);
        // Order matters: init() injects the presenter and initData() reads mid, and
        // initpresenter() needs both, so the request is sent last.
        init();
        initView();
        initData();
        initNewView();
        initpresenter();
    }
    /**
     * Builds the component from the application's shared network component and a module holding
     * the MyGetDataHttps callback, then injects this activity so presenter is set.
     */
    private void init(){
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        DaggerSquareDetailComponent.builder().netComponent(netComponent).squareDetailModule(new SquareDetailModule(new MyGetDataHttps())).build().inject(this);
    }
    /**
     * The first call creates the adapter with a three-column grid and nested scrolling off, so the
     * grid scrolls with the page; later calls only swap the list into the existing adapter.
     */
    private void setListAdapter(List<CaseInfoByCaseSerialBean.PicListBean> list){
        if(adapter != null){
            adapter.updataList(list);
        }else{
            adapter = new RvSquareImgAdapter(this,list);
            adapter.setOnItemListener(new MyListClickListener());
            rvImg.setLayoutManager(new GridLayoutManager(this, 3));
            rvImg.setNestedScrollingEnabled(false);
            rvImg.setAdapter(adapter);
        }
    }
    private void initpresenter(){
        showDialog("加载中...");
        presenter.toXtCaseInfoByCaseSerial(this,mid);
    }
    private void initNewView(){
        // Posting defers the measurement until after layout, when getWidth() returns real sizes
        // instead of 0.
        reOne.post(new Runnable() {
            @Override
            public void run() {
                int reWidth = reOne.getWidth();
                int llWidth = llTop.getWidth();
                // Splits the space left by two reOne-wide blocks into three equal gaps; e.g. llTop
                // 900 px and reOne 200 px give m = (900 - 400) / 3 = 166 with integer division.
                int m = (llWidth - reWidth * 2) / 3;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                params.leftMargin = m;
                params.rightMargin = m;
                llTopM.setLayoutParams(params);

                int imgWidth = img1.getWidth();
                LinearLayout.LayoutParams llparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                // Insets llView so its ends line up with the centre of the step icon: reOne 200 px
                // and img1 24 px give 100 - 12 = 88 px on each side.
                llparams.leftMargin = llparams.rightMargin = (reWidth / 2) - (imgWidth / 2);
                llparams.topMargin = DisplayUtil.dip2px(SquareDetailActivity.this,12);
                llView.setLayoutParams(llparams);
            }
        });
    }
    private void initData(){
        mid = getIntent().getStringExtra("id");
    }
    private void initView(){
        setTopTitle("详情");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });

    }

    /**
     * 条目点击监听
     */
    private class MyListClickListener implements RvSquareImgAdapter.RvItemClickListener {
        /**
         * Ignores img and rebuilds the full path list from mbean so the preview can swipe through
         * every picture, opening at pos without a toolbar.
         */
        @Override
        public void onClick(int pos, CaseInfoByCaseSerialBean.PicListBean img) {
            ArrayList<String> imglist = new ArrayList<>();
            for(int i =0;i<mbean.getPicList().size();i++){
                imglist.add(mbean.getPicList().get(i).getPath());
            }
            PhotoPreview.builder()
                    .setPhotos(imglist)
                    .setCurrentItem(pos)
                    .setShowToolbar(false)
                    .start(SquareDetailActivity.this);
        }
    }
    /**
     * Receives presenter results for the activity and writes them into the bound views; both
     * callbacks close the loading dialog opened by initpresenter().
     */
    private class MyGetDataHttps implements SquareDetailContract.View{

        @Override
        public void upXtCaseInfoByCaseSerialSuccess(CaseInfoByCaseSerialBean bean) {
            dismissDialog();
            // A null case leaves the views as they were and keeps any earlier mbean.
            if(bean == null){
                return;
            }
            mbean = bean;
            tvNumber.setText("事件单号："+bean.getCaseSerial());
            tvName.setText("反映信息："+bean.getRqstPerson());
            tvDate.setText("反映时间："+bean.getCreateTime());
            // Maps the numeric request type to its label; a code other than 10, 15, 20, 25, 30 or
            // 35 leaves tvType unchanged.
            if(bean.getRqstType() == 10){
                tvType.setText("事件类型：咨询");
            }
            else if(bean.getRqstType() == 15){
                tvType.setText("事件类型：建议");
            }
            else if(bean.getRqstType() == 30){
                tvType.setText("事件类型：求助");
            }
            else if(bean.getRqstType() == 20){
                tvType.setText("事件类型：投诉");
            }
            else if(bean.getRqstType() == 35){
                tvType.setText("事件类型：表扬");
            }
            else if(bean.getRqstType() == 25){
                tvType.setText("事件类型：举报");
            }
            tvTitle.setText(bean.getRqstTitle());
            tvContent.setText(bean.getRqstContent());
            tvArea.setText(bean.getRqstAreaCode() + bean.getRqstAreaTwo());
            tvAddress.setText(bean.getRqstAddress());

            // All three step dates show the case creation time.
            tvSlDate.setText(bean.getCreateTime());
            tvPfDate.setText(bean.getCreateTime());
            tvBlDate.setText(bean.getCreateTime());

            // The progress bar has three states chosen by which reply fields are non-empty:
            // neither, only answerOu, or both. Here only step one is current and its section is
            // shown. If only answerContent is set, no branch runs and the step views keep their
            // layout state.
            if(TextUtils.isEmpty(bean.getAnswerOu()) && TextUtils.isEmpty(bean.getAnswerContent())){
                ivOne.setVisibility(View.VISIBLE);
                tv1.setTextColor(Color.parseColor("#ffffff"));
                img1.setImageResource(R.drawable.bg_blue_size_circle);
                llSl.setVisibility(View.VISIBLE);
                tvSl.setSelected(true);
                tvSlContent.setSelected(true);
            }
            else if(!TextUtils.isEmpty(bean.getAnswerOu()) && TextUtils.isEmpty(bean.getAnswerContent())){
                ivOne.setVisibility(View.INVISIBLE);
                tv1.setTextColor(Color.parseColor("#2D93FF"));
                img1.setImageResource(R.drawable.bg_blue_size_circle);
                v1.setBackgroundColor(Color.parseColor("#2D93FF"));
                tv2.setTextColor(Color.parseColor("#2D93FF"));
                img2.setImageResource(R.drawable.bg_blue_size_circle);
                v2.setBackgroundColor(Color.parseColor("#2D93FF"));
                ivThree.setVisibility(View.VISIBLE);
                tv3.setTextColor(Color.parseColor("#ffffff"));
                img3.setImageResource(R.drawable.bg_blue_size_circle);
                llSl.setVisibility(View.VISIBLE);
                tvSl.setSelected(false);
                tvSlContent.setSelected(false);
                llPf.setVisibility(View.VISIBLE);
                llBl.setVisibility(View.VISIBLE);
                tvBlContent.setSelected(true);
                tvBl.setSelected(true);
                tvBlContent.setText(bean.getAnswerOu());
            }
            else if(!TextUtils.isEmpty(bean.getAnswerOu()) && !TextUtils.isEmpty(bean.getAnswerContent())){
                ivOne.setVisibility(View.INVISIBLE);
                tv1.setTextColor(Color.parseColor("#2D93FF"));
                img1.setImageResource(R.drawable.bg_blue_size_circle);
                v1.setBackgroundColor(Color.parseColor("#2D93FF"));
                tv2.setTextColor(Color.parseColor("#2D93FF"));
                img2.setImageResource(R.drawable.bg_blue_size_circle);
                v2.setBackgroundColor(Color.parseColor("#2D93FF"));
                ivThree.setVisibility(View.INVISIBLE);
                tv3.setTextColor(Color.parseColor("#2D93FF"));
                img3.setImageResource(R.drawable.bg_blue_size_circle);
                v3.setBackgroundColor(Color.parseColor("#2D93FF"));
                ivFour.setVisibility(View.VISIBLE);
                tv4.setTextColor(Color.parseColor("#ffffff"));
                img4.setImageResource(R.drawable.bg_blue_size_circle);
                llSl.setVisibility(View.VISIBLE);
                tvSl.setSelected(false);
                tvSlContent.setSelected(false);
                llPf.setVisibility(View.VISIBLE);
                llBl.setVisibility(View.VISIBLE);
                tvBlContent.setSelected(false);
                tvBl.setSelected(false);
                tvBlContent.setText(bean.getAnswerOu());
                llFk.setVisibility(View.VISIBLE);
                tvFkDate.setText(bean.getAnswerTime());
                llResult.setVisibility(View.VISIBLE);
                tvResultContent.setText(bean.getAnswerContent());
                tvResultDate.setText(bean.getAnswerTime());
            }

            // Runs after mbean is stored, so picture taps read the case just shown.
            setListAdapter(bean.getPicList());
        }

        @Override
        public void getFailure(String message) {
            // Only the dialog is closed; no message is shown and the views stay as they were.
            dismissDialog();
        }
    }
}
