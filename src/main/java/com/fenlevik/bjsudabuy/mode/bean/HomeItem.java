/*
 * Pairs a name with an int icon; both are set in the constructor and only read afterwards.
 */
package com.fenlevik.bjsudabuy.mode.bean;

public class HomeItem {
    private String name;
    private int icon;

    public HomeItem(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
