package com.fenlevik.bjsudabuy.mode.base;

/**
 * The server's address: the system property bjsudabuy.server, by default this machine.
 */
public class BaseApi {
    private static String baseUrl = System.getProperty("bjsudabuy.server", "http://localhost:8080/");

    /**
     * The server root, ending with "/"; web pages and files are under it.
     */
    public static String getBaseImageUrl() {
        return baseUrl;
    }

    public static String getBaseUrl() {
        return baseUrl + "api/";
    }

    public static void setBaseUrl(String url) {
        baseUrl = url.endsWith("/") ? url : url + "/";
    }
}
