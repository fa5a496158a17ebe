/*
 * Hosts the seller's three tabs (home, orders, mine) as fragments added once to one container and
 * switched by hiding and showing them, so each keeps its state. showTab is the only place tabs
 * switch. The bottom radio buttons and clickOrderTab both drive it, and it also sets the status
 * bar style. After setup, initData loads the user info into the home tab and asks the server for
 * the new-order count on the order tab's behalf. Back has to be pressed twice within two seconds
 * to exit.
 */
package com.fenlevik.bjsudabuy.view.seller.activity;

import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.RadioButton;

import com.fenlevik.bjsudabuy.R;
import com.fenlevik.bjsudabuy.mode.utils.EventBusUtil;
import com.fenlevik.bjsudabuy.mode.utils.ImmersionBarUtil;
import com.fenlevik.bjsudabuy.mode.utils.MyActivityGroup;
import com.fenlevik.bjsudabuy.presenter.net.HttpClient;
import com.fenlevik.bjsudabuy.view.common.activity.BaseActivity;
import com.fenlevik.bjsudabuy.view.seller.fragment.HomeFragment;
import com.fenlevik.bjsudabuy.view.seller.fragment.MineFragment;
import com.fenlevik.bjsudabuy.view.seller.fragment.OrderFragment;

/**
 * describe:商家 首页 / 订单 / 我的
 */
public class MainActivity extends BaseActivity {
    private RadioButton rbtOrder;
    private long startTime;
    private Handler handler;
    private HomeFragment homeFragment;
    private OrderFragment orderFragment;
    private Fragment[] fragments;
    /**
     * Index into fragments of the tab now shown. Its default of 0 matches initView, which leaves
     * only home visible.
     */
    private int currentTabIndex;

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        hideTitleBar();
        ImmersionBarUtil.setBarColor(getActivity(), R.color.theme_color);
        rbtOrder = findViewById(R.id.rbt_order);

        homeFragment = new HomeFragment();
        orderFragment = new OrderFragment();
        fragments = new Fragment[]{homeFragment, orderFragment, new MineFragment()};
        FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            trx.add(R.id.fragment_container, fragment);
        }
        // Only tabs 1 and 2 are hidden, so home shows first.
        trx.hide(fragments[1]).hide(fragments[2]).commit();
    }

    @Override
    public void initData() {
        handler = new Handler();
        // Runs after onResume, when the home fragment's view exists.
        handler.post(() -> homeFragment.initUserInfo());
        // The reply goes to orderFragment with request code 3, not to this activity.
        HttpClient.getInstance(getContext()).requestNewOrderListSize(orderFragment, 3);
    }

    @Override
    public void initListener() {
        int[] ids = {R.id.rbt_home, R.id.rbt_order, R.id.rbt_mine};
        for (int i = 0; i < ids.length; i++) {
            // Copied into a final local because the lambda cannot capture the changing i.
            int index = i;
            findViewById(ids[i]).setOnClickListener(v -> showTab(index));
        }
    }

    /**
     * Home uses the theme color with light status text, the other tabs white with dark text.
     */
    private void showTab(int index) {
        ImmersionBarUtil.setBarColorAndDarkTextColor(getActivity(), index == 0 ? R.color.theme_color : R.color.white, index != 0);
        // Tapping the current tab skips the transaction, but the bar colors above are still
        // reapplied.
        if (currentTabIndex != index) {
            getSupportFragmentManager().beginTransaction().hide(fragments[currentTabIndex]).show(fragments[index]).commit();
        }
        currentTabIndex = index;
    }

    /**
     * 点击 订单tab
     */
    public void clickOrderTab() {
        // Requires initData to have run, since handler is created there. Message 1001 carries the
        // value true.
        handler.post(() -> {
            showTab(1);
            rbtOrder.setChecked(true);
            new EventBusUtil<Boolean>().post(1001, true);
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();
            // startTime starts at 0, so the first press always shows the hint. For example, after
            // a press at 10000 ms, a press at 11500 ms (1500 apart) exits, while one at 12500 ms
            // shows the hint again.
            if (currentTime - startTime >= 2000) {
                showInfo("再按一次退出应用");
                startTime = currentTime;
            } else {
                MyActivityGroup.exitApp();
            }
            // Returning true consumes the back key, so the default handling does not finish the
            // activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
