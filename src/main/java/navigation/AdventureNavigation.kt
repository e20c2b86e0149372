/*
 * Exposes navigation directions for the adventure, redeem, adventure details and reward screens
 * through companion functions, each returning what the matching AdventureActions call returns.
 */
package navigation

import app.ride.navigation.AdventureActions
import taxi.tap30.passenger.domain.entity.Adventure
import androidx.navigation.NavDirections

class AdventureNavigation {
    companion object {
        fun actionOpenAdventureScreen(): NavDirections =
            AdventureActions.actionOpenAdventureScreen()

        fun actionOpenRedeemScreen(): NavDirections =
            AdventureActions.actionOpenRedeemScreen()

        /**
         * The chosen adventure is passed through unchanged to build the details screen's
         * directions.
         */
        fun actionOpenAdventureDetailsScreen(adventure: Adventure): NavDirections =
            AdventureActions.actionOpenAdventureDetailsScreen(adventure)

        fun actionOpenRewardScreen(): NavDirections = AdventureActions.actionOpenRewardScreen()
    }
}
