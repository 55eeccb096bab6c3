package com.evlenor.bigpluslib.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.provider.Settings;

import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Request signing. appKey is the host given to init (stripped from urls to sign their path);
 * sign is the upper-case MD5 of the entries sorted by key as "k=v&k=v" followed by signSecret,
 * which is never sent; requests name the app by apiKey.
 */
public class ApiSigner {
    public static String appKey = "";
    public static String apiKey = "YOUR_API_KEY";
    public static String signSecret = "YOUR_SIGN_SECRET";
    public static String platform = "android";
    public static String deviceId = "";
    public static String versionName = "";

    @SuppressLint("HardwareIds")
    public static void init(Application app, String key) {
        appKey = key;
        String androidId = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null || androidId.isEmpty()) {
            androidId = SpUtils.getString("device_id", null);
            if (androidId == null) {
                androidId = UUID.randomUUID().toString();
                SpUtils.putString("device_id", androidId);
            }
        }
        deviceId = androidId;
        versionName = AppUtils.getVersionName(app);
    }

    public static String sign(Map<String, String> params) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(entry.getKey()).append('=').append(entry.getValue());
        }
        builder.append(signSecret);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(builder.toString().getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
