/*
 * Checks that ApiErrorParser turns an HTTP error whose JSON body is a FAIL envelope into an error
 * with that envelope's code and message. It returns null for bodies that are not an envelope and
 * for throwables that are not HttpException.
 */
package app.common

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ApiErrorParserTest {
    private val parser = ApiErrorParser(Gson())

    /**
     * Wraps the body in a Retrofit error response with status 400, typed as application/json.
     */
    private fun httpError(body: String) =
        HttpException(Response.error<Any>(400, body.toResponseBody("application/json".toMediaType())))

    @Test fun serverErrorEnvelopeBecomesServerError() {
        val error = parser.execute(httpError("""{"result":"FAIL","data":{"code":"RIDE_NOT_FOUND","message":"No ride"}}"""))
        assertEquals("RIDE_NOT_FOUND", error!!.code)
        assertEquals("No ride", error.message)
    }

    @Test fun bodiesThatAreNotAnEnvelopeAndOtherErrorsGiveNull() {
        // An HTML body and a plain exception must both give null rather than throw.
        assertNull(parser.execute(httpError("<html>bad gateway</html>")))
        assertNull(parser.execute(IllegalStateException("offline")))
    }
}
