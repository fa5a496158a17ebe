/*
 * One money record row: record id, user id, real name, order_sn, creation time, remark and the
 * amount as a double. Only getters exist, so values arrive through reflection such as Gson's.
 */
package com.fenlevik.bjsudabuy.mode.bean;

public class ManagerMoneyRecordBean {
    private int id;
    private int user_id;
    private String realname;
    private String order_sn;
    private String created_at;
    private String remark;
    private double money;

    public int getId() {
        return id;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getRealname() {
        return realname;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getRemark() {
        return remark;
    }

    public double getMoney() {
        return money;
    }
}
