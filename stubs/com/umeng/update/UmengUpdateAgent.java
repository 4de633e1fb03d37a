/*
 * Replacement for the Umeng update SDK. update(context) compares the installed versionCode with
 * the newest release, read from the properties file (versionCode, version) that the system
 * property umeng.update.release names, and answers on the main thread to the listener set by
 * then: 0 newer, 1 newest, 2 when no release can be read. With no listener a newer release shows
 * the update dialog, unless setUpdateAutoPopup(false) turned that off.
 */
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

public class UmengUpdateAgent {

    private static UmengUpdateListener listener;
    private static boolean autoPopup = true;

    public static void update(final Context context) {
        new Handler(Looper.getMainLooper()).post(() -> {
            int status = 2;
            UpdateResponse info = null;
            try (InputStream in = new FileInputStream(System.getProperty("umeng.update.release", ""))) {
                Properties release = new Properties();
                release.load(in);
                info = new UpdateResponse(Integer.parseInt(release.getProperty("versionCode").trim()), release.getProperty("version"));
                int installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                status = info.versionCode > installed ? 0 : 1;
            } catch (Exception e) {
                info = null;
            }
            if (listener != null) {
                listener.onUpdateReturned(status, info);
            } else if (status == 0 && autoPopup) {
                showUpdateDialog(context, info);
            }
        });
    }

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    /**
     * The release is read locally, so the network type does not matter.
     */
    public static void setUpdateOnlyWifi(boolean updateOnlyWifi) {
    }

    public static void setUpdateAutoPopup(boolean updateAutoPopup) {
        autoPopup = updateAutoPopup;
    }

    public static void showUpdateDialog(Context context, UpdateResponse updateInfo) {
        new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage(updateInfo.version)
                .setNegativeButton("以后再说", null)
                .show();
    }
}
