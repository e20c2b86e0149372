/*
 * Moves a phone number and a chat flag for one screen between this typed object and the Bundle or
 * SavedStateHandle form that navigation stores. The write methods put both values under the keys
 * "phoneNumber" and "canChat", and the read methods look up those same keys, so a renamed key must
 * change on both sides. Each reader fails with IllegalArgumentException when a key is missing or
 * the phone number is null, rather than falling back to a default.
 */
package app.hearingimpaired.args

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class DriverIsHearingImpairedScreenArgs(
	public val phoneNumber: String,
	public val canChat: Boolean
) : NavArgs {
	public fun toBundle(): Bundle = Bundle().apply {
	    this.putString("phoneNumber", this@DriverIsHearingImpairedScreenArgs.phoneNumber)
	    this.putBoolean("canChat", this@DriverIsHearingImpairedScreenArgs.canChat)
	}

	public fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
	    this["phoneNumber"] = this@DriverIsHearingImpairedScreenArgs.phoneNumber
	    this["canChat"] = this@DriverIsHearingImpairedScreenArgs.canChat
	}

	public companion object {
		@JvmStatic
		public fun fromBundle(bundle: Bundle): DriverIsHearingImpairedScreenArgs {
			// The Bundle's class loader is set to this class's loader before any value is read
			// from it.
			bundle.setClassLoader(DriverIsHearingImpairedScreenArgs::class.java.getClassLoader())
			val __phoneNumber : String
			if (bundle.containsKey("phoneNumber")) {
			    __phoneNumber = bundle.getString("phoneNumber") ?:
			        throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
			} else {
			    throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
			}
			val __canChat : Boolean
			if (bundle.containsKey("canChat")) {
			    // The key was checked first, so a stored value is read and the false default of
			    // getBoolean is never silently used for a missing key.
			    __canChat = bundle.getBoolean("canChat")
			} else {
			    throw IllegalArgumentException("Required argument \"canChat\" is missing and does not have an android:defaultValue")
			}
			return DriverIsHearingImpairedScreenArgs(
			    __phoneNumber,
			    __canChat
			)
		}

		@JvmStatic
		public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DriverIsHearingImpairedScreenArgs {
			val __phoneNumber : String?
			if (savedStateHandle.contains("phoneNumber")) {
			    // The handle's get yields null both for an absent key and for a stored null, so
			    // the contains check before it is what tells these two failures apart.
			    __phoneNumber = savedStateHandle["phoneNumber"]
			    if (__phoneNumber == null) {
			        throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value")
			    }
			} else {
			    throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
			}
			val __canChat : Boolean?
			if (savedStateHandle.contains("canChat")) {
			    // A Boolean that is present but null is rejected, because the constructor takes a
			    // non-null Boolean.
			    __canChat = savedStateHandle["canChat"]
			    if (__canChat == null) {
			        throw IllegalArgumentException("Argument \"canChat\" of type boolean does not support null values")
			    }
			} else {
			    throw IllegalArgumentException("Required argument \"canChat\" is missing and does not have an android:defaultValue")
			}
			return DriverIsHearingImpairedScreenArgs(
			    __phoneNumber,
			    __canChat
			)
		}
	}
}
