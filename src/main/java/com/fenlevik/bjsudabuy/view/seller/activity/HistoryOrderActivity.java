/*
 * Lists orders from getShopOrderList in a paged, pull-to-refresh list. initView builds the views
 * and the adapter, and initData makes the first request with the loading view showing. Refresh and
 * load more change page before calling requestOrderList again. Replies come back to dataBack with
 * request code 1, where page 1 replaces the list and later pages append. finishBack stops the
 * refresh layout's animation.
 */
package com.fenlevik.bjsudabuy.view.seller.activity;

import android.widget.ListView;

import com.fenlevik.bjsudabuy.R;
import com.fenlevik.bjsudabuy.mode.bean.OrderBean;
import com.fenlevik.bjsudabuy.mode.utils.MyGsonUtil;
import com.fenlevik.bjsudabuy.mode.utils.Tools;
import com.fenlevik.bjsudabuy.presenter.net.HttpClient;
import com.fenlevik.bjsudabuy.view.common.activity.BaseActivity;
import com.fenlevik.bjsudabuy.view.seller.adapter.OrderAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史订单: the seller's completed orders, paged.
 */
public class HistoryOrderActivity extends BaseActivity {
    private SmartRefreshLayout refresh;
    private LoadingLayout loading;
    /**
     * Shared by reference with the adapter, so changing it and notifying redraws the rows.
     */
    private List<OrderBean> orderList = new ArrayList<>();
    private OrderAdapter adapter;
    private int page = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_history_order;
    }

    @Override
    public void initView() {
        setTitle("历史订单");
        refresh = findViewById(R.id.refresh);
        loading = findViewById(R.id.loading);
        loading.setEmpty(R.layout.no_order_layout);
        // The adapter gets no OrderListener, so these rows show no action buttons.
        adapter = new OrderAdapter(getContext(), orderList);
        ((ListView) findViewById(R.id.lv_data)).setAdapter(adapter);
    }

    @Override
    public void initData() {
        loading.showLoading();
        requestOrderList();
    }

    @Override
    public void initListener() {
        XRefreshAddListener(refresh);
    }

    private void requestOrderList() {
        // This activity receives the reply, and request code 1 is the one dataBack checks.
        HttpClient.getInstance(getContext()).getShopOrderList(2, 0, page, "", this, 1);
    }

    @Override
    public void onXRefresh() {
        page = 1;
        requestOrderList();
    }

    @Override
    public void onXLoadMore() {
        // For example, after page 1 the next load-more requests page 2, and dataBack appends it.
        page++;
        requestOrderList();
    }

    @Override
    public void dataBack(Object data, int requestCode) {
        if (requestCode == 1) {
            List<OrderBean> list = MyGsonUtil.getBeanListByData(data, new TypeToken<List<OrderBean>>() {
            });
            // A null parse result leaves the list unchanged.
            if (list == null) {
                return;
            }
            if (page == 1) {
                orderList.clear();
            }
            orderList.addAll(list);
            adapter.notifyDataSetChanged();
            // The empty-order layout is used only when nothing has been loaded.
            Tools.showLoading(loading, orderList.size() > 0);
        }
    }

    @Override
    public void finishBack() {
        XRefreshComplete(refresh);
    }
}
