/*
 * Connects the seven buttons of the account page to MineFragment.onClick through debounced
 * listeners and disconnects them on unbind. No fragment fields are filled, so the views kept here
 * are the only references this binding holds. unbind is allowed once and removes each listener.
 */
package com.fenlevik.bjsudabuy.view.seller.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlevik.bjsudabuy.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * One field per clickable view, used only to detach its listener in unbind.
   */
  private View mine1View;
  private View mine2View;
  private View mine3View;
  private View mine4View;
  private View mine5View;
  private View btGetCashView;
  private View btExitView;

  /**
   * Runs on the UI thread. The lookups throw if source lacks any of the seven ids, naming the
   * method in the message.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mine1, "method 'onClick'");
    mine1View = view;
    // Each listener captures the fragment and calls its shared onClick, which switches on the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine2, "method 'onClick'");
    mine2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine3, "method 'onClick'");
    mine3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine4, "method 'onClick'");
    mine4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine5, "method 'onClick'");
    mine5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_get_cash, "method 'onClick'");
    btGetCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_exit, "method 'onClick'");
    btExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first makes a second unbind throw. There are no fragment fields to clear
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener drops that view's reference to the fragment; a view left out here
    // would keep the fragment reachable from the view hierarchy.
    mine1View.setOnClickListener(null);
    mine1View = null;
    mine2View.setOnClickListener(null);
    mine2View = null;
    mine3View.setOnClickListener(null);
    mine3View = null;
    mine4View.setOnClickListener(null);
    mine4View = null;
    mine5View.setOnClickListener(null);
    mine5View = null;
    btGetCashView.setOnClickListener(null);
    btGetCashView = null;
    btExitView.setOnClickListener(null);
    btExitView = null;
  }
}
