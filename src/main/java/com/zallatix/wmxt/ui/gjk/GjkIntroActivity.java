/*
 * Shows six fixed instruction paragraphs about recharging a transit card, each led by the same
 * icon. onCreate sets the layout, binds the six TextViews, then init sets the title and back
 * button, and initView builds the text. Each paragraph is a SpannableString whose first character,
 * a leading space, is drawn as a VerticalImageSpan over one shared drawable.
 */
package com.zallatix.wmxt.ui.gjk;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.utils.VerticalImageSpan;

public class GjkIntroActivity extends BaseActivity {


    @BindView(R.id.tip1)
    TextView tip1;
    @BindView(R.id.tip2)
    TextView tip2;
    @BindView(R.id.tip3)
    TextView tip3;
    @BindView(R.id.tip4)
    TextView tip4;
    @BindView(R.id.tip5)
    TextView tip5;
    @BindView(R.id.tip6)
    TextView tip6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_gjkintro);
        ButterKnife.bind(this);
        init();
        initView();
    }

    private void init() {
        setTopTitle("公交卡充值");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GjkIntroActivity.this.finish();
            }
        });
    }

    private void initView() {
        // A Drawable loaded from resources has empty bounds, and an ImageSpan sizes itself from
        // those bounds, so setBounds gives it its natural minimum size.
        Drawable drawable = getResources().getDrawable(R.mipmap.shuoming_one_tip);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        String content1 = "   有NFC功能的手机，进入NFC贴卡充值，将公交卡贴到手机背面，即可充值。";
        SpannableString spannableString1 = new SpannableString(content1);
        // One drawable instance serves all six spans, since they all use the same bounds.
        ImageSpan imageSpan1 = new VerticalImageSpan(drawable);
        // The span covers index 0 to 1, the first of three leading spaces; the other two spaces
        // leave a gap between the icon and the text.
        spannableString1.setSpan(imageSpan1, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tip1.setText(spannableString1);

        String content2 = "   因为不同手机的NFC芯片位置不同，如贴上公交卡没有反应，可上下移动找到可以响应的位置。";
        SpannableString spannableString2 = new SpannableString(content2);
        ImageSpan imageSpan2 = new VerticalImageSpan(drawable);
        spannableString2.setSpan(imageSpan2, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tip2.setText(spannableString2);

        String content3 = "   没有NFC功能的手机，进入卡号充值，输入或者拍照识别到卡号进行充值，充值成功后在有NFC功能的手机上进行圈存";
        SpannableString spannableString3 = new SpannableString(content3);
        ImageSpan imageSpan3 = new VerticalImageSpan(drawable);
        spannableString3.setSpan(imageSpan3, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tip3.setText(spannableString3);

        String content4 = "   充值成功后，请尽快找NFC功能的手机进行圈存，避免订单失效。";
        SpannableString spannableString4 = new SpannableString(content4);
        ImageSpan imageSpan4 = new VerticalImageSpan(drawable);
        spannableString4.setSpan(imageSpan4, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tip4.setText(spannableString4);

        String content5 = "   充值记录中记录了所有的充值记录，未完成的订单，可以在NFC手机上继续圈存，完成订单。";
        SpannableString spannableString5 = new SpannableString(content5);
        ImageSpan imageSpan5 = new VerticalImageSpan(drawable);
        spannableString5.setSpan(imageSpan5, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tip5.setText(spannableString5);

        String content6 = "   仅支持“31051414”开头的19位交通一卡通充值。";
        SpannableString spannableString6 = new SpannableString(content6);
        ImageSpan imageSpan6 = new VerticalImageSpan(drawable);
        spannableString6.setSpan(imageSpan6, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tip6.setText(spannableString6);

    }


}
