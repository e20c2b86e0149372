/*
 * Carries the two arguments of the loyalty purchase-confirmation screen and converts them to and
 * from a Bundle and a SavedStateHandle. The writers store numberOfStars as an Int and itemBundle
 * as Parcelable or Serializable, depending on which interface LoyaltyItemDetail implements,
 * checked by reflection at each call. The readers look up the same two key strings and throw
 * IllegalArgumentException when either is absent or null. The keys on the write side and the read
 * side must stay identical, or a round trip fails with the missing-argument errors.
 */
package app.loyalty.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import taxi.tap30.passenger.datastore.LoyaltyItemDetail

public data class LoyaltyConfirmPurchaseScreenArgs(
    public val numberOfStars: Int,
    public val itemBundle: LoyaltyItemDetail
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("numberOfStars", this.numberOfStars)
        // The check runs on the declared class, not on the instance, and Parcelable wins when both
        // interfaces are implemented because it is tested first.
        if (Parcelable::class.java.isAssignableFrom(LoyaltyItemDetail::class.java)) {
            result.putParcelable("itemBundle", this.itemBundle as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LoyaltyItemDetail::class.java)) {
            result.putSerializable("itemBundle", this.itemBundle as Serializable)
        } else {
            throw UnsupportedOperationException(LoyaltyItemDetail::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }


    /**
     * Writes the same keys, with the same type precedence, into a new SavedStateHandle, which
     * fromSavedStateHandle can read back.
     */
    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("numberOfStars", this.numberOfStars)
        if (Parcelable::class.java.isAssignableFrom(LoyaltyItemDetail::class.java)) {
            result.set("itemBundle", this.itemBundle as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LoyaltyItemDetail::class.java)) {
            result.set("itemBundle", this.itemBundle as Serializable)
        } else {
            throw UnsupportedOperationException(LoyaltyItemDetail::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }

        return result
    }


    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): LoyaltyConfirmPurchaseScreenArgs {
            // The class loader must be set before any read, so that the Bundle can rebuild the
            // app's own LoyaltyItemDetail class when it unparcels.
            bundle.setClassLoader(LoyaltyConfirmPurchaseScreenArgs::class.java.classLoader)
            var __numberOfStars : Int
            // getInt returns 0 for a missing key, so presence is checked first to tell a truly
            // absent argument apart from a real zero stars.
            if (bundle.containsKey("numberOfStars")) {
                __numberOfStars = bundle.getInt("numberOfStars")
            } else {
                throw IllegalArgumentException("Required argument \"numberOfStars\" is missing and does not have an android:defaultValue"
                )
            }
            var __itemBundle : LoyaltyItemDetail
            if (bundle.containsKey("itemBundle")) {
                // The class is checked again before the read, so an unsupported type fails with
                // UnsupportedOperationException rather than with a cast error.
                if (!Parcelable::class.java.isAssignableFrom(LoyaltyItemDetail::class.java) &&
                            !Serializable::class.java.isAssignableFrom(LoyaltyItemDetail::class.java)) {
                    throw UnsupportedOperationException(LoyaltyItemDetail::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but holds null is rejected here, so the constructor never
                // receives a null item.
                __itemBundle = bundle.get("itemBundle") as LoyaltyItemDetail?
                    ?: throw IllegalArgumentException("Argument \"itemBundle\" is marked as non-null but was passed a null value.")

            } else {
                throw IllegalArgumentException("Required argument \"itemBundle\" is missing and does not have an android:defaultValue"
                )
            }
            return LoyaltyConfirmPurchaseScreenArgs(__numberOfStars, __itemBundle)
        }


        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                LoyaltyConfirmPurchaseScreenArgs {
            var __numberOfStars : Int
            if (savedStateHandle.contains("numberOfStars")) {
                // The stored value is read as a nullable Int, and a present key holding null is
                // refused because the property is a non-null Int.
                __numberOfStars = savedStateHandle["numberOfStars"]
                    ?: throw IllegalArgumentException("Argument \"numberOfStars\" of type integer does not support null values"
                    )
            } else {
                throw IllegalArgumentException("Required argument \"numberOfStars\" is missing and does not have an android:defaultValue"
                )
            }
            var __itemBundle : LoyaltyItemDetail
            if (savedStateHandle.contains("itemBundle")) {
                if (!Parcelable::class.java.isAssignableFrom(LoyaltyItemDetail::class.java) &&
                            !Serializable::class.java.isAssignableFrom(LoyaltyItemDetail::class.java)) {
                    throw UnsupportedOperationException(LoyaltyItemDetail::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // The generic lookup takes its type from the variable, so a stored value of
                // another class fails with a cast exception rather than with the messages below.
                __itemBundle = savedStateHandle["itemBundle"]
                    ?: throw IllegalArgumentException("Argument \"itemBundle\" is marked as non-null but was passed a null value")

            } else {
                throw IllegalArgumentException("Required argument \"itemBundle\" is missing and does not have an android:defaultValue"
                )
            }
            return LoyaltyConfirmPurchaseScreenArgs(__numberOfStars, __itemBundle)
        }
    }
}
