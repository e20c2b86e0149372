/*
 * Converts the origin-selection screen's three arguments between a typed object and the two
 * key/value stores used by Android navigation, Bundle and SavedStateHandle. Both writers use the
 * keys is_edit, has_reset_everything and params, and both readers look up those same keys. Missing
 * keys fall back to the constructor defaults false, false and null. Whether params is stored as
 * Parcelable or Serializable is decided by reflection on OriginScreenParams.
 */
package origin

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import java.io.Serializable
import taxi.tap30.passenger.OriginScreenParams
import androidx.navigation.NavArgs

/**
 * The defaults match the fallbacks in fromBundle and fromSavedStateHandle, so
 * SelectOriginScreenArgs() and a read from an empty store give equal objects.
 */
data class SelectOriginScreenArgs(
    val isEdit: Boolean = false,
    val hasResetEverything: Boolean = false,
    val params: OriginScreenParams? = null
) : NavArgs {
    /**
     * For example, SelectOriginScreenArgs(isEdit = true) produces is_edit=true,
     * has_reset_everything=false and params=null.
     */
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putBoolean("is_edit", this.isEdit)
        __result.putBoolean("has_reset_everything", this.hasResetEverything)
        // This check depends only on the declared class, so it gives the same result on every
        // call; if OriginScreenParams is neither Parcelable nor Serializable, no params key is
        // written and readers return null.
        if (Parcelable::class.java.isAssignableFrom(OriginScreenParams::class.java)) {
            // A null params is still written under the key; the readers then find the key and get
            // back null, which matches the default.
            __result.putParcelable("params", this.params as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OriginScreenParams::class.java)) {
            __result.putSerializable("params", this.params as Serializable?)
        }
        return __result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result.set("is_edit", this.isEdit)
        __result.set("has_reset_everything", this.hasResetEverything)
        // Mirrors the Bundle branches so the two stores hold the same three keys.
        if (Parcelable::class.java.isAssignableFrom(OriginScreenParams::class.java)) {
            __result.set("params", this.params as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OriginScreenParams::class.java)) {
            __result.set("params", this.params as Serializable?)
        }
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectOriginScreenArgs {
            // Setting the class loader before any read lets the bundle rebuild a Parcelable params
            // of this app's class.
            bundle.setClassLoader(SelectOriginScreenArgs::class.java.classLoader)
            val __isEdit : Boolean
            // An absent key gives false, not an error, so a bundle written without flags still
            // parses.
            if (bundle.containsKey("is_edit")) {
                __isEdit = bundle.getBoolean("is_edit")
            } else {
                __isEdit = false
            }
            val __hasResetEverything : Boolean
            if (bundle.containsKey("has_reset_everything")) {
                __hasResetEverything = bundle.getBoolean("has_reset_everything")
            } else {
                __hasResetEverything = false
            }
            val __params : OriginScreenParams?
            if (bundle.containsKey("params")) {
                if (Parcelable::class.java.isAssignableFrom(OriginScreenParams::class.java) ||
                        Serializable::class.java.isAssignableFrom(OriginScreenParams::class.java)) {
                    // The key is present, so a stored null comes back as null params, and a value
                    // of another type fails at this cast.
                    __params = bundle.get("params") as OriginScreenParams?
                } else {
                    // This is reached only when the key exists but OriginScreenParams cannot be
                    // stored in a Bundle at all.
                    throw UnsupportedOperationException(OriginScreenParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __params = null
            }
            return SelectOriginScreenArgs(__isEdit, __hasResetEverything, __params)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SelectOriginScreenArgs {
            // The type is nullable because a SavedStateHandle can hold null under a present key,
            // which a Bundle boolean cannot.
            val __isEdit : Boolean?
            if (savedStateHandle.contains("is_edit")) {
                __isEdit = savedStateHandle["is_edit"]
                // A key that is present but holds null is rejected, while an absent key falls back
                // to false.
                if (__isEdit == null) {
                    throw IllegalArgumentException("Argument \"is_edit\" of type boolean does not support null values")
                }
            } else {
                __isEdit = false
            }
            val __hasResetEverything : Boolean?
            if (savedStateHandle.contains("has_reset_everything")) {
                __hasResetEverything = savedStateHandle["has_reset_everything"]
                // Same rule as is_edit: null under a present key throws, and an absent key gives
                // false.
                if (__hasResetEverything == null) {
                    throw IllegalArgumentException("Argument \"has_reset_everything\" of type boolean does not support null values")
                }
            } else {
                __hasResetEverything = false
            }
            val __params : OriginScreenParams?
            if (savedStateHandle.contains("params")) {
                if (Parcelable::class.java.isAssignableFrom(OriginScreenParams::class.java) ||
                        Serializable::class.java.isAssignableFrom(OriginScreenParams::class.java)) {
                    // Unlike the flags, params accepts null under a present key, because the
                    // property is nullable.
                    __params = savedStateHandle["params"]
                } else {
                    throw UnsupportedOperationException(OriginScreenParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key and a stored null both end as null params.
                __params = null
            }
            return SelectOriginScreenArgs(__isEdit, __hasResetEverything, __params)
        }
    }
}
