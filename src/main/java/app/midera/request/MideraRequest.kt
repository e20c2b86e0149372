/*
 * Pairs an OkHttp request and its id with matched results, default mock responses and a deferred
 * that awaits a MideraResponse.
 */
package app.midera.request

import midera.rule.MatchedResults
import midera.rule.MockResponse
import okhttp3.Request
import kotlinx.coroutines.CompletableDeferred

data class MideraRequest(
    val requestId: Int,
    val request: Request?,
    val results: MatchedResults?,
    val defaultResponses: List<MockResponse>?,
    val deferred: CompletableDeferred<MideraResponse>?,
)
