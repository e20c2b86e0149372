/*
 * Converts surge and price change data between datastore DTOs, domain info classes and network
 * NTOs. Surge info goes from DTO to domain to NTO, and any nested probable price change is
 * converted at each step. Price change requests go both ways between NTO and domain, and from
 * domain into the request DTO. Every mapper copies fields one to one, except that the surge title
 * can be replaced.
 */
package app.pricing3

import taxi.tap30.passenger.ProbablePriceChangeNto
import taxi.tap30.passenger.SurgePriceChangeRequestNto
import taxi.tap30.passenger.SurgePricingInfoNto
import taxi.tap30.passenger.datastore.ProbablePriceChangeDto
import taxi.tap30.passenger.datastore.SurgePricingInfoDto

/**
 * Only the response's text is read, and it becomes the message unchanged.
 */
fun PriceChangeResponseDto.toPriceChangeResponseInfo(): PriceChangeResponseInfo {
    return PriceChangeResponseInfo(
            message = text
    )
}
/**
 * When probablePriceChange is null, the result's probablePriceChange is also null and the DTO's
 * own title is kept.
 */
fun SurgePricingInfoDto.toSurgePricingInfo(): SurgePricingInfo {
    return SurgePricingInfo(
            // the probable price change title, when present, replaces the surge title
            title = probablePriceChange?.title ?: title,
            description = description,
            isImportant = isImportant,
            infoLink = infoLink,
            dismissTitle = dismissTitle,
            probablePriceChange = probablePriceChange?.toProbabePriceChangeInfo()
    )
}

/**
 * The nested probable price change is converted only when it is present and stays null otherwise.
 */
fun SurgePricingInfo.toSurgePricingNto(): SurgePricingInfoNto {
    return SurgePricingInfoNto(
            title = title,
            description = description,
            isImportant = isImportant,
            infoLink = infoLink,
            dismissTitle = dismissTitle,
            probablePriceChangeNto = probablePriceChange?.toProbablePriceChangeNto()
    )
}

/**
 * Sets the same fields in the same way as toSurgePricingNto, so both give equal results for the
 * same input.
 */
fun SurgePricingInfo.toSurgePriceChangeNto(): SurgePricingInfoNto {
    return SurgePricingInfoNto(
            title = title,
            description = description,
            isImportant = isImportant,
            infoLink = infoLink,
            dismissTitle = dismissTitle,
            probablePriceChangeNto = probablePriceChange?.toProbablePriceChangeNto()
    )
}

/**
 * Copies all four fields unchanged, so converting to NTO and back gives an equal data class.
 */
fun SurgePriceChangeRequestInfo.toSurgePriceChangeRequestNto(): SurgePriceChangeRequestNto {
    return SurgePriceChangeRequestNto(
            origin = origin,
            destinations = destinations,
            serviceType = serviceType,
            price = price
    )
}

fun SurgePriceChangeRequestNto.toSurgePriceChangeRequestInfo(): SurgePriceChangeRequestInfo {
    return SurgePriceChangeRequestInfo(
            origin = origin,
            destinations = destinations,
            serviceType = serviceType,
            price = price
    )
}
/**
 * Produces the Gson request body, copying the coordinates, service type and Int price as they are.
 */
fun SurgePriceChangeRequestInfo.toPriceChangeRequestDto(): PriceChangeRequestDto{
    return PriceChangeRequestDto(
            origin = origin,
            destinations = destinations,
            serviceType = serviceType,
            price = price
    )
}
/**
 * Both strings are copied, and the DTO's title is not copied here because toSurgePricingInfo uses
 * it.
 */
fun ProbablePriceChangeDto.toProbabePriceChangeInfo():ProbablePriceChange{
    return ProbablePriceChange(
            description = description,
            subscriptionTitle = subscriptionTitle
    )
}
fun ProbablePriceChange.toProbablePriceChangeNto(): ProbablePriceChangeNto {
    return ProbablePriceChangeNto(
            description = description,
            subscriptionTitle = subscriptionTitle
    )
}
