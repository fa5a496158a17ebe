/*
 * Lists rider money records for a manager, filtered by day and by rider and loaded a page at a
 * time. initData fetches the rider list once (tag 2) to fill the rider picker, while
 * requestRiderMoneyList fetches records (tag 1) using the current userId, date and page. Picking a
 * day, picking a rider or resetting the day sets page to 1 and reloads with the loading view
 * shown. Refresh and load-more reload without it, and dataBack replaces or appends according to
 * page.
 */
package com.fenlevik.bjsudabuy.view.manager.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlevik.bjsudabuy.R;
import com.fenlevik.bjsudabuy.mode.bean.ManagerMoneyRecordBean;
import com.fenlevik.bjsudabuy.mode.bean.ManagerRiderBean;
import com.fenlevik.bjsudabuy.mode.utils.MyGsonUtil;
import com.fenlevik.bjsudabuy.mode.utils.MyTimeUtil;
import com.fenlevik.bjsudabuy.mode.utils.PickerViewUtil;
import com.fenlevik.bjsudabuy.mode.utils.Tools;
import com.fenlevik.bjsudabuy.presenter.net.HttpClient;
import com.fenlevik.bjsudabuy.view.common.fragment.BaseFragment;
import com.fenlevik.bjsudabuy.view.manager.adapter.RiderMoneyRecordAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class RiderMoneyRecordFragment extends BaseFragment {
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_rider)
    TextView tvRider;
    @BindView(R.id.lv_data)
    ListView lvData;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private List<ManagerMoneyRecordBean> beanList;
    private RiderMoneyRecordAdapter riderMoneyRecordAdapter;

    /**
     * Stays null until the tag 2 response arrives, and until then tapping the rider field does
     * nothing.
     */
    private List<ManagerRiderBean> riderBeanList;
    private int page = 1;
    /**
     * Holds the picked day as formatted by MyTimeUtil; it is null until a day is picked and again
     * after a reset, and it is passed to the request unchanged.
     */
    private String date;
    /**
     * Zero both by default and when the all-riders entry is picked; otherwise it is the chosen
     * rider's user id.
     */
    private int userId;
    /**
     * Picker position of the current rider choice, passed back so the picker opens on it; position
     * 0 is the all-riders entry.
     */
    private int riderIndex;

    @Override
    protected int getLayout() {
        return R.layout.fragment_rider_money_record;
    }

    @Override
    public void initView() {
        loading.setEmpty(R.layout.no_data_layout);
        requestRiderMoneyList(true);
    }

    @Override
    public void initData() {
        beanList = new ArrayList<>();
        riderMoneyRecordAdapter = new RiderMoneyRecordAdapter(getContext(), beanList);
        lvData.setAdapter(riderMoneyRecordAdapter);
        // page is still 1 here, so only the first page of riders fills the picker.
        HttpClient.getInstance(getContext()).managerGetRiderList(page, this, 2);
    }

    @Override
    public void initListener() {
        super.initListener();
        XRefreshAddListener(refresh);
    }

    @OnClick({R.id.tv_day, R.id.tv_rider})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_day:
                // The flags enable year, month and day only; tag 1 marks the date picker, and its
                // reset button arrives in optionCancel.
                PickerViewUtil.showCustomTimePicker("选择日期", "确定", "重置", new boolean[]{true, true, true, false, false, false}, getActivity(), this, 1);
                break;
            case R.id.tv_rider:
                if (riderBeanList == null) {
                    return;
                }
                List<String> nickList = new ArrayList<>();
                // Because the all-riders entry is inserted first, rider i in riderBeanList sits at
                // picker position i + 1.
                nickList.add("全部配送员");
                for (int i = 0; i < riderBeanList.size(); i++) {
                    nickList.add(riderBeanList.get(i).getRealname());
                }
                PickerViewUtil.showOptionsList("选择配送员", nickList, getActivity(), this, riderIndex, 1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onXRefresh() {
        super.onXRefresh();
        page = 1;
        requestRiderMoneyList(false);
    }

    @Override
    public void onXLoadMore() {
        super.onXLoadMore();
        page++;
        requestRiderMoneyList(false);
    }

    @Override
    public void optionsTimeBack(long currentTime, int type) {
        super.optionsTimeBack(currentTime);
        String currentDate = MyTimeUtil.getYYMMDDL(currentTime);
        tvDay.setText(currentDate);
        date = currentDate;
        page = 1;
        requestRiderMoneyList(true);
    }

    @Override
    public void optionsBack(String content, int position, int type) {
        super.optionsBack(content, position, type);
        riderIndex = position;
        tvRider.setText(content);
        // Picker positions are one past list indexes, so position 3 maps to riderBeanList.get(2).
        if (content.contains("全部配送员")) {
            userId = 0;
        } else {
            userId = riderBeanList.get(position - 1).getUser_id();
        }
        page = 1;
        requestRiderMoneyList(true);
    }

    @Override
    public void optionCancel(int type) {
        super.optionCancel(type);
        // Tag 1 is the date picker, whose reset clears the day filter and reloads from the first
        // page.
        if (type == 1) {
            tvDay.setText("");
            date = null;
            page = 1;
            requestRiderMoneyList(true);
        }
    }

    /**
     * isShow is true for filter changes and the first load, and false for pull gestures, which
     * have their own indicator.
     */
    private void requestRiderMoneyList(boolean isShow) {
        if (isShow) {
            loading.showLoading();
        }
        HttpClient.getInstance(getContext()).managerRiderMoneyList(userId, date, page, this, 1);
    }


    @Override
    public void dataBack(Object data, int type) {
        super.dataBack(data, type);
        switch (type) {
            case 1:
                List<ManagerMoneyRecordBean> beanListByData = MyGsonUtil.getBeanListByData(data, new TypeToken<List<ManagerMoneyRecordBean>>() {
                });
                // On page 1 the list is replaced; on any later page the results are added after
                // the rows already shown.
                if (page == 1) {
                    beanList.clear();
                }
                beanList.addAll(beanListByData);
                riderMoneyRecordAdapter.notifyDataSetChanged();
                Tools.showLoading(loading, beanList.size() > 0);
                break;
            case 2:
                // The whole rider list is replaced; it feeds only the rider picker and the
                // position-to-user-id lookup.
                riderBeanList = MyGsonUtil.getBeanListByData(data, new TypeToken<List<ManagerRiderBean>>() {
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void finishBack() {
        super.finishBack();
        XRefreshComplete(refresh);
    }
}
