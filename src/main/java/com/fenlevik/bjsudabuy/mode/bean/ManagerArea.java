/*
 * An area entry with id, type and address. Id and address have setters, so an entry can also be
 * built or edited locally; type is only read.
 */
package com.fenlevik.bjsudabuy.mode.bean;

public class ManagerArea {
    private int area_id;
    private int type;
    private String address;

    public int getArea_id() {
        return area_id;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public int getType() {
        return type;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
