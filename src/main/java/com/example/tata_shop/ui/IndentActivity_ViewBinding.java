/*
 * Connects the annotated fields and click handler of IndentActivity to the views of its layout,
 * and releases them again. The constructors look up each required view by id in the source view
 * (by default the activity's decor view) and assign it to the matching field. They also attach
 * debounced listeners to ll_back and ivTop that call target.onClick. unbind must follow a bind and
 * may run only once.
 */
package com.example.tata_shop.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tata_shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class IndentActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind finds it null and throws.
   */
  private IndentActivity target;

  /**
   * Click views are kept so unbind can remove their listeners after the fields are nulled.
   */
  private View llBackClickView;

  private View ivTopClickView;

  @UiThread
  public IndentActivity_ViewBinding(IndentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndentActivity_ViewBinding(final IndentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackClickView = view;
    // The click is forwarded with its view, so onClick can switch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivTop, "field 'ivTop' and method 'onClick'");
    target.ivTop = Utils.castView(view, R.id.ivTop, "field 'ivTop'", ImageView.class);
    ivTopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndentActivity target = this.target;
    // Rejects a second call, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.rlTop = null;
    target.tvTitle = null;
    target.ivTop = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Listeners are removed so the views no longer reference this binding or the activity.
    llBackClickView.setOnClickListener(null);
    llBackClickView = null;
    ivTopClickView.setOnClickListener(null);
    ivTopClickView = null;
  }
}
