/*
 * Returns the pictures directory, and file names made of the current millisecond timestamp
 * followed by .jpg.
 */
package com.solvano.xgbz.util;

import com.solvano.xgbz.image.StoragePaths;

public class PathUtils {

	public static String getImageDirectory(){
		return StoragePaths.picturesPath;
	}
	
	public static String createImageFileName(){
		String timeStamp = String.valueOf(System.currentTimeMillis());
		return timeStamp + ".jpg";
	}
	
}
