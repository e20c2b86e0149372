/*
 * Carries the select-destination screen's arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys destinationId, relatedPoiId, params and relatedPoi. The writers
 * pick the storage call for each custom type by checking whether it is Parcelable or Serializable.
 * The readers mirror those keys. They require the destinationId, relatedPoiId and relatedPoi keys
 * to be present, though their values may be null, and treat params as optional. Writers and
 * readers must keep the same key names for a round trip to work.
 */
package app.selectdestination

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * params defaults to null, which matches the readers: they set it to null when its key is absent.
 */
data class SelectDestinationScreenArgs(
	val destinationId: String?,
	val relatedPoiId: String?,
	val relatedPoi: taxi.tap30.passenger.OriginPoiNto?,
	val params: taxi.tap30.passenger.DestinationScreenParams? = null
) : NavArgs {
	/**
	 * Writes every field under its property name; a null field is still stored as a present key
	 * with a null value, so fromBundle accepts it.
	 */
	fun toBundle(): Bundle {
		val result = Bundle()
		result.putString("destinationId", this.destinationId)
		result.putString("relatedPoiId", this.relatedPoiId)
		// The check runs on the declared class, not on the value, so every instance takes the same
		// branch; if DestinationScreenParams were neither Parcelable nor Serializable, params
		// would not be written and fromBundle would read it back as null.
		if (Parcelable::class.java.isAssignableFrom(taxi.tap30.passenger.DestinationScreenParams::class.java)) {
			result.putParcelable("params", this.params as Parcelable?)
		} else if (Serializable::class.java.isAssignableFrom(taxi.tap30.passenger.DestinationScreenParams::class.java)) {
			result.putSerializable("params", this.params as Serializable?)
		}
		// Unlike params, relatedPoi has no quiet fallback: a type that is neither Parcelable nor
		// Serializable makes the call throw, since the readers require this key.
		if (Parcelable::class.java.isAssignableFrom(taxi.tap30.passenger.OriginPoiNto::class.java)) {
			result.putParcelable("relatedPoi", this.relatedPoi as Parcelable?)
		} else if (Serializable::class.java.isAssignableFrom(taxi.tap30.passenger.OriginPoiNto::class.java)) {
			result.putSerializable("relatedPoi", this.relatedPoi as Serializable?)
		} else {
			throw UnsupportedOperationException(taxi.tap30.passenger.OriginPoiNto::class.java.name +
					" must implement Parcelable or Serializable or must be an Enum.")
		}
		return result
	}

	/**
	 * Uses the same keys and type checks as toBundle, so a handle built here can be read back by
	 * fromSavedStateHandle.
	 */
	fun toSavedStateHandle(): SavedStateHandle {
		val result = SavedStateHandle()
		result.set("destinationId", this.destinationId)
		result.set("relatedPoiId", this.relatedPoiId)
		if (Parcelable::class.java.isAssignableFrom(taxi.tap30.passenger.DestinationScreenParams::class.java)) {
			result.set("params", this.params as Parcelable?)
		} else if (Serializable::class.java.isAssignableFrom(taxi.tap30.passenger.DestinationScreenParams::class.java)) {
			result.set("params", this.params as Serializable?)
		}
		if (Parcelable::class.java.isAssignableFrom(taxi.tap30.passenger.OriginPoiNto::class.java)) {
			result.set("relatedPoi", this.relatedPoi as Parcelable?)
		} else if (Serializable::class.java.isAssignableFrom(taxi.tap30.passenger.OriginPoiNto::class.java)) {
			result.set("relatedPoi", this.relatedPoi as Serializable?)
		} else {
			throw UnsupportedOperationException(taxi.tap30.passenger.OriginPoiNto::class.java.name +
					" must implement Parcelable or Serializable or must be an Enum.")
		}
		return result
	}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): SelectDestinationScreenArgs {
			// Sets the class loader before any read so that Parcelable values of app classes can
			// be unparcelled.
			bundle.setClassLoader(SelectDestinationScreenArgs::class.java.classLoader)
			// containsKey tests presence only: a key stored with a null value passes and yields a
			// null destinationId.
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
			val __params : taxi.tap30.passenger.DestinationScreenParams?
			if (bundle.containsKey("params")) {
				if (Parcelable::class.java.isAssignableFrom(taxi.tap30.passenger.DestinationScreenParams::class.java) ||
						Serializable::class.java.isAssignableFrom(taxi.tap30.passenger.DestinationScreenParams::class.java)) {
					// A null value passes the nullable cast; a stored value of another type would
					// throw ClassCastException.
					__params = bundle.get("params") as taxi.tap30.passenger.DestinationScreenParams?
				} else {
					throw UnsupportedOperationException(taxi.tap30.passenger.DestinationScreenParams::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
			} else {
				// A missing params key is not an error and yields null, matching the constructor
				// default.
				__params = null
			}
			val __relatedPoi : taxi.tap30.passenger.OriginPoiNto?
			if (bundle.containsKey("relatedPoi")) {
				if (Parcelable::class.java.isAssignableFrom(taxi.tap30.passenger.OriginPoiNto::class.java) ||
						Serializable::class.java.isAssignableFrom(taxi.tap30.passenger.OriginPoiNto::class.java)) {
					__relatedPoi = bundle.get("relatedPoi") as taxi.tap30.passenger.OriginPoiNto?
				} else {
					throw UnsupportedOperationException(taxi.tap30.passenger.OriginPoiNto::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
			} else {
				// relatedPoi is nullable but its key is required; its absence throws, just as with
				// the two string arguments.
				throw IllegalArgumentException("Required argument \"relatedPoi\" is missing and does not have an android:defaultValue")
			}
			// Arguments are passed by position, with relatedPoi before params, to match the
			// constructor order.
			return SelectDestinationScreenArgs(__destinationId, __relatedPoiId, __relatedPoi,
					__params)
		}

		@JvmStatic
		fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectDestinationScreenArgs {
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
			val __params : taxi.tap30.passenger.DestinationScreenParams?
			if (savedStateHandle.contains("params")) {
				if (Parcelable::class.java.isAssignableFrom(taxi.tap30.passenger.DestinationScreenParams::class.java) ||
						Serializable::class.java.isAssignableFrom(taxi.tap30.passenger.DestinationScreenParams::class.java)) {
					__params = savedStateHandle["params"]
				} else {
					throw UnsupportedOperationException(taxi.tap30.passenger.DestinationScreenParams::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
			} else {
				__params = null
			}
			val __relatedPoi : taxi.tap30.passenger.OriginPoiNto?
			if (savedStateHandle.contains("relatedPoi")) {
				if (Parcelable::class.java.isAssignableFrom(taxi.tap30.passenger.OriginPoiNto::class.java) ||
						Serializable::class.java.isAssignableFrom(taxi.tap30.passenger.OriginPoiNto::class.java)) {
					__relatedPoi = savedStateHandle["relatedPoi"]
				} else {
					throw UnsupportedOperationException(taxi.tap30.passenger.OriginPoiNto::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"relatedPoi\" is missing and does not have an android:defaultValue")
			}
			return SelectDestinationScreenArgs(__destinationId, __relatedPoiId, __relatedPoi,
					__params)
		}
	}
}
