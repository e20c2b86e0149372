/*
 * Holds a dialog's two navigation arguments, a TorvaVexRequestDescription and a button title. It
 * converts them to and from a Bundle or a SavedStateHandle under the keys "requestDescription" and
 * "requestButtonTitle". The writers store the description as Parcelable when its class implements
 * Parcelable, otherwise as Serializable. The readers use the same keys and reject a missing or
 * null value with IllegalArgumentException. A description class implementing neither interface
 * makes every conversion throw UnsupportedOperationException.
 */
package k00

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import java.io.Serializable
import taxi.tap30.passenger.datastore.TorvaVexRequestDescription
import androidx.navigation.NavArgs

/**
 * Both properties are non-null, so the readers must throw rather than build an instance when
 * either value is absent.
 */
data class TorvaVexRequestDescriptionDialogArgs(
  val requestDescription: TorvaVexRequestDescription,
  val requestButtonTitle: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a class implementing both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(TorvaVexRequestDescription::class.java)) {
      result.putParcelable("requestDescription", this.requestDescription as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TorvaVexRequestDescription::class.java)) {
      result.putSerializable("requestDescription", this.requestDescription as Serializable)
    } else {
      // Reached only if TorvaVexRequestDescription implements neither interface; the check is
      // on the class, not the instance.
      throw UnsupportedOperationException(TorvaVexRequestDescription::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("requestButtonTitle", this.requestButtonTitle)
    return result
  }

  /**
   * Uses the same keys and the same Parcelable-before-Serializable choice as toBundle, for code
   * that reads arguments from a SavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(TorvaVexRequestDescription::class.java)) {
      result.set("requestDescription",
          this.requestDescription as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TorvaVexRequestDescription::class.java)) {
      result.set("requestDescription", this.requestDescription as Serializable)
    } else {
      throw UnsupportedOperationException(TorvaVexRequestDescription::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("requestButtonTitle", this.requestButtonTitle)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TorvaVexRequestDescriptionDialogArgs {
      // The class loader is set before any read so that stored Parcelable values are unmarshalled
      // with this class's loader rather than the Bundle's default one, which may not find the
      // description's class.
      bundle.classLoader = TorvaVexRequestDescriptionDialogArgs::class.java.classLoader
      val requestDescription : TorvaVexRequestDescription?
      if (bundle.containsKey("requestDescription")) {
        if (Parcelable::class.java.isAssignableFrom(TorvaVexRequestDescription::class.java) ||
            Serializable::class.java.isAssignableFrom(TorvaVexRequestDescription::class.java)) {
          // A stored value of some other type makes this cast throw ClassCastException rather than
          // IllegalArgumentException.
          requestDescription =
              bundle.get("requestDescription") as TorvaVexRequestDescription?
        } else {
          throw UnsupportedOperationException(TorvaVexRequestDescription::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null, for example after putParcelable("requestDescription", null),
        // is rejected here just like a missing key.
        if (requestDescription == null) {
          throw IllegalArgumentException("Argument \"requestDescription\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"requestDescription\" is missing and does not have an android:defaultValue")
      }
      val requestButtonTitle : String?
      if (bundle.containsKey("requestButtonTitle")) {
        // Bundle.getString returns null both for a stored null and for a non-String value under
        // this key, so either case ends in the exception below.
        requestButtonTitle = bundle.getString("requestButtonTitle")
        if (requestButtonTitle == null) {
          throw IllegalArgumentException("Argument \"requestButtonTitle\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"requestButtonTitle\" is missing and does not have an android:defaultValue")
      }
      return TorvaVexRequestDescriptionDialogArgs(requestDescription, requestButtonTitle)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        TorvaVexRequestDescriptionDialogArgs {
      // Follows the same order of checks as fromBundle, but no class loader is set before reading.
      val requestDescription : TorvaVexRequestDescription?
      if (savedStateHandle.contains("requestDescription")) {
        if (Parcelable::class.java.isAssignableFrom(TorvaVexRequestDescription::class.java) ||
            Serializable::class.java.isAssignableFrom(TorvaVexRequestDescription::class.java)) {
          requestDescription =
              savedStateHandle.get("requestDescription") as TorvaVexRequestDescription?
        } else {
          throw UnsupportedOperationException(TorvaVexRequestDescription::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that contains returns true for but that maps to null fails here, distinct from the
        // missing-key branch further down.
        if (requestDescription == null) {
          throw IllegalArgumentException("Argument \"requestDescription\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"requestDescription\" is missing and does not have an android:defaultValue")
      }
      val requestButtonTitle : String?
      if (savedStateHandle.contains("requestButtonTitle")) {
        requestButtonTitle = savedStateHandle.get("requestButtonTitle")
        if (requestButtonTitle == null) {
          throw IllegalArgumentException("Argument \"requestButtonTitle\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"requestButtonTitle\" is missing and does not have an android:defaultValue")
      }
      return TorvaVexRequestDescriptionDialogArgs(requestDescription, requestButtonTitle)
    }
  }
}
