/*
 * Binds the money-record fragment's layout to its fields, and sends taps on the day and rider
 * fields to the fragment's onViewClicked handler. The constructor fills the target's fields and
 * keeps the two clickable views so unbind can later detach their listeners and clear every field.
 * unbind may run only once per binding.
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

public class RiderMoneyRecordFragment_ViewBinding implements Unbinder {
  private RiderMoneyRecordFragment target;

  /**
   * Kept only so unbind can remove the click listener from each of these two views.
   */
  private View tvDayView;

  private View tvRiderView;

  @UiThread
  public RiderMoneyRecordFragment_ViewBinding(final RiderMoneyRecordFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is not in source; the quoted text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_day, "field 'tvDay' and method 'onViewClicked'");
    target.tvDay = Utils.castView(view, R.id.tv_day, "field 'tvDay'", TextView.class);
    tvDayView = view;
    // The debouncing listener drops repeated clicks that arrive before the pending one is handled.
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
    // These views are bound without listeners, so unbind only needs to null their fields.
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", ListView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiderMoneyRecordFragment target = this.target;
    // The null target left by an earlier unbind makes a second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDay = null;
    target.tvRider = null;
    target.lvData = null;
    target.loading = null;
    target.refresh = null;

    // Detaching first means a view that outlives the binding cannot call into the cleared
    // fragment.
    tvDayView.setOnClickListener(null);
    tvDayView = null;
    tvRiderView.setOnClickListener(null);
    tvRiderView = null;
  }
}
