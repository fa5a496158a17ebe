/*
 * Fills each statistics row with its date label, turnover and order count, and makes the whole row
 * clickable. A click passes the bean, the period type last given to setType and the row's date
 * label to the listener, so it knows which period was chosen. The listener has to be set before
 * any row is clicked.
 */
package com.fenlevik.bjsudabuy.view.manager.adapter;

import android.content.Context;
import android.view.View;

import com.fenlevik.bjsudabuy.R;
import com.fenlevik.bjsudabuy.mode.bean.StatisticalListBean;
import com.fenlevik.bjsudabuy.view.common.adapter.MyBaseAdapter;

import java.util.List;

/**
 * Statistics rows of one period type; a row click asks the listener for its details.
 */
public class ManagerStatisticsAdapter extends MyBaseAdapter<StatisticalListBean> {
    private AdapterListener listener;
    /**
     * Read when a row is clicked, not when it is bound, so changing it also affects rows already
     * shown.
     */
    private String type;

    public ManagerStatisticsAdapter(Context context, List<StatisticalListBean> list) {
        super(context, list, R.layout.item_manager_statistics);
    }

    public void setAdapterListener(AdapterListener listener) {
        this.listener = listener;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void bind(View row, StatisticalListBean bean, int position) {
        setText(row, R.id.tv_date, bean.getFormat_date());
        setText(row, R.id.tv_amount, "营业额：" + bean.getTotal_amount());
        setText(row, R.id.tv_order_num, "订单数：" + bean.getOrder_num());
        row.setOnClickListener(v -> listener.itemClick(bean, type, bean.getFormat_date()));
    }

    public interface AdapterListener {
        void itemClick(StatisticalListBean bean, String dateType, String format_date);
    }
}
