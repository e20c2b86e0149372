/*
 * Event that carries a single boolean state for a bottom sheet state change.
 */
package taxi.tap30.passenger.domain.entity

data class BottomSheetStateChangeEvent(
    val state: Boolean
)
