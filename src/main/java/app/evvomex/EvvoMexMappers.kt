/*
 * Converts response DTOs into domain models. The aggregated response becomes AggregatedEvvoMex,
 * with its optional suggested ride and each recent destination sent through the SmartLocation
 * converter. The DalraTo response becomes DalraToInfo by converting its origin and destination
 * place DTOs.
 */
package app.evvomex

import app.smartlocation.DalraToResponseDto
import app.smartlocation.AggregatedEvvoMexResponseDTO

internal fun AggregatedEvvoMexResponseDTO.toAggregatedEvvoMex(): AggregatedEvvoMex {
    // A null suggestedRide gives a null evvoMex, and an empty recentDestinations list gives an
    // empty list.
    return AggregatedEvvoMex(
        this.suggestedRide?.toAggregatedEvvoMexEvvoMex(),
        this.recentDestinations.map { it.toAggregatedEvvoMexSmartLocation() }
    )
}

internal fun AggregatedEvvoMexResponseDTO.SmartLocation.toAggregatedEvvoMexSmartLocation(): AggregatedEvvoMex.SmartLocation {
    // Arguments are positional, so their order must follow the constructor. The DTO's iconURL goes
    // to iconUrl.
    return AggregatedEvvoMex.SmartLocation(this.location, this.title, this.iconURL)
}

internal fun AggregatedEvvoMexResponseDTO.EvvoMex.toAggregatedEvvoMexEvvoMex(): AggregatedEvvoMex.EvvoMex {
    return AggregatedEvvoMex.EvvoMex(
        origin.toAggregatedEvvoMexSmartLocation(),
        destination.toAggregatedEvvoMexSmartLocation()
    )
}

/**
 * Origin and destination are both mapped to DalraToOrigin, so the destination reuses the
 * origin type.
 */
internal fun DalraToResponseDto.toDalraToInfo(): DalraToInfo {
    return DalraToInfo(
        this.origin.toDalraToPlaceInfo(),
        this.destination.toDalraToPlaceInfo()
    )
}

internal fun DalraToResponseDto.DalraToPlaceDto.toDalraToPlaceInfo(): DalraToInfo.DalraToOrigin {
    return DalraToInfo.DalraToOrigin(
        this.title,
        this.location
    )
}
