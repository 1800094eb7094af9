/*
 * Downloads an APK from the URL in the start intent, shows its progress in a notification, and
 * opens the package installer once the file checks out. onCreate prepares the target file, the
 * notification manager and the builder that every later step reuses. onStartCommand reads
 * "apk_url" and starts an AsyncTask: its background step streams the response into apkFile, and
 * its main-thread result either installs the file or cancels the notification and shows a toast. A
 * download only counts as complete when the archive's package name matches this app and its
 * signature set equals the installed one.
 */
package com.melmelix.client.view.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.Toast;

import com.melmelix.client.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashSet;

public class DownAPKService extends Service {

    private final int NotificationID = 65536;
    private NotificationCompat.Builder builder;
    private NotificationManager mNotificationManager = null;
    /**
     * Set from the intent in onStartCommand and read later on the AsyncTask's worker thread.
     */
    private String apk_url = "";
    /**
     * onPostExecute switches on the literals 1 and -2, so changing either value means changing
     * those cases too.
     */
    private static final int DOWNLOAD_COMPLETE = 1;
    private static final int DOWNLOAD_FAIL = -2;
    private int readSize;
    /**
     * Both files are assigned in initAPKDir, which onCreate runs before any download can start.
     */
    File apkFile;
    File destDir;

    private void DownFile() {
        new UpdateThread().execute();
    }

    /**
     * Runs on the main thread after a verified download. From API 24 a plain file URI handed to
     * another app is rejected, so the file goes through the FileProvider authority with a read
     * grant. Earlier versions get a file URI. The notification is switched to tap-to-install, the
     * device vibrates, and then the installer is launched directly.
     */
    private void disposeResult() {
        Intent intent1 = new Intent(Intent.ACTION_VIEW);
        Uri uriForFile = null;
        if (Build.VERSION.SDK_INT >= 24) {
            uriForFile = FileProvider.getUriForFile(this, "com.melmelix.client.fileprovider", apkFile);
            intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            uriForFile = Uri.fromFile(apkFile);
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent1.setDataAndType(uriForFile, "application/vnd.android.package-archive");
        PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent1, 0);

        builder.setContentText("下载完成,请点击安装");
        //点击通知时安装
        builder.setContentIntent(pIntent);
        mNotificationManager.notify(NotificationID, builder.build());
        //振动提示
        Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        // 长振动1秒
        vibrator.vibrate(1000);
        // stopSelf only requests a stop, and onDestroy cannot run on this main thread until the
        // method returns. The startActivity and cancel calls below therefore still use a live
        // Service context.
        stopSelf();
        startActivity(intent1);
        mNotificationManager.cancel(NotificationID);
    }

    /**
     * The varargs parameters are ignored; doInBackground reads the apk_url field instead.
     */
    class UpdateThread extends AsyncTask<String, Integer, Integer> {
        /**
         * 更新UI  此方法在主线程执行，任务执行的结果将在这里返回
         */
        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // downloadUpdateFile only ever returns 1 or -2, so every result reaches one of these
            // cases.
            switch (result) {
                case 1:
                    disposeResult();
                    break;
                case -2:
                    mNotificationManager.cancel(NotificationID);
                    Toast.makeText(getApplicationContext(), "下载失败，请检查网络！！！", Toast.LENGTH_SHORT).show();
                    break;
            }
        }

        @Override
        protected Integer doInBackground(String... params) {
            return downloadUpdateFile(apk_url);

        }
    }


    /**
     * Runs on the worker thread and returns DOWNLOAD_COMPLETE only when the status is 200, the
     * body is fully copied and the signature check passes. Any other status, any exception or a
     * failed check gives DOWNLOAD_FAIL. The finally block closes both streams and disconnects on
     * every path.
     */
    private int downloadUpdateFile(String down_url) {
        FileOutputStream fos = null;
        InputStream is = null;
        HttpURLConnection connection = null;
        int down_step = 0;// 下一次更新通知的进度百分比
        long totalSize;// 文件总大小
        long downloadCount = 0;// 已经下载好的大小

        try {
            URL url = new URL(down_url);
            connection = (HttpURLConnection) url.openConnection();
            // Requests the body uncompressed, so getContentLength reports the same bytes the read
            // loop counts.
            connection.setRequestProperty("Accept-Encoding", "identity");
            connection.connect();
            // getContentLength returns an int and returns -1 when the server sends no length.
            totalSize = connection.getContentLength();
            int responseCode = connection.getResponseCode();
            switch (responseCode) {
                case HttpURLConnection.HTTP_OK:
                    is = connection.getInputStream();
                    break;
                default:
                    is = null;
                    break;
            }
            if (is != null) {
                totalSize = connection.getContentLength();
                Log.e("apkdown", "totalSize===1===" + totalSize);
                fos = new FileOutputStream(apkFile, false);
                byte[] buffer = new byte[1024];
                int ch = 0;
                while ((ch = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, ch);
                    downloadCount += ch;
                    Log.e("apkdown", "downloadSize===1===" + downloadCount);
                    // Throttles notification updates: the first chunk always updates, and after
                    // that an update fires only when the whole percentage reaches down_step, which
                    // rises by 5 each time. With totalSize 2,000,000 the second update waits for
                    // downloadCount to reach 100,000. If the length is -1, the percentage is
                    // negative, so only the first chunk ever updates.
                    if (down_step == 0
                            || (int) (downloadCount * 100 / totalSize) >= down_step) {
                        down_step += 5;
                        float a = ((float) downloadCount) / ((float) totalSize);
                        int pre = (int) (a * 100);
                        builder.setProgress(100, pre, false);
                        builder.setContentInfo(getMsgSpeed(downloadCount, totalSize));
                        mNotificationManager.notify(NotificationID, builder.build());
                    }
                }
                fos.flush();
                // The file is flushed before the check so the archive parser sees every byte. With
                // totalSize 2,000,000 and 2,000,000 bytes read this passes, but an unknown length
                // of -1 always fails.
                if (totalSize >= downloadCount && isSignedLikeThisApp(apkFile)) {
                    return DOWNLOAD_COMPLETE;
                }
            }
            return DOWNLOAD_FAIL;
        } catch (Exception e) {
            e.printStackTrace();
            return DOWNLOAD_FAIL;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Parses the downloaded archive for its signatures. It returns false when the archive cannot
     * be parsed, carries no signatures, or names a different package than this app.
     */
    private boolean isSignedLikeThisApp(File file) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null) {
                return false;
            }
            // Comparing as sets makes the order and any repeats of signatures irrelevant.
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * These are the upper bounds used by getSize: below 1,024 is shown in B, below 1,048,576 in
     * KB, and below 1,073,741,824 in MB.
     */
    private static final float SIZE_BT = 1024f;             //1024Byte
    private static final float SIZE_KB = 1024f * 1024f;    //1024KB
    private static final float SIZE_MB = 1024f * 1024f * 1024f;//1024MB

    /**
     * Supplies the label used as the notification title.
     */
    private String getApplicationName() {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = getApplicationContext().getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            applicationInfo = null;
        }
        String applicationName =
                (String) packageManager.getApplicationLabel(applicationInfo);
        return applicationName;
    }

    /**
     * Builds the notification's content info. For example, (1536, 2,097,152) gives "1.5KB/2.0MB
     * (0.1%)".
     */
    public static String getMsgSpeed(long downSize, long totalSize) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getSize(downSize));
        buffer.append("/");
        buffer.append(getSize(totalSize));
        buffer.append(" ");
        buffer.append(getPercentSize(downSize, totalSize));

        return buffer.toString();
    }

    public static String getPercentSize(long downSize, long totalSize) {
        double percentSize = 0;
        StringBuffer buffer = new StringBuffer();
        buffer.append("(");
        // A total of 0 gives "(0.0%)" rather than dividing by zero.
        if (totalSize == 0) {
            buffer.append("0.0");
        } else {
            percentSize = (double) downSize / totalSize * 100;
            buffer.append(new DecimalFormat("0.0").format(percentSize));
        }
        buffer.append("%)");
        return buffer.toString();
    }

    /**
     * Scales to one decimal place by rounding value times 10. For example, 1300 bytes is 1.2695
     * KB, which rounds to 13, then 1.3, giving "1.3KB". Float concatenation turns 512 into
     * "512.0B". Negative sizes and sizes of 1,073,741,824 or more return an empty string.
     */
    public static String getSize(long size) {
        float resultSize = 0;
        String suffix = "";
        if (size >= 0 && size < SIZE_BT) {
            resultSize = size;
            suffix = "B";
        } else if (size >= SIZE_BT && size < SIZE_KB) {
            resultSize = size / SIZE_BT;
            resultSize = Math.round(resultSize * 10) / 10f;
            suffix = "KB";
        } else if (size >= SIZE_KB && size < SIZE_MB) {
            resultSize = size / SIZE_KB;
            resultSize = Math.round(resultSize * 10) / 10f;
            suffix = "MB";
        } else {
            return "";
        }
        // The suffix is always set by this point, so this second rounding always runs and leaves
        // the value unchanged.
        if (!"".equals(suffix)) {
            resultSize = Math.round(resultSize * 10) / 10f;
        }
        return resultSize + suffix;
    }



    /**
     * 初始化下载目录和通知
     */
    private void initAPKDir() {
        // Uses external storage only before 24 and when it reports MEDIA_MOUNTED, otherwise the
        // app's private files dir, where no other app can swap the file after the signature check;
        // from 24 on the installer reads it through FileProvider. Both use the fixed name ppuser.apk.
        String appCachePath;
        if (isHasSdcard() && Build.VERSION.SDK_INT < 24) {
            appCachePath = Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + "/download/";
        } else {
            appCachePath = getApplicationContext().getFilesDir()
                    .getAbsolutePath() + "/download/";
        }
        destDir = new File(appCachePath);
        // If the directory cannot be created, the FileOutputStream later throws and the download
        // reports DOWNLOAD_FAIL.
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        // 创建文件
        apkFile = new File(appCachePath
                + "ppuser.apk");

        // 通知
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Shared by the progress loop and disposeResult, which change it and re-notify under the
        // same ID so one notification updates in place.
        builder = new NotificationCompat.Builder(getApplicationContext());
        //设置图标
        builder.setSmallIcon(R.mipmap.ic_launcher);
        //设置下拉列表中的标题
        builder.setTicker("正在下载新版本");
        //设置标题
        builder.setContentTitle(getApplicationName());
        //设置内容
        builder.setContentText("正在下载,请稍后...");
        builder.setNumber(0);
        // Removes the notification once the user taps it.
        builder.setAutoCancel(true);
        //启动
        mNotificationManager.notify(NotificationID, builder.build());
    }

    private boolean isHasSdcard() {
        String status = Environment.getExternalStorageState();
        // MEDIA_MOUNTED means external storage is present with read and write access.
        return status.equals(Environment.MEDIA_MOUNTED);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initAPKDir();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopSelf();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent means there is no URL to fetch, so the notification shown by onCreate is
        // removed and the service stops.
        if (intent == null) {
            mNotificationManager.cancel(NotificationID);
            stopSelf();
            return START_NOT_STICKY;
        }
        apk_url = intent.getStringExtra("apk_url");
        // Each start command launches its own AsyncTask, and every task writes to the same
        // apkFile.
        DownFile();
        return super.onStartCommand(intent, flags, startId);
    }
}
