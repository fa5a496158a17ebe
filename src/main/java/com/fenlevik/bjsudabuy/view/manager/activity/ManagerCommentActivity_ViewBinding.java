/*
 * Connects ManagerCommentActivity's view fields and its tab click handler to the views in the
 * activity's layout, and undoes all of it in unbind. The constructor looks up each id under a root
 * view and stores the result in the activity's package-visible fields. Each of the four radio tabs
 * gets a click listener that calls onViewClicked, which picks the filter by view id. References to
 * those four views are kept here so that unbind can remove their listeners after clearing the
 * activity's fields.
 */
package com.fenlevik.bjsudabuy.view.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlevik.bjsudabuy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class ManagerCommentActivity_ViewBinding implements Unbinder {
  private ManagerCommentActivity target;

  /**
   * Held only so that unbind can detach the click listeners.
   */
  private View rbtWaitDealView;
  private View rbtGoodCommentView;
  private View rbtMiddleCommentView;
  private View rbtBadCommentView;

  @UiThread
  public ManagerCommentActivity_ViewBinding(ManagerCommentActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerCommentActivity_ViewBinding(final ManagerCommentActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception message when the id is missing or the view
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.rbt_wait_deal, "field 'rbtWaitDeal' and method 'onViewClicked'");
    target.rbtWaitDeal = Utils.castView(view, R.id.rbt_wait_deal, "field 'rbtWaitDeal'", RadioButton.class);
    rbtWaitDealView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession before
    // passing one on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_good_comment, "field 'rbtGoodComment' and method 'onViewClicked'");
    target.rbtGoodComment = Utils.castView(view, R.id.rbt_good_comment, "field 'rbtGoodComment'", RadioButton.class);
    rbtGoodCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_middle_comment, "field 'rbtMiddleComment' and method 'onViewClicked'");
    target.rbtMiddleComment = Utils.castView(view, R.id.rbt_middle_comment, "field 'rbtMiddleComment'", RadioButton.class);
    rbtMiddleCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_bad_comment, "field 'rbtBadComment' and method 'onViewClicked'");
    target.rbtBadComment = Utils.castView(view, R.id.rbt_bad_comment, "field 'rbtBadComment'", RadioButton.class);
    rbtBadCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views need no click handling, so lookup and cast happen in one call.
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", ListView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerCommentActivity target = this.target;
    // A second unbind is treated as a usage error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.rbtWaitDeal = null;
    target.rbtGoodComment = null;
    target.rbtMiddleComment = null;
    target.rbtBadComment = null;
    target.lvData = null;
    target.llRoot = null;
    target.loading = null;
    target.refresh = null;

    // The anonymous listeners reference the activity, so they are removed to break the link from
    // each view back to it.
    rbtWaitDealView.setOnClickListener(null);
    rbtWaitDealView = null;
    rbtGoodCommentView.setOnClickListener(null);
    rbtGoodCommentView = null;
    rbtMiddleCommentView.setOnClickListener(null);
    rbtMiddleCommentView = null;
    rbtBadCommentView.setOnClickListener(null);
    rbtBadCommentView = null;
  }
}
