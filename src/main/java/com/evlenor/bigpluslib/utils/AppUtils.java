/*
 * Reads the app's own PackageInfo to give its version name and code. A failed lookup yields "" or
 * 0 instead of an exception. getVersionName also stores its result in the static versionName
 * field.
 */
package com.evlenor.bigpluslib.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

public class AppUtils {
    /**
     * Stays "" until getVersionName has run.
     */
    public static String versionName = "";

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        versionName = info != null && info.versionName != null ? info.versionName : "";
        return versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info != null ? info.versionCode : 0;
    }
}
