/*
 * Feeds GallaRoOptionsPricePreviewUseCase two quick edits for one ride and reads its result flow.
 * The proxy RideService records every argument but the last and prices from them. Only the second
 * edit reaches the server, and a failing call comes out as a failed Result rather than a thrown
 * exception.
 */
package app.pricing2

import app.remote.RideService
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.GallaRoOptionsPricePreview
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.RideId
import java.lang.reflect.Proxy

/** In-ride pricing: option edits during a ride are priced once they settle, the newest edit winning. */
class GallaRoOptionsPricePreviewUseCaseTest {

    private val stop = Place("Tajrish", "Tajrish Sq.", Coordinates(35.8, 51.4))

    /** The ride server's price preview: the share grows with waiting minutes and a return trip. */
    private val asked = mutableListOf<List<Any?>>()
    private val server = Proxy.newProxyInstance(RideService::class.java.classLoader, arrayOf(RideService::class.java)) { _, method, args ->
        check(method.name == "getGallaRoOptionsPricePreview") { method.name }
        // The last argument is left out of the record, so only the ride id, stops, return flag and
        // waiting minutes are compared.
        asked += args.dropLast(1)
        if (args[0] == "gone") throw IllegalStateException("ride finished")
        // The share is 50,000, plus 1,000 per waiting minute, plus 40,000 for a return. For
        // example, 5 minutes with a return gives 95,000.
        GallaRoOptionsPricePreview(50_000L + (args[3] as Int) * 1_000L + (if (args[2] as Boolean) 40_000L else 0L), 30)
    } as RideService

    @Test
    fun settledEditIsPricedOnceAndFailuresComeAsResults() = runBlocking {
        val useCase = GallaRoOptionsPricePreviewUseCase(server)
        useCase.refreshPreviewPrice(RideId("r1"), listOf(stop), hasReturn = false, waitingTime = 0)
        useCase.refreshPreviewPrice(RideId("r1"), listOf(stop), hasReturn = true, waitingTime = 5)

        val first = useCase.previewedPriceResult().take(1).toList().single()
        assertEquals(95_000L, first.getOrThrow().passengerShare)
        assertEquals(listOf(listOf<Any?>("r1", listOf(stop), true, 5)), asked)

        useCase.refreshPreviewPrice(RideId("gone"), listOf(stop), hasReturn = false, waitingTime = 0)
        val failed = useCase.previewedPriceResult().take(1).toList().single()
        assertEquals("ride finished", failed.exceptionOrNull()!!.message)
    }
}
