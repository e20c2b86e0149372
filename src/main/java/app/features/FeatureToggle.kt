/*
 * Holds an on/off flag in memory. Binding it to a switch loads the flag from a boolean preference
 * keyed by title, and each later toggle saves it back there.
 */
package app.features

import com.google.android.material.switchmaterial.SwitchMaterial
import preferences.booleanPref

class FeatureToggle(
    private val title: String,
    private val defaultValue: Boolean = false
) {
    var enabled: Boolean = defaultValue

    fun bindToSwitch(switch: SwitchMaterial) = with(switch) {
        var stored by booleanPref(title, enabled)
        val storedValue = stored
        enabled = storedValue
        isChecked = storedValue
        setOnCheckedChangeListener { _, isChecked ->
            enabled = isChecked
            stored = isChecked
        }
    }
}
