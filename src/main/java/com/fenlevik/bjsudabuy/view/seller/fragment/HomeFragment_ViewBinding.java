/*
 * Binds the seller home fragment's layout to its fields and sends its clicks to it. The
 * constructor looks up each required view in the given root, then either stores it on the fragment
 * or keeps it here, and attaches debounced listeners that all forward to the fragment's single
 * onClick. Views that carry a listener are also held in this object's own fields so that unbind
 * can detach them later. unbind must run at most once, after construction: it nulls every fragment
 * field and removes every listener, and a second call throws.
 */
package com.fenlevik.bjsudabuy.view.seller.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlevik.bjsudabuy.R;
import com.fenlevik.bjsudabuy.view.common.customview.ShowAllGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunsky.marqueeview.MarqueeView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private HomeFragment target;

  /**
   * Views with click listeners, kept so unbind can remove those listeners. The tab views and the
   * tv_call_to_kf view get no fragment field, so these are the only references to them here.
   */
  private View llWaitOrderView;
  private View tvInviteView;
  private View tvCallToKfView;
  private View tab1View;
  private View tab2View;
  private View tab3View;
  private View tabMid1View;
  private View tabMid2View;

  /**
   * Must run on the UI thread with source as the inflated root. Any id missing from source makes
   * the lookup throw, naming the field or method in the message, so the layout and these ids have
   * to change together.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvUserNickName = Utils.findRequiredViewAsType(source, R.id.tv_user_nick_name, "field 'tvUserNickName'", TextView.class);
    target.tvTodayTurnover = Utils.findRequiredViewAsType(source, R.id.tv_today_turnover, "field 'tvTodayTurnover'", TextView.class);
    target.tvYesterdayTurnover = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_turnover, "field 'tvYesterdayTurnover'", TextView.class);
    target.tvTodayOrder = Utils.findRequiredViewAsType(source, R.id.tv_today_order, "field 'tvTodayOrder'", TextView.class);
    target.tvYesterdayOrder = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_order, "field 'tvYesterdayOrder'", TextView.class);
    target.tvTodayAveragePerice = Utils.findRequiredViewAsType(source, R.id.tv_today_average_perice, "field 'tvTodayAveragePerice'", TextView.class);
    target.tvYesterdayAveragePerice = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_average_perice, "field 'tvYesterdayAveragePerice'", TextView.class);
    target.gvData = Utils.findRequiredViewAsType(source, R.id.gv_data, "field 'gvData'", ShowAllGridView.class);
    target.llSeller = Utils.findRequiredViewAsType(source, R.id.ll_seller, "field 'llSeller'", LinearLayout.class);
    // The layout id and the field name differ here: the field is filled from the view with id
    // tv_manager_order_count.
    target.tvOrderCountWaitDeal = Utils.findRequiredViewAsType(source, R.id.tv_manager_order_count, "field 'tvOrderCountWaitDeal'", TextView.class);
    View view;
    // The view is looked up untyped first because the same view serves both the field and the
    // click handler; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.ll_wait_order, "field 'llWaitOrder' and method 'onClick'");
    target.llWaitOrder = Utils.castView(view, R.id.ll_wait_order, "field 'llWaitOrder'", LinearLayout.class);
    llWaitOrderView = view;
    // The anonymous listener captures target, so each view holds a reference to the fragment until
    // unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlNews = Utils.findRequiredViewAsType(source, R.id.rl_news, "field 'rlNews'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onClick'");
    target.tvInvite = Utils.castView(view, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    tvInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    // From here on the views are bound for clicks only. The fragment gets no field for them, and
    // each passes the clicked view to the same onClick.
    view = Utils.findRequiredView(source, R.id.tv_call_to_kf, "method 'onClick'");
    tvCallToKfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab1, "method 'onClick'");
    tab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab2, "method 'onClick'");
    tab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab3, "method 'onClick'");
    tab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_mid1, "method 'onClick'");
    tabMid1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_mid2, "method 'onClick'");
    tabMid2View = view;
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
    // The target is read into a local and the field is nulled before clearing, so a second call
    // reaches the null check and throws instead of clearing twice.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.imgHead = null;
    target.tvUserNickName = null;
    target.tvTodayTurnover = null;
    target.tvYesterdayTurnover = null;
    target.tvTodayOrder = null;
    target.tvYesterdayOrder = null;
    target.tvTodayAveragePerice = null;
    target.tvYesterdayAveragePerice = null;
    target.gvData = null;
    target.llSeller = null;
    target.tvOrderCountWaitDeal = null;
    target.llWaitOrder = null;
    target.rlNews = null;
    target.tvInvite = null;
    target.marqueeView = null;

    // Removing the listeners drops the views' references to the fragment. The view fields are
    // nulled afterwards, so after unbind this object holds no views.
    llWaitOrderView.setOnClickListener(null);
    llWaitOrderView = null;
    tvInviteView.setOnClickListener(null);
    tvInviteView = null;
    tvCallToKfView.setOnClickListener(null);
    tvCallToKfView = null;
    tab1View.setOnClickListener(null);
    tab1View = null;
    tab2View.setOnClickListener(null);
    tab2View = null;
    tab3View.setOnClickListener(null);
    tab3View = null;
    tabMid1View.setOnClickListener(null);
    tabMid1View = null;
    tabMid2View.setOnClickListener(null);
    tabMid2View = null;
  }
}
