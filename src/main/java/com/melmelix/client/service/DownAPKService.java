/*
 * Downloads an update APK from the URL in the start intent, shows progress in one notification,
 * and opens the system installer when the file passes its checks. onCreate picks the download
 * directory and posts the notification. onStartCommand reads apk_url and runs UpdateThread, whose
 * background step streams the file and whose result chooses between a failure toast and
 * disposeResult. A download counts as complete only when the byte count does not exceed the
 * reported length and the archive carries this app's package name and signatures. Each step reuses
 * builder and NotificationID, so every update replaces the same notification.
 */
package com.melmelix.client.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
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

public class DownAPKService extends Service {
    private static final int DOWNLOAD_FAIL = -2;// 下载失败
    private static final int DOWNLOAD_COMPLETE = 1;// 下载完成
    /**
     * Thresholds used by getSize: a size below SIZE_BT is printed in bytes, below SIZE_KB it is
     * divided by SIZE_BT and suffixed KB, and below SIZE_MB it is divided by SIZE_KB and suffixed
     * MB.
     */
    private final static float SIZE_MB = 1024f * 1024f * 1024f;// 按照1024计算
    private final static float SIZE_KB = 1024f * 1024f;        // 按照1024计算
    private final static float SIZE_BT = 1024f;                // 按照1024计算
    private final int NotificationID = 65536;
    private NotificationManager mNotificationManager = null;
    private NotificationCompat.Builder builder;


    private String apk_url = "";
    File destDir;
    File apkFile;

    @Nullable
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
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent can arrive when the system restarts the service. In that case the
        // notification posted in onCreate is cancelled, the service stops, and START_NOT_STICKY
        // keeps it from being restarted again without an intent.
        if (intent == null) {
            mNotificationManager.cancel(NotificationID);
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // Each start runs a new download into the same apkFile.
        apk_url = intent.getStringExtra("apk_url");
        DownFile();
        return super.onStartCommand(intent, flags, startId);
    }

    private void initAPKDir() {
        String APK_dir;
        // From 24 on the installer reads the file through FileProvider, so it stays in the private
        // files dir, where no other app can swap it after the signature check.
        if (isHasSdcard() && Build.VERSION.SDK_INT < 24) {
            APK_dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/download/";
        } else {
            APK_dir = getApplicationContext().getFilesDir().getAbsolutePath() + "/download/";
        }
        destDir = new File(APK_dir);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        // Every download overwrites this one fixed file, because the output stream opens it with
        // append set to false.
        apkFile = new File(APK_dir + "ppuser.apk");

        // The notification is posted during onCreate, before any URL is known, and is then updated
        // in place by progress and completion.
        mNotificationManager = (NotificationManager) this
                .getSystemService(this.NOTIFICATION_SERVICE);
        builder = new NotificationCompat.Builder(getApplicationContext());
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setTicker("正在下载新版本");
        builder.setContentTitle(getApplicationName());
        builder.setContentText("正在下载,请稍后...");
        builder.setNumber(0);
        builder.setAutoCancel(true); //创建时即设定好
        mNotificationManager.notify(NotificationID, builder.build());
    }

    private boolean isHasSdcard() {
        String status = Environment.getExternalStorageState();
        return status.equals(Environment.MEDIA_MOUNTED);
    }

    private void DownFile() {
        new UpdateThread().execute();
    }

    /**
     * 获取应用程序名称
     */
    private String getApplicationName() {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = getApplicationContext()
                    .getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(
                    getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            applicationInfo = null;
        }
        String applicationName = (String) packageManager
                .getApplicationLabel(applicationInfo);
        return applicationName;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        stopSelf();
    }

    private void disposeResult() {
        Intent mInstallIntent = new Intent(Intent.ACTION_VIEW);
        Uri mUri;
        // From API 24 the file is shared through the FileProvider authority with a read grant;
        // older versions pass a plain file URI.
        if (Build.VERSION.SDK_INT >= 24) {
            mUri = FileProvider.getUriForFile(this, "com.melmelix.client.fileprovider", apkFile);
            mInstallIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            mInstallIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            mUri = Uri.fromFile(apkFile);
            mInstallIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mInstallIntent.setDataAndType(mUri, "application/vnd.android.package-archive");
        // 点击通知栏打开安装界面
        PendingIntent mPendingIntent = PendingIntent.getActivity(this, 0,
                mInstallIntent, 0);
        builder.setContentText("下载完成,请点击安装");
        builder.setContentIntent(mPendingIntent);
        mNotificationManager.notify(NotificationID, builder.build());
        Vibrator vibrator = (Vibrator) this
                .getSystemService(Service.VIBRATOR_SERVICE);
        vibrator.vibrate(1000);

        // stopSelf only asks the system to stop the service; the lines below still run in this
        // call.
        stopSelf();

        startActivity(mInstallIntent);
        // The "tap to install" notification is removed as soon as the installer has been launched
        // directly.
        mNotificationManager.cancel(NotificationID);
    }

    class UpdateThread extends AsyncTask<String, Integer, Integer> {

        /**
         * Runs on a worker thread and returns DOWNLOAD_COMPLETE or DOWNLOAD_FAIL.
         */
        @Override
        protected Integer doInBackground(String... params) {
            return downloadUpdateFile(apk_url);
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            switch (result) {
                case DOWNLOAD_FAIL:
                    mNotificationManager.cancel(NotificationID);
                    Toast.makeText(getApplicationContext(), "下载失败，请检查网络！！！", Toast.LENGTH_SHORT).show();
                    break;
                case DOWNLOAD_COMPLETE:
                    disposeResult();
                    break;
                default:
                    break;
            }
        }
    }

    private int downloadUpdateFile(
            String down_url) {
        long file_size = 0;
        long downLoadFileSize = 0;
        InputStream is = null;
        FileOutputStream fos = null;
        HttpURLConnection httpConnection = null;
        try {
            URL url = new URL(down_url);
            httpConnection = (HttpURLConnection) url.openConnection();
            // Any status other than 200 fails before a stream is opened.
            int responseCode = httpConnection.getResponseCode();
            switch (responseCode) {
                case HttpURLConnection.HTTP_OK:
                    is = httpConnection.getInputStream();
                    if (is != null) {
                        // getContentLength returns -1 when the server sends no length. Then the
                        // final check -1 >= downLoadFileSize fails, even after every byte has been
                        // written.
                        file_size = httpConnection.getContentLength();
                        fos = new FileOutputStream(apkFile, false);

                        byte[] buffer = new byte[1024];
                        int len;
                        int progressX = 0;
                        while ((len = is.read(buffer)) > 0) {
                            fos.write(buffer, 0, len);
                            downLoadFileSize += len;
                            // Limits notification updates to about every 5 percent. The first
                            // chunk always updates and sets progressX to 5. With a 1000-byte file,
                            // chunks are skipped until 60 bytes give 60*100/1000 = 6, which is not
                            // below 5, so the bar updates and progressX becomes 10.
                            if (progressX != 0 && (int) (downLoadFileSize * 100 / file_size) < progressX) {
                                continue;
                            }
                            progressX += 5;
                            // The bar uses float division here, while the throttle check above
                            // uses long integer division.
                            builder.setProgress(100, (int) (((float) downLoadFileSize / file_size) * 100), false);
                            builder.setContentInfo(getMsgSpeed(downLoadFileSize, file_size));
                            mNotificationManager.notify(NotificationID, builder.build());
                        }
                        fos.flush();
                    } else {
                        return DOWNLOAD_FAIL;
                    }
                    break;
                default:
                    return DOWNLOAD_FAIL;
            }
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
            if (httpConnection != null) {
                httpConnection.disconnect();
            }
        }
        // A file that is larger than expected, or that is not a correctly signed build of this
        // app, is reported as a failure and never offered for install.
        if (file_size >= downLoadFileSize && isSignedUpdateOfThisApp(apkFile)) {
            return DOWNLOAD_COMPLETE;
        } else {
            return DOWNLOAD_FAIL;
        }
    }

    /**
     * 校验安装包的包名与签名是否与当前应用一致
     */
    private boolean isSignedUpdateOfThisApp(File file) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            // An archive that cannot be parsed, or one with another package name, fails before any
            // signatures are compared.
            if (archive == null || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares the two signature arrays element by element and in order; an
            // archive with no signatures is rejected outright.
            return archive.signatures != null && archive.signatures.length > 0
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 获取下载信息，加上文件大小,百分比
     */
    public static String getMsgSpeed(long downSize, long allSize) {
        // Combines the two sizes and the percentage, for example 512 and 2048 give "512.0B/2.0KB
        // (25.0%)".
        StringBuffer sBuf = new StringBuffer();
        sBuf.append(getSize(downSize));
        sBuf.append("/");
        sBuf.append(getSize(allSize));
        sBuf.append(" ");
        sBuf.append(getPercentSize(downSize, allSize));
        return sBuf.toString();
    }

    /**
     * 返回文件大小
     */
    public static String getSize(long size) {
        // Rounds to one decimal by scaling by 10, rounding, and dividing back. For example, 2048
        // falls in the second range: 2048/1024*10 = 20, shown as "2.0KB". Negative sizes and sizes
        // from SIZE_MB upward return "".
        if (size >= 0 && size < SIZE_BT) {
            double i = (size * 10);
            return (Math.round(i) / 10d) + "B";
        } else if (size >= SIZE_BT && size < SIZE_KB) {
            double i = (size / SIZE_BT * 10);
            return (Math.round(i) / 10d) + "KB";
        } else if (size >= SIZE_KB && size < SIZE_MB) {
            double i = (size / SIZE_KB * 10);
            return (Math.round(i) / 10d) + "MB";
        } else {
            return "";
        }
    }

    /**
     * 返回文件的百分比
     */
    public static String getPercentSize(long downSize, long allSize) {

        String percent;
        // A total of 0 would divide by zero, so it is shown as "(0.0%)". Otherwise the percentage
        // has one decimal, for example 1 of 3 gives "(33.3%)".
        if (allSize == 0) {
            percent = "0.0";
        } else {
            DecimalFormat df = new DecimalFormat("0.0");
            percent = df.format((double) downSize / (double) allSize * 100);
        }
        return "(" + percent + "%)";
    }

}
