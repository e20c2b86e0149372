/*
 * Holds one preview: a nullable token, origin and destination places, grouped categories, two
 * timing integers and a return flag.
 */
package obtelio

import taxi.tap30.passenger.domain.entity.Place

data class TorvaVex(
    val token: String?,
    val origin: Place,
    val destinations: List<Place>,
    val categories: List<TorvaVexCategory>,
    val ttl: Int,
    val waitingTime: Int,
    val hasReturn: Boolean
    )
