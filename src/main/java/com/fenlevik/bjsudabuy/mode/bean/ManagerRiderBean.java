/*
 * One rider row: user id, order count, real name, phone, area name and balance as a double. It
 * exposes only getters, so reflection fills it.
 */
package com.fenlevik.bjsudabuy.mode.bean;

public class ManagerRiderBean {
    private int user_id;
    private int order_num;
    private String realname;
    private String phone;
    private String area_name;
    private double balance;

    public int getUser_id() {
        return user_id;
    }

    public int getOrder_num() {
        return order_num;
    }

    public String getRealname() {
        return realname;
    }

    public String getPhone() {
        return phone;
    }

    public String getArea_name() {
        return area_name;
    }

    public double getBalance() {
        return balance;
    }
}
