/*
 * Reads and writes JSON with one shared default Gson; fromJson takes a reflect Type, so generic
 * targets such as List<User> keep their element type.
 */
package com.evlenor.bigpluslib.json;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.Type;

public class JsonConvert {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(JsonReader reader, Type type) {
        return GSON.fromJson(reader, type);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
