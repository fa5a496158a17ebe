/*
 * Turns each ManagerWithDrawBean into one item_rider_withdraw row. The status code is shown as
 * text from R.array.withDraw_state, shifted by one entry.
 */
package com.fenlevik.bjsudabuy.view.manager.adapter;

import android.content.Context;
import android.view.View;

import com.fenlevik.bjsudabuy.R;
import com.fenlevik.bjsudabuy.mode.bean.ManagerWithDrawBean;
import com.fenlevik.bjsudabuy.view.common.adapter.MyBaseAdapter;

import java.util.List;

/**
 * Withdrawal rows; status code n is item n + 1 of R.array.withDraw_state (item 0 is 全部状态).
 */
public class RiderWithdrawalRecordAdapter extends MyBaseAdapter<ManagerWithDrawBean> {
    private final String[] statusNames;

    public RiderWithdrawalRecordAdapter(Context context, List<ManagerWithDrawBean> list) {
        super(context, list, R.layout.item_rider_withdraw);
        statusNames = context.getResources().getStringArray(R.array.withDraw_state);
    }

    @Override
    protected void bind(View row, ManagerWithDrawBean bean, int position) {
        setText(row, R.id.tv_name, bean.getRealname());
        setText(row, R.id.tv_account, bean.getAccount());
        setText(row, R.id.tv_money, String.valueOf(bean.getMoney()));
        setText(row, R.id.tv_time, bean.getCreated_at());
        // Status 0 reads item 1 and status 2 reads item 3. The array must therefore hold at least
        // status + 2 items, or the lookup throws.
        setText(row, R.id.tv_status, statusNames[bean.getStatus() + 1]);
    }
}
