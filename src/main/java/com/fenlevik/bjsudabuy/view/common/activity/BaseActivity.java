/*
 * Base for the app's screens: each instance is registered with MyActivityGroup from creation until
 * destruction, its screen is built from the layout id a subclass returns, and the three init hooks
 * run once the views are bound. Empty defaults for the HttpCallBack and OnPickListener callbacks
 * let a subclass override only what it uses. Helpers show toasts and connect a
 * SmartRefreshLayout's gestures to onXRefresh and onXLoadMore.
 */
package com.fenlevik.bjsudabuy.view.common.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.fenlevik.bjsudabuy.mode.utils.MyActivityGroup;
import com.fenlevik.bjsudabuy.mode.utils.PickerViewUtil;
import com.fenlevik.bjsudabuy.presenter.net.HttpCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Sets the layout, binds the views, then calls initView, initData and initListener in that order.
 */
public abstract class BaseActivity extends FragmentActivity implements HttpCallBack, PickerViewUtil.OnPickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the remove in onDestroy, so the group holds this activity only while it
        // exists.
        MyActivityGroup.add(this);
        setContentView(getLayout());
        // Binding has to follow setContentView, because the views it looks up exist only once the
        // layout is set. The init hooks run after it, so they can use bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyActivityGroup.remove(this);
    }

    protected abstract int getLayout();

    public void initView() {
    }

    public void initData() {
    }

    public void initListener() {
    }

    public void hideTitleBar() {
        // getActionBar returns null when the theme has no action bar, so the check keeps hide from
        // being called on null.
        if (getActionBar() != null) {
            getActionBar().hide();
        }
    }

    public Activity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    public void showInfo(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void dataBack(Object data, int requestCode) {
    }

    @Override
    public void dataBack(Object data, int requestCode, Object value) {
    }

    @Override
    public void finishBack() {
    }

    /**
     * Pulling down calls onXRefresh, loading more calls onXLoadMore.
     */
    public void XRefreshAddListener(SmartRefreshLayout refresh) {
        refresh.setOnRefreshListener(layout -> onXRefresh());
        refresh.setOnLoadMoreListener(layout -> onXLoadMore());
    }

    public void XRefreshComplete(SmartRefreshLayout refresh) {
        // Both are finished so the spinner stops whichever gesture started the request.
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

    public void onXRefresh() {
    }

    public void onXLoadMore() {
    }

    /**
     * Not an override, unlike the three-argument form below, and that form does not forward to it
     * here.
     */
    public void optionsBack(String option, int index) {
    }

    @Override
    public void optionsBack(String option, int index, int id) {
    }
}
