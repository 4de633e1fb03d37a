/*
 * Keeps two lists of image URLs, favourites and downloads, each stored as one comma-terminated
 * string in a StringPreference; ImageType picks the list.
 */
package com.solvano.xgbz.base;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImageUrlStore {

	PreferenceStore store;
	Context context;
	
	public ImageUrlStore(Context context){
		this.context = context;
		store = App.getInstance(context).getPreferenceStore();
	}
	
	public List<String> getImageUrls(ImageType type){
		StringPreference urlStore = type == ImageType.COLLECTION ? store.favouriteUrls : store.downloadUrls;
		List<String> result = new ArrayList<String>();
		String urlStr = urlStore.loadValue();
		if(!TextUtils.isEmpty(urlStr))
		result = Arrays.asList(urlStr.substring(0, urlStr.lastIndexOf(",")).split(","));
		return result;
	}
	
	public void addImageUrl(ImageType type, String url){
		StringPreference urlStore = type == ImageType.COLLECTION ? store.favouriteUrls : store.downloadUrls;
		if(!TextUtils.isEmpty(urlStore.loadValue())){
			String urlStr = urlStore.loadValue();
			StringBuffer newUrlStrBuffer = new StringBuffer(urlStr);
			// Each URL is appended followed by a comma, so duplicates are kept and the order is
			// the order of insertion.
			newUrlStrBuffer.append(url).append(",");
			urlStore.saveValue(newUrlStrBuffer.toString());
		}else{
			urlStore.saveValue(url + ",");
		}
	}
	
}
