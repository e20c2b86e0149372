package locations

/**
 * The origin and destinations of a ride preview. Each comes as its marker label and, when the
 * place has a known address, a second label for that address, which the map shows instead.
 */
data class LocationPair(
    val originPair: Pair<LocationLabel, LocationLabel?>,
    val destinationPairs: List<Pair<LocationLabel, LocationLabel?>>,
    val hasReturn: Boolean
) {
    /** The labels the map shows: origin first, then each destination, by address where known. */
    fun originAndDestinations(): List<LocationLabel> =
        listOf(originPair.second ?: originPair.first) + destinationPairs.map { it.second ?: it.first }
}
