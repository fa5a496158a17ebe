package com.fenlevik.bjsudabuy.mode.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

/**
 * Turns the data of a server answer (a JsonElement, a JSON string or an already parsed object) into beans.
 */
public class MyGsonUtil {
    private static final Gson gson = new Gson();

    private static JsonElement tree(Object object) {
        if (object instanceof JsonElement) return (JsonElement) object;
        if (object instanceof String) return gson.fromJson((String) object, JsonElement.class);
        return gson.toJsonTree(object);
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T getBeanByJson(Object object, Class<T> cls) {
        return gson.fromJson(tree(object), cls);
    }

    public static Object getJsonData(Object object, Class<?> cls) {
        return getBeanByJson(object, cls);
    }

    public static <T> T getBeanListByJson(Object object, TypeToken<T> typeToken) {
        return gson.fromJson(tree(object), typeToken.getType());
    }

    /**
     * The "data" list of a paged answer; null when the answer has none.
     */
    public static <T> T getBeanListByData(Object object, TypeToken<T> typeToken) {
        JsonElement element = tree(object);
        if (element == null || !element.isJsonObject()) return null;
        JsonObject page = element.getAsJsonObject();
        return page.has("data") ? gson.fromJson(page.get("data"), typeToken.getType()) : null;
    }
}
