/*
 * Holds one integer state value as an immutable event object.
 */
package taxi.tap30.passenger.domain.entity

/**
 * Data class equality compares only state, so equal states give equal events.
 */
data class BottomSheetStateEvent(
    val state: Int
)
