/*
 * Shows the manager's orders in a paged, refreshable list, filtered by the selected tab and an
 * optional search keyword. Every load goes through requestOrderList, which sends the current tab,
 * search text and page to HttpClient with request code 1. dataBack parses the reply into
 * orderBeanList, and finishBack ends the refresh animation. Each trigger sets the shared tab, page
 * and search text before it requests: tab click, search, pull-to-refresh, load more, or EventBus
 * message 1001. The EventBus registration in initView is paired with the unregistration in
 * onDestroy.
 */
package com.fenlevik.bjsudabuy.view.manager.fragment;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlevik.bjsudabuy.R;
import com.fenlevik.bjsudabuy.mode.bean.OrderBean;
import com.fenlevik.bjsudabuy.mode.utils.EventBusUtil;
import com.fenlevik.bjsudabuy.mode.utils.MyGsonUtil;
import com.fenlevik.bjsudabuy.mode.utils.MyTextUtil;
import com.fenlevik.bjsudabuy.mode.utils.Tools;
import com.fenlevik.bjsudabuy.presenter.net.HttpClient;
import com.fenlevik.bjsudabuy.view.common.fragment.BaseFragment;
import com.fenlevik.bjsudabuy.view.seller.adapter.OrderAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The manager's orders by tab (0 未接单, 1 待分配, 2 配送中, 3 已完成, 4 售后) and keyword, paged.
 */
public class ManagerOrderFragment extends BaseFragment {
    @BindView(R.id.rbt_no_get_order)
    RadioButton rbtNoGetOrder;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.lv_data)
    ListView lvData;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * This list is handed to the adapter by reference. dataBack changes it in place and then calls
     * notifyDataSetChanged.
     */
    private List<OrderBean> orderBeanList;
    private OrderAdapter orderAdapter;
    /**
     * tab is the filter from 0 to 4 set by onViewClicked, and it starts at 0 to match the default
     * tab. page is 1-based and set back to 1 for every new query, so dataBack replaces rather than
     * appends.
     */
    private int tab, page = 1;
    /**
     * Used only by event to move the tab switch onto a later turn of the main loop.
     */
    private Handler handler;

    @Override
    protected int getLayout() {
        return R.layout.fragment_manager_order;
    }

    @Override
    public void initView() {
        // Registering makes event receive bus messages. Without the matching unregister, the
        // default bus would keep a reference to this fragment.
        EventBus.getDefault().register(this);
        handler = new Handler();
        // Sets the layout that LoadingLayout shows in its empty state.
        loading.setEmpty(R.layout.no_order_layout);
    }

    @Override
    public void initData() {
        orderBeanList = new ArrayList<>();
        // No OrderListener is set on this adapter, so OrderAdapter shows no action buttons on
        // these rows.
        orderAdapter = new OrderAdapter(getContext(), orderBeanList);
        lvData.setAdapter(orderAdapter);
        requestOrderList(true);
    }

    @Override
    public void initListener() {
        super.initListener();
        XRefreshAddListener(refresh);
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is handled. Returning false for other actions
            // leaves them to the default editor handling.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            search();
            return true;
        });
    }

    @OnClick({R.id.rbt_no_get_order, R.id.rbt_wait_assigned, R.id.rbt_delivery_ing,
            R.id.rbt_completed, R.id.rbt_after_sales, R.id.img_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rbt_no_get_order:
                tab = 0;
                break;
            case R.id.rbt_wait_assigned:
                tab = 1;
                break;
            case R.id.rbt_delivery_ing:
                tab = 2;
                break;
            case R.id.rbt_completed:
                tab = 3;
                break;
            case R.id.rbt_after_sales:
                tab = 4;
                break;
            // Search returns early, unlike a tab click, so the typed keyword is kept and sent.
            case R.id.img_search:
                search();
                return;
        }
        // A new tab is not filtered by an old search.
        editSearch.setText("");
        page = 1;
        requestOrderList(true);
    }

    private void search() {
        // An empty keyword only shows a prompt and leaves the current list as it is.
        if (TextUtils.isEmpty(MyTextUtil.getValueByEditText(editSearch))) {
            showInfo("请输入关键词");
            return;
        }
        page = 1;
        requestOrderList(true);
    }

    private void requestOrderList(boolean loadingShow) {
        // Only tab and search loads show the full-screen spinner. Refresh and load more pass false
        // because the refresh layout shows its own progress.
        if (loadingShow) loading.showLoading();
        // The keyword is read from the field on every request, so refresh and load more keep the
        // current search. A tab click empties the field first.
        HttpClient.getInstance(getContext())
                .managerOrderList(tab, MyTextUtil.getValueByEditText(editSearch), page, this, 1);
    }

    @Override
    public void onXRefresh() {
        super.onXRefresh();
        page = 1;
        requestOrderList(false);
    }

    @Override
    public void onXLoadMore() {
        super.onXLoadMore();
        // page moves on before the request, so dataBack sees page > 1 and appends. For example,
        // after page 1 a load-more asks for page 2 and adds it below.
        page++;
        requestOrderList(false);
    }

    @Override
    public void finishBack() {
        super.finishBack();
        // Stops the pull or load-more animation when the request finishes.
        XRefreshComplete(refresh);
    }

    @Override
    public void dataBack(Object data, int requestCode) {
        super.dataBack(data, requestCode);
        if (requestCode == 1) {
            List<OrderBean> list = MyGsonUtil.getBeanListByData(data, new TypeToken<List<OrderBean>>() {
            });
            // A reply that parses to null leaves the list and the loading view as they were.
            if (list == null) return;
            // Page 1 replaces the list; later pages append.
            if (page == 1) orderBeanList.clear();
            orderBeanList.addAll(list);
            orderAdapter.notifyDataSetChanged();
            Tools.showLoading(loading, orderBeanList.size() > 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventBusUtil.Message message) {
        // Type 1001 is the message MainActivity.clickOrderTab posts. Receiving it selects the 未接单
        // tab and replays the tap, which clears the search and reloads page 1.
        if (message.getType() == 1001) {
            // Posting delays the change until the current bus dispatch is over.
            handler.post(() -> {
                rbtNoGetOrder.setChecked(true);
                onViewClicked(rbtNoGetOrder);
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
