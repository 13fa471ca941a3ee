/*
 * Lists hypertension follow-up records for the id card number passed in the Intent. onCreate first
 * builds the Dagger component, with the inner MyHttps as the contract view, so that presenter is
 * set. It then reads idCard, and only afterwards asks the presenter to load, since the request
 * needs that value. Results come back through MyHttps, which closes the loading dialog, shows
 * either the empty layout or the list, and installs the adapter.
 */
package com.zallatix.wmxt.ui.user;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerHypertensionComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.HypertensionModule;
import com.zallatix.wmxt.business.mvp.contract.HypertensionContract;
import com.zallatix.wmxt.business.mvp.present.HypertensionPresenter;
import com.zallatix.wmxt.model.jkda.UpHypertensionFollowUpVisitBean;
import com.zallatix.wmxt.ui.adapter.HypertensionAdapter;
import com.zallatix.wmxt.utils.MyUtils;

import java.util.List;

import javax.inject.Inject;

public class HypertensionActivity extends BaseActivity {

  @Inject
  HypertensionPresenter presenter;
  LinearLayout ll_empty;
  RecyclerView rv_msg;
  String idCard;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentLayout(R.layout.activity_hypertension);
    ButterKnife.bind(this);
    init();
    initView();
    initData();
    intPresenter();
  }

  /**
   * The loading dialog stays up until MyHttps gets a success or failure callback; both of these
   * dismiss it.
   */
  private void intPresenter() {
    showDialog("加载中...");
    presenter.tohypertensionFollowUpVisit(this, idCard);
  }

  private void initData() {
    idCard=getIntent().getStringExtra("idCard");

  }

  private void initView() {
    setTopTitle("高血压随访查询");
    getbtn_left().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }

  private void init() {
    NetComponent component = BaseApplication.get(this).getNetComponent();
    DaggerHypertensionComponent.builder()
        .netComponent(component)
        .hypertensionModule(new HypertensionModule(new MyHttps()))
        .build()
        .inject(this);
  }

  /**
   * An inner class, so its callbacks can reach the activity's views, its dialog and setAdapter
   * directly.
   */
  private class MyHttps implements HypertensionContract.View {

    @Override public void uphypertensionFollowUpVisitSuccess(UpHypertensionFollowUpVisitBean data) {
      dismissDialog();
      // A null result only closes the dialog and leaves both views as they were. A non-null result
      // with an empty list shows ll_empty, hides rv_msg and still installs an adapter over the
      // empty list.
      if (data == null) return;
      if (data.getHypertensionFollowUpVisitVoList().size() > 0) {
        ll_empty.setVisibility(View.GONE);
        rv_msg.setVisibility(View.VISIBLE);
      } else {
        ll_empty.setVisibility(View.VISIBLE);
        rv_msg.setVisibility(View.GONE);
      }

      setAdapter(data.getHypertensionFollowUpVisitVoList());
    }

    @Override public void getFailure(String msg) {
      dismissDialog();
      MyUtils.showCenterToast(HypertensionActivity.this, msg);
    }
  }

  private HypertensionAdapter adapter;

  /**
   * Builds a fresh adapter on every successful response. The one-column GridLayoutManager lays the
   * items out as a single vertical column.
   */
  private void setAdapter(List<UpHypertensionFollowUpVisitBean.HypertensionFollowUpVisitVoListBean> list) {
    adapter = new HypertensionAdapter(HypertensionActivity.this, list);
    rv_msg.setLayoutManager(new GridLayoutManager(this, 1));
    rv_msg.setNestedScrollingEnabled(false);
    rv_msg.setAdapter(adapter);
  }
}
