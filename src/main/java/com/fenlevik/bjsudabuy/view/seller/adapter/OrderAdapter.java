/*
 * Turns each OrderBean into one item_order row. When an OrderListener is set, the order's status
 * and delivery type decide which of three buttons appear, and each calls back into the listener
 * with that order. Every bind hides the question and action buttons before deciding which to show,
 * so a row shows only what the current order allows. The phone field passes the raw phone string
 * to callToCustomer whenever a listener is set at click time.
 */
package com.fenlevik.bjsudabuy.view.seller.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenlevik.bjsudabuy.R;
import com.fenlevik.bjsudabuy.mode.bean.OrderBean;
import com.fenlevik.bjsudabuy.view.common.adapter.MyBaseAdapter;

import java.util.List;

/**
 * Order rows. The action buttons appear only when an OrderListener is set, and only those that
 * the order's status allows.
 */
public class OrderAdapter extends MyBaseAdapter<OrderBean> {
    /**
     * Indexed directly by status, so statuses 0 to 7 map in order from 新订单 to 已退款. Any other value
     * throws ArrayIndexOutOfBoundsException.
     */
    private static final String[] STATUS = {"新订单", "已接单", "已出餐", "配送中", "已完成", "已拒单", "已取消", "已退款"};
    private OrderListener orderListener;

    public OrderAdapter(Context context, List<OrderBean> list) {
        super(context, list, R.layout.item_order);
    }

    public void setOrderListener(OrderListener orderListener) {
        this.orderListener = orderListener;
    }

    @Override
    protected void bind(View row, OrderBean bean, int position) {
        setText(row, R.id.tv_order_sn, "订单号：" + bean.getOrder_sn());
        setText(row, R.id.tv_status, STATUS[bean.getStatus()]);
        // Type 2 reads as 自取. Every other type, including 1, reads as 外卖.
        setText(row, R.id.tv_type, bean.getType() == 2 ? "自取" : "外卖");
        setText(row, R.id.tv_time, bean.getCreated_at());
        setText(row, R.id.tv_name, bean.getName());
        setText(row, R.id.tv_address, bean.getAddress());
        setText(row, R.id.tv_goods, bean.getGoods_desc());
        setText(row, R.id.tv_price, "￥" + bean.getTotal_price());
        // setText returns the view it filled, so the click listener goes on the phone field. The
        // listener is checked at click time, unlike the buttons below.
        setText(row, R.id.tv_phone, bean.getPhone()).setOnClickListener(v -> {
            if (orderListener != null) {
                orderListener.callToCustomer(bean.getPhone());
            }
        });

        TextView question = row.findViewById(R.id.tv_question);
        TextView action1 = row.findViewById(R.id.tv_action1);
        TextView action2 = row.findViewById(R.id.tv_action2);
        question.setVisibility(View.GONE);
        action1.setVisibility(View.GONE);
        action2.setVisibility(View.GONE);
        // Captured once, so the button lambdas use the listener present at bind time. A later
        // setOrderListener only shows up when rows are bound again.
        OrderListener l = orderListener;
        if (l == null) {
            return;
        }
        if (!TextUtils.isEmpty(bean.getQuestion())) {
            showButton(question, "问题", () -> l.SellerQuestion(bean));
        }
        // For example, status 2 with type 1 gives 自行配送 and 取消订单, while type 2 gives 完成 and 取消订单.
        // Statuses 4 and above get no action button.
        switch (bean.getStatus()) {
            case 0:
                showButton(action1, "接单", () -> l.acceptOrder(bean));
                showButton(action2, "拒单", () -> l.refuseOrder(bean));
                break;
            case 1:
                showButton(action1, "出餐", () -> l.setMealFinish(bean));
                showButton(action2, "取消订单", () -> l.cancelOrder(bean));
                break;
            case 2:
                if (bean.getType() == 1) {
                    showButton(action1, "自行配送", () -> l.sendBySelf(bean));
                } else {
                    showButton(action1, "完成", () -> l.completeOrder(bean));
                }
                showButton(action2, "取消订单", () -> l.cancelOrder(bean));
                break;
            case 3:
                showButton(action1, "完成", () -> l.completeOrder(bean));
                break;
        }
    }

    private void showButton(TextView button, String text, Runnable action) {
        button.setVisibility(View.VISIBLE);
        button.setText(text);
        // Replaces any click listener the button still holds from an earlier bind.
        button.setOnClickListener(v -> action.run());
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
