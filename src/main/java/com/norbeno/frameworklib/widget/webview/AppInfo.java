/*
 * Holds process-wide static app data: package name, version name and code, the data directory, and
 * a clock offset. init must run once before the path getters. It fills the package and version and
 * then picks the data root: a per-package folder on external storage when that is mounted and
 * writable, otherwise the internal files directory. Until init runs, APP_PATH is null and the
 * getters build paths that start with "null". The sub-path getters create their folder on demand.
 */
package com.norbeno.frameworklib.widget.webview;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class AppInfo {
    /******************************************** 应用调试模式 ****************************************/
    /**
     * 调试模式
     */
    public static final int APP_MODEL_DEBUG = 1;

    /**
     * 发布模式
     */
    public static final int APP_MODEL_RELEASE = 2;

    /**
     * Folder under the external storage root that contains the per-package data directory.
     */
    private static final String DIRECTORY_NAME = "iflytek";

    private static final String EXTERNAL_STORAGE_PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE";


    /******************************************** 应用相关参数 *****************************************/
    public static String APP_PACKAGE_NAME = "";
    /**
     * 应用版本号
     */
    public static String APP_VERSION_NAME = "";

    /**
     * Filled only as a side effect of getVersionName; stays 0 if package lookup fails or never
     * runs.
     */
    public static int APP_VERSION_CODE;

    /**
     * 应用数据存储路径
     */
    public static String APP_PATH;


    /******************************************** 开放者联盟id ********************************/

    public static final String APP_NO = "TEACHER01";

    /**
     * 时间偏移量
     */
    public static long APP_TIME_D_VALUE;

    /**
     * =====================智课=================
     */

    /**
     * 智课 渠道号
     */
    public static String ZHIKE_CHANNEL_NO = "31010012";

    public static String ZHIKE_CURRENTUSER_URL = "content://com.iflytek.launcher/currentuser";


    /**
     * The non-empty version name serves as the "already initialised" flag. If the version lookup
     * failed and left it empty, the next call repeats the whole setup.
     */
    public static void init(Context context) {
        if (!TextUtils.isEmpty(APP_VERSION_NAME))
            return;

        APP_PACKAGE_NAME = context.getPackageName();
        APP_VERSION_NAME = getVersionName(context);

        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && hasExternalStoragePermission(context)) {
            // 优先将数据储存到SD卡
            APP_PATH = getSdCardDirectory() + File.separator + DIRECTORY_NAME + File.separator + APP_PACKAGE_NAME;
        } else { // 如果没有SD卡或者读写权限，就将数据存放到本地的应用程序数据目录中
            // Fallback when storage is unmounted or the write permission is not granted.
            APP_PATH = context.getFilesDir().getAbsolutePath();
        }
        // Makes sure the chosen root exists; mkdirs also creates missing parent folders.
        File dstFile = new File(AppInfo.APP_PATH);
        // 目录不存在则创建
        if (!dstFile.exists()) {
            dstFile.mkdirs();
        }
    }

    public static String getVersionName(Context context) {
        // Looks up the package only while the cached name is the empty string. On failure the
        // stack trace is printed and "" is returned.
        if ("".equals(APP_VERSION_NAME)) {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                APP_VERSION_NAME = packageInfo.versionName;
                APP_VERSION_CODE = packageInfo.versionCode;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return APP_VERSION_NAME;
    }

    public static String getSdCardDirectory() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    /**
     * 获取App临时文件路径
     */
    public static String getAppTempPath() {
        // Created if absent. Unlike getAppLogPath, the returned path ends with a separator.
        File file = new File(AppInfo.APP_PATH + "/temp/");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath() + "/";
    }

    /**
     * 获取App头像缓存路径
     */
    public static String getHeadImageCachePath() {
        File file = new File(AppInfo.APP_PATH + "/head/");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath() + "/";
    }

    /**
     * Does not create the directory, unlike the other path getters.
     */
    public static String getAppPath() {
        return APP_PATH + "/";
    }

    /**
     * Returned without a trailing separator, so callers must add one before a file name.
     */
    public static String getAppLogPath() {
        File file = new File(AppInfo.APP_PATH + "/logs/");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * 返回当前时间
     */
    public static long getCurrTime() {
        // Subtracts the stored offset, e.g. a clock of 10000 ms with an offset of 2000 gives 8000;
        // an offset of 0 leaves the clock unchanged.
        long currTime = System.currentTimeMillis();
        if (AppInfo.APP_TIME_D_VALUE != 0) {
            currTime = currTime - AppInfo.APP_TIME_D_VALUE;
        }
        return currTime;
    }

    public static boolean hasExternalStoragePermission(Context context) {
        // Checks the permission for the current process or its caller.
        int perm = context.checkCallingOrSelfPermission(EXTERNAL_STORAGE_PERMISSION);
        return perm == PackageManager.PERMISSION_GRANTED;
    }
}
