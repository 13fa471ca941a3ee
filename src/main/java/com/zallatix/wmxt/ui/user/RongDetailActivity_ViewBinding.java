/*
 * Looks up twelve views for RongDetailActivity, nine text views and three linear layouts, with no
 * click handlers. Each lookup throws on a missing id or wrong type, so the fields before the
 * failing one stay set. unbind only nulls the twelve fields and the target, and may run once.
 */
package com.zallatix.wmxt.ui.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

/**
 * Binds RongDetailActivity's views. Every view is required, so a missing id or a wrong widget type
 * throws in this constructor, naming the field.
 */
public class RongDetailActivity_ViewBinding<T extends RongDetailActivity> implements Unbinder {
  protected T target;

  public RongDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Field names are camel-case forms of the snake-case ids, for example tvTitle from tv_title;
    // only the field name appears in the error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvDb = Utils.findRequiredViewAsType(source, R.id.tv_db, "field 'tvDb'", TextView.class);
    target.tvYt = Utils.findRequiredViewAsType(source, R.id.tv_yt, "field 'tvYt'", TextView.class);
    target.tvXiangmu = Utils.findRequiredViewAsType(source, R.id.tv_xiangmu, "field 'tvXiangmu'", TextView.class);
    target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
    target.tvLxr = Utils.findRequiredViewAsType(source, R.id.tv_lxr, "field 'tvLxr'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // Three rows also have their wrapping layout bound, pairing llDb with tvDb, llXiangmu with
    // tvXiangmu and llBeizhu with tvBeizhu. This gives the activity a handle on the whole row as
    // well as its text.
    target.llDb = Utils.findRequiredViewAsType(source, R.id.ll_db, "field 'llDb'", LinearLayout.class);
    target.llXiangmu = Utils.findRequiredViewAsType(source, R.id.ll_xiangmu, "field 'llXiangmu'", LinearLayout.class);
    target.llBeizhu = Utils.findRequiredViewAsType(source, R.id.ll_beizhu, "field 'llBeizhu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind this.target is null, so calling unbind again throws instead of
    // clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvMoney = null;
    target.tvDate = null;
    target.tvDb = null;
    target.tvYt = null;
    target.tvXiangmu = null;
    target.tvBeizhu = null;
    target.tvLxr = null;
    target.tvPhone = null;
    target.llDb = null;
    target.llXiangmu = null;
    target.llBeizhu = null;

    this.target = null;
  }
}
