/*
 * Caches the app's package name, version code, version name and channel meta-data once init has a
 * Context. It answers lookups of other packages through the same PackageManager. getPackageInfo
 * and isPackageInstalled need init first, since they use the stored PackageManager.
 */
package org.qq.alib.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageHelper {
    private static PackageHelper instance;
    private PackageManager packageManager;
    private Context context;
    private String packageName;
    private int versionCode;
    private String versionName;
    private String channel;

    public static PackageHelper getInstance() {
        if (instance == null) {
            instance = new PackageHelper();
        }
        return instance;
    }

    public PackageInfo getPackageInfo(String packName) {
        try {
            return packageManager.getPackageInfo(packName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A missing package is logged and reported as null, which isPackageInstalled turns
            // into false.
            return null;
        }
    }

    public void init(Context context) {
        this.context = context;
        packageManager = this.context.getPackageManager();
        packageName = this.context.getPackageName();

        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            this.versionCode = packageInfo.versionCode;
            this.versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // On failure, versionCode stays 0 and versionName stays null.
            e.printStackTrace();
        }

        try {
            ApplicationInfo appInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            // Without application meta-data, or without the UMENG_CHANNEL key, channel stays null.
            if (appInfo.metaData != null) {
                channel = appInfo.metaData.getString("UMENG_CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public boolean isPackageInstalled(String packName) {
        PackageInfo packageInfo = getPackageInfo(packName);
        return packageInfo != null;
    }
}
