/*
 * Shows the details of one appeal case, chosen by the "serialNum" extra, from the server whose
 * base address comes in "info". onCreate binds the views and then calls getInfo, which posts the
 * token and case serial to the detail endpoint. The callback then fills the views from the
 * response's custom object. The answer rows are filled only when the response has an answer time;
 * otherwise both answer layouts are hidden.
 */
package com.zallatix.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.zallatix.R;
import com.zallatix.bean.AppealDetailBean;
import com.zallatix.common.GlobalVarible;
import com.zallatix.util.StatusBarUtil;
import com.zallatix.util.ViewFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.sytalor.utils.StringUtils;

/**
 * des:申诉内容详情页面
 */
public class AppealDetailsActivity extends NRBBaseAty {

    /**
     * tvReportType and tv_warn both show the case's accordType.
     */
    private TextView tvReportPeople, tv_warn, tvReportTime, tvPublicTime, tvReportType, tvReportDetail, tv_answer_detail, tv_answer_ou;
    private LinearLayout layout_answer_detail, layout_answer_ou;

    private ListView lvAppeal;

    /**
     * These empty defaults are replaced in onCreate before getInfo uses them.
     */
    private String info = "";
    private String serialNum = "";

    private String reqUrl = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //设置状态栏颜色
        StatusBarUtil.setStatusBarColor(this, R.color.main_title_color);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appeal_detail_layout);

        info = getIntent().getStringExtra("info");
        serialNum = getIntent().getStringExtra("serialNum");
        reqUrl = info + "/xtcaseInfo/getCaseInfoDetail";

        tvReportPeople = (TextView) findViewById(R.id.tv_report_people);
        tv_warn = (TextView) findViewById(R.id.tv_warn);
        tvReportTime = (TextView) findViewById(R.id.tv_report_time);
        tvPublicTime = (TextView) findViewById(R.id.tv_public_time);
        tvReportType = (TextView) findViewById(R.id.tv_report_type);
        tvReportDetail = (TextView) findViewById(R.id.tv_report_detail);

        tv_answer_detail = (TextView) findViewById(R.id.tv_answer_detail);
        tv_answer_ou = (TextView) findViewById(R.id.tv_answer_ou);

        layout_answer_detail = (LinearLayout) findViewById(R.id.layout_answer_detail);
        layout_answer_ou = (LinearLayout) findViewById(R.id.layout_answer_ou);

        ImageView imgBack = (ImageView) findViewById(R.id.img_back);
                ViewFactory.setIconColor(imgBack,255,255,255,255);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This runs after every findViewById, because the response callback writes into these
        // views.
        getInfo();
    }

    private void getInfo() {

        JSONObject jsonObjectAll = new JSONObject();

        JSONObject jsonObject = new JSONObject();
        try {
            // The server selects the case by this serial, which is passed on unchanged from the
            // list row.
            jsonObject.put("caseSerial", serialNum);

            jsonObjectAll.put("token", GlobalVarible.USER_TOKENID);
            jsonObjectAll.put("params", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkGo.<String>post(reqUrl).tag(this).upString(jsonObjectAll.toString()).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.i("detail", "onSuccess: " + s);

                AppealDetailBean bean = new Gson().fromJson(s, AppealDetailBean.class);
                tvReportDetail.setText(bean.getCustom().getRqstContent());
                // The publish time shows the raw rqstTime, while the report time shows only the
                // date part through timeFormt.
                tvPublicTime.setText(bean.getCustom().getRqstTime());
                tvReportTime.setText(timeFormt(bean.getCustom().getRqstTime()));
                tvReportType.setText(bean.getCustom().getAccordType());
                tvReportPeople.setText(bean.getCustom().getRqstPerson());
                tv_warn.setText(bean.getCustom().getAccordType());

                // Without an answer time, both answer layouts are hidden rather than left showing
                // empty text.
                if (!StringUtils.isEmpty(bean.getCustom().getAnswerTime())) {
                    tv_answer_ou.setText(bean.getCustom().getAnswerOu());
                    tv_answer_detail.setText(bean.getCustom().getAnswerContent());
                } else {
                    layout_answer_ou.setVisibility(View.GONE);
                    layout_answer_detail.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // On failure nothing else happens, so the views keep their layout text.
                super.onError(call, response, e);

            }
        });


    }

    /**
     * Keeps only the date of a "yyyy-MM-dd HH:mm:ss" string, for example "yyyy-MM-dd HH:mm:ss"
     * becomes "yyyy-MM-dd " with a trailing space. Text that does not parse returns an empty
     * string.
     */
    private String timeFormt(String date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date1 = null;
        try {
            date1 = formatter.parse(date);
            SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd ");
            return formatter2.format(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }
}
