/*
 * Fills each home grid cell from a HomeItem and forwards taps to an optional HomeItemListener as
 * the cell's position. The listener decides what each position does.
 */
package com.fenlevik.bjsudabuy.view.seller.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.fenlevik.bjsudabuy.R;
import com.fenlevik.bjsudabuy.mode.bean.HomeItem;
import com.fenlevik.bjsudabuy.view.common.adapter.MyBaseAdapter;

import java.util.List;

/**
 * Grid cells of the seller home page: icon + name; a click reports the cell's position.
 */
public class HomeItemAdapter extends MyBaseAdapter<HomeItem> {
    private HomeItemListener itemListener;

    public HomeItemAdapter(Context context, List<HomeItem> list) {
        super(context, list, R.layout.item_home_grid);
    }

    public void setItemListener(HomeItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    protected void bind(View cell, HomeItem item, int position) {
        ((ImageView) cell.findViewById(R.id.img_icon)).setImageResource(item.getIcon());
        setText(cell, R.id.tv_name, item.getName());
        // The listener is read when the cell is clicked, so setItemListener may come after
        // binding. If no listener is set, taps are ignored. Each bind sets a new click listener,
        // so the position reported is the one from the latest bind.
        cell.setOnClickListener(v -> {
            if (itemListener != null) {
                itemListener.itemSellerClick(position);
            }
        });
    }

    public interface HomeItemListener {
        void itemSellerClick(int position);
    }
}
