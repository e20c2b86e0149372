/*
 * Boolean preference that reads and writes its key in SharedPreferences and can also read it from
 * a JSON object, using the default value when the key is absent.
 */
package app.ads;

import android.content.SharedPreferences;
import json.JsonObject2;

public final class BooleanPreference extends PreferenceBase {
	public BooleanPreference(int index, String key, Boolean defaultValue) {
		super(index, key, defaultValue, null);
	}

	@Override
	public final Object readFrom(SharedPreferences preferences) {
		// The default is cast to Boolean and unboxed, so reading needs a non-null Boolean default.
		return Boolean.valueOf(preferences.getBoolean(getKey(), ((Boolean) getDefaultValue()).booleanValue()));
	}

	@Override
	public final void writeTo(SharedPreferences.Editor editor, Object value) {
		// A value that is not a Boolean raises ClassCastException, and a null value fails when it
		// is unboxed.
		Boolean boolean_ = (Boolean) value;
		editor.putBoolean(getKey(), boolean_.booleanValue());
	}

	@Override
	public final Object readFromJson(JsonObject2 json) {
		return Boolean.valueOf(json.optBoolean(getKey(), ((Boolean) getDefaultValue()).booleanValue()));
	}
}
