/*
 * Gson adapters that convert between JSON and the app's payment method, time, ride tag and driver
 * plate types. Each value is a standalone JsonSerializer or JsonDeserializer with no shared state,
 * and it only takes effect once registered on a Gson builder for its type. Ride tags use an {"id",
 * "payload"} object. Plates use a {"type", "payload"} object whose payload is handed back to the
 * Gson context as the concrete subclass. The time and date parsers log the raw JSON before
 * rethrowing on failure.
 */
package taxi.tap30.api.gson

import android.util.Log

import com.google.gson.JsonDeserializer
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

import taxi.tap30.api.RideReceiptDto
import taxi.tap30.api.RideTagDto
import taxi.tap30.passenger.domain.entity.DriverPlateNumber
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideTag
import taxi.tap30.passenger.domain.entity.TimeEpoch

import org.threeten.bp.LocalDateTime

import org.threeten.bp.format.DateTimeFormatter

import com.google.gson.JsonSerializer

/**
 * Compares the JSON string with each constant's value, so any other string becomes UNKNOWN instead
 * of failing. The element must be a primitive for asString to succeed.
 */
internal val receiptPaymentMethodDeserializer =
    JsonDeserializer<RideReceiptDto.Receipt.ReceiptPaymentMethod> { json, _, _ ->
        when (val paymentMethod = json.asString) {
            RideReceiptDto.Receipt.ReceiptPaymentMethod.CASH.value ->
                RideReceiptDto.Receipt.ReceiptPaymentMethod.CASH
            RideReceiptDto.Receipt.ReceiptPaymentMethod.CREDIT.value ->
                RideReceiptDto.Receipt.ReceiptPaymentMethod.CREDIT
            else -> RideReceiptDto.Receipt.ReceiptPaymentMethod.UNKNOWN
        }
    }
internal val timeEpochAdapter = JsonDeserializer<TimeEpoch> { json, _, _ ->
    json.toString().toLongOrNull()?.let {
        TimeEpoch(it)
    }
}
internal val rideTagDtoDeserializer = JsonDeserializer<RideTagDto> { inputJson, _, _ ->
    val inputJsonObject = inputJson.asJsonObject
    // The object must carry an "id" primitive, and the PRE_BOOK and URGENT branches also need a
    // "payload" object holding the named string field, otherwise the lookup throws. Unmatched ids
    // become UnknownDto.
    val id = inputJsonObject["id"].asString
    when (id) {
        RideTagDto.TagsDto.PRE_BOOK.name -> {
            RideTagDto.PrebookDto(prebookId = inputJsonObject["payload"].asJsonObject["preBookingId"].asString)
        }
        RideTagDto.TagsDto.AUTOMATIC_RETRY.name ->
            RideTagDto.AutomaticRetryDto()
        RideTagDto.TagsDto.URGENT.name -> {
            RideTagDto.UrgentDto(
                rideId = inputJsonObject["payload"].asJsonObject["rideId"].asString
            )
        }
        // FORWARD_DISPATCH maps to CalleVel here, whereas rideTagDeserializer sends it to Unknown.
        RideTagDto.TagsDto.FORWARD_DISPATCH.name ->
            RideTagDto.CalleVel()
        else -> RideTagDto.UnknownDto()
    }
}

/**
 * Writes the epoch's value as a bare number, which is the first form timeEpochDeserializer tries.
 */
internal val timeEpochSerializer = JsonSerializer<TimeEpoch> { src, _, _ ->
    JsonPrimitive(src.value)
}

/**
 * Writes the same {"id", "payload"} shape that rideTagDeserializer reads, so a tag round-trips
 * except CalleVel, which reads back as Unknown.
 */
internal val rideTagDomainSerializer = JsonSerializer<RideTag> { src, _, _ ->
    JsonObject().apply {
        when (src) {
            is RideTag.Prebook -> {
                add("id", JsonPrimitive(RideTagDto.TagsDto.PRE_BOOK.name))
                add("payload", JsonObject().apply {
                    add("preBookingId", JsonPrimitive(src.prebookId))
                })
            }
            is RideTag.AutomaticRetry -> {
                add("id", JsonPrimitive(RideTagDto.TagsDto.AUTOMATIC_RETRY.name))
            }
            is RideTag.Urgent -> {
                add("id", JsonPrimitive(RideTagDto.TagsDto.URGENT.name))
                add("payload", JsonObject().apply {
                    add("rideId", JsonPrimitive(src.rideId.value))
                })
            }
            is RideTag.Unknown -> {
                add("id", JsonPrimitive(RideTagDto.TagsDto.UNKNOWN.name))
            }
            is RideTag.CalleVel -> {
                add("id", JsonPrimitive(RideTagDto.TagsDto.FORWARD_DISPATCH.name))
            }
        }
    }
}

internal val timeEpochDeserializer = JsonDeserializer<TimeEpoch> { json, _, _ ->
    try {
        // The bare-number form is tried first, so 1500 yields TimeEpoch(1500) without reaching the
        // object form.
        TimeEpoch(json.asLong)
    } catch (t: Throwable) {
        // Falls back to an object that holds the value under "timeMillis"
        try {
            TimeEpoch(json.asJsonObject["timeMillis"].asLong)

        } catch (t: Throwable) {
            // The raw JSON is logged only when both forms fail, and the second exception is
            // rethrown so Gson reports the parse failure.
            Log.e("Error with parsing", json.toString())

            throw t
        }
    }
}

internal val localDateTimeDeserializer = JsonDeserializer<LocalDateTime> { json, _, _ ->
    try {
        // Accepts a space in place of the "T" between date and time
        LocalDateTime.parse(
            json.asString?.replace(" ", "T"),
            DateTimeFormatter.ISO_DATE_TIME
        )
    } catch (t: Throwable) {
        // Any failure, including a non-string element, is logged with the raw JSON and rethrown to
        // Gson.
        Log.e("Error with parsing", json.toString())

        throw t
    }
}
internal val rideTagDeserializer = JsonDeserializer<RideTag> { inputJson, _, _ ->
    val inputJsonObject = inputJson.asJsonObject
    // Uses the same id rules as rideTagDtoDeserializer, but FORWARD_DISPATCH has no branch and
    // falls to Unknown, and the urgent ride id is wrapped in RideId. AutomaticRetry and Unknown
    // are returned as shared instances, not new objects.
    val id = inputJsonObject["id"].asString
    when (id) {
        RideTagDto.TagsDto.PRE_BOOK.name -> {
            RideTag.Prebook(prebookId = inputJsonObject["payload"].asJsonObject["preBookingId"].asString)
        }
        RideTagDto.TagsDto.AUTOMATIC_RETRY.name ->
            RideTag.AutomaticRetry
        RideTagDto.TagsDto.URGENT.name -> {
            RideTag.Urgent(
                rideId = RideId(
                    inputJsonObject["payload"].asJsonObject["rideId"].asString
                )
            )
        }
        else -> RideTag.Unknown
    }
}
internal val rideTagDtoSerializable = JsonSerializer<RideTagDto> { src, _, _ ->
    JsonObject().apply {
        // Writes only the tag's id and no "payload" object.
        add("id", JsonPrimitive(src.id))
    }
}
/**
 * The output uses ISO_DATE_TIME with a "T" separator, so localDateTimeDeserializer reads it back
 * without the space replacement mattering.
 */
internal val localDateTimeSerializer = JsonSerializer<LocalDateTime> { src, _, _ ->
    JsonPrimitive(DateTimeFormatter.ISO_DATE_TIME.format(src))
}

internal val plateDeserializer = JsonDeserializer<DriverPlateNumber> { json, _, context ->
    when (json.asJsonObject["type"].asString) {
        "NORMAL" -> {
            context.deserialize(
                json.asJsonObject["payload"],
                DriverPlateNumber.Normal::class.java
            )
        }
        "FREE_ZONE" -> {
            context.deserialize(
                json.asJsonObject["payload"],
                DriverPlateNumber.FreeZone::class.java
            )
        }
        "TAXI" -> {
            context.deserialize(
                json.asJsonObject["payload"],
                DriverPlateNumber.Taxi::class.java
            )
        }
        "OTHER" -> {
            context.deserialize(
                json.asJsonObject["payload"],
                DriverPlateNumber.Other::class.java
            )
        }
        "PUBLIC_TRANSPORT" -> {
            context.deserialize(
                json.asJsonObject["payload"],
                DriverPlateNumber.PublicTransport::class.java
            )
        }
        "MOTORCYCLE" -> {
            context.deserialize(
                json.asJsonObject["payload"],
                DriverPlateNumber.MotorCycle::class.java
            )
        }
        "WHEELCHAIR" -> {
            context.deserialize(
                json.asJsonObject["payload"],
                DriverPlateNumber.Disabled::class.java
            )
        }
        else -> {
            context.deserialize(
                json.asJsonObject["payload"],
                DriverPlateNumber.Other::class.java
            )
        }
    }
}
internal val plateSerializer = JsonSerializer<DriverPlateNumber> { src, _, context ->
    JsonObject().apply {
        // The type labels mirror plateDeserializer's table, so a Disabled plate is written as
        // "WHEELCHAIR" and any subclass not listed falls back to "OTHER".
        addProperty(
            "type",
            when (src) {
                is DriverPlateNumber.Normal -> "NORMAL"
                is DriverPlateNumber.Disabled -> "WHEELCHAIR"
                is DriverPlateNumber.FreeZone -> "FREE_ZONE"
                is DriverPlateNumber.MotorCycle -> "MOTORCYCLE"
                is DriverPlateNumber.PublicTransport -> "PUBLIC_TRANSPORT"
                is DriverPlateNumber.Taxi -> "TAXI"
                else -> "OTHER"
            }
        )
        // The plate is serialized through the context into the payload, which gives the {"type",
        // "payload"} shape that plateDeserializer expects.
        add("payload", context.serialize(src))
    }
}
