/*
 * Resolves the storage root that StoragePaths builds on, and sets the system wallpaper from an
 * image file, reporting the outcome with a toast.
 */
package com.solvano.xgbz.util;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

public class WallpaperUtils {
	
	public static String getStorageRoot(){
		String root;
		// Uses the external storage directory only when its state is mounted; otherwise the fixed
		// path below is returned.
		if(StorageUtils.isExternalStorageMounted()){
			File directory = Environment.getExternalStorageDirectory(); 
			root = directory.toString();
		}else{
			// fall back to the default sdcard path
			root = "/mnt/sdcard";
		}
		return root;
	}
	
	public static void setWallpaper(Context context, String path) {
		WallpaperManager wManager = WallpaperManager.getInstance(context);
		// Decodes the whole file at full size, on the calling thread, before handing it to the
		// wallpaper manager.
		Bitmap bitmap = BitmapFactory.decodeFile(path);
		try {
			wManager.setBitmap(bitmap);
			// Shown only when setBitmap completes without an IOException; a failure toasts
			// that instead.
			Toast.makeText(context, "设置成功", Toast.LENGTH_SHORT).show();
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(context, "设置失败", Toast.LENGTH_SHORT).show();
		}
	}

}
