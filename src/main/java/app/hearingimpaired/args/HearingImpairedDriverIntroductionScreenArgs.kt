/*
 * Moves a single full name for one screen between this typed object and a Bundle or
 * SavedStateHandle under the key "fullName". Reading back fails with IllegalArgumentException when
 * the key is absent or its value is null, so the name is always a non-null String.
 */
package app.hearingimpaired.args

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class HearingImpairedDriverIntroductionScreenArgs(
	public val fullName: String
) : NavArgs {
	public fun toBundle(): Bundle = Bundle().apply {
	    this.putString("fullName", this@HearingImpairedDriverIntroductionScreenArgs.fullName)
	}

	public fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
	    this["fullName"] = this@HearingImpairedDriverIntroductionScreenArgs.fullName
	}

	public companion object {
		@JvmStatic
		public fun fromBundle(bundle: Bundle): HearingImpairedDriverIntroductionScreenArgs {
			// The class loader is set on the Bundle before the name is read.
			bundle.setClassLoader(HearingImpairedDriverIntroductionScreenArgs::class.java.getClassLoader())
			val __fullName : String
			if (bundle.containsKey("fullName")) {
			    __fullName = bundle.getString("fullName") ?:
			        throw IllegalArgumentException("Argument \"fullName\" is marked as non-null but was passed a null value.")
			} else {
			    throw IllegalArgumentException("Required argument \"fullName\" is missing and does not have an android:defaultValue")
			}
			return HearingImpairedDriverIntroductionScreenArgs(__fullName)
		}

		@JvmStatic
		public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HearingImpairedDriverIntroductionScreenArgs {
			val __fullName : String?
			if (savedStateHandle.contains("fullName")) {
			    // The earlier contains check separates a missing key from a stored null, since get
			    // returns null in both cases.
			    __fullName = savedStateHandle["fullName"]
			    if (__fullName == null) {
			        throw IllegalArgumentException("Argument \"fullName\" is marked as non-null but was passed a null value")
			    }
			} else {
			    throw IllegalArgumentException("Required argument \"fullName\" is missing and does not have an android:defaultValue")
			}
			return HearingImpairedDriverIntroductionScreenArgs(__fullName)
		}
	}
}
