/*
 * Builds navigation targets for the support and ticket screens, each helper returning a
 * NavDirections from SupportNavDirections. Callers get the directions value and hand it to their
 * own navigation controller; nothing here navigates or keeps state. The companion object lets the
 * helpers be called without an instance, and the defaulted parameters let callers leave out
 * optional ride, delivery and source values.
 */
package ticket.messages

import app.ride.navigation.SupportNavDirections
import taxi.tap30.passenger.feature.ride.tip.FaqQuestionScreenData
import taxi.tap30.passenger.feature.ride.tip.FaqSubCategoryNto
import androidx.navigation.NavDirections

class SupportNavigator {
    /**
     * Every helper passes its arguments through to SupportNavDirections unchanged, in the same
     * order, so the parameter order here must stay in step with the matching SupportNavDirections
     * function.
     */
    companion object {

        fun openCancelPrebookScreen(
            id: String
        ): NavDirections = SupportNavDirections.openCancelPrebookScreen(id)

        fun openFaqQuestionScreen(
            question: FaqQuestionScreenData,
            source: String? = null
        ): NavDirections = SupportNavDirections.openFaqQuestionScreen(question, source)

        fun openFaqSubcategoryScreen(
            subcategory: FaqSubCategoryNto,
            source: String? = null
        ): NavDirections = SupportNavDirections.openFaqSubcategoryScreen(subcategory, source)

        fun openRideHistoryDetailsAction(
            rideHistoryId: String
        ): NavDirections = SupportNavDirections.openRideHistoryDetailsAction(rideHistoryId)

        /**
         * With no arguments this passes a null ride id, a null source and false for arriving
         * immediately.
         */
        fun openRideHistoryScreen(
            rideId: String? = null,
            source: String? = null,
            isArrivingImmediately: Boolean = false
        ): NavDirections =
            SupportNavDirections.openRideHistoryScreen(rideId, source, isArrivingImmediately)

        /**
         * The question id and title are required, while the ride and delivery ids default to null
         * so a ticket can be opened without either.
         */
        fun openSendTicketScreen(
            questionId: String,
            title: String,
            rideId: String? = null,
            deliveryId: String? = null
        ): NavDirections = SupportNavDirections.openSendTicketScreen(
            questionId,
            title,
            rideId,
            deliveryId
        )

        /**
         * Both flags are required with no default, so each caller chooses whether the ticket main
         * screen is reached from a ride and whether the stack is cleared.
         */
        fun openTicketMainScreen(
            fromRide: Boolean,
            clearStack: Boolean
        ): NavDirections = SupportNavDirections.openTicketMainScreen(fromRide, clearStack)

        fun openTicketMessageListDetails(
            ticketId: String
        ): NavDirections = SupportNavDirections.openTicketMessageListDetails(ticketId)

        fun openTicketMessagesScreen(): NavDirections =
            SupportNavDirections.openTicketMessagesScreen()

        /**
         * This is a separate direction from openTicketMessagesScreen and takes no arguments.
         */
        fun openTicketMessagesScreenPopAll(): NavDirections =
            SupportNavDirections.openTicketMessagesScreenPopAll()
    }
}
