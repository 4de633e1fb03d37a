/*
 * Stand-in for the Bmob SDK's file download callback.
 */
package cn.bmob.v3.listener;

public abstract class DownloadFileListener {

    public abstract void onSuccess(String savePath);

    public abstract void onFailure(int code, String message);
}
