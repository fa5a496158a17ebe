package com.fenlevik.bjsudabuy.view.seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenlevik.bjsudabuy.R;
import com.fenlevik.bjsudabuy.mode.bean.GoodsStatistical;

import java.util.List;

/**
 * Rows of the goods statistics: name, sold count, sales amount.
 */
public class GoodsStatisticsAdapter extends BaseAdapter {
    private Context context;
    private List<GoodsStatistical> list;

    public GoodsStatisticsAdapter(Context context, List<GoodsStatistical> list) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_goods_statistics, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GoodsStatistical bean = list.get(position);
        holder.tvGoodsName.setText(bean.getGoods_name());
        holder.tvNum.setText(bean.getTotal_num() + "份");
        holder.tvPrice.setText("￥" + bean.getTotal_price());
        return convertView;
    }

    static class ViewHolder {
        TextView tvGoodsName;
        TextView tvNum;
        TextView tvPrice;

        ViewHolder(View view) {
            tvGoodsName = view.findViewById(R.id.tv_goods_name);
            tvNum = view.findViewById(R.id.tv_num);
            tvPrice = view.findViewById(R.id.tv_price);
        }
    }
}
