/*
 * Keeps three lists of preference definitions. The general list can be written into a
 * SharedPreferences editor from JSON. The two string lists have their current values read back
 * through the AdsInitializer instance. Every list is an ArrayList, so entries are read in the
 * order they were added.
 */
package app.ads;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import json.JsonObject2;

@KeepAnnotation
public final class PreferenceRegistry {

    public final Collection<PreferenceBase<?>> entries = new ArrayList();
    public final Collection<PreferenceBase<String>> stringEntries = new ArrayList();
    public final Collection<PreferenceBase<String>> extraStringEntries = new ArrayList();

    public final void writeEntries(SharedPreferences.Editor editor, int i, JsonObject2 jsonObject2) {
        for (PreferenceBase<?> preferenceBase : this.entries) {
            // Only entries whose source is 1 are written; each one reads its value from the JSON
            // and writes it to the editor.
            if (preferenceBase.getSource() == 1) {
                ((PreferenceBase) preferenceBase).writeTo(editor, preferenceBase.readValue(jsonObject2));
            }
        }
    }

    public final void addEntry(PreferenceBase preferenceBase) {
        this.entries.add(preferenceBase);
    }

    public final void addStringEntry(PreferenceBase<String> preferenceBase) {
        this.stringEntries.add(preferenceBase);
    }

    public final void addExtraStringEntry(PreferenceBase<String> preferenceBase) {
        this.extraStringEntries.add(preferenceBase);
    }

    public final List<String> collectStringValues() {
        List<String> arrayList = new ArrayList();
        for (PreferenceBase<String> preferenceBase : this.stringEntries) {
            String str = AdsInitializer.getInstance().readValue(preferenceBase);
            // Null values are dropped, so the result can be shorter than the entry list.
            if (str != null) {
                arrayList.add(str);
            }
        }
        return arrayList;
    }

    public final List<String> collectAllStringValues() {
        // Extends the list returned by collectStringValues, so base values come first and extra
        // values follow; for example, base [a] and extra [b, null] give [a, b].
        List<String> collectStringValues = collectStringValues();
        for (PreferenceBase<String> preferenceBase : this.extraStringEntries) {
            String str = AdsInitializer.getInstance().readValue(preferenceBase);
            if (str != null) {
                collectStringValues.add(str);
            }
        }
        return collectStringValues;
    }
}
