/*
 * Wires a details screen of read-only labels (health records, name, number, sex, birthday,
 * document type, certificate number, phone) and a QR code image. It also has three tap targets:
 * the determine label, the refresh label and the health-records row. Each tap goes through a
 * debounced listener to onViewClicked. unbind nulls the eleven fields and then detaches the three
 * listeners.
 */
package com.zallatix.wmxt.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.zallatix.wmxt.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds FrequentlydetailsActivity's views and click handlers. Every view is required, so a missing id or a
 * wrong widget type throws in this constructor, naming the field.
 */
public class FrequentlydetailsActivity_ViewBinding<T extends FrequentlydetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Saved click views let unbind reach each listener even after the matching field is nulled; the
   * health-records row has no field at all.
   */
  private View tvDetermineClickView;

  private View tvRefreshClickView;

  private View rlHealthRecordsClickView;

  public FrequentlydetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // tv_determine is fetched as a View and then cast, so a wrong type and a missing id give
    // different errors, both naming the field.
    view = Utils.findRequiredView(source, R.id.tv_determine, "field 'tv_determine' and method 'onViewClicked'");
    target.tv_determine = Utils.castView(view, R.id.tv_determine, "field 'tv_determine'", TextView.class);
    tvDetermineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The eight labels from here down are fetched and type-checked in one call each and take no
    // clicks.
    target.tv_health_records = Utils.findRequiredViewAsType(source, R.id.tv_health_records, "field 'tv_health_records'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.tv_document_type = Utils.findRequiredViewAsType(source, R.id.tv_document_type, "field 'tv_document_type'", TextView.class);
    target.tv_certificate_no = Utils.findRequiredViewAsType(source, R.id.tv_certificate_no, "field 'tv_certificate_no'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // tv_refresh is the second view used both as a field and a click target, bound the same way as
    // tv_determine.
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'tv_refresh' and method 'onViewClicked'");
    target.tv_refresh = Utils.castView(view, R.id.tv_refresh, "field 'tv_refresh'", TextView.class);
    tvRefreshClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // QRCode_iv must be an ImageView in the layout, or binding fails here.
    target.QRCode_iv = Utils.findRequiredViewAsType(source, R.id.QRCode_iv, "field 'QRCode_iv'", ImageView.class);
    // rl_health_records is a different id from tv_health_records: only the row takes taps, and the
    // label is just a field.
    view = Utils.findRequiredView(source, R.id.rl_health_records, "method 'onViewClicked'");
    rlHealthRecordsClickView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_determine = null;
    target.tv_health_records = null;
    target.tv_name = null;
    target.tv_number = null;
    target.tv_sex = null;
    target.tv_birthday = null;
    target.tv_document_type = null;
    target.tv_certificate_no = null;
    target.tv_phone = null;
    target.tv_refresh = null;
    target.QRCode_iv = null;

    // Detaching the listeners lets the views drop their link to the activity.
    tvDetermineClickView.setOnClickListener(null);
    tvDetermineClickView = null;
    tvRefreshClickView.setOnClickListener(null);
    tvRefreshClickView = null;
    rlHealthRecordsClickView.setOnClickListener(null);
    rlHealthRecordsClickView = null;

    this.target = null;
  }
}
