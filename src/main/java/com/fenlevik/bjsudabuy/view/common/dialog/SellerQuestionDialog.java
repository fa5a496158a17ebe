/*
 * Read-only notice with a fixed title: cancel is hidden and sure only dismisses. setOrderBean
 * writes the order's question into the shared layout's content view and makes that view visible.
 * It should be called before the dialog is shown.
 */
package com.fenlevik.bjsudabuy.view.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.fenlevik.bjsudabuy.R;
import com.fenlevik.bjsudabuy.mode.bean.OrderBean;

/**
 * Shows the question that came with an order.
 */
public class SellerQuestionDialog extends Dialog {

    public SellerQuestionDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common);
        ((TextView) findViewById(R.id.tv_title)).setText("订单问题");
        findViewById(R.id.tv_cancel).setVisibility(View.GONE);
        findViewById(R.id.tv_sure).setOnClickListener(v -> dismiss());
    }

    public void setOrderBean(OrderBean orderBean) {
        TextView tvContent = findViewById(R.id.tv_content);
        tvContent.setText(orderBean.getQuestion());
        tvContent.setVisibility(View.VISIBLE);
    }
}
