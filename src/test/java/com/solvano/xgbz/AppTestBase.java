/*
 * Shared base for Robolectric tests of the app. Before each test it points the backend data folder
 * and the update release file into a new temporary folder. It clears the App singleton by
 * reflection so App.getInstance builds a fresh one, and resets the AppConnect balance, the update
 * agent and the log. Helpers write JSON tables and image files into that folder, start activities,
 * run the main looper, count logged AppConnect calls and gather visible texts.
 */
package com.solvano.xgbz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.waps.AppConnect;

import com.solvano.xgbz.base.App;
import com.solvano.xgbz.base.PreferenceStore;
import com.umeng.update.UmengUpdateAgent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Each test gets a fresh backend folder, an unpaid points balance and no update listener.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    protected App app;

    @Before
    public void setUpApp() throws Exception {
        // Reports external storage as mounted, so code that saves files there runs.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        System.setProperty("bmob.data.dir", folder.getRoot().getPath());
        // Only the path is set here; no release file exists unless a test writes
        // release.properties into the folder.
        System.setProperty("umeng.update.release", new File(folder.getRoot(), "release.properties").getPath());
        // Sets the static instance to null so App.getInstance below builds a new App that reads
        // this test's folder, not the previous test's.
        Field instance = App.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        app = App.getInstance(RuntimeEnvironment.getApplication());
        // Balance 0, so any points a test has come only from what it sets.
        AppConnect.setBalance(0);
        UmengUpdateAgent.setUpdateListener(null);
        UmengUpdateAgent.setUpdateAutoPopup(true);
        // Cleared so calls counts only the AppConnect log lines of this test.
        ShadowLog.clear();
    }

    protected PreferenceStore store() {
        return app.getPreferenceStore();
    }

    /**
     * Writes a table of count rows whose urls are the files image1.png ... in the temporary folder,
     * created in that order.
     */
    protected List<String> table(String name, int count) throws Exception {
        // The JSON is built by hand; row i gets a createdAt whose seconds field is i in two digits
        // and a url to its own file, so for count 3 the rows hold seconds 01, 02 and 03 and the
        // files image1.png to image3.png.
        List<String> urls = new ArrayList<>();
        StringBuilder json = new StringBuilder("[");
        for (int i = 1; i <= count; i++) {
            File image = image("image" + i + ".png");
            urls.add(image.toURI().toString());
            json.append(i > 1 ? "," : "").append("{\"createdAt\":\"2016-01-01 10:00:").append(String.format("%02d", i))
                    .append("\",\"url\":\"").append(image.toURI()).append("\"}");
        }
        // Saved as <name>.json in the folder that setUpApp made the backend data folder.
        write(name + ".json", json.append("]").toString());
        return urls;
    }

    protected void write(String name, String text) throws Exception {
        Files.write(new File(folder.getRoot(), name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    protected File image(String name) throws Exception {
        File file = new File(folder.getRoot(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Every image is a copy of the same PNG, so the files differ only by name.
            out.write(Files.readAllBytes(new File("stubs/data/files/red.png").toPath()));
        }
        return file;
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup drives the activity through create, start, resume and visible; idle then runs
        // whatever those steps posted to the main looper.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static int calls(String method) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppConnect")) {
            // Counts the AppConnect log messages that equal method exactly.
            n += item.msg.equals(method) ? 1 : 0;
        }
        return n;
    }

    /**
     * The texts of the visible text views under root, in tree order.
     */
    protected static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        // A view that is not visible hides its whole subtree, so its children are skipped even if
        // they are visible themselves.
        if (root.getVisibility() == View.VISIBLE) {
            // Empty texts are left out.
            if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
                texts.add(((TextView) root).getText().toString());
            }
            if (root instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                    texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
                }
            }
        }
        return texts;
    }
}
