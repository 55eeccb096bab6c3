/*
 * A stock AppInitializer. It enables OkHttp retry on connection failure, initialises the utilcode
 * Utils with the application, and on attach fills BaseApplication.appContext if it is still null.
 */
package com.evlenor.bigpluslib.utils;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.evlenor.bigpluslib.BaseApplication;

import okhttp3.OkHttpClient;

public class DefaultAppInitializer implements AppInitializer {
    @Override
    public void configureOkHttp(OkHttpClient.Builder builder) {
        builder.retryOnConnectionFailure(true);
    }

    @Override
    public void onAppCreate(Application app) {
        Utils.init(app);
    }

    @Override
    public void onAppAttach(Application app) {
        if (BaseApplication.appContext == null) {
            BaseApplication.appContext = app.getApplicationContext();
        }
    }
}
