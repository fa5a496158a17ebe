/*
 * One statistics row: a formatted date string, the total amount and the order count.
 * StatisticalListBean reuses it unchanged.
 */
package com.fenlevik.bjsudabuy.mode.bean;

public class StatisticalBean {
    private String format_date;
    private double total_amount;
    private int order_num;

    public String getFormat_date() {
        return format_date;
    }

    public double getTotal_amount() {
        return total_amount;
    }

    public int getOrder_num() {
        return order_num;
    }
}
