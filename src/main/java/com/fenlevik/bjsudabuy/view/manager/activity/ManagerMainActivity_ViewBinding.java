/*
 * Connects ManagerMainActivity's order tab field and both tab click handlers to the layout's
 * views, and removes them in unbind. Only rbtOrder becomes an activity field; the home tab is
 * looked up just to attach its listener. Both listeners call onViewClicked, which tells the tabs
 * apart by view id.
 */
package com.fenlevik.bjsudabuy.view.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlevik.bjsudabuy.R;

public class ManagerMainActivity_ViewBinding implements Unbinder {
  private ManagerMainActivity target;

  private View rbtHomeView;
  private View rbtOrderView;

  @UiThread
  public ManagerMainActivity_ViewBinding(ManagerMainActivity target) {
    // Searches from the window's decor view, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerMainActivity_ViewBinding(final ManagerMainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rbt_order, "field 'rbtOrder' and method 'onViewClicked'");
    target.rbtOrder = Utils.castView(view, R.id.rbt_order, "field 'rbtOrder'", RadioButton.class);
    rbtOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The home tab has no field in the activity, so it is only looked up and kept here for unbind.
    view = Utils.findRequiredView(source, R.id.rbt_home, "method 'onViewClicked'");
    rbtHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerMainActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbtOrder = null;

    // Detaching the listeners removes the views' references back to the activity through the
    // anonymous classes.
    rbtOrderView.setOnClickListener(null);
    rbtOrderView = null;
    rbtHomeView.setOnClickListener(null);
    rbtHomeView = null;
  }
}
