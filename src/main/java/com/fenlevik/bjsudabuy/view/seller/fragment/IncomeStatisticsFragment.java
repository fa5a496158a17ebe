/*
 * Shows a paged list of a shop's earnings grouped by day, month or year, with a popup detailing a
 * tapped row. The period buttons, pull-to-refresh, load-more and setShopBean each reset or advance
 * page and then call requestEarningsStatistics, which needs a shop to have been set. Responses
 * tagged 1 (the list) are handled in the three-argument dataBack and merged into the adapter's
 * list. Responses tagged 2 (a row's detail, requested from itemClick) are handled in the
 * two-argument dataBack and shown in a popup.
 */
package com.fenlevik.bjsudabuy.view.seller.fragment;

import android.view.Gravity;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlevik.bjsudabuy.R;
import com.fenlevik.bjsudabuy.mode.bean.ShopBean;
import com.fenlevik.bjsudabuy.mode.bean.StatisticalBean;
import com.fenlevik.bjsudabuy.mode.bean.StatisticsBody;
import com.fenlevik.bjsudabuy.mode.utils.MyGsonUtil;
import com.fenlevik.bjsudabuy.mode.utils.Tools;
import com.fenlevik.bjsudabuy.presenter.net.HttpClient;
import com.fenlevik.bjsudabuy.view.common.customview.ShowAllListView;
import com.fenlevik.bjsudabuy.view.common.fragment.BaseFragment;
import com.fenlevik.bjsudabuy.view.common.pupupWindow.StatisticsInfoPopupWindow;
import com.fenlevik.bjsudabuy.view.seller.adapter.IncomeStatisticsAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 收益统计
 */

public class IncomeStatisticsFragment extends BaseFragment implements IncomeStatisticsAdapter.AdapterListener {
    @BindView(R.id.ll_root)
    RelativeLayout llRoot;
    @BindView(R.id.lv_data)
    ShowAllListView lvData;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.radio_gp)
    RadioGroup radioGroup;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Grouping sent to the server, one of date, month or year. It is kept across refreshes and
     * shop changes.
     */
    private String type = "date";
    /**
     * 1-based page number: page 1 replaces the list, and any higher page appends to it.
     */
    private int page = 1;
    private ShopBean shopBean;
    private IncomeStatisticsAdapter statisticsAdapter;
    private List<StatisticalBean> beanList;
    /**
     * Date of the most recently tapped row, held until its detail response arrives. A second tap
     * before then overwrites it.
     */
    private String format_date;

    @Override
    protected int getLayout() {
        return R.layout.fragment_income_statistics;
    }

    @Override
    public void initView() {
        loading.setEmpty(R.layout.no_data_layout);
        XRefreshAddListener(refresh);
        refresh.setEnableAutoLoadMore(true);
    }

    @Override
    public void initData() {
        beanList = new ArrayList<>();
        statisticsAdapter = new IncomeStatisticsAdapter(getContext(), beanList);
        statisticsAdapter.setAdapterListener(this);
        lvData.setAdapter(statisticsAdapter);
    }

    @OnClick({R.id.rbt_by_day, R.id.rbt_by_month, R.id.rbt_by_year})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rbt_by_day:
                type = "date";
                break;
            case R.id.rbt_by_month:
                type = "month";
                break;
            case R.id.rbt_by_year:
                type = "year";
                break;
        }
        // Switching grouping restarts at page 1 and shows the loading state, so rows of the old
        // grouping are cleared when the new first page arrives.
        page = 1;
        requestEarningsStatistics(true);
    }

    @Override
    public void onXRefresh() {
        super.onXRefresh();
        page = 1;
        requestEarningsStatistics(false);
    }

    @Override
    public void onXLoadMore() {
        super.onXLoadMore();
        // The next page is requested before its data arrives. For example, from page 2 this asks
        // for page 3, whose rows are appended.
        page++;
        requestEarningsStatistics(false);
    }

    @Override
    public void finishBack() {
        super.finishBack();
        XRefreshComplete(refresh);
    }

    /**
     * A new shop restarts at page 1 with the current type.
     */
    public void setShopBean(ShopBean shopBean) {
        this.shopBean = shopBean;
        page = 1;
        requestEarningsStatistics(true);
    }

    private void requestEarningsStatistics(boolean isFirst) {
        // Without a shop nothing is requested, but finishBack still ends any refresh or load-more
        // animation that started this call.
        if (shopBean == null) {
            showInfo("请选择店铺");
            finishBack();
            return;
        }
        // Only user-started loads (a period switch or a new shop) show the full loading view; pull
        // gestures use the refresh layout's own indicator.
        if (isFirst)
            loading.showLoading();
        // Tag 1 marks this as the list request when the response reaches dataBack.
        HttpClient.getInstance(getContext()).getEarningsStatistics(shopBean.getShop_id(), type, page, this, 1);
    }

    @Override
    public void itemClick(StatisticalBean bean, String type, String format_date) {
        this.format_date = format_date;
        HttpClient.getInstance(getContext()).getSellerStatisticsInfo(shopBean.getShop_id(), type, format_date, this, 2);
    }

    @Override
    public void dataBack(Object object, int typeNo) {
        super.dataBack(object, typeNo);
        if (typeNo == 2) {
            List<StatisticsBody> statisticsBodys = MyGsonUtil.getBeanListByJson(object, new TypeToken<List<StatisticsBody>>() {
            });
            StatisticsInfoPopupWindow window = new StatisticsInfoPopupWindow(getActivity());
            window.setDataBean(statisticsBodys, format_date);
            window.showAtLocation(llRoot, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void dataBack(Object object, int typeNo, Object value) {
        super.dataBack(object, typeNo, value);
        if (typeNo == 1) {
            List<StatisticalBean> beans = MyGsonUtil.getBeanListByData(object, new TypeToken<List<StatisticalBean>>() {
            });
            // Page 1 clears first, so a refresh or grouping change replaces the rows. The list is
            // changed in place rather than reassigned, keeping the same object handed to the
            // adapter in initData.
            if (page == 1) {
                beanList.clear();
            }
            beanList.addAll(beans);
            statisticsAdapter.setType((String) value);
            // Passes whether the list holds any rows after the merge.
            Tools.showLoading(loading, beanList.size() > 0);
        }
    }

}
