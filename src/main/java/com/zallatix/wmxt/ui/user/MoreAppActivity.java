/*
 * Shows the full list of apps. When the activity is created it injects a presenter, and the
 * presenter's results come back through the MyGetDataHttps callback. That callback fills a
 * three-column recommended grid and a one-column list grouped by category. setTagAction flattens
 * the category entries into header rows (tag 11), each followed by its item rows (tag 1). A tap on
 * a recommended item is routed by its scene id to a native screen, a web view, a WeChat mini
 * program, a credit-user lookup or a "coming soon" toast. init must inject the presenter before
 * initpresenter requests the list.
 */
package com.zallatix.wmxt.ui.user;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.api.BaseFinancialObserverHttp;
import com.zallatix.wmxt.api.HttpClient;
import com.zallatix.wmxt.api.HttpResponse;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerMoreAppComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.MoreAppModule;
import com.zallatix.wmxt.business.mvp.contract.MoreAppContract;
import com.zallatix.wmxt.business.mvp.present.MoreAppPresenter;
import com.zallatix.wmxt.data.GlobalVarible;
import com.zallatix.wmxt.model.ExtrainfoBean;
import com.zallatix.wmxt.model.MoreFixedListBean;
import com.zallatix.wmxt.model.NativeFolderBean;
import com.zallatix.wmxt.model.ZallatixUrlBean;
import com.zallatix.wmxt.model.ResponseCreditUserBean;
import com.zallatix.wmxt.model.RightMoreAppBean;
import com.zallatix.wmxt.ui.adapter.MoreAppdAdapter;
import com.zallatix.wmxt.ui.adapter.RightMoreAppAdapter;
import com.zallatix.wmxt.ui.gjk.BuscardHomeActivity;
import com.zallatix.wmxt.ui.web.WebviewAty;
import com.zallatix.wmxt.utils.DialogUtils;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.SpUtils;
import com.zallatix.wmxt.utils.StringUtils;
import com.zallatix.wmxt.utils.Utils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MoreAppActivity extends BaseActivity {
    /**
     * Set by the Dagger component in init; it is null until then.
     */
    @Inject
    MoreAppPresenter presenter;

    @BindView(R.id.recommend_gv)
    RecyclerView recommend_gv;
    @BindView(R.id.all_app_lv)
    RecyclerView all_app_lv;

    /**
     * Filled by upMoreFixedListSuccess with one entry per category, then flattened by setTagAction
     * into the rows of the right-hand list.
     */
    private List<RightMoreAppBean> rightRecyclerData=new ArrayList<>();
    private RightMoreAppAdapter rightRecyclerAdapter;
    private MoreAppdAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_moreapp);
        // Binding follows setContentLayout so that both RecyclerViews already exist in the
        // inflated layout.
        ButterKnife.bind(this);
        // init has to come before initpresenter, because that method calls the injected presenter.
        init();
        initView();
        initrefresh();
        initpresenter();
    }

    private void initpresenter() {

        // The result arrives later through MyGetDataHttps, not as a return value.
        presenter.toMoreFixedList(this);
    }

    private void initView() {
        setTopTitle("全部应用");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void init() {
        // The module receives the MyGetDataHttps instance, so the presenter's success and failure
        // callbacks land in this activity's inner class.
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        DaggerMoreAppComponent.builder()
                              .netComponent(netComponent)
                              .moreAppModule(new MoreAppModule(new MyGetDataHttps()))
                              .build().inject(this);
    }


    /**
     * 设置右侧列表
     * @param moreshowData
     */
    private void setadapterMoreModule(List<MoreFixedListBean.MoreModuleCategoryListBean> moreshowData) {
        // Reads rightRecyclerData rather than the moreshowData argument; when that list is empty,
        // setTagAction returns null and the adapter receives null.
        rightRecyclerAdapter = new RightMoreAppAdapter(this, setTagAction(rightRecyclerData));
        all_app_lv.setLayoutManager(new GridLayoutManager(this, 1));
        all_app_lv.setAdapter(rightRecyclerAdapter);

    }

    /**
     * Running state of setTagAction: the category of the section being built and the category of
     * the entry being checked.
     */
    private String currentTagName;
    private String nextTagName;

    /**
     * Flattens the entries into one list: a header bean (id 0, tag 11) whenever the category name
     * changes, and each entry tagged 1. Names are compared only with the previous entry, so
     * categories A, A, B give header A, A, A, header B, B. A category that comes back after
     * another one gets a second header. Tags are set on the input beans in place, and null or
     * empty input returns null.
     */
    private List<RightMoreAppBean> setTagAction(List<RightMoreAppBean> rightList) {
        if (rightList == null || rightList.size() == 0) return null;

        List<RightMoreAppBean> mDatas = new ArrayList<>();
        RightMoreAppBean tagBean1;
        // Appending "" turns a null category name into the text "null", so the equals calls below
        // never run on null.
        currentTagName = rightList.get(0).getCategoryName()+"";
        nextTagName = null;
        tagBean1 = new RightMoreAppBean(0, currentTagName);
        tagBean1.setTag(11);
        mDatas.add(tagBean1);
        RightMoreAppBean tagBean2;
        // The first entry matches the seeded name, so no second header is added before it.
        for (int i = 0; i < rightList.size(); i++) {
            nextTagName = rightList.get(i).getCategoryName()+"";
            if (currentTagName.equals(nextTagName)) {
                rightList.get(i).setTag(1);
                mDatas.add(rightList.get(i));
            } else {
                currentTagName = nextTagName;
                tagBean2 = new RightMoreAppBean(0, currentTagName);
                tagBean2.setTag(11);
                mDatas.add(tagBean2);
                rightList.get(i).setTag(1);
                mDatas.add(rightList.get(i));
            }
        }
        return mDatas;
    }


    /**
     * 设置上面的推荐应用
     * @param showdata
     */
    private void setadapterRecommended(List<MoreFixedListBean.RecommendedModuleCategoryBean.DashboardInfoListBean> showdata) {
        // Keeps at most the first three entries: five recommended items give three, two give two.
        // showdata must not be null.
        List<MoreFixedListBean.RecommendedModuleCategoryBean.DashboardInfoListBean> data=new ArrayList<>();
        if (showdata.size() >3){
            for (int i=0;i<3;i++){
                data.add(showdata.get(i));
            }
        }else {
            data.addAll(showdata);
        }
        // Later calls reuse the adapter and only swap its data. Only the first call creates the
        // adapter, the click listener and the three-column grid.
        if (adapter != null) {
            adapter.updataList(data);
        } else {
            adapter = new MoreAppdAdapter(this, data);
            adapter.setOnItemListener(new MyItemClickListener());
            recommend_gv.setLayoutManager(new GridLayoutManager(this, 3));
            recommend_gv.setNestedScrollingEnabled(false);
            recommend_gv.setAdapter(adapter);
        }
    }


    /**
     * Created by toWxApp and shown by its caller; each call replaces it.
     */
    private Dialog dialog1;

    /**
     * Builds a confirmation dialog that cannot be cancelled, but does not show it. On confirm,
     * info is parsed as a JSON map and its wxAppId opens a mini program. Either button dismisses
     * the dialog.
     */
    private void toWxApp(String name, String info) {
        dialog1 = new DialogUtils.Builder().setmTitle("提示")
                                           .setmContent("即将离开智慧仙桃,进入" + name)
                                           .setmCancelable(false)
                                           .setmContext(this)
                                           .setmConfirmString("确认")
                                           .setmClickCallback(new DialogUtils.DialogListener() {
                                               @Override
                                               public void onSure(Dialog dialog, View view) {
                                                   Gson gson = new Gson();
                                                   Map map = gson.fromJson(info, Map.class);
                                                   IWXAPI api = WXAPIFactory.createWXAPI(MoreAppActivity.this, "YOUR_WECHAT_APP_ID");
                                                   WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                                   // Drops the last four characters of wxAppId, so a
                                                   // 15-character value keeps its first 11. A missing
                                                   // value, or one shorter than four characters, makes
                                                   // this line throw.
                                                   req.userName = ((String) map.get("wxAppId")).substring(0, ((String) map.get("wxAppId")).length() - 4);; // 填小程序原始id
                                                   req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版

                                                   api.sendReq(req);
                                                   dialog.dismiss();
                                               }

                                               @Override
                                               public void onCancel(Dialog dialog, View view) {
                                                   dialog.dismiss();
                                               }
                                           }).build();
    }

    /**
     * Dispatches taps on the recommended grid by the item's scene id. An id that matches no branch
     * does nothing, and getSceneid must not be null.
     */
    private class MyItemClickListener implements MoreAppdAdapter.RvNewsItemClickListener {

        @Override
        public void onClick(int position, MoreFixedListBean.RecommendedModuleCategoryBean.DashboardInfoListBean beans) {
            if (beans.getSceneid().equals("com.zallatix.appfunc")) {
                Gson gson = new Gson();
                // For app functions, the id in the extrainfo JSON picks the native screen; an id
                // with no branch does nothing.
                ExtrainfoBean extrainfoBean = gson.fromJson(beans.getExtrainfo(), ExtrainfoBean.class);
                if (extrainfoBean.getId().equals("com.wmxt.pat")) {
                    Intent intent = new Intent(MoreAppActivity.this, NewPatActivity.class);
                    startActivity(intent);
                } else if (extrainfoBean.getId().equals("com.zallatix.edupay")) {
                    Intent intent = new Intent(MoreAppActivity.this, EducationPaymentActivity.class);
                    startActivity(intent);
                } else if (extrainfoBean.getId().equals("com.zallatix.nfc.recharge")) {
                    Intent intent = new Intent(MoreAppActivity.this, BuscardHomeActivity.class);
                    startActivity(intent);
                }else if (extrainfoBean.getId().equals("com.wmxt.water")) {
                    Intent intent = new Intent(MoreAppActivity.this, WaterActivity.class);
                    startActivity(intent);
                }else if (extrainfoBean.getId().equals("com.zallatix.jiayouka")) {
                    MyUtils.showCenterToast(MoreAppActivity.this,"功能开发中，敬请期待");
                }
            } else if (beans.getSceneid().equals("com.zallatix.url")) {
                Intent intent = new Intent(MoreAppActivity.this, WebviewAty.class);
                Gson gson = new Gson();
                // The scene description carries the bar flag: "false" sends isshowBar 1, any other
                // value sends 0, and nothing is sent when it parses to null.
                ZallatixUrlBean bean = gson.fromJson(beans.getScenedescription(), ZallatixUrlBean.class);
                if (bean != null) {
                    if (bean.getIsShowBar().equals("false")) {
                        intent.putExtra("isshowBar", 1);
                    } else {
                        //其他状态
                        intent.putExtra("isshowBar", 0);
                    }
                }
                intent.putExtra("title", beans.getScenename());
                // The extrainfo passes through Utils.getexchangeUrl before it is used as the page
                // path.
                intent.putExtra("path", Utils.getexchangeUrl(beans.getExtrainfo()));
                startActivity(intent);
            } else if (beans.getSceneid().equals("com.zallatix.maimaimai.shoper")) {

                MyUtils.showCenterToast(MoreAppActivity.this,"功能开发中，敬请期待");
            } else if (beans.getSceneid().equals("com.zallatix.maimaimai.rider")) {
                MyUtils.showCenterToast(MoreAppActivity.this,"功能开发中，敬请期待");
            } else if (beans.getSceneid().equals("com.wechat.app")) {
                Gson gson = new Gson();
                ExtrainfoBean extrainfoBean = gson.fromJson(beans.getExtrainfo(), ExtrainfoBean.class);
                // One id launches a fixed mini program directly; every other id goes through the
                // confirmation dialog built from its extrainfo.
                if (extrainfoBean.getId().equals("com.zallatix.dangjian")) {
                    IWXAPI api = WXAPIFactory.createWXAPI(MoreAppActivity.this, "YOUR_WECHAT_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                    req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                    api.sendReq(req);
                } else {
                    toWxApp(beans.getScenename(), beans.getExtrainfo());
                    // dialog1 is assigned inside toWxApp, so this call must come after it.
                    dialog1.show();
                }
            } else if (beans.getSceneid().equals("com.zallatix.bus")) {
                MyUtils.showCenterToast(MoreAppActivity.this,"功能开发中，敬请期待");
            } else if (beans.getSceneid().equals("com.zallatix.nativefolder")) {
                Gson gson = new Gson();
                // The extrainfo supplies the category id that MoreDetailActivity receives as
                // "categoryid".
                NativeFolderBean bean = gson.fromJson(beans.getExtrainfo(), NativeFolderBean.class);
                Intent intent = new Intent(MoreAppActivity.this, MoreDetailActivity.class);
                intent.putExtra("categoryid",bean.getCategoryid());
                startActivity(intent);
            } else if (beans.getSceneid().equals("com.zallatix.takeout")) {
                MyUtils.showCenterToast(MoreAppActivity.this,"功能开发中，敬请期待");
            } else if (beans.getSceneid().equals("com.zallatix.store.manager")) {
                MyUtils.showCenterToast(MoreAppActivity.this,"功能开发中，敬请期待");
            } else if (beans.getSceneid().equals("com.zallatix.store")) {
                MyUtils.showCenterToast(MoreAppActivity.this,"功能开发中，敬请期待");
            } else if (beans.getSceneid().equals("com.zallatix.wmxt.news")) {
                Intent intent = new Intent(MoreAppActivity.this, WebviewAty.class);
                intent.putExtra("title", beans.getScenename());
                intent.putExtra("path", Utils.getexchangeUrl(beans.getExtrainfo()));
                startActivity(intent);
            } else if (beans.getSceneid().equals("com.zallatix.extapi")) {
                MyUtils.showCenterToast(MoreAppActivity.this,"功能开发中，敬请期待");
            } else if (beans.getSceneid().equals("com.zallatix.credit.platform")) {
                // The loading dialog stays up until GetUserDetail finishes or returns early.
                // Clearing the cached credit user first means a failed lookup leaves it null.
                showDialog("加载中...");
                GlobalVarible.creditUserInfo = null;
                GetUserDetail();
            }else if (beans.getSceneid().equals("com.zallatix.abc.phonepay")){
                MyUtils.showCenterToast(MoreAppActivity.this,"功能开发中，敬请期待");
            }else if (beans.getSceneid().equals("com.wmxt.lifefee")){
                Intent intent = new Intent(MoreAppActivity.this, WebviewAty.class);
                intent.putExtra("title", beans.getScenename());
                intent.putExtra("path", Utils.getexchangeUrl(beans.getExtrainfo()));
                startActivity(intent);
            }else if (beans.getSceneid().equals("com.zallatix.post")){
                Intent intent = new Intent(MoreAppActivity.this, ForHelpActivity.class);
                startActivity(intent);
            }

        }
    }

    /**
     * 获取用户资料
     */
    private void GetUserDetail() {
        // Posts the saved phone as registerPhone and routes by the returned user type. With no
        // saved phone it only closes the loading dialog and sends nothing.
        JSONObject json = new JSONObject();
        if (StringUtils.isEmpty(SpUtils.getString(this, "user_phone"))){
            dismissDialog();
            return;
        }
        try {
            json.put("registerPhone", SpUtils.getString(this, "user_phone"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        // The request runs on the IO scheduler and its results arrive on the main thread, so the
        // callbacks below can start activities and show toasts.
        HttpClient.Builder.getYJOAServer().getUserDetail(body)
                   .subscribeOn(Schedulers.io()) //请求在新的线程中执行
                   .observeOn(AndroidSchedulers.mainThread())  //请求成功在主线程回调
                   .subscribe(new BaseFinancialObserverHttp<ResponseCreditUserBean>(this) {
                       @Override
                       public void onFailure(final int code,String message) {
                        super.onFailure(code,message);
                        MoreAppActivity.this.dismissDialog();
                       }

                       @Override
                       public void onSuccess(ResponseCreditUserBean httpResponse) {
                       }

                       // The response is handled here, while onSuccess stays empty. The loading
                       // dialog closes before the code is checked.
                       @Override
                       public void onNext(HttpResponse<ResponseCreditUserBean> httpResponse) {
                           super.onNext(httpResponse);
                           MoreAppActivity.this.dismissDialog();
                           ResponseCreditUserBean result = httpResponse.getData();
                           // Stored whatever the code is, so the global always holds the data of
                           // the latest response.
                           GlobalVarible.creditUserInfo = result;
                           if (httpResponse.getCode() == 200) {

                                 // Type 2 opens CreditMainActivity and type 3 opens
                                 // CreditFinacialMainActivity; any other type opens nothing.
                                 // result must not be null here.
                                 if (result.getType()==2) {
                                     Intent intent = new Intent(MoreAppActivity.this, CreditMainActivity.class);
                                     startActivity(intent);
                                 } else if (result.getType() == 3) {
                                     Intent intent = new Intent(MoreAppActivity.this, CreditFinacialMainActivity.class);
                                     startActivity(intent);
                                 }


                           } else {
                               MoreAppActivity.this.dismissDialog();
                               MyUtils.showCenterToast(MoreAppActivity.this,httpResponse.getMessage());
                           }
                       }


                   });



    }

    /**
     * Callbacks the presenter invokes. Each one first closes the loading dialog.
     */
    private class MyGetDataHttps implements MoreAppContract.View{

        @Override
        public void upMoreFixedListSuccess(MoreFixedListBean bean) {
            dismissDialog();
            // If either the category list or the recommended block is missing, neither adapter is
            // set up.
            if (bean == null || bean.getMoreModuleCategoryList() == null || bean.getRecommendedModuleCategory() == null) {
            } else {
                // Appends one bean per category, using its index as the id, to whatever
                // rightRecyclerData already holds.
                for (int i=0;i<bean.getMoreModuleCategoryList().size();i++){
                    rightRecyclerData.add(new RightMoreAppBean(i,bean.getMoreModuleCategoryList().get(i).getCategoryName(),bean.getMoreModuleCategoryList().get(i).getDashboardInfoList()));
                }

                setadapterRecommended(bean.getRecommendedModuleCategory().getDashboardInfoList());
                // Has to follow the loop, because setadapterMoreModule builds its rows from
                // rightRecyclerData and ignores its argument.
                setadapterMoreModule(bean.getMoreModuleCategoryList());
            }
        }
        @Override
        public void getFailure(String info) {
            dismissDialog();
            MyUtils.showCenterToast(MoreAppActivity.this,info);
        }

    }


    private void initrefresh() {

    }


}
