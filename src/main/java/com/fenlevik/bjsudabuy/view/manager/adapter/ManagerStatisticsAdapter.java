package com.fenlevik.bjsudabuy.view.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenlevik.bjsudabuy.R;
import com.fenlevik.bjsudabuy.mode.bean.StatisticalListBean;

import java.util.List;

/**
 * Statistics rows of one period type; a row click asks the listener for its details.
 */
public class ManagerStatisticsAdapter extends BaseAdapter {
    private Context context;
    private List<StatisticalListBean> list;
    private AdapterListener listener;
    private String type;

    public ManagerStatisticsAdapter(Context context, List<StatisticalListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setAdapterListener(AdapterListener listener) {
        this.listener = listener;
    }

    public void setType(String type) {
        this.type = type;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_manager_statistics, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        StatisticalListBean bean = list.get(position);
        holder.tvDate.setText(bean.getFormat_date());
        holder.tvAmount.setText("营业额：" + bean.getTotal_amount());
        holder.tvOrderNum.setText("订单数：" + bean.getOrder_num());
        convertView.setOnClickListener(v -> listener.itemClick(bean, type, bean.getFormat_date()));
        return convertView;
    }

    static class ViewHolder {
        TextView tvDate, tvAmount, tvOrderNum;

        ViewHolder(View v) {
            tvDate = v.findViewById(R.id.tv_date);
            tvAmount = v.findViewById(R.id.tv_amount);
            tvOrderNum = v.findViewById(R.id.tv_order_num);
        }
    }

    public interface AdapterListener {
        void itemClick(StatisticalListBean bean, String dateType, String format_date);
    }
}
