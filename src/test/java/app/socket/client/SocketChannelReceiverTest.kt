/*
 * Checks a SocketChannelReceiver fed by a stub SocketMessaging, and the GsonSocketDataParser on
 * its own. The stub hands back a fixed flow of JSON events for the Ping event only. The receiver,
 * started through SocketReceiverGroup, parses each event's params and calls onEventReceived, while
 * a latch waits for the last event. The second test calls the parser's list and optional reads
 * directly and checks stripVersionPrefix.
 */
package app.socket.client

import android.app.Application
import app.socket.contract.SocketMessaging
import com.google.gson.Gson
import dispatcher.CoroutineDispatcherProvider
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import taxi.tapsi.socket.core.SocketEvent
import taxi.tapsi.socket.core.SocketUpwardEvent

/** The socket job's receiving end: a channel's events parsed from their params and handed on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SocketChannelReceiverTest {

    /**
     * Target type of the parsed params; its single field matches the JSON key at.
     */
    data class Ping(val at: Long)

    private val dispatchers = object : CoroutineDispatcherProvider {
        override fun uiDispatcher(): CoroutineDispatcher = Dispatchers.Unconfined
        override fun ioDispatcher(): CoroutineDispatcher = Dispatchers.Unconfined
        override fun bgDispatcher(): CoroutineDispatcher = Dispatchers.Unconfined
    }

    /**
     * Any event other than Ping gets an empty flow and send always reports false, so the receiver
     * under test only ever sees the given events.
     */
    private fun messaging(vararg events: JSONObject) = object : SocketMessaging {
        override fun getChannelEvents(event: SocketEvent): Flow<JSONObject> =
            if (event == SocketEvent.Ping) flowOf(*events) else flowOf()
        override fun send(event: SocketUpwardEvent, payloadString: String) = false
    }

    /**
     * Wraps a params JSON fragment in the top-level params object the parser reads from.
     */
    private fun event(params: String) = JSONObject("""{"params":$params}""")

    @Test
    fun eachEventIsParsedUnderTheEventNameWithoutItsVersion() {
        val received = mutableListOf<Ping?>()
        val done = CountDownLatch(1)
        // Each params object holds the Ping as a string of JSON under the key ping; the middle
        // event has no params at all.
        val receiver = object : SocketChannelReceiver<Ping>(
            Ping::class.java,
            GsonSocketDataParser(Gson()),
            messaging(
                event("""{"ping":"{\"at\":1}"}"""),
                JSONObject("""{"no-params":true}"""),
                event("""{"ping":"{\"at\":2}"}"""),
            ),
            dispatchers,
        ) {
            override val event = SocketEvent.Ping
            override fun onEventReceived(dto: Ping) {
                received += dto
                // Counting down only when at is 2 makes the latch wait for the last event, so the
                // list is complete once await returns.
                if (dto.at == 2L) done.countDown()
            }
        }

        // Starting the group begins collection. With unconfined dispatchers it may already be done
        // here, and the latch covers the case where it is not.
        SocketReceiverGroup(listOf(receiver)).start()

        assertTrue(done.await(2, TimeUnit.SECONDS))
        // The event without params is skipped and the next one still arrives.
        assertEquals(listOf(Ping(1), Ping(2)), received)
    }

    @Test
    fun theParserReadsListsAndAbsentParams() {
        val parser = GsonSocketDataParser(Gson())
        // The list is a JSON array whose items are JSON strings, each holding one Ping object.
        val payload = JSONObject().put("params", JSONObject().put("pings", org.json.JSONArray().put("""{"at":3}""").put("""{"at":4}""")))

        assertEquals(listOf(Ping(3), Ping(4)), parser.parseAsList(payload, "pings", Ping::class.java))
        // A key absent from params gives null rather than throwing.
        assertNull(parser.parseOptional(payload, "missing", Ping::class.java))
        // A leading v1/ segment is dropped, and a path without one comes back unchanged.
        assertEquals("ping", "v1/ping".stripVersionPrefix())
        assertEquals("ride/notification/showUpTime", "ride/notification/showUpTime".stripVersionPrefix())
    }
}
