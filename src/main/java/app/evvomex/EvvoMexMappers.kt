package app.evvomex

import app.smartlocation.DalraToResponseDto as DalraToResponse
import app.smartlocation.AggregatedEvvoMexResponseDTO as SmartLocationResponse

/**
 * A missing suggested ride becomes a null preview while recent destinations keep their order.
 */
internal fun SmartLocationResponse.toAggregatedEvvoMex(): AggregatedEvvoMex {
    return AggregatedEvvoMex(
        this.suggestedRide?.toAggregatedEvvoMexEvvoMex(),
        this.recentDestinations.map { it.toAggregatedEvvoMexSmartLocation() }
    )
}

internal fun SmartLocationResponse.SmartLocation.toAggregatedEvvoMexSmartLocation(): AggregatedEvvoMex.SmartLocation {
    return AggregatedEvvoMex.SmartLocation(this.location, this.title, this.iconURL)
}

internal fun SmartLocationResponse.EvvoMex.toAggregatedEvvoMexEvvoMex(): AggregatedEvvoMex.EvvoMex {
    return AggregatedEvvoMex.EvvoMex(
        origin.toAggregatedEvvoMexSmartLocation(),
        destination.toAggregatedEvvoMexSmartLocation()
    )
}

/**
 * Origin and destination are both mapped to DalraToOrigin, so the destination reuses the
 * origin type.
 */
internal fun DalraToResponse.toDalraToInfo(): DalraToInfo {
    return DalraToInfo(
        this.origin.toDalraToPlaceInfo(),
        this.destination.toDalraToPlaceInfo()
    )
}

/**
 * Argument order is title then location, the reverse of the response's fields.
 */
internal fun DalraToResponse.DalraToPlaceDto.toDalraToPlaceInfo(): DalraToInfo.DalraToOrigin {
    return DalraToInfo.DalraToOrigin(
        this.title,
        this.location
    )
}
