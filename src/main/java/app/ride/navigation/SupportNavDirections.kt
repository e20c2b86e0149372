/*
 * Builds navigation requests for the support, ticketing, FAQ and ride-history screens, each
 * pairing an action id from R.id with a Bundle of arguments. Callers use the companion factory
 * functions, which return NavDirections. Most of them wrap their parameters in a data class whose
 * arguments getter builds the Bundle on demand. The two message-screen functions carry no
 * arguments and return ActionOnlyNavDirections instead. The Bundle keys are plain strings that the
 * destination must read back under the same names and types.
 */
package app.ride.navigation

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import taxi.tap30.passenger.feature.ride.tip.FaqQuestionScreenData
import taxi.tap30.passenger.feature.ride.tip.FaqSubCategoryNto
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Has no fields of its own and serves only as a namespace for the factories and direction classes
 * below.
 */
class SupportNavDirections {

    companion object {

        /**
         * With every default taken, the Bundle still holds all three keys: title and questionId
         * map to null, and fromTicketing maps to false.
         */
        fun openRideHistoryScreen(
            title: String? = null,
            questionId: String? = null,
            fromTicketing: Boolean = false,
        ): NavDirections {
            return OpenRideHistoryScreen(
                title, questionId, fromTicketing
            )
        }

        /**
         * questionId and title are required. Omitting rideId or date still writes those keys, with
         * null values.
         */
        fun openSendTicketScreen(
            questionId: String,
            title: String,
            rideId: String? = null,
            date: String? = null,
        ): NavDirections {
            return OpenSendTicketScreen(
                questionId, title, rideId, date
            )
        }

        /**
         * Both flags are required and are passed through unchanged under the keys showMessages and
         * showBNPLFAQ.
         */
        fun openTicketMainScreen(showMessages: Boolean, showBNPLFAQ: Boolean): NavDirections {
            return OpenTicketMainScreen(showMessages, showBNPLFAQ)
        }

        fun openTicketMessagesScreen(): NavDirections {
            return ActionOnlyNavDirections(R.id.openTicketMessagesScreen)
        }

        /**
         * Has the same no-argument form as openTicketMessagesScreen but a separate action id, so
         * any difference in behaviour comes from how that action is set up, not from this code.
         */
        fun openTicketMessagesScreenPopAll(): NavDirections {
            return ActionOnlyNavDirections(R.id.openTicketMessagesScreenPopAll)
        }

        /**
         * rideId defaults to null. The question object is only checked for Parcelable or
         * Serializable support when arguments is read, not here.
         */
        fun openFaqQuestionScreen(
            question: FaqQuestionScreenData,
            rideId: String? = null,
        ): NavDirections {
            return OpenFaqQuestionScreen(
                question, rideId
            )
        }

        fun openFaqSubcategoryScreen(
            subcategory: FaqSubCategoryNto,
            rideId: String? = null,
        ): NavDirections {
            return OpenFaqSubcategoryScreen(
                subcategory, rideId
            )
        }

        fun openTicketMessageListDetails(
            ticketId: String,
        ): NavDirections {
            return OpenTicketMessageListDetails(
                ticketId
            )
        }

        fun openRideHistoryDetailsAction(
            rideHistoryId: String,
        ): NavDirections {
            return OpenRideHistoryDetailsAction(
                rideHistoryId
            )
        }

        fun openCancelPrebookScreen(
            id: String,
        ): NavDirections {
            return OpenCancelPrebookScreen(
                id
            )
        }
    }

    /**
     * Because this is a data class, two instances with equal fields are equal even though each
     * reading of arguments yields a separate Bundle.
     */
    data class OpenRideHistoryScreen(
        val title: String? = null,
        val questionId: String? = null,
        val fromTicketing: Boolean = false,
    ) : NavDirections {

        override val actionId: Int get() = R.id.openRideHistoryScreen

        /**
         * Builds a new Bundle on every access, so changing the returned Bundle does not affect
         * later reads.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("title", this.title)
            result.putString("questionId", this.questionId)
            result.putBoolean("fromTicketing", this.fromTicketing)
            return result
        }
    }

    data class OpenTicketMainScreen(
        val showMessages: Boolean,
        val showBNPLFAQ: Boolean,
    ) : NavDirections {

        override val actionId: Int get() = R.id.openTicketMainScreen

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("showMessages", this.showMessages)
            result.putBoolean("showBNPLFAQ", this.showBNPLFAQ)
            return result
        }
    }

    data class OpenSendTicketScreen(
        val questionId: String,
        val title: String,
        val rideId: String? = null,
        val date: String? = null,
    ) : NavDirections {

        override val actionId: Int get() = R.id.openSendTicketScreen

        /**
         * The order of the put calls has no effect, because entries in a Bundle are looked up by
         * key.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("rideId", this.rideId)
            result.putString("questionId", this.questionId)
            result.putString("title", this.title)
            result.putString("date", this.date)
            return result
        }
    }

    data class OpenFaqQuestionScreen(
        val question: FaqQuestionScreenData,
        val rideId: String? = null,
    ) : NavDirections {

        override val actionId: Int get() = R.id.openFaqQuestionScreen

        override val arguments: Bundle get() {
            val result = Bundle()
            // The check uses the declared class FaqQuestionScreenData, not the runtime type of
            // question, and prefers Parcelable when both interfaces apply. If neither applies,
            // reading arguments throws, which happens when navigation takes place rather than when
            // the object is built.
            if (Parcelable::class.java.isAssignableFrom(FaqQuestionScreenData::class.java)) {
                result.putParcelable("question", this.question as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FaqQuestionScreenData::class.java)) {
                result.putSerializable("question", this.question as Serializable)
            } else {
                throw UnsupportedOperationException(FaqQuestionScreenData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("rideId", this.rideId)
            return result
        }
    }

    data class OpenFaqSubcategoryScreen(
        val subcategory: FaqSubCategoryNto,
        val rideId: String? = null,
    ) : NavDirections {

        override val actionId: Int get() = R.id.openFaqSubcategoryScreen

        override val arguments: Bundle get() {
            val result = Bundle()
            // Applies the same Parcelable-then-Serializable choice to FaqSubCategoryNto under the
            // key subcategory. The unsupported case again throws only when arguments is read.
            if (Parcelable::class.java.isAssignableFrom(FaqSubCategoryNto::class.java)) {
                result.putParcelable("subcategory", this.subcategory as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FaqSubCategoryNto::class.java)) {
                result.putSerializable("subcategory", this.subcategory as Serializable)
            } else {
                throw UnsupportedOperationException(FaqSubCategoryNto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("rideId", this.rideId)
            return result
        }
    }

    /**
     * ticketId is non-null, so the ticketId key always holds a string.
     */
    data class OpenTicketMessageListDetails(
        val ticketId: String,
    ) : NavDirections {

        override val actionId: Int get() = R.id.openTicketMessageListDetails

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("ticketId", this.ticketId)
            return result
        }
    }

    /**
     * rideHistoryId is written under a key with the same name as the property.
     */
    data class OpenRideHistoryDetailsAction(
        val rideHistoryId: String,
    ) : NavDirections {

        override val actionId: Int get() = R.id.openRideHistoryDetailsAction

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("rideHistoryId", this.rideHistoryId)
            return result
        }
    }

    data class OpenCancelPrebookScreen(
        val id: String,
    ) : NavDirections {

        override val actionId: Int get() = R.id.openCancelPrebookScreen

        override val arguments: Bundle get() {
            val result = Bundle()
            // The destination reads this value under the bare key id, not under a longer or more
            // specific name.
            result.putString("id", this.id)
            return result
        }
    }
}
