/*
 * Carries the search screen's five navigation arguments and converts them to and from a Bundle or
 * a SavedStateHandle under the keys cameraLocation, searchText, carpoolOrigin, initiateByVoice and
 * removeTopMargin. toBundle and toSavedStateHandle always write all five keys, so their output can
 * be read back by fromBundle and fromSavedStateHandle. The readers require the first three keys to
 * be present even when their value is null, and fall back to false for the two flags. Coordinates
 * and OriginPoiNto are stored as Parcelable or Serializable depending on which interface their
 * class implements, checked at run time; a class implementing neither makes the conversions throw
 * UnsupportedOperationException.
 */
package search

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import java.io.Serializable
import taxi.tap30.passenger.OriginPoiNto
import taxi.tap30.passenger.domain.entity.Coordinates
import androidx.navigation.NavArgs

/**
 * The three nullable fields have no default, so callers pass them explicitly, possibly as null;
 * the two flags default to false, matching the fallback in both readers.
 */
data class SearchScreenArgs(
    val cameraLocation: Coordinates?,
    val searchText: String?,
    val carpoolOrigin: OriginPoiNto?,
    val initiateByVoice: Boolean = false,
    val removeTopMargin: Boolean = false
) : NavArgs {
    /**
     * The cast to Parcelable? cannot be proven statically, hence the suppression; the
     * isAssignableFrom test before it makes the cast hold at run time, and a null value passes
     * through it as null.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val __result = Bundle()
        // Parcelable is tried first, so a class implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Coordinates::class.java)) {
            __result.putParcelable("cameraLocation", this.cameraLocation as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Coordinates::class.java)) {
            __result.putSerializable("cameraLocation", this.cameraLocation)
        } else {
            throw UnsupportedOperationException(Coordinates::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null searchText is still written, so the key exists and fromBundle reads it back as
        // null instead of throwing.
        __result.putString("searchText", this.searchText)
        if (Parcelable::class.java.isAssignableFrom(OriginPoiNto::class.java)) {
            __result.putParcelable("carpoolOrigin", this.carpoolOrigin as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OriginPoiNto::class.java)) {
            __result.putSerializable("carpoolOrigin", this.carpoolOrigin)
        } else {
            throw UnsupportedOperationException(OriginPoiNto::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        __result.putBoolean("initiateByVoice", this.initiateByVoice)
        __result.putBoolean("removeTopMargin", this.removeTopMargin)
        return __result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Keys and type checks mirror toBundle, so fromSavedStateHandle can read this handle back.
        val __result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Coordinates::class.java)) {
            __result["cameraLocation"] = this.cameraLocation as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(Coordinates::class.java)) {
            __result["cameraLocation"] = this.cameraLocation
        } else {
            throw UnsupportedOperationException(Coordinates::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        __result["searchText"] = this.searchText
        if (Parcelable::class.java.isAssignableFrom(OriginPoiNto::class.java)) {
            __result["carpoolOrigin"] = this.carpoolOrigin as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(OriginPoiNto::class.java)) {
            __result["carpoolOrigin"] = this.carpoolOrigin
        } else {
            throw UnsupportedOperationException(OriginPoiNto::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        __result["initiateByVoice"] = this.initiateByVoice
        __result["removeTopMargin"] = this.removeTopMargin
        return __result
    }

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        fun fromBundle(bundle: Bundle): SearchScreenArgs {
            // The class loader is set before the first read so that the Bundle can unparcel
            // Coordinates and OriginPoiNto, which are app classes.
            bundle.classLoader = SearchScreenArgs::class.java.classLoader
            val __cameraLocation : Coordinates?
            if (bundle.containsKey("cameraLocation")) {
                if (Parcelable::class.java.isAssignableFrom(Coordinates::class.java) ||
                        Serializable::class.java.isAssignableFrom(Coordinates::class.java)) {
                    // The stored value is cast straight to Coordinates?, so a value of another
                    // type under this key fails with ClassCastException.
                    __cameraLocation = bundle.get("cameraLocation") as Coordinates?
                } else {
                    throw UnsupportedOperationException(Coordinates::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cameraLocation\" is missing and does not have an android:defaultValue")
            }
            val __searchText : String?
            if (bundle.containsKey("searchText")) {
                __searchText = bundle.getString("searchText")
            } else {
                throw IllegalArgumentException("Required argument \"searchText\" is missing and does not have an android:defaultValue")
            }
            val __carpoolOrigin : OriginPoiNto?
            if (bundle.containsKey("carpoolOrigin")) {
                if (Parcelable::class.java.isAssignableFrom(OriginPoiNto::class.java) ||
                        Serializable::class.java.isAssignableFrom(OriginPoiNto::class.java)) {
                    __carpoolOrigin = bundle.get("carpoolOrigin") as OriginPoiNto?
                } else {
                    throw UnsupportedOperationException(OriginPoiNto::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"carpoolOrigin\" is missing and does not have an android:defaultValue")
            }
            val __initiateByVoice : Boolean
            // The flags are optional, and a missing key gives false; getBoolean also returns false
            // when the key holds null or a non-Boolean value.
            if (bundle.containsKey("initiateByVoice")) {
                __initiateByVoice = bundle.getBoolean("initiateByVoice")
            } else {
                __initiateByVoice = false
            }
            val __removeTopMargin : Boolean
            if (bundle.containsKey("removeTopMargin")) {
                __removeTopMargin = bundle.getBoolean("removeTopMargin")
            } else {
                __removeTopMargin = false
            }
            // Arguments are passed by position in declaration order, so a reordering of the
            // constructor parameters must be mirrored here.
            return SearchScreenArgs(__cameraLocation, __searchText, __carpoolOrigin,
                __initiateByVoice, __removeTopMargin)
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SearchScreenArgs {
            val __cameraLocation : Coordinates?
            if (savedStateHandle.contains("cameraLocation")) {
                if (Parcelable::class.java.isAssignableFrom(Coordinates::class.java) ||
                        Serializable::class.java.isAssignableFrom(Coordinates::class.java)) {
                    __cameraLocation = savedStateHandle["cameraLocation"]
                } else {
                    throw UnsupportedOperationException(Coordinates::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cameraLocation\" is missing and does not have an android:defaultValue")
            }
            val __searchText : String?
            if (savedStateHandle.contains("searchText")) {
                __searchText = savedStateHandle["searchText"]
            } else {
                throw IllegalArgumentException("Required argument \"searchText\" is missing and does not have an android:defaultValue")
            }
            val __carpoolOrigin : OriginPoiNto?
            if (savedStateHandle.contains("carpoolOrigin")) {
                if (Parcelable::class.java.isAssignableFrom(OriginPoiNto::class.java) ||
                        Serializable::class.java.isAssignableFrom(OriginPoiNto::class.java)) {
                    __carpoolOrigin = savedStateHandle["carpoolOrigin"]
                } else {
                    throw UnsupportedOperationException(OriginPoiNto::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"carpoolOrigin\" is missing and does not have an android:defaultValue")
            }
            val __initiateByVoice : Boolean?
            if (savedStateHandle.contains("initiateByVoice")) {
                __initiateByVoice = savedStateHandle["initiateByVoice"]
                if (__initiateByVoice == null) {
                    throw IllegalArgumentException("Argument \"initiateByVoice\" of type boolean does not support null values")
                }
            } else {
                __initiateByVoice = false
            }
            val __removeTopMargin : Boolean?
            if (savedStateHandle.contains("removeTopMargin")) {
                __removeTopMargin = savedStateHandle["removeTopMargin"]
                if (__removeTopMargin == null) {
                    throw IllegalArgumentException("Argument \"removeTopMargin\" of type boolean does not support null values")
                }
            } else {
                __removeTopMargin = false
            }
            // Both flag locals are known non-null by now, because the null case threw and the
            // missing case assigned false, so they smart-cast to the constructor's Boolean
            // parameters.
            return SearchScreenArgs(__cameraLocation, __searchText, __carpoolOrigin,
                __initiateByVoice, __removeTopMargin)
        }
    }
}
