/*
 * Extension helpers for a mocking engine: the two launch-based functions watch the engine's
 * pending-request channel and either bypass or answer the first request matching a predicate, then
 * stop; the other two map a rule spec to an internal MockRule and build an OkHttp Response from a
 * MockResponse.
 */
package midera.internal

import app.midera.request.MideraRequest
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import midera.rule.MockHeader
import midera.rule.MockResponse
import midera.rule.MockRule
import midera.rule.MockRuleSpec
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

internal fun CoroutineScope.bypassAll(predicate: (MideraRequest) -> Boolean = { true }) {
    launch {
        MideraEngine.pendingRequests().consumeEach {
            if (it.isNotEmpty()) {
                // first throws NoSuchElementException when no request in a non-empty batch
                // matches, ending this coroutine with that exception.
                val request = it.first(predicate)
                MideraEngine.bypassRequest(request.requestId)
                // Cancelling stops consumeEach after the first handled batch, so each call handles
                // one request at most.
                coroutineContext.cancel()
            }
        }
    }
}

internal fun CoroutineScope.sendResponseToAll(
    response: MockResponse,
    predicate: (MideraRequest) -> Boolean = { true },
) {
    launch {
        MideraEngine.pendingRequests().consumeEach {
            if (it.isNotEmpty()) {
                val request = it.first(predicate)
                MideraEngine.respondToRequest(request.requestId, response)
                coroutineContext.cancel()
            }
        }
    }
}

/**
 * The rule id and externalForKt come from the caller, true is fixed, and every other field is
 * copied from the spec.
 */
internal fun <T : MockRuleSpec> T.toInternalMockRule(ruleId: Int, externalForKt: String): MockRule {
    return MockRule(
        ruleId,
        matchers,
        responses,
        title,
        defaultResponsePosition,
        defaultTimeOutMillis,
        true,
        externalForKt,
    )
}

internal fun MockResponse.toRealResponse(
    request: Request,
    defaultHeaders: List<MockHeader>?,
    gson: Gson
): Response {
    // Response headers take priority over defaultHeaders; if both are null, no headers are added.
    val headers = this.headers ?: defaultHeaders ?: emptyList()
    return Response.Builder().apply {
        request(request)
        headers.forEach { addHeader(it.key, it.value) }
        code(this@toRealResponse.code)
        protocol(Protocol.HTTP_2)
        message(this@toRealResponse.message ?: "")
        // bodyHandler is invoked only when jsonBody is null, and either result is sent as a
        // string.
        val body = this@toRealResponse.jsonBody?.toString() 
            ?: bodyHandler.invoke(request).toString()
        body(
            ResponseBody.create(
                "application/json".toMediaTypeOrNull(),
                body
            )
        )
    }.build()
}
