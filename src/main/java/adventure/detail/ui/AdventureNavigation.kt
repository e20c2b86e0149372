/*
 * Gives adventure screens one place to reach navigation actions. Each function forwards straight
 * to the matching AdventureActions call, and only the details action takes the chosen Adventure.
 */
package adventure.detail.ui

import app.ride.navigation.AdventureActions
import taxi.tap30.passenger.domain.entity.Adventure

class AdventureNavigation {
    companion object {
        fun actionOpenAdventureScreen() = AdventureActions.actionOpenAdventureScreen()
        fun actionOpenRewardScreen() = AdventureActions.actionOpenRewardScreen()
        fun actionOpenRedeemScreen() = AdventureActions.actionOpenRedeemScreen()
        fun actionOpenAdventureDetailsScreen(adventure: Adventure) =
            AdventureActions.actionOpenAdventureDetailsScreen(adventure)
    }
}
