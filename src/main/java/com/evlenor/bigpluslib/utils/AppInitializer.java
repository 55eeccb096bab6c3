package com.evlenor.bigpluslib.utils;

import android.app.Application;

import okhttp3.OkHttpClient;

/** Start-up hooks the splash screen runs once the privacy policy is agreed. */
public interface AppInitializer {
    void configureOkHttp(OkHttpClient.Builder builder);

    void onAppCreate(Application app);

    void onAppAttach(Application app);
}
