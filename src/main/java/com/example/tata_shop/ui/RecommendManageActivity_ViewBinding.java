/*
 * Connects RecommendManageActivity's annotated fields to views found under a source view and sends
 * clicks on the back and add views to its onClick. Unbind nulls those fields and removes both
 * click listeners. It can run only once; a second call throws IllegalStateException.
 */
package com.example.tata_shop.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tata_shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RecommendManageActivity_ViewBinding implements Unbinder {
  private RecommendManageActivity target;

  private View llBackClickView;
  private View tvAddClickView;

  /**
   * Without an explicit source, views are looked up under the activity window's decor view.
   */
  public RecommendManageActivity_ViewBinding(RecommendManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecommendManageActivity_ViewBinding(final RecommendManageActivity target, View source) {
    this.target = target;

    // A missing view or one of the wrong type throws; the description string names the field in
    // that error.
    target.ivLoginBack = Utils.findRequiredViewAsType(source, R.id.iv_login_back, "field 'ivLoginBack'", ImageView.class);
    target.tvLoginBack = Utils.findRequiredViewAsType(source, R.id.tv_login_back, "field 'tvLoginBack'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackClickView = view;
    // The debouncing listener forwards to target.onClick and ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvZhanghu = Utils.findRequiredViewAsType(source, R.id.tv_zhanghu, "field 'tvZhanghu'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RecommendManageActivity target = this.target;
    // Clearing target first is what makes a second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLoginBack = null;
    target.tvLoginBack = null;
    target.llBack = null;
    target.tvTitle = null;
    target.tvZhanghu = null;
    target.recyclerView = null;
    target.tvAdd = null;
    target.refreshLayout = null;

    // The saved click views let their listeners be removed after the target fields have been
    // nulled.
    llBackClickView.setOnClickListener(null);
    llBackClickView = null;
    tvAddClickView.setOnClickListener(null);
    tvAddClickView = null;
  }
}
