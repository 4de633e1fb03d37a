/*
 * Opens the app's private SharedPreferences file and exposes each stored setting as a typed field.
 * Every field shares this instance and reads its preferences object.
 */
package com.solvano.xgbz.base;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {

    SharedPreferences preferences;
    
    private Context context;
    
    /**
     * Field initializers run before the constructor body, so these objects exist before
     * preferences is assigned. They touch it only when loadValue or saveValue is called later.
     */
    public final StringPreference favouriteUrls = new StringPreference(this, "IMAGE_URL_LIST_FAVOURITE", "");
    public final StringPreference downloadUrls = new StringPreference(this, "IMAGE_URL_LIST_DOWNLOAD", "");
    public final StringPreference userName = new StringPreference(this, "USER_NAME_INFO", "");
    public final StringPreference userPassword = new StringPreference(this, "USER_PASSWORD", "");
    public final IntPreference userPoint = new IntPreference(this, "USER_POINT", 0);
    public final IntPreference startTime = new IntPreference(this, "START_TIME", 0);
    public final BooleanPreference firstInstall = new BooleanPreference(this, "FIRST_INSTALL", true);
    
    public PreferenceStore(Context context){
        this.context = context;
        this.preferences = context.getSharedPreferences("com.solvano.xgbz.settings", Context.MODE_PRIVATE);
    }
    
}
