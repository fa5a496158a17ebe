/*
 * Connects GoodsStatisticsFragment to its inflated layout. The constructor finds each required
 * view by id in the source view, casts it and assigns it to the fragment's field, and sends clicks
 * on the two picker labels to onViewClicked. unbind undoes this once: it nulls the fragment's view
 * fields and detaches the click listeners, and a second call throws IllegalStateException.
 */
package com.fenlevik.bjsudabuy.view.seller.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlevik.bjsudabuy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class GoodsStatisticsFragment_ViewBinding implements Unbinder {
  private GoodsStatisticsFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners.
   */
  private View tvByDaysView;

  private View tvSaleCountView;

  @UiThread
  public GoodsStatisticsFragment_ViewBinding(final GoodsStatisticsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_by_days, "field 'tvByDays' and method 'onViewClicked'");
    target.tvByDays = Utils.castView(view, R.id.tv_by_days, "field 'tvByDays'", TextView.class);
    tvByDaysView = view;
    // DebouncingOnClickListener ignores rapid repeat taps before forwarding the click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sale_count, "field 'tvSaleCount' and method 'onViewClicked'");
    target.tvSaleCount = Utils.castView(view, R.id.tv_sale_count, "field 'tvSaleCount'", TextView.class);
    tvSaleCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", ListView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsStatisticsFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvByDays = null;
    target.tvSaleCount = null;
    target.lvData = null;
    target.loading = null;
    target.refresh = null;

    // Removing the listeners drops the anonymous listeners' reference to the fragment.
    tvByDaysView.setOnClickListener(null);
    tvByDaysView = null;
    tvSaleCountView.setOnClickListener(null);
    tvSaleCountView = null;
  }
}
