/*
 * Connects OrderFragment's layout to its bound fields and to its onViewClicked handler. The
 * constructor looks up each required view in source and casts the ones the fragment keeps as
 * fields. It gives each of the eleven clickable views a debouncing listener that forwards to
 * onViewClicked, and keeps those views so unbind can detach the listeners. unbind works once: it
 * clears the target, sets the fragment's fields to null and removes every listener.
 */
package com.fenlevik.bjsudabuy.view.seller.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlevik.bjsudabuy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class OrderFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private OrderFragment target;

  /**
   * Views with click bindings, kept only so unbind can remove their listeners; of these, only
   * llNewOrderCome, rbtNewOrder and typeSele also have fields in the fragment.
   */
  private View llNewOrderComeView;
  private View rbtNewOrderView;
  private View typeSeleView;
  private View rbtAllOrderView;
  private View rbtAdvanceView;
  private View rbtPickSelfView;
  private View rbtIngView;
  private View rbtCompleteView;
  private View rbtRefundView;
  private View imgScanView;
  private View imgSearchView;

  /**
   * Must run on the UI thread; each findRequired call throws if source lacks the id, and the error
   * message names the field or method involved.
   */
  @UiThread
  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    View view;
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", ListView.class);
    target.tvNewOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_new_order_come, "field 'tvNewOrderCount'", TextView.class);
    // Views that are both a field and a click target are found once, then cast for the field and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.ll_new_order_come, "field 'llNewOrderCome' and method 'onViewClicked'");
    target.llNewOrderCome = Utils.castView(view, R.id.ll_new_order_come, "field 'llNewOrderCome'", LinearLayout.class);
    llNewOrderComeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick forwards the view to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rbt_new_order, "field 'rbtNewOrder' and method 'onViewClicked'");
    target.rbtNewOrder = Utils.castView(view, R.id.rbt_new_order, "field 'rbtNewOrder'", RadioButton.class);
    rbtNewOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.type_sele, "field 'typeSele' and method 'onViewClicked'");
    target.typeSele = Utils.castView(view, R.id.type_sele, "field 'typeSele'", TextView.class);
    typeSeleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here on are click targets only, so there is no cast and no field assignment.
    view = Utils.findRequiredView(source, R.id.rbt_all_order, "method 'onViewClicked'");
    rbtAllOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_advance, "method 'onViewClicked'");
    rbtAdvanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_pick_self, "method 'onViewClicked'");
    rbtPickSelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_ing, "method 'onViewClicked'");
    rbtIngView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_complete, "method 'onViewClicked'");
    rbtCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_refund, "method 'onViewClicked'");
    rbtRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_scan, "method 'onViewClicked'");
    imgScanView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    // A second call fails at once instead of working on references that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's bound fields are null, so the fragment must not use them.
    target.lvData = null;
    target.tvNewOrderCount = null;
    target.llNewOrderCome = null;
    target.rootView = null;
    target.rbtNewOrder = null;
    target.loading = null;
    target.refresh = null;
    target.editSearch = null;
    target.typeSele = null;

    // Removing the listeners drops each view's reference to the fragment held through its
    // forwarding listener.
    llNewOrderComeView.setOnClickListener(null);
    llNewOrderComeView = null;
    rbtNewOrderView.setOnClickListener(null);
    rbtNewOrderView = null;
    typeSeleView.setOnClickListener(null);
    typeSeleView = null;
    rbtAllOrderView.setOnClickListener(null);
    rbtAllOrderView = null;
    rbtAdvanceView.setOnClickListener(null);
    rbtAdvanceView = null;
    rbtPickSelfView.setOnClickListener(null);
    rbtPickSelfView = null;
    rbtIngView.setOnClickListener(null);
    rbtIngView = null;
    rbtCompleteView.setOnClickListener(null);
    rbtCompleteView = null;
    rbtRefundView.setOnClickListener(null);
    rbtRefundView = null;
    imgScanView.setOnClickListener(null);
    imgScanView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
  }
}
