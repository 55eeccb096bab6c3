/*
 * Sets BaseApplication.appContext from the given context's application context, unless other code
 * has already set it. The synchronized flag check makes later calls return at once.
 */
package com.evlenor.bigpluslib.startup;

import android.content.Context;

import com.evlenor.bigpluslib.BaseApplication;

/** One-shot library setup at start: the library's context. */
public class LibInitializer {
    private static boolean initialized;

    public static synchronized void init(Context context) {
        if (initialized) {
            return;
        }
        initialized = true;
        if (BaseApplication.appContext == null) {
            BaseApplication.appContext = context.getApplicationContext();
        }
    }
}
