/*
 * An update's version code and name, its change text, and the uri where the package is found.
 */
package com.fenlevik.bjsudabuy.mode.bean;

public class Version {
    private int version_code;
    private String version_name;
    private String content;
    private String uri;

    public int getVersion_code() {
        return version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public String getContent() {
        return content;
    }

    public String getUri() {
        return uri;
    }
}
