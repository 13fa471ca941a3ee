/*
 * Privacy-agreement notice dialog. onCreate inflates the layout and binds the agree and cancel
 * buttons; initData then renders the fixed notice text with the agreement title as a link. The
 * link opens WebviewAty on one of two agreement pages, chosen by the code string passed in. Agree
 * and cancel both dismiss first and then hand off to the subclass's ok() or bt_cancel().
 */
package com.zallatix.wmxt.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.ui.web.WebviewAty;

/**
 * 隐私协议提示弹窗
 */
public abstract class ReminderDialog extends BaseDialog implements View.OnClickListener {
    private Context context;
    private TextView tv_info,tv_sure,tv_cancel;
    private String code;
    /**
     * This text must contain 《 so initData can find the link. Without it, indexOf returns -1 and
     * setSpan throws.
     */
    private String str="感谢您信任并使用云帆服务!\n我们非常重视您的个人信息和隐私\n保护.为了更好地保障您的个人权\n益，在使用我们的产品前，请务必审阅\n《隐私协议》内的所有条款，我们将严格\n按照您同意的条款使用您的个人信息\n以便为您提供更好的服务.\n\n其中，高德地图SDK为提供定位服务、地图显示及路径规划功能，可能\n收集以下个人信息：\n1. 位置信息（精确位置、粗略位置）\n2. 设备标识符（IMEI、IMSI、Android ID、设备MAC地址）\n3. 网络信息（WIFI扫描结果、IP地址、网络状态）\n具体内容请参见隐私协议详细说明。\n\n您点击“同意”的行为即表示您同意已阅读并接受《隐私协议》全部内容。";

    public ReminderDialog(Context context, String code) {
        super(context);
        this.context=context;
        this.code=code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_reminder);
        tv_info=(TextView)findViewById(R.id.tv_info);
        tv_sure=(TextView)findViewById(R.id.tv_sure);
        tv_cancel=(TextView)findViewById(R.id.tv_cancel);
        tv_sure.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        // initData runs after the views are found because it writes into tv_info.
        initData();
        initView();
    }

    private void initData() {
        SpannableStringBuilder spanBuilder=new SpannableStringBuilder();
        spanBuilder.append(str);
        // 第一个《隐私协议》可点击
        int s1 = str.indexOf("《");
        // The bracketed title 《隐私协议》 is six characters long, so s1+6 ends just past the closing
        // bracket. Only this first occurrence becomes clickable.
        int s2 = s1 + 6;
        spanBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(context, WebviewAty.class);
                // Only the exact JSON strings with isShow 0 or isShow 1 pick a page. Any other
                // code starts the activity with no path extra.
                if("{\"isShow\":0}".equals(code)){
                    intent.putExtra("path", "https://cluster.city-portal.example/ZHXT/zhxtysxy.html");
                }else  if("{\"isShow\":1}".equals(code)){
                    intent.putExtra("path", "https://cluster.city-portal.example/ZHXT/zhxtysxy1.html");
                }
                intent.putExtra("title", "隐私协议");
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.head_blue));
                ds.setUnderlineText(false);
            }
        },s1,s2,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod, the ClickableSpan would not receive taps.
        tv_info.setMovementMethod(LinkMovementMethod.getInstance());
        tv_info.setText(spanBuilder);
        tv_info.setHighlightColor(ContextCompat.getColor(context,R.color.idcertify_yes_color));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both buttons dismiss before the callback, so the subclass acts on a dialog that is
            // already closed.
            case R.id.tv_cancel:
                dismiss();
                bt_cancel();
                break;
            case R.id.tv_sure:
                dismiss();
                ok();
                break;
        }
    }

    private void initView() {

    }

    /**
     * 按钮
     */
    public abstract void bt_cancel();
    public abstract void ok();
}
