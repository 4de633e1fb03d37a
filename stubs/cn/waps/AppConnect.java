/*
 * Stand-in for the Waps ad and offers-wall SDK: it shows no ads, offers wall or feedback screen,
 * only logs each call under the tag AppConnect. Points answer unpaid: the balance is 0, and only a
 * test's own call to setBalance changes it; spendPoints lowers it.
 */
package cn.waps;

import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

public class AppConnect {

    private static final String TAG = "AppConnect";
    private static final AppConnect instance = new AppConnect();
    private static int balance = 0;

    public static AppConnect getInstance(String appId, String channel, Context context) {
        return instance;
    }

    public static AppConnect getInstance(Context context) {
        return instance;
    }

    /**
     * For tests only: the points balance that the service reports.
     */
    public static void setBalance(int points) {
        balance = points;
    }

    public void getPoints(UpdatePointsListener listener) {
        listener.getUpdatePoints("积分", balance);
    }

    public void spendPoints(int points) {
        balance -= points;
    }

    public void initPopAd(Context context) {
        Log.d(TAG, "initPopAd");
    }

    public void showPopAd(Context context) {
        Log.d(TAG, "showPopAd");
    }

    public void initAdInfo() {
        Log.d(TAG, "initAdInfo");
    }

    public void showMiniAd(Context context, LinearLayout layout, int seconds) {
        Log.d(TAG, "showMiniAd");
    }

    public void showBannerAd(Context context, LinearLayout layout) {
        Log.d(TAG, "showBannerAd");
    }

    public void showOffers(Context context) {
        Log.d(TAG, "showOffers");
    }

    public void showAppOffers(Context context) {
        Log.d(TAG, "showAppOffers");
    }

    public void showFeedback() {
        Log.d(TAG, "showFeedback");
    }

    public void close() {
        Log.d(TAG, "close");
    }
}
