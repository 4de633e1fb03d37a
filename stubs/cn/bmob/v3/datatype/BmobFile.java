/*
 * Replacement for the Bmob SDK's file: download copies the bytes at url (a file path, or a file:
 * or http: URL on this machine) to the target file, making its folders, and answers on the main
 * thread after the call returns.
 */
package cn.bmob.v3.datatype;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.bmob.v3.listener.DownloadFileListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class BmobFile {

    private final String filename;
    private final String url;

    public BmobFile(String filename, String group, String url) {
        this.filename = filename;
        this.url = url;
    }

    public String getFilename() {
        return filename;
    }

    public void download(Context context, final File file, final DownloadFileListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        try (InputStream in = url.contains(":") ? new URL(url).openStream() : new FileInputStream(url)) {
            file.getAbsoluteFile().getParentFile().mkdirs();
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            handler.post(() -> listener.onSuccess(file.getAbsolutePath()));
        } catch (Exception e) {
            handler.post(() -> listener.onFailure(9015, String.valueOf(e)));
        }
    }
}
