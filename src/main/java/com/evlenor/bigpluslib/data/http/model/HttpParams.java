/*
 * Collects request parameters in insertion order: plain values in urlParamsMap and files in
 * fileParamsMap. Every typed put variant stores into the same map, so a later put under the same
 * key replaces the earlier value whatever its type. toString turns the plain values into one JSON
 * object, reparsing org.json values from their text and sending others through Gson. PostRequest
 * reads both maps directly to build form or multipart bodies.
 */
package com.evlenor.bigpluslib.data.http.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/** Request parameters: plain values (sent as one JSON object, see toString) and file parts. */
public class HttpParams {
    private static final Gson GSON = new Gson();

    /**
     * Public and insertion-ordered; that order becomes the order of JSON fields and of form or
     * multipart parts.
     */
    public final LinkedHashMap<String, Object> urlParamsMap = new LinkedHashMap<>();
    public final LinkedHashMap<String, File> fileParamsMap = new LinkedHashMap<>();

    public void put(String key, Object value) {
        urlParamsMap.put(key, value);
    }

    public void putValue(String key, Object value) {
        put(key, value);
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public void putInt(String key, int value) {
        put(key, value);
    }

    public void putLong(String key, long value) {
        put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        put(key, value);
    }

    public void putJson(String key, JSONObject value) {
        put(key, value);
    }

    public void putJsonObject(String key, JSONObject value) {
        put(key, value);
    }

    public void putArray(String key, String[] values) {
        put(key, values);
    }

    public void putStringArray(String key, String[] values) {
        put(key, values);
    }

    /**
     * A null map is ignored; keys already present are overwritten by the map's values.
     */
    public void putAll(Map<String, ?> map) {
        if (map != null) {
            urlParamsMap.putAll(map);
        }
    }

    private static JsonElement toJsonElement(Object value) {
        // Both Java null and org.json's NULL sentinel become JsonNull, so the key stays in the
        // output with a null value.
        if (value == null || value == JSONObject.NULL) {
            return JsonNull.INSTANCE;
        }
        // org.json objects are rebuilt from their own JSON text, so the output holds their
        // content, not Gson's reflective view of the object.
        if (value instanceof JSONObject || value instanceof JSONArray) {
            return JsonParser.parseString(value.toString());
        }
        // Everything else goes through Gson, e.g. 5 becomes 5, "a" becomes "a", and
        // String[]{"x","y"} becomes ["x","y"].
        return GSON.toJsonTree(value);
    }

    /** The plain values as one JSON object. */
    @Override
    public String toString() {
        JsonObject json = new JsonObject();
        for (Map.Entry<String, Object> entry : urlParamsMap.entrySet()) {
            json.add(entry.getKey(), toJsonElement(entry.getValue()));
        }
        return json.toString();
    }
}
