/*
 * Application subclass that restores the cached login user and check-in flag into static fields
 * and pre-initialises analytics during preInit. The static fields are process-wide state that any
 * code in the app can read or change. The memory callbacks shrink Glide's caches.
 */
package com.evlenor.bigplus;

import android.text.TextUtils;

import com.evlenor.bigplus.entity.mine.UserDataEntity;
import com.evlenor.bigplus.entity.mine.VersionInfoEntity;
import com.evlenor.bigpluslib.BaseApplication;
import com.evlenor.bigpluslib.utils.SpUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.umeng.commonsdk.UMConfigure;

public class AppApplication extends BaseApplication {

    public static UserDataEntity userData = null;//用户信息
    public static VersionInfoEntity versionInfo = null;//版本信息

    /**
     * 用户签到
     */
    public static boolean hasCheckedIn = false;

    public static int unreadCount = 0;

    @Override
    protected void preInit() {
        Object userDataTemp = com.evlenor.bigpluslib.utils.SpUtils.getObject(SpUtils.LOGIN_USER_DATA_KEY);
        if (userDataTemp != null) {
            // A cached value of any other type is ignored, which leaves userData null and
            // hasCheckedIn false.
            if (userDataTemp instanceof UserDataEntity) {
                userData = (UserDataEntity) userDataTemp;
                // The check-in flag is stored per user: user id 42 reads the key "42user_check_in"
                // and defaults to false.
                hasCheckedIn = com.evlenor.bigpluslib.utils.SpUtils.getBoolean(userData.getId() + "user_check_in", false);

            }
        }
        // 预初始化埋点
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", !TextUtils.isEmpty(app.channel.core.reader.ChannelReader.getChannel(this)) ? app.channel.core.reader.ChannelReader.getChannel(this) : null);
        // The process check runs only after the privacy policy has been accepted. It only logs,
        // and only when this code runs in a process whose name differs from the package name.
        if (SPStaticUtils.getBoolean("agree_private_policy", false)){
            String processName=getProcessNameByPid(this, android.os.Process.myPid());
            if (!this.getPackageName().equals(processName)) {
                Logger.i(TAG, "not'Main Process:"+ processName);
            }
        }


    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(this).clearMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // clearMemory() runs on low memory and also when the UI is hidden. trimMemory(level) runs
        // for every trim level.
        if (level == TRIM_MEMORY_UI_HIDDEN)
            Glide.get(this).clearMemory();
        Glide.get(this).trimMemory(level);
    }
}
