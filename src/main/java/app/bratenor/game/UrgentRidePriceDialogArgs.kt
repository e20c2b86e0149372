/*
 * Holds the old and new price of the urgent ride price dialog as Longs and converts them to and
 * from a Bundle or SavedStateHandle under the keys "oldPrice" and "newPrice". Both values are
 * required: each reader throws IllegalArgumentException when a key is missing, and the
 * SavedStateHandle reader also does so when a value is null. For example, args (12000, 15000)
 * become a Bundle with oldPrice=12000 and newPrice=15000, and fromBundle rebuilds an equal
 * instance from it.
 */
package app.bratenor.game

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class UrgentRidePriceDialogScreenArgs(
    val oldPrice: Long,
    val newPrice: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("oldPrice", this.oldPrice)
        result.putLong("newPrice", this.newPrice)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["oldPrice"] = this.oldPrice
        result["newPrice"] = this.newPrice
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UrgentRidePriceDialogScreenArgs {
            bundle.setClassLoader(UrgentRidePriceDialogScreenArgs::class.java.classLoader)
            val __oldPrice : Long
            // The containsKey test matters because getLong returns 0 for an absent key, which
            // would pass as a real price.
            if (bundle.containsKey("oldPrice")) {
                __oldPrice = bundle.getLong("oldPrice")
            } else {
                throw IllegalArgumentException("Required argument \"oldPrice\" is missing and does not have an android:defaultValue")
            }
            val __newPrice : Long
            if (bundle.containsKey("newPrice")) {
                __newPrice = bundle.getLong("newPrice")
            } else {
                throw IllegalArgumentException("Required argument \"newPrice\" is missing and does not have an android:defaultValue")
            }
            return UrgentRidePriceDialogScreenArgs(__oldPrice, __newPrice)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                UrgentRidePriceDialogScreenArgs {
            // Declared nullable because the handle can hold null; after the null check the value
            // is smart-cast to Long for the constructor.
            val __oldPrice : Long?
            if (savedStateHandle.contains("oldPrice")) {
                __oldPrice = savedStateHandle["oldPrice"]
                if (__oldPrice == null) {
                    throw IllegalArgumentException("Argument \"oldPrice\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"oldPrice\" is missing and does not have an android:defaultValue")
            }
            val __newPrice : Long?
            if (savedStateHandle.contains("newPrice")) {
                __newPrice = savedStateHandle["newPrice"]
                if (__newPrice == null) {
                    throw IllegalArgumentException("Argument \"newPrice\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"newPrice\" is missing and does not have an android:defaultValue")
            }
            return UrgentRidePriceDialogScreenArgs(__oldPrice, __newPrice)
        }
    }
}
