/*
 * Builds TipRepositoryImpl over a Retrofit TipApi whose OkHttp client has an interceptor that
 * records each request and answers it without any network call. Each HTTP method gets a fixed JSON
 * tip, so the tests can check both the paths and bodies sent and how the repository maps the
 * answers into Tip values.
 */
package app.ride.tip

import com.google.gson.Gson
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.SubmitTip
import taxi.tap30.passenger.domain.entity.Tip
import taxi.tap30.passenger.domain.entity.TipStatus

/** The tip job end to end on the client side: the API paths and bodies and the repository's mapping. */
class TipRepositoryImplTest {

    private class Request(val method: String, val path: String, val body: String?)

    private val requests = mutableListOf<Request>()

    /** Answers every call in place of the server, the way the stand-in backend would. */
    private val server = Interceptor { chain ->
        val request = chain.request()
        /**
         * Writes the request body into an okio Buffer to read it as UTF-8; a request without a
         * body records null.
         */
        val body = request.body?.let { Buffer().also(it::writeTo).readUtf8() }
        /**
         * encodedPath includes the /api/ segment of the base URL, which is why the expected paths
         * begin with /api/v2.
         */
        requests += Request(request.method, request.url.encodedPath, body)
        /**
         * The answer depends only on the method, so POST falls into the else branch: a PENDING tip
         * of 3000 and a null paymentTransaction.
         */
        val json = when (request.method) {
            "GET" -> """{"result":"OK","data":{"tip":{"amount":5000,"status":"PAID"}}}"""
            "DELETE" -> """{"result":"OK","data":{"tip":{"amount":null,"status":"UNTIPPED"}}}"""
            else -> """{"result":"OK","data":{"tip":{"amount":3000,"status":"PENDING"},"paymentTransaction":null}}"""
        }
        /**
         * The interceptor returns a response without calling chain.proceed, so the call ends here
         * and no server is reached.
         */
        Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body(json.toResponseBody("application/json".toMediaType())).build()
    }

    private val repository = TipRepositoryImpl(
        Retrofit.Builder()
            .baseUrl("https://p1.ridehail.example/api/")
            .client(OkHttpClient.Builder().addInterceptor(server).build())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
            .create(TipApi::class.java)
    )

    @Test
    fun aRidesTipIsReadAndCancelledUnderTheRidesPath() = runBlocking {
        assertEquals(Tip(5000, TipStatus.PAID), repository.getTip("r-1"))
        assertEquals(Tip(null, TipStatus.UNTIPPED), repository.cancelTip("r-1"))
        // Reading and cancelling both put the ride id in the path, in the order they were called.
        assertEquals(listOf("GET /api/v2/ride/r-1/tip", "DELETE /api/v2/ride/r-1/tip"), requests.map { "${it.method} ${it.path}" })
    }

    @Test
    fun aSubmittedTipCarriesTheAmountRideAndSource() = runBlocking {
        val submitted = repository.submitTip(SubmitTip(3000, RideId("r-2")))

        assertEquals(Tip(3000, TipStatus.PENDING), submitted.tip)
        val request = requests.single()
        assertEquals("POST /api/v2/ride/tip", "${request.method} ${request.path}")
        val body = JsonParser.parseString(request.body).asJsonObject
        assertEquals(3000, body["amount"].asInt)
        assertEquals("r-2", body["rideId"].asString)
        // SubmitTip is built from only the amount and the ride id, yet the body also carries
        // source APP.
        assertEquals("APP", body["source"].asString)
    }
}
