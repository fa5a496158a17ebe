/*
 * Shows a paged list of riders for a manager, with pull-to-refresh and load-more. Each request
 * goes through HttpClient with request tag 1, and the result returns in dataBack. There it either
 * replaces or extends beanList, the list the adapter displays. The page field links the two:
 * refresh sets it to 1, load-more increments it, and dataBack reads it to choose between replace
 * and append.
 */
package com.fenlevik.bjsudabuy.view.manager.fragment;

import android.widget.ListView;

import butterknife.BindView;

import com.fenlevik.bjsudabuy.R;
import com.fenlevik.bjsudabuy.mode.bean.ManagerRiderBean;
import com.fenlevik.bjsudabuy.mode.utils.MyGsonUtil;
import com.fenlevik.bjsudabuy.mode.utils.Tools;
import com.fenlevik.bjsudabuy.presenter.net.HttpClient;
import com.fenlevik.bjsudabuy.view.common.fragment.BaseFragment;
import com.fenlevik.bjsudabuy.view.manager.adapter.RiderListAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class RiderListFragment extends BaseFragment {
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.lv_data)
    ListView lvData;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private List<ManagerRiderBean> beanList;
    private RiderListAdapter riderListAdapter;

    /**
     * One-based page number, sent with each request; the value 1 also tells dataBack to clear the
     * list first.
     */
    private int page = 1;

    @Override
    public void initView() {
        getData();
        loading.setEmpty(R.layout.no_data_layout);
    }

    @Override
    public void initData() {
        // The adapter holds this same list instance, so later code changes it in place and then
        // notifies, rather than assigning a new list.
        beanList = new ArrayList<>();
        riderListAdapter = new RiderListAdapter(getContext(), beanList);
        lvData.setAdapter(riderListAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        XRefreshAddListener(refresh);
    }

    @Override
    public void onXRefresh() {
        super.onXRefresh();
        page = 1;
        getData();
    }

    @Override
    public void onXLoadMore() {
        super.onXLoadMore();
        page++;
        getData();
    }

    /**
     * Tag 1 comes back as the type argument of dataBack, which handles only that tag.
     */
    private void getData() {
        HttpClient.getInstance(getContext()).managerGetRiderList(page, this, 1);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_rider_list;
    }

    @Override
    public void dataBack(Object data, int type) {
        super.dataBack(data, type);
        if (type == 1) {
            List<ManagerRiderBean> beanListByData = MyGsonUtil.getBeanListByData(data, new TypeToken<List<ManagerRiderBean>>() {
            });
            // For example, after two load-mores page is 3 and results are appended; a refresh sets
            // page back to 1, so the old rows are cleared before the new ones are added.
            if (page == 1) {
                beanList.clear();
            }
            beanList.addAll(beanListByData);
            riderListAdapter.notifyDataSetChanged();
            // The second argument is true only when at least one rider is held after the merge.
            Tools.showLoading(loading, beanList.size() > 0);
        }
    }

    @Override
    public void finishBack() {
        super.finishBack();
        // Ends the refresh or load-more indicator that XRefreshAddListener attached to the layout.
        XRefreshComplete(refresh);
    }
}
