/*
 * Holds the required itemBundle argument of the purchased-item screen and moves it to and from a
 * Bundle or SavedStateHandle under the key "itemBundle", the same key OpenLoyaltyPurchasedItem
 * writes. Unlike the other argument classes here, it has no default: both readers throw
 * IllegalArgumentException when the key is missing or maps to null. Every method first checks
 * whether Bundle is Parcelable or Serializable and throws UnsupportedOperationException if it is
 * neither. Bundle implements Parcelable, so writing takes the Parcelable branch.
 */
package app.loyalty.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class LoyaltyPurchasedItemScreenArgs(
  val itemBundle: Bundle
) : NavArgs {
  fun toBundle(): Bundle {
    val __result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
      __result.putParcelable("itemBundle", this.itemBundle as Parcelable?)
    } else if (java.io.Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
      __result.putSerializable("itemBundle", this.itemBundle as java.io.Serializable?)
    } else {
      throw UnsupportedOperationException(Bundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return __result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
      // Stored as a Parcelable, one of the value types SavedStateHandle accepts.
      __result.set("itemBundle", this.itemBundle as Parcelable?)
    } else if (java.io.Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
      __result.set("itemBundle", this.itemBundle as java.io.Serializable?)
    } else {
      throw UnsupportedOperationException(Bundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return __result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LoyaltyPurchasedItemScreenArgs {
      // Set before reading so the nested Bundle, a Parcelable, is unparcelled with this class's
      // loader.
      bundle.setClassLoader(LoyaltyPurchasedItemScreenArgs::class.java.classLoader)
      val __itemBundle : Bundle?
      if (bundle.containsKey("itemBundle")) {
        if (Parcelable::class.java.isAssignableFrom(Bundle::class.java) ||
            Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
          // bundle.get returns whatever is stored under the key. A value of another type makes the
          // cast throw ClassCastException, not the IllegalArgumentException below.
          __itemBundle = bundle.get("itemBundle") as Bundle?
        } else {
          throw UnsupportedOperationException(Bundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present but null value is an error here, not a fallback. With no default, fromBundle
        // either returns the stored Bundle or throws.
        if (__itemBundle == null) {
          throw IllegalArgumentException("Argument \"itemBundle\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"itemBundle\" is missing and does not have an android:defaultValue")
      }
      return LoyaltyPurchasedItemScreenArgs(__itemBundle)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        LoyaltyPurchasedItemScreenArgs {
      val __itemBundle : Bundle?
      if (savedStateHandle.contains("itemBundle")) {
        if (Parcelable::class.java.isAssignableFrom(Bundle::class.java) ||
            Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
          __itemBundle = savedStateHandle["itemBundle"]
        } else {
          throw UnsupportedOperationException(Bundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__itemBundle == null) {
          throw IllegalArgumentException("Argument \"itemBundle\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"itemBundle\" is missing and does not have an android:defaultValue")
      }
      return LoyaltyPurchasedItemScreenArgs(__itemBundle)
    }
  }
}
