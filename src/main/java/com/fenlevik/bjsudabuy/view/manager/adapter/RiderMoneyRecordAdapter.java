/*
 * Turns each ManagerMoneyRecordBean into one item_rider_money_record row with rider name, order
 * number, amount, remark and creation time.
 */
package com.fenlevik.bjsudabuy.view.manager.adapter;

import android.content.Context;
import android.view.View;

import com.fenlevik.bjsudabuy.R;
import com.fenlevik.bjsudabuy.mode.bean.ManagerMoneyRecordBean;
import com.fenlevik.bjsudabuy.view.common.adapter.MyBaseAdapter;

import java.util.List;

/**
 * Rider money record rows.
 */
public class RiderMoneyRecordAdapter extends MyBaseAdapter<ManagerMoneyRecordBean> {

    public RiderMoneyRecordAdapter(Context context, List<ManagerMoneyRecordBean> list) {
        super(context, list, R.layout.item_rider_money_record);
    }

    @Override
    protected void bind(View row, ManagerMoneyRecordBean bean, int position) {
        setText(row, R.id.tv_name, bean.getRealname());
        setText(row, R.id.tv_order_sn, bean.getOrder_sn());
        // String.valueOf makes the amount plain text with no label or currency sign. The rider
        // list, by contrast, puts 余额 in front of its balance.
        setText(row, R.id.tv_money, String.valueOf(bean.getMoney()));
        setText(row, R.id.tv_remark, bean.getRemark());
        setText(row, R.id.tv_time, bean.getCreated_at());
    }
}
