/*
 * Converts the change-price screen's three arguments between this typed value and either a Bundle
 * or a SavedStateHandle, using the keys oldPassengerShare, newPassengerShare and currency.
 * toBundle and toSavedStateHandle write all three keys. fromBundle and fromSavedStateHandle read
 * them back and throw IllegalArgumentException when a key is absent or holds a disallowed null.
 * Both directions use the same key strings, so a round trip through either pair gives back an
 * equal instance.
 */
package app.changeprice

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ChangePriceScreenArgs(
  val oldPassengerShare: Long,
  val newPassengerShare: Long,
  val currency: String,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("oldPassengerShare", this.oldPassengerShare)
    result.putLong("newPassengerShare", this.newPassengerShare)
    result.putString("currency", this.currency)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("oldPassengerShare", this.oldPassengerShare)
    result.set("newPassengerShare", this.newPassengerShare)
    result.set("currency", this.currency)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChangePriceScreenArgs {
      // Sets the class loader before any read, so that values the bundle unparcels resolve against
      // this class's loader.
      bundle.setClassLoader(ChangePriceScreenArgs::class.java.getClassLoader())
      val __oldPassengerShare: Long
      if (bundle.containsKey("oldPassengerShare")) {
        // getLong returns 0 for a missing key, so only the containsKey check above makes this
        // argument required rather than silently zero.
        __oldPassengerShare = bundle.getLong("oldPassengerShare")
      } else {
        throw IllegalArgumentException("Required argument \"oldPassengerShare\" is missing and does not have an android:defaultValue")
      }
      val __newPassengerShare: Long
      if (bundle.containsKey("newPassengerShare")) {
        __newPassengerShare = bundle.getLong("newPassengerShare")
      } else {
        throw IllegalArgumentException("Required argument \"newPassengerShare\" is missing and does not have an android:defaultValue")
      }
      val __currency: String?
      if (bundle.containsKey("currency")) {
        __currency = bundle.getString("currency")
        // A key holding a null String still passes containsKey, so null is rejected separately to
        // keep currency non-null.
        if (__currency == null) {
          throw IllegalArgumentException("Argument \"currency\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"currency\" is missing and does not have an android:defaultValue")
      }
      return ChangePriceScreenArgs(__oldPassengerShare, __newPassengerShare, __currency)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChangePriceScreenArgs {
      val __oldPassengerShare: Long?
      if (savedStateHandle.contains("oldPassengerShare")) {
        // The handle stores boxed values, so a key explicitly set to null is found by contains yet
        // reads as null, which the check below rejects.
        __oldPassengerShare = savedStateHandle["oldPassengerShare"]
        if (__oldPassengerShare == null) {
          throw IllegalArgumentException("Argument \"oldPassengerShare\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"oldPassengerShare\" is missing and does not have an android:defaultValue")
      }
      val __newPassengerShare: Long?
      if (savedStateHandle.contains("newPassengerShare")) {
        __newPassengerShare = savedStateHandle["newPassengerShare"]
        if (__newPassengerShare == null) {
          throw IllegalArgumentException("Argument \"newPassengerShare\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"newPassengerShare\" is missing and does not have an android:defaultValue")
      }
      val __currency: String?
      if (savedStateHandle.contains("currency")) {
        __currency = savedStateHandle["currency"]
        if (__currency == null) {
          throw IllegalArgumentException("Argument \"currency\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"currency\" is missing and does not have an android:defaultValue")
      }
      // After the null checks, smart casts let the nullable locals pass as a non-null Long and
      // String.
      return ChangePriceScreenArgs(__oldPassengerShare, __newPassengerShare, __currency)
    }
  }
}
