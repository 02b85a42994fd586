/*
 * Connects EWCodeActivity's annotated fields and click handler to its layout. The constructor
 * looks up each view by id, fails if a required one is missing, assigns it to the activity and
 * attaches listeners to the back, save and unbind views that forward to onClick. Those three views
 * are kept so unbind can detach their listeners, and unbind also clears the fields and may be
 * called only once.
 */
package com.example.tata_shop.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tata_shop.R;

public class EWCodeActivity_ViewBinding implements Unbinder {
  private EWCodeActivity target;

  private View llBackView;
  private View btSaveView;
  private View tvRightView;

  public EWCodeActivity_ViewBinding(EWCodeActivity target) {
    // The window's decor view is used as the root in which the ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  public EWCodeActivity_ViewBinding(final EWCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNoNum = Utils.findRequiredViewAsType(source, R.id.tvNoNum, "field 'tvNoNum'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.ivCode, "field 'ivCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btSave, "field 'btSave' and method 'onClick'");
    target.btSave = Utils.castView(view, R.id.btSave, "field 'btSave'", Button.class);
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EWCodeActivity target = this.target;
    // A second call throws because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.tvNoNum = null;
    target.ivCode = null;
    target.btSave = null;
    target.tvRight = null;

    // Detaching the listeners stops these views holding the anonymous listeners that reference the
    // activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    btSaveView.setOnClickListener(null);
    btSaveView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
