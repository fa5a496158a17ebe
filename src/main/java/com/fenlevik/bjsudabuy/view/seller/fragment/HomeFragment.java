/*
 * Seller home screen showing today's and yesterday's turnover, order count and average price, plus
 * a pending-order count, a scrolling shop-notice strip, an invite entry and a grid of shortcuts.
 * getData sends three requests, on start and on pull-to-refresh, each tagged: 1 for home figures,
 * 2 for pending orders, 3 for notices. dataBack switches on that tag; tag 4, the invite status, is
 * requested from initUserInfo. Tabs and grid items open other activities, a call dialog or a
 * logout dialog whose confirmation reaches dialogSure. The fragment is registered with EventBus
 * from initData until onDestroy; a message of type 1002 re-queries the pending-order count.
 */
package com.fenlevik.bjsudabuy.view.seller.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlevik.bjsudabuy.R;
import com.fenlevik.bjsudabuy.mode.base.BaseApi;
import com.fenlevik.bjsudabuy.mode.bean.HomeData;
import com.fenlevik.bjsudabuy.mode.bean.HomeItem;
import com.fenlevik.bjsudabuy.mode.bean.InvitationBean;
import com.fenlevik.bjsudabuy.mode.bean.NoticeBean;
import com.fenlevik.bjsudabuy.mode.bean.OrderBean;
import com.fenlevik.bjsudabuy.mode.utils.EventBusUtil;
import com.fenlevik.bjsudabuy.mode.utils.ImageUtil;
import com.fenlevik.bjsudabuy.mode.utils.MyActivityGroup;
import com.fenlevik.bjsudabuy.mode.utils.MyGsonUtil;
import com.fenlevik.bjsudabuy.mode.utils.SkipUtil;
import com.fenlevik.bjsudabuy.mode.utils.Tools;
import com.fenlevik.bjsudabuy.presenter.net.HttpClient;
import com.fenlevik.bjsudabuy.view.common.activity.ShareWebActivity;
import com.fenlevik.bjsudabuy.view.common.activity.WebContentActivity;
import com.fenlevik.bjsudabuy.view.common.customview.ShowAllGridView;
import com.fenlevik.bjsudabuy.view.common.dialog.CallPhoneDialog;
import com.fenlevik.bjsudabuy.view.common.dialog.CommonDialog;
import com.fenlevik.bjsudabuy.view.common.fragment.BaseFragment;
import com.fenlevik.bjsudabuy.view.manager.activity.ManagerCommentActivity;
import com.fenlevik.bjsudabuy.view.manager.activity.ManagerStoreListActivity;
import com.fenlevik.bjsudabuy.view.seller.activity.AccountBalanceActivity;
import com.fenlevik.bjsudabuy.view.seller.activity.BindAccountActivity;
import com.fenlevik.bjsudabuy.view.seller.activity.ComplaintsActivity;
import com.fenlevik.bjsudabuy.view.seller.activity.HistoryOrderActivity;
import com.fenlevik.bjsudabuy.view.seller.activity.MainActivity;
import com.fenlevik.bjsudabuy.view.seller.activity.StatisticsDataActivity;
import com.fenlevik.bjsudabuy.view.seller.adapter.HomeItemAdapter;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.permissions.RxPermissions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunsky.marqueeview.MarqueeView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("SetTextI18n")
public class HomeFragment extends BaseFragment implements HomeItemAdapter.HomeItemListener, CallPhoneDialog.DialogClickListener {

    @BindView(R.id.tv_user_nick_name)
    TextView tvUserNickName;
    @BindView(R.id.tv_yesterday_turnover)
    TextView tvYesterdayTurnover;
    @BindView(R.id.tv_yesterday_order)
    TextView tvYesterdayOrder;
    @BindView(R.id.tv_yesterday_average_perice)
    TextView tvYesterdayAveragePerice;
    @BindView(R.id.tv_today_turnover)
    TextView tvTodayTurnover;
    @BindView(R.id.tv_today_order)
    TextView tvTodayOrder;
    @BindView(R.id.tv_today_average_perice)
    TextView tvTodayAveragePerice;
    @BindView(R.id.gv_data)
    ShowAllGridView gvData;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_manager_order_count)
    TextView tvOrderCountWaitDeal;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.ll_seller)
    LinearLayout llSeller;
    @BindView(R.id.ll_wait_order)
    LinearLayout llWaitOrder;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rl_news)
    RelativeLayout rlNews;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    /**
     * Holds the last tag 1 response. It is null until that response arrives, which itemSellerClick
     * checks before opening the balance screen.
     */
    private HomeData homeData;

    @Override
    protected int getLayout() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {

        // Each name is paired with the icon at the same index, and the grid position equals that
        // index. itemSellerClick switches on it; for example, position 0 (wallet icon) opens the
        // balance screen and position 8 shows the logout dialog.
        List<HomeItem> items = new ArrayList<>();
        String[] itemName = getResources().getStringArray(R.array.home_item_name);
        List<Integer> icons = new ArrayList<>();
        Collections.addAll(icons, R.mipmap.wallet, R.mipmap.order, R.mipmap.store, R.mipmap.comment,
                R.mipmap.statistics, R.mipmap.stamp, R.mipmap.setting, R.mipmap.ic_home_complaint, R.mipmap.out);
        // The loop is bounded by the name array, so icons.get(i) needs at least as many icons as
        // there are names; nine icons are listed.
        for (int i = 0; i < itemName.length; i++) {
            items.add(new HomeItem(itemName[i], icons.get(i)));
        }

        HomeItemAdapter adapter = new HomeItemAdapter(getContext(), items);
        gvData.setAdapter(adapter);
        // Grid taps come back through itemSellerClick on this fragment.
        adapter.setItemListener(this);
    }

    @Override
    public void initData() {
        // Registration here is undone in onDestroy; while registered, event() receives messages on
        // the main thread.
        EventBus.getDefault().register(this);
        getData();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Only pull-to-refresh is enabled, because getData has no paging.
        refresh.setEnableLoadMore(false);
        XRefreshAddListener(refresh);
    }

    @Override
    public void onXRefresh() {
        super.onXRefresh();
        // A refresh repeats all three home requests.
        getData();
    }

    private void getData() {
        HttpClient.getInstance(getContext()).getHomeData(this, 1);
        // This request is tagged 2 and uses getCallBack() instead of this; its data is handled by
        // case 2 of dataBack.
        HttpClient.getInstance(getContext()).requestNewOrderListSize(getCallBack(), 2);
        HttpClient.getInstance(getContext()).getShopNotice(this, 3);
    }

    /**
     * tab1 to tab_mid2 open the same screens as grid positions 1 to 5.
     */
    @OnClick({R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab_mid1, R.id.tab_mid2, R.id.tv_call_to_kf, R.id.tv_invite, R.id.ll_wait_order})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tab1: {
                //历史订单
                SkipUtil.getInstance(getContext()).startNewActivity(HistoryOrderActivity.class);
                break;
            }
            case R.id.tab2: {
                //店铺管理
                SkipUtil.getInstance(getContext()).startNewActivity(ManagerStoreListActivity.class);
                break;
            }
            case R.id.tab3: {
                //评论管理
                SkipUtil.getInstance(getContext()).startNewActivity(ManagerCommentActivity.class);
                break;
            }
            case R.id.tab_mid1: {

                SkipUtil.getInstance(getContext()).startNewActivity(StatisticsDataActivity.class);
                break;
            }
            case R.id.tab_mid2: {
                //打印机列表

                String url = BaseApi.getBaseImageUrl() + "mobile/prints/index?user_id="
                        + getUserInfo().getUser_id();
                SkipUtil.getInstance(getContext()).startNewActivityWithDataAndTitle(WebContentActivity.class,
                        "打印机列表", url);
                break;
            }
            case R.id.tv_call_to_kf: {
                //打电话到客服
                new RxPermissions(getActivity()).request(Manifest.permission.CALL_PHONE)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                CallPhoneDialog dialog = new CallPhoneDialog(getContext());
                                dialog.setTitle("是否拨打客服电话");
                                dialog.setPhoneNumber("10000000000");
                                dialog.setDialogClickListener(HomeFragment.this);
                                dialog.show();
                            } else {
                                showInfo("需要打开权限");
                            }
                        });

                break;
            }
            case R.id.ll_wait_order: {
                //处理待处理的订单
                MainActivity mainActivity = (MainActivity) getActivity();
                if (mainActivity != null) {
                    mainActivity.clickOrderTab();
                }
                break;
            }
            case R.id.tv_invite: {
                //邀请
                SkipUtil.getInstance(getContext()).startNewActivity(ShareWebActivity.class);
                break;
            }
        }
    }

    @Override
    public void itemSellerClick(int position) {

        switch (position) {
            case 0: {
                // The balance screen needs the service charge from the home data, so taps are
                // ignored until the tag 1 response has arrived.
                if (homeData == null) {
                    return;
                }

                SkipUtil.getInstance(getContext()).startNewActivityWithData(AccountBalanceActivity.class,
                        homeData.getService_charge());
                break;
            }
            case 1: {
                //历史订单
                SkipUtil.getInstance(getContext()).startNewActivity(HistoryOrderActivity.class);
                break;
            }
            case 2: {
                //店铺管理
                SkipUtil.getInstance(getContext()).startNewActivity(ManagerStoreListActivity.class);
                break;
            }
            case 3: {
                //评论管理
                SkipUtil.getInstance(getContext()).startNewActivity(ManagerCommentActivity.class);
                break;
            }
            case 4: {

                SkipUtil.getInstance(getContext()).startNewActivity(StatisticsDataActivity.class);
                break;
            }
            case 5: {
                //打印机列表

                String url = BaseApi.getBaseImageUrl() + "mobile/prints/index?user_id="
                        + getUserInfo().getUser_id();
                SkipUtil.getInstance(getContext()).startNewActivityWithDataAndTitle(WebContentActivity.class,
                        "打印机列表", url);
                break;
            }
            case 6: {
                //绑定设置
                SkipUtil.getInstance(getContext()).startNewActivity(BindAccountActivity.class);
                break;
            }
            case 7: {
                //投诉
                SkipUtil.getInstance(getContext()).startNewActivity(ComplaintsActivity.class);
                break;
            }

            case 8: {
                //退出登录
                CommonDialog dialog = new CommonDialog(getContext());
                dialog.setTitle("是否退出登录");
                dialog.setDialogClickListener(this);
                dialog.show();
            }
        }
    }

    @Override
    public void dataBack(Object object, int tag) {
        super.dataBack(object, tag);
        switch (tag) {
            case 1: {
                // Today's values are shown as bare numbers, while yesterday's are prefixed with
                // the "昨日" label. For example, a yesterday total of 120.5 shows as "昨日120.5".
                homeData = (HomeData) MyGsonUtil.getJsonData(object, HomeData.class);
                tvTodayTurnover.setText(String.valueOf(homeData.getToday().getTotal()));
                tvTodayOrder.setText(String.valueOf(homeData.getToday().getNumber()));
                tvTodayAveragePerice.setText(String.valueOf(homeData.getToday().getAverage()));

                tvYesterdayTurnover.setText("昨日" + homeData.getYesterday().getTotal());
                tvYesterdayOrder.setText("昨日" + homeData.getYesterday().getNumber());
                tvYesterdayAveragePerice.setText("昨日" + homeData.getYesterday().getAverage());

                break;
            }
            case 2: {

                List<OrderBean> newOrderList = MyGsonUtil.getBeanListByData(object, new TypeToken<List<OrderBean>>() {
                });

                // If nothing could be parsed, the pending-order row keeps its previous state.
                if (newOrderList == null) {
                    return;
                }

                // The row is hidden when no orders are pending. With 3 pending orders it is shown
                // and the count 3 appears in the highlighted colour between the two grey text
                // parts.
                llWaitOrder.setVisibility(newOrderList.size() > 0 ? View.VISIBLE : View.GONE);

                tvOrderCountWaitDeal.setText(Html.fromHtml("<font color='#999999'>" +
                        "您有  " +
                        "</font><font color='#FF6732'>" +
                        newOrderList.size() + "</font><font color='#999999'>" +
                        "个订单待处理" +
                        "</font>"));
                break;
            }
            case 3: {
                // Notices are parsed with getBeanListByJson, a different helper from the one used
                // for tags 1 and 2.
                List<NoticeBean> beanList = MyGsonUtil.getBeanListByJson(object, new TypeToken<List<NoticeBean>>() {
                });
                // With no notices the whole news strip is hidden and no marquee views are built.
                if (beanList == null || beanList.size() == 0) {
                    rlNews.setVisibility(View.GONE);
                    return;
                }

                rlNews.setVisibility(View.VISIBLE);

                List<View> viewList = new ArrayList<>();
                for (int i = 0; i < beanList.size(); i++) {
                    // One inflated row per notice. Tapping a row opens its jump_url in the web
                    // page only when the URL is non-empty.
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.news_item_layout, null);
                    TextView tvNewsContent = view.findViewById(R.id.tv_news_content);
                    tvNewsContent.setText(beanList.get(i).getTitle());
                    viewList.add(view);

                    // The lambda can only capture an effectively final variable, so the loop index
                    // is copied.
                    int finalI = i;
                    tvNewsContent.setOnClickListener(v -> {
                        String url = beanList.get(finalI).getJump_url();
                        if (!TextUtils.isEmpty(url)) {
                            SkipUtil.getInstance(getContext()).startNewActivityWithDataAndTitle(WebContentActivity.class,
                                    "商家公告", url);
                        }

                    });

                }
                // Replaces the marquee's views with the new list and starts cycling through them.
                marqueeView.setViews(viewList);
                marqueeView.startFlipping();
                break;
            }
            case 4: {
                InvitationBean invitationBean = MyGsonUtil.getBeanByJson(object, InvitationBean.class);
                // The invite entry is shown only when the server reports a true status.
                tvInvite.setVisibility(invitationBean.getStatus() ? View.VISIBLE : View.GONE);
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void finishBack() {
        super.finishBack();
        // Stops the pull-to-refresh animation.
        XRefreshComplete(refresh);
    }

    @Override
    public void dialogSure() {
        super.dialogSure();
        //退出登录
        MyActivityGroup.exitLogin(getActivity());
    }

    public void initUserInfo() {
        // Loads the avatar as a circle, with a default drawable as fallback, and greets the user
        // by real name. It then requests the invite status with tag 4, so the view fields must
        // already be bound when this is called.
        ImageUtil.getInstance().loadCircle(getUserInfo().getHeadimgurl(), imgHead, R.drawable.touxiang);
        tvUserNickName.setText("欢迎您， " + getUserInfo().getRealname());

        HttpClient.getInstance(getContext()).getInviteShareInfo(this, 4);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventBusUtil.Message message) {
        // Only type 1002 is handled; it refreshes just the pending-order count, with the same tag
        // 2 used in getData.
        if (message.getType() == 1002) {
            //查询待处理的订单
            HttpClient.getInstance(getContext()).requestNewOrderListSize(getCallBack(), 2);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void startCallPhone(String phone) {
        // Dials the number passed back from the call dialog.
        Tools.startCall(getMContext(), phone);
    }
}
