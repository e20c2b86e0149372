/*
 * Carries the purchase item screen's two arguments, an item Bundle and an Int score, and converts
 * them to and from the key-value containers that navigation uses. toBundle and toSavedStateHandle
 * write both values under the keys "itemBundle" and "score". fromBundle and fromSavedStateHandle
 * read the same keys back and throw IllegalArgumentException when either key is absent or the item
 * is null. The keys on the write and read sides must stay identical, or a round trip fails with
 * that exception.
 */
package app.loyalty.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import java.io.Serializable
import androidx.navigation.NavArgs

data class LoyaltyPurchaseItemScreenArgs(
  val itemBundle: Bundle,
  val score: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Bundle implements Parcelable, so this first branch is the one taken and the item Bundle is
    // nested as a Parcelable value under "itemBundle".
    if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
      result.putParcelable("itemBundle", this.itemBundle)
    } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
      result.putSerializable("itemBundle", this.itemBundle as Serializable)
    } else {
      throw UnsupportedOperationException(Bundle::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putInt("score", this.score)
    return result
  }

  /**
   * Mirrors toBundle key for key, so a handle built here can be read back by fromSavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
      result.set("itemBundle", this.itemBundle)
    } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
      result.set("itemBundle", this.itemBundle as Serializable)
    } else {
      throw UnsupportedOperationException(Bundle::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("score", this.score)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LoyaltyPurchaseItemScreenArgs {
      // The class loader is set before any read so that nested Parcelable values are unparcelled
      // with this module's classes.
      bundle.classLoader = LoyaltyPurchaseItemScreenArgs::class.java.classLoader
      val __itemBundle : Bundle?
      if (bundle.containsKey("itemBundle")) {
        if (Parcelable::class.java.isAssignableFrom(Bundle::class.java) ||
            Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
          __itemBundle = bundle.get("itemBundle") as Bundle?
        } else {
          throw UnsupportedOperationException(Bundle::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected separately from a missing key, so the
        // two cases throw IllegalArgumentException with distinct messages.
        if (__itemBundle == null) {
          throw IllegalArgumentException("Argument \"itemBundle\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"itemBundle\" is missing and does not have an android:defaultValue")
      }
      val __score : Int
      if (bundle.containsKey("score")) {
        // getInt is called only after containsKey succeeds, because it returns 0 for a missing key
        // and a real score of 0 could not otherwise be told apart.
        __score = bundle.getInt("score")
      } else {
        throw IllegalArgumentException("Required argument \"score\" is missing and does not have an android:defaultValue")
      }
      return LoyaltyPurchaseItemScreenArgs(__itemBundle, __score)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        LoyaltyPurchaseItemScreenArgs {
      val __itemBundle : Bundle?
      if (savedStateHandle.contains("itemBundle")) {
        if (Parcelable::class.java.isAssignableFrom(Bundle::class.java) ||
            Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
          __itemBundle = savedStateHandle.get("itemBundle") as Bundle?
        } else {
          throw UnsupportedOperationException(Bundle::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__itemBundle == null) {
          throw IllegalArgumentException("Argument \"itemBundle\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"itemBundle\" is missing and does not have an android:defaultValue")
      }
      val __score : Int?
      if (savedStateHandle.contains("score")) {
        // The handle stores boxed values, so the score arrives as Int? and a stored null is
        // refused before the non-null constructor call.
        __score = savedStateHandle["score"]
        if (__score == null) {
          throw IllegalArgumentException("Argument \"score\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"score\" is missing and does not have an android:defaultValue")
      }
      return LoyaltyPurchaseItemScreenArgs(__itemBundle, __score)
    }
  }
}
