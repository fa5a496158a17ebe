/*
 * Holds only a shop's id and name, both read-only after parsing.
 */
package com.fenlevik.bjsudabuy.mode.bean;

public class ShopBean {
    private int shop_id;
    private String shop_name;

    public int getShop_id() {
        return shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }
}
