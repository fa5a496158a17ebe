package com.fenlevik.bjsudabuy.view.seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlevik.bjsudabuy.R;
import com.fenlevik.bjsudabuy.mode.bean.HomeItem;

import java.util.List;

/**
 * Grid cells of the seller home page: icon + name; a click reports the cell's position.
 */
public class HomeItemAdapter extends BaseAdapter {
    private Context context;
    private List<HomeItem> list;
    private HomeItemListener itemListener;

    public HomeItemAdapter(Context context, List<HomeItem> list) {
        this.context = context;
        this.list = list;
    }

    public void setItemListener(HomeItemListener itemListener) {
        this.itemListener = itemListener;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_grid, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HomeItem item = list.get(position);
        holder.imgIcon.setImageResource(item.getIcon());
        holder.tvName.setText(item.getName());
        convertView.setOnClickListener(v -> {
            if (itemListener != null) {
                itemListener.itemSellerClick(position);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        ImageView imgIcon;
        TextView tvName;

        ViewHolder(View view) {
            imgIcon = view.findViewById(R.id.img_icon);
            tvName = view.findViewById(R.id.tv_name);
        }
    }

    public interface HomeItemListener {
        void itemSellerClick(int position);
    }
}
