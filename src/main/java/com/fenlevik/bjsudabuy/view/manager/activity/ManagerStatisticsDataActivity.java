/*
 * Shows a manager's revenue statistics as a seven-point line chart and a paged list, filtered by
 * area, shop and date granularity. initData loads the first page and the area list. Picking an
 * area reloads the statistics and, for a nonzero area, fetches that area's shops; picking a shop
 * or a day, month or year button reloads from page 1. Each network call passes a request code, and
 * the result comes back keyed by it: 1 is statistics (three-argument dataBack), 2 is areas, 3 is
 * one row's detail, 4 is shops. The fields areaId, shopId, type and page together form the query
 * sent on every statistics request.
 */
package com.fenlevik.bjsudabuy.view.manager.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlevik.bjsudabuy.R;
import com.fenlevik.bjsudabuy.mode.bean.ManagerArea;
import com.fenlevik.bjsudabuy.mode.bean.ManagerShopBean;
import com.fenlevik.bjsudabuy.mode.bean.ManagerStatistics;
import com.fenlevik.bjsudabuy.mode.bean.StatisticalListBean;
import com.fenlevik.bjsudabuy.mode.bean.StatisticsBody;
import com.fenlevik.bjsudabuy.mode.utils.LineChartManager;
import com.fenlevik.bjsudabuy.mode.utils.MyGsonUtil;
import com.fenlevik.bjsudabuy.mode.utils.MyTimeUtil;
import com.fenlevik.bjsudabuy.mode.utils.PickerViewUtil;
import com.fenlevik.bjsudabuy.mode.utils.Tools;
import com.fenlevik.bjsudabuy.presenter.net.HttpClient;
import com.fenlevik.bjsudabuy.view.common.activity.BaseActivity;
import com.fenlevik.bjsudabuy.view.common.pupupWindow.StatisticsInfoPopupWindow;
import com.fenlevik.bjsudabuy.view.manager.adapter.ManagerStatisticsAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class ManagerStatisticsDataActivity extends BaseActivity implements ManagerStatisticsAdapter.AdapterListener {
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.line_chart)
    LineChart lineChart;
    @BindView(R.id.lv_data)
    ListView lvData;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Holds the type-0 areas from the server, plus a synthetic entry with area id 0 at position 0
     * when any exist; area picker positions index straight into this list.
     */
    private List<ManagerArea> schoolList;
    /**
     * index and shopIndex remember picker positions so a picker reopens on the current choice.
     * areaId and shopId start at 0, the id the code gives its "all" entries. page starts at 1 and
     * is reset to 1 on every filter change.
     */
    private int index = 0, page = 1, shopIndex = 0, areaId, shopId;
    /**
     * Stays null until a nonzero area's shops arrive, and goes back to null when area 0 is picked;
     * the shop picker will not open while it is null.
     */
    private List<ManagerShopBean> shopBeanList;
    private List<StatisticalListBean> beanList;
    private ManagerStatisticsAdapter statisticsAdapter;
    /**
     * Date granularity sent with each statistics request: "date", "month" or "year", set by the
     * three radio buttons.
     */
    private String type="date";

    @Override
    protected int getLayout() {
        return R.layout.activity_manager_statistics_data;
    }

    @Override
    public void initView() {
        setTitle("统计数据");
        beanList = new ArrayList<>();
        schoolList = new ArrayList<>();
        // The adapter keeps this same list instance, so dataBack clears and fills beanList in
        // place and then notifies rather than replacing it.
        statisticsAdapter = new ManagerStatisticsAdapter(getContext(), beanList);
        // Row taps come back through itemClick.
        statisticsAdapter.setAdapterListener(this);
        lvData.setAdapter(statisticsAdapter);
        loading.setEmpty(R.layout.no_data_layout);
    }

    @Override
    public void initData() {
        // The statistics request goes out before the area list arrives, so the first load uses
        // areaId 0 and shopId 0.
        requestStatisticsData(true);
        HttpClient.getInstance(getContext()).managerAreaList(this, 2);
    }

    @Override
    public void initListener() {
        super.initListener();
        XRefreshAddListener(refresh);
    }

    @OnClick({R.id.rl_area, R.id.rl_shop,R.id.rbt_by_day, R.id.rbt_by_month, R.id.rbt_by_year})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_area:
                if (schoolList == null) return;
                List<String> list = new ArrayList<>();
                for (int i = 0; i < schoolList.size(); i++) {
                    list.add(schoolList.get(i).getAddress());
                }
                // The trailing 1 is the picker id that optionsBack switches on to tell an area
                // pick from a shop pick; index preselects the current area.
                PickerViewUtil.showOptionsList("选择区域", list, getActivity(), this, index, 1);
                break;
            case R.id.rl_shop:
                // Shops are only known after a nonzero area was picked and its request-4 response
                // arrived.
                if(shopBeanList==null){
                    showInfo("请先选择校区");
                    return;
                }
                if (shopBeanList.size()<1){
                    showInfo("该校区暂无店铺");
                    return;
                }
                List<String> shopList = new ArrayList<>();
                for (int i = 0; i < shopBeanList.size(); i++) {
                    shopList.add(shopBeanList.get(i).getShop_name());
                }
                // Picker id 2 routes the choice to the shop branch of optionsBack; shopIndex
                // preselects the current shop.
                PickerViewUtil.showOptionsList("选择店铺", shopList, getActivity(), this, shopIndex, 2);
                break;
            case R.id.rbt_by_day:
                type="date";
                // Restarting at page 1 makes dataBack clear the list instead of appending rows of
                // a different granularity.
                page=1;
                requestStatisticsData(true);
                break;
            case R.id.rbt_by_month:
                type="month";
                page=1;
                requestStatisticsData(true);
                break;
            case R.id.rbt_by_year:
                type="year";
                page=1;
                requestStatisticsData(true);
                break;
        }
    }

    @Override
    public void onXRefresh() {
        super.onXRefresh();
        // Page 1 makes dataBack replace the rows; false keeps the loading layout hidden during a
        // pull refresh.
        page = 1;
        requestStatisticsData(false);
    }

    @Override
    public void onXLoadMore() {
        super.onXLoadMore();
        // The page is advanced before the request, so dataBack sees page > 1 and appends the new
        // rows.
        page++;
        requestStatisticsData(false);
    }

    /**
     * Sends the current filters with request code 1; the reply is handled by the three-argument
     * dataBack.
     */
    private void requestStatisticsData(boolean showLoading) {
        if (showLoading)loading.showLoading();
        HttpClient.getInstance(getContext()).managerStatistics(areaId, shopId, type, page, this, 1);
    }


    /**
     * Asks for up to 1000 shops of the current area in a single page, with request code 4.
     */
    private void requestShopList() {
        HttpClient.getInstance(getContext()).managerGetShopListByAreaId(areaId, 1000, 1, this, 4);
    }

    @Override
    public void itemClick(StatisticalListBean bean, String dateType, String format_date) {
        this.format_date = format_date;
        HttpClient.getInstance(getContext()).getManagerStatisticsInfo(areaId, shopId, dateType, format_date, this, 3);
    }

    /**
     * Set on each row tap and read when the request-3 reply arrives, to label the popup.
     */
    private String format_date;

    @Override
    public void dataBack(Object result, int requestCode) {
        super.dataBack(result, requestCode);
        switch (requestCode) {
            case 2:
                // Request 2: the area list. Only type-0 areas are kept.
                List<ManagerArea> managerAreas = MyGsonUtil.getBeanListByJson(result, new TypeToken<List<ManagerArea>>() {});
                if (managerAreas == null) return;
                schoolList.clear();
                for (ManagerArea area:managerAreas
                     ) {
                    if(area.getType()==0){
                        schoolList.add(area);
                    }
                }
                // The synthetic area-id-0 entry is added only when at least one area was kept, so
                // position 0 then means all campuses.
                if (schoolList.size()>0){
                    ManagerArea managerArea = new ManagerArea();
                    managerArea.setArea_id(0);
                    managerArea.setAddress("全部校区");
                    schoolList.add(0,managerArea);
                    tvSchoolName.setText("全部校区");
              }
                break;
            case 4:
                // Request 4: a null result becomes an empty list, so the shop picker reports that
                // the area has no shops instead of asking for an area.
                shopBeanList = MyGsonUtil.getBeanListByData(result, new TypeToken<List<ManagerShopBean>>() {});
                if(shopBeanList==null){
                    shopBeanList=new ArrayList<>();
                }
                // A new area's shop list starts unfiltered, so later statistics queries cover all
                // of its shops.
                shopId = 0;
                tvShopName.setText(shopBeanList.size()>0?"全部店铺":"暂无店铺");
                // A placeholder with shop id 0 is put at position 0 only when real shops exist,
                // keeping picker positions aligned with this list.
                if(shopBeanList.size()>0){
                    ManagerShopBean shopBean = new ManagerShopBean();
                    shopBean.setShop_id(0);
                    shopBean.setShop_name("全部店铺");
                    shopBeanList.add(0,shopBean);
                }
                break;
            case 3:
                // Request 3: one row's detail, shown in a bottom popup anchored to the root
                // layout.
                List<StatisticsBody> bodies = MyGsonUtil.getBeanListByJson(result, new TypeToken<List<StatisticsBody>>() {});
                StatisticsInfoPopupWindow statisticsInfoPopupWindow = new StatisticsInfoPopupWindow(getActivity());
                statisticsInfoPopupWindow.setDataBean(bodies,format_date);
                statisticsInfoPopupWindow.showAtLocation(llRoot, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    @Override
    public void dataBack(Object result, int requestCode, Object dataType) {
        super.dataBack(result, requestCode, dataType);
        if (requestCode == 1) {
            // The chart is redrawn from every page's response, including load-more pages.
            ManagerStatistics bean = MyGsonUtil.getBeanByJson(result, ManagerStatistics.class);
            initLineChart(bean.getStatistical_chart());
            // Page 1 replaces the rows and later pages append. For example, after pages 1 and 2,
            // page 3's rows go after them.
            if (page == 1) beanList.clear();
            List<StatisticalListBean> statisticalListBeans = MyGsonUtil
                    .getBeanListByJson(bean.getStatistical_list().getData(), new TypeToken<List<StatisticalListBean>>() {
                    });
            beanList.addAll(statisticalListBeans);
            statisticsAdapter.notifyDataSetChanged();
            // The third callback argument is cast to String and passed to the adapter after it is
            // notified.
            statisticsAdapter.setType((String)dataType);
            // Passes whether any rows are left after the merge, so an empty result can show the
            // empty layout set in initView.
            Tools.showLoading(loading, beanList.size() > 0);
        }
    }

    @Override
    public void finishBack() {
        super.finishBack();
        XRefreshComplete(refresh);
    }

    @Override
    public void optionsBack(String msg, int index, int id) {
        super.optionsBack(msg, index);
        // Every picker choice restarts paging at page 1.
        page = 1;
        switch (id) {
            case 1:
                this.index = index;
                tvSchoolName.setText(schoolList.get(index).getAddress());
                areaId = schoolList.get(index).getArea_id();
                // The chosen shop belongs to the previous area, so a new area starts with all its
                // shops and the shop picker reopens on that entry.
                shopId=0;
                shopIndex=0;
                // Area 0 is the synthetic "all" entry, so no shop list is requested and
                // shopBeanList goes back to null.
                if(areaId==0) {
                    requestStatisticsData(true);
                    shopBeanList = null;
                    tvShopName.setText("全部店铺");
                    this.shopIndex=index;
                    return;
                }
                requestStatisticsData(true);
                // The statistics request goes out before the shop list returns, so it uses the
                // shopId 0 set above.
                requestShopList();
                break;
            case 2:
                this.shopIndex = index;
                // The position counts the placeholder at 0, so choosing it sends shop id 0.
                tvShopName.setText(shopBeanList.get(index).getShop_name());
                shopId = shopBeanList.get(index).getShop_id();
                requestStatisticsData(true);
                break;
        }
    }

    /**
     * Needs at least seven points and leaves the chart unchanged otherwise. Only the first seven
     * are used: y is each total_amount and x is each day reformatted to month-day.
     */
    private void initLineChart(List<ManagerStatistics.StatisticalChartBean> bean) {
        float[] yData = new float[7];
        List<String> xData = new ArrayList<>();
        if (bean.size()<7)return;
        for (int i = 0; i < 7; i++) {
            yData[i] = (float) bean.get(i).getTotal_amount();
        }
        for (int i = 0; i < 7; i++) {
            // Parses the day string into a time value, then formats that value as month and day
            // for the axis label.
            xData.add(MyTimeUtil.getMMDD(MyTimeUtil.getYYMMDDLByString(bean.get(i).getDay())));
        }
        LineChartManager.setLineName("七日营收");
        LineData lineData = LineChartManager.initSingleLineChart(this, 7, xData, yData);
        LineChartManager.initDataStyle(lineChart, lineData);
    }
}
