/*
 * Stores objects as JSON strings in a private SharedPreferences file and reads them back, using
 * Gson in both directions. init builds the single instance, and its constructor fills the static
 * preferences and the shared editor that every static method uses, so init must run before any
 * other call. An empty string stands for no data: clearData writes it, and isExistData and both
 * extractData overloads treat it as missing.
 */
package com.melmelix.client.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.melmelix.client.util.GsonUtils;

/**
 * 将对象转json字符串并存储记录工具
 */
public class JsonPreference {

	public static final String PREFERENCE_NAME = "json_data";
	private static SharedPreferences mSharedPreferences = null;
	private static JsonPreference mInstance = null;
	private static SharedPreferences.Editor editor = null;

	private JsonPreference(Context context) {
		mSharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
		editor =  mSharedPreferences.edit();
	}

	public static synchronized void init(Context context) {
		if (mInstance == null) {
			mInstance = new JsonPreference(context);
		}
	}

	public static JsonPreference getInstance() {
		if (mInstance == null) {
			throw new RuntimeException("please init first!");
		}
		return mInstance;
	}

    /**
     * 将对象转换为json字符串并存储
     */
	public static void storeData(String key,Object object) {
		// A null object is skipped, so any earlier value under the key stays in place.
		if (object != null){
			String data = GsonUtils.getGsonInstance().toJson(object);
			editor.putString(key, data);
			editor.commit();
		}
	}

	public static boolean isExistData(String key) {
		String data = mSharedPreferences.getString(key, "");
		return !TextUtils.isEmpty(data);
	}

	public static void clearData(String key){
		editor.putString(key, "");
		editor.commit();
	}

	public static void clearAll() {
		editor.clear(). commit();
	}

	/**
	 * Returns null when the key is absent or cleared; otherwise Gson parses the stored JSON into
	 * cls.
	 */
	public static <T> T extractData(String key, Class<T> cls) {
		String data = mSharedPreferences.getString(key, "");
		if (!TextUtils.isEmpty(data)) {
			return GsonUtils.getGsonInstance().fromJson(data, cls);
		}

		return null;
	}


	public static String extractData(String key) {
		String data = mSharedPreferences.getString(key, "");
		if (!TextUtils.isEmpty(data)) {
			return data;
		}

		return null;
	}
}
