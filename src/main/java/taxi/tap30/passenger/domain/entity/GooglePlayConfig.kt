/*
 * Single enabled flag, with value equality coming from the data class.
 */
package taxi.tap30.passenger.domain.entity

data class GooglePlayConfig(
        val enabled: Boolean,
)
