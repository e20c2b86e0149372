/*
 * Gives support and FAQ screens a set of NavDirections factories: each companion function takes
 * the target screen's arguments, fills in defaults for the optional ones, and returns whatever
 * SupportNavDirections builds from them. No instance or shared state is involved, so calls are
 * independent of each other.
 */
package app.bratenor.game

import androidx.navigation.NavDirections
import app.ride.navigation.SupportNavDirections
import taxi.tap30.passenger.feature.ride.tip.FaqQuestionScreenData
import taxi.tap30.passenger.feature.ride.tip.FaqSubCategoryNto

class SupportNavigationActions {

    companion object {
        fun openCancelPrebookScreen(id: String): NavDirections {
            return SupportNavDirections.openCancelPrebookScreen(id)
        }

        /**
         * Leaving out rideId sends null to the question screen.
         */
        fun openFaqQuestionScreen(
            question: FaqQuestionScreenData,

            rideId: String? = null
        ): NavDirections {
            return SupportNavDirections.openFaqQuestionScreen(question, rideId)
        }

        fun openFaqSubcategoryScreen( subcategory: FaqSubCategoryNto,rideId:String? = null): NavDirections {
            return SupportNavDirections.openFaqSubcategoryScreen(subcategory,rideId)
        }

        fun openRideHistoryDetailsAction(rideHistoryId: String):NavDirections{
            return SupportNavDirections.openRideHistoryDetailsAction(rideHistoryId)
        }

        /**
         * Defaults are null, null and false; pass isHomeScreen = true by name to set only the
         * flag.
         */
        fun openRideHistoryScreen(
            onBackScreen: String? = null,
            rideId: String? = null,
            isHomeScreen: Boolean = false
        ): NavDirections {
            return SupportNavDirections.openRideHistoryScreen(onBackScreen, rideId, isHomeScreen)
        }

        fun openSendTicketScreen(
            questionId: String,
            title: String,
            parentId: String? = null,
            ticketId: String? = null
        ): NavDirections {
            return SupportNavDirections.openSendTicketScreen(
                questionId,
                title,
                parentId,
                ticketId
            )
        }

        /**
         * Both flags are required, have no defaults and share a type, so positional callers must
         * keep canTicketBeDone first.
         */
        fun openTicketMainScreen(canTicketBeDone: Boolean, navResult: Boolean): NavDirections {
            return SupportNavDirections.openTicketMainScreen(canTicketBeDone, navResult)
        }

        fun openTicketMessageListDetails( ticketId:String):NavDirections{
            return SupportNavDirections.openTicketMessageListDetails(ticketId = ticketId)
        }

        fun openTicketMessagesScreen(): NavDirections {
            return SupportNavDirections.openTicketMessagesScreen()
        }

        /**
         * Takes no arguments; how its result differs from openTicketMessagesScreen is decided by
         * SupportNavDirections.
         */
        fun openTicketMessagesScreenPopAll(): NavDirections {
            return SupportNavDirections.openTicketMessagesScreenPopAll()
        }
    }
}
