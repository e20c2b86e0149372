/*
 * Holds the four arguments of the full-screen search destination and converts them to and from a
 * Bundle and a SavedStateHandle under the keys "cameraLocation", "params", "source" and
 * "isVoiceSearch". toBundle and toSavedStateHandle write each value, and fromBundle and
 * fromSavedStateHandle read them back. Readers require the cameraLocation and params keys to be
 * present, but their values may be null. Readers fill source and isVoiceSearch with defaults when
 * those keys are absent. Each object value is stored as Parcelable or Serializable according to
 * which interface its class implements, as checked at runtime.
 */
package app.navigation.args

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import java.io.Serializable
import taxi.tap30.passenger.RequestRideNavigationParams
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.SearchFullScreenSource
import androidx.navigation.NavArgs

/**
 * The constructor order is cameraLocation, params, source, isVoiceSearch. Both readers call the
 * constructor positionally in this order, so any reordering here must be mirrored in those calls.
 */
@Keep
data class SearchFullScreenArgs(
    val cameraLocation: Coordinates?,
    val params: RequestRideNavigationParams?,
    val source: SearchFullScreenSource = SearchFullScreenSource.Default,
    val isVoiceSearch: Boolean = false,
) : NavArgs {
    @SuppressWarnings("CyclomaticComplexMethod", "LongMethod")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a class implementing both interfaces is stored as
        // Parcelable. The nullable cast lets a null cameraLocation be written as a key holding
        // null, which fromBundle accepts.
        if (Parcelable::class.java.isAssignableFrom(Coordinates::class.java)) {
            result.putParcelable("cameraLocation", this.cameraLocation as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Coordinates::class.java)) {
            result.putSerializable("cameraLocation", this.cameraLocation as Serializable?)
        } else {
            throw UnsupportedOperationException(Coordinates::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // source is non-null, so it is cast without '?'. If its class implements neither
        // interface, nothing is written and no exception is thrown, unlike for the other two
        // values. fromBundle then falls back to SearchFullScreenSource.Default.
        if (Parcelable::class.java.isAssignableFrom(SearchFullScreenSource::class.java)) {
            result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SearchFullScreenSource::class.java)) {
            result.putSerializable("source", this.source as Serializable)
        }
        // Written after source, although params comes before source in the constructor. Key order
        // does not matter to the readers.
        if (Parcelable::class.java.isAssignableFrom(RequestRideNavigationParams::class.java)) {
            result.putParcelable("params", this.params as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RequestRideNavigationParams::class.java)) {
            result.putSerializable("params", this.params as Serializable?)
        } else {
            throw UnsupportedOperationException(RequestRideNavigationParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Stored as a primitive boolean, which fromBundle reads back with getBoolean.
        result.putBoolean("isVoiceSearch", this.isVoiceSearch)
        return result
    }

    @SuppressWarnings("CyclomaticComplexMethod", "LongMethod")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Uses the same type checks and key names as toBundle, so a handle built here can be read
        // back by fromSavedStateHandle.
        if (Parcelable::class.java.isAssignableFrom(Coordinates::class.java)) {
            result.set("cameraLocation", this.cameraLocation as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Coordinates::class.java)) {
            result.set("cameraLocation", this.cameraLocation as Serializable?)
        } else {
            throw UnsupportedOperationException(Coordinates::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(SearchFullScreenSource::class.java)) {
            result.set("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SearchFullScreenSource::class.java)) {
            result.set("source", this.source as Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(RequestRideNavigationParams::class.java)) {
            result.set("params", this.params as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RequestRideNavigationParams::class.java)) {
            result.set("params", this.params as Serializable?)
        } else {
            throw UnsupportedOperationException(RequestRideNavigationParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Stored boxed. fromSavedStateHandle rejects a null under this key, so this non-null value
        // always reads back.
        result["isVoiceSearch"] = this.isVoiceSearch
        return result
    }

    companion object {
        @JvmStatic
        @SuppressWarnings("CyclomaticComplexMethod", "LongMethod")
        fun fromBundle(bundle: Bundle): SearchFullScreenArgs {
            // The class loader is set before any read so that Parcelable values of the app's own
            // classes can be unmarshalled when the lookups below touch the bundle.
            bundle.setClassLoader(SearchFullScreenArgs::class.java.getClassLoader())
            val __cameraLocation : Coordinates?
            if (bundle.containsKey("cameraLocation")) {
                // The interface check only guards the cast. The key must exist, but a stored null
                // is accepted because cameraLocation is nullable. For example, a bundle from
                // toBundle with cameraLocation = null yields null here.
                if (Parcelable::class.java.isAssignableFrom(Coordinates::class.java) || Serializable::class.java.isAssignableFrom(Coordinates::class.java)) {
                    __cameraLocation = bundle.get("cameraLocation") as Coordinates?
                } else {
                    throw UnsupportedOperationException(Coordinates::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cameraLocation\" is missing and does not have an android:defaultValue")
            }
            val __source : SearchFullScreenSource?
            if (bundle.containsKey("source")) {
                if (Parcelable::class.java.isAssignableFrom(SearchFullScreenSource::class.java) || Serializable::class.java.isAssignableFrom(SearchFullScreenSource::class.java)) {
                    // Unlike cameraLocation, a present key holding null throws, because source is
                    // non-null. Only an absent key gets the default.
                    __source = bundle.get("source") as SearchFullScreenSource?
                    if (__source == null) {
                        throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(SearchFullScreenSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __source = SearchFullScreenSource.Default
            }
            val __params : RequestRideNavigationParams?
            if (bundle.containsKey("params")) {
                if (Parcelable::class.java.isAssignableFrom(RequestRideNavigationParams::class.java) || Serializable::class.java.isAssignableFrom(RequestRideNavigationParams::class.java)) {
                    // As with cameraLocation, the key is required but its value may be null.
                    __params = bundle.get("params") as RequestRideNavigationParams?
                } else {
                    throw UnsupportedOperationException(RequestRideNavigationParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
            val __isVoiceSearch : Boolean
            // A missing key means false. getBoolean also returns false when the key holds a
            // non-Boolean value, so no null check is needed here, unlike in fromSavedStateHandle.
            if (bundle.containsKey("isVoiceSearch")) {
                __isVoiceSearch = bundle.getBoolean("isVoiceSearch")
            } else {
                __isVoiceSearch = false
            }
            // Arguments are passed in constructor order, which differs from the order they were
            // read.
            return SearchFullScreenArgs(__cameraLocation, __params, __source, __isVoiceSearch)
        }

        /**
         * Mirrors fromBundle key for key, with the same required keys, defaults and null rules for
         * each object value. There is no class loader step because the handle is read with typed
         * get calls rather than from parcelled data.
         */
        @JvmStatic
        @SuppressWarnings("CyclomaticComplexMethod", "LongMethod")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SearchFullScreenArgs {
            val __cameraLocation : Coordinates?
            if (savedStateHandle.contains("cameraLocation")) {
                if (Parcelable::class.java.isAssignableFrom(Coordinates::class.java) || Serializable::class.java.isAssignableFrom(Coordinates::class.java)) {
                    __cameraLocation = savedStateHandle.get<Coordinates?>("cameraLocation")
                } else {
                    throw UnsupportedOperationException(Coordinates::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cameraLocation\" is missing and does not have an android:defaultValue")
            }
            val __source : SearchFullScreenSource?
            if (savedStateHandle.contains("source")) {
                // A present source key holding null throws here too. The message differs from
                // fromBundle's only by the trailing period.
                if (Parcelable::class.java.isAssignableFrom(SearchFullScreenSource::class.java) || Serializable::class.java.isAssignableFrom(SearchFullScreenSource::class.java)) {
                    __source = savedStateHandle.get<SearchFullScreenSource?>("source")
                    if (__source == null) {
                        throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(SearchFullScreenSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __source = SearchFullScreenSource.Default
            }
            val __params : RequestRideNavigationParams?
            if (savedStateHandle.contains("params")) {
                if (Parcelable::class.java.isAssignableFrom(RequestRideNavigationParams::class.java) || Serializable::class.java.isAssignableFrom(RequestRideNavigationParams::class.java)) {
                    // get returns null both for a stored null and for a value of a different type
                    // only if the cast is unchecked. The key itself must be present or the else
                    // branch throws.
                    __params = savedStateHandle.get<RequestRideNavigationParams?>("params")
                } else {
                    throw UnsupportedOperationException(RequestRideNavigationParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
            // Declared nullable because get can return null for a key stored as null. Such a value
            // is rejected rather than treated as false. For example, a present key holding null
            // throws, while an absent key yields false.
            val __isVoiceSearch : Boolean?
            if (savedStateHandle.contains("isVoiceSearch")) {
                __isVoiceSearch = savedStateHandle.get<Boolean?>("isVoiceSearch")
                if (__isVoiceSearch == null) {
                    throw IllegalArgumentException("Argument \"isVoiceSearch\" of type boolean does not support null values")
                }
            } else {
                __isVoiceSearch = false
            }
            // By this point __isVoiceSearch is smart-cast to Boolean, because every null path
            // above has thrown.
            return SearchFullScreenArgs(__cameraLocation, __params, __source, __isVoiceSearch)
        }
    }
}
