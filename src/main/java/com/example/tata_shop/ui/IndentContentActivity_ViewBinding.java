/*
 * Looks up every view that IndentContentActivity uses by id, assigns each to the matching field,
 * and sends clicks on ll_back and tvCall to the activity's single onClick with the clicked view.
 * unbind clears all fourteen fields and both listeners and may run only once.
 */
package com.example.tata_shop.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tata_shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class IndentContentActivity_ViewBinding implements Unbinder {
  private IndentContentActivity target;

  private View llBackView;
  private View tvCallView;

  public IndentContentActivity_ViewBinding(IndentContentActivity target) {
    // The one-argument form roots the lookups at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lets a caller bind against any root view that contains these ids.
   */
  public IndentContentActivity_ViewBinding(final IndentContentActivity target, View source) {
    this.target = target;

    View view;
    // Throws if ll_back is absent, naming the field and method in the message, so a layout missing
    // an id fails at bind time.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The local view is reused for the second clickable view, and its reference is saved in
    // tvCallView before the next lookup.
    view = Utils.findRequiredView(source, R.id.tvCall, "field 'tvCall' and method 'onClick'");
    target.tvCall = Utils.castView(view, R.id.tvCall, "field 'tvCall'", TextView.class);
    tvCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fails if the view under refreshLayout is not a SmartRefreshLayout, just as the text fields
    // fail if their views are not TextViews.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tvUseTime, "field 'tvUseTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tvIdCard, "field 'tvIdCard'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tvOrderNum, "field 'tvOrderNum'", TextView.class);
  }

  @Override
  public void unbind() {
    IndentContentActivity target = this.target;
    // Guards against double unbinding; target is cleared before the fields so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.tvCall = null;
    target.refreshLayout = null;
    target.tvState = null;
    target.tvUseTime = null;
    target.tvName = null;
    target.tvIdCard = null;
    target.tvPhone = null;
    target.tvPay = null;
    target.tvType = null;
    target.tvNum = null;
    target.tvTime = null;
    target.tvOrderNum = null;

    // Both listeners are detached, so neither view keeps a callback that reaches the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvCallView.setOnClickListener(null);
    tvCallView = null;
  }
}
