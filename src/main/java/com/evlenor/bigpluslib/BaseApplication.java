package com.evlenor.bigpluslib;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.bumptech.glide.request.target.ViewTarget;

/** Application base: keeps the instance, context and debug flag; preInit() runs first in onCreate. */
public class BaseApplication extends Application {
    public static boolean isDebug;
    public static Context appContext;
    public static BaseApplication instance;
    protected final String TAG = getClass().getSimpleName();

    static {
        // Glide keeps its request under this id, leaving view tags free for the adapters' positions
        ViewTarget.setTagId(R.id.lib_glide_tag_id);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        isDebug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        preInit();
    }

    protected void preInit() {
    }

    public String getProcessNameByPid(Context context, int pid) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }
}
