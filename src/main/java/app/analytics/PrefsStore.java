/*
 * Static helpers that read, write and remove primitive and string values in one private
 * SharedPreferences file. Each getter and setter first prefixes the caller's key with a fixed
 * namespace, so every one of them works on namespaced keys. Setters use apply(), which updates the
 * in-memory values at once and writes to disk asynchronously.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

public final class PrefsStore {

	public static void setLongPref(String key, long value) {
		SharedPreferences.Editor editor = AppContext.getContext().getSharedPreferences("FLURRY_SHARED_PREFERENCES",
				Context.MODE_PRIVATE).edit();
		// Locale.US keeps the key text the same whatever the device locale is.
		editor.putLong(String.format(Locale.US, "com.flurry.sdk.%s", key), value);
		editor.apply();
	}

	public static String getStringPref(String key, String defValue) {
		return AppContext.getContext().getSharedPreferences("FLURRY_SHARED_PREFERENCES",
				Context.MODE_PRIVATE).getString(String.format(Locale.US, "com.flurry.sdk.%s", key), defValue);
	}

	/**
	 * The default is returned when the key is absent. A value stored under the key with a
	 * different type makes SharedPreferences throw ClassCastException.
	 */
	public static long getLongPref(String key, long defValue) {
		return AppContext.getContext().getSharedPreferences("FLURRY_SHARED_PREFERENCES",
				Context.MODE_PRIVATE).getLong(String.format(Locale.US, "com.flurry.sdk.%s", key), defValue);
	}

	public static void setStringPref(String key, String value) {
		SharedPreferences.Editor editor = AppContext.getContext().getSharedPreferences("FLURRY_SHARED_PREFERENCES",
				Context.MODE_PRIVATE).edit();
		editor.putString(String.format(Locale.US, "com.flurry.sdk.%s", key), value);
		editor.apply();
	}

	public static int getIntPref(String key, int defValue) {
		return AppContext.getContext().getSharedPreferences("FLURRY_SHARED_PREFERENCES",
				Context.MODE_PRIVATE).getInt(String.format(Locale.US, "com.flurry.sdk.%s", key), defValue);
	}

	public static void setIntPref(String key, int value) {
		SharedPreferences.Editor editor = AppContext.getContext().getSharedPreferences("FLURRY_SHARED_PREFERENCES",
				Context.MODE_PRIVATE).edit();
		editor.putInt(String.format(Locale.US, "com.flurry.sdk.%s", key), value);
		editor.apply();
	}

	/**
	 * The name is removed exactly as given, with no prefix added. To remove a value written by one
	 * of the setters, the caller must pass the full prefixed key.
	 */
	public static void removePref(String name) {
		AppContext.getContext().getSharedPreferences("FLURRY_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit().remove(name).apply();
	}
}
