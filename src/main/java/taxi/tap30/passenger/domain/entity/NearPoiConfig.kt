/*
 * Pairs a title with two icon URLs, one for the active state and one default.
 */
package taxi.tap30.passenger.domain.entity

data class NearPoiConfig(
    val title: String,
    val activeIconUrl: String,
    val defaultIconUrl: String
)
