// Stand-in for ShareSDK (cn.sharesdk.framework.ShareSDK): gives the platforms; a run chooses with setOutcome how every share or sign-in ends (default: the user cancels).
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    public static final int OUTCOME_CANCEL = 0;
    public static final int OUTCOME_COMPLETE = 1;
    public static final int OUTCOME_ERROR = 2;

    static int sOutcome = OUTCOME_CANCEL;
    static Map<String, String> sUserDb = new HashMap<>();
    private static final Map<String, Platform> PLATFORMS = new HashMap<>();

    public static void setOutcome(int outcome, Map<String, String> userDb) {
        sOutcome = outcome;
        sUserDb = userDb == null ? new HashMap<String, String>() : new HashMap<>(userDb);
    }

    public static synchronized Platform getPlatform(String name) {
        Platform platform = PLATFORMS.get(name);
        if (platform == null) {
            platform = new Platform(name);
            PLATFORMS.put(name, platform);
        }
        return platform;
    }
}
