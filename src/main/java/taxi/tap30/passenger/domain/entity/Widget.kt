/*
 * Links a numeric widget id to a SmartLocation value.
 */
package taxi.tap30.passenger.domain.entity

import taxi.tap30.SmartLocation

data class Widget(
        val widgetId: Int,
        val smartLocation: SmartLocation
)
