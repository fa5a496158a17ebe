/*
 * Holds the signed-in user's id, account, real name, avatar url, role and token. The whole object
 * is stored as one JSON string under the key "user" in a private preferences file, also named
 * "user".
 */
package com.fenlevik.bjsudabuy.mode.bean;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenlevik.bjsudabuy.mode.utils.MyGsonUtil;

/**
 * The signed-in user, kept as JSON in the app's preferences.
 */
public class UserInfo {
    /**
     * Compared with getRole(). Being static, Gson leaves it out of the stored JSON.
     */
    public static final int ROLE_MANAGER = 2;
    private int user_id;
    private String account;
    private String realname;
    private String headimgurl;
    private int role;
    private String token;

    public int getUser_id() {
        return user_id;
    }

    public String getAccount() {
        return account;
    }

    public String getRealname() {
        return realname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public int getRole() {
        return role;
    }

    public String getToken() {
        return token;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    /**
     * Null when nobody is signed in.
     */
    public static UserInfo get(Context context) {
        String json = prefs(context).getString("user", null);
        return json == null ? null : MyGsonUtil.getBeanByJson(json, UserInfo.class);
    }

    public static void save(Context context, UserInfo userInfo) {
        // apply changes the in-memory preferences at once and writes to disk later, so a following
        // get already sees this user.
        prefs(context).edit().putString("user", MyGsonUtil.toJson(userInfo)).apply();
    }

    public static void clear(Context context) {
        // Clears the whole file, not just the key, so nothing of the previous user remains.
        prefs(context).edit().clear().apply();
    }
}
