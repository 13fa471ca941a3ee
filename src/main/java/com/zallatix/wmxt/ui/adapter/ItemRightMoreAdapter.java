/*
 * Shows dashboard scene entries as rows with a Glide-loaded icon and a name, and turns a tap on a
 * row into navigation. The click handler picks a branch by the entry's scene id and, for some ids,
 * by an id that Gson parses from the entry's extra-info JSON. A branch either starts a native
 * activity, opens WebviewAty with a path built from the extra info, launches a WeChat mini
 * program, or shows an in-development toast. The credit-platform and certification entries first
 * make an RxJava request on the io scheduler, then navigate from the main-thread callback. The
 * dialog1 field hands the confirmation dialog that toWxApp builds to the click handler, which
 * shows it.
 */
package com.zallatix.wmxt.ui.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.api.BaseFinancialObserverHttp;
import com.zallatix.wmxt.api.HttpClient;
import com.zallatix.wmxt.api.HttpResponse;
import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.data.GlobalVarible;
import com.zallatix.wmxt.model.ExtrainfoBean;
import com.zallatix.wmxt.model.HomeFolderBean;
import com.zallatix.wmxt.model.MoreFixedListBean.MoreModuleCategoryListBean.DashboardInfoListBeanX;
import com.zallatix.wmxt.model.ResponseCreditUserBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.gjj.GjjUserIdCertifyBean;
import com.zallatix.wmxt.ui.gjj.GJJHomeActivity;
import com.zallatix.wmxt.ui.gjk.BuscardHomeActivity;
import com.zallatix.wmxt.ui.user.AppointmentActivity;
import com.zallatix.wmxt.ui.user.CreditFinacialMainActivity;
import com.zallatix.wmxt.ui.user.CreditMainActivity;
import com.zallatix.wmxt.ui.user.DJLoginActivity;
import com.zallatix.wmxt.ui.user.EducationPaymentActivity;
import com.zallatix.wmxt.ui.user.ForHelpActivity;
import com.zallatix.wmxt.ui.user.IdCertifyActivity;
import com.zallatix.wmxt.ui.user.MoreDetailActivity;
import com.zallatix.wmxt.ui.user.NewPatActivity;
import com.zallatix.wmxt.ui.user.NumbericDetailActivity;
import com.zallatix.wmxt.ui.user.SecuritiesActivity;
import com.zallatix.wmxt.ui.user.WaterActivity;
import com.zallatix.wmxt.ui.web.WebviewAty;
import com.zallatix.wmxt.utils.DialogUtils;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.SpUtils;
import com.zallatix.wmxt.utils.StringUtils;
import com.zallatix.wmxt.utils.Utils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ItemRightMoreAdapter extends RecyclerView.Adapter<ItemRightMoreAdapter.ViewHolder> {
    /**
     * Used to inflate rows, load icons and start every activity the click branches open.
     */
    private Context context;
    /**
     * Held by reference, not copied, so rows read whatever the caller's list holds at bind and
     * click time; it may be null, which getItemCount treats as empty.
     */
    private List<DashboardInfoListBeanX> beans;

    public ItemRightMoreAdapter(Context context, List<DashboardInfoListBeanX> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the row's layout params resolve against it.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item__right_more, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // If the icon fails to load, the gray circle drawable is shown in its place.
        Glide.with(context).load(beans.get(position).getSceneicon()).error(R.drawable.gray_circle).into(holder.scence_icon_iv);
        holder.scence_name_tv.setText(beans.get(position).getScenename());
        // Each bind installs a new listener that captures this bind's position, replacing the
        // previous listener on the recycled row.
        holder.rl_item_scence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // App-function entries keep a JSON object in extrainfo whose id picks the native
                // screen; an id not matched below falls through and the tap does nothing.
                if(beans.get(position).getSceneid().equals("com.zallatix.appfunc")){
                    ExtrainfoBean extrainfoBean=new Gson().fromJson(beans.get(position).getExtrainfo(),ExtrainfoBean.class);
                    if(extrainfoBean.getId().equals("com.wmxt.pat")){
                        context.startActivity(new Intent(context,NewPatActivity.class));
                    }else if(extrainfoBean.getId().equals("com.zallatix.edupay")){
                        Intent intent = new Intent(context, EducationPaymentActivity.class);
                        context.startActivity(intent);
                    }else if(extrainfoBean.getId().equals("com.zallatix.nfc.recharge")){
                        context.startActivity(new Intent(context, BuscardHomeActivity.class));
                    }else if(extrainfoBean.getId().equals("com.wmxt.water")){
                        context.startActivity(new Intent(context, WaterActivity.class));
                    }else if(extrainfoBean.getId().equals("com.zallatix.hospital")){
                        Intent intent = new Intent(context, AppointmentActivity.class);
                        context.startActivity(intent);
                    }else if(extrainfoBean.getId().equals("com.zallatix.coupons")){
                        Intent intent = new Intent(context, SecuritiesActivity.class);
                        context.startActivity(intent);
                    }else if(extrainfoBean.getId().equals("com.zallatix.jiayouka")){
                        MyUtils.showCenterToast(context,"功能开发中，敬请期待");
                    }else if(extrainfoBean.getId().equals("com.zallatix.credit.platform")){
                        // Clears the cached credit user before refetching; getUserDetail's
                        // callback sets it again from the response.
                        GlobalVarible.creditUserInfo=null;
                        getUserDetail();
                    }else if("com.zallatix.wq".equals(extrainfoBean.getId())){
                        // Both ids here go through the same certification request, and
                        // toUserIdCertify tells them apart again by re-reading this id from the
                        // entry.
                        toUserIdCertify(context,beans.get(position));
                    }else if(extrainfoBean.getId().equals("com.wmxt.pr")){
                        toUserIdCertify(context,beans.get(position));
                    }
                }
                else if(beans.get(position).getSceneid().equals("com.zallatix.url")){
                    // A description containing the text "false" anywhere, e.g. "bar=false", sets
                    // isshowBar to 1; any other non-empty description sets 0; an empty one leaves
                    // the extra out of the intent.
                    String s=beans.get(position).getScenedescription();
                    // Exact string equality, so only this precise extrainfo value opens
                    // DJLoginActivity; any variant falls to the generic web view.
                    if(beans.get(position).getExtrainfo().equals("https://zhdj.portal.example/third/pda/login.jsp#")){
                        Intent intent = new Intent(context, DJLoginActivity.class);
                        // The login screen gets the same Utils.getexchangeUrl conversion as the
                        // web view branch, but no title or isshowBar extra.
                        intent.putExtra("path",Utils.getexchangeUrl(beans.get(position).getExtrainfo()));
                        context.startActivity(intent);
                    }else{
                        Intent intent = new Intent(context, WebviewAty.class);
                        if(!StringUtils.isEmpty(s)){
                            if(s.contains("false")){
                                intent.putExtra("isshowBar",1);
                            }else{
                                intent.putExtra("isshowBar",0);
                            }
                        }
                        intent.putExtra("title",beans.get(position).getScenename());
                        intent.putExtra("path",Utils.getexchangeUrl(beans.get(position).getExtrainfo()));
                        context.startActivity(intent);
                    }
                }
                else if(beans.get(position).getSceneid().equals("com.zallatix.maimaimai.shoper")){//商家端
                    MyUtils.showCenterToast(context,"功能开发中，敬请期待");
                }else if(beans.get(position).getSceneid().equals("com.zallatix.maimaimai.rider")){//骑手端
                    MyUtils.showCenterToast(context,"功能开发中，敬请期待");
                }else if(beans.get(position).getSceneid().equals("com.wechat.app")){//微信小程序
                    ExtrainfoBean extrainfoBean=new Gson().fromJson(beans.get(position).getExtrainfo(),ExtrainfoBean.class);
                    // Two known extrainfo ids open fixed mini programs at once in release mode;
                    // any other id goes through the confirmation dialog instead.
                    if(extrainfoBean.getId().equals("com.zallatix.dangjian")){
                        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName ="YOUR_MINI_PROGRAM_ID_1"; // 填小程序原始id
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                        api.sendReq(req);
                    }else if(extrainfoBean.getId().equals("com.zallatix.elbb")){
                        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName ="YOUR_MINI_PROGRAM_ID_2"; // 填小程序原始id
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                        api.sendReq(req);
                    }else{
                        // toWxApp must run first because it assigns the dialog1 that the next line
                        // shows.
                        toWxApp(beans.get(position).getScenename(),beans.get(position).getExtrainfo());
                        dialog1.show();
                    }
                }else if(beans.get(position).getSceneid().equals("com.zallatix.bus")){//公交查询
                    MyUtils.showCenterToast(context,"功能开发中，敬请期待");
                }else if(beans.get(position).getSceneid().equals("com.zallatix.nativefolder")){//文件夹
                    // Folder entries hold HomeFolderBean JSON in extrainfo; a topdifference of 1
                    // opens NumbericDetailActivity, any other value opens MoreDetailActivity, and
                    // both receive the categoryid.
                    HomeFolderBean homeFolderBean=new Gson().fromJson(beans.get(position).getExtrainfo(),HomeFolderBean.class);
                    if(homeFolderBean.getTopdifference()==1){
                        Intent intent = new Intent(context, NumbericDetailActivity.class);
                        intent.putExtra("categoryid",homeFolderBean.getCategoryid());
                        context.startActivity(intent);
                    }else{
                        Intent intent = new Intent(context, MoreDetailActivity.class);
                        intent.putExtra("categoryid",homeFolderBean.getCategoryid());
                        context.startActivity(intent);
                    }
                }else if(beans.get(position).getSceneid().equals("com.zallatix.takeout")){//附近美食
                    MyUtils.showCenterToast(context,"功能开发中，敬请期待");
                }else if(beans.get(position).getSceneid().equals("com.zallatix.store.manager")){//商家端
                    MyUtils.showCenterToast(context,"功能开发中，敬请期待");
                }else if(beans.get(position).getSceneid().equals("com.zallatix.store")){//附近商家点进去的注册
                    MyUtils.showCenterToast(context,"功能开发中，敬请期待");
                }else if(beans.get(position).getSceneid().equals("com.zallatix.wmxt.news")){//新闻
                    // News entries use the same isshowBar, title and path rules as the generic URL
                    // branch, with no special-case URL check.
                    Intent intent = new Intent(context, WebviewAty.class);
                    String s=beans.get(position).getScenedescription();
                    if(!StringUtils.isEmpty(s)){
                        if(s.contains("false")){
                            intent.putExtra("isshowBar",1);
                        }else{
                            intent.putExtra("isshowBar",0);
                        }
                    }
                    intent.putExtra("title",beans.get(position).getScenename());
                    intent.putExtra("path",Utils.getexchangeUrl(beans.get(position).getExtrainfo()));
                    context.startActivity(intent);
                }else if(beans.get(position).getSceneid().equals("com.zallatix.extapi")){//记贵重物品等(一门式报修)
                    MyUtils.showCenterToast(context,"功能开发中，敬请期待");
                }else if(beans.get(position).getSceneid().equals("com.zallatix.credit.platform")){//征信平台(ABC)
                    // Same flow as the app-function credit entry: clear the cache, then fetch and
                    // route by user type.
                    GlobalVarible.creditUserInfo=null;
                    getUserDetail();
                }else if(beans.get(position).getSceneid().equals("com.zallatix.abc.phonepay")){//话费充值(ABC)
                    MyUtils.showCenterToast(context,"功能开发中，敬请期待");
                }else if(beans.get(position).getSceneid().equals("com.wmxt.lifefee")){//生活缴费（水电费）
                    // Life-fee entries also open the web view with the shared isshowBar, title and
                    // path rules.
                    Intent intent = new Intent(context, WebviewAty.class);
                    String s=beans.get(position).getScenedescription();
                    if(!StringUtils.isEmpty(s)){
                        if(s.contains("false")){
                            intent.putExtra("isshowBar",1);
                        }else{
                            intent.putExtra("isshowBar",0);
                        }
                    }
                    intent.putExtra("title",beans.get(position).getScenename());
                    intent.putExtra("path",Utils.getexchangeUrl(beans.get(position).getExtrainfo()));
                    context.startActivity(intent);
                }else if(beans.get(position).getSceneid().equals("com.zallatix.post")){//寻物帖子
                    Intent intent=new Intent(context, ForHelpActivity.class);
                    context.startActivity(intent);
                }
            }
        });
    }


    /**
     * Kept as a field so the click handler can show the dialog after toWxApp builds it; it stays
     * null until the first toWxApp call, and each call replaces the previous instance.
     */
    private Dialog dialog1;
    /**
     * Builds a dialog that cannot be cancelled by back or an outside tap; only confirm or cancel
     * closes it, and the WeChat request is sent only on confirm.
     */
    private void toWxApp(String name, final String info) {
        dialog1 = new DialogUtils.Builder()
                .setmTitle("提示")
                .setmContent("即将离开本应用,进入"+name)
                .setmCancelable(false)
                .setmContext(context)
                .setmConfirmString("确认")
                .setmClickCallback(new DialogUtils.DialogListener() {
                    @Override
                    public void onSure(Dialog dialog, View v) {
                        // Gson maps JSON strings in a raw Map to String, so the cast below works
                        // when wxAppId is a JSON string.
                        Map map= new Gson().fromJson(info,Map.class);
                        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        // Drops the last four characters of wxAppId: "abcdefgh1234" becomes
                        // "abcdefgh"; the value must be at least four characters long or substring
                        // throws.
                        req.userName = ((String) map.get("wxAppId")).substring(0,((String) map.get("wxAppId")).length()-4) ; // 填小程序原始id
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                        api.sendReq(req);
                        // Dismisses only after the request is handed to the WeChat API.
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(Dialog dialog, View v) {
                        dialog.dismiss();
                    }

                })
                .build();
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both report zero rows.
        return (beans != null && beans.size() > 0) ? beans.size() : 0;
    }

    /**
     * Finds the three row views once per inflated row so each bind reuses them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{

        RelativeLayout rl_item_scence;
        ImageView scence_icon_iv;
        TextView scence_name_tv;

        public ViewHolder(View view) {
            super(view);
            rl_item_scence = (RelativeLayout) view.findViewById(R.id.rl_item_scence);
            scence_icon_iv = (ImageView) view.findViewById(R.id.scence_icon_iv);
            scence_name_tv = (TextView) view.findViewById(R.id.scence_name_tv);
        }
    }



    /**
     * 获得当前用户详情
     */
    private void getUserDetail() {
        // With no stored phone, the method returns before any request; the tap then has no visible
        // effect and the cached credit user stays null.
        JSONObject jsonObject = new JSONObject();
        if (StringUtils.isEmpty(SpUtils.getString(context, "user_phone"))) {
            return;
        }
        try {
            // A JSONException here is only printed, and the request still goes out with whatever
            // the object holds.
            jsonObject.put("registerPhone", SpUtils.getString(context, "user_phone"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request body is the JSON object {"registerPhone": <stored phone>}, sent as
        // application/json.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        HttpClient.Builder.getYJOAServer().getUserDetail(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseFinancialObserverHttp<ResponseCreditUserBean>(context) {
                    @Override
                    public void onFailure(int i, String s) {
                        super.onFailure(i, s);
                    }

                    @Override
                    public void onSuccess(ResponseCreditUserBean responseStringBean) {

                    }

                    @Override
                    public void onNext(HttpResponse<ResponseCreditUserBean> response) {
                        super.onNext(response);
                        // The cache is assigned before the code is checked, so a non-200 response
                        // still replaces it with that response's data.
                        ResponseCreditUserBean bean = response.getData();
                        GlobalVarible.creditUserInfo = bean;

                        // On 200, user type 2 opens CreditMainActivity and type 3 opens
                        // CreditFinacialMainActivity; any other type opens nothing; a non-200 code
                        // shows the server's message as a toast.
                        if (response.getCode() == 200) {
                            if (bean.getType() == 2) {
                                context.startActivity(new Intent(context, CreditMainActivity.class));
                            } else if (bean.getType() == 3) {
                                context.startActivity(new Intent(context, CreditFinacialMainActivity.class));
                            }
                        } else {
                            MyUtils.showCenterToast(context, response.getMessage());
                        }

                    }
                });
    }


    /**
     * Fetches the user's certification record with the stored token, then routes by the tapped
     * entry's extrainfo id; nothing happens unless the result reports OK.
     */
    public void toUserIdCertify(final Context context, final DashboardInfoListBeanX bean) {
        String userToken = SpUtils.getString(context, "user_token");
        HttpClient.Builder.getZHXTServer().toUserIdCertify(userToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<GjjUserIdCertifyBean>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(GjjUserIdCertifyBean homeNewsBean) {

                    }

                    @Override
                    public void onNext(Result<GjjUserIdCertifyBean> result) {
                        super.onNext(result);
                        if (result.isOK()) {
                            // Parses the entry's extrainfo again to choose between the two
                            // certification-dependent destinations.
                            ExtrainfoBean extrainfoBean=new Gson().fromJson(bean.getExtrainfo(),ExtrainfoBean.class);
                            GjjUserIdCertifyBean data = result.getData();
                            if("com.wmxt.pr".equals(extrainfoBean.getId())){//公积金信息
                                // status  0未认证  1已认证  2认证中  3认证失败
                                if(data!=null&&data.getStatus()==1){
                                    Intent intent = new Intent(context, GJJHomeActivity.class);
                                    intent.putExtra("idCard", data.getIdCard());
                                    context.startActivity(intent);
                                }else if(data==null||data.getStatus()==0||data.getStatus()==2||data.getStatus()==3){
                                    context.startActivity(new Intent(context, IdCertifyActivity.class));
                                }
                            }else if("com.zallatix.wq".equals(extrainfoBean.getId())){//工银租赁
                                // status  0未认证  1已认证  2认证中  3认证失败
                                if(data!=null&&data.getStatus()==1){
                                    // A certified user passes the real id card to toGYZC; anyone
                                    // else passes the literal "0", so toGYZC is called in every
                                    // case for this entry.
                                    toGYZC(context,data.getIdCard(),bean);
                                }else{
                                    toGYZC(context,"0",bean);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 工银租赁跳转
     */
    public void toGYZC(final Context context, String idCard, final DashboardInfoListBeanX bean) {
        // Sends the stored token, the given id card (or "0") and the stored phone; nothing opens
        // unless the result reports OK.
        String userToken=SpUtils.getString(context, "user_token");
        String phone=SpUtils.getString(context, "user_phone");
        HttpClient.Builder.getZHXTServer().toGYZC(userToken,idCard,phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<String>(context) {
                    @Override
                    public void onSuccess(String map) {
                    }
                    @Override
                    public void onNext(Result<String> result) {
                        super.onNext(result);
                        if (result.isOK()) {
                            // Here extrainfo must be a flat JSON object of string values with a
                            // "url" key.
                            Map<String, String> hashMap = new Gson().fromJson(bean.getExtrainfo(), new TypeToken<Map<String,String>>(){}.getType());
                            String url = hashMap.get("url");
                            Intent intent = new Intent(context, WebviewAty.class);
                            if(!StringUtils.isEmpty(bean.getScenedescription())){
                                if(bean.getScenedescription().contains("false")){
                                    intent.putExtra("isshowBar",1);
                                }else{
                                    intent.putExtra("isshowBar",0);
                                }
                            }
                            intent.putExtra("title",bean.getScenename());
                            // The path is the url value with the returned data appended, e.g. url
                            // "…?code=" and data "x1" give "…?code=x1"; unlike the other web
                            // entries it is not passed through Utils.getexchangeUrl.
                            intent.putExtra("path",url+result.getData());
                            context.startActivity(intent);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Errors only go to the base observer's handling; no navigation happens.
                        super.onError(e);
                    }
                });
    }

}
