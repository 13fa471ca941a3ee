/*
 * Shows a water-utility account screen for either the city area or the town area, chosen by the
 * "WATER_TYPE" intent extra. The screen has a grid of function tiles, the current account's name
 * and amount, and the latest notice. onCreate injects the presenter through Dagger, binds the
 * views and builds the tile grid. Every onResume then asks the presenter for the bound account
 * numbers, the service hotline and the first notice. Replies arrive in the inner MyGetDataHttps
 * class, which fills the views and, when accounts exist, chains a fee query for the first account
 * number. Tiles that need an account read currentCode and send the user to the binding screen
 * until it is set.
 */
package com.zallatix.wmxt.ui.user;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerNewWaterComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.NewWaterModule;
import com.zallatix.wmxt.business.mvp.contract.NewWaterContract;
import com.zallatix.wmxt.business.mvp.present.NewWaterPresenter;
import com.zallatix.wmxt.model.EntBindingInfoBean;
import com.zallatix.wmxt.model.GetInfoBean;
import com.zallatix.wmxt.model.NoticeByPage;
import com.zallatix.wmxt.model.QueryUserGetSfInfoByZlsnoBean;
import com.zallatix.wmxt.model.UserWaterRateByZlsnoBean;
import com.zallatix.wmxt.ui.adapter.WaterItemAdapter;
import com.zallatix.wmxt.ui.web.WebviewAty;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.StringUtils;
import com.zallatix.wmxt.view.CommonDialog;
import com.zallatix.wmxt.view.FuwuTipDialog;
import com.zallatix.wmxt.view.MyGridView;
import com.zallatix.wmxt.view.QuestionTipDialog;
import com.zallatix.wmxt.view.SelectNoDialog;
import com.snow.layout.image.SnImageView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NewWaterActivity extends BaseActivity {

    /**
     * Filled by upNoticeByPageSuccess with the first notice's content, or with a placeholder when
     * there is no notice.
     */
    @BindView(R.id.notice_first_tv)
    TextView notice_first_tv;
    @BindView(R.id.iv_head)
    SnImageView iv_head;
    @BindView(R.id.username_tv)
    TextView username_tv;
    /**
     * Shows the absolute value of the amount with a 元 suffix; whether the amount is owed or a
     * balance is shown only by left_money_tip.
     */
    @BindView(R.id.left_money_tv)
    TextView left_money_tv;
    /**
     * Grid of function tiles; its item click handler in initView switches on the tile's icon id,
     * not on its position.
     */
    @BindView(R.id.function_gv)
    MyGridView function_gv;
    @BindView(R.id.left_money_tip)
    TextView left_money_tip;
    /**
     * Only one of the two notice layouts is visible, chosen in initView from the area type.
     */
    @BindView(R.id.chengqu_notice_layout)
    RelativeLayout chengqu_notice_layout;
    @BindView(R.id.xiangzhen_notice_layout)
    RelativeLayout xiangzhen_notice_layout;
    /**
     * Injected by init(), so it must run before onResume issues any request.
     */
    @Inject
    NewWaterPresenter presenter;
    /**
     * Parallel to functionNames: index i of one is the icon for index i of the other, and the town
     * filter drops the same indices from both. Each icon id must be distinct, because the click
     * handler uses it as the switch key.
     */
    private int[] drawables={R.mipmap.bind_user_icon,R.mipmap.recharge_online_icon,
            R.mipmap.recharge_list_icon, R.mipmap.store_listt_icon,
            R.mipmap.newspaper,R.mipmap.drainage,R.mipmap.qianfei_nitoce_icon,
            R.mipmap.stop_notice_icon, R.mipmap.shuizhi_icon,
            R.mipmap.auto_setting_icon,R.mipmap.water_question_icon,R.mipmap.water_kefu_icon};

    /**
     * Tile labels, in the same order as drawables (twelve entries each).
     */
    private String[] functionNames={"绑定用户","在线缴费","账单查询",
            "网点查询","自来水报装","城区排水管网查询","欠费通知","停水通知","水质报告","自动缴费设置","问题解答","联系客服"};
    /**
     * The filtered icon and label lists handed to WaterItemAdapter; grid position n maps to entry
     * n of both lists.
     */
    private List<Integer> showToolIcon=new ArrayList<>();
    private List<String> showToolStr=new ArrayList<>();
    /**
     * Raw "WATER_TYPE" extra; compared against "CITY_TYPE" throughout, and any other value takes
     * the town branches in the click handlers.
     */
    private String waterType="";
    /**
     * Sent as the "NO_TYPE_CODE" extra for the city area and used as code for the presenter
     * queries; XT_RQ plays the same role for the town area.
     */
    public final String XT_ZLS="xt.zls.cq";
    public final String XT_RQ="xt.zls.cj";
    /**
     * Area code for the binding and notice queries; empty until initView assigns it, which is
     * always before the first onResume.
     */
    private String code="";
    /**
     * Never changed, so the binding query always asks for page 1 with a page size of 10.
     */
    private int currentPage=1;
    /**
     * Bound account entries from the latest binding reply; the other_bindno selector lists their
     * serial numbers.
     */
    private List<EntBindingInfoBean.DataListBean> showdata=new ArrayList<>();
    /**
     * "1" for the city area and "0" for the town area; passed with every fee query.
     */
    private String areaType=null;
    /**
     * Serial number of the account now shown; null until the first binding reply or a selection,
     * and it gates most tiles.
     */
    private String currentCode=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //先初始化
        setContentLayout(R.layout.activity_newwater);
        // The order matters: init() injects the presenter, and initView() builds the grid whose
        // clicks use it.
        ButterKnife.bind(this);//必须先设置布局之后再bindView
        init();
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, and not in onCreate, refreshes the account list when the user returns
        // from the binding screen.
        initPresenter();
    }

    private void initPresenter() {
        // One loading dialog covers three requests; every callback dismisses it, so the first
        // reply hides it.
        showDialog("加载中...");
        presenter.toEntBindingInfo(this, code, currentPage, 10);
        // Asks for the service hotline setting by key; upgetInfoSuccess stores the result in
        // ValuePhone.
        presenter.togetInfo(this, "zhxtCustomerServiceHotline");
        // Only the first entry of the returned notice list is ever shown.
        presenter.toNoticeByPage(this, code, "1", "1");
    }

    private void init() {
        // Builds the Dagger component on the application's shared NetComponent. The module gets a
        // fresh MyGetDataHttps, so presenter replies land in this activity's callbacks.
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        DaggerNewWaterComponent.builder().netComponent(netComponent).
                newWaterModule(new NewWaterModule(new MyGetDataHttps())).build().inject(this);
    }


    private void initView() {

        // "CITY_TYPE" and "TOWN_TYPE" are the two handled values; any other value leaves both tile
        // lists empty and code empty.
        waterType=getIntent().getStringExtra("WATER_TYPE");
        if(waterType.equals("CITY_TYPE")){
            setTopTitle("城区");

            //城区
            for(int i:drawables) {
                showToolIcon.add(i);
            }
            for(String s:functionNames) {
                showToolStr.add(s);
            }
            code=XT_ZLS;
            areaType="1";
            chengqu_notice_layout.setVisibility(View.VISIBLE);
            xiangzhen_notice_layout.setVisibility(View.GONE);
        }else  if(waterType.equals("TOWN_TYPE")){
            setTopTitle("东区城郊");
            //乡镇
            for(int i=0;i<drawables.length;i++) {
                if(i==3||i==7||i==8){//去掉三个选项
                }else{
                    showToolIcon.add(drawables[i]);//添加
                }
            }
            for(int i=0;i<functionNames.length;i++) {
                if(i==3||i==7||i==8){//去掉三个选项
                }else{
                    showToolStr.add(functionNames[i]);//添加
                }
            }
            code=XT_RQ;
            areaType="0";
            chengqu_notice_layout.setVisibility(View.GONE);
            xiangzhen_notice_layout.setVisibility(View.VISIBLE);
        }
        // The title bar's left button simply closes this screen.
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A transparent selector removes the default press highlight on grid cells.
        function_gv.setSelector(new ColorDrawable(0));
        WaterItemAdapter adapter = new WaterItemAdapter(NewWaterActivity.this,
                showToolIcon, showToolStr);
        function_gv.setAdapter(adapter);
        function_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Switching on the icon keeps the handler correct after the town filter shifts
                // positions. For example, town position 3 holds the newspaper icon, which was
                // original index 4.
                switch (showToolIcon.get(position)){
                    // Binding is always available and only passes the area code.
                    case R.mipmap.bind_user_icon://绑定用户
                        Intent intentBindUser=new Intent(NewWaterActivity.this,NewWaterBindUserActivity.class);
                        if(waterType.equals("CITY_TYPE")){
                            intentBindUser.putExtra("NO_TYPE_CODE",XT_ZLS);
                        }else{
                            intentBindUser.putExtra("NO_TYPE_CODE",XT_RQ);
                        }
                        startActivity(intentBindUser);
                        break;
                    case R.mipmap.recharge_online_icon://在线充值
                        // This tile and most that follow need a selected account. Without
                        // currentCode they open the binding screen with the area code instead.
                        if(!StringUtils.isEmpty(currentCode)){
                            Intent intentCollect=new Intent(NewWaterActivity.this,WaterCollectMoneyActivity.class);
                            if(waterType.equals("CITY_TYPE")){
                                intentCollect.putExtra("NO_TYPE_CODE",XT_ZLS);
                            }else{
                                intentCollect.putExtra("NO_TYPE_CODE",XT_RQ);
                            }
                            // Passes the selected account number so the payment screen works on
                            // that account.
                            intentCollect.putExtra("NO_VALUE",currentCode);
                            startActivity(intentCollect);
                        }else{
                            Intent intentBindUser1=new Intent(NewWaterActivity.this,NewWaterBindUserActivity.class);
                            if(waterType.equals("CITY_TYPE")){
                                intentBindUser1.putExtra("NO_TYPE_CODE",XT_ZLS);
                            }else{
                                intentBindUser1.putExtra("NO_TYPE_CODE",XT_RQ);
                            }
                            startActivity(intentBindUser1);
                        }
                        break;
                    case R.mipmap.recharge_list_icon://账单查询
                        if(!StringUtils.isEmpty(currentCode)){
                            Intent intentList=new Intent(NewWaterActivity.this,WaterRechageListActivity.class);
                            if(waterType.equals("CITY_TYPE")){
                                intentList.putExtra("NO_TYPE_CODE",XT_ZLS);
                            }else{
                                intentList.putExtra("NO_TYPE_CODE",XT_RQ);
                            }
                            intentList.putExtra("NO_VALUE",currentCode);
                            startActivity(intentList);
                        }else{
                            Intent intentBindUser1=new Intent(NewWaterActivity.this,NewWaterBindUserActivity.class);
                            if(waterType.equals("CITY_TYPE")){
                                intentBindUser1.putExtra("NO_TYPE_CODE",XT_ZLS);
                            }else{
                                intentBindUser1.putExtra("NO_TYPE_CODE",XT_RQ);
                            }
                            startActivity(intentBindUser1);
                        }
                        break;
                    case R.mipmap.store_listt_icon://网点查询（营业网点）
                        if(!StringUtils.isEmpty(currentCode)){
                            // currentCode only gates this web page; the account number is not
                            // passed to it.
                            Intent intentStore=new Intent(NewWaterActivity.this,WebviewAty.class);
                            intentStore.putExtra("path","https://www.portal.example/wmxt/zwbm/zlsyywdcx/index.html");
                            intentStore.putExtra("title","营业网点");
                            startActivity(intentStore);
                        }else{
                            Intent intentBindUser1=new Intent(NewWaterActivity.this,NewWaterBindUserActivity.class);
                            if(waterType.equals("CITY_TYPE")){
                                intentBindUser1.putExtra("NO_TYPE_CODE",XT_ZLS);
                            }else{
                                intentBindUser1.putExtra("NO_TYPE_CODE",XT_RQ);
                            }
                            startActivity(intentBindUser1);
                        }
                        break;
                    case R.mipmap.newspaper://自来水报装
                        if(!StringUtils.isEmpty(currentCode)){
                            Intent intentBaozhuang=new Intent(NewWaterActivity.this,WebviewAty.class);
                            // Sets "isshowBar" to 0 for the web view, as the drainage tile does
                            // too.
                            intentBaozhuang.putExtra("isshowBar",0);
                            intentBaozhuang.putExtra("title","自来水报装");
                            intentBaozhuang.putExtra("path","http://zhxt.portal.example/xt-zlsbz/index.html");
                            startActivity(intentBaozhuang);
                        }else{
                            Intent intentBindUser1=new Intent(NewWaterActivity.this,NewWaterBindUserActivity.class);
                            if(waterType.equals("CITY_TYPE")){
                                intentBindUser1.putExtra("NO_TYPE_CODE",XT_ZLS);
                            }else{
                                intentBindUser1.putExtra("NO_TYPE_CODE",XT_RQ);
                            }
                            startActivity(intentBindUser1);
                        }
                        break;
                    case R.mipmap.drainage://城区排水管网查询
                        if(!StringUtils.isEmpty(currentCode)){
                            Intent intentGuanwang=new Intent(NewWaterActivity.this,WebviewAty.class);
                            intentGuanwang.putExtra("isshowBar",0);
                            intentGuanwang.putExtra("title","城区排水管网查询");
                            intentGuanwang.putExtra("path","http://portal.example/wmxt/zwbm/cqpsgwcx/index.html");
                            startActivity(intentGuanwang);
                        }else{
                            Intent intentBindUser1=new Intent(NewWaterActivity.this,NewWaterBindUserActivity.class);
                            if(waterType.equals("CITY_TYPE")){
                                intentBindUser1.putExtra("NO_TYPE_CODE",XT_ZLS);
                            }else{
                                intentBindUser1.putExtra("NO_TYPE_CODE",XT_RQ);
                            }
                            startActivity(intentBindUser1);
                        }
                        break;
                    case R.mipmap.qianfei_nitoce_icon://欠费通知
                        // Information only: the dialog explains that bound accounts in arrears get
                        // a monthly message, and its click listener does nothing.
                        QuestionTipDialog qianFeiTipDialog = new QuestionTipDialog(NewWaterActivity.this, "欠费通知", "绑定了档案号的用户，如果欠费了，每个月20号会收到欠费的消息，可以在我的下面的消息中查看，记得及时缴费，避免欠费停水。", new QuestionTipDialog.QuestionTipDialogClickListener() {
                            @Override
                            public void OnCommonDialogClickContent() {

                            }
                        });
                        qianFeiTipDialog.showAtLocation(NewWaterActivity.this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                        break;
                    case R.mipmap.stop_notice_icon://停水通知
                        // Opens the stop-notice list for the area without needing a bound account.
                        Intent intentStopList=new Intent(NewWaterActivity.this,StopListActivity.class);
                        if(waterType.equals("CITY_TYPE")){
                            intentStopList.putExtra("NO_TYPE_CODE",XT_ZLS);
                        }else{
                            intentStopList.putExtra("NO_TYPE_CODE",XT_RQ);
                        }
                        startActivity(intentStopList);
                        break;
                    case R.mipmap.shuizhi_icon://水质报告
                        if(!StringUtils.isEmpty(currentCode)){
                            // The water report gets only the area code, not the account number.
                            Intent intentShuizhi=new Intent(NewWaterActivity.this,WaterReportActivity.class);
                            if(waterType.equals("CITY_TYPE")){
                                intentShuizhi.putExtra("NO_TYPE_CODE",XT_ZLS);
                            }else{
                                intentShuizhi.putExtra("NO_TYPE_CODE",XT_RQ);
                            }
                            startActivity(intentShuizhi);
                        }else{
                            Intent intentBindUser1=new Intent(NewWaterActivity.this,NewWaterBindUserActivity.class);
                            if(waterType.equals("CITY_TYPE")){
                                intentBindUser1.putExtra("NO_TYPE_CODE",XT_ZLS);
                            }else{
                                intentBindUser1.putExtra("NO_TYPE_CODE",XT_RQ);
                            }
                            startActivity(intentBindUser1);
                        }
                        break;
                    case R.mipmap.auto_setting_icon://自动缴费设置
                        if(!StringUtils.isEmpty(currentCode)){
                            // Autopay settings get both the area code and the selected account
                            // number.
                            Intent intentAutoSetting=new Intent(NewWaterActivity.this,AutoSettingListActivity.class);
                            if(waterType.equals("CITY_TYPE")){
                                intentAutoSetting.putExtra("NO_TYPE_CODE",XT_ZLS);
                            }else{
                                intentAutoSetting.putExtra("NO_TYPE_CODE",XT_RQ);
                            }
                            intentAutoSetting.putExtra("NO_VALUE",currentCode);
                            startActivity(intentAutoSetting);
                        }else{
                            Intent intentBindUser1=new Intent(NewWaterActivity.this,NewWaterBindUserActivity.class);
                            if(waterType.equals("CITY_TYPE")){
                                intentBindUser1.putExtra("NO_TYPE_CODE",XT_ZLS);
                            }else{
                                intentBindUser1.putExtra("NO_TYPE_CODE",XT_RQ);
                            }
                            startActivity(intentBindUser1);
                        }
                        break;
                    case R.mipmap.water_question_icon://问题解答
                        // The two texts differ only in the hotline number, which an HTML font tag
                        // colours. The dialog's click dials the same number that the chosen text
                        // shows.
                        String cityTipStr="温馨提示：如因为已经欠费而导致的停水，缴清欠费后，联系所属营业所或拨打自来水热线电话：<font color= \"#1e8efc\">000-0000001</font>(8：30-18：00），告知欠费已经缴清，请尽快恢复供水！";
                        String xiangzhenTipStr="温馨提示：如因为已经欠费而导致的停水，缴清欠费后，联系所属营业所或拨打自来水热线电话：<font color= \"#1e8efc\">000-0000002</font>(8：30-18：00），告知欠费已经缴清，请尽快恢复供水！";
                        QuestionTipDialog questionTipDialog = new QuestionTipDialog(NewWaterActivity.this, "温馨提示", waterType.equals("CITY_TYPE")?cityTipStr:xiangzhenTipStr, new QuestionTipDialog.QuestionTipDialogClickListener() {
                            @Override
                            public void OnCommonDialogClickContent() {
                                if(waterType.equals("CITY_TYPE")){
                                    phone("000-0000001");
                                }else{
                                    phone("000-0000002");
                                }
                            }
                        });
                        questionTipDialog.showAtLocation(NewWaterActivity.this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                        break;
                    case R.mipmap.water_kefu_icon://联系客服
                        // ValuePhone is set only by upgetInfoSuccess. If it has not arrived yet,
                        // the handler shows a toast and requests it again, so a later tap can
                        // succeed.
                        if(ValuePhone!=null){
                            FuwuTipDialog fuwuTipDialog = new FuwuTipDialog(NewWaterActivity.this,"客服热线",ValuePhone,new FuwuTipDialog.FuwuTipDialogClickListener() {
                                @Override
                                public void OnCommonDialogClickContent(String str) {
                                    // Dials whichever number the dialog passes back.
                                    phone(str);
                                }
                            });
                            fuwuTipDialog.showAtLocation(NewWaterActivity.this.getWindow().getDecorView(), Gravity.CENTER,0,0);
                        }else{
                            MyUtils.showCenterToast(NewWaterActivity.this,"服务热线丢失了！");
                            presenter.togetInfo(NewWaterActivity.this,"zhxtCustomerServiceHotline");
                        }
                        break;
                }

            }
        });

    }
    /**
     * ButterKnife routes clicks on these three views here.
     */
    @OnClick({R.id.notice_more_tv,R.id.other_bindno,R.id.username_tv})
    public void onViewClicked(View view){
        switch(view.getId()){
            case R.id.notice_more_tv://停水通知更多链接
                // The "more" link opens the same stop-notice list as the grid tile.
                Intent intentMore=new Intent(NewWaterActivity.this,StopListActivity.class);
                if(waterType.equals("CITY_TYPE")){
                    intentMore.putExtra("NO_TYPE_CODE",XT_ZLS);
                }else{
                    intentMore.putExtra("NO_TYPE_CODE",XT_RQ);
                }
                startActivity(intentMore);
                break;
            case R.id.other_bindno:
                // With zero or one bound account, a binding prompt replaces the selector. In this
                // dialog the binding screen opens from OnCommonDialogClickCancel, and
                // OnCommonDialogClickOk does nothing.
                if(showdata!=null&&showdata.size()<=1){
                    //提示绑定
                    CommonDialog gotoBindDialog=new CommonDialog(NewWaterActivity.this,"提示信息","您还没有更多的档案号，是否进行绑定？",
                            "取消","确定",false, new CommonDialog.CommonDialogClickListener() {
                        @Override
                        public void OnCommonDialogClickOk() {

                        }

                        @Override
                        public void OnCommonDialogClickCancel() {
                            //跳转到绑定页面
                            Intent intentGo=new Intent(NewWaterActivity.this,NewWaterBindUserActivity.class);
                            if(waterType.equals("CITY_TYPE")){
                                intentGo.putExtra("NO_TYPE_CODE",XT_ZLS);
                            }else{
                                intentGo.putExtra("NO_TYPE_CODE",XT_RQ);
                            }
                            startActivity(intentGo);
                        }
                    });
                    gotoBindDialog.showAtLocation(NewWaterActivity.this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                }else{
                    //选择
                    List<String> noDatas=new ArrayList<>();
                    // Serial numbers are listed in the same order as the binding reply.
                    for(EntBindingInfoBean.DataListBean bean:showdata) {
                        noDatas.add(bean.getSerialno());
                    }
                    SelectNoDialog selectNoDialog = new SelectNoDialog(NewWaterActivity.this, "请选择资料查询的档案号", noDatas, new SelectNoDialog.CommonDialogClickListener() {
                        @Override
                        public void OnItemClick(String str) {
                            // currentCode is updated before the fee query, so tiles use the new
                            // account even while it loads.
                            currentCode=str;
                            showDialog("加载中...");
                            presenter.toUserWaterRateByZlsno(NewWaterActivity.this,str,areaType);
                        }
                    });
                    selectNoDialog.showAtLocation(NewWaterActivity.this.getWindow().getDecorView(), Gravity.CENTER,0,0);

                }
                break;
            case R.id.username_tv:
                //判断是否绑定
                if(username_tv.getText().toString().equals("未绑定？点击绑定")){
                    Intent intentBindUser1=new Intent(NewWaterActivity.this,NewWaterBindUserActivity.class);
                    if(waterType.equals("CITY_TYPE")){
                        intentBindUser1.putExtra("NO_TYPE_CODE",XT_ZLS);
                    }else{
                        intentBindUser1.putExtra("NO_TYPE_CODE",XT_RQ);
                    }
                    startActivity(intentBindUser1);
                }
                break;
        }
    }
    private void initData() {
    }

    /**
     * Hotline number from the getInfo reply; it stays null until a non-null value arrives and
     * keeps the last value afterwards.
     */
    private String ValuePhone=null;
    /**
     * 网络访问回调操作
     */
    private class MyGetDataHttps implements NewWaterContract.View
    {
        @Override
        public void upEntBindingInfoSuccess(EntBindingInfoBean bean) {
            dismissDialog();
            // Clearing first keeps a reload from duplicating entries.
            if(showdata.size()>0){
                showdata.clear();
            }
            // A null list leaves showdata empty, but the name, the amount and currentCode keep
            // their previous values.
            if(bean.getDataList()==null){
                return;
            }
            showdata.addAll(bean.getDataList());
            // An empty list resets the header to the unbound prompt that username_tv's click
            // handler checks for.
            if(bean.getDataList().size()==0){//无绑定
                username_tv.setText("未绑定？点击绑定");
                left_money_tv.setText("- -");
            }else{
                // The first account becomes current, and its fee query is chained; that reply
                // arrives in upUserWaterRateByZlsnoSuccess without a new loading dialog.
                currentCode=showdata.get(0).getSerialno();
                presenter.toUserWaterRateByZlsno(NewWaterActivity.this,showdata.get(0).getSerialno(),areaType);

            }
        }

        @Override
        public void upqueryUserGetSfInfoByZlsnoSuccess(QueryUserGetSfInfoByZlsnoBean bean) {
            dismissDialog();
            if(bean.getItem()==null){
                MyUtils.showCenterToast(NewWaterActivity.this,bean.getSysInfo().getError());
                return;
            }
            if(bean.getItem().size()==0){
                return;
            }
            username_tv.setText(bean.getItem().get(0).getUserName());
            // The amount string is parsed as a double, and a non-numeric value throws
            // NumberFormatException. For "-12.5" the view shows "12.5元" with the balance label;
            // for "30" it shows "30.0元" with the amount-due label.
            left_money_tv.setText(Math.abs(Double.parseDouble(bean.getItem().get(0).getGetMoney()))+"元");
            if(Double.parseDouble(bean.getItem().get(0).getGetMoney())>0){
                left_money_tip.setText("应缴金额（元）：");
            }else{
                left_money_tip.setText("结余金额（元）：");
            }
        }

        @Override
        public void upgetInfoSuccess(GetInfoBean bean) {
            dismissDialog();
            // A null reply or a null value keeps any hotline already stored.
            if(bean==null){
                return;
            }
            if(bean.getValue()!=null){
                ValuePhone=bean.getValue();
            }
        }

        @Override
        public void upUserWaterRateByZlsnoSuccess(UserWaterRateByZlsnoBean bean) {
            dismissDialog();
            // With no item, the server's error message from sysInfo is shown as a toast, and the
            // header is left unchanged.
            if(bean.getItem()==null){
                MyUtils.showCenterToast(NewWaterActivity.this,bean.getSysInfo().getError());
                return;
            }
            username_tv.setText(bean.getItem().getUserName());
            // The same sign rule applies to QfMoney: a positive value is money owed, while zero or
            // a negative value is shown as a balance. For "0" the view shows "0.0元" with the
            // balance label.
            left_money_tv.setText(Math.abs(Double.parseDouble(bean.getItem().getQfMoney()))+"元");
            if(Double.parseDouble(bean.getItem().getQfMoney())>0){
                left_money_tip.setText("应缴金额（元）：");
            }else{
                left_money_tip.setText("结余金额（元）：");
            }
        }

        @Override
        public void upNoticeByPageSuccess(NoticeByPage bean) {
            dismissDialog();
            // A null reply, a null list or an empty list all show the "no recent notice"
            // placeholder.
            if(bean==null||bean.getDataList()==null||bean.getDataList().size()==0){//没有数据
                notice_first_tv.setText("暂无最新通知");
            }else{
                notice_first_tv.setText(bean.getDataList().get(0).getContent());
            }

        }

        @Override
        public void getFailure(String message) {
            dismissDialog();
        }

    }
}
