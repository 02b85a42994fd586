/*
 * Wires ChangePSWActivity's seven annotated view fields and its onClick handler to the layout, and
 * clears them on unbind. Each required lookup throws if the id is missing or the view has another
 * type. ll_back and tvChange get debouncing listeners that forward to target.onClick. Those two
 * views are also kept in fields here so unbind can detach their listeners.
 */
package com.example.tata_shop.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tata_shop.R;

public class ChangePSWActivity_ViewBinding implements Unbinder {
  private ChangePSWActivity target;

  private View llBackView;
  private View tvChangeView;

  public ChangePSWActivity_ViewBinding(ChangePSWActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content is
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePSWActivity_ViewBinding(final ChangePSWActivity target, View source) {
    this.target = target;

    View view;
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
    // etAccount is bound like the other fields, although change reads only the three password
    // fields.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
    target.etOldPsw = Utils.findRequiredViewAsType(source, R.id.etOldPsw, "field 'etOldPsw'", EditText.class);
    target.etNewPsw = Utils.findRequiredViewAsType(source, R.id.etNewPsw, "field 'etNewPsw'", EditText.class);
    target.etOncePsw = Utils.findRequiredViewAsType(source, R.id.etOncePsw, "field 'etOncePsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvChange, "field 'tvChange' and method 'onClick'");
    target.tvChange = Utils.castView(view, R.id.tvChange, "field 'tvChange'", TextView.class);
    tvChangeView = view;
    // The debouncing listener ignores repeat taps until the main thread has handled this one, so
    // one fast double tap sends one change request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePSWActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails at the guard instead of
    // touching a released activity.
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.etAccount = null;
    target.etOldPsw = null;
    target.etNewPsw = null;
    target.etOncePsw = null;
    target.tvChange = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
  }
}
