/*
 * Turns each ManagerShopBean into one item_manager_store row showing name, area, status, phone and
 * address. The status text comes from a string array that is loaded once when the adapter is
 * built.
 */
package com.fenlevik.bjsudabuy.view.manager.adapter;

import android.content.Context;
import android.view.View;

import com.fenlevik.bjsudabuy.R;
import com.fenlevik.bjsudabuy.mode.bean.ManagerShopBean;
import com.fenlevik.bjsudabuy.view.common.adapter.MyBaseAdapter;

import java.util.List;

/**
 * Shop rows; the status code picks its name from R.array.store_status.
 */
public class ManagerStoreListAdapter extends MyBaseAdapter<ManagerShopBean> {
    private final String[] statusNames;

    public ManagerStoreListAdapter(Context context, List<ManagerShopBean> list) {
        super(context, list, R.layout.item_manager_store);
        // bind indexes this array directly with the status code. Code 0 shows the first item, and
        // any code below 0 or at or beyond the array length throws ArrayIndexOutOfBoundsException.
        statusNames = context.getResources().getStringArray(R.array.store_status);
    }

    @Override
    protected void bind(View row, ManagerShopBean bean, int position) {
        setText(row, R.id.tv_shop_name, bean.getShop_name());
        setText(row, R.id.tv_area_name, bean.getArea_name());
        setText(row, R.id.tv_status, statusNames[bean.getStatus()]);
        setText(row, R.id.tv_phone, bean.getPhone());
        setText(row, R.id.tv_address, bean.getAddress());
    }
}
