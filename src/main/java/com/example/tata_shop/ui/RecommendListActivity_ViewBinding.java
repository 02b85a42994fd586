/*
 * Binds RecommendListActivity's annotated view fields from its layout and sends clicks on ll_back,
 * tv_title and tv_right to the activity's onClick. Each view is found by id, cast to its field's
 * type and stored on the target. The three clickable views are also kept here, so unbind can
 * detach their listeners after nulling the target's fields. unbind clears everything once and
 * throws if called again on the same instance.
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

public class RecommendListActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value here marks the bindings as already cleared.
   */
  private RecommendListActivity target;

  /**
   * Kept for unbind, which removes the listener after the target's field is nulled.
   */
  private View llBackView;

  /**
   * tv_title is both stored as a field and given a click listener, so it is kept like the other
   * clickable views.
   */
  private View titleView;

  private View rightView;

  public RecommendListActivity_ViewBinding(RecommendListActivity target) {
    // With no explicit root, lookups start at the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RecommendListActivity_ViewBinding(final RecommendListActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming the field, if the id is not in the layout or the view
    // has another type.
    target.ivLoginBack = Utils.findRequiredViewAsType(source, R.id.iv_login_back, "field 'ivLoginBack'", ImageView.class);
    target.tvLoginBack = Utils.findRequiredViewAsType(source, R.id.tv_login_back, "field 'tvLoginBack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener ignores a repeat click that comes before the main thread has handled
    // the previous one. It then hands the view to onClick, which picks the action by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvZhanghu = Utils.findRequiredViewAsType(source, R.id.tv_zhanghu, "field 'tvZhanghu'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTodayPerson = Utils.findRequiredViewAsType(source, R.id.tvTodayPerson, "field 'tvTodayPerson'", TextView.class);
    target.tvMonthPerson = Utils.findRequiredViewAsType(source, R.id.tvMonthPerson, "field 'tvMonthPerson'", TextView.class);
    target.tvTotalPerson = Utils.findRequiredViewAsType(source, R.id.tvTotalPerson, "field 'tvTotalPerson'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendListActivity target = this.target;
    // A second unbind ends here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the target's references to the layout's views.
    target.ivLoginBack = null;
    target.tvLoginBack = null;
    target.llBack = null;
    target.tvTitle = null;
    target.tvZhanghu = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvRight = null;
    target.tvTodayPerson = null;
    target.tvMonthPerson = null;
    target.tvTotalPerson = null;

    // The listeners are removed through the kept views, because the target's fields are already
    // null by this point.
    llBackView.setOnClickListener(null);
    llBackView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
