package com.fenlevik.bjsudabuy.view.seller.adapter;

import android.content.Context;
import android.view.View;

import com.fenlevik.bjsudabuy.R;
import com.fenlevik.bjsudabuy.mode.bean.StatisticalBean;
import com.fenlevik.bjsudabuy.view.common.adapter.MyBaseAdapter;

import java.util.List;

/**
 * Rows of the income statistics: period, amount, order count. A row click reports the row with
 * the period type of the shown data.
 */
public class IncomeStatisticsAdapter extends MyBaseAdapter<StatisticalBean> {
    private String type;
    private AdapterListener adapterListener;

    public IncomeStatisticsAdapter(Context context, List<StatisticalBean> list) {
        super(context, list, R.layout.item_income_statistics);
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    /**
     * Stores the period type of the list and redraws it (the fragment never notifies by itself).
     */
    public void setType(String type) {
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    protected void bind(View row, StatisticalBean bean, int position) {
        setText(row, R.id.tv_date, bean.getFormat_date());
        setText(row, R.id.tv_amount, "￥" + bean.getTotal_amount());
        setText(row, R.id.tv_order_num, bean.getOrder_num() + "单");
        row.setOnClickListener(v -> {
            if (adapterListener != null) {
                adapterListener.itemClick(bean, type, bean.getFormat_date());
            }
        });
    }

    public interface AdapterListener {
        void itemClick(StatisticalBean bean, String type, String format_date);
    }
}
