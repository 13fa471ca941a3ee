/*
 * Connects a QuanFragment's view fields to the views of an inflated layout, routes clicks on five
 * of those views to the fragment's single click handler, and undoes all of it on unbind. The
 * constructor looks each view up by resource id under the source view and assigns it straight to
 * the target's fields, so those fields must be reachable from this class. The five clickable views
 * are also kept in private fields here, because unbind needs them to detach listeners after the
 * target's fields have been cleared. The binder is single-use: once unbind has run, a second call
 * throws.
 */
package com.zallatix.wmxt.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.view.NestedScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.snow.layout.image.SnImageView;
import com.stx.xhb.xbanner.XBanner;

public class QuanFragment_ViewBinding<T extends QuanFragment> implements Unbinder {
  /**
   * The fragment whose fields were filled; it is set to null at the end of unbind, and that null
   * is what marks the bindings as cleared.
   */
  protected T target;

  /**
   * Keeps the search icon view so unbind can remove its click listener; the other four view fields
   * below play the same role for their own clickable views.
   */
  private View view2131231851;

  private View view2131230928;

  private View view2131231266;

  private View view2131230975;

  private View view2131231216;

  /**
   * Both arguments must be non-null, and source must contain every id looked up here.
   * ButterKnife's required lookups throw an IllegalStateException naming the field when an id is
   * absent or a view has the wrong type, so a layout change that removes or retypes one of these
   * views fails at bind time.
   */
  public QuanFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched as a plain View first, so one reference can be cast into the
    // field, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.search_iv, "field 'searchIv' and method 'onViewClicked'");
    target.searchIv = Utils.castView(view, R.id.search_iv, "field 'searchIv'", ImageView.class);
    view2131231851 = view;
    // The debouncing listener drops further clicks that arrive before the current one has been
    // handled, so a quick double tap calls onViewClicked once. The handler receives the clicked
    // view and must tell the five sources apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchTextEt = Utils.findRequiredViewAsType(source, R.id.search_text_et, "field 'searchTextEt'", EditText.class);
    target.screen = Utils.findRequiredViewAsType(source, R.id.screen, "field 'screen'", LinearLayout.class);
    target.topAd = Utils.findRequiredViewAsType(source, R.id.top_ad, "field 'topAd'", XBanner.class);
    target.imageviewTopuserhead = Utils.findRequiredViewAsType(source, R.id.imageview_topuserhead, "field 'imageviewTopuserhead'", SnImageView.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", FrameLayout.class);
    target.layoutAll = Utils.findRequiredViewAsType(source, R.id.layout_all, "field 'layoutAll'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.commentEt = Utils.findRequiredViewAsType(source, R.id.comment_et, "field 'commentEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.comment_send_iv, "field 'commentSendIv' and method 'onViewClicked'");
    target.commentSendIv = Utils.castView(view, R.id.comment_send_iv, "field 'commentSendIv'", TextView.class);
    view2131230928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'commentLayout'", LinearLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    target.flLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'flLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    view2131231266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textEmpty = Utils.findRequiredViewAsType(source, R.id.text_empty, "field 'textEmpty'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.iv_renzhen = Utils.findRequiredViewAsType(source, R.id.iv_renzhen, "field 'iv_renzhen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.delete_iv, "field 'delete_iv' and method 'onViewClicked'");
    target.delete_iv = Utils.castView(view, R.id.delete_iv, "field 'delete_iv'", ImageView.class);
    view2131230975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // The back image with id img_back is stored in the field named imageView.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imageView' and method 'onViewClicked'");
    target.imageView = Utils.castView(view, R.id.img_back, "field 'imageView'", ImageView.class);
    view2131231216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlQuan = Utils.findRequiredViewAsType(source, R.id.rl_quan, "field 'rlQuan'", RelativeLayout.class);
    target.llNews = Utils.findRequiredViewAsType(source, R.id.ll_news, "field 'llNews'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied into a local so the null check and the field clearing use one reference.
    T target = this.target;
    // A second call to unbind lands here because target was set to null at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchIv = null;
    target.searchTextEt = null;
    target.screen = null;
    target.topAd = null;
    target.imageviewTopuserhead = null;
    target.headLayout = null;
    target.layoutAll = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.commentEt = null;
    target.commentSendIv = null;
    target.commentLayout = null;
    target.scroll = null;
    target.flLayout = null;
    target.ivAdd = null;
    target.textEmpty = null;
    target.llEmpty = null;
    target.iv_renzhen = null;
    target.delete_iv = null;
    target.webView = null;
    target.imageView = null;
    target.rlQuan = null;
    target.llNews = null;

    // Listeners are removed through the kept views, because the target's fields were nulled just
    // above; dropping each listener also drops its anonymous class's reference to the fragment.
    view2131231851.setOnClickListener(null);
    view2131231851 = null;
    view2131230928.setOnClickListener(null);
    view2131230928 = null;
    view2131231266.setOnClickListener(null);
    view2131231266 = null;
    view2131230975.setOnClickListener(null);
    view2131230975 = null;
    view2131231216.setOnClickListener(null);
    view2131231216 = null;

    // Cleared last, so the guard above only trips after every field and listener has been
    // released.
    this.target = null;
  }
}
