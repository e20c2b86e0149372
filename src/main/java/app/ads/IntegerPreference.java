/*
 * Integer preference that stores its value under its key in SharedPreferences and can also read it
 * from JSON; both reads fall back to the default when the key is absent.
 */
package app.ads;

import android.content.SharedPreferences;

public final class IntegerPreference extends PreferenceBase {
    public IntegerPreference(int code, String key, Integer def) {
        super(code, key, def, null);
    }

    @Override
    public final Object readFrom(SharedPreferences preferences) {
        return Integer.valueOf(preferences.getInt(getKey(), ((Integer) getDefaultValue()).intValue()));
    }

    @Override
    public final void writeTo(SharedPreferences.Editor editor, Object value) {
        // A non-Integer value throws ClassCastException here, and a null one fails when unboxed
        // for putInt. The default must likewise be a non-null Integer.
        Integer intValue = (Integer) value;
        editor.putInt(getKey(), intValue);
    }

    @Override
    public final Object readJson(mo.JsonObject2 json) {
        return Integer.valueOf(json.optInt(getKey(), ((Integer) getDefaultValue()).intValue()));
    }
}
