package app.midera.request

import midera.rule.MatchedResults
import midera.rule.MockResponse
import okhttp3.Request as b0_2
import kotlinx.coroutines.CompletableDeferred as x_2

/**
 * Every field except requestId may be null, so readers must check each before use.
 */
data class MideraRequest(
    val requestId: Int,
    val request: b0_2?,
    val results: MatchedResults?,
    val defaultResponses: List<MockResponse>?,
    val deferred: x_2<MideraResponse>?,
)
