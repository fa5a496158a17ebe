/*
 * Read-only figures for one goods item: id, name, total number and total price. With no setters,
 * reflection fills every field.
 */
package com.fenlevik.bjsudabuy.mode.bean;

public class GoodsStatistical {
    private int goods_id;
    private int total_num;
    private String goods_name;
    private double total_price;

    public int getGoods_id() {
        return goods_id;
    }

    public int getTotal_num() {
        return total_num;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public double getTotal_price() {
        return total_price;
    }
}
