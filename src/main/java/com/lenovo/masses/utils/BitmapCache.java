/*
 * Caches decoded bitmaps as soft references keyed by file name, so memory pressure can still clear
 * them. loadBitmap decodes from a file path, and loadStreamBitmap decodes an app-private file
 * opened through AsynImageView.context. Each checks the cache first, decodes on a miss and stores
 * the result through cacheBitmap. Both are static synchronized, so they share one class lock over
 * the lazily created map.
 */
package com.lenovo.masses.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lenovo.masses.publics.asynimageview.AsynImageView;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public final class BitmapCache {

	/**
	 * Created on first load. A key whose bitmap was cleared stays in the map until the next decode
	 * of that name overwrites it.
	 */
	private static HashMap<String, SoftReference<Bitmap>> cache; 

	public static synchronized Bitmap loadBitmap(String urlOrpath) {
		Bitmap bmp = null;
		// Keys use the file name only, so "/a/x.png" and "/b/x.png" share one entry. An empty name
		// makes the method return null.
		String fileName = getFileName(urlOrpath);
		if (fileName!=null&&!"".equals(fileName)) {
			if (cache == null) {
				cache = new HashMap<String, SoftReference<Bitmap>>();
			}
			if (cache.containsKey(fileName)) {
				SoftReference<Bitmap> reference = cache.get(fileName);
				bmp = reference.get();
				if (bmp != null) {
					return bmp;
				}
			}

			if (bmp == null) {
				try {
					bmp = BitmapFactory.decodeFile(urlOrpath, new BitmapFactory.Options());

					// Above 100 entries, one entry is evicted before inserting. keys[0] is the
					// first key in HashMap iteration order, not the oldest, and its bitmap is
					// recycled if it is still held.
					if (cache.size() > 100 && null != bmp) {
						// 缓存已满时移除并回收第一项
						Object[] keys = cache.keySet().toArray();
						Bitmap recycleBmp = cache.get(keys[0]).get();
						cache.remove(keys[0]);
						if (recycleBmp != null) {
							recycleBmp.recycle();
						}
						cacheBitmap(fileName, bmp);
					} else {
						if (null != bmp) {
							cacheBitmap(fileName, bmp);
						}
					}
				} catch (Exception e) {

				}
			}
		}
		return bmp;
	}

	@SuppressWarnings("resource")
	public static synchronized Bitmap loadStreamBitmap(String urlOrpath) {
		Bitmap bmp = null;
		String fileName = getFileName(urlOrpath);
		if (fileName==null||"".equals(fileName)) {
			return bmp;
		}
		if (cache == null) {
			cache = new HashMap<String, SoftReference<Bitmap>>();
		}
		if (cache.containsKey(fileName)) {
			SoftReference<Bitmap> reference = cache.get(fileName);
			bmp = reference.get();
			if (bmp != null) {
				return bmp;
			}
		}
		Context context=AsynImageView.context;

		if (bmp == null) {
			try {
				// Any exception here, such as a missing file, is swallowed below and leaves bmp
				// null.
				bmp = BitmapFactory.decodeStream(context.openFileInput(fileName), null, new BitmapFactory.Options());

				if (cache.size() > 100 && null != bmp) {
					// 缓存已满时移除并回收第一项
					Object[] keys = cache.keySet().toArray();
					Bitmap recycleBmp = cache.get(keys[0]).get();
					cache.remove(keys[0]);
					if (recycleBmp != null) {
						recycleBmp.recycle();
					}
					cacheBitmap(fileName, bmp);
				} else {
					if (null != bmp) {
						cacheBitmap(fileName, bmp);
					}
				}
			} catch (Exception e) {
			}

		}
		return bmp;
	}

	private static String getFileName(String urlOrpath) {
		String fileName="";
		if (urlOrpath==null||"".equals(urlOrpath)) {
			return fileName;
		}
		else{
			// For "img/a.png" index is 3, giving "a.png". With no '/' the result stays empty, and
			// a trailing '/' gives an empty substring.
			int index = urlOrpath.lastIndexOf('/');
			if (index >= 0 && index + 1 <= urlOrpath.length()) {
				fileName =  urlOrpath.substring(index + 1);
			}
		}
		return fileName;
	}

	private static void cacheBitmap(String key, Bitmap value) { 
		cache.put(key, new SoftReference<Bitmap>(value)); 
	} 

}
