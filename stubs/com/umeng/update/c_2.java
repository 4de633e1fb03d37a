/*
 * Replacement for the Umeng update SDK, under the names its callers use. a(context) compares the
 * installed versionCode with the newest release, read from the properties file (versionCode,
 * version) that the system property umeng.update.release names, and answers on the main thread
 * to the listener set by then: 0 newer, 1 newest, 2 when no release can be read. With no listener
 * a newer release shows the update dialog, unless c(false) turned that off.
 */
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

public class c_2 {

    private static l listener;
    private static boolean autoPopup = true;

    public static void a(final Context context) {
        new Handler(Looper.getMainLooper()).post(() -> {
            int status = 2;
            q info = null;
            try (InputStream in = new FileInputStream(System.getProperty("umeng.update.release", ""))) {
                Properties release = new Properties();
                release.load(in);
                info = new q(Integer.parseInt(release.getProperty("versionCode").trim()), release.getProperty("version"));
                int installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                status = info.versionCode > installed ? 0 : 1;
            } catch (Exception e) {
                info = null;
            }
            if (listener != null) {
                listener.a(status, info);
            } else if (status == 0 && autoPopup) {
                a(context, info);
            }
        });
    }

    public static void a(l updateListener) {
        listener = updateListener;
    }

    /**
     * The release is read locally, so the network type does not matter.
     */
    public static void b(boolean updateOnlyWifi) {
    }

    public static void c(boolean updateAutoPopup) {
        autoPopup = updateAutoPopup;
    }

    public static void a(Context context, q updateInfo) {
        new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage(updateInfo.version)
                .setNegativeButton("以后再说", null)
                .show();
    }
}
