package com.fenlevik.bjsudabuy.view.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenlevik.bjsudabuy.R;
import com.fenlevik.bjsudabuy.mode.bean.ManagerShopBean;

import java.util.List;

/**
 * Shop rows; the status code picks its name from R.array.store_status.
 */
public class ManagerStoreListAdapter extends BaseAdapter {
    private Context context;
    private List<ManagerShopBean> list;
    private String[] statusNames;

    public ManagerStoreListAdapter(Context context, List<ManagerShopBean> list) {
        this.context = context;
        this.list = list;
        statusNames = context.getResources().getStringArray(R.array.store_status);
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_manager_store, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ManagerShopBean bean = list.get(position);
        holder.tvShopName.setText(bean.getShop_name());
        holder.tvAreaName.setText(bean.getArea_name());
        holder.tvStatus.setText(statusNames[bean.getStatus()]);
        holder.tvPhone.setText(bean.getPhone());
        holder.tvAddress.setText(bean.getAddress());
        return convertView;
    }

    static class ViewHolder {
        TextView tvShopName, tvAreaName, tvStatus, tvPhone, tvAddress;

        ViewHolder(View v) {
            tvShopName = v.findViewById(R.id.tv_shop_name);
            tvAreaName = v.findViewById(R.id.tv_area_name);
            tvStatus = v.findViewById(R.id.tv_status);
            tvPhone = v.findViewById(R.id.tv_phone);
            tvAddress = v.findViewById(R.id.tv_address);
        }
    }
}
