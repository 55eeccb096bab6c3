/*
 * Reads and writes app settings through one SharedPreferences file, which sp() fetches again on
 * each call. Strings and booleans are stored directly, string lists are joined into one string,
 * and objects are stored as Base64 text of their Java serialization. Every write goes through
 * apply(), which updates the in-memory values at once and saves to disk in the background, so a
 * read right after a write sees the new value. clearLoginData removes only the two login keys,
 * while clear() wipes everything except the host entry.
 */
package com.evlenor.bigpluslib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.blankj.utilcode.util.Utils;
import com.evlenor.bigpluslib.BaseApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's preferences, in the default SharedPreferences file ("<package>_preferences").
 * Objects are stored as Base64 of their Java serialization, so they must be Serializable.
 */
public class SpUtils {
    public static final String loginUserDataKey = "login_user_data";
    /**
     * The upper-case aliases hold the same key strings, so either name reads and writes the same
     * entry.
     */
    public static final String LOGIN_USER_DATA_KEY = loginUserDataKey;
    public static final String loginTokenKey = "login_token";
    public static final String LOGIN_TOKEN_KEY = loginTokenKey;
    private static final String HOST_KEY = "app_host";
    private static final String LIST_SEPARATOR = "\u001f";

    private static SharedPreferences sp() {
        // Uses BaseApplication.appContext when it is set and falls back to Utils.getApp() while it
        // is null.
        Context context = BaseApplication.appContext != null ? BaseApplication.appContext : Utils.getApp();
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static String getStringValue(String key, String defValue) {
        return getString(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    /**
     * Joins the items with LIST_SEPARATOR, so no item may contain that character or it will split
     * in two on reading; for example ["a", "b"] is stored as a, separator, b.
     */
    public static void putStringList(String key, List<String> list) {
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        for (String item : list) {
            if (!first) {
                builder.append(LIST_SEPARATOR);
            }
            first = false;
            builder.append(item);
        }
        // An empty list stores null, which SharedPreferences treats as removing the key, so
        // getStringList then returns an empty list rather than [""].
        putString(key, list.isEmpty() ? null : builder.toString());
    }

    public static List<String> getStringList(String key) {
        List<String> list = new ArrayList<>();
        String value = getString(key, null);
        if (value != null) {
            // The limit -1 keeps trailing empty items: ["a", ""] is stored as "a" plus a separator
            // and reads back as two items, not one.
            for (String item : value.split(LIST_SEPARATOR, -1)) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Null removes the key; if serialization throws, for instance on a non-Serializable field, the
     * exception is printed and the previous stored value stays.
     */
    public static void putObject(String key, Object object) {
        if (object == null) {
            sp().edit().remove(key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            out.close();
            putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Object getObject(String key) {
        String value = getString(key, null);
        if (value == null) {
            return null;
        }
        try {
            // NO_WRAP matches the flag used when encoding; any failure to decode or deserialize,
            // such as a class whose serialized form no longer matches, yields null just like a
            // missing key.
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.NO_WRAP)));
            Object object = in.readObject();
            in.close();
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Drops the signed-in user and token. */
    public static void clearLoginData() {
        sp().edit().remove(loginUserDataKey).remove(loginTokenKey).apply();
    }

    /** Clears every preference but the backend host. */
    public static void clear() {
        // The host is read before clearing; Editor.clear() is applied before the editor's puts
        // whatever the call order, so the re-put host survives.
        String host = getString(HOST_KEY, null);
        SharedPreferences.Editor editor = sp().edit().clear();
        if (host != null) {
            editor.putString(HOST_KEY, host);
        }
        editor.apply();
    }
}
