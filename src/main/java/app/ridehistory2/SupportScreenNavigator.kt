/*
 * Provides the navigation actions for the support screens: FAQ, tickets, ride history and prebook
 * cancelling. Every function in the companion object passes its arguments unchanged to the
 * SupportNavDirections factory of the same name and returns the resulting NavDirections. The class
 * holds no state, so calls need no particular order. Defaults of null or false are applied here,
 * so callers may leave those arguments out.
 */
package app.ridehistory2

import app.ride.navigation.SupportNavDirections
import taxi.tap30.passenger.feature.ride.tip.FaqQuestionScreenData
import taxi.tap30.passenger.feature.ride.tip.FaqSubCategoryNto
import androidx.navigation.NavDirections

class SupportScreenNavigator {
    companion object {

        /**
         * Only questionId and title are required; subName and categoryId stay null unless given.
         */
        fun openSendTicketScreen(
            questionId:String,
            title:String,
            subName: String? = null,
            categoryId : String? = null
        ) : NavDirections{

                return SupportNavDirections.openSendTicketScreen(questionId,title,subName,categoryId)
        }

        fun openFaqQuestionScreen(question : FaqQuestionScreenData, questionId: String? = null): NavDirections {
            return SupportNavDirections.openFaqQuestionScreen(question,questionId)
        }


        fun openFaqSubcategoryScreen(subcategory: FaqSubCategoryNto,parentCategoryTitle: String? = null): NavDirections {
            return SupportNavDirections.openFaqSubcategoryScreen(subcategory,parentCategoryTitle)
        }

        /**
         * With no arguments this passes null, null and false.
         */
        fun openRideHistoryScreen(categoryId: String? = null,rideId: String? = null,openHistoryOnLoad : Boolean = false ): NavDirections {
            return SupportNavDirections.openRideHistoryScreen(categoryId,rideId,openHistoryOnLoad)
        }

        fun openCancelPrebookScreen(id: String): NavDirections {
            return SupportNavDirections.openCancelPrebookScreen(id)
        }

        fun openTicketMessageListDetails(ticketId : String) : NavDirections{
            return SupportNavDirections.openTicketMessageListDetails(ticketId)
        }

        fun openTicketMessagesScreen() : NavDirections{
            return SupportNavDirections.openTicketMessagesScreen()
        }

        /**
         * No arguments are passed; it differs from openTicketMessagesScreen only in which factory
         * it calls.
         */
        fun openTicketMessagesScreenPopAll() : NavDirections{
            return SupportNavDirections.openTicketMessagesScreenPopAll()
        }

        /**
         * Both flags are required here, unlike openRideHistoryScreen, where openHistoryOnLoad
         * defaults to false.
         */
        fun openTicketMainScreen(openHistoryOnLoad : Boolean , openSentTicketOnLoad : Boolean) : NavDirections{
            return SupportNavDirections.openTicketMainScreen(openHistoryOnLoad,openSentTicketOnLoad)
        }

        /**
         * The parameter name matches the "rideHistoryId" key read by RideHistoryDetailsScreenArgs.
         */
        fun openRideHistoryDetailsAction(rideHistoryId : String) : NavDirections{
            return SupportNavDirections.openRideHistoryDetailsAction(rideHistoryId)
        }
    }
}
