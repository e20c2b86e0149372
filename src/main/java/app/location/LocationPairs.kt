/*
 * Holds an origin and its destinations, each paired with an optional second location, and flattens
 * them into lists for callers.
 */
package app.location

data class LocationPairs(
  val originPair: Pair<LocationWithTitle, LocationWithTitle?>,
  val destinationPairs: List<Pair<LocationWithTitle, LocationWithTitle?>>,
  val isTorvaVexAvailable: Boolean,
) {

  /**
   * The order is the origin, then its partner if present, then every destination's first item,
   * then the non-null destination seconds.
   */
  fun all(): List<LocationWithTitle> = mutableListOf<LocationWithTitle>().apply {
    add(originPair.first)

    originPair.second?.let { add(it) }

    addAll(destinationPairs.map { it.first })

    addAll(destinationPairs.mapNotNull { it.second })
  }

  /**
   * Leaves out all second items of the pairs.
   */
  fun originAndDestinations(): List<LocationWithTitle> =
    listOf(originPair.first) + destinationPairs.map { it.first }
}
