/*
 * Maps network DTOs to domain objects; toSmartLocation uses toPlace and toType to convert its
 * nested place and type.
 */
package taxi.tap30.api

import app.datamodel.DirectDebitConfig
import taxi.tap30.SmartLocation
import taxi.tap30.SmartLocationType
import taxi.tap30.passenger.domain.entity.Place

/**
 * Returns null when the receiver is null or enable is exactly false; any other value builds a
 * config and renames durations, maxDailyTransactionCounts and autoCharge.
 */
fun DirectDebitAppConfigDto?.toDirectDebitConfig() = if (this?.enable == false || this == null) {
    null
} else {
    DirectDebitConfig(
        banks = this.banks,
        maxTransactionAmounts = this.maxTransactionAmounts,
        contractDuration = durations,
        maxDailyTransactionCount = maxDailyTransactionCounts,
        autoChargeConfiguration = autoCharge
    )
}

fun PlaceDto.toPlace(): Place {
    return Place(
        shortAddress = this.shortAddress,
        address = this.address,
        location = this.location,
    )
}

fun SmartLocationDto.toSmartLocation(): SmartLocation {
    return SmartLocation(
        id = id,
        place = place.toPlace(),
        title = title,
        type = type.toType(),
        iconId = iconId

    )
}

fun SmartLocationTypeDto.toType(): SmartLocationType {

    // This when has no else branch, so it must cover every SmartLocationTypeDto constant; a new
    // constant fails compilation until it is mapped here.
    return when (this) {
        SmartLocationTypeDto.SUGGESTION -> {
            SmartLocationType.SUGGESTION
        }
        SmartLocationTypeDto.FAVORITE -> {
            SmartLocationType.FAVORITE
        }
        SmartLocationTypeDto.DESTINATION -> {
            SmartLocationType.DESTINATION
        }
    }
}
