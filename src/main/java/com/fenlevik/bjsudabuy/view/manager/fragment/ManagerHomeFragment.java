/*
 * Shows the manager's home screen with a greeting built from the logged-in user's real name and
 * five tappable entries. Four entries open their own activities through SkipUtil. The
 * pending-orders entry does not open anything itself; it asks the hosting ManagerMainActivity to
 * switch to its order tab. This fragment is the click listener for all five entries.
 */
package com.fenlevik.bjsudabuy.view.manager.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenlevik.bjsudabuy.R;
import com.fenlevik.bjsudabuy.mode.utils.SkipUtil;
import com.fenlevik.bjsudabuy.view.common.fragment.BaseFragment;
import com.fenlevik.bjsudabuy.view.manager.activity.ManagerCommentActivity;
import com.fenlevik.bjsudabuy.view.manager.activity.ManagerMainActivity;
import com.fenlevik.bjsudabuy.view.manager.activity.ManagerRiderActivity;
import com.fenlevik.bjsudabuy.view.manager.activity.ManagerStatisticsDataActivity;
import com.fenlevik.bjsudabuy.view.manager.activity.ManagerStoreListActivity;

/**
 * Manager home: entries to the shop, comment, statistics and rider screens, and to pending orders.
 */
public class ManagerHomeFragment extends BaseFragment {

    @Override
    protected int getLayout() {
        return R.layout.fragment_manager_home;
    }

    /**
     * Views are looked up here: during initView (inside onCreateView) getView() is still null.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_name)).setText("欢迎您， " + getUserInfo().getRealname());
        // All five entries share this fragment as listener, and onClick tells them apart by view
        // id. An id missing from the layout makes findViewById return null, and setting the
        // listener then throws.
        for (int id : new int[]{R.id.ll_store, R.id.ll_comment, R.id.ll_statistics, R.id.ll_rider, R.id.ll_pending_order}) {
            view.findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Fetched on each click with the fragment's current context, so nothing is held between
        // clicks.
        SkipUtil skipUtil = SkipUtil.getInstance(getContext());
        switch (v.getId()) {
            case R.id.ll_store:
                skipUtil.startNewActivity(ManagerStoreListActivity.class);
                break;
            case R.id.ll_comment:
                skipUtil.startNewActivity(ManagerCommentActivity.class);
                break;
            case R.id.ll_statistics:
                skipUtil.startNewActivity(ManagerStatisticsDataActivity.class);
                break;
            case R.id.ll_rider:
                skipUtil.startNewActivity(ManagerRiderActivity.class);
                break;
            // The cast below assumes the fragment is hosted by ManagerMainActivity; any other host
            // throws ClassCastException. That activity's clickOrderTab then does the tab switch.
            case R.id.ll_pending_order:
                ((ManagerMainActivity) getActivity()).clickOrderTab();
                break;
        }
    }
}
