/*
 * Gathers the ticketing and support navigation directions in one place. Each companion function
 * passes its arguments unchanged to the matching SupportNavDirections function and returns the
 * NavDirections it builds. The defaults declared here decide what a caller may leave out. The
 * class keeps no state, and the functions need no particular call order.
 */
package app.ticketing

import app.ride.navigation.SupportNavDirections
import taxi.tap30.passenger.feature.ride.tip.FaqQuestionScreenData
import taxi.tap30.passenger.feature.ride.tip.FaqSubCategoryNto
import androidx.navigation.NavDirections

/**
 * Only the companion holds members, so callers use the functions on the class itself and never
 * need an instance.
 */
class TicketNavigation {
    companion object {
        fun openCancelPrebookScreen(id: String): NavDirections {
            return SupportNavDirections.openCancelPrebookScreen(id)
        }

        fun openFaqQuestionScreen(question: FaqQuestionScreenData, rideId: String? = null): NavDirections {
            return SupportNavDirections.openFaqQuestionScreen(question, rideId)
        }

        fun openFaqSubcategoryScreen(subcategory: FaqSubCategoryNto, rideId: String? = null): NavDirections {
            return SupportNavDirections.openFaqSubcategoryScreen(subcategory, rideId)
        }

        fun openRideHistoryDetailsAction(rideHistoryId: String): NavDirections {
            return SupportNavDirections.openRideHistoryDetailsAction(rideHistoryId)
        }

        /**
         * With no arguments, this gives directions with a null rideId, a null title and
         * fromNotification set to false.
         */
        fun openRideHistoryScreen(rideId: String? = null, title: String? = null, fromNotification: Boolean = false): NavDirections {
            return SupportNavDirections.openRideHistoryScreen(rideId, title, fromNotification)
        }

        /**
         * questionId and title are required here, while rideId and date default to null. These are
         * the same rules SendTicketScreenArgs enforces when reading.
         */
        fun openSendTicketScreen(questionId: String, title: String, rideId: String? = null, date: String? = null): NavDirections {
            return SupportNavDirections.openSendTicketScreen(questionId, title, rideId, date)
        }

        fun openTicketMainScreen(fromHome: Boolean, fromNotification: Boolean): NavDirections {
            return SupportNavDirections.openTicketMainScreen(fromHome, fromNotification)
        }

        fun openTicketMessageListDetails(ticketId: String): NavDirections {
            return SupportNavDirections.openTicketMessageListDetails(ticketId)
        }

        fun openTicketMessagesScreen(): NavDirections {
            return SupportNavDirections.openTicketMessagesScreen()
        }

        fun openTicketMessagesScreenPopAll(): NavDirections {
            return SupportNavDirections.openTicketMessagesScreenPopAll()
        }
    }
}
