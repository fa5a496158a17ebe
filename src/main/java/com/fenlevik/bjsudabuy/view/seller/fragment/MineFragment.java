/*
 * Seller's account page. It loads home data once when data is initialised and uses it to gate the
 * bind-account and cash-withdrawal actions. Other buttons open complaints or an app market page,
 * or show a delayed up-to-date toast, a cache-cleared toast or a logout confirmation. Clicks
 * arrive through onClick, the logout dialog calls back into dialogSure, and the update check is a
 * message posted to mHandler, which onDestroy cancels.
 */
package com.fenlevik.bjsudabuy.view.seller.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import com.fenlevik.bjsudabuy.R;
import com.fenlevik.bjsudabuy.mode.bean.HomeData;
import com.fenlevik.bjsudabuy.mode.utils.MyActivityGroup;
import com.fenlevik.bjsudabuy.mode.utils.MyGsonUtil;
import com.fenlevik.bjsudabuy.mode.utils.SkipUtil;
import com.fenlevik.bjsudabuy.presenter.net.HttpClient;
import com.fenlevik.bjsudabuy.view.common.dialog.CommonDialog;
import com.fenlevik.bjsudabuy.view.common.fragment.BaseFragment;
import com.fenlevik.bjsudabuy.view.seller.activity.AccountBalanceActivity;
import com.fenlevik.bjsudabuy.view.seller.activity.BindAccountActivity;
import com.fenlevik.bjsudabuy.view.seller.activity.ComplaintsActivity;

@SuppressLint("SetTextI18n")
public class MineFragment extends BaseFragment {
    /**
     * Null until the response tagged 1 arrives; while it is null, the bind-account and withdraw
     * buttons do nothing.
     */
    private HomeData homeData;

    /**
     * Handler on the looper of the thread that creates the fragment; message 1 shows the
     * up-to-date toast.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Toast.makeText(getActivity(), "已经是最新版本了!", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    public void dataBack(Object object, int typeNo) {
        super.dataBack(object, typeNo);
        if (typeNo == 1) {
            // Parsed from the reply to getData's tag 1 request; other tags are left to the base
            // class.
            homeData = (HomeData) MyGsonUtil.getJsonData(object, HomeData.class);
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        getData();
    }

    private void getData() {
        HttpClient.getInstance(getContext()).getHomeData(this, 1);
    }

    @Override
    @OnClick({R.id.mine1, R.id.mine2, R.id.mine3, R.id.mine4, R.id.mine5, R.id.bt_get_cash, R.id.bt_exit})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.mine1: //绑定账户
                // Both this action and the withdraw action return early until home data has
                // loaded, so early taps are dropped rather than queued.
                if (homeData == null)
                    return;
                SkipUtil.getInstance(getContext()).startNewActivity(BindAccountActivity.class);
                break;

            case R.id.mine2: //投诉建议
                SkipUtil.getInstance(getContext()).startNewActivity(ComplaintsActivity.class);
                break;

            case R.id.mine3: //评价我们
                // startActivity throws when no app handles the market URI, and the catch turns
                // that into a toast.
                try {
                    String url = "market://details?id=com.pro.qw.majia";
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(getContext(), "你手机上还没有安装任意应用市场", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.mine4: //检查更新
                // No request is made: the toast appears after 2000 ms, and repeated taps queue one
                // toast each.
                mHandler.sendEmptyMessageDelayed(1, 2000);
                break;

            case R.id.mine5: //清除缓存
                Toast.makeText(getContext(), "缓存已清除", Toast.LENGTH_SHORT).show();
                break;

            case R.id.bt_exit: //退出登录
                CommonDialog dialog = new CommonDialog(getContext());
                dialog.setTitle("是否退出登录");
                // The fragment itself is the dialog listener, so confirming lands in dialogSure.
                dialog.setDialogClickListener(this);
                dialog.show();
                break;
            case R.id.bt_get_cash: //提现
                if (homeData == null)
                    return;
                // Passes the service charge from the home data to the balance screen.
                SkipUtil.getInstance(getContext()).startNewActivityWithData(AccountBalanceActivity.class, homeData.getService_charge());
                break;
        }
    }


    @Override
    public void dialogSure() {
        super.dialogSure();
        // Logout runs only after the dialog's confirm button is pressed.
        MyActivityGroup.exitLogin(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A pending check-update toast must not run once the fragment has left its activity.
        mHandler.removeMessages(1);
    }
}
