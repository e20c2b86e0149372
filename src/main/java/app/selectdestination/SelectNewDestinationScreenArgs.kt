/*
 * Holds the five navigation arguments of the select-new-destination screen and converts them to
 * and from a Bundle or a SavedStateHandle under the keys destinationId, relatedPoiId, relatedPoi,
 * params and isEdit. toBundle and toSavedStateHandle write each key, and fromBundle and
 * fromSavedStateHandle read them back, so the key strings must match in all four methods. Reading
 * requires the destinationId, relatedPoiId and relatedPoi keys to be present, though their values
 * may be null. When absent, params falls back to null and isEdit to false.
 */
package app.selectdestination

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import java.io.Serializable
import taxi.tap30.passenger.DestinationScreenParams
import taxi.tap30.passenger.OriginPoiNto
import androidx.navigation.NavArgs

/**
 * The constructor order is destinationId, relatedPoiId, relatedPoi, params, isEdit, and both
 * factory methods pass their values by position in that order.
 */
data class SelectNewDestinationScreenArgs(
  val destinationId: String?,
  val relatedPoiId: String?,
  val relatedPoi: OriginPoiNto?,
  val params: DestinationScreenParams? = null,
  val isEdit: Boolean = false
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle = Bundle().apply {
    // putString keeps the key even when the value is null, which lets fromBundle's containsKey
    // check pass when destinationId or relatedPoiId is null.
    putString("destinationId", this@SelectNewDestinationScreenArgs.destinationId)
    putString("relatedPoiId", this@SelectNewDestinationScreenArgs.relatedPoiId)
    // The class checks choose the Bundle writer that matches the parameter type. A null params is
    // still written as a key with a null value, so fromBundle reads it back as null. If the type
    // were neither Parcelable nor Serializable, no key would be written and readers would also
    // fall back to null.
    if (Parcelable::class.java.isAssignableFrom(DestinationScreenParams::class.java)) {
      putParcelable("params", this@SelectNewDestinationScreenArgs.params as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(DestinationScreenParams::class.java)) {
      putSerializable("params", this@SelectNewDestinationScreenArgs.params as Serializable?)
    }
    // Unlike params, relatedPoi has no silent fallback: an unsupported type throws here, because
    // every reader requires the relatedPoi key.
    if (Parcelable::class.java.isAssignableFrom(OriginPoiNto::class.java)) {
      putParcelable("relatedPoi", this@SelectNewDestinationScreenArgs.relatedPoi as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(OriginPoiNto::class.java)) {
      putSerializable("relatedPoi", this@SelectNewDestinationScreenArgs.relatedPoi as Serializable?)
    } else {
      throw UnsupportedOperationException(OriginPoiNto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    putBoolean("isEdit", this@SelectNewDestinationScreenArgs.isEdit)
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
    set("destinationId", this@SelectNewDestinationScreenArgs.destinationId)
    set("relatedPoiId", this@SelectNewDestinationScreenArgs.relatedPoiId)
    // This mirrors the type dispatch in toBundle, so the handle holds the same keys as a Bundle
    // built by toBundle and fromSavedStateHandle accepts it.
    if (Parcelable::class.java.isAssignableFrom(DestinationScreenParams::class.java)) {
      set("params", this@SelectNewDestinationScreenArgs.params as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(DestinationScreenParams::class.java)) {
      set("params", this@SelectNewDestinationScreenArgs.params as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(OriginPoiNto::class.java)) {
      set("relatedPoi", this@SelectNewDestinationScreenArgs.relatedPoi)
    } else if (Serializable::class.java.isAssignableFrom(OriginPoiNto::class.java)) {
      set("relatedPoi", this@SelectNewDestinationScreenArgs.relatedPoi as Serializable?)
    } else {
      throw UnsupportedOperationException(OriginPoiNto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    set("isEdit", this@SelectNewDestinationScreenArgs.isEdit)
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelectNewDestinationScreenArgs {
      // The class loader is set before any read so that Parcelable values such as relatedPoi and
      // params can be unmarshalled with this app's classes.
      bundle.classLoader = SelectNewDestinationScreenArgs::class.java.classLoader
      // A key mapped to null counts as present. For example, a Bundle from toBundle with
      // destinationId = null yields a null destinationId, while a Bundle without the key throws.
      val __destinationId : String?
      if (bundle.containsKey("destinationId")) {
        __destinationId = bundle.getString("destinationId")
      } else {
        throw IllegalArgumentException("Required argument \"destinationId\" is missing and does not have an android:defaultValue")
      }
      val __relatedPoiId : String?
      if (bundle.containsKey("relatedPoiId")) {
        __relatedPoiId = bundle.getString("relatedPoiId")
      } else {
        throw IllegalArgumentException("Required argument \"relatedPoiId\" is missing and does not have an android:defaultValue")
      }
      val __params : DestinationScreenParams?
      if (bundle.containsKey("params")) {
        if (Parcelable::class.java.isAssignableFrom(DestinationScreenParams::class.java) ||
            Serializable::class.java.isAssignableFrom(DestinationScreenParams::class.java)) {
          // The stored object is cast to the declared type, so a value of another type under this
          // key fails with a ClassCastException.
          __params = bundle.get("params") as DestinationScreenParams?
        } else {
          throw UnsupportedOperationException(DestinationScreenParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __params = null
      }
      val __relatedPoi : OriginPoiNto?
      if (bundle.containsKey("relatedPoi")) {
        if (Parcelable::class.java.isAssignableFrom(OriginPoiNto::class.java) ||
            Serializable::class.java.isAssignableFrom(OriginPoiNto::class.java)) {
          __relatedPoi = bundle.get("relatedPoi") as OriginPoiNto?
        } else {
          throw UnsupportedOperationException(OriginPoiNto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // relatedPoi is nullable, yet its key is mandatory, so whoever builds the Bundle must
        // write the key, even if only with a null value.
        throw IllegalArgumentException("Required argument \"relatedPoi\" is missing and does not have an android:defaultValue")
      }
      val __isEdit : Boolean
      // getBoolean returns false when the value is missing or is not a Boolean, so this read never
      // throws.
      __isEdit = if (bundle.containsKey("isEdit")) {
        bundle.getBoolean("isEdit")
      } else {
        false
      }
      return SelectNewDestinationScreenArgs(__destinationId, __relatedPoiId, __relatedPoi, __params, __isEdit)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectNewDestinationScreenArgs {
      val __destinationId : String?
      if (savedStateHandle.contains("destinationId")) {
        __destinationId = savedStateHandle["destinationId"]
      } else {
        throw IllegalArgumentException("Required argument \"destinationId\" is missing and does not have an android:defaultValue")
      }
      val __relatedPoiId : String?
      if (savedStateHandle.contains("relatedPoiId")) {
        __relatedPoiId = savedStateHandle["relatedPoiId"]
      } else {
        throw IllegalArgumentException("Required argument \"relatedPoiId\" is missing and does not have an android:defaultValue")
      }
      val __params : DestinationScreenParams?
      if (savedStateHandle.contains("params")) {
        if (Parcelable::class.java.isAssignableFrom(DestinationScreenParams::class.java) ||
            Serializable::class.java.isAssignableFrom(DestinationScreenParams::class.java)) {
          __params = savedStateHandle["params"]
        } else {
          throw UnsupportedOperationException(DestinationScreenParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __params = null
      }
      val __relatedPoi : OriginPoiNto?
      if (savedStateHandle.contains("relatedPoi")) {
        if (Parcelable::class.java.isAssignableFrom(OriginPoiNto::class.java) ||
            Serializable::class.java.isAssignableFrom(OriginPoiNto::class.java)) {
          __relatedPoi = savedStateHandle["relatedPoi"]
        } else {
          throw UnsupportedOperationException(OriginPoiNto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"relatedPoi\" is missing and does not have an android:defaultValue")
      }
      val __isEdit : Boolean?
      if (savedStateHandle.contains("isEdit")) {
        __isEdit = savedStateHandle["isEdit"]
        // Unlike fromBundle, this rejects an isEdit key that is present but null, because the
        // property is a non-null Boolean; an absent key still yields false.
        if (__isEdit == null) {
          throw IllegalArgumentException("Argument \"isEdit\" of type boolean does not support null values")
        }
      } else {
        __isEdit = false
      }
      return SelectNewDestinationScreenArgs(__destinationId, __relatedPoiId, __relatedPoi, __params, __isEdit)
    }
  }
}
