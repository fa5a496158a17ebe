/*
 * Base for the app's fragments: onCreateView inflates the subclass's layout, binds views against
 * it and runs the init hooks before returning it. Empty defaults for the click, text-watch,
 * confirm-dialog, HTTP and picker callbacks let one fragment act as the listener for all of them.
 * Shortcuts reach the stored user, the context and the activity.
 */
package com.fenlevik.bjsudabuy.view.common.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.fenlevik.bjsudabuy.mode.bean.UserInfo;
import com.fenlevik.bjsudabuy.mode.utils.PickerViewUtil;
import com.fenlevik.bjsudabuy.presenter.net.HttpCallBack;
import com.fenlevik.bjsudabuy.view.common.dialog.CommonDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Inflates the layout, binds the views, then calls initView, initData and initListener in that order.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener, TextWatcher,
        CommonDialog.DialogClickListener, HttpCallBack, PickerViewUtil.OnPickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        // Bound to the inflated root, because getView() stays null until onCreateView returns. The
        // hooks that follow can use bound fields but not getView().
        ButterKnife.bind(this, view);
        initView();
        initData();
        initListener();
        return view;
    }

    protected abstract int getLayout();

    public void initView() {
    }

    public void initData() {
    }

    public void initListener() {
    }

    public UserInfo getUserInfo() {
        // Read again on every call. getContext() returns null while the fragment is detached.
        return UserInfo.get(getContext());
    }

    /**
     * Lets inner classes, where this names the inner object, pass the fragment as the
     * HttpCallBack.
     */
    public HttpCallBack getCallBack() {
        return this;
    }

    public Context getMContext() {
        return getContext();
    }

    public Activity getMActivity() {
        return getActivity();
    }

    public void showInfo(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View view) {
    }

    public void dialogSure() {
    }

    @Override
    public void dialogSure(Object data, int order) {
        dialogSure();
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
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

    public void onXRefresh() {
    }

    public void onXLoadMore() {
    }

    public void optionsBack(String option, int index) {
    }

    @Override
    public void optionsBack(String option, int index, int id) {
    }

    /**
     * Not an override; the form with an id below does not forward to it here.
     */
    public void optionsTimeBack(long time) {
    }

    @Override
    public void optionsTimeBack(long time, int id) {
    }

    /**
     * Cancelling a picker does nothing unless a subclass overrides this.
     */
    @Override
    public void optionCancel(int id) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
