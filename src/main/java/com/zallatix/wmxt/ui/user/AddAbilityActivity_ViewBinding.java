package com.zallatix.wmxt.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.zallatix.wmxt.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds AddAbilityActivity's views. Every view is required, so a missing id or a
 * wrong widget type throws in this constructor, naming the field.
 */
public class AddAbilityActivity_ViewBinding<T extends AddAbilityActivity> implements Unbinder {
  protected T target;

  public AddAbilityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rvAbility = Utils.findRequiredViewAsType(source, R.id.rv_ability, "field 'rvAbility'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvAbility = null;
    target.tvEmpty = null;

    this.target = null;
  }
}
