// Stand-in for the Getui push SDK (com.igexin.sdk.PushManager): initialize() hands the client id (set by a run with setClientId, else a generated one) to the app's GTIntentService declared in the manifest, as the SDK does.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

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
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES);
            for (ServiceInfo service : info.services == null ? new ServiceInfo[0] : info.services) {
                if (GTIntentService.class.isAssignableFrom(Class.forName(service.name))) {
                    context.startService(new Intent().setClassName(context, service.name)
                            .putExtra(GTIntentService.EXTRA_CLIENT_ID, sClientId));
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            e.printStackTrace();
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
