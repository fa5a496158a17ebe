/*
 * Shows a paged list of per-goods sales statistics for one shop, filtered by a time range and
 * sorted by a chosen key. Tapping either label opens an option picker. The chosen index is looked
 * up in a parallel key array to set the `type` or `orderby` query value. Picking an option,
 * setting a shop or pulling to refresh resets `page` to 1 and calls requestGoodsStatistics, while
 * load-more advances `page`. Responses with tag 1 reach dataBack: page 1 replaces the rows, later
 * pages append to them. No request is sent until setShopBean supplies a shop; without one a
 * request only shows a prompt and ends the refresh animation.
 */
package com.fenlevik.bjsudabuy.view.seller.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlevik.bjsudabuy.R;
import com.fenlevik.bjsudabuy.mode.bean.GoodsStatistical;
import com.fenlevik.bjsudabuy.mode.bean.ShopBean;
import com.fenlevik.bjsudabuy.mode.utils.MyGsonUtil;
import com.fenlevik.bjsudabuy.mode.utils.PickerViewUtil;
import com.fenlevik.bjsudabuy.mode.utils.Tools;
import com.fenlevik.bjsudabuy.presenter.net.HttpClient;
import com.fenlevik.bjsudabuy.view.common.fragment.BaseFragment;
import com.fenlevik.bjsudabuy.view.seller.adapter.GoodsStatisticsAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GoodsStatisticsFragment extends BaseFragment {

    @BindView(R.id.tv_by_days)
    TextView tvByDays;
    @BindView(R.id.tv_sale_count)
    TextView tvSaleCount;
    @BindView(R.id.lv_data)
    ListView lvData;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * The adapter is built on this same list instance, so dataBack changes it in place and then
     * calls notifyDataSetChanged.
     */
    private List<GoodsStatistical> goodsStatisticalList;
    private GoodsStatisticsAdapter goodsStatisticsAdapter;
    /**
     * Label lists and key lists are parallel arrays: the label at index i in a picker maps to the
     * request key at the same index in the matching key list.
     */
    private List<String> timeLabelList;
    private List<String> sortLabelList;
    private List<String> timeLabelKeyList;
    private List<String> sortLabelKeyList;
    /**
     * The last picked indexes are passed back to the pickers so each picker reopens on the current
     * selection.
     */
    private int timeIndex = 0;
    private int sortIndex = 0;
    /**
     * These defaults are sent as the filter and sort keys until the user picks an option.
     */
    private String type = "date";
    private String orderby = "total_num";
    /**
     * One-based page number of the next request; dataBack uses the value 1 to decide between
     * replacing and appending rows.
     */
    private int page = 1;
    private ShopBean shopBean;

    @Override
    protected int getLayout() {
        return R.layout.fragment_goods_statistics;
    }

    @Override
    public void initView() {
        XRefreshAddListener(refresh);
        // Registers the layout that the loading container shows as its empty state.
        loading.setEmpty(R.layout.no_data_layout);
    }

    @Override
    public void initData() {
        goodsStatisticalList = new ArrayList<>();
        goodsStatisticsAdapter = new GoodsStatisticsAdapter(getContext(), goodsStatisticalList);
        lvData.setAdapter(goodsStatisticsAdapter);

        // Each key array must have the same length and order as its label array, because
        // optionsBack indexes the key list with the picker index.
        timeLabelList = Arrays.asList(getResources().getStringArray(R.array.statistics_by_time));
        sortLabelList = Arrays.asList(getResources().getStringArray(R.array.statistics_by_sort));
        timeLabelKeyList = Arrays.asList(getResources().getStringArray(R.array.statistics_by_time_key));
        sortLabelKeyList = Arrays.asList(getResources().getStringArray(R.array.statistics_by_sort_key));

    }

    @OnClick({R.id.tv_by_days, R.id.tv_sale_count})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_by_days:
                // The last argument (1 for time, 2 for sort) comes back as optionsTag in
                // optionsBack and tells the two pickers apart.
                PickerViewUtil.showOptionsList("商品统计", timeLabelList, getActivity(), this, timeIndex, 1);
                break;
            case R.id.tv_sale_count:
                PickerViewUtil.showOptionsList("商品统计", sortLabelList, getActivity(), this, sortIndex, 2);
                break;
        }
    }

    @Override
    public void optionsBack(String option, int index, int optionsTag) {
        super.optionsBack(option, index, optionsTag);
        switch (optionsTag) {
            case 1:
                tvByDays.setText(option);
                timeIndex = index;
                // For example, picking the third time option stores timeIndex 2 and sends
                // timeLabelKeyList.get(2) as `type`.
                type = timeLabelKeyList.get(index);
                break;
            case 2:
                tvSaleCount.setText(option);
                sortIndex = index;
                orderby = sortLabelKeyList.get(index);
                break;
        }
        // A new filter makes the loaded pages stale, so the list restarts at page 1 with the
        // loading overlay shown.
        page = 1;
        requestGoodsStatistics(true);
    }

    @Override
    public void onXRefresh() {
        super.onXRefresh();
        page = 1;
        // Passes false, so the loading layout is not switched to its loading state during
        // pull-to-refresh.
        requestGoodsStatistics(false);
    }

    @Override
    public void onXLoadMore() {
        super.onXLoadMore();
        // The page advances before the request, so the response is appended. For example, after
        // page 1 a load-more asks for page 2.
        page = page + 1;
        requestGoodsStatistics(false);
    }

    @Override
    public void finishBack() {
        super.finishBack();
        // Stops the refresh and load-more animation of the SmartRefreshLayout.
        XRefreshComplete(refresh);
    }

    public void setShopBean(ShopBean bean) {
        shopBean = bean;
        // Every shop assignment restarts at page 1 with the loading overlay.
        page = 1;
        requestGoodsStatistics(true);
    }

    /**
     * 查询商品销售统计
     */
    private void requestGoodsStatistics(boolean isLoading) {

        // Refresh or load-more can fire before any shop is set. This path reports it to the user
        // and closes the animation, because no response will arrive.
        if (shopBean == null) {
            showInfo("请选择店铺");
            finishBack();
            return;
        }

        if (isLoading) {
            loading.showLoading();
        }

        // Passing this with tag 1 routes the response to the tag 1 branch of dataBack.
        HttpClient.getInstance(getContext()).getGoodsStatistics(shopBean.getShop_id(),
                type, orderby, page, this, 1);
    }

    @Override
    public void dataBack(Object object, int tag) {
        super.dataBack(object, tag);
        if (tag == 1) {
            List<GoodsStatistical> goodsStatisticals = MyGsonUtil.getBeanListByData(object,
                    new TypeToken<List<GoodsStatistical>>() {
                    });

            // A response for page 1 clears all earlier rows. For example, a refresh after three
            // loaded pages leaves only the fresh first page.
            if (page == 1) {
                goodsStatisticalList.clear();
            }
            goodsStatisticalList.addAll(goodsStatisticals);
            goodsStatisticsAdapter.notifyDataSetChanged();

            // Tells the loading container whether any rows exist, so it can choose between the
            // content and the empty layout.
            Tools.showLoading(loading, goodsStatisticalList.size() > 0);

        }
    }

}
