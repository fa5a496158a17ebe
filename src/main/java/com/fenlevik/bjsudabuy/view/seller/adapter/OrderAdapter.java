package com.fenlevik.bjsudabuy.view.seller.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenlevik.bjsudabuy.R;
import com.fenlevik.bjsudabuy.mode.bean.OrderBean;

import java.util.List;

/**
 * Order rows. The action buttons appear only when an OrderListener is set, and only those that
 * the order's status allows.
 */
public class OrderAdapter extends BaseAdapter {
    private static final String[] STATUS = {"新订单", "已接单", "已出餐", "配送中", "已完成", "已拒单", "已取消", "已退款"};
    private Context context;
    private List<OrderBean> list;
    private OrderListener orderListener;

    public OrderAdapter(Context context, List<OrderBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOrderListener(OrderListener orderListener) {
        this.orderListener = orderListener;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrderBean bean = list.get(position);
        holder.tvOrderSn.setText("订单号：" + bean.getOrder_sn());
        holder.tvStatus.setText(STATUS[bean.getStatus()]);
        holder.tvType.setText(bean.getType() == 2 ? "自取" : "外卖");
        holder.tvTime.setText(bean.getCreated_at());
        holder.tvName.setText(bean.getName());
        holder.tvPhone.setText(bean.getPhone());
        holder.tvAddress.setText(bean.getAddress());
        holder.tvGoods.setText(bean.getGoods_desc());
        holder.tvPrice.setText("￥" + bean.getTotal_price());
        holder.tvPhone.setOnClickListener(v -> {
            if (orderListener != null) {
                orderListener.callToCustomer(bean.getPhone());
            }
        });

        holder.tvQuestion.setVisibility(View.GONE);
        holder.tvAction1.setVisibility(View.GONE);
        holder.tvAction2.setVisibility(View.GONE);
        OrderListener l = orderListener;
        if (l == null) {
            return convertView;
        }
        if (!TextUtils.isEmpty(bean.getQuestion())) {
            showButton(holder.tvQuestion, "问题", () -> l.SellerQuestion(bean));
        }
        switch (bean.getStatus()) {
            case 0:
                showButton(holder.tvAction1, "接单", () -> l.acceptOrder(bean));
                showButton(holder.tvAction2, "拒单", () -> l.refuseOrder(bean));
                break;
            case 1:
                showButton(holder.tvAction1, "出餐", () -> l.setMealFinish(bean));
                showButton(holder.tvAction2, "取消订单", () -> l.cancelOrder(bean));
                break;
            case 2:
                if (bean.getType() == 1) {
                    showButton(holder.tvAction1, "自行配送", () -> l.sendBySelf(bean));
                } else {
                    showButton(holder.tvAction1, "完成", () -> l.completeOrder(bean));
                }
                showButton(holder.tvAction2, "取消订单", () -> l.cancelOrder(bean));
                break;
            case 3:
                showButton(holder.tvAction1, "完成", () -> l.completeOrder(bean));
                break;
        }
        return convertView;
    }

    private void showButton(TextView button, String text, Runnable action) {
        button.setVisibility(View.VISIBLE);
        button.setText(text);
        button.setOnClickListener(v -> action.run());
    }

    static class ViewHolder {
        TextView tvOrderSn, tvStatus, tvType, tvTime, tvName, tvPhone, tvAddress, tvGoods, tvPrice;
        TextView tvQuestion, tvAction1, tvAction2;

        ViewHolder(View view) {
            tvOrderSn = view.findViewById(R.id.tv_order_sn);
            tvStatus = view.findViewById(R.id.tv_status);
            tvType = view.findViewById(R.id.tv_type);
            tvTime = view.findViewById(R.id.tv_time);
            tvName = view.findViewById(R.id.tv_name);
            tvPhone = view.findViewById(R.id.tv_phone);
            tvAddress = view.findViewById(R.id.tv_address);
            tvGoods = view.findViewById(R.id.tv_goods);
            tvPrice = view.findViewById(R.id.tv_price);
            tvQuestion = view.findViewById(R.id.tv_question);
            tvAction1 = view.findViewById(R.id.tv_action1);
            tvAction2 = view.findViewById(R.id.tv_action2);
        }
    }

    public interface OrderListener {
        void refuseOrder(OrderBean orderBean);

        void acceptOrder(OrderBean orderBean);

        void SellerQuestion(OrderBean orderBean);

        void setMealFinish(OrderBean orderBean);

        void cancelOrder(OrderBean orderBean);

        void sendBySelf(OrderBean orderBean);

        void completeOrder(OrderBean orderBean);

        void callToCustomer(String phone);
    }
}
