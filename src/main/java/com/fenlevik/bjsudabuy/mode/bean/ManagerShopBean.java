/*
 * One shop row: shop id, area id, status, shop and area names, phone and address. Shop id and shop
 * name also have setters, so an entry can be built locally with just those two; every other field
 * then keeps its default, 0 or null.
 */
package com.fenlevik.bjsudabuy.mode.bean;

public class ManagerShopBean {
    private int shop_id;
    private int area_id;
    private int status;
    private String shop_name;
    private String area_name;
    private String phone;
    private String address;

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public int getArea_id() {
        return area_id;
    }

    public int getStatus() {
        return status;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }
}
