/*
 * One withdrawal row: the ids of the record and the user, status and type codes, real name,
 * account, creation time and amount. The int codes are kept exactly as received, and only getters
 * exist, so reflection sets every field.
 */
package com.fenlevik.bjsudabuy.mode.bean;

public class ManagerWithDrawBean {
    private int id;
    private int user_id;
    private int status;
    private int type;
    private String realname;
    private String account;
    private String created_at;
    private double money;

    public int getId() {
        return id;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getRealname() {
        return realname;
    }

    public String getAccount() {
        return account;
    }

    public String getCreated_at() {
        return created_at;
    }

    public double getMoney() {
        return money;
    }
}
