/*
 * Float preference that reads and writes its key in SharedPreferences and can also read the same
 * key from a JSON object, falling back to the stored Float default in both reads.
 */
package app.ads;

import android.content.SharedPreferences;

import mo.JsonObject2;

public final class FloatPreference extends PreferenceBase {
    public FloatPreference(int id, String key, Float defValue) {
        super(id, key, defValue, null);
    }

    @Override
    public final Object read(SharedPreferences preferences) {
        // The default must be non-null, because it is unboxed before the lookup.
        return preferences.getFloat(this.getKey(), ((Float)this.getDefaultValue()).floatValue());
    }

    @Override
    public final void write(SharedPreferences.Editor editor, Object value) {
        Float number = (Float)value;
        editor.putFloat(this.getKey(), number.floatValue());
    }

    @Override
    public final Object readJson(JsonObject2 json) {
        // The double from optDouble is narrowed to float, so a JSON 0.1 comes back as the nearest
        // float value.
        return (float)json.optDouble(this.getKey(), ((Float)this.getDefaultValue()).floatValue());
    }
}
