/*
 * Converts the single TorvaVexRequestData argument to and from a Bundle or a SavedStateHandle for
 * navigation. Both writers pick Parcelable before Serializable by testing the declared class
 * rather than the value. Both readers require the key to be present and non-null and throw
 * IllegalArgumentException otherwise.
 */
package obtelio

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import java.io.Serializable
import taxi.tap30.passenger.TorvaVexRequestData
import androidx.navigation.NavArgs

/**
 * Navigation arguments holding one required TorvaVexRequestData under the key "param".
 */
data class TorvaVexScreenArgs(
  val param: TorvaVexRequestData
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val __result = Bundle()
    // The test runs on the class, not the instance, so a type that is both Parcelable and
    // Serializable is always stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(TorvaVexRequestData::class.java)) {
      __result.putParcelable("param", this.param as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TorvaVexRequestData::class.java)) {
      __result.putSerializable("param", this.param as Serializable)
    } else {
      // When TorvaVexRequestData implements neither interface, the write fails at run time rather
      // than leaving the key unset.
      throw UnsupportedOperationException(TorvaVexRequestData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return __result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    // Uses the same Parcelable-first order as toBundle.
    if (Parcelable::class.java.isAssignableFrom(TorvaVexRequestData::class.java)) {
      __result.set("param", this.param as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TorvaVexRequestData::class.java)) {
      __result.set("param", this.param as Serializable)
    } else {
      throw UnsupportedOperationException(TorvaVexRequestData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return __result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TorvaVexScreenArgs {
      // The class loader is set before reading so that a Parcelable value is unmarshalled with a
      // loader that can resolve TorvaVexRequestData.
      bundle.classLoader = TorvaVexScreenArgs::class.java.classLoader
      val __param : TorvaVexRequestData?
      if (bundle.containsKey("param")) {
        if (Parcelable::class.java.isAssignableFrom(TorvaVexRequestData::class.java) ||
            Serializable::class.java.isAssignableFrom(TorvaVexRequestData::class.java)) {
          // The nullable cast lets a stored null reach the check below, while a value of another
          // type throws ClassCastException here.
          __param = bundle.get("param") as TorvaVexRequestData?
        } else {
          throw UnsupportedOperationException(TorvaVexRequestData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected the same way as a missing key.
        if (__param == null) {
          throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      return TorvaVexScreenArgs(__param)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TorvaVexScreenArgs {
      val __param : TorvaVexRequestData?
      if (savedStateHandle.contains("param")) {
        if (Parcelable::class.java.isAssignableFrom(TorvaVexRequestData::class.java) ||
            Serializable::class.java.isAssignableFrom(TorvaVexRequestData::class.java)) {
          // The generic get infers TorvaVexRequestData? from the declared variable, so no explicit
          // cast is written.
          __param = savedStateHandle.get("param")
        } else {
          throw UnsupportedOperationException(TorvaVexRequestData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__param == null) {
          throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      return TorvaVexScreenArgs(__param)
    }
  }
}
