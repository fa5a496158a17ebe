/*
 * Fills RiderWithDrawRecordFragment's view fields from the root view and sends clicks on tv_day,
 * tv_rider and tv_withdraw_status to the fragment's single onViewClicked, which must tell them
 * apart by view id. The three clickable views are kept in fields of their own so that unbind can
 * remove their listeners after clearing the fragment's fields. unbind may be called only once per
 * binding.
 */
package com.fenlevik.bjsudabuy.view.manager.fragment;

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

public class RiderWithDrawRecordFragment_ViewBinding implements Unbinder {
  private RiderWithDrawRecordFragment target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View tvDayView;

  private View tvRiderView;

  private View tvWithdrawStatusView;

  @UiThread
  public RiderWithDrawRecordFragment_ViewBinding(final RiderWithDrawRecordFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails if tv_day is absent, and castView fails if it is not a TextView. The
    // description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_day, "field 'tvDay' and method 'onViewClicked'");
    target.tvDay = Utils.castView(view, R.id.tv_day, "field 'tvDay'", TextView.class);
    tvDayView = view;
    // DebouncingOnClickListener forwards a click through doClick and drops quick repeats, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rider, "field 'tvRider' and method 'onViewClicked'");
    target.tvRider = Utils.castView(view, R.id.tv_rider, "field 'tvRider'", TextView.class);
    tvRiderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are only stored; they get no listener.
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", ListView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw_status, "field 'tvWithdrawStatus' and method 'onViewClicked'");
    target.tvWithdrawStatus = Utils.castView(view, R.id.tv_withdraw_status, "field 'tvWithdrawStatus'", TextView.class);
    tvWithdrawStatusView = view;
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
    RiderWithDrawRecordFragment target = this.target;
    // The first call sets target to null, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDay = null;
    target.tvRider = null;
    target.lvData = null;
    target.loading = null;
    target.refresh = null;
    target.tvWithdrawStatus = null;

    // Clearing the listeners leaves the views without the anonymous listeners, which held the
    // fragment.
    tvDayView.setOnClickListener(null);
    tvDayView = null;
    tvRiderView.setOnClickListener(null);
    tvRiderView = null;
    tvWithdrawStatusView.setOnClickListener(null);
    tvWithdrawStatusView = null;
  }
}
