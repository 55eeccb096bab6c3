// Stand-in for ShareSDK (cn.sharesdk.framework.Platform): one share/sign-in platform; its listener is called back on the main thread with the outcome set by ShareSDK.setOutcome.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.mob.MobSDK;

import java.util.HashMap;
import java.util.Map;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean ssoDisabled;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public boolean isAuthValid() {
        return db.getUserId() != null;
    }

    public boolean isClientValid() {
        Context context = MobSDK.getContext();
        if (context == null) return false;
        String pkg = name.startsWith("Wechat") ? "com.tencent.mm"
                : name.startsWith("QQ") || name.startsWith("QZone") ? "com.tencent.mobileqq" : "com.sina.weibo";
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void removeAccount(boolean removeCookie) {
        db.clear();
    }

    public void SSOSetting(boolean disable) {
        ssoDisabled = disable;
    }

    public PlatformActionListener getPlatformActionListener() {
        return listener;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike ShareSDK, which fetches the profile from the platform, this ignores account and
     * contacts nothing; a completed answer only copies the map given to ShareSDK.setOutcome.
     */
    public void showUser(String account) {
        answer(ACTION_USER_INFOR);
    }

    /**
     * params are ignored here, unlike ShareSDK, which sends them to the platform.
     */
    public void share(ShareParams params) {
        answer(ACTION_SHARE);
    }

    private void answer(final int action) {
        final int outcome = ShareSDK.sOutcome;
        final Map<String, String> user = ShareSDK.sUserDb;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (outcome == ShareSDK.OUTCOME_COMPLETE) {
                    HashMap<String, Object> res = new HashMap<>();
                    if (action == ACTION_USER_INFOR) {
                        db.putAll(user);
                        res.putAll(user);
                    }
                    listener.onComplete(Platform.this, action, res);
                } else if (outcome == ShareSDK.OUTCOME_ERROR) {
                    listener.onError(Platform.this, action, new Throwable(name + " action " + action + " failed"));
                } else {
                    listener.onCancel(Platform.this, action);
                }
            }
        });
    }

    public static class ShareParams {
        private final HashMap<String, Object> params = new HashMap<>();

        public void set(String key, Object value) {
            params.put(key, value);
        }
    }
}
