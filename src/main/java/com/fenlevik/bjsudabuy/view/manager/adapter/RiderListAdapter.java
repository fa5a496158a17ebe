package com.fenlevik.bjsudabuy.view.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenlevik.bjsudabuy.R;
import com.fenlevik.bjsudabuy.mode.bean.ManagerRiderBean;

import java.util.List;

/**
 * Rider rows.
 */
public class RiderListAdapter extends BaseAdapter {
    private Context context;
    private List<ManagerRiderBean> list;

    public RiderListAdapter(Context context, List<ManagerRiderBean> list) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_rider, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ManagerRiderBean bean = list.get(position);
        holder.tvName.setText(bean.getRealname());
        holder.tvPhone.setText(bean.getPhone());
        holder.tvAreaName.setText(bean.getArea_name());
        holder.tvOrderNum.setText("接单数：" + bean.getOrder_num());
        holder.tvBalance.setText("余额：" + bean.getBalance());
        return convertView;
    }

    static class ViewHolder {
        TextView tvName, tvPhone, tvAreaName, tvOrderNum, tvBalance;

        ViewHolder(View v) {
            tvName = v.findViewById(R.id.tv_name);
            tvPhone = v.findViewById(R.id.tv_phone);
            tvAreaName = v.findViewById(R.id.tv_area_name);
            tvOrderNum = v.findViewById(R.id.tv_order_num);
            tvBalance = v.findViewById(R.id.tv_balance);
        }
    }
}
