/*
 * Lists a manager's shops page by page, filtered by campus and opening status, with pull to
 * refresh and load more. initData creates the list and adapter, requests the first page and
 * fetches the areas for the campus picker. optionsBack updates areaId or status from a picker
 * choice and reloads from page 1. Replies come back through dataBack keyed by request code: 1 for
 * areas, 2 for shop pages. page, status and areaId form the query sent on every shop request.
 */
package com.fenlevik.bjsudabuy.view.manager.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlevik.bjsudabuy.R;
import com.fenlevik.bjsudabuy.mode.bean.ManagerArea;
import com.fenlevik.bjsudabuy.mode.bean.ManagerShopBean;
import com.fenlevik.bjsudabuy.mode.utils.MyGsonUtil;
import com.fenlevik.bjsudabuy.mode.utils.PickerViewUtil;
import com.fenlevik.bjsudabuy.mode.utils.Tools;
import com.fenlevik.bjsudabuy.presenter.net.HttpClient;
import com.fenlevik.bjsudabuy.view.common.activity.BaseActivity;
import com.fenlevik.bjsudabuy.view.manager.adapter.ManagerStoreListAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ManagerStoreListActivity extends BaseActivity {
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_store_status)
    TextView tvStoreStatus;
    @BindView(R.id.lv_data)
    ListView lvData;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Position 0 is a placeholder whose area id is never set, followed by the type-0 areas from
     * the server.
     */
    private List<ManagerArea> schoolList;
    private List<ManagerShopBean> beanList;
    private ManagerStoreListAdapter storeListAdapter;
    /**
     * status and storeStatusIndex both start at 1, so the status picker opens on the entry
     * matching the initial filter. areaId 0 is the starting campus filter.
     */
    private int page = 1, status = 1, areaId = 0, schoolIndex, storeStatusIndex = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_manager_store_list;
    }

    @Override
    public void initView() {
        setTitle("店铺管理");
        loading.setEmpty(R.layout.no_data_layout);
    }

    @Override
    public void initData() {
        schoolList = new ArrayList<>();
        beanList = new ArrayList<>();
        // The adapter keeps this same list instance, so dataBack changes beanList in place and
        // then notifies it.
        storeListAdapter = new ManagerStoreListAdapter(getContext(), beanList);
        lvData.setAdapter(storeListAdapter);
        requestShopList(true);
        // The area list is requested with code 1 after the first shop page has been requested.
        HttpClient.getInstance(getContext()).managerAreaList(this, 1);
    }

    @Override
    public void initListener() {
        super.initListener();
        XRefreshAddListener(refresh);
    }

    @OnClick({R.id.tv_school, R.id.tv_store_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_school:
                if (schoolList == null) return;
                List<String> list = new ArrayList<>();
                for (int i = 0; i < schoolList.size(); i++) {
                    list.add(schoolList.get(i).getAddress());
                }
                PickerViewUtil.showOptionsList("选择校区", list, getActivity(), this, schoolIndex, 1);
                break;
            case R.id.tv_store_status:
                // Status options come from a string array resource, and the chosen position itself
                // becomes the status value sent.
                List<String> storeStatus = Arrays.asList(getResources().getStringArray(R.array.store_status));
                PickerViewUtil.showOptionsList("开店状态", storeStatus, getActivity(), this, storeStatusIndex, 2);
                break;
        }
    }

    @Override
    public void optionsBack(String msg, int index, int id) {
        super.optionsBack(msg, index, id);
        // Every picker choice restarts paging at page 1.
        page = 1;
        switch (id) {
            case 1:
                this.schoolIndex = index;
                tvSchool.setText(schoolList.get(index).getAddress());
                areaId = schoolList.get(index).getArea_id();
                requestShopList(true);
                break;
            case 2:
                this.storeStatusIndex = index;
                tvStoreStatus.setText(msg);
                // The picker position is sent as the status, so the order of the array's entries
                // decides the value sent.
                status = index;
                requestShopList(true);
                break;
        }
    }

    @Override
    public void onXRefresh() {
        super.onXRefresh();
        page = 1;
        // Page 1 makes dataBack replace the rows; false keeps the loading layout hidden.
        requestShopList(false);
    }

    @Override
    public void onXLoadMore() {
        super.onXLoadMore();
        // The page is advanced before the request, so dataBack appends the new rows.
        page++;
        requestShopList(false);
    }

    @Override
    public void dataBack(Object result, int requestCode) {
        super.dataBack(result, requestCode);
        switch (requestCode) {
            case 1:
                List<ManagerArea> managerAreas = MyGsonUtil.getBeanListByJson(result, new TypeToken<List<ManagerArea>>() {});
                if (managerAreas == null) return;
                schoolList.clear();
                // The placeholder goes in before filtering, so it is present even when no area has
                // type 0.
                ManagerArea managerArea = new ManagerArea();
                managerArea.setAddress("全部校区");
                schoolList.add(0, managerArea);
                for (ManagerArea areaBean : managerAreas) {
                    if (areaBean.getType() == 0) {
                        schoolList.add(areaBean);
                    }
                }
                break;

            case 2:
                List<ManagerShopBean> shopBeans = MyGsonUtil.getBeanListByData(result, new TypeToken<List<ManagerShopBean>>() {});
                // Page 1 replaces the rows and later pages append after them.
                if (page == 1) beanList.clear();
                beanList.addAll(shopBeans);
                storeListAdapter.notifyDataSetChanged();
                // Passes whether any rows are left, so an empty result can show the empty layout
                // set in initView.
                Tools.showLoading(loading, beanList.size() > 0);
                break;
        }
    }

    @Override
    public void finishBack() {
        super.finishBack();
        XRefreshComplete(refresh);
    }

    private void requestShopList(boolean showLoading) {
        if (showLoading) loading.showLoading();
        // Fetches 15 shops per page with the current status and area, using request code 2.
        HttpClient.getInstance(getContext()).managerShopList(status, areaId, 15, page, this, 2);
    }
}
