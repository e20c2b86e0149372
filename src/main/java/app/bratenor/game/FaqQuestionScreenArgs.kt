/*
 * Carries the FAQ question screen's arguments, a required FaqQuestionScreenData and an optional
 * ride id, and converts them to and from a Bundle or a SavedStateHandle under the keys "question"
 * and "rideId". Writers and readers choose the storage form by checking at runtime whether
 * FaqQuestionScreenData implements Parcelable, then Serializable, and throw
 * UnsupportedOperationException if it implements neither. The readers reject a missing or null
 * question with IllegalArgumentException and turn an absent rideId into null.
 */
package app.bratenor.game

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import taxi.tap30.passenger.feature.ride.tip.FaqQuestionScreenData
import java.io.Serializable

data class FaqQuestionScreenArgs(
    val question: FaqQuestionScreenData,
    val rideId: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(FaqQuestionScreenData::class.java)) {
            result.putParcelable("question", this.question as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FaqQuestionScreenData::class.java)) {
            result.putSerializable("question",
                    this.question as Serializable)
        } else {
            throw UnsupportedOperationException(FaqQuestionScreenData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // rideId is written even when null, so the key is present in every result; fromBundle then
        // reads a null string back.
        result.putString("rideId", this.rideId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(FaqQuestionScreenData::class.java)) {
            result["question"] = this.question as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(FaqQuestionScreenData::class.java)) {
            result["question"] = this.question as Serializable
        } else {
            throw UnsupportedOperationException(FaqQuestionScreenData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result["rideId"] = this.rideId
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FaqQuestionScreenArgs {
            // Setting the class loader lets the Bundle unmarshal the parcelled question with this
            // app's classes before bundle.get reads it.
            bundle.setClassLoader(FaqQuestionScreenArgs::class.java.classLoader)
            val __question : FaqQuestionScreenData?
            if (bundle.containsKey("question")) {
                if (Parcelable::class.java.isAssignableFrom(FaqQuestionScreenData::class.java) ||
                        Serializable::class.java.isAssignableFrom(FaqQuestionScreenData::class.java)) {
                    __question = bundle.get("question") as FaqQuestionScreenData?
                } else {
                    throw UnsupportedOperationException(FaqQuestionScreenData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key present with a null value is refused here, apart from the missing-key case
                // below, because the constructor's question is non-null.
                if (__question == null) {
                    throw IllegalArgumentException("Argument \"question\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"question\" is missing and does not have an android:defaultValue")
            }
            val __rideId : String?
            if (bundle.containsKey("rideId")) {
                // rideId is nullable, so a stored null and a missing key both end as null.
                __rideId = bundle.getString("rideId")
            } else {
                __rideId = null
            }
            return FaqQuestionScreenArgs(__question, __rideId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                FaqQuestionScreenArgs {
            val __question : FaqQuestionScreenData?
            if (savedStateHandle.contains("question")) {
                if (Parcelable::class.java.isAssignableFrom(FaqQuestionScreenData::class.java) ||
                        Serializable::class.java.isAssignableFrom(FaqQuestionScreenData::class.java)) {
                    // The read value takes its type from the declared FaqQuestionScreenData?
                    // variable, and the null check below lets it be smart-cast for the
                    // constructor.
                    __question = savedStateHandle["question"]
                } else {
                    throw UnsupportedOperationException(FaqQuestionScreenData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__question == null) {
                    throw IllegalArgumentException("Argument \"question\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"question\" is missing and does not have an android:defaultValue")
            }
            val __rideId : String?
            if (savedStateHandle.contains("rideId")) {
                __rideId = savedStateHandle["rideId"]
            } else {
                __rideId = null
            }
            return FaqQuestionScreenArgs(__question, __rideId)
        }
    }
}
