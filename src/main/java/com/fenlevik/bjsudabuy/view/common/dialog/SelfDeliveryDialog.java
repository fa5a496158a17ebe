/*
 * Delivery-method picker for one order. initReason fills a plain list with two choices. A tap
 * dismisses the dialog and reports the stored order with a logistics id. The constructor leaves
 * the list empty, so the caller sets the order and listener and calls initReason before showing
 * it.
 */
package com.fenlevik.bjsudabuy.view.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fenlevik.bjsudabuy.mode.bean.OrderBean;

/**
 * Lets the seller choose how an order is delivered; the choice's position + 1 is its logistics id.
 */
public class SelfDeliveryDialog extends Dialog {
    private final ListView listView;
    private OrderBean orderBean;
    private DialogClickListener listener;

    public SelfDeliveryDialog(Activity activity) {
        super(activity);
        setTitle("选择配送方式");
        listView = new ListView(activity);
        setContentView(listView);
    }

    public void initReason() {
        String[] reasons = {"商家自送", "跑腿代送"};
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, reasons));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            if (listener != null) {
                // Position 0 (商家自送) gives id 1, and position 1 (跑腿代送) gives id 2.
                listener.shopTakeDelivery(orderBean, position + 1);
            }
        });
    }

    public void setOrderBean(OrderBean orderBean) {
        this.orderBean = orderBean;
    }

    public void setDialogClickListener(DialogClickListener listener) {
        this.listener = listener;
    }

    public interface DialogClickListener {
        void shopTakeDelivery(OrderBean orderBean, int logisticsId);
    }
}
