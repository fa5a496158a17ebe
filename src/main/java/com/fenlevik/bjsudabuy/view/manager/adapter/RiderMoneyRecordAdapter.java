package com.fenlevik.bjsudabuy.view.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenlevik.bjsudabuy.R;
import com.fenlevik.bjsudabuy.mode.bean.ManagerMoneyRecordBean;

import java.util.List;

/**
 * Rider money record rows.
 */
public class RiderMoneyRecordAdapter extends BaseAdapter {
    private Context context;
    private List<ManagerMoneyRecordBean> list;

    public RiderMoneyRecordAdapter(Context context, List<ManagerMoneyRecordBean> list) {
        this.context = context;
        this.list = list;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_rider_money_record, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ManagerMoneyRecordBean bean = list.get(position);
        holder.tvName.setText(bean.getRealname());
        holder.tvOrderSn.setText(bean.getOrder_sn());
        holder.tvMoney.setText(String.valueOf(bean.getMoney()));
        holder.tvRemark.setText(bean.getRemark());
        holder.tvTime.setText(bean.getCreated_at());
        return convertView;
    }

    static class ViewHolder {
        TextView tvName, tvOrderSn, tvMoney, tvRemark, tvTime;

        ViewHolder(View v) {
            tvName = v.findViewById(R.id.tv_name);
            tvOrderSn = v.findViewById(R.id.tv_order_sn);
            tvMoney = v.findViewById(R.id.tv_money);
            tvRemark = v.findViewById(R.id.tv_remark);
            tvTime = v.findViewById(R.id.tv_time);
        }
    }
}
