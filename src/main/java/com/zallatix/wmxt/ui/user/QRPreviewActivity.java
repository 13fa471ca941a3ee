/*
 * Shows a QR code image sent as Base64 text in the "codeImage" extra at raised screen brightness,
 * and closes when its rl_erweima view is clicked.
 */
package com.zallatix.wmxt.ui.user;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.utils.BrightnessUtil;

public class QRPreviewActivity extends BaseActivity {

    ImageView qrcode_iv;
    private String codeImage;//图片
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_qrp_review);
        ButterKnife.bind(this);
        //调亮当前屏幕的亮度
        BrightnessUtil.setBrightness(QRPreviewActivity.this, 255);
        initData();
        initView();
    }

    private void initView() {
        IshowTitle();

    }

    /**
     * 设置数据
     */
    private void initData() {
        //获取传入的Base64图片，解码后展示
        codeImage = getIntent().getStringExtra("codeImage");
        // A null or malformed extra makes Base64.decode throw; bytes that are not an image make
        // decodeByteArray return null, which leaves the image view empty.
        byte[] bytes = Base64.decode(codeImage, Base64.DEFAULT);
        qrcode_iv.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
    }

    /**
     * 点击事件的处理
     * @param view 被点击的控件
     */
    public void onViewClicked(View view) {
        // Only rl_erweima is handled; clicks from any other view are ignored.
        switch (view.getId()) {
            case R.id.rl_erweima:
                finish();
                break;
        }
    }
}
