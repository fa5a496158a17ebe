/*
 * Lists rider withdrawal records for a manager, filtered by day, rider and withdrawal status and
 * loaded a page at a time. initData fetches riders (request tag 2) for the rider picker, and
 * requestWithdrawalList fetches records (tag 1) from the current status, date, userId and page.
 * The three pickers return with tags 1 (day), 2 (rider) and 3 (status). Each pick resets page to 1
 * and reloads with the loading view, while refresh and load-more reload without it; dataBack
 * replaces or appends according to page.
 */
package com.fenlevik.bjsudabuy.view.manager.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlevik.bjsudabuy.R;
import com.fenlevik.bjsudabuy.mode.bean.ManagerRiderBean;
import com.fenlevik.bjsudabuy.mode.bean.ManagerWithDrawBean;
import com.fenlevik.bjsudabuy.mode.utils.MyGsonUtil;
import com.fenlevik.bjsudabuy.mode.utils.MyTimeUtil;
import com.fenlevik.bjsudabuy.mode.utils.PickerViewUtil;
import com.fenlevik.bjsudabuy.mode.utils.Tools;
import com.fenlevik.bjsudabuy.presenter.net.HttpClient;
import com.fenlevik.bjsudabuy.view.common.fragment.BaseFragment;
import com.fenlevik.bjsudabuy.view.manager.adapter.RiderWithdrawalRecordAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RiderWithDrawRecordFragment extends BaseFragment {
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
    @BindView(R.id.tv_withdraw_status)
    TextView tvWithdrawStatus;
    private List<ManagerWithDrawBean> beanList;
    private RiderWithdrawalRecordAdapter recordAdapter;

    /**
     * Null until the tag 2 response arrives, so the rider picker cannot open before then.
     */
    private List<ManagerRiderBean> riderBeanList;
    private int page = 1;
    /**
     * The formatted day; it is null until a day is picked and again after a reset.
     */
    private String date;
    /**
     * Zero means the all-riders entry or no choice yet; otherwise it is the chosen rider's user
     * id.
     */
    private int userId;
    private int riderIndex;

    /**
     * Picker position of the current status, so the status picker reopens on it.
     */
    private int statusIndex;
    /**
     * Is -1 when the chosen text contains 全部状态, and also before any pick; otherwise it is position
     * minus one, so picker position 2 sends status 1.
     */
    private int status = -1;

    @Override
    protected int getLayout() {
        return R.layout.fragment_rider_with_draw_record;
    }

    @Override
    public void initView() {
        requestWithdrawalList(true);
        // The refresh listener is attached here in initView, since this class does not override
        // initListener.
        XRefreshAddListener(refresh);
        loading.setEmpty(R.layout.no_data_layout);
    }

    @Override
    public void initData() {
        beanList = new ArrayList<>();
        recordAdapter = new RiderWithdrawalRecordAdapter(getContext(), beanList);
        lvData.setAdapter(recordAdapter);
        // page is 1 at this point, so the rider picker is filled from the first page of riders
        // only.
        HttpClient.getInstance(getContext()).managerGetRiderList(page, this, 2);
    }

    @OnClick({R.id.tv_day, R.id.tv_rider, R.id.tv_withdraw_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_day:
                PickerViewUtil.showCustomTimePicker("选择日期", "确定", "重置", new boolean[]{true, true, true, false, false, false}, getActivity(), this, 1);
                break;
            case R.id.tv_rider:
                if (riderBeanList == null) {
                    return;
                }
                List<String> nickList = new ArrayList<>();
                // The all-riders entry comes first, so rider i appears at picker position i + 1.
                nickList.add("全部配送员");
                for (int i = 0; i < riderBeanList.size(); i++) {
                    nickList.add(riderBeanList.get(i).getRealname());
                }
                PickerViewUtil.showOptionsList("选择配送员", nickList, getActivity(), this, riderIndex, 2);
                break;
            case R.id.tv_withdraw_status:
                // The status choices come from the withDraw_state string array, and this picker
                // reports with tag 3.
                PickerViewUtil.showOptionsList("提现状态", Arrays.asList(getResources().getStringArray(R.array.withDraw_state)), getActivity(), this, statusIndex, 3);
                break;
            default:
                break;
        }
    }

    @Override
    public void onXRefresh() {
        super.onXRefresh();
        page = 1;
        requestWithdrawalList(false);
    }

    @Override
    public void onXLoadMore() {
        super.onXLoadMore();
        page++;
        requestWithdrawalList(false);
    }

    @Override
    public void optionsTimeBack(long currentTime, int type) {
        super.optionsTimeBack(currentTime);
        String currentDate = MyTimeUtil.getYYMMDDL(currentTime);
        tvDay.setText(currentDate);
        date = currentDate;
        page = 1;
        requestWithdrawalList(true);
    }

    @Override
    public void optionsBack(String content, int position, int type) {
        super.optionsBack(content, position, type);
        // page is reset before the switch, so it also becomes 1 for a tag that triggers no
        // request.
        page = 1;
        switch (type) {
            case 2:
                tvRider.setText(content);
                riderIndex = position;
                if (content.contains("全部配送员")) {
                    userId = 0;
                } else {
                    // Picker positions run one past list indexes, so position 1 maps to
                    // riderBeanList.get(0).
                    userId = riderBeanList.get(position - 1).getUser_id();
                }
                requestWithdrawalList(true);
                break;
            case 3:
                statusIndex = position;
                if (content.contains("全部状态")) {
                    status = -1;
                } else {
                    status = position - 1;
                }
                tvWithdrawStatus.setText(content);
                requestWithdrawalList(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void optionCancel(int type) {
        super.optionCancel(type);
        // Only the date picker (tag 1) handles cancel; its reset clears the day filter and reloads
        // from the first page.
        if (type == 1) {
            tvDay.setText("");
            date = null;
            page = 1;
            requestWithdrawalList(true);
        }
    }

    @Override
    public void dataBack(Object data, int type) {
        super.dataBack(data, type);
        switch (type) {
            case 1:
                List<ManagerWithDrawBean> beanListByData = MyGsonUtil.getBeanListByData(data, new TypeToken<List<ManagerWithDrawBean>>() {
                });
                // On page 1 the rows are replaced; on any later page the results are appended to
                // those already loaded.
                if (page == 1) {
                    beanList.clear();
                }
                beanList.addAll(beanListByData);
                recordAdapter.notifyDataSetChanged();
                Tools.showLoading(loading, beanList.size() > 0);
                break;
            case 2:
                // The rider list is replaced whole; it serves only the picker entries and the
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

    /**
     * isShow is true for filter changes and the first load, and false for pull gestures, which
     * show their own indicator.
     */
    private void requestWithdrawalList(boolean isShow) {
        if (isShow) {
            loading.showLoading();
        }
        // The current filters and page go out with request tag 1, and the reply is handled by case
        // 1 of dataBack.
        HttpClient.getInstance(getContext())
                .managerWithdrawalList(status, date, 2, userId, page, this, 1);
    }
}
