/*
 * Builds Gson factories and serializers for polymorphic FAQ entries, service ETAs and ride tag
 * DTOs. The two RuntimeTypeAdapterFactory values pick a subclass from a label field in the JSON.
 * The serializers write those labels back by hand, so their output matches what the factories and
 * the ride tag deserializers read. Nothing here is mutable, and each value acts only once
 * registered on a Gson builder.
 */
package taxi.tap30.api.gson

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

import taxi.tap30.api.FaqCategoryTypeDto
import taxi.tap30.api.RideTagDto
import taxi.tap30.passenger.datastore.ServiceETA
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory

import com.google.gson.JsonSerializer

internal const val LABEL_FAQ_QUESTION = "QUESTION"
internal const val LABEL_FAQ_SUBCATEGORY = "SUBCATEGORY"
/**
 * The "type" field selects the subclass, either "SUBCATEGORY" or "QUESTION".
 * RuntimeTypeAdapterFactory raises a parse error for any other label.
 */
internal val faqTypeAdapter: RuntimeTypeAdapterFactory<FaqCategoryTypeDto> = RuntimeTypeAdapterFactory
    .of(FaqCategoryTypeDto::class.java, "type")
    .registerSubtype(FaqCategoryTypeDto.FaqCategoryTypeSubCategoryDto::class.java, LABEL_FAQ_SUBCATEGORY)
    .registerSubtype(FaqCategoryTypeDto.FaqCategoryTypeQuestionDto::class.java, LABEL_FAQ_QUESTION)

/**
 * ETA JSON is dispatched on "kind", with "RANGE" mapping to RangeETA and "VALUE" to SingularETA.
 */
internal val serviceEtaAdapter = RuntimeTypeAdapterFactory.of(
    ServiceETA::class.java, "kind",
)
    .registerSubtype(ServiceETA.RangeETA::class.java, "RANGE")
    .registerSubtype(ServiceETA.SingularETA::class.java, "VALUE")

/**
 * Chooses the branch from src.kind and casts to match, so a "RANGE" kind must be a RangeETA and a
 * "VALUE" kind a SingularETA, and any other kind throws. Times are written as their raw values
 * under the field names the factory's subclasses are read with.
 */
internal val serviceETASerializable = JsonSerializer<ServiceETA> { src, _, _ ->
    when (src.kind) {
        "RANGE" ->
            JsonObject().apply {
                val sourceJson = (src as ServiceETA.RangeETA)
                add("kind", JsonPrimitive("RANGE"))
                add("earliestTime", JsonPrimitive(sourceJson.earliestTime.value))
                add("latestTime", JsonPrimitive(sourceJson.latestTime.value))
            }
        "VALUE" -> JsonObject().apply {
            val sourceJson = (src as ServiceETA.SingularETA)
            add("kind", JsonPrimitive("VALUE"))
            add("time", JsonPrimitive(sourceJson.time.value))
        }
        else -> throw Exception("NotChanged Type")

    }
}

/**
 * Mirrors rideTagDomainSerializer for DTOs, with the same ids and payload fields, except that the
 * urgent rideId is already a plain string and is written directly.
 */
internal val rideTagDtoSerializer = JsonSerializer<RideTagDto> { src, _, _ ->
    JsonObject().apply {
        when (src) {
            is RideTagDto.PrebookDto -> {
                add("id", JsonPrimitive(RideTagDto.TagsDto.PRE_BOOK.name))
                add("payload", JsonObject().apply {
                    add("preBookingId", JsonPrimitive(src.prebookId))
                })
            }
            is RideTagDto.AutomaticRetryDto -> {
                add("id", JsonPrimitive(RideTagDto.TagsDto.AUTOMATIC_RETRY.name))
            }
            is RideTagDto.UrgentDto -> {
                add("id", JsonPrimitive(RideTagDto.TagsDto.URGENT.name))
                add("payload", JsonObject().apply {
                    add("rideId", JsonPrimitive(src.rideId))
                })
            }
            is RideTagDto.UnknownDto -> {
                add("id", JsonPrimitive(RideTagDto.TagsDto.UNKNOWN.name))

            }
            is RideTagDto.CalleVel -> {
                add("id", JsonPrimitive(RideTagDto.TagsDto.FORWARD_DISPATCH.name))
            }
        }
    }
}
