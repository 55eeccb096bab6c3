/*
 * Installs itself as the default uncaught-exception handler and keeps the previous one. On a crash
 * it logs the throwable with the thread name, finishes every activity tracked by
 * AppActivityManager, and then passes the crash on to the previous handler. It takes effect only
 * for crashes after init has run.
 */
package com.evlenor.bigpluslib.utils;

import android.app.Application;
import android.util.Log;

/** Logs uncaught exceptions, closes the activities, then hands over to the default handler. */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler INSTANCE = new CrashHandler();
    private Thread.UncaughtExceptionHandler defaultHandler;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e("CrashHandler", "uncaught in " + thread.getName(), ex);
        AppActivityManager.getInstance().finishAllActivity();
        // With no previous handler, the crash is only logged and the activities closed.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
