/*
 * Stores a Long setting under its key, reading it from SharedPreferences or a JSON object with the
 * stored default as the fallback.
 */
package app.ads;

import android.content.SharedPreferences;

public final class PreferenceLongFlag extends PreferenceBase {
    public PreferenceLongFlag(int i, String str, Long l) {
        super(i, str, l, null);
    }

    @Override
    public final Object readFrom(SharedPreferences sharedPreferences) {
        // The default must be a non-null Long, since it is cast and unboxed here.
        return Long.valueOf(sharedPreferences.getLong(getKey(), ((Long) getDefaultValue()).longValue()));
    }

    @Override
    public final void writeTo(SharedPreferences.Editor editor, Object obj) {
        Long l = (Long) obj;
        // obj must be a non-null Long; anything else throws on the cast or the unboxing.
        editor.putLong(getKey(), l.longValue());
    }

    @Override
    public final Object readFromJson(com.google.gson.JsonObject jsonObject) {
        return Long.valueOf(jsonObject.optLong(getKey(), ((Long) getDefaultValue()).longValue()));
    }
}
