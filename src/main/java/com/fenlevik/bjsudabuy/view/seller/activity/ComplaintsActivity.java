/*
 * Shows only the shared activity_titled layout with the title 投诉建议.
 */
package com.fenlevik.bjsudabuy.view.seller.activity;

import com.fenlevik.bjsudabuy.R;
import com.fenlevik.bjsudabuy.view.common.activity.BaseActivity;

/**
 * 投诉建议
 */
public class ComplaintsActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_titled;
    }

    @Override
    public void initView() {
        setTitle("投诉建议");
    }
}
