/*
 * Two coroutines in viewModelScope copy the engine's pending requests and events into LiveData
 * until the view model is cleared; the answer methods hand the engine's helpers a filter on
 * request id.
 */
package requestlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.midera.MideraController
import app.midera.request.MideraRequest
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import midera.internal.MideraEngine
import midera.internal.bypassAll
import midera.internal.sendResponseToAll
import midera.rule.MideraEvent
import midera.rule.MockResponse

/**
 * The requests waiting for an answer and the tool's events, for the request screens; answers go
 * back to the engine.
 */
class MockpieViewModel : ViewModel() {

    val requests = MutableLiveData<List<MideraRequest>>()
    val events = MutableLiveData<MideraEvent>()

    init {
        // consumeEach cancels the channel when the loop ends, including when the scope is
        // cancelled.
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so setting value directly is allowed.
            MideraEngine.pendingRequests().consumeEach { requests.value = it }
        }
        viewModelScope.launch {
            MideraEngine.getEvents().consumeEach { events.value = it }
        }
    }

    fun isMockingEnabled(): Boolean = MideraController.isMockingEnabled()

    fun selectResponseForRequest(requestId: Int, response: MockResponse) {
        viewModelScope.sendResponseToAll(response) { it.requestId == requestId }
    }

    fun bypassRequest(requestId: Int) {
        viewModelScope.bypassAll { it.requestId == requestId }
    }
}
