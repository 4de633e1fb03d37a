/*
 * Starts an activity by class, optionally attaching a Bundle under the key extra_key_data. Target
 * activities must read the Bundle with that same key.
 */
package com.solvano.xgbz.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class IntentUtils {

	public static void startActivity(Context context, Class<? extends android.app.Activity> clazz){
		startActivity(context, clazz, null);
	}
	
	public static void startActivity(Context context, Class<? extends android.app.Activity> clazz, Bundle extra){
		Intent intent = new Intent(context, clazz);
		if(extra != null){
			intent.putExtra("extra_key_data", extra);
		}
		context.startActivity(intent);
	}
	
}
