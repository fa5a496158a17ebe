/*
 * Turns each ManagerRiderBean into one item_rider row with the rider's name, phone, area,
 * accepted-order count and balance.
 */
package com.fenlevik.bjsudabuy.view.manager.adapter;

import android.content.Context;
import android.view.View;

import com.fenlevik.bjsudabuy.R;
import com.fenlevik.bjsudabuy.mode.bean.ManagerRiderBean;
import com.fenlevik.bjsudabuy.view.common.adapter.MyBaseAdapter;

import java.util.List;

/**
 * Rider rows.
 */
public class RiderListAdapter extends MyBaseAdapter<ManagerRiderBean> {

    public RiderListAdapter(Context context, List<ManagerRiderBean> list) {
        super(context, list, R.layout.item_rider);
    }

    @Override
    protected void bind(View row, ManagerRiderBean bean, int position) {
        setText(row, R.id.tv_name, bean.getRealname());
        setText(row, R.id.tv_phone, bean.getPhone());
        setText(row, R.id.tv_area_name, bean.getArea_name());
        // Count and balance get fixed Chinese labels in front of them. For example, order_num 12
        // shows as "接单数：12" and a balance of 30 shows as "余额：30".
        setText(row, R.id.tv_order_num, "接单数：" + bean.getOrder_num());
        setText(row, R.id.tv_balance, "余额：" + bean.getBalance());
    }
}
