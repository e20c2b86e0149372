/*
 * Carries the arguments for an add-favorite submit screen: a required location plus a favorite
 * type, smart-location type and list flag, each with a default. Callers build the data class
 * directly, then turn it into a Bundle or a SavedStateHandle; the companion turns either container
 * back into an instance. Both directions use the same four string keys, so any key renamed in a
 * writer must also be renamed in the matching reader. For each non-Boolean value, whether it is
 * stored as a Parcelable or a Serializable is chosen at runtime by checking which interface its
 * class implements.
 */
package app.favorite.args

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.zalrerex.cartographer.LatLng
import java.io.Serializable
import taxi.tap30.SmartLocationType
import taxi.tap30.passenger.domain.entity.FavoriteType
import androidx.navigation.NavArgs

/**
 * Only location lacks a default. For example, the call AddFavoriteSubmitScreenArgs(loc) yields
 * REGULAR, FAVORITE and false for the other three properties.
 */
data class AddFavoriteSubmitScreenArgs(
    val location: LatLng,
    val favoriteType: FavoriteType = FavoriteType.REGULAR,
    val smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
    val isFromList: Boolean = false
) : NavArgs {
    /**
     * Builds a new Bundle on each call. It writes favoriteType, location and smartLocationType by
     * the interface check, and always writes isFromList as a plain Boolean.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a class implementing both is stored with
        // putParcelable. If FavoriteType implements neither, no entry is written, and fromBundle
        // later falls back to REGULAR for the missing key.
        if (Parcelable::class.java.isAssignableFrom(FavoriteType::class.java)) {
            // The cast runs only after isAssignableFrom has shown that the class implements the
            // interface, so it cannot fail here.
            result.putParcelable("favoriteType", this.favoriteType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FavoriteType::class.java)) {
            result.putSerializable("favoriteType", this.favoriteType as Serializable)
        }
        // Unlike the two type fields, location has no default to fall back on, so a LatLng class
        // implementing neither interface makes this method throw instead of skipping the key.
        if (Parcelable::class.java.isAssignableFrom(LatLng::class.java)) {
            result.putParcelable("location", this.location as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
            result.putSerializable("location", this.location as Serializable)
        } else {
            throw UnsupportedOperationException(LatLng::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(SmartLocationType::class.java)) {
            result.putParcelable("smartLocationType", this.smartLocationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SmartLocationType::class.java)) {
            result.putSerializable("smartLocationType", this.smartLocationType as Serializable)
        }
        // Written on every call, so a Bundle produced here always has isFromList, and fromBundle
        // never needs its false default for it.
        result.putBoolean("isFromList", this.isFromList)
        return result
    }

    /**
     * Mirrors toBundle key for key, but stores the values with set on a fresh SavedStateHandle, in
     * the form fromSavedStateHandle reads back.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(FavoriteType::class.java)) {
            result.set("favoriteType", this.favoriteType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FavoriteType::class.java)) {
            result.set("favoriteType", this.favoriteType as Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(LatLng::class.java)) {
            result.set("location", this.location as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
            result.set("location", this.location as Serializable)
        } else {
            throw UnsupportedOperationException(LatLng::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(SmartLocationType::class.java)) {
            result.set("smartLocationType", this.smartLocationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SmartLocationType::class.java)) {
            result.set("smartLocationType", this.smartLocationType as Serializable)
        }
        result.set("isFromList", this.isFromList)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddFavoriteSubmitScreenArgs {
            // The Bundle needs this class's loader before any Parcelable entries are read, so that
            // classes of this app can be unmarshalled when get is called below.
            bundle.setClassLoader(AddFavoriteSubmitScreenArgs::class.java.classLoader)
            val __favoriteType : FavoriteType
            // Each key has three outcomes. If it is absent, the default is used. If it is present
            // with a value, the value is cast. If it is present but null, an
            // IllegalArgumentException is thrown. So a Bundle holding only location gives REGULAR,
            // FAVORITE and false.
            if (bundle.containsKey("favoriteType")) {
                if (Parcelable::class.java.isAssignableFrom(FavoriteType::class.java) ||
                        Serializable::class.java.isAssignableFrom(FavoriteType::class.java)) {
                    // If the stored value is of another type, the as cast throws
                    // ClassCastException before the null check is reached.
                    __favoriteType = bundle.get("favoriteType") as FavoriteType? ?:
                        throw IllegalArgumentException("Argument \"favoriteType\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(FavoriteType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __favoriteType = FavoriteType.REGULAR
            }
            val __location : LatLng
            if (bundle.containsKey("location")) {
                if (Parcelable::class.java.isAssignableFrom(LatLng::class.java) ||
                        Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
                    __location = bundle.get("location") as LatLng? ?:
                        throw IllegalArgumentException("Argument \"location\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(LatLng::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // With no location key there is no value to use, so reading a Bundle that lacks it
                // always fails, whatever the other keys hold.
                throw IllegalArgumentException("Required argument \"location\" is missing and does not have an android:defaultValue")
            }
            val __smartLocationType : SmartLocationType
            if (bundle.containsKey("smartLocationType")) {
                if (Parcelable::class.java.isAssignableFrom(SmartLocationType::class.java) ||
                        Serializable::class.java.isAssignableFrom(SmartLocationType::class.java)) {
                    __smartLocationType = bundle.get("smartLocationType") as SmartLocationType? ?:
                        throw IllegalArgumentException("Argument \"smartLocationType\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(SmartLocationType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __smartLocationType = SmartLocationType.FAVORITE
            }
            val __isFromList : Boolean
            // Bundle.getBoolean returns false when the key does not map to a Boolean, so here a
            // null or wrongly typed entry reads as false instead of throwing.
            if (bundle.containsKey("isFromList")) {
                __isFromList = bundle.getBoolean("isFromList")
            } else {
                __isFromList = false
            }
            return AddFavoriteSubmitScreenArgs(__location, __favoriteType, __smartLocationType, __isFromList)
        }

        @Suppress("CAST_NEVER_SUCCEEDS")
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AddFavoriteSubmitScreenArgs {
            // Follows the same key-by-key rules as fromBundle, reading through typed get calls.
            // The results are declared nullable, but every path either assigns a non-null value or
            // throws before the constructor call.
            val __favoriteType : FavoriteType?
            if (savedStateHandle.contains("favoriteType")) {
                if (Parcelable::class.java.isAssignableFrom(FavoriteType::class.java) ||
                        Serializable::class.java.isAssignableFrom(FavoriteType::class.java)) {
                    __favoriteType = savedStateHandle.get<FavoriteType?>("favoriteType") ?:
                        throw IllegalArgumentException("Argument \"favoriteType\" is marked as non-null but was passed a null value")
                } else {
                    throw UnsupportedOperationException(FavoriteType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __favoriteType = FavoriteType.REGULAR
            }
            val __location : LatLng?
            if (savedStateHandle.contains("location")) {
                if (Parcelable::class.java.isAssignableFrom(LatLng::class.java) ||
                        Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
                    __location = savedStateHandle.get<LatLng?>("location") ?:
                        throw IllegalArgumentException("Argument \"location\" is marked as non-null but was passed a null value")
                } else {
                    throw UnsupportedOperationException(LatLng::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"location\" is missing and does not have an android:defaultValue")
            }
            val __smartLocationType : SmartLocationType?
            if (savedStateHandle.contains("smartLocationType")) {
                if (Parcelable::class.java.isAssignableFrom(SmartLocationType::class.java) ||
                        Serializable::class.java.isAssignableFrom(SmartLocationType::class.java)) {
                    __smartLocationType = savedStateHandle.get<SmartLocationType?>("smartLocationType")
                            ?: throw IllegalArgumentException("Argument \"smartLocationType\" is marked as non-null but was passed a null value")
                } else {
                    throw UnsupportedOperationException(SmartLocationType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __smartLocationType = SmartLocationType.FAVORITE
            }
            val __isFromList : Boolean?
            if (savedStateHandle.contains("isFromList")) {
                // Unlike the Bundle path, a present isFromList key holding null is rejected with
                // an exception here instead of being read as false.
                __isFromList = savedStateHandle.get<Boolean?>("isFromList")
                if (__isFromList == null) {
                    throw IllegalArgumentException("Argument \"isFromList\" of type boolean does not support null values")
                }
            } else {
                __isFromList = false
            }
            // The constructor takes location first, so the argument order here differs from the
            // order in which the keys were read.
            return AddFavoriteSubmitScreenArgs(__location, __favoriteType, __smartLocationType,
                    __isFromList)
        }
    }
}
