/*
 * Shows a paged, filterable list of financial products for one of several modes chosen by an
 * integer state passed through newInstance. On first creation it sends requests that build the
 * filter popups (loan period, guarantee style, loan limit, product zone, and for states 0 and 1 an
 * institution list), then requests the first product page. A choice in any popup stores that
 * filter's id in a field, resets paging to page 1 and reloads the list. Pull-to-refresh and
 * load-more reuse the same request. The currentPage and mIsRefresh fields decide whether a
 * response replaces or extends the adapter's rows.
 */
package com.zallatix.wmxt.ui.fragment.financial;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.api.BaseFinancialObserverHttp;
import com.zallatix.wmxt.api.HttpClient;
import com.zallatix.wmxt.api.HttpResponse;
import com.zallatix.wmxt.model.financial.ChanpinZqBean;
import com.zallatix.wmxt.model.financial.DaiKuanListBean;
import com.zallatix.wmxt.model.financial.DanBaoListBean;
import com.zallatix.wmxt.model.financial.DanbaoBody;
import com.zallatix.wmxt.model.financial.DynListBean;
import com.zallatix.wmxt.ui.adapter.financial.RvDanBaoAdapter;
import com.zallatix.wmxt.ui.adapter.financial.RvProductAdapter;
import com.zallatix.wmxt.ui.user.ProductDetailActivity;
import com.zallatix.wmxt.utils.DisplayUtil;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.Navigation;
import com.zallatix.wmxt.view.SelctItemDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CreditDanBaoFragment extends BaseFinancialFragment {

    @BindView(R.id.jigou_tv)
    TextView jigouTv;
    @BindView(R.id.jigou_layout)
    LinearLayout jigouLayout;
    @BindView(R.id.qixian_tv)
    TextView qixianTv;
    @BindView(R.id.qixian_layout)
    LinearLayout qixianLayout;
    @BindView(R.id.fangshi_tv)
    TextView fangshiTv;
    @BindView(R.id.fangshi_layout)
    LinearLayout fangshiLayout;
    @BindView(R.id.edu_tv)
    TextView eduTv;
    @BindView(R.id.edu_layout)
    LinearLayout eduLayout;
    @BindView(R.id.order_tv)
    TextView orderTv;
    @BindView(R.id.order_layout)
    LinearLayout orderLayout;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.text_empty)
    TextView textEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Set only in onActivityCreated once views are bound; loadData needs it and the inherited
     * mIsVisible flag both true, and clears both, so the initial load runs once.
     */
    private boolean isPrepare = false;

    /**
     * One popup per filter, each built only after its option list arrives; until then the matching
     * header click does nothing.
     */
    private SelctItemDialog jigouDialog;
    private SelctItemDialog daikuanDialog;
    private SelctItemDialog danbaoDialog;
    private SelctItemDialog eduDialog;
    private SelctItemDialog orderDialog;

    /**
     * The list request in toGetList feeds only productAdapter; adapter is filled only through
     * setdbAdapter.
     */
    private RvDanBaoAdapter adapter;
    private RvProductAdapter productAdapter;
    /**
     * 1-based page sent as pageNum; raised by load-more, reset to 1 by refresh or a new filter
     * choice, and stepped back on a failed response.
     */
    private int currentPage = 1;
    private int mState;
    /**
     * When true, the next page replaces the adapter's rows instead of being appended; it is
     * cleared as soon as it is used.
     */
    private boolean mIsRefresh = false;

    /**
     * Each filter holds the id of the chosen option and stays null until a choice is made;
     * toGetList copies all of them into every request.
     */
    private String mType;//机构类型
    private String mStyle;//担保方式
    private String mLength;//贷款期限
    private String mLoan;//贷款额度
    private String mOrder;//产品专区
    private String mkeyword;//关键字搜索

    /**
     * The state goes into the arguments Bundle so it survives fragment re-creation; onCreate reads
     * it back, so the fragment must be built here.
     */
    public static CreditDanBaoFragment newInstance(int state) {
        CreditDanBaoFragment fragment = new CreditDanBaoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mState selects the mode: 0 and 1 send manageProductType "1" and "2" and ask for
        // different institution types; any other value loads no list.
        mState = getArguments().getInt("state");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_credit_danbao,null);
        ButterKnife.bind(this,view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both flags are raised before loadData, because loadData returns early unless both are
        // true.
        isPrepare = true;
        mIsVisible = true;
        initView();
        loadData();
    }

    @Override
    protected void loadData() {
        // Returns early unless the views are ready and the fragment is visible; clearing the flags
        // makes later calls no-ops.
        if(!isPrepare||!mIsVisible){
            return;}
        mIsVisible = false;
        isPrepare = false;
        // For states 0 and 1 this loading dialog stays up until the first list response arrives in
        // toGetList's onNext. For other states no list is requested, so it is closed at once in
        // the else branch.
        showDialog("数据加载中...");

        // The three option requests and the product-zone request run in parallel, and each creates
        // its own popup when it returns; their order does not matter.
        getDynData("lengthOfMaturity");
        getDynData("guarantyStyle");
        getDynData("loanLimit");
        getChanpin();
        // The institution filter exists only in states 0 and 1; otherwise its header is hidden so
        // no institution popup can be opened.
        if(mState == 0||mState == 1){
            getJiGou();
            jigouLayout.setVisibility(View.VISIBLE);
        }else {
            jigouLayout.setVisibility(View.GONE);
            dismissDialog();
        }
        toGetList();
    }

    private void initView(){
        // Pull-to-refresh restarts at page 1 after a 100 ms post. mIsRefresh is raised only once
        // an adapter exists, so the very first load still creates the adapter in setpAdapter.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPage = 1;
                        if(adapter != null){mIsRefresh = true;}else if(productAdapter != null){mIsRefresh = true;}
                        toGetList();
                    }
                },100);
            }
        });
        // Load-more asks for the next page after a 100 ms post; if the request fails, onNext steps
        // currentPage back so the same page is retried.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPage++;
                        toGetList();
                    }
                },100);
            }
        });
    }



    /**
     * Builds the list request from the current page, a fixed page size of 10 and every filter
     * field; nothing is sent when mState is not 0 or 1.
     */
    private void toGetList(){
        if(mState == 0||mState == 1){
            DanbaoBody body = new DanbaoBody();
            body.pageNum = currentPage;
            body.pageSize = 10;
            // For example, state 0 sends manageProductType "1", and state 1 sends "2".
            if(mState == 0){body.manageProductType = "1";}else {body.manageProductType = "2";}
            body.lengthOfMaturity = mLength;
            body.financialInstitutionsType = mType;
            body.guarantyStyle = mStyle;
            body.loanLimit = mLoan;
            body.productSpecialAreaId = mOrder;
            body.searchKey = mkeyword;
            HttpClient.Builder.getYJOAServer().getDaiKuanList(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseFinancialObserverHttp<DaiKuanListBean>(getActivity()) {
                        @Override
                        public void onSuccess(DaiKuanListBean bean) {
                            // A null list changes nothing. A list of any size goes to the adapter,
                            // and the empty view is shown only when this page has no rows.
                            if(bean.getList() != null){
                                upPrDateUi(bean);
                                if(bean.getList().size()>0){
                                    llEmpty.setVisibility(View.GONE);rvList.setVisibility(View.VISIBLE);
                                }else{
                                    llEmpty.setVisibility(View.VISIBLE);rvList.setVisibility(View.GONE);
                                }
                            }
                        }

                        @Override
                        public void onNext(HttpResponse<DaiKuanListBean> response) {
                            // Runs for every response, successful or not, so the loading dialog
                            // and both refresh/load-more spinners are always stopped here.
                            super.onNext(response);
                            dismissDialog();
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            if(response.getCode() != 200){
                                // Undoes the load-more increment so the failed page is asked for
                                // again; page 1 is never lowered to 0.
                                if(currentPage > 1){currentPage--;}
                                MyUtils.showCenterToast(getActivity(),
                                        response.getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * Load-more stays enabled only while the server reports more pages than the current one. For
     * example, pages = 3 with currentPage = 2 keeps it on, while currentPage = 3 marks no more
     * data.
     */
    private void upPrDateUi(DaiKuanListBean bean){
        if(bean.getPages()>currentPage){
            refreshLayout.setNoMoreData(false);
        }else {refreshLayout.finishLoadMoreWithNoMoreData();refreshLayout.setNoMoreData(true);}
        setpAdapter(bean.getList());
    }

    /**
     * The first response creates the adapter and attaches it. Later responses either replace rows
     * (after a refresh or filter change) or append them (load-more), depending on mIsRefresh.
     */
    private void setpAdapter(List<DaiKuanListBean.ListBean> list){
        if(productAdapter != null){
            if(mIsRefresh){mIsRefresh = false;productAdapter.updataList(list);}
            else {productAdapter.addList(list);}
        }else {
            mIsRefresh = false;
            productAdapter = new RvProductAdapter(getActivity(),list);
            productAdapter.setOnItemClickListener(new MyprOnItemClickListener());
            // A one-column GridLayoutManager, so items are laid out as a vertical list.
            rvList.setLayoutManager(new GridLayoutManager(getActivity(), 1));
            rvList.setAdapter(productAdapter);
        }
    }

    /**
     * Opens the product detail screen, passing the item id as a string extra "id".
     */
    private class MyprOnItemClickListener implements RvProductAdapter.RvOnItemClickListener {

        @Override
        public void onClick(int pos, DaiKuanListBean.ListBean Model) {
            Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
            intent.putExtra("id",String.valueOf(Model.getId()));
            startActivity(intent);
        }
    }

    /**
     * Same paging rule as upPrDateUi, applied to the guarantee list model and its own adapter.
     */
    private void upDateUi(DanBaoListBean bean){
        if(bean.getPages()>currentPage){
            refreshLayout.setNoMoreData(false);
        }else {refreshLayout.finishLoadMoreWithNoMoreData();refreshLayout.setNoMoreData(true);}
        setdbAdapter(bean.getList());
    }

    /**
     * Mirrors setpAdapter for RvDanBaoAdapter, except mIsRefresh is left unchanged when the
     * adapter is first created.
     */
    private void setdbAdapter(List<DanBaoListBean.ListBean> list) {
        if(adapter != null){
            if(mIsRefresh){mIsRefresh = false;adapter.updataList(list);}
            else {adapter.addList(list);}
        }else {
            adapter = new RvDanBaoAdapter(getActivity(),list);
            adapter.setOnItemClickListener(new MyDbOnItemClickListener());
            rvList.setLayoutManager(new GridLayoutManager(getActivity(), 1));
            rvList.setAdapter(adapter);
        }
    }

    /**
     * Like the product listener, but it also passes the int extra "type" = 1 with the id.
     */
    private class MyDbOnItemClickListener implements RvDanBaoAdapter.RvOnItemClickListener {

        @Override
        public void onClick(int pos, DanBaoListBean.ListBean zpModel) {
            Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
            intent.putExtra("id",String.valueOf(zpModel.getId()));
            intent.putExtra("type",1);
            startActivity(intent);
        }
    }

    /**
     * Requests the institution options: state 0 asks for "loanType" and any other state for
     * "gurantee". loadData calls this only in states 0 and 1.
     */
    private void getJiGou(){
        JSONObject object = new JSONObject();
        try {
            if(mState == 0){object.put("institutionType", "loanType");}
            else {object.put("institutionType", "gurantee");}
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If the put above failed, the printed exception is the only trace and the body is the
        // JSON of an empty object.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        HttpClient.Builder.getYJOAServer().getJiGouList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseFinancialObserverHttp<List<DynListBean>>(getActivity()) {
                    @Override
                    public void onSuccess(List<DynListBean> bean) {

                    }

                    @Override
                    public void onNext(HttpResponse<List<DynListBean>> response) {
                        super.onNext(response);
                        if (response.getCode() == 200) {
                            // Institution options use dialog type 4; toClick stores their id in
                            // mType.
                            jigouDialog = new SelctItemDialog(getActivity(),response.getData(),4);
                            jigouDialog.setRvSalaryListener(new MySalaryClickListener());
                        } else {
                            MyUtils.showCenterToast(getActivity(),
                                    response.getMessage());
                        }
                    }

                });
    }

    /**
     * Requests the product-zone options and turns them into the option model the shared popup
     * uses.
     */
    private void getChanpin(){
        // The request body is empty text labelled as JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), "");
        HttpClient.Builder.getYJOAServer().getChanpinList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseFinancialObserverHttp<List<ChanpinZqBean>>(getActivity()) {
                    @Override
                    public void onSuccess(List<ChanpinZqBean> bean) {

                    }

                    @Override
                    public void onNext(HttpResponse<List<ChanpinZqBean>> response) {
                        super.onNext(response);
                        if (response.getCode() == 200) {
                            // Each zone keeps its id and uses its area name as the visible value,
                            // so the popup can show zones like any other option list.
                            List<DynListBean> list =new ArrayList<>();
                            for(int i = 0;i<response.getData().size();i++){
                                ChanpinZqBean bean = response.getData().get(i);
                                DynListBean bean1 = new DynListBean();
                                bean1.setId(bean.getId());
                                bean1.setValue(bean.getProductSpecialAreaName());
                                list.add(bean1);
                            }
                            orderDialog = new SelctItemDialog(getActivity(),list,3);
                            orderDialog.setRvSalaryListener(new MySalaryClickListener());
                        } else {
                            MyUtils.showCenterToast(getActivity(),
                                    response.getMessage());
                        }
                    }

                });
    }

    /**
     * Requests one option list by its type key; type is final so the response callback can pass it
     * to setDynData.
     */
    private void getDynData(final String type){
        JSONObject object = new JSONObject();
        try {
            object.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());

        HttpClient.Builder.getYJOAServer().getDynList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseFinancialObserverHttp<List<DynListBean>>(getActivity()) {
                    @Override
                    public void onSuccess(List<DynListBean> bean) {

                    }

                    @Override
                    public void onNext(HttpResponse<List<DynListBean>> response) {
                        super.onNext(response);
                        if (response.getCode() == 200) {
                            setDynData(response.getData(),type);
                        } else {
                            MyUtils.showCenterToast(getActivity(),
                                    response.getMessage());
                        }
                    }
                });
    }

    /**
     * Routes each option list to its popup by key: period gets dialog type 0, guarantee style 1
     * and loan limit 2. Any other key is ignored.
     */
    private void setDynData(List<DynListBean> list,String type){
        if (type.equals("lengthOfMaturity")) {
            daikuanDialog =new SelctItemDialog(getActivity(),list, 0);
            daikuanDialog.setRvSalaryListener(new MySalaryClickListener());
        }else if(type.equals("guarantyStyle")){
            danbaoDialog =new SelctItemDialog(getActivity(),list, 1);
            danbaoDialog.setRvSalaryListener(new MySalaryClickListener());
        }else if(type.equals("loanLimit")){
            eduDialog =new SelctItemDialog(getActivity(),list, 2);
            eduDialog.setRvSalaryListener(new MySalaryClickListener());
        }
    }

    /**
     * Shared by all five popups; the int type passed back identifies which popup was used and
     * therefore which filter field and header label change.
     */
    private class MySalaryClickListener implements SelctItemDialog.RvSalaryListener {

        @Override
        public void toClick(DynListBean bean, int type) {
            switch (type){
                case 0:
                    mLength = bean.getId();
                    qixianTv.setText(bean.getValue());
                    daikuanDialog.dismiss();
                    break;
                case 1:
                    mStyle = bean.getId();
                    fangshiTv.setText(bean.getValue());
                    danbaoDialog.dismiss();
                    break;
                case 2:
                    mLoan = bean.getId();
                    eduTv.setText(bean.getValue());
                    eduDialog.dismiss();
                    break;
                case 3:
                    // An empty zone id becomes null, so productSpecialAreaId is sent as null
                    // rather than as an empty string.
                    if(!TextUtils.isEmpty(bean.getId())){
                        mOrder = bean.getId();
                    }else {
                        mOrder = null;
                    }
                    orderTv.setText(bean.getValue());
                    orderDialog.dismiss();
                    break;
                case 4:
                    mType = bean.getId();
                    jigouTv.setText(bean.getValue());
                    jigouDialog.dismiss();
                    break;
            }
            // Every choice, including a type not listed above, restarts the list at page 1 and
            // replaces its rows.
            mIsRefresh = true;
            currentPage = 1;
            toGetList();
        }
    }


    /**
     * Each header toggles its own popup. Closing the other popups first keeps at most one open. A
     * header does nothing until its popup exists.
     */
    @OnClick({R.id.edu_layout, R.id.fangshi_layout, R.id.jigou_layout, R.id.order_layout, R.id.qixian_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edu_layout:
                // toDissDialog uses its own numbering, not the dialog types: 3 here keeps the
                // loan-limit popup.
                if(eduDialog == null){
                    return;
                }toDissDialog(3);
                if(eduDialog.isShowing()){
                    eduDialog.dismiss();
                }else {
                    int[] location = new int[2];
                    // The anchor is found through the activity's whole view tree by the id of the
                    // divider under the filter headers.
                    View anchor = getActivity().findViewById(R.id.line);
                    if (anchor!=null) {
                        anchor.getLocationOnScreen(location);
                    }
                    // The value from getPos is overwritten two lines below. The popup fills the
                    // space from the bottom of the divider to the screen bottom, minus the
                    // navigation bar. For example, a 1920 px screen with the divider at y = 300, 2
                    // px tall and a 96 px bar gives 1920 − 300 − 2 − 96 = 1522.
                    int height = eduDialog.getPos();
                    int b = Navigation.getNavigationBarHeightIfRoom(getActivity());
                    int[] screen = DisplayUtil.getScreenSize(getActivity());
                    height = screen[1]- location[1]- anchor.getHeight()-b;
                    eduDialog.setHeight(height);
                    // The popup's top-left corner is placed at the divider's left edge, just below
                    // it.
                    eduDialog.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0],location[1]+ anchor.getHeight());
                }

                break;
            case R.id.fangshi_layout:
                if(danbaoDialog == null){
                    return;
                }toDissDialog(2);
                if(danbaoDialog.isShowing()){
                    danbaoDialog.dismiss();
                }else {

                    int[] location = new int[2];
                    View anchor = getActivity().findViewById(R.id.line);
                    if (anchor!=null) {
                        anchor.getLocationOnScreen(location);
                    }
                    int height = danbaoDialog.getPos();
                    int b = Navigation.getNavigationBarHeightIfRoom(getActivity());
                    int[] screen = DisplayUtil.getScreenSize(getActivity());
                    height = screen[1]- location[1]- anchor.getHeight()-b;
                    danbaoDialog.setHeight(height);
                    danbaoDialog.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0],location[1]+ anchor.getHeight());
                }

                break;
            case R.id.jigou_layout:
                if(jigouDialog == null){
                    return;
                }toDissDialog(0);
                if(jigouDialog.isShowing()){
                    jigouDialog.dismiss();
                }else {

                    int[] location = new int[2];
                    View anchor = getActivity().findViewById(R.id.line);
                    if (anchor!=null) {
                        anchor.getLocationOnScreen(location);
                    }
                    int height = jigouDialog.getPos();
                    int b = Navigation.getNavigationBarHeightIfRoom(getActivity());
                    int[] screen = DisplayUtil.getScreenSize(getActivity());
                    height = screen[1]- location[1]- anchor.getHeight()-b;
                    jigouDialog.setHeight(height);
                    jigouDialog.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0],location[1]+ anchor.getHeight());
                }

                break;
            case R.id.order_layout:
                if(orderDialog == null){
                    return;
                }toDissDialog(4);
                if(orderDialog.isShowing()){
                    orderDialog.dismiss();
                }else {

                    int[] location = new int[2];
                    View anchor = getActivity().findViewById(R.id.line);
                    if (anchor!=null) {
                        anchor.getLocationOnScreen(location);
                    }
                    int height = orderDialog.getPos();
                    int b = Navigation.getNavigationBarHeightIfRoom(getActivity());
                    int[] screen = DisplayUtil.getScreenSize(getActivity());
                    height = screen[1]- location[1]- anchor.getHeight()-b;
                    orderDialog.setHeight(height);
                    orderDialog.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0],location[1]+ anchor.getHeight());
                }

                break;
            case R.id.qixian_layout:
                if(daikuanDialog == null){
                    return;
                }toDissDialog(1);
                if(daikuanDialog.isShowing()){
                    daikuanDialog.dismiss();
                }else {
                    int[] location = new int[2];
                    View anchor = getActivity().findViewById(R.id.line);
                    if (anchor!=null) {
                        anchor.getLocationOnScreen(location);
                    }
                    int height = daikuanDialog.getPos();
                    int b = Navigation.getNavigationBarHeightIfRoom(getActivity());
                    int[] screen = DisplayUtil.getScreenSize(getActivity());
                    height = screen[1]- location[1]- anchor.getHeight()-b;
                    daikuanDialog.setHeight(height);
                    daikuanDialog.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0],location[1]+ anchor.getHeight());
                }

                break;
        }
    }


    /**
     * Reads the platform's status_bar_height dimension and returns it in pixels.
     */
    public static int getStatusBarHeight(Context context) {

        Resources resources = context.getResources();

        int id = resources.getIdentifier("status_bar_height", "dimen", "android");

        // If the platform had no such resource, getIdentifier returns 0 and this lookup throws
        // Resources.NotFoundException.
        return resources.getDimensionPixelSize(id);

    }

    // Dismisses every showing filter dialog except the one belonging to the given type
    private void toDissDialog(int type){
        // Codes: 0 keeps the institution popup, 1 the period popup, 2 the guarantee-style popup, 3
        // the loan-limit popup, and any other value the product-zone popup. Null checks cover
        // popups whose option request has not returned yet.
        if(type == 0){
            if(daikuanDialog != null&&daikuanDialog.isShowing()){daikuanDialog.dismiss();}
            if(danbaoDialog != null&&danbaoDialog.isShowing()){danbaoDialog.dismiss();}
            if(eduDialog != null&&eduDialog.isShowing()){eduDialog.dismiss();}
            if(orderDialog != null&&orderDialog.isShowing()){orderDialog.dismiss();}
        }else if(type == 1){
            if(jigouDialog != null&&jigouDialog.isShowing()){jigouDialog.dismiss();}
            if(danbaoDialog != null&&danbaoDialog.isShowing()){danbaoDialog.dismiss();}
            if(eduDialog != null&&eduDialog.isShowing()){eduDialog.dismiss();}
            if(orderDialog != null&&orderDialog.isShowing()){orderDialog.dismiss();}
        }else if(type == 2){
            if(jigouDialog != null&&jigouDialog.isShowing()){jigouDialog.dismiss();}
            if(daikuanDialog != null&&daikuanDialog.isShowing()){daikuanDialog.dismiss();}
            if(eduDialog != null&&eduDialog.isShowing()){eduDialog.dismiss();}
            if(orderDialog != null&&orderDialog.isShowing()){orderDialog.dismiss();}
        }else if(type == 3){
            if(jigouDialog != null&&jigouDialog.isShowing()){jigouDialog.dismiss();}
            if(daikuanDialog != null&&daikuanDialog.isShowing()){daikuanDialog.dismiss();}
            if(danbaoDialog != null&&danbaoDialog.isShowing()){danbaoDialog.dismiss();}
            if(orderDialog != null&&orderDialog.isShowing()){orderDialog.dismiss();}
        }else {
            if(jigouDialog != null&&jigouDialog.isShowing()){jigouDialog.dismiss();}
            if(daikuanDialog != null&&daikuanDialog.isShowing()){daikuanDialog.dismiss();}
            if(danbaoDialog != null&&danbaoDialog.isShowing()){danbaoDialog.dismiss();}
            if(eduDialog != null&&eduDialog.isShowing()){eduDialog.dismiss();}
        }
    }
}
