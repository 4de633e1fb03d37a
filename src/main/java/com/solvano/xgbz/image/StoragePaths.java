/*
 * Path constants computed once at class load from the storage root; each one ends in a slash.
 */
package com.solvano.xgbz.image;

import com.solvano.xgbz.util.WallpaperUtils;

public interface StoragePaths {
	
	public static final String rootPath = WallpaperUtils.getStorageRoot() + "/xigua/";
	public static final String picturesPath = rootPath + "pictures/";
	
}
