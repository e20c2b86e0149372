/*
 * Holds the single required ForceUpdateInfo navigation argument. It moves that argument to and
 * from a Bundle or a SavedStateHandle under the key "forceUpdate". Writing checks the class at
 * runtime and prefers Parcelable over Serializable. A type that is neither makes every method
 * throw UnsupportedOperationException. Reading throws IllegalArgumentException when the key is
 * missing or its value is null, because the argument has no default.
 */
package splash

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.ForceUpdateInfo

data class ForceUpdateScreenArgs(
  
  val forceUpdate: ForceUpdateInfo
) : NavArgs {
  /**
   * If ForceUpdateInfo implements both Parcelable and Serializable, it is stored as Parcelable
   * because that check comes first.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(ForceUpdateInfo::class.java)) {
      result.putParcelable("forceUpdate", this.forceUpdate as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ForceUpdateInfo::class.java)) {
      result.putSerializable("forceUpdate", this.forceUpdate as Serializable)
    } else {
      throw UnsupportedOperationException(ForceUpdateInfo::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * This mirrors toBundle so that fromSavedStateHandle can read back whatever is written here.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ForceUpdateInfo::class.java)) {
      result.set("forceUpdate", this.forceUpdate as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ForceUpdateInfo::class.java)) {
      result.set("forceUpdate", this.forceUpdate as Serializable)
    } else {
      throw UnsupportedOperationException(ForceUpdateInfo::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ForceUpdateScreenArgs {
      // The bundle gets this class's loader before get(), so a parcelled ForceUpdateInfo can be
      // rebuilt from it.
      bundle.setClassLoader(ForceUpdateScreenArgs::class.java.classLoader)
      val __forceUpdate : ForceUpdateInfo?
      if (bundle.containsKey("forceUpdate")) {
        if (Parcelable::class.java.isAssignableFrom(ForceUpdateInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(ForceUpdateInfo::class.java)) {
          // The stored object is cast back to ForceUpdateInfo, whichever of the two forms was used
          // to write it.
          __forceUpdate = bundle.get("forceUpdate") as ForceUpdateInfo?
        } else {
          throw UnsupportedOperationException(ForceUpdateInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, because the property is non-null.
        if (__forceUpdate == null) {
          throw IllegalArgumentException("Argument \"forceUpdate\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key always throws, since there is no default to fall back on.
        throw IllegalArgumentException("Required argument \"forceUpdate\" is missing and does not have an android:defaultValue")
      }
      return ForceUpdateScreenArgs(__forceUpdate)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ForceUpdateScreenArgs {
      val __forceUpdate : ForceUpdateInfo?
      if (savedStateHandle.contains("forceUpdate")) {
        if (Parcelable::class.java.isAssignableFrom(ForceUpdateInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(ForceUpdateInfo::class.java)) {
          // The same checks as fromBundle apply here: a missing key or a null value both throw
          // IllegalArgumentException.
          __forceUpdate = savedStateHandle.get<ForceUpdateInfo?>("forceUpdate")
        } else {
          throw UnsupportedOperationException(ForceUpdateInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__forceUpdate == null) {
          throw IllegalArgumentException("Argument \"forceUpdate\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"forceUpdate\" is missing and does not have an android:defaultValue")
      }
      return ForceUpdateScreenArgs(__forceUpdate)
    }
  }
}
