/*
 * Opens the invite page in the inherited web view. Its url is built from the base image url and
 * the stored user's id, not from the "data" extra.
 */
package com.fenlevik.bjsudabuy.view.common.activity;

import com.fenlevik.bjsudabuy.mode.base.BaseApi;
import com.fenlevik.bjsudabuy.mode.bean.UserInfo;

/**
 * 邀请好友: the invite page of the signed-in user.
 */
public class ShareWebActivity extends WebContentActivity {

    @Override
    public void initView() {
        super.initView();
        setTitle("邀请好友");
    }

    @Override
    protected String getUrl() {
        return BaseApi.getBaseImageUrl() + "mobile/invite/index?user_id=" + UserInfo.get(this).getUser_id();
    }
}
