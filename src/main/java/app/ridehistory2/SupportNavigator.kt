/*
 * Gives the support feature one static entry point for building navigation actions. Every function
 * forwards its arguments unchanged to the matching SupportNavDirections factory and returns the
 * resulting NavDirections, which callers hand to a NavController. None of the functions holds
 * state, so the call order does not matter.
 */
package app.ridehistory2

import taxi.tap30.passenger.feature.ride.tip.FaqQuestionScreenData
import taxi.tap30.passenger.feature.ride.tip.FaqSubCategoryNto

import app.ride.navigation.SupportNavDirections

import androidx.navigation.NavDirections

class SupportNavigator {
    companion object {
        fun openRideHistoryDetailsAction(rideHistoryId: String): NavDirections = SupportNavDirections.Companion.openRideHistoryDetailsAction(rideHistoryId)

        /**
         * The source defaults to null, so callers may omit it.
         */
        fun openFaqSubcategoryScreen(subcategory: FaqSubCategoryNto, source: String? = null): NavDirections = SupportNavDirections.Companion.openFaqSubcategoryScreen(subcategory, source)

        fun openCancelPrebookScreen(id: String): NavDirections = SupportNavDirections.Companion.openCancelPrebookScreen(id)

        fun openFaqQuestionScreen(question: FaqQuestionScreenData, source: String? = null): NavDirections = SupportNavDirections.Companion.openFaqQuestionScreen(question, source)

        /**
         * These defaults match the RideHistoryScreenArgs defaults, so calling this with no
         * arguments is the same as the screen reading an empty Bundle.
         */
        fun openRideHistoryScreen(
            title: String? = null,
            questionId: String? = null,
            fromTicketing: Boolean = false,
        ): NavDirections = SupportNavDirections.Companion.openRideHistoryScreen(title, questionId, fromTicketing)

        /**
         * The questionId and title are required, while the description and attachmentUrl may be
         * left null.
         */
        fun openSendTicketScreen(
            questionId: String,
            title: String,
            description: String? = null,
            attachmentUrl: String? = null,
        ): NavDirections = SupportNavDirections.Companion.openSendTicketScreen(questionId, title, description, attachmentUrl)

        /**
         * Both flags are required and have no defaults, so every caller must choose them
         * explicitly.
         */
        fun openTicketMainScreen(showNewTicket: Boolean, showHistory: Boolean): NavDirections = SupportNavDirections.Companion.openTicketMainScreen(showNewTicket, showHistory)

        fun openTicketMessageListDetails(ticketId: String): NavDirections = SupportNavDirections.Companion.openTicketMessageListDetails(ticketId)

        fun openTicketMessagesScreen(): NavDirections = SupportNavDirections.Companion.openTicketMessagesScreen()
        /**
         * Like openTicketMessagesScreen, this takes no arguments; the two differ only in which
         * SupportNavDirections factory they call.
         */
        fun openTicketMessagesScreenPopAll(): NavDirections = SupportNavDirections.Companion.openTicketMessagesScreenPopAll()
    }
}
