/*
 * Reports whether the external storage state is exactly MEDIA_MOUNTED; a read-only mount returns
 * false.
 */
package com.solvano.xgbz.util;

import android.os.Environment;

public class StorageUtils {

	public static boolean isExternalStorageMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

}
