/*
 * Converts JSON strings to and from objects with one shared default Gson; fromJson takes a plain
 * Class, suiting non-generic targets.
 */
package com.evlenor.bigpluslib.json;

import com.google.gson.Gson;

public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
