/*
 * Turns each GoodsStatistical into one item_goods_statistics row, adding 份 after the count and ￥
 * before the total.
 */
package com.fenlevik.bjsudabuy.view.seller.adapter;

import android.content.Context;
import android.view.View;

import com.fenlevik.bjsudabuy.R;
import com.fenlevik.bjsudabuy.mode.bean.GoodsStatistical;
import com.fenlevik.bjsudabuy.view.common.adapter.MyBaseAdapter;

import java.util.List;

/**
 * Rows of the goods statistics: name, sold count, sales amount.
 */
public class GoodsStatisticsAdapter extends MyBaseAdapter<GoodsStatistical> {

    public GoodsStatisticsAdapter(Context context, List<GoodsStatistical> list) {
        super(context, list, R.layout.item_goods_statistics);
    }

    @Override
    protected void bind(View row, GoodsStatistical bean, int position) {
        setText(row, R.id.tv_goods_name, bean.getGoods_name());
        // For example, total_num 3 and total_price 45.5 show as "3份" and "￥45.5".
        setText(row, R.id.tv_num, bean.getTotal_num() + "份");
        setText(row, R.id.tv_price, "￥" + bean.getTotal_price());
    }
}
