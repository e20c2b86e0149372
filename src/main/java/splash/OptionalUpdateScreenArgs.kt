/*
 * Carries the one required OptionalUpdateInfo argument of the optional-update screen and converts
 * it to and from a Bundle or a SavedStateHandle under the key "optionalUpdate". The writers choose
 * Parcelable over Serializable by checking the class, not the instance, so the same branch runs on
 * every call. The readers accept either form and turn a missing key or a null value into
 * IllegalArgumentException. All four methods must share that key string, or a written value reads
 * back as missing.
 */
package splash

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.OptionalUpdateInfo
import androidx.navigation.NavArgs

public data class OptionalUpdateScreenArgs(
  public val optionalUpdate: OptionalUpdateInfo,
) : NavArgs {
  /**
   * When the class implements neither interface, this throws UnsupportedOperationException rather
   * than returning an empty Bundle.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(OptionalUpdateInfo::class.java)) {
      result.putParcelable("optionalUpdate", this.optionalUpdate as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OptionalUpdateInfo::class.java)) {
      result.putSerializable("optionalUpdate", this.optionalUpdate as Serializable)
    } else {
      throw UnsupportedOperationException(OptionalUpdateInfo::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Follows the same type rules and exception as toBundle, but stores the value in a
   * SavedStateHandle.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(OptionalUpdateInfo::class.java)) {
      result.set("optionalUpdate", this.optionalUpdate as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OptionalUpdateInfo::class.java)) {
      result.set("optionalUpdate", this.optionalUpdate as Serializable)
    } else {
      throw UnsupportedOperationException(OptionalUpdateInfo::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): OptionalUpdateScreenArgs {
      // Setting the class loader first lets the Bundle unparcel OptionalUpdateInfo with this app's
      // classes, since a Parcelable value may otherwise fail to load.
      bundle.classLoader = OptionalUpdateScreenArgs::class.java.classLoader
      val __optionalUpdate : OptionalUpdateInfo?
      if (bundle.containsKey("optionalUpdate")) {
        if (Parcelable::class.java.isAssignableFrom(OptionalUpdateInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(OptionalUpdateInfo::class.java)) {
          // The nullable cast lets a present key holding null pass here, and the check below then
          // rejects it.
          __optionalUpdate = bundle.get("optionalUpdate") as OptionalUpdateInfo?
        } else {
          throw UnsupportedOperationException(OptionalUpdateInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"optionalUpdate\" is missing and does not have an android:defaultValue")
      }
      if (__optionalUpdate == null) {
        throw IllegalArgumentException("Argument \"optionalUpdate\" is marked as non-null but was passed a null value.")
      }
      return OptionalUpdateScreenArgs(__optionalUpdate)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OptionalUpdateScreenArgs {
      val __optionalUpdate : OptionalUpdateInfo?
      if (savedStateHandle.contains("optionalUpdate")) {
        if (Parcelable::class.java.isAssignableFrom(OptionalUpdateInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(OptionalUpdateInfo::class.java)) {
          // Applies the same two checks as fromBundle: a missing key and a stored null both end in
          // IllegalArgumentException.
          __optionalUpdate = savedStateHandle.get<OptionalUpdateInfo?>("optionalUpdate")
        } else {
          throw UnsupportedOperationException(OptionalUpdateInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"optionalUpdate\" is missing and does not have an android:defaultValue")
      }
      if (__optionalUpdate == null) {
        throw IllegalArgumentException("Argument \"optionalUpdate\" is marked as non-null but was passed a null value")
      }
      return OptionalUpdateScreenArgs(__optionalUpdate)
    }
  }
}
