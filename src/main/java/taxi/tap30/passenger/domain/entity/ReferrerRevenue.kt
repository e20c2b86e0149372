/*
 * Holds the title and description strings of a referrer's revenue.
 */
package taxi.tap30.passenger.domain.entity

data class ReferrerRevenue(
    val description: String,
    val title: String
)
