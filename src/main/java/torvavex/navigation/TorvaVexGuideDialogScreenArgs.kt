/*
 * Holds the two required arguments of a navigation destination and converts them to and from a
 * Bundle or a SavedStateHandle. Each to- method writes every field under a string key that the
 * matching from- method reads back, so a round trip returns equal values. For that reason each key
 * must be spelled the same in all four methods. Reading throws IllegalArgumentException instead of
 * falling back to a default.
 */
package torvavex.navigation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TorvaVexGuideDialogScreenArgs(
  val shouldRequestRide: Boolean,
  val torvaVexServiceId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("shouldRequestRide", this.shouldRequestRide)
    result.putString("torvaVexServiceId", this.torvaVexServiceId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("shouldRequestRide", this.shouldRequestRide)
    result.set("torvaVexServiceId", this.torvaVexServiceId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TorvaVexGuideDialogScreenArgs {
      // Gives the bundle this class's loader before anything is read, so any values it unparcels
      // resolve through that loader.
      bundle.setClassLoader(TorvaVexGuideDialogScreenArgs::class.java.classLoader)
      val __shouldRequestRide : Boolean
      // A missing key throws here, because getBoolean on its own would quietly return false.
      if (bundle.containsKey("shouldRequestRide")) {
        __shouldRequestRide = bundle.getBoolean("shouldRequestRide")
      } else throw IllegalArgumentException("Required argument \"shouldRequestRide\" is missing and does not have an android:defaultValue")
      val __torvaVexServiceId : String?
      if (bundle.containsKey("torvaVexServiceId")) {
        __torvaVexServiceId = bundle.getString("torvaVexServiceId")
        // The key may be present yet hold null, which the non-null String field cannot accept, so
        // that case throws as well.
        if (__torvaVexServiceId == null) {
          throw IllegalArgumentException("Argument \"torvaVexServiceId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"torvaVexServiceId\" is missing and does not have an android:defaultValue")
      }
      return TorvaVexGuideDialogScreenArgs(__shouldRequestRide, __torvaVexServiceId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        TorvaVexGuideDialogScreenArgs {
      // Declared nullable because the handle can store null under a key. Both a null value and a
      // missing key throw, so the constructor only ever receives a real Boolean.
      val __shouldRequestRide : Boolean?
      if (savedStateHandle.contains("shouldRequestRide")) {
        __shouldRequestRide = savedStateHandle["shouldRequestRide"]
        if (__shouldRequestRide == null) {
          throw IllegalArgumentException("Argument \"shouldRequestRide\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"shouldRequestRide\" is missing and does not have an android:defaultValue")
      }
      val __torvaVexServiceId : String?
      if (savedStateHandle.contains("torvaVexServiceId")) {
        __torvaVexServiceId = savedStateHandle["torvaVexServiceId"]
        if (__torvaVexServiceId == null) {
          throw IllegalArgumentException("Argument \"torvaVexServiceId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"torvaVexServiceId\" is missing and does not have an android:defaultValue")
      }
      return TorvaVexGuideDialogScreenArgs(__shouldRequestRide, __torvaVexServiceId)
    }
  }
}
