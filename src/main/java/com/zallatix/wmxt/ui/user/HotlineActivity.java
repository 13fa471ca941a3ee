/*
 * Screen with a back control and two actions. The register action parses the "info" extra as JSON
 * and forwards its "url" entry to CheckInReqActivity, and the query action does nothing yet.
 */
package com.zallatix.wmxt.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;

public class HotlineActivity extends BaseActivity {
  private String name;
    private String infoUrl;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentLayout(R.layout.activity_hotline);
    ButterKnife.bind(this);
    init();
      initdata();
    initView();

    initWidget();
  }

    /**
     * infoUrl keeps the "info" extra as raw JSON text. It is parsed only when the register action
     * is clicked, not here.
     */
    private void initdata() {
        infoUrl=getIntent().getStringExtra("info");
        name=getIntent().getStringExtra("name");


    }


    private void initView() {

    IshowTitle();

    }

  /**
   * Called from the listeners in HotlineActivity_ViewBinding. img_backd123 closes the screen, and
   * layout_query breaks out with no effect.
   */
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.img_backd123:
        finish();
        break;
      case R.id.layout_register:  //预约挂号
          Intent intent=new Intent();
          // The older, complete screen takes "info" as the hotline's base address: the "url" of
          // the item's extrainfo.
          intent.putExtra("info",(String) new com.google.gson.Gson().fromJson(infoUrl, java.util.Map.class).get("url"));
          intent.setClass(HotlineActivity.this, com.zallatix.activity.CheckInReqActivity.class);
          startActivity(intent);
        break;
      case R.id.layout_query: //便捷查询
        break;
    }
  }

  private void init() {

  }

  private void initWidget() {

  }
}
