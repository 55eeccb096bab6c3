// Stand-in for the Getui push SDK (com.igexin.sdk.PushManager): initialize() hands the client id (set by a run with setClientId, else a generated one) to the app's GTIntentService, as the SDK does.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private static String sClientId = UUID.randomUUID().toString().replace("-", "");
    private boolean pushOn;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public static void setClientId(String clientId) {
        sClientId = clientId;
    }

    public void initialize(Context context) {
        Intent intent = new Intent(GTIntentService.ACTION).setPackage(context.getPackageName())
                .putExtra(GTIntentService.EXTRA_CLIENT_ID, sClientId);
        if (context.getPackageManager().resolveService(intent, 0) != null) {
            context.startService(intent);
        }
    }

    public String getClientid(Context context) {
        return sClientId;
    }

    public void turnOnPush(Context context) {
        pushOn = true;
    }

    public boolean bindAlias(Context context, String alias) {
        return alias != null && !alias.isEmpty();
    }
}
