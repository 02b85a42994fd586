/*
 * Binds OrderListActivity's five view fields from a root view and wires the back view and the
 * right-hand header view to the activity's onClick. Both click listeners are ButterKnife
 * debouncing listeners that pass on the clicked view, so onClick tells them apart by id. The
 * clicked views are kept in their own fields so that unbind can remove the listeners after it
 * nulls the activity's fields. unbind throws on a second call, because the first call clears the
 * target.
 */
package com.example.tata_shop.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tata_shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View llBackClickView;

  private View tvZhanghuClickView;

  public OrderListActivity_ViewBinding(OrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding, and the error message names both if
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackClickView = view;
    // Rapid repeat taps are filtered before target.onClick is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zhanghu, "field 'tv_zhanghu' and method 'onClick'");
    target.tv_zhanghu = Utils.castView(view, R.id.tv_zhanghu, "field 'tv_zhanghu'", TextView.class);
    tvZhanghuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.tv_zhanghu = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing the listeners means the views no longer hold inner objects that refer to the
    // activity.
    llBackClickView.setOnClickListener(null);
    llBackClickView = null;
    tvZhanghuClickView.setOnClickListener(null);
    tvZhanghuClickView = null;
  }
}
