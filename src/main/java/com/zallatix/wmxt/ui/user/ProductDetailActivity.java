/*
 * Shows the detail page for one product fetched by id and lets the user check whether they may
 * apply for it. onCreate reads the id and a type flag from the launching Intent, then requests
 * either a loan detail (type 0) or a guarantee detail (any other type). The reply fills the header
 * views and builds three ProductIntroFragment pages, which MyPagerAdapter shows under the tab
 * strip. Taps arrive through onViewClicked. The apply button posts the company and product ids to
 * a check endpoint and, depending on the reply, shows a tip or opens ApplyLoadsActivity with the
 * same product id.
 */
package com.zallatix.wmxt.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.api.BaseFinancialObserverHttp;
import com.zallatix.wmxt.api.HttpClient;
import com.zallatix.wmxt.api.HttpResponse;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.data.GlobalVarible;
import com.zallatix.wmxt.model.financial.DanBaoDetailBean;
import com.zallatix.wmxt.model.financial.DkDetailBean;
import com.zallatix.wmxt.ui.fragment.financial.ProductIntroFragment;
import com.zallatix.wmxt.utils.DialogUtils;
import com.zallatix.wmxt.utils.DisplayUtil;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.SlidingTabLayout;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProductDetailActivity extends BaseActivity {


    public RelativeLayout back_layout;
    public TextView apply_tv;
    public LinearLayout zhuangtai_moddle_two_layout;
    SlidingTabLayout tabLayout_7;
    ViewPager mViewPager;
    TextView productNameTv;
    TextView productEduTv;
    TextView productLilvTv;
    LinearLayout middleInfoLayout;
    TextView daikuanQixianTv;
    TextView danbaoFangshiTv;
    TextView huankuanFangshiTv;
    TextView shiyongKehuTv;
    TextView needZiliaoTv;
    TextView tvDaikuan;
    TextView tvDblvPr;
    TextView tvDbqx;
    LinearLayout llHk;
    TextView tvMore;


    /**
     * Product id taken from the Intent extra "id"; it is sent in the detail request and the apply
     * check, and passed on to ApplyLoadsActivity.
     */
    private String mId;
    /**
     * Full customer text from a loan detail, passed as the "title" extra to ContentActivity when
     * tv_more is tapped; only setDKdata assigns it, and only when that text is non-empty.
     */
    private String mtitle;
    private MyPagerAdapter mPagerAdapter;
    /**
     * Tab titles by position; the order must match the fragment order built in setDKdata and
     * setDanbaoData (introduction, traits, application conditions), since getPageTitle indexes
     * this array directly.
     */
    private String[] mTitles = {"产品介绍", "产品特点", "申请条件"};
    /**
     * Intent extra "type"; 0 (also the default when the extra is absent) selects the loan
     * endpoint, any other value the guarantee endpoint.
     */
    private int mtype;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_product_detail);
        // Binding must run before anything below touches the view fields, which are null until
        // then.
        ButterKnife.bind(this);
        // One sixth of the screen width left after subtracting DisplayUtil.dip2px(this, 86); e.g.
        // screenwidth 1080 and a returned 258 give (1080 - 258) / 6 = 137 with integer division.
        int intaoclick_widthssRecive = (GlobalVarible.screenwidth - DisplayUtil.dip2px(this, 86)) / 6;
        // Replaces the layout's existing params, so only full width, wrap-content height and the
        // two margins set below apply.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Raw pixel constant 27 plus the sixth computed above; with the example numbers each side
        // gets 27 + 137 = 164 px.
        layoutParams.leftMargin = 15 + 8 + 4 + intaoclick_widthssRecive;
        layoutParams.rightMargin = 15 + 8 + 4 + intaoclick_widthssRecive;
        zhuangtai_moddle_two_layout.setLayoutParams(layoutParams);
        // initData must run before getdata, because getdata reads mId and mtype that initData
        // fills from the Intent.
        initView();
        initData();
        getdata();
        getMyQyData();
    }

    private void getdata() {
        JSONObject dataObject = new JSONObject();
        try {
            // If mId is null, org.json's put removes the key, so the body is sent as {}.
            dataObject.put("id", mId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody tongruanRegisterBody = RequestBody.
                create(MediaType.parse("application/json"), dataObject.toString());
        // Both branches post the same body and the current user's id; they differ only in
        // endpoint, bean type and the setter that fills the views.
        if (mtype == 0) {
            // Network work runs on the IO scheduler and results come back on the main thread,
            // which the view setters called in onNext require.
            HttpClient.Builder.getYJOAServer().getDaiKuanDetail(GlobalVarible.creditUserInfo.getId(), tongruanRegisterBody).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseFinancialObserverHttp<DkDetailBean>(this) {
                @Override
                public void onSuccess(DkDetailBean t) {
                }

                @Override
                public void onNext(HttpResponse<DkDetailBean> dkDetailBeanHttpResponse) {
                    // Calls the base observer first, then reads the response code itself: 200
                    // fills the page, any other code shows the server message as a toast.
                    super.onNext(dkDetailBeanHttpResponse);
                    if (dkDetailBeanHttpResponse.getCode() == 200) {
                        setDKdata(dkDetailBeanHttpResponse.getData());
                    } else {
                        MyUtils.showCenterToast(ProductDetailActivity.this, dkDetailBeanHttpResponse.getMessage());
                    }
                }
            });
        } else {
            HttpClient.Builder.getYJOAServer().getDanBaoDetail(GlobalVarible.creditUserInfo.getId(), tongruanRegisterBody).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseFinancialObserverHttp<DanBaoDetailBean>(this) {
                @Override
                public void onSuccess(DanBaoDetailBean t) {
                }

                @Override
                public void onNext(HttpResponse<DanBaoDetailBean> dkDetailBeanHttpResponse) {
                    // Same handling as the loan branch, but a 200 reply goes to setDanbaoData.
                    super.onNext(dkDetailBeanHttpResponse);
                    if (dkDetailBeanHttpResponse.getCode() == 200) {
                        setDanbaoData(dkDetailBeanHttpResponse.getData());
                    } else {
                        MyUtils.showCenterToast(ProductDetailActivity.this, dkDetailBeanHttpResponse.getMessage());
                    }
                }
            });
        }
    }

    /**
     * 设置贷款数据
     *
     * @param data
     */
    private void setDKdata(DkDetailBean data) {
        // Every getter result goes straight into a TextView, so a null field shows as empty text.
        productNameTv.setText(data.getProductName());
        productEduTv.setText(data.getLoanLimitStr());
        productLilvTv.setText(data.getRateValueStr());
        daikuanQixianTv.setText(data.getLengthOfMaturityStr());
        danbaoFangshiTv.setText(data.getGuarantyStyleValue());
        huankuanFangshiTv.setText(data.getPaymentMethodStr());
        shiyongKehuTv.setText(data.getForTheCustomer());
        // tv_more appears only when the customer text is longer than 36 characters, e.g. 37
        // characters shows it and 36 hides it; for null or empty text its visibility and mtitle
        // are left as they were.
        if (!TextUtils.isEmpty(data.getForTheCustomer())) {
            if (data.getForTheCustomer().length() > 36) {
                tvMore.setVisibility(View.VISIBLE);
            } else {
                tvMore.setVisibility(View.GONE);
            }
            mtitle = data.getForTheCustomer();
        }
        needZiliaoTv.setText(data.getSubmitMaterial());
        // Builds exactly three pages, each fed the text for the tab at the same index in mTitles.
        ArrayList<Fragment> mFragList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            ProductIntroFragment mFrag = new ProductIntroFragment();
            if (i == 0) {
                mFrag.setNewsFrag(data.getProductIntroduce());
            } else if (i == 1) {
                mFrag.setNewsFrag(data.getProductTrait());
            } else {
                mFrag.setNewsFrag(data.getApplicationCondition());
            }

            mFragList.add(mFrag);
        }
        // A fresh adapter is created on every call; with the FragmentStatePagerAdapter this
        // replaces the pages of any earlier load.
        mPagerAdapter = new MyPagerAdapter(mFragList, getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        // Links the tab strip to the pager only after the adapter is set, so the tabs match the
        // three pages and their titles.
        tabLayout_7.setViewPager(mViewPager, mTitles);
        mViewPager.setCurrentItem(0);
        mViewPager.setOnPageChangeListener(mPageChangeListener);
    }

    /**
     * 设置担保数据
     *
     * @param data
     */
    private void setDanbaoData(DanBaoDetailBean data) {
        // Relabels the shared header for a guarantee product; these labels are not restored
        // anywhere, since each activity instance loads only one type.
        tvDaikuan.setText("担保额度");
        tvDblvPr.setText("担保利率(年化)");
        tvDbqx.setText("担保期限：");
        // Hides the repayment row, and huankuanFangshiTv is left unset for this type.
        llHk.setVisibility(View.GONE);
        productNameTv.setText(data.getProductName());
        productEduTv.setText(data.getLoanLimitStr());
        productLilvTv.setText(data.getRateValueStr());
        daikuanQixianTv.setText(data.getLengthOfMaturityStr());
        danbaoFangshiTv.setText(data.getGuarantyStyleValue());
        shiyongKehuTv.setText(data.getForTheCustomer());
        needZiliaoTv.setText(data.getSubmitMaterial());
        // Same three-page build as in setDKdata, in the same order as mTitles.
        ArrayList<Fragment> mFragList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            ProductIntroFragment mFrag = new ProductIntroFragment();
            if (i == 0) {
                mFrag.setNewsFrag(data.getProductIntroduce());
            } else if (i == 1) {
                mFrag.setNewsFrag(data.getProductTrait());
            } else {
                mFrag.setNewsFrag(data.getApplicationCondition());
            }

            mFragList.add(mFrag);
        }
        mPagerAdapter = new MyPagerAdapter(mFragList, getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        tabLayout_7.setViewPager(mViewPager, mTitles);
        mViewPager.setCurrentItem(0);
        mViewPager.setOnPageChangeListener(mPageChangeListener);
    }


    private void initData() {
        Intent it = getIntent();
        mId = it.getStringExtra("id");
        // Missing "type" falls back to 0, the loan branch.
        mtype = it.getIntExtra("type", 0);
    }

    private void initView() {
        IshowTitle();

    }


    private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.apply_tv:
                // Shows the wait dialog before the request; both onError and onNext in
                // toCheckApply dismiss it.
                showDialog("请稍后...");
                toCheckApply();
                break;
            case R.id.tv_more:
                // Opens the full customer text saved in mtitle; the extra is null if no loan
                // detail with non-empty text has loaded.
                Intent it1 = new Intent(this, ContentActivity.class);
                it1.putExtra("title", mtitle);
                startActivity(it1);
                break;
        }
    }

    private void toCheckApply() {
        JSONObject dataObject = new JSONObject();
        try {
            // Needs GlobalVarible.creditQyInfo to be set before this tap; the body carries the
            // company id and the current product id.
            dataObject.put("companyId", GlobalVarible.creditQyInfo.getId());
            dataObject.put("productId", mId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody tongruanRegisterBody = RequestBody.
                create(MediaType.parse("application/json"), dataObject.toString());
        HttpClient.Builder.getYJOAServer().toCheckApply(GlobalVarible.creditUserInfo.getId(), tongruanRegisterBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<JsonObject>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                MyUtils.showCenterToast(ProductDetailActivity.this, e.getMessage());
            }

            @Override
            public void onNext(JsonObject jsonObject) {
                dismissDialog();
                try {
                    // Re-parses the Gson JsonObject as an org.json JSONObject; getString throws if
                    // code, message or data is missing, which lands in the catch below.
                    JSONObject dataJson = new JSONObject(jsonObject.toString());
                    // org.json getString coerces numbers, so a numeric 200 code is also read as
                    // "200".
                    final String requestCode = dataJson.getString("code");
                    String requestMessage = dataJson.getString("message");
                    String requestData = dataJson.getString("data");
                    // Code "200" means the check passed; any other code shows the message and
                    // opens nothing.
                    if (requestCode.equals("200")) {
                        //可以申请
                        if (!TextUtils.isEmpty(requestData)) {
                            // Data "1" marks an application already in progress and shows the
                            // message as a tip; any other data, or empty data, opens
                            // ApplyLoadsActivity with the product id.
                            if (requestData.equals("1"))//申请中
                            {
                                DialogUtils.showGjjTip(ProductDetailActivity.this, requestMessage);
                            } else {
                                Intent it = new Intent(ProductDetailActivity.this, ApplyLoadsActivity.class);
                                it.putExtra("id", mId);
                                startActivity(it);
                            }
                        } else {
                            Intent it = new Intent(ProductDetailActivity.this, ApplyLoadsActivity.class);
                            it.putExtra("id", mId);
                            startActivity(it);
                        }
                    } else {
                        MyUtils.showCenterToast(ProductDetailActivity.this, requestMessage);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    MyUtils.showCenterToast(ProductDetailActivity.this, e.getMessage());
                }
            }
        });
    }

    /**
     * 适配器
     **/
    private class MyPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * This initial list is discarded; the constructor replaces it with the caller's list.
         */
        private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
        private long baseId = 0;

        public MyPagerAdapter(ArrayList<Fragment> mFragments, FragmentManager fm) {
            super(fm);
            this.mFragments = mFragments;
            // Tells the pager the data set changed right after the list is assigned.
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }


        @Override
        public CharSequence getPageTitle(int position) {
            // Assumes at most three pages; a fourth position would fall outside mTitles.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {

            // Returns the same prebuilt instance each time, so a page the state adapter destroys
            // and rebuilds keeps the text set through setNewsFrag.
            return mFragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // Reports every page as gone, so each notifyDataSetChanged makes the pager drop and
            // rebuild all pages.
            return POSITION_NONE;
        }


    }


    private void getMyQyData() {

    }

}
