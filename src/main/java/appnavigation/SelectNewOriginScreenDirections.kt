package appnavigation

import androidx.navigation.NavDirections
import taxi.tap30.passenger.OriginScreenParams

/** Directions from the new destination screen back to the new origin screen. */
class SelectNewOriginScreenDirections private constructor() {
    companion object {
        fun actionOriginSelectionView(isEnabled: Boolean, isAlternate: Boolean, params: OriginScreenParams?): NavDirections =
            app.ride.navigation.RideNavGraphDirections.actionGlobalNewOriginSelectionView(isEnabled, isAlternate, params)
    }
}
