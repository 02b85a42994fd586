/*
 * Connects SettingActivity's annotated view fields to views found under a root view and sends taps
 * on the back area and the exit button to the activity's onClick, which tells them apart by view
 * id. The one-argument constructor uses the window's decor view as that root. Each lookup is
 * required, so a missing id or a view of the wrong type fails while the object is being built.
 * unbind clears the fields and both listeners, and calling it a second time throws
 * IllegalStateException.
 */
package com.example.tata_shop.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tata_shop.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Kept apart from the activity's field so unbind can still remove the listener after that field
   * is set to null.
   */
  private View llBackView;

  /**
   * Same role as llBackView, for the exit button.
   */
  private View btExitView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.ivLoginBack = Utils.findRequiredViewAsType(source, R.id.iv_login_back, "field 'ivLoginBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener ignores taps that come in quick succession before it passes one on
    // to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The switch is only looked up here; its change listener is set in
    // SettingActivity.initListener.
    target.switch_button = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switch_button'", Switch.class);
    view = Utils.findRequiredView(source, R.id.btExit, "field 'btExit' and method 'onClick'");
    target.btExit = Utils.castView(view, R.id.btExit, "field 'btExit'", Button.class);
    btExitView = view;
    // Both buttons share the activity's single onClick, which picks the action from the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Guards against a second unbind; target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLoginBack = null;
    target.llBack = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.switch_button = null;
    target.btExit = null;

    // Both listeners are removed so neither one keeps a reference to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    btExitView.setOnClickListener(null);
    btExitView = null;
  }
}
