/*
 * Sign-in screen. initData looks for a stored user and, if there is one, skips the form and opens
 * that role's main screen. Otherwise the button checks the two fields and sends a login request
 * with request code 1. The response arrives in dataBack, is parsed into a UserInfo, saved, and
 * routed the same way. openMain finishes this activity, so back does not return to the login
 * screen.
 */
package com.fenlevik.bjsudabuy.view.common.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.fenlevik.bjsudabuy.R;
import com.fenlevik.bjsudabuy.mode.bean.UserInfo;
import com.fenlevik.bjsudabuy.mode.utils.MyGsonUtil;
import com.fenlevik.bjsudabuy.mode.utils.MyTextUtil;
import com.fenlevik.bjsudabuy.presenter.net.HttpClient;
import com.fenlevik.bjsudabuy.view.manager.activity.ManagerMainActivity;
import com.fenlevik.bjsudabuy.view.seller.activity.MainActivity;

/**
 * Signs in and opens the seller's or the manager's main screen by the user's role; a stored user goes straight through.
 */
public class LoginActivity extends BaseActivity {
    private EditText etAccount;
    private EditText etPassword;

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        setTitle("登录");
        etAccount = findViewById(R.id.et_account);
        etPassword = findViewById(R.id.et_password);
        findViewById(R.id.bt_login).setOnClickListener(v -> login());
    }

    @Override
    public void initData() {
        // Runs after initView, so the form is already built even when a stored user skips it.
        UserInfo user = UserInfo.get(this);
        if (user != null) {
            openMain(user);
        }
    }

    private void login() {
        String account = MyTextUtil.getValueByEditText(etAccount);
        String password = MyTextUtil.getValueByEditText(etPassword);
        // The account is checked first, so with both fields empty only the account prompt shows.
        if (TextUtils.isEmpty(account)) {
            showInfo("请输入账号");
        } else if (TextUtils.isEmpty(password)) {
            showInfo("请输入密码");
        } else {
            HttpClient.getInstance(this).login(account, password, this, 1);
        }
    }

    @Override
    public void dataBack(Object data, int requestCode) {
        // The request code is not checked; the only request this screen sends uses 1.
        UserInfo user = MyGsonUtil.getBeanByJson(data, UserInfo.class);
        UserInfo.save(this, user);
        openMain(user);
    }

    private void openMain(UserInfo user) {
        // Any role other than ROLE_MANAGER goes to the seller MainActivity.
        startActivity(new Intent(this, user.getRole() == UserInfo.ROLE_MANAGER ? ManagerMainActivity.class : MainActivity.class));
        finish();
    }
}
