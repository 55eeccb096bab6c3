/*
 * Downloads an APK from the "url" extra of the start intent into a local file, shows progress in a
 * notification and then opens the system package installer. onStartCommand picks the target file,
 * sets up the notification channel and builder, and starts a DownloadTask thread. That thread runs
 * downloadFile, which streams the body to apkFile and updates the shared notificationBuilder, then
 * posts what=0 (success) or what=1 (failure) to the main-thread handler. On success the handler
 * launches the installer, clears stored preferences and user state on AppApplication, and stops
 * the service. notificationManager, notificationBuilder and apkFile must be set in onStartCommand
 * before the thread starts, because the thread and the handler both use them.
 */
package com.evlenor.bigplus.services;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.R;
import com.evlenor.bigpluslib.utils.SpUtils;
import com.evlenor.bigpluslib.utils.StringUtils2;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * @描述: 升级更新后台服务
 */
public class VersionUpdateService extends Service {

    private final String logTag = "VersionUpdateService";

    private String downloadFolder;
    private String apkFileName = "";

    /**
     * Only checkExternalStorage writes this, and it only ever sets it to true, so once true it
     * stays true for the service's lifetime.
     */
    boolean externalStorageMounted = false;

    /**
     * Target of the download; assigned in onStartCommand, written by the download thread, then
     * handed to the installer by the handler.
     */
    private File apkFile = null;

    Notification.Builder notificationBuilder;
    private String notificationTitle;
    private NotificationManager notificationManager = null;
    private Notification notification = null;
    private Intent intent = null;
    private PendingIntent pendingIntent = null;
    private String url = "";

    //检查sd卡中是否能够写入数据
    private boolean checkExternalStorage() {
        // "mounted" is the value of Environment.MEDIA_MOUNTED, the state in which external storage
        // can be read and written.
        if ("mounted".equals(Environment.getExternalStorageState())) {
            externalStorageMounted = true;
        }
        return externalStorageMounted;
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages come from DownloadTask: 0 means the download finished, 1 means downloadFile
            // threw; any other code just stops the service.
            switch (msg.what) {
                case 0:
                    //下载完毕后，启动安装
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//版本在7.0以上是不能直接通过uri访问的
                    Uri data;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        data = FileProvider.getUriForFile(VersionUpdateService.this, getPackageName() + ".FileProvider", apkFile);
                        //给目标应用临时授权该Uri路径权限,大部分第三方应用都需要这个表示
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        data = Uri.fromFile(apkFile);
                    }
                    intent.setDataAndType(data, "application/vnd.android.package-archive");

                    pendingIntent = PendingIntent.getActivity(VersionUpdateService.this, 0, intent, 0);
                    // Removes the progress notification (id 0) before the installer opens.
                    notificationManager.cancelAll();
                    startActivity(intent);
                    // Resets saved preferences and the in-memory user data and check-in flag on
                    // AppApplication once the installer has been started.
                    SpUtils.clear();
                    AppApplication.userData = null;
                    AppApplication.hasCheckedIn = false;
                    stopSelf();
                    break;
                case 1:
                    //下载失败，提醒用户重新下载
                    updateNotification(notificationTitle, "下载失败，请Clear并返回重新下载");
                    stopSelf();
                    break;
                default:
                    stopSelf();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public long downloadFile(String url, File file) throws Exception {
        Log.i("url路径", url);
        int downloadCount = 0;
        int totalSize;
        int updateTotalSize = 0;

        HttpURLConnection httpConnection = null;
        InputStream is = null;
        FileOutputStream fos = null;

        try {
            URL myURL = new URL(url);
            httpConnection = (HttpURLConnection) myURL.openConnection();
            httpConnection.setRequestProperty("User-Agent", "PacificHttpClient");
            httpConnection.setRequestProperty("Connection", "Keep-Alive");
            httpConnection.setConnectTimeout(10000);//设置超时响应的时间
            httpConnection.setReadTimeout(20000);
            totalSize = httpConnection.getContentLength();
            // Any status other than 200, including redirects, counts as failure.
            if (httpConnection.getResponseCode() != 200) {
                throw new Exception("fail!");
            }

            is = httpConnection.getInputStream();
            try {
                // append=false truncates whatever the file already holds, so each run starts from
                // an empty file.
                fos = new FileOutputStream(file, false);
            } catch (Exception e) {
                Log.i("url路径", e.getMessage());
                throw e;
            }

            byte buffer[] = new byte[4096];
            int readSize = 0;
            while ((readSize = is.read(buffer)) > 0) {
                fos.write(buffer, 0, readSize);
                downloadCount += readSize; // 累计下载大小
                // The 100L makes the multiplication long, so downloadCount * 100 cannot overflow
                // int on large files. Example: 4096 of 1,000,000 bytes gives 409600000 / 1000000 =
                // 0%.
                int progress = totalSize > 0 ? (int) (downloadCount * 100L / totalSize) : 0;
                // Throttles updates: the first chunk always posts (e.g. 0%) and sets the threshold
                // to 4; the next post needs progress above 8, then it becomes 8; the next needs
                // above 12, and so on.
                if (totalSize > 0 && (updateTotalSize == 0 || progress - 4 > updateTotalSize)) { // 每增长4%更新一次状态
                    updateTotalSize += 4;
                    // 更新通知上的下载百分比
                    notificationBuilder.setProgress(100, progress, false).setContentText("正在下载：" + progress + "%");
                    notificationManager.notify(0, notificationBuilder.build()); // 发送通知

                }
            }
        } finally {
            // Runs on both success and failure, so the connection and both streams are released
            // even when the copy throws.
            if (httpConnection != null) {
                httpConnection.disconnect();
            }
            if (is != null) {
                is.close();
            }
            if (fos != null) {
                fos.close();
            }
        }
        return downloadCount;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void updateNotification(CharSequence contentTitle, CharSequence contentText) {
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(), 0);
        notificationBuilder.setContentTitle(contentTitle);
        notificationBuilder.setContentIntent(contentIntent);
        notificationBuilder.setContentText(contentText);
        notification = notificationBuilder.build();
        notificationManager.notify(0, notification);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.d(logTag, "onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.d(logTag, "onDestroy");
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        Logger.d(logTag, "onStart");
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        downloadFolder = "HomePlus";

        url = intent.getStringExtra("url");

        if (!StringUtils2.isEmpty(url)) {
            // Takes the text after the last "/" as the file name, e.g. "a/b/app.apk" gives
            // "app.apk"; an empty url leaves the name "".
            apkFileName = url.substring(url.lastIndexOf("/") + 1, url.length());
        }

        File externalDir = getExternalFilesDir(null);
        if (externalDir != null) {
            // The subfolder has to exist before the file inside it can be created below.
            File download = new File(externalDir.getPath() + "/" + downloadFolder);
            if (!download.exists()) {
                download.mkdir();
            }
        }

        // With external storage, any earlier file with the same name is deleted and an empty one
        // is created in its place; otherwise the app's cache directory is used.
        if (externalDir != null && checkExternalStorage()) {
            File downloadFile = new File(getExternalFilesDir(null).getPath() + "/" + downloadFolder + "/", apkFileName);
            if (downloadFile.exists()) {
                downloadFile.delete();
            }
            apkFile = new File(getExternalFilesDir(null).getPath() + "/" + downloadFolder + "/", apkFileName);
            if (!apkFile.exists()) {
                try {
                    apkFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            File temp = new File(getCacheDir() + "/" + downloadFolder);
            if (temp.exists()) {
                temp.delete();
            }
            temp.mkdir();
            apkFile = new File(temp.getAbsolutePath(), apkFileName);
        }

        this.notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // 在Android进行通知处理，首先需要重系统哪里获得通知管理器NotificationManager，它是一个系统Service。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id is the package name and importance is LOW; from API 26 the channel
            // decides how intrusive the notification is, while setPriority below only takes effect
            // on older versions.
            NotificationChannel channel = new NotificationChannel(getPackageName(), "updateApp", NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
            notificationBuilder = new Notification.Builder(this, getPackageName());
        } else {
            notificationBuilder = new Notification.Builder(this);
        }

        String notificationContent = "开始下载";
        this.intent = new Intent();
        pendingIntent = PendingIntent.getActivity(this, 0, this.intent, 0);

        notificationBuilder
                .setContentTitle(getString(R.string.tips_title))
                .setContentText(notificationContent)
                .setContentIntent(pendingIntent)
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_MAX)
                .setOngoing(false)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(false);
        //显示默认样式的Notification
        notificationManager.notify(0, notificationBuilder.build());
        // 在子线程中下载apk
        new Thread(new DownloadTask()).start();
        // If the process is killed, the system restarts the service with the same intent, so the
        // download begins again from zero.
        return START_REDELIVER_INTENT;
    }


    @Override
    public boolean onUnbind(Intent intent) {
        Logger.d(logTag, "onUnbind");
        return super.onUnbind(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private class DownloadTask implements Runnable {
        /**
         * The Message is taken when the task is constructed and sent once at the end of run.
         */
        Message message = handler.obtainMessage();

        @Override
        public void run() {
            // Defaults to success; any exception from downloadFile switches it to 1 before the
            // message is sent.
            message.what = 0;
            try {
                downloadFile(url, apkFile);
            } catch (Exception e) {
                e.printStackTrace();
                message.what = 1;
            }
            handler.sendMessage(message);
        }
    }
}
