/*
 * Connects ManagerStatisticsDataActivity's fields and click handlers to views found under a root
 * view, and undoes this on unbind. The constructor looks up seven fields by id and gives five
 * views a debouncing click listener, each forwarding to the activity's onViewClicked. Those five
 * views are kept so unbind can detach their listeners. unbind may run only once: a second call
 * finds target null and throws.
 */
package com.fenlevik.bjsudabuy.view.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlevik.bjsudabuy.R;
import com.github.mikephil.charting.charts.LineChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class ManagerStatisticsDataActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; the null check there rejects a second unbind.
   */
  private ManagerStatisticsDataActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View rlAreaView;
  private View rlShopView;
  private View rbtByDayView;
  private View rbtByMonthView;
  private View rbtByYearView;

  @UiThread
  public ManagerStatisticsDataActivity_ViewBinding(ManagerStatisticsDataActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerStatisticsDataActivity_ViewBinding(final ManagerStatisticsDataActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error raised when the view is missing or has
    // the wrong type.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", ListView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_area, "method 'onViewClicked'");
    rlAreaView = view;
    // The debouncing listener drops repeat clicks that arrive before the first one is handled, so
    // one tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop, "method 'onViewClicked'");
    rlShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_by_day, "method 'onViewClicked'");
    rbtByDayView = view;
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
    // Copies the target to a local before nulling the field, so the rest of unbind can still clear
    // the activity's fields.
    ManagerStatisticsDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.tvSchoolName = null;
    target.tvShopName = null;
    target.lineChart = null;
    target.lvData = null;
    target.loading = null;
    target.refresh = null;

    // Listeners are removed before the references are dropped, so the views can no longer call
    // into the activity.
    rlAreaView.setOnClickListener(null);
    rlAreaView = null;
    rlShopView.setOnClickListener(null);
    rlShopView = null;
    rbtByDayView.setOnClickListener(null);
    rbtByDayView = null;
    rbtByMonthView.setOnClickListener(null);
    rbtByMonthView = null;
    rbtByYearView.setOnClickListener(null);
    rbtByYearView = null;
  }
}
