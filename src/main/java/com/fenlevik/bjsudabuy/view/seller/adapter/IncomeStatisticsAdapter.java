package com.fenlevik.bjsudabuy.view.seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenlevik.bjsudabuy.R;
import com.fenlevik.bjsudabuy.mode.bean.StatisticalBean;

import java.util.List;

/**
 * Rows of the income statistics: period, amount, order count. A row click reports the row with
 * the period type of the shown data.
 */
public class IncomeStatisticsAdapter extends BaseAdapter {
    private Context context;
    private List<StatisticalBean> list;
    private String type;
    private AdapterListener adapterListener;

    public IncomeStatisticsAdapter(Context context, List<StatisticalBean> list) {
        this.context = context;
        this.list = list;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_income_statistics, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        StatisticalBean bean = list.get(position);
        holder.tvDate.setText(bean.getFormat_date());
        holder.tvAmount.setText("￥" + bean.getTotal_amount());
        holder.tvOrderNum.setText(bean.getOrder_num() + "单");
        convertView.setOnClickListener(v -> {
            if (adapterListener != null) {
                adapterListener.itemClick(bean, type, bean.getFormat_date());
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView tvDate;
        TextView tvAmount;
        TextView tvOrderNum;

        ViewHolder(View view) {
            tvDate = view.findViewById(R.id.tv_date);
            tvAmount = view.findViewById(R.id.tv_amount);
            tvOrderNum = view.findViewById(R.id.tv_order_num);
        }
    }

    public interface AdapterListener {
        void itemClick(StatisticalBean bean, String type, String format_date);
    }
}
