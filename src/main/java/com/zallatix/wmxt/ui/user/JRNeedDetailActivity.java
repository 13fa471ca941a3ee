/*
 * Shows one financing need passed in by intent and, unless opened read-only, lets the user match
 * it to one of their financial products. init fills the text views from the CURRENTBEAN extra,
 * hides the confirm button and product picker when ONLYSEE is true, and requests the product list
 * for the need. Picking a product in the dialog stores its id in currentProductId and its name in
 * tvSelectproduct. tv_sure then posts the need id and product id to the docking endpoint and shows
 * the reply in a dialog.
 */
package com.zallatix.wmxt.ui.user;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.api.BaseFinancialObserverHttp;
import com.zallatix.wmxt.api.HttpClient;
import com.zallatix.wmxt.api.HttpResponse;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.data.GlobalVarible;
import com.zallatix.wmxt.model.financial.JrjgNeedsBean;
import com.zallatix.wmxt.model.financial.JrjgProductBean;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.StringUtils;
import com.zallatix.wmxt.view.CommonDialog;
import com.zallatix.wmxt.view.SelectProductDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/*
 * 最新需求的详情界面
 * */
public class JRNeedDetailActivity extends BaseActivity {
    /**
     * Intent extra keys: CURRENTBEAN carries the Serializable need bean, and ONLYSEE a boolean
     * that defaults to false when absent.
     */
    public static final String CURRENTBEAN = "CURRENTBEAN";
    public static final String ONLYSEE = "ONLYSEE";

    TextView tvTitle;
    TextView tvYh;
    TextView tvDate;
    TextView tvDanbao;
    TextView tvSoure;
    TextView tvState;
    TextView tvBeizhu;
    TextView tvLxr;
    TextView tvPhone;
    TextView tvSure;
    TextView tvSelectproduct;
    LinearLayout selectProductLayout;

    private JrjgNeedsBean.DataBean currentBean;
    /**
     * Null until the product-list reply arrives; the picker checks for null or empty before it
     * opens.
     */
    private List<JrjgProductBean> productList;
    private boolean onlySee = false;
    /**
     * Starts empty, so tv_sure refuses to dock until a product has been picked in the dialog.
     */
    private String currentProductId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_jr_need_detail);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        setTopTitle("需求详情");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        currentBean = (JrjgNeedsBean.DataBean) getIntent().getSerializableExtra(CURRENTBEAN);
        // The fields are filled only for a bean with a non-empty id; otherwise the views keep
        // their layout text.
        if (currentBean != null && !StringUtils.isEmpty(currentBean.getId())) {
            tvTitle.setText(currentBean.getFinancingProjectName());
            tvYh.setText(currentBean.getFinancingMoney());
            tvDate.setText(currentBean.getFinancingTimeLimit());
            tvDanbao.setText(currentBean.getGuarantyStyle());
            tvSoure.setText(currentBean.getFinancingPurpose());
            tvState.setText(currentBean.getProjectCase());
            tvBeizhu.setText(currentBean.getRemark());
            tvLxr.setText(currentBean.getContactPerson());
            tvPhone.setText(currentBean.getContactPhone());
        }
        onlySee = getIntent().getBooleanExtra(ONLYSEE, false);
        // In read-only mode both the confirm button and the product picker are hidden; the product
        // list is still requested below.
        if (onlySee) {
            tvSure.setVisibility(View.GONE);
            selectProductLayout.setVisibility(View.GONE);
        } else {
            tvSure.setVisibility(View.VISIBLE);
            selectProductLayout.setVisibility(View.VISIBLE);
        }
        toProductList();
    }

    private void toProductList() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The need's id is the only field of the product-list request, which is sent under the
            // logged-in credit user's id.
            jsonObject.put("id", currentBean.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        HttpClient.Builder.getYJOAServer().toProductList(GlobalVarible.creditUserInfo.getId(), requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseFinancialObserverHttp<List<JrjgProductBean>>(this) {
                    @Override
                    public void onSuccess(List<JrjgProductBean> result) {
                        productList = result;
                    }

                    @Override
                    public void onNext(HttpResponse<List<JrjgProductBean>> baseEntity) {
                        super.onNext(baseEntity);
                    }
                });
    }

    /**
     * id is the product chosen in the picker; it is sent as productId together with the current
     * need's id as needId.
     */
    private void dockingNeed(final String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("needId", currentBean.getId());
            jsonObject.put("productId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        HttpClient.Builder.getYJOAServer().dockingNeed(GlobalVarible.creditUserInfo.getId(), requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseFinancialObserverHttp<String>(this) {
                    @Override
                    public void onSuccess(String result) {
                    }

                    @Override
                    public void onNext(HttpResponse<String> baseEntity) {
                        super.onNext(baseEntity);
                        String s = "";
                        // Code 200 shows a fixed success text; any other code shows the server's
                        // message in the same dialog.
                        if (baseEntity.getCode() == 200) {
                            s = "对接成功！";

                        } else {
                            s = baseEntity.getMessage();
                        }

                        // The dialog's cancel callback closes this screen, while its ok callback
                        // does nothing.
                        new CommonDialog(JRNeedDetailActivity.this, "提示", s, null, "确定", false, new CommonDialog.CommonDialogClickListener() {
                            @Override
                            public void OnCommonDialogClickCancel() {
                                finish();
                            }

                            @Override
                            public void OnCommonDialogClickOk() {
                            }
                        }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    }
                });
    }


    /**
     * Click handler for the phone, confirm and product-picker views; any other id falls through
     * with no action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_phone:
                if (currentBean != null && !StringUtils.isEmpty(currentBean.getContactPhone())) {
                    phone(currentBean.getContactPhone());
                }
                break;
            case R.id.tv_sure:
                // All three must hold: a product name is shown, its id was stored, and a need bean
                // exists; otherwise a toast asks the user to pick a product.
                if (!StringUtils.isEmpty(tvSelectproduct.getText().toString()) && !StringUtils.isEmpty(currentProductId) && currentBean != null) {
                    // 确定对接
                    dockingNeed(currentProductId);
                } else {
                    MyUtils.showCenterToast(this, "请选择匹配的金融产品!");
                }
                break;
            case R.id.tv_selectproduct:
                if (productList != null && productList.size() > 0) {
                    List<String> names = new ArrayList<>();
                    for (JrjgProductBean product : productList) {
                        names.add(product.getProductName());
                    }
                    // The dialog receives the full product beans and reports back the chosen
                    // product's id and name.
                    new SelectProductDialog(JRNeedDetailActivity.this, "请选择匹配的金融产品", productList, new SelectProductDialog.CommonDialogClickListener() {
                        @Override
                        public void OnItemClick(String proId, String proName) {
                            tvSelectproduct.setText(proName);
                            currentProductId = proId;
                        }
                    }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                } else {
                    // With no products loaded, the user is told to create products on a PC and the
                    // list is requested again, so a later tap can open the picker.
                    MyUtils.showCenterToast(this, "请前往PC创建金融产品！");
                    toProductList();
                }
                break;
        }
    }

}
