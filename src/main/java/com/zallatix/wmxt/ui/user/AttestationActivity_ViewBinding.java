/*
 * Binds the views of an attestation form layout into the fields of an AttestationActivity and
 * sends clicks from seven of them to its single onViewClicked method. The constructor looks up
 * every view in source by id and assigns each one to the matching target field. It also keeps a
 * private reference to each clickable view. unbind reverses all of this: it nulls every target
 * field, detaches the seven click listeners and drops the target, so it must run after the
 * constructor and only once.
 */
package com.zallatix.wmxt.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.utils.SelectImageLayout;

/**
 * The type parameter lets any subclass of AttestationActivity be bound by this same class, because
 * every field access goes through target.
 */
public class AttestationActivity_ViewBinding<T extends AttestationActivity> implements Unbinder {
  /**
   * Held until unbind runs. A null value marks the bindings as already cleared, and unbind checks
   * this before doing anything else.
   */
  protected T target;

  /**
   * Each of these seven fields keeps one view that received a click listener. They are read only
   * by unbind, which uses them to remove those listeners.
   */
  private View view2131230795;

  private View view2131230790;

  private View view2131230792;

  private View view2131230788;

  private View view2131230786;

  private View view2131230782;

  private View view2131231018;

  /**
   * Every lookup runs eagerly. ButterKnife's required-view helpers throw IllegalStateException
   * when an id is absent from source or the view has the wrong type, and they name the field using
   * the quoted text. A layout that lacks any of these ids therefore fails here rather than on
   * first use. target is final because the anonymous listeners capture it.
   */
  public AttestationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: the view is found once with
    // findRequiredView, cast into its field, stored in its holder and given a listener.
    View view;
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    target.edTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'edTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ed_dj_state, "field 'edDjState' and method 'onViewClicked'");
    target.edDjState = Utils.castView(view, R.id.ed_dj_state, "field 'edDjState'", TextView.class);
    view2131230795 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the main thread has run
    // the re-enable posted after the previous click. A fast double tap therefore reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views share this one handler, so target.onViewClicked has to tell them
        // apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view2131230790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qy_type, "field 'tvQyType' and method 'onViewClicked'");
    target.tvQyType = Utils.castView(view, R.id.tv_qy_type, "field 'tvQyType'", TextView.class);
    view2131230792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    view2131230788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edMoeny = Utils.findRequiredViewAsType(source, R.id.ed_moeny, "field 'edMoeny'", EditText.class);
    target.edJiguan = Utils.findRequiredViewAsType(source, R.id.ed_jiguan, "field 'edJiguan'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_fenlei, "field 'tvFenlei' and method 'onViewClicked'");
    target.tvFenlei = Utils.castView(view, R.id.tv_fenlei, "field 'tvFenlei'", TextView.class);
    view2131230786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edFanwei = Utils.findRequiredViewAsType(source, R.id.ed_fanwei, "field 'edFanwei'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131231018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling use findRequiredViewAsType, which does the lookup and the cast
    // in one step.
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.edQiyeLabel = Utils.findRequiredViewAsType(source, R.id.ed_qiye_label, "field 'edQiyeLabel'", EditText.class);
    target.edQiyeKaihu = Utils.findRequiredViewAsType(source, R.id.ed_qiye_kaihu, "field 'edQiyeKaihu'", EditText.class);
    target.edQiyeUser = Utils.findRequiredViewAsType(source, R.id.ed_qiye_user, "field 'edQiyeUser'", EditText.class);
    target.edWangzhi = Utils.findRequiredViewAsType(source, R.id.ed_wangzhi, "field 'edWangzhi'", EditText.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edNumber = Utils.findRequiredViewAsType(source, R.id.ed_number, "field 'edNumber'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edZhiwu = Utils.findRequiredViewAsType(source, R.id.ed_zhiwu, "field 'edZhiwu'", EditText.class);
    target.edMailbox = Utils.findRequiredViewAsType(source, R.id.ed_mailbox, "field 'edMailbox'", EditText.class);
    // The lookup fails if the layout declares a class other than SelectImageLayout at this id.
    target.ivLayout1 = Utils.findRequiredViewAsType(source, R.id.iv_layout_1, "field 'ivLayout1'", SelectImageLayout.class);
    target.ivLayout2 = Utils.findRequiredViewAsType(source, R.id.iv_layout_2, "field 'ivLayout2'", SelectImageLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131230782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    target.edLxrName = Utils.findRequiredViewAsType(source, R.id.ed_lxr_name, "field 'edLxrName'", EditText.class);
    target.edLxrPhone = Utils.findRequiredViewAsType(source, R.id.ed_lxr_phone, "field 'edLxrPhone'", EditText.class);
    target.tvZcAddress = Utils.findRequiredViewAsType(source, R.id.tv_zc_address, "field 'tvZcAddress'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields means the activity no longer holds these views after unbind.
    target.edCode = null;
    target.edTitle = null;
    target.edDjState = null;
    target.tvAddress = null;
    target.tvQyType = null;
    target.tvDate = null;
    target.edMoeny = null;
    target.edJiguan = null;
    target.tvFenlei = null;
    target.edFanwei = null;
    target.tvNext = null;
    target.llOne = null;
    target.edQiyeLabel = null;
    target.edQiyeKaihu = null;
    target.edQiyeUser = null;
    target.edWangzhi = null;
    target.edName = null;
    target.edNumber = null;
    target.edPhone = null;
    target.edZhiwu = null;
    target.edMailbox = null;
    target.ivLayout1 = null;
    target.ivLayout2 = null;
    target.tvSubmit = null;
    target.llTwo = null;
    target.edLxrName = null;
    target.edLxrPhone = null;
    target.tvZcAddress = null;
    target.scrollView = null;

    // Clearing each listener breaks the reference from the view to its anonymous listener, which
    // captures target.
    view2131230795.setOnClickListener(null);
    view2131230795 = null;
    view2131230790.setOnClickListener(null);
    view2131230790 = null;
    view2131230792.setOnClickListener(null);
    view2131230792 = null;
    view2131230788.setOnClickListener(null);
    view2131230788 = null;
    view2131230786.setOnClickListener(null);
    view2131230786 = null;
    view2131231018.setOnClickListener(null);
    view2131231018 = null;
    view2131230782.setOnClickListener(null);
    view2131230782 = null;

    this.target = null;
  }
}
