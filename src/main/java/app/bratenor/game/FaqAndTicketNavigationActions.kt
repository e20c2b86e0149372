/*
 * Builds NavDirections for the FAQ, ticket, ride-history and prebook-cancel screens by passing
 * each call's arguments, in the same order, to SupportNavDirections and returning its result
 * unchanged. All members sit in the companion object, so callers use them as static factories
 * without an instance, and nothing is kept between calls.
 */
package app.bratenor.game

import androidx.navigation.NavDirections
import app.ride.navigation.SupportNavDirections
import taxi.tap30.passenger.feature.ride.tip.FaqQuestionScreenData
import taxi.tap30.passenger.feature.ride.tip.FaqSubCategoryNto

class FaqAndTicketNavigationActions {

    companion object {
        fun openCancelPrebookScreen(id: String): NavDirections {
            return SupportNavDirections.openCancelPrebookScreen(id)
        }

        /**
         * rideId defaults to null, so callers outside a ride can leave it out; the null is passed
         * on as is.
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
         * Every parameter is optional: a call with no arguments forwards null, null and false.
         */
        fun openRideHistoryScreen(
            onBackScreen: String? = null,
            rideId: String? = null,
            isHomeScreen: Boolean = false
        ): NavDirections {
            return SupportNavDirections.openRideHistoryScreen(onBackScreen, rideId, isHomeScreen)
        }

        /**
         * Only questionId and title are required; parentId and ticketId default to null and keep
         * their positions in the forwarded call.
         */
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

        fun openTicketMainScreen(canTicketBeDone: Boolean, navResult: Boolean): NavDirections {
            return SupportNavDirections.openTicketMainScreen(canTicketBeDone, navResult)
        }

        /**
         * The argument is passed by name, so it stays bound to ticketId whatever order the callee
         * declares.
         */
        fun openTicketMessageListDetails( ticketId:String):NavDirections{
            return SupportNavDirections.openTicketMessageListDetails(ticketId = ticketId)
        }

        fun openTicketMessagesScreen(): NavDirections {
            return SupportNavDirections.openTicketMessagesScreen()
        }

        fun openTicketMessagesScreenPopAll(): NavDirections {
            return SupportNavDirections.openTicketMessagesScreenPopAll()
        }
    }
}
