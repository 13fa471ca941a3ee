/*
 * Looks up the remote PDF container, the PDF pager and the progress bar in the inflated layout and
 * stores them on PDFDatabaseActivity. There are no click handlers, so unbind only nulls the three
 * fields and the target.
 */
package com.zallatix.wmxt.ui.user;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import com.zallatix.wmxt.R;
import es.voghdev.pdfviewpager.library.PDFViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds PDFDatabaseActivity's views. Every view is required, so a missing id or a
 * wrong widget type throws in this constructor, naming the field.
 */
public class PDFDatabaseActivity_ViewBinding<T extends PDFDatabaseActivity> implements Unbinder {
  protected T target;

  public PDFDatabaseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup uses R.id.remoteView but fills the field remotePdfRoot, and the error message
    // names the field, not the id.
    target.remotePdfRoot = Utils.findRequiredViewAsType(source, R.id.remoteView, "field 'remotePdfRoot'", RelativeLayout.class);
    target.pdfViewPager = Utils.findRequiredViewAsType(source, R.id.pdfViewPager, "field 'pdfViewPager'", PDFViewPager.class);
    target.pbBar = Utils.findRequiredViewAsType(source, R.id.pb_bar, "field 'pbBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.remotePdfRoot = null;
    target.pdfViewPager = null;
    target.pbBar = null;

    this.target = null;
  }
}
