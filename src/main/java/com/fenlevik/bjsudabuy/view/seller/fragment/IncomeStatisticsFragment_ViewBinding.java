/*
 * Binds the income statistics fragment's views and routes the day, month and year buttons to its
 * onViewClicked through debounced listeners. The constructor fills five fragment fields and keeps
 * the three button views here. unbind, allowed once, nulls those fields and removes the button
 * listeners.
 */
package com.fenlevik.bjsudabuy.view.seller.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlevik.bjsudabuy.R;
import com.fenlevik.bjsudabuy.view.common.customview.ShowAllListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class IncomeStatisticsFragment_ViewBinding implements Unbinder {
  private IncomeStatisticsFragment target;

  /**
   * Held only so unbind can detach their listeners; the fragment has no fields for the buttons.
   */
  private View rbtByDayView;
  private View rbtByMonthView;
  private View rbtByYearView;

  /**
   * Runs on the UI thread. Each lookup throws if source lacks its id, so the layout must contain
   * all eight ids.
   */
  @UiThread
  public IncomeStatisticsFragment_ViewBinding(final IncomeStatisticsFragment target,
      View source) {
    this.target = target;

    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", RelativeLayout.class);
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", ShowAllListView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_gp, "field 'radioGroup'", RadioGroup.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rbt_by_day, "method 'onViewClicked'");
    rbtByDayView = view;
    // The three buttons share one handler, which tells them apart by view id. The listener
    // captures the fragment until unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_by_month, "method 'onViewClicked'");
    rbtByMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_by_year, "method 'onViewClicked'");
    rbtByYearView = view;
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
    // Nulling the field before clearing means a second unbind hits the check and throws.
    IncomeStatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.lvData = null;
    target.loading = null;
    target.radioGroup = null;
    target.refresh = null;

    // Listeners are removed last; after this, nothing here or on the buttons refers to the
    // fragment.
    rbtByDayView.setOnClickListener(null);
    rbtByDayView = null;
    rbtByMonthView.setOnClickListener(null);
    rbtByMonthView = null;
    rbtByYearView.setOnClickListener(null);
    rbtByYearView = null;
  }
}
