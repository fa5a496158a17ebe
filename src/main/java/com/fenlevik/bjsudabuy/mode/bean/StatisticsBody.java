/*
 * A name/value pair of strings, both read-only once filled.
 */
package com.fenlevik.bjsudabuy.mode.bean;

public class StatisticsBody {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
