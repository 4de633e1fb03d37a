/*
 * Application subclass that starts the app's third-party SDKs and owns the single PreferenceStore.
 * onCreate initializes Fresco with the shared pipeline configuration, then Bmob, then the Umeng
 * analytics and update settings, and builds the store last. Other classes reach the store through
 * getInstance(context).getPreferenceStore(), which returns null if it is read before onCreate has
 * run.
 */
package com.solvano.xgbz.base;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import cn.bmob.v3.Bmob;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import com.solvano.xgbz.image.ImagePipelineFactory;

@SuppressLint("NewApi")
public class App extends Application {
    
    /**
     * Passed to the analytics debug switch once, in onCreate; setting it later does not call that
     * switch again.
     */
    public static boolean debugMode = false;
    
    private static App instance;
    
    private PreferenceStore preferenceStore;
    
    /**
     * Lazily caches the application context cast to App, so any Context from this process yields
     * the same instance.
     */
    public static App getInstance(Context context) {
        if (instance == null) {
            instance = (App) context.getApplicationContext();
        }
        return instance;
    }
    
    /**
     * 获取渠道名 eg: xiaomi
     * 
     * @return 如果没有获取成功，那么返回值为空
     */
    public String getChannelName() {
        String channelName = null;
        try {
            PackageManager packageManager = getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        // Reads the manifest meta-data entry named UMENG_CHANNEL. The value stays
                        // null when the meta-data bundle or the key is missing, or when the
                        // package lookup throws.
                        channelName = applicationInfo.metaData.getString("UMENG_CHANNEL");
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channelName;
    }
    
    public PreferenceStore getPreferenceStore(){
    	return preferenceStore;
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
    
    	/** dependency */
    	Fresco.initialize(this, ImagePipelineFactory.getPipeline(this));
        Bmob.initialize(this, "YOUR_BMOB_APP_ID");
        
    	/** umeng */
    	MobclickAgent.updateOnlineConfig(this);
    	MobclickAgent.setDebugMode(debugMode);
    	UmengUpdateAgent.setUpdateOnlyWifi(false);
    	
    	/** store */
    	preferenceStore = new PreferenceStore(this);
        
    }
    
    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }
    
    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
