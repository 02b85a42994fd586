/*
 * Connects an IndentResultActivity to its layout views. The constructor finds each required view
 * by id, stores it in the activity's fields and sends clicks on the back row to the activity's
 * onClick. unbind() undoes this by clearing those fields and the listener, and it can succeed only
 * once per binding.
 */
package com.example.tata_shop.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tata_shop.R;

public class IndentResultActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value here marks the binding as already released.
   */
  private IndentResultActivity target;

  /**
   * Kept apart from target.llBack so that unbind() can still remove the click listener after the
   * activity's fields are set to null.
   */
  private View llBackView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public IndentResultActivity_ViewBinding(IndentResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IndentResultActivity_ViewBinding(final IndentResultActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id. The message names both the field and the
    // click method that need it.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // Quick repeated taps are filtered before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvTTNum = Utils.findRequiredViewAsType(source, R.id.tvTTNum, "field 'tvTTNum'", TextView.class);
  }

  @Override
  public void unbind() {
    IndentResultActivity target = this.target;
    // A second unbind() fails here instead of touching an activity whose fields are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.tvMsg = null;
    target.tvState = null;
    target.tvType = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvTime = null;
    target.tvTTNum = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
