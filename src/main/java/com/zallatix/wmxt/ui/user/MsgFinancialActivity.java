/*
 * Shows the newest DBL and DKL messages for the current credit user and opens the full message
 * list when either row is tapped. onCreate binds views, sets the title and back button, then
 * starts two independent requests. Each request asks for page 1 with page size 1, so at most one
 * message comes back, and its content is written into the matching text view on the main thread.
 * Tapping a row opens MsgListActivity with index 0 for the DKL row and 1 for the DBL row.
 */
package com.zallatix.wmxt.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.api.BaseFinancialObserverHttp;
import com.zallatix.wmxt.api.HttpClient;
import com.zallatix.wmxt.api.HttpResponse;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.data.GlobalVarible;
import com.zallatix.wmxt.model.financial.MyCreditMsgBean;
import com.zallatix.wmxt.utils.SpUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MsgFinancialActivity extends BaseActivity {
    ImageView dotDkl;
    TextView tvDklContent;
    LinearLayout llDklMsg;
    ImageView dotDbl;
    TextView tvDblContent;
    LinearLayout llDblMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_financial_msg);
        // Binding must come before the requests, because their success callbacks write to
        // tvDblContent and tvDklContent.
        ButterKnife.bind(this);
        initView();
        // The two requests run concurrently, so their responses may arrive in either order; each
        // one touches only its own text view.
        getMyDBLMessage();
        getMyDKLMessage();
    }

    private void initView() {
        setTopTitle("我的消息");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 获取最新一条担保放款消息
     */
    private void getMyDBLMessage() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Page 1 with size 1 limits the response to the single newest message.
            jsonObject.put("pageNum", 1);
            jsonObject.put("pageSize", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // The user id is read from GlobalVarible.creditUserInfo at call time; the request runs on
        // the io scheduler and callbacks come back on the main thread so onSuccess may update
        // views.
        HttpClient.Builder.getYJOAServer().getMyDBLMessage(GlobalVarible.creditUserInfo.getId(), body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseFinancialObserverHttp<MyCreditMsgBean>(this) {
            @Override
            public void onSuccess(MyCreditMsgBean t) {
                // A null result, a null list or an empty list leaves the text view as it was.
                if (t != null && t.getList() != null && t.getList().size() > 0) {
                    tvDblContent.setText(t.getList().get(0).getMessageContent());
                }
            }

            @Override
            public void onNext(HttpResponse<MyCreditMsgBean> httpResponse) {
                super.onNext(httpResponse);
                httpResponse.getCode();
            }
        });
    }

    /**
     * 获取最新一条贷款放款消息
     */
    private void getMyDKLMessage() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNum", 1);
            jsonObject.put("pageSize", 1);
            // Unlike the DBL request, this body also carries the stored user phone.
            jsonObject.put("phone", SpUtils.getString(this, "user_phone"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        HttpClient.Builder.getYJOAServer().getMyDKLMessage(GlobalVarible.creditUserInfo.getId(), body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseFinancialObserverHttp<MyCreditMsgBean>(this) {
            @Override
            public void onSuccess(MyCreditMsgBean t) {
                if (t != null && t.getList() != null && t.getList().size() > 0) {
                    tvDklContent.setText(t.getList().get(0).getMessageContent());
                }
            }

            @Override
            public void onNext(HttpResponse<MyCreditMsgBean> httpResponse) {
                super.onNext(httpResponse);
                httpResponse.getCode();
            }
        });
    }

    public void onViewClicked(View view) {
        // The intent is built before the switch, but only the two message rows start it; any other
        // id does nothing.
        Intent intent = new Intent(this, MsgListActivity.class);
        switch (view.getId()) {
            case R.id.ll_dkl_msg:
                intent.putExtra("index", 0);
                startActivity(intent);
                break;
            case R.id.ll_dbl_msg:
                intent.putExtra("index", 1);
                startActivity(intent);
                break;
        }
    }
}
