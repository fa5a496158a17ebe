package com.fenlevik.bjsudabuy.view.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenlevik.bjsudabuy.R;
import com.fenlevik.bjsudabuy.mode.bean.ManagerWithDrawBean;

import java.util.List;

/**
 * Withdrawal rows; status code n is item n + 1 of R.array.withDraw_state (item 0 is 全部状态).
 */
public class RiderWithdrawalRecordAdapter extends BaseAdapter {
    private Context context;
    private List<ManagerWithDrawBean> list;
    private String[] statusNames;

    public RiderWithdrawalRecordAdapter(Context context, List<ManagerWithDrawBean> list) {
        this.context = context;
        this.list = list;
        statusNames = context.getResources().getStringArray(R.array.withDraw_state);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_rider_withdraw, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ManagerWithDrawBean bean = list.get(position);
        holder.tvName.setText(bean.getRealname());
        holder.tvAccount.setText(bean.getAccount());
        holder.tvMoney.setText(String.valueOf(bean.getMoney()));
        holder.tvTime.setText(bean.getCreated_at());
        holder.tvStatus.setText(statusNames[bean.getStatus() + 1]);
        return convertView;
    }

    static class ViewHolder {
        TextView tvName, tvAccount, tvMoney, tvTime, tvStatus;

        ViewHolder(View v) {
            tvName = v.findViewById(R.id.tv_name);
            tvAccount = v.findViewById(R.id.tv_account);
            tvMoney = v.findViewById(R.id.tv_money);
            tvTime = v.findViewById(R.id.tv_time);
            tvStatus = v.findViewById(R.id.tv_status);
        }
    }
}
