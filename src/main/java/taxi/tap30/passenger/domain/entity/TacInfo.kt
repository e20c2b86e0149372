/*
 * Bundles a version number with a text and a URL string, and validates neither.
 */
package taxi.tap30.passenger.domain.entity

data class TacInfo(
    val version: Int,
    val text: String,
    val url: String
)
