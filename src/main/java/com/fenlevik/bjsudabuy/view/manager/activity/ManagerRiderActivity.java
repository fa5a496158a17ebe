/*
 * Three-tab rider screen. initView creates the three fragments once and adds them to one container
 * in a single transaction, with only the first visible. Each radio-button tab swaps visibility.
 * currentTabIndex records the shown fragment, so a tab click hides exactly that one and shows its
 * own. Fragments are never removed, so each keeps its view and state across switches.
 */
package com.fenlevik.bjsudabuy.view.manager.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.fenlevik.bjsudabuy.R;
import com.fenlevik.bjsudabuy.view.common.activity.BaseActivity;
import com.fenlevik.bjsudabuy.view.manager.fragment.RiderListFragment;
import com.fenlevik.bjsudabuy.view.manager.fragment.RiderMoneyRecordFragment;
import com.fenlevik.bjsudabuy.view.manager.fragment.RiderWithDrawRecordFragment;

import java.util.Arrays;
import java.util.List;

/**
 * Rider management: the rider list, money records and withdrawals as tabs; all three stay added
 * and are only shown or hidden.
 */
public class ManagerRiderActivity extends BaseActivity {
    private List<Fragment> fragments;
    private int currentTabIndex;

    @Override
    protected int getLayout() {
        return R.layout.activity_manager_rider;
    }

    @Override
    public void initView() {
        setTitle("配送员管理");
        fragments = Arrays.asList(new RiderListFragment(), new RiderMoneyRecordFragment(), new RiderWithDrawRecordFragment());
        FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            trx.add(R.id.fragment_container, fragment);
        }
        // Indices 1 and 2 are hidden so index 0 shows first, matching currentTabIndex's default of
        // 0.
        trx.hide(fragments.get(1)).hide(fragments.get(2)).commit();
        int[] tabs = {R.id.rbt_rider_list, R.id.rbt_money_record, R.id.rbt_withdraw};
        for (int i = 0; i < tabs.length; i++) {
            // Copied into an effectively final local so each lambda keeps its own tab index.
            int index = i;
            findViewById(tabs[i]).setOnClickListener(v -> {
                // Tapping the tab already shown skips the transaction.
                if (index == currentTabIndex) return;
                getSupportFragmentManager().beginTransaction()
                        .hide(fragments.get(currentTabIndex)).show(fragments.get(index)).commit();
                currentTabIndex = index;
            });
        }
    }
}
