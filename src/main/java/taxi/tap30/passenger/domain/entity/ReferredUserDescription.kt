/*
 * A title and text pair used as a referred user's description.
 */
package taxi.tap30.passenger.domain.entity

data class ReferredUserDescription(
    val title: String,
    val text: String
)
