/*
 * Builds a Gson with the ride adapters registered one by one and checks each against its own JSON.
 * Ride tags are chosen by id with a payload, driver plates by type, and service ETAs by kind.
 * Receipt payment methods and date-times are read from plain strings. Values the adapters don't
 * know fall back to an unknown or other case instead of failing. One case uses the app's own
 * registerRideGsonAdapters to check how a prebook tag DTO is written.
 */
package taxi.tap30.api.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.LocalDateTime
import app.di2.registerRideGsonAdapters
import taxi.tap30.api.RideReceiptDto
import taxi.tap30.api.RideTagDto
import taxi.tap30.passenger.datastore.ServiceETA
import taxi.tap30.passenger.domain.entity.DriverPlateNumber
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideTag

class RideGsonAdaptersTest {
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapterFactory(serviceEtaAdapter)
        .registerTypeAdapter(RideTag::class.java, rideTagDomainSerializer)
        .registerTypeAdapter(RideTag::class.java, rideTagDeserializer)
        .registerTypeAdapter(LocalDateTime::class.java, localDateTimeDeserializer)
        .registerTypeAdapter(RideReceiptDto.Receipt.ReceiptPaymentMethod::class.java, receiptPaymentMethodDeserializer)
        .registerTypeAdapter(DriverPlateNumber::class.java, plateDeserializer)
        .create()

    @Test fun rideTagsParseByIdAndUrgentRoundTrips() {
        val urgent = gson.fromJson("""{"id":"URGENT","payload":{"rideId":"r1"}}""", RideTag::class.java)
        assertEquals(RideTag.Urgent(RideId("r1")), urgent)
        // Writing with the tag type and reading the result back must give an equal tag.
        assertEquals(urgent, gson.fromJson(gson.toJson(urgent, RideTag::class.java), RideTag::class.java))
        assertEquals(RideTag.Prebook("p9"), gson.fromJson("""{"id":"PRE_BOOK","payload":{"preBookingId":"p9"}}""", RideTag::class.java))
        // An id with no payload still parses, to Unknown.
        assertEquals(RideTag.Unknown, gson.fromJson("""{"id":"SOMETHING_NEW"}""", RideTag::class.java))
    }

    @Test fun aPrebookTagWrittenByTheAppsGsonCarriesItsBookingIdUnderPayload() {
        // registerRideGsonAdapters is the app's own setup, not the Gson built above.
        val tag = GsonBuilder().registerRideGsonAdapters().create().toJsonTree(RideTagDto.PrebookDto("p9"), RideTagDto::class.java).asJsonObject
        assertEquals("p9", tag["payload"]?.asJsonObject?.get("preBookingId")?.asString)
    }

    @Test fun plateTypePicksTheSubtypeAndAnUnknownTypeIsOther() {
        val plate = gson.fromJson(
            """{"type":"WHEELCHAIR","payload":{"firstPart":"12","secondPart":"345","provinceCode":"67"}}""",
            DriverPlateNumber::class.java
        )
        assertEquals(DriverPlateNumber.Disabled("12", "345", "67"), plate)
        // An unknown type with an empty payload still parses, to Other.
        assertTrue(gson.fromJson("""{"type":"HOVERCRAFT","payload":{}}""", DriverPlateNumber::class.java) is DriverPlateNumber.Other)
    }

    @Test fun serverValuesOutsideTheKnownOnesStillParse() {
        assertEquals(
            RideReceiptDto.Receipt.ReceiptPaymentMethod.UNKNOWN,
            gson.fromJson("\"WALLET\"", RideReceiptDto.Receipt.ReceiptPaymentMethod::class.java)
        )
        // The date-time arrives as a string with a space between date and time.
        assertEquals(LocalDateTime.of(2024, 1, 2, 10, 0), gson.fromJson("\"2024-01-02 10:00:00\"", LocalDateTime::class.java))
    }

    @Test fun etaKindPicksRangeOrSingle() {
        // The kind field picks the subtype: RANGE carries earliest and latest times, and VALUE
        // carries a single time.
        val range = gson.fromJson("""{"kind":"RANGE","earliestTime":1000,"latestTime":2000}""", ServiceETA::class.java)
        assertEquals(2000L, (range as ServiceETA.RangeETA).latestTime.value)
        val single = gson.fromJson("""{"kind":"VALUE","time":3000}""", ServiceETA::class.java)
        assertEquals(3000L, (single as ServiceETA.SingularETA).time.value)
    }
}
