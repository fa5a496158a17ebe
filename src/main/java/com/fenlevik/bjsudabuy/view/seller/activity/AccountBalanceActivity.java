/*
 * Shows the 账户余额 screen with one line built from the serializable extra "data", prefixed with
 * 服务费率.
 */
package com.fenlevik.bjsudabuy.view.seller.activity;

import android.widget.TextView;

import com.fenlevik.bjsudabuy.R;
import com.fenlevik.bjsudabuy.view.common.activity.BaseActivity;

/**
 * 账户余额: shows the service charge it is handed as extra "data".
 */
public class AccountBalanceActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_account_balance;
    }

    @Override
    public void initView() {
        // The extra is joined by string concatenation, so if it is missing the line shows "null".
        setTitle("账户余额");
        ((TextView) findViewById(R.id.tv_service_charge)).setText("服务费率：" + getIntent().getSerializableExtra("data"));
    }
}
