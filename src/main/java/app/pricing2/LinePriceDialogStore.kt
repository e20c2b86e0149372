package app.pricing2

import taxi.tap30.passenger.domain.entity.RideId

/**
 * Which line ride had its price still uncertain, and whether the dialog that announces the final
 * price has been shown for it.
 */
interface LinePriceDialogStore {
    fun canShowLinePriceFinalizationDialog(rideId: RideId): Boolean

    fun linePriceFinalizationDialogIsShown(rideId: RideId)

    fun setUncertainPriceLine(rideId: RideId)
}
