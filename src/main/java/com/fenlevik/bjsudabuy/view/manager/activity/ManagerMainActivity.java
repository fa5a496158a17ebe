/*
 * Merchant main screen that keeps two fragments, a home page and an order list, in one container
 * and switches between them by hiding and showing rather than replacing. initView adds both
 * fragments with home visible, and onViewClicked records the shown one in currentTabIndex.
 * initData starts a version check; if the server's version code is higher, dataBack opens an
 * update dialog whose callback passes the version's URI to InstallUtils. clickOrderTab lets other
 * code switch to the order tab and post event 1001. Back needs two presses within 2000 ms to exit.
 */
package com.fenlevik.bjsudabuy.view.manager.activity;

import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlevik.bjsudabuy.R;
import com.fenlevik.bjsudabuy.mode.bean.Version;
import com.fenlevik.bjsudabuy.mode.downapk.InstallUtils;
import com.fenlevik.bjsudabuy.mode.utils.EventBusUtil;
import com.fenlevik.bjsudabuy.mode.utils.ImmersionBarUtil;
import com.fenlevik.bjsudabuy.mode.utils.MyActivityGroup;
import com.fenlevik.bjsudabuy.mode.utils.MyGsonUtil;
import com.fenlevik.bjsudabuy.mode.utils.Tools;
import com.fenlevik.bjsudabuy.presenter.net.HttpClient;
import com.fenlevik.bjsudabuy.view.common.activity.BaseActivity;
import com.fenlevik.bjsudabuy.view.common.dialog.VersionUpDataDialog;
import com.fenlevik.bjsudabuy.view.manager.fragment.ManagerHomeFragment;
import com.fenlevik.bjsudabuy.view.manager.fragment.ManagerOrderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * describe:商家 首页
 */
public class ManagerMainActivity extends BaseActivity implements VersionUpDataDialog.DialogClickListener {

    @BindView(R.id.rbt_order)
    RadioButton rbtOrder;
    /**
     * Time of the last back press; it starts at 0, so the first press always shows the hint.
     */
    private long startTime;
    /**
     * Created in initData; clickOrderTab posts to it, so it must not be called before initData.
     */
    private Handler handler;
    /**
     * Position 0 is home and 1 is orders, matching the index values set in onViewClicked.
     */
    private List<Fragment> fragments;
    private int index, currentTabIndex;

    @Override
    protected int getLayout() {
        return R.layout.activity_manager_main;
    }

    @Override
    public void initView() {
        hideTitleBar();
        ImmersionBarUtil.setBarColor(getActivity(), R.color.theme_color);

        fragments = new ArrayList<>();
        ManagerHomeFragment homeFragment = new ManagerHomeFragment();
        ManagerOrderFragment orderFragment = new ManagerOrderFragment();

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        // Both fragments were just constructed and are not yet added, so both branches run and
        // fragments ends up as [home, order].
        if (!homeFragment.isAdded()) {
            fragmentTransaction.add(R.id.fragment_container, homeFragment);
            fragments.add(homeFragment);
        }
        if (!orderFragment.isAdded()) {
            fragmentTransaction.add(R.id.fragment_container, orderFragment);
            fragments.add(orderFragment);
        }
        // Home starts visible, which matches the initial currentTabIndex of 0.
        fragmentTransaction.show(homeFragment).hide(orderFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void initData() {
        handler = new Handler();
        HttpClient.getInstance(getContext()).checkVersion(this, 1);
    }

    @OnClick({R.id.rbt_home, R.id.rbt_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rbt_home:
                index = 0;
                // The home tab uses a theme-colored bar with light text; the order tab uses a
                // white bar with dark text.
                ImmersionBarUtil.setBarColorAndDarkTextColor(getActivity(), R.color.theme_color, false);
                break;
            case R.id.rbt_order:
                index = 1;
                ImmersionBarUtil.setBarColorAndDarkTextColor(getActivity(), R.color.white, true);
                break;
        }

        // Tapping the tab that is already shown only updates the status bar.
        if (currentTabIndex != index) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction trx = fragmentManager.beginTransaction();
            trx.hide(fragments.get(currentTabIndex));
            if (fragments.get(index) != null && !fragments.get(index).isAdded()) {
                trx.add(R.id.fragment_container, fragments.get(index));
            }
            trx.show(fragments.get(index)).hide(fragments.get(currentTabIndex)).commit();
        }
        currentTabIndex = index;
    }

    @Override
    public void dataBack(Object mess, int requestCode) {
        super.dataBack(mess, requestCode);
        if (requestCode == 1) {
            Version version = MyGsonUtil.getBeanByJson(mess, Version.class);
            // For example, a server version_code of 12 against an installed 11 shows the dialog;
            // 11 against 11 shows nothing.
            if (version.getVersion_code() > Tools.getCurrentVersionCode()) {
                VersionUpDataDialog dataDialog = new VersionUpDataDialog(getContext());
                dataDialog.setDialogClickListener(this);
                dataDialog.initData(version);
                dataDialog.show();
            }
        }
    }

    /**
     * 点击 订单tab
     */
    public void clickOrderTab() {
        // Runs on the handler's thread after the current message. onViewClicked is called directly
        // because setChecked alone does not fire the click listener.
        handler.post(() -> {
            onViewClicked(rbtOrder);
            rbtOrder.setChecked(true);
            EventBusUtil<Boolean> busUtil = new EventBusUtil<>();
            busUtil.post(1001, true);
        });
    }

    @Override
    public void startUpDate(Version version) {
        InstallUtils.updateApk(getActivity(), version.getUri());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();
            // For example, a press 1500 ms after the previous one exits; a press 2500 ms after it
            // shows the hint again and restarts the window.
            if (currentTime - startTime >= 2000) {
                showInfo("再按一次退出应用");
                startTime = currentTime;
            } else {
                MyActivityGroup.exitApp();
            }
            // Back is consumed in both branches, so the default finish never runs.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
