/*
 * Read-only order row: order, shop and logistics ids, status and type codes, order_sn, shop name,
 * contact name, phone and address, creation time, question text, goods description and total
 * price. Only getters exist, so reflection such as Gson's sets every field. A key missing from the
 * JSON leaves its int at 0, its String null and the price at 0.0.
 */
package com.fenlevik.bjsudabuy.mode.bean;

public class OrderBean {
    private int order_id;
    private int shop_id;
    private int status;
    private int type;
    private int logistics_id;
    private String order_sn;
    private String shop_name;
    private String name;
    private String phone;
    private String address;
    private String created_at;
    private String question;
    private String goods_desc;
    private double total_price;

    public int getOrder_id() {
        return order_id;
    }

    public int getShop_id() {
        return shop_id;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public int getLogistics_id() {
        return logistics_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getQuestion() {
        return question;
    }

    public String getGoods_desc() {
        return goods_desc;
    }

    public double getTotal_price() {
        return total_price;
    }
}
