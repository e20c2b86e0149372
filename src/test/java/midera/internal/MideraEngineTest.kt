/*
 * Puts the mock engine as the first OkHttp interceptor, in front of a fake network that answers
 * every call with 204. A 204 therefore shows that a request went through, and any other code came
 * from a mock rule. Each case installs one rule group whose single rule matches GET requests by
 * regex and offers two responses. The default position picks the response that answers at once,
 * and null makes the call wait until a response is sent to it. The engine is one object for the
 * whole run, so mocking is switched off around every case.
 */
package midera.internal

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import app.midera.MideraController
import com.zalrerex.midera.model.MockMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import midera.rule.MockMatcher
import midera.rule.MockResponse
import midera.rule.MockRule
import midera.rule.RuleGroup
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MideraEngineTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    // Midera sits in front of a "network" that always answers 204.
    private val client = OkHttpClient.Builder()
        .addInterceptor { chain -> runBlocking { MideraEngine.getResponse(chain) } }
        .addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                .code(204).message("network").body("".toResponseBody()).build()
        }
        .build()

    /**
     * This is position 0 in the rule's response list, so a default position of 0 answers 200 with
     * this body.
     */
    private val ok = MockResponse(title = "ok", code = 200, jsonBody = """{"id":1}""")
    private val refused = MockResponse(title = "refused", code = 403, jsonBody = "{}")

    /**
     * With this regex, /v2/ride/7 is caught and /v2/user is not.
     */
    private fun rule(defaultPosition: Int?) = MockRule(
        0, listOf(MockMatcher(MockMethod.GET, Regex("/v2/ride/"))), listOf(ok, refused),
        defaultResponsePosition = defaultPosition
    )

    /**
     * execute blocks, so a call that waits for a picked response has to run on another thread.
     */
    private fun get(path: String) = client.newCall(Request.Builder().url("http://localhost$path").build()).execute()

    private fun start(rule: MockRule) {
        // No context: the app's own rule files in the assets stay out of these cases.
        MideraController.initialize(mapOf(RuleGroup("rides") to listOf(rule)))
        MideraController.setMockingEnabled(context, true)
    }

    // Off before and after each case: the engine is one object for the whole run.
    @Before @After fun reset() = MideraController.setMockingEnabled(context, false)

    @Test fun ruleWithDefaultResponseAnswersInsteadOfTheNetwork() {
        start(rule(defaultPosition = 0))
        val response = get("/v2/ride/7")
        assertEquals(200, response.code)
        assertEquals("""{"id":1}""", response.body!!.string())
        // A request no rule matches goes on to the network.
        assertEquals(204, get("/v2/user").code)
    }

    @Test fun requestWithoutDefaultWaitsForTheResponseTheUserPicks() {
        start(rule(defaultPosition = null))
        // The call runs on its own thread because it blocks until a response is sent. The
        // ten-second limit on get keeps the test from hanging if no response ever arrives.
        val call = Executors.newSingleThreadExecutor().submit(Callable { get("/v2/ride/7").code })
        val scope = CoroutineScope(Dispatchers.Default)
        // Sends refused, the second response in the rule's list, to the waiting requests. Its 403
        // is what the blocked call returns.
        scope.sendResponseToAll(refused)
        assertEquals(403, call.get(10, TimeUnit.SECONDS))
        scope.cancel()
    }

    @Test fun mockingOffLetsEveryRequestThrough() {
        start(rule(defaultPosition = 0))
        // Turning mocking off after initialize leaves the rule unused, so a matching path still
        // reaches the network's 204.
        MideraController.setMockingEnabled(context, false)
        assertEquals(204, get("/v2/ride/7").code)
    }
}
