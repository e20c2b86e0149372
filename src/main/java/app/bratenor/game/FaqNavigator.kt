/*
 * Builds the NavDirections for the support and FAQ destinations. Each function passes its
 * arguments unchanged to the SupportNavDirections function of the same name and returns the
 * result. The class holds no state, and every function is on the companion object, so callers use
 * FaqNavigator.openX(...) without an instance.
 */
package app.bratenor.game

import app.ride.navigation.SupportNavDirections
import taxi.tap30.passenger.feature.ride.tip.FaqQuestionScreenData
import taxi.tap30.passenger.feature.ride.tip.FaqSubCategoryNto
import androidx.navigation.NavDirections

/**
 * A container for the possible [NavDirections] the graph can navigate to.
 */
class FaqNavigator {
    companion object {
        fun openCancelPrebookScreen(id: String): NavDirections {
            return SupportNavDirections.openCancelPrebookScreen(id)
        }

        /**
         * rideId is optional and stays null when the question is opened without a ride.
         */
        fun openFaqQuestionScreen(
            question: FaqQuestionScreenData,
            rideId: String? = null,
        ): NavDirections {
            return SupportNavDirections.openFaqQuestionScreen(question, rideId)
        }

        /**
         * As with openFaqQuestionScreen, the subcategory is required and rideId defaults to null.
         */
        fun openFaqSubcategoryScreen(
            subcategory: FaqSubCategoryNto,
            rideId: String? = null,
        ): NavDirections {
            return SupportNavDirections.openFaqSubcategoryScreen(subcategory, rideId)
        }

        fun openRideHistoryDetailsAction(rideHistoryId: String): NavDirections {
            return SupportNavDirections.openRideHistoryDetailsAction(rideHistoryId)
        }

        /**
         * All three arguments have defaults, so openRideHistoryScreen() with no arguments yields
         * directions with null ids and hideRecoverLostItem false.
         */
        fun openRideHistoryScreen(
            rideId: String? = null,
            openDetailsId: String? = null,
            hideRecoverLostItem: Boolean = false,
        ): NavDirections {
            return SupportNavDirections.openRideHistoryScreen(rideId, openDetailsId, hideRecoverLostItem)
        }

        /**
         * questionId and title are required; rideHistoryId and rideInfo default to null and are
         * passed through in this order.
         */
        fun openSendTicketScreen(
            questionId: String,
            title: String,
            rideHistoryId: String? = null,
            rideInfo: String? = null,
        ): NavDirections {
            return SupportNavDirections.openSendTicketScreen(questionId, title, rideHistoryId, rideInfo)
        }

        /**
         * Unlike the other functions, both flags must be given explicitly because neither has a
         * default.
         */
        fun openTicketMainScreen(
            shouldPopBackStack: Boolean,
            isFromFeedback: Boolean,
        ): NavDirections {
            return SupportNavDirections.openTicketMainScreen(shouldPopBackStack, isFromFeedback)
        }

        fun openTicketMessageListDetails(ticketId: String): NavDirections {
            return SupportNavDirections.openTicketMessageListDetails(ticketId)
        }

        fun openTicketMessagesScreen(): NavDirections {
            return SupportNavDirections.openTicketMessagesScreen()
        }

        /**
         * This function and openTicketMessagesScreen take no arguments and differ only in which
         * SupportNavDirections function they call.
         */
        fun openTicketMessagesScreenPopAll(): NavDirections {
            return SupportNavDirections.openTicketMessagesScreenPopAll()
        }
    }
}
