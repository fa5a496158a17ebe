/*
 * Binds the order fragment's layout to its fields and sends clicks from six views to the
 * fragment's single onViewClicked handler. The constructor looks up each view by id in source,
 * stores the typed ones into the target's fields, and keeps its own references to the clickable
 * ones. unbind reverses this by clearing the target's fields and detaching each listener, and it
 * may run only once.
 */
package com.fenlevik.bjsudabuy.view.manager.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlevik.bjsudabuy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class ManagerOrderFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; that null is the marker that makes a second unbind throw.
   */
  private ManagerOrderFragment target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener later.
   */
  private View rbtNoGetOrderView;

  private View rbtWaitAssignedView;

  private View rbtDeliveryIngView;

  private View rbtCompletedView;

  private View rbtAfterSalesView;

  private View imgSearchView;

  @UiThread
  public ManagerOrderFragment_ViewBinding(final ManagerOrderFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the quoted text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.rbt_no_get_order, "field 'rbtNoGetOrder' and method 'onViewClicked'");
    // The same view both fills the target field and gets the click listener, so both share one
    // lookup.
    target.rbtNoGetOrder = Utils.castView(view, R.id.rbt_no_get_order, "field 'rbtNoGetOrder'", RadioButton.class);
    rbtNoGetOrderView = view;
    // ButterKnife's debouncing listener drops extra clicks that arrive before the pending one is
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    // These views are bound for clicks only and have no field on the target, so only this class
    // holds them.
    view = Utils.findRequiredView(source, R.id.rbt_wait_assigned, "method 'onViewClicked'");
    rbtWaitAssignedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_delivery_ing, "method 'onViewClicked'");
    rbtDeliveryIngView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_completed, "method 'onViewClicked'");
    rbtCompletedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_after_sales, "method 'onViewClicked'");
    rbtAfterSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "method 'onViewClicked'");
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listener, so unbind only has to null their fields.
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", ListView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field and listener cleanup, so any later unbind call hits
    // the guard above.
    this.target = null;

    target.rbtNoGetOrder = null;
    target.editSearch = null;
    target.lvData = null;
    target.loading = null;
    target.refresh = null;

    // Removing the listener stops a view that outlives the binding from calling back into the
    // fragment.
    rbtNoGetOrderView.setOnClickListener(null);
    rbtNoGetOrderView = null;
    rbtWaitAssignedView.setOnClickListener(null);
    rbtWaitAssignedView = null;
    rbtDeliveryIngView.setOnClickListener(null);
    rbtDeliveryIngView = null;
    rbtCompletedView.setOnClickListener(null);
    rbtCompletedView = null;
    rbtAfterSalesView.setOnClickListener(null);
    rbtAfterSalesView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
  }
}
