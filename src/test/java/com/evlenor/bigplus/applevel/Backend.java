package com.evlenor.bigplus.applevel;

import android.app.Application;

import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.utils.RequestInterceptor;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.network.client.HttpClientHelper;
import com.evlenor.bigpluslib.utils.ApiSigner;
import com.evlenor.stubserver.StubServer;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import okhttp3.OkHttpClient;

/** The backend stand-in, with the HTTP layer set up as SplashActivity.initSdks sets it up. */
final class Backend {
    private Backend() {}

    static StubServer start() throws IOException {
        StubServer server = AppRun.startServer();
        Application app = RuntimeEnvironment.getApplication();
        ApiSigner.init(app, server.host());
        HttpClient.init(app, false);
        HttpClientHelper.getInstance().init(app).setOkHttpClient(new OkHttpClient())
                .setRequestInterceptor(new RequestInterceptor()).setRetryCount(0);
        return server;
    }
}
