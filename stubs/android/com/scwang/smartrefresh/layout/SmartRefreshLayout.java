// Stand-in for SmartRefreshLayout (not served by any reachable registry): a vertical LinearLayout;
// autoRefresh() and autoLoadMore() stand for the pull gestures and call the listeners.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends LinearLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    /** A refresh or load-more runs until its finish call; no second one starts meanwhile. */
    private boolean busy;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    /** Loading more when the list reaches its end is what autoLoadMore() stands for. */
    public void setEnableAutoLoadMore(boolean enabled) {
    }

    public void finishRefresh() {
        busy = false;
    }

    public void finishLoadMore() {
        busy = false;
    }

    public void autoRefresh() {
        if (busy || refreshListener == null) return;
        busy = true;
        refreshListener.onRefresh(this);
    }

    public void autoLoadMore() {
        if (busy || !enableLoadMore || loadMoreListener == null) return;
        busy = true;
        loadMoreListener.onLoadMore(this);
    }
}
