/*
 * Wires QrcodeFragment to its layout: six views are stored in the fragment's fields, and eight
 * views get a click listener that forwards the clicked view to target.onViewClicked. The click
 * views are also kept here, so unbind can remove each listener after clearing the fields and
 * before dropping the target.
 */
package com.zallatix.wmxt.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.zallatix.wmxt.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds QrcodeFragment's views and click handlers. Every view is required, so a missing id or a
 * wrong widget type throws in this constructor, naming the field.
 */
public class QrcodeFragment_ViewBinding<T extends QrcodeFragment> implements Unbinder {
  protected T target;

  /**
   * Each of these eight fields holds a view that the constructor gives a listener; they exist only
   * so unbind can reach those views again.
   */
  private View refreshTvClickView;

  private View qrcodeIvClickView;

  private View tvBusBalanceClickView;

  private View chengcheProtocalTvClickView;

  private View tvScanningRecordClickView;

  private View rlChencheClickView;

  private View rlLostFoundClickView;

  private View tvContactUsClickView;

  public QrcodeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view reports every binding
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.refresh_tv, "field 'refresh_tv' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before assigning it.
    target.refresh_tv = Utils.castView(view, R.id.refresh_tv, "field 'refresh_tv'", TextView.class);
    refreshTvClickView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's reset has
    // run on the main thread, so taps that land before that reset call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter captured here, so the listener keeps a
        // reference to the fragment until unbind removes the listener.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qrcode_iv, "field 'qrcode_iv' and method 'onViewClicked'");
    target.qrcode_iv = Utils.castView(view, R.id.qrcode_iv, "field 'qrcode_iv'", ImageView.class);
    qrcodeIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bus_balance, "field 'tv_bus_balance' and method 'onViewClicked'");
    target.tv_bus_balance = Utils.castView(view, R.id.tv_bus_balance, "field 'tv_bus_balance'", TextView.class);
    tvBusBalanceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_number is stored but gets no listener.
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chengche_protocal_tv, "field 'chengche_protocal_tv' and method 'onViewClicked'");
    target.chengche_protocal_tv = Utils.castView(view, R.id.chengche_protocal_tv, "field 'chengche_protocal_tv'", TextView.class);
    chengcheProtocalTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_yulan is likewise stored with no listener.
    target.rl_yulan = Utils.findRequiredViewAsType(source, R.id.rl_yulan, "field 'rl_yulan'", RelativeLayout.class);
    // From here on, the four views are only clickable. No fragment field is set for them, so only
    // the ClickView fields of this class refer to them.
    view = Utils.findRequiredView(source, R.id.tv_scanning_record, "method 'onViewClicked'");
    tvScanningRecordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chenche, "method 'onViewClicked'");
    rlChencheClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_lost_found, "method 'onViewClicked'");
    rlLostFoundClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_us, "method 'onViewClicked'");
    tvContactUsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refresh_tv = null;
    target.qrcode_iv = null;
    target.tv_bus_balance = null;
    target.tv_number = null;
    target.chengche_protocal_tv = null;
    target.rl_yulan = null;

    // Removing the listeners matters because each one captures target; without this the views
    // would keep the fragment reachable after unbind.
    refreshTvClickView.setOnClickListener(null);
    refreshTvClickView = null;
    qrcodeIvClickView.setOnClickListener(null);
    qrcodeIvClickView = null;
    tvBusBalanceClickView.setOnClickListener(null);
    tvBusBalanceClickView = null;
    chengcheProtocalTvClickView.setOnClickListener(null);
    chengcheProtocalTvClickView = null;
    tvScanningRecordClickView.setOnClickListener(null);
    tvScanningRecordClickView = null;
    rlChencheClickView.setOnClickListener(null);
    rlChencheClickView = null;
    rlLostFoundClickView.setOnClickListener(null);
    rlLostFoundClickView = null;
    tvContactUsClickView.setOnClickListener(null);
    tvContactUsClickView = null;

    this.target = null;
  }
}
