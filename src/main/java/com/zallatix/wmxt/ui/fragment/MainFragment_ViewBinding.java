/*
 * Binds a MainFragment to the views of its inflated layout and later releases them. The
 * constructor looks up each view by id under the given root, casts it to the declared type and
 * stores it in a field of the fragment. For 21 views it also installs a debouncing click listener
 * that forwards to the fragment's onViewClicked. Those 21 views are kept in this object's own
 * fields so that unbind can detach their listeners, null the fragment's view fields and then drop
 * the fragment. Binding has to happen before the fragment touches any of these fields, and unbind
 * may run only once: a second call throws.
 */
package com.zallatix.wmxt.ui.fragment;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.view.UPMarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

/**
 * Generic in T so the binding also accepts a subclass of MainFragment; the fragment fields it
 * writes must be visible from this package, since they are assigned directly here.
 */
public class MainFragment_ViewBinding<T extends MainFragment> implements Unbinder {
  /**
   * Set in the constructor and non-null until unbind, which nulls it last and checks it first to
   * detect a repeated call.
   */
  protected T target;

  /**
   * This and the following view fields each hold one view that was given a click listener, so
   * unbind can remove that listener; the constructor sets each one and unbind nulls each one.
   */
  private View view2131231151;

  private View view2131231154;

  private View view2131231157;

  private View view2131231884;

  private View view2131231887;

  private View view2131232571;

  private View view2131232568;

  private View view2131232565;

  private View view2131232562;

  private View view2131231548;

  private View view2131231999;

  /**
   * From here down the fields hold views that get a listener but have no matching field in the
   * fragment, so this binding holds its only reference to them.
   */
  private View view2131232575;

  private View view2131230997;

  private View view2131231902;

  private View view2131230905;

  private View view2131230814;

  private View view2131231858;

  private View view2131231182;

  private View view2131231998;

  private View view2131232375;

  private View view2131231549;

  /**
   * source is the root searched for every id; a lookup fails if an id is absent under it or the
   * view there has another type, so the layout file and these lookups must be changed together.
   */
  public MainFragment_ViewBinding(final T target, View source) {
    // Stored for unbind; the anonymous listeners below capture the final parameter itself, not
    // this field, so clearing this field alone would not detach them.
    this.target = target;

    // findRequiredViewAsType finds by id and casts in one step; the quoted text only labels the
    // field in the error raised when the view is missing or of the wrong class.
    target.bannerTop = Utils.findRequiredViewAsType(source, R.id.banner_top, "field 'bannerTop'", XBanner.class);
    target.bannerCenter = Utils.findRequiredViewAsType(source, R.id.banner_center, "field 'bannerCenter'", XBanner.class);
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
    target.rvToolbar = Utils.findRequiredViewAsType(source, R.id.rv_toolbar, "field 'rvToolbar'", RecyclerView.class);
    target.tabPager = Utils.findRequiredViewAsType(source, R.id.tab_pager, "field 'tabPager'", ViewPager.class);
    target.middleTabLayout = Utils.findRequiredViewAsType(source, R.id.middle_tab_layout, "field 'middleTabLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.zixunTv = Utils.findRequiredViewAsType(source, R.id.zixun_tv, "field 'zixunTv'", TextView.class);
    target.zixunIv = Utils.findRequiredViewAsType(source, R.id.zixun_iv, "field 'zixunIv'", ImageView.class);
    target.dongtaiTv = Utils.findRequiredViewAsType(source, R.id.dongtai_tv, "field 'dongtaiTv'", TextView.class);
    target.dongtaiIv = Utils.findRequiredViewAsType(source, R.id.dongtai_iv, "field 'dongtaiIv'", ImageView.class);
    target.shenghuoTv = Utils.findRequiredViewAsType(source, R.id.shenghuo_tv, "field 'shenghuoTv'", TextView.class);
    target.shenghuoIv = Utils.findRequiredViewAsType(source, R.id.shenghuo_iv, "field 'shenghuoIv'", ImageView.class);
    target.chaungchengTv = Utils.findRequiredViewAsType(source, R.id.chaungcheng_tv, "field 'chaungchengTv'", TextView.class);
    target.chaungchengIv = Utils.findRequiredViewAsType(source, R.id.chaungcheng_iv, "field 'chaungchengIv'", ImageView.class);
    target.baike_tv = Utils.findRequiredViewAsType(source, R.id.baike_tv, "field 'baike_tv'", TextView.class);
    target.baike_iv = Utils.findRequiredViewAsType(source, R.id.baike_iv, "field 'baike_iv'", ImageView.class);
    target.fuli1Tv = Utils.findRequiredViewAsType(source, R.id.fuli1_tv, "field 'fuli1Tv'", TextView.class);
    target.fuli1Iv = Utils.findRequiredViewAsType(source, R.id.fuli1_iv, "field 'fuli1Iv'", ImageView.class);
    target.fuli2Tv = Utils.findRequiredViewAsType(source, R.id.fuli2_tv, "field 'fuli2Tv'", TextView.class);
    target.fuli2Iv = Utils.findRequiredViewAsType(source, R.id.fuli2_iv, "field 'fuli2Iv'", ImageView.class);
    target.fuli3Tv = Utils.findRequiredViewAsType(source, R.id.fuli3_tv, "field 'fuli3Tv'", TextView.class);
    target.fuli3Iv = Utils.findRequiredViewAsType(source, R.id.fuli3_iv, "field 'fuli3Iv'", ImageView.class);
    // Views that both fill a field and take a click are handled in two steps, find then castView,
    // so the same View object ends up in the fragment field, the stored reference and the
    // listener.
    View view = Utils.findRequiredView(source, R.id.fuli1_layout, "field 'fuli1Layout' and method 'onViewClicked'");
    target.fuli1Layout = Utils.castView(view, R.id.fuli1_layout, "field 'fuli1Layout'", RelativeLayout.class);
    // Kept here only so unbind can later clear this view's listener.
    view2131231151 = view;
    // The debouncing base class drops a click that follows another one too closely, so a quick
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All 21 listeners call this same handler, and the clicked view p0 is the only thing it
        // receives to tell the sources apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fuli2_layout, "field 'fuli2Layout' and method 'onViewClicked'");
    target.fuli2Layout = Utils.castView(view, R.id.fuli2_layout, "field 'fuli2Layout'", RelativeLayout.class);
    view2131231154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fuli3_layout, "field 'fuli3Layout' and method 'onViewClicked'");
    target.fuli3Layout = Utils.castView(view, R.id.fuli3_layout, "field 'fuli3Layout'", RelativeLayout.class);
    view2131231157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The service layouts are LinearLayouts, unlike the fuli layouts, so castView checks a
    // different class; changing the container type in the layout means changing this class
    // argument too.
    view = Utils.findRequiredView(source, R.id.service1_layout, "field 'service1Layout' and method 'onViewClicked'");
    target.service1Layout = Utils.castView(view, R.id.service1_layout, "field 'service1Layout'", LinearLayout.class);
    view2131231884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service2_layout, "field 'service2Layout' and method 'onViewClicked'");
    target.service2Layout = Utils.castView(view, R.id.service2_layout, "field 'service2Layout'", LinearLayout.class);
    view2131231887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookup order has no effect on the result: every lookup searches the same source root and
    // writes its own field.
    target.service1Tv = Utils.findRequiredViewAsType(source, R.id.service1_tv, "field 'service1Tv'", TextView.class);
    target.service1Iv = Utils.findRequiredViewAsType(source, R.id.service1_iv, "field 'service1Iv'", ImageView.class);
    target.service2Tv = Utils.findRequiredViewAsType(source, R.id.service2_tv, "field 'service2Tv'", TextView.class);
    target.service2Iv = Utils.findRequiredViewAsType(source, R.id.service2_iv, "field 'service2Iv'", ImageView.class);
    // The serviceFc layouts get a field but no listener, so they are not tracked for unbinding and
    // only their fragment fields are cleared.
    target.serviceFc1Layout = Utils.findRequiredViewAsType(source, R.id.service_fc1_layout, "field 'serviceFc1Layout'", RelativeLayout.class);
    target.serviceFc1Tv = Utils.findRequiredViewAsType(source, R.id.service_fc1_tv, "field 'serviceFc1Tv'", TextView.class);
    target.serviceFc1Iv = Utils.findRequiredViewAsType(source, R.id.service_fc1_iv, "field 'serviceFc1Iv'", ImageView.class);
    target.serviceFc2Layout = Utils.findRequiredViewAsType(source, R.id.service_fc2_layout, "field 'serviceFc2Layout'", RelativeLayout.class);
    target.serviceFc2Tv = Utils.findRequiredViewAsType(source, R.id.service_fc2_tv, "field 'serviceFc2Tv'", TextView.class);
    target.serviceFc2Iv = Utils.findRequiredViewAsType(source, R.id.service_fc2_iv, "field 'serviceFc2Iv'", ImageView.class);
    target.serviceFc3Layout = Utils.findRequiredViewAsType(source, R.id.service_fc3_layout, "field 'serviceFc3Layout'", RelativeLayout.class);
    target.serviceFc3Tv = Utils.findRequiredViewAsType(source, R.id.service_fc3_tv, "field 'serviceFc3Tv'", TextView.class);
    target.serviceFc3Iv = Utils.findRequiredViewAsType(source, R.id.service_fc3_iv, "field 'serviceFc3Iv'", ImageView.class);
    // A second ViewPager besides tabPager; it is a plain lookup with no listener.
    target.tab_pager_recycle = Utils.findRequiredViewAsType(source, R.id.tab_pager_recycle, "field 'tab_pager_recycle'", ViewPager.class);
    // The zhuanqu blocks are bound from 4 down to 1; in each, the layout takes the listener while
    // its text and image views only fill fields.
    view = Utils.findRequiredView(source, R.id.zhuanqu4_layout, "field 'zhuanqu4Layout' and method 'onViewClicked'");
    target.zhuanqu4Layout = Utils.castView(view, R.id.zhuanqu4_layout, "field 'zhuanqu4Layout'", RelativeLayout.class);
    view2131232571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zhuanqu4Tv = Utils.findRequiredViewAsType(source, R.id.zhuanqu4_tv, "field 'zhuanqu4Tv'", TextView.class);
    target.zhuanqu4Iv = Utils.findRequiredViewAsType(source, R.id.zhuanqu4_iv, "field 'zhuanqu4Iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.zhuanqu3_layout, "field 'zhuanqu3Layout' and method 'onViewClicked'");
    target.zhuanqu3Layout = Utils.castView(view, R.id.zhuanqu3_layout, "field 'zhuanqu3Layout'", RelativeLayout.class);
    view2131232568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zhuanqu3Tv = Utils.findRequiredViewAsType(source, R.id.zhuanqu3_tv, "field 'zhuanqu3Tv'", TextView.class);
    target.zhuanqu3Iv = Utils.findRequiredViewAsType(source, R.id.zhuanqu3_iv, "field 'zhuanqu3Iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.zhuanqu2_layout, "field 'zhuanqu2Layout' and method 'onViewClicked'");
    target.zhuanqu2Layout = Utils.castView(view, R.id.zhuanqu2_layout, "field 'zhuanqu2Layout'", RelativeLayout.class);
    view2131232565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zhuanqu2Tv = Utils.findRequiredViewAsType(source, R.id.zhuanqu2_tv, "field 'zhuanqu2Tv'", TextView.class);
    target.zhuanqu2Iv = Utils.findRequiredViewAsType(source, R.id.zhuanqu2_iv, "field 'zhuanqu2Iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.zhuanqu1_layout, "field 'zhuanqu1Layout' and method 'onViewClicked'");
    target.zhuanqu1Layout = Utils.castView(view, R.id.zhuanqu1_layout, "field 'zhuanqu1Layout'", RelativeLayout.class);
    view2131232562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zhuanqu1Tv = Utils.findRequiredViewAsType(source, R.id.zhuanqu1_tv, "field 'zhuanqu1Tv'", TextView.class);
    target.zhuanqu1Iv = Utils.findRequiredViewAsType(source, R.id.zhuanqu1_iv, "field 'zhuanqu1Iv'", ImageView.class);
    target.weather_tv = Utils.findRequiredViewAsType(source, R.id.weather_tv, "field 'weather_tv'", TextView.class);
    target.temperature_tv = Utils.findRequiredViewAsType(source, R.id.temperature_tv, "field 'temperature_tv'", TextView.class);
    target.tv_weather_top = Utils.findRequiredViewAsType(source, R.id.tv_weather_top, "field 'tv_weather_top'", TextView.class);
    target.tv_temperature_top = Utils.findRequiredViewAsType(source, R.id.tv_temperature_top, "field 'tv_temperature_top'", TextView.class);
    // more_layout is a LinearLayout that both fills a field and forwards clicks; its top-bar
    // counterpart more_layout_top is bound further down with a listener only.
    view = Utils.findRequiredView(source, R.id.more_layout, "field 'more_layout' and method 'onViewClicked'");
    target.more_layout = Utils.castView(view, R.id.more_layout, "field 'more_layout'", LinearLayout.class);
    view2131231548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewFlipper is typed as UPMarqueeView, so the view declared at this id must be that class or
    // a subclass, or the cast fails at bind time.
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", UPMarqueeView.class);
    target.rv_recycle = Utils.findRequiredViewAsType(source, R.id.rv_recycle, "field 'rv_recycle'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    // tianqi_top is the last view that both fills a fragment field and gets a listener.
    view = Utils.findRequiredView(source, R.id.tianqi_top, "field 'tianqi_top' and method 'onViewClicked'");
    target.tianqi_top = Utils.castView(view, R.id.tianqi_top, "field 'tianqi_top'", LinearLayout.class);
    view2131231999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlHot and llTheme are plain lookups; nothing here attaches listeners or other state to them.
    target.rlHot = Utils.findRequiredViewAsType(source, R.id.rl_hot, "field 'rlHot'", RelativeLayout.class);
    target.llTheme = Utils.findRequiredViewAsType(source, R.id.ll_theme, "field 'llTheme'", LinearLayout.class);
    // From here on the description names only the method: these views get a listener but no
    // fragment field, so the stored reference below is the only handle unbind has to detach them.
    view = Utils.findRequiredView(source, R.id.zixun_layout, "method 'onViewClicked'");
    view2131232575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as zixun_layout: the view is found, stored for unbind and given the shared
    // handler, with no cast because no typed field needs it.
    view = Utils.findRequiredView(source, R.id.dongtai_layout, "method 'onViewClicked'");
    view2131230997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shenghuo_layout, "method 'onViewClicked'");
    view2131231902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chaungcheng_layout, "method 'onViewClicked'");
    view2131230905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baike_layout, "method 'onViewClicked'");
    view2131230814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // search_tv and the later tv_search_top both reach the same handler, so any difference in
    // behaviour between them has to come from onViewClicked checking the clicked view.
    view = Utils.findRequiredView(source, R.id.search_tv, "method 'onViewClicked'");
    view2131231858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hotpoint_more, "method 'onViewClicked'");
    view2131231182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tianqi_layout is separate from tianqi_top above; both forward to onViewClicked, but only
    // tianqi_top is also exposed as a fragment field.
    view = Utils.findRequiredView(source, R.id.tianqi_layout, "method 'onViewClicked'");
    view2131231998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_top, "method 'onViewClicked'");
    view2131232375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last listener; once the constructor returns, all 21 stored view fields are non-null, which
    // unbind relies on when it calls setOnClickListener on each of them.
    view = Utils.findRequiredView(source, R.id.more_layout_top, "method 'onViewClicked'");
    view2131231549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears in three stages: the fragment's view fields, then the click listeners, then the
   * fragment reference.
   */
  @Override
  public void unbind() {
    // Read into a local so the fields can be cleared through it while this.target stays set until
    // the very end.
    T target = this.target;
    // A second call finds target already null and throws here, before touching any view field, so
    // nothing is cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these leaves the fragment holding no view of the layout through its bound fields;
    // any of them used after unbind will be null.
    target.bannerTop = null;
    target.bannerCenter = null;
    target.rvNews = null;
    target.rvToolbar = null;
    target.tabPager = null;
    target.middleTabLayout = null;
    target.refreshLayout = null;
    target.zixunTv = null;
    target.zixunIv = null;
    target.dongtaiTv = null;
    target.dongtaiIv = null;
    target.shenghuoTv = null;
    target.shenghuoIv = null;
    target.chaungchengTv = null;
    target.chaungchengIv = null;
    target.baike_tv = null;
    target.baike_iv = null;
    target.fuli1Tv = null;
    target.fuli1Iv = null;
    target.fuli2Tv = null;
    target.fuli2Iv = null;
    target.fuli3Tv = null;
    target.fuli3Iv = null;
    target.fuli1Layout = null;
    target.fuli2Layout = null;
    target.fuli3Layout = null;
    target.service1Layout = null;
    target.service2Layout = null;
    target.service1Tv = null;
    target.service1Iv = null;
    target.service2Tv = null;
    target.service2Iv = null;
    target.serviceFc1Layout = null;
    target.serviceFc1Tv = null;
    target.serviceFc1Iv = null;
    target.serviceFc2Layout = null;
    target.serviceFc2Tv = null;
    target.serviceFc2Iv = null;
    target.serviceFc3Layout = null;
    target.serviceFc3Tv = null;
    target.serviceFc3Iv = null;
    target.tab_pager_recycle = null;
    target.zhuanqu4Layout = null;
    target.zhuanqu4Tv = null;
    target.zhuanqu4Iv = null;
    target.zhuanqu3Layout = null;
    target.zhuanqu3Tv = null;
    target.zhuanqu3Iv = null;
    target.zhuanqu2Layout = null;
    target.zhuanqu2Tv = null;
    target.zhuanqu2Iv = null;
    target.zhuanqu1Layout = null;
    target.zhuanqu1Tv = null;
    target.zhuanqu1Iv = null;
    target.weather_tv = null;
    target.temperature_tv = null;
    target.tv_weather_top = null;
    target.tv_temperature_top = null;
    target.more_layout = null;
    target.viewFlipper = null;
    target.rv_recycle = null;
    target.mScrollView = null;
    target.rl_top = null;
    target.tianqi_top = null;
    target.rlHot = null;
    target.llTheme = null;

    // Removing each listener matters because every anonymous listener captured the fragment;
    // without this, a view still held elsewhere would keep the fragment reachable and could call
    // onViewClicked after unbinding.
    view2131231151.setOnClickListener(null);
    // Nulled only after its listener is cleared, since the clearing call needs the reference.
    view2131231151 = null;
    view2131231154.setOnClickListener(null);
    view2131231154 = null;
    view2131231157.setOnClickListener(null);
    view2131231157 = null;
    view2131231884.setOnClickListener(null);
    view2131231884 = null;
    view2131231887.setOnClickListener(null);
    view2131231887 = null;
    view2131232571.setOnClickListener(null);
    view2131232571 = null;
    view2131232568.setOnClickListener(null);
    view2131232568 = null;
    view2131232565.setOnClickListener(null);
    view2131232565 = null;
    view2131232562.setOnClickListener(null);
    view2131232562 = null;
    view2131231548.setOnClickListener(null);
    view2131231548 = null;
    view2131231999.setOnClickListener(null);
    view2131231999 = null;
    // The views with no fragment field are released here too; after this the binding keeps no
    // reference to them.
    view2131232575.setOnClickListener(null);
    view2131232575 = null;
    view2131230997.setOnClickListener(null);
    view2131230997 = null;
    view2131231902.setOnClickListener(null);
    view2131231902 = null;
    view2131230905.setOnClickListener(null);
    view2131230905 = null;
    view2131230814.setOnClickListener(null);
    view2131230814 = null;
    view2131231858.setOnClickListener(null);
    view2131231858 = null;
    view2131231182.setOnClickListener(null);
    view2131231182 = null;
    view2131231998.setOnClickListener(null);
    view2131231998 = null;
    view2131232375.setOnClickListener(null);
    view2131232375 = null;
    view2131231549.setOnClickListener(null);
    view2131231549 = null;

    // Cleared last; this is what makes a later unbind call throw at the null check above.
    this.target = null;
  }
}
